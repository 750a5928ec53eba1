/*
 * Holds one referral record parsed from JSON by Gson, with its rewards, each reward's type and an
 * optional referee, and lets Android pass it between components as a Parcelable. Each class writes
 * its fields in a fixed order in writeToParcel and reads them back in the same order in its Parcel
 * constructor. Nullable numbers, the rewards list and the referee are preceded by an int flag, 0
 * for null and 1 for present. Nested objects are written inline by their own writeToParcel and
 * rebuilt through their CREATOR.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable

import annotations.TypeMarker

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from the JSON key on its backing field; status is the only mutable
 * property.
 */
@TypeMarker
data class ReferralDetail(

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("url")
	val url: String?,

	@field:SerializedName("code")
	val code: String?,

	@field:SerializedName("reserve_expires_at")
	val reserveExpiresAt: String?,

	@field:SerializedName("scan_expires_at")
	val scanExpiresAt: String?,

	@field:SerializedName("expires_at")
	val expiresAt: String?,

	@field:SerializedName("scanned_at")
	val scannedAt: String?,

	@field:SerializedName("nickname")
	val nickname: String?,

	@field:SerializedName("level")
	val level: Int?,

	@field:SerializedName("phone")
	val phone: String?,

	@field:SerializedName("status")
	var status: String,

	@field:SerializedName("redeemed_at")
	val redeemedAt: String?,

	@field:SerializedName("referral_rewards")
	val referralRewards: List<ReferralRewards>?,

	@field:SerializedName("referee")
	val referee: Referee?,

	@field:SerializedName("order")
	val order: Int,

	@field:SerializedName("expiry_days_left")
	val expiryDaysLeft: Int,

	@field:SerializedName("expiry_hours_left")
	val expiryHoursLeft: Int,

	@field:SerializedName("expiry_minutes_left")
	val expiryMinutesLeft: Int,

	@field:SerializedName("session_minutes_left")
	val sessionMinutesLeft: Int
) : Parcelable {
	/**
	 * Must read in exactly the order writeToParcel writes. Nullable ints read a flag first and
	 * read the value only when the flag is not 0. The !! on status throws if the parcel holds a
	 * null string there.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else parcel.readInt() },
		parcel.readString(),
		parcel.readString()!!,
		parcel.readString(),
		parcel.readInt().let {
			// Layout is flag, count, then each reward inline. For example, two rewards are written
			// as 1, 2 and then two reward records. Flag 0 gives null, while an empty list, written
			// as 1, 0, reads back as an empty list.
			if (it != 0) {
				ArrayList<ReferralRewards>().also { list ->
					repeat(parcel.readInt()) {
						list.add(ReferralRewards.createFromParcel(parcel))
					}
				}
			} else null
		},
		parcel.readInt().let { if (it == 0) null else Referee.createFromParcel(parcel) },
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt()
	)

	/**
	 * Any change to field order or type here must be mirrored in the Parcel constructor, or every
	 * later field will be read misaligned.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			// A null id writes only 0. An id of 42 writes 1 and then 42, matching the reader's
			// flag check.
			id.let { idx ->
				if (idx == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(idx)
				}
			}
			writeString(url)
			writeString(code)
			writeString(reserveExpiresAt)
			writeString(scanExpiresAt)
			writeString(expiresAt)
			writeString(scannedAt)
			writeString(nickname)
			level.let { levelx ->
				if (levelx == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(levelx)
				}
			}
			writeString(phone)
			// Written as a plain string with no flag, because the reader expects a non-null value
			// here.
			writeString(status)
			writeString(redeemedAt)
			referralRewards.let { refrItm ->
				if (refrItm == null) {
					writeInt(0)
				} else {
					writeInt(1)
					writeInt(refrItm.size)
					refrItm.forEach {
						it.writeToParcel(this, flags)
					}
				}
			}
			// The flag guards the whole referee. Its two fields follow inline, with no separate
			// length.
			referee.let { refre ->
				if (refre == null) {
					writeInt(0)
				} else {
					writeInt(1)
					refre.writeToParcel(this, flags)
				}
			}
			writeInt(order)
			writeInt(expiryDaysLeft)
			writeInt(expiryHoursLeft)
			writeInt(expiryMinutesLeft)
			writeInt(sessionMinutesLeft)
		}
	}

	/**
	 * 0 means the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Every field is non-null. rewardType is embedded with no presence flag, so it must never be
	 * null when written.
	 */
	@TypeMarker
	data class ReferralRewards(

		@field:SerializedName("id")
		val id: Int,

		@field:SerializedName("status")
		val status: String,

		@field:SerializedName("paid")
		val paid: Int,

		@field:SerializedName("reward_type")
		val rewardType: RewardType
	) : Parcelable {
		/**
		 * Reads id, status, paid and then the nested reward type, in the same order writeToParcel
		 * uses.
		 */
		constructor(parcel: Parcel) : this(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readInt(),
			RewardType.createFromParcel(parcel)
		)

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.run {
				writeInt(id)
				writeString(status)
				writeInt(paid)
				rewardType.writeToParcel(this, flags)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * rewardType (the string) is written directly with writeString, while rewardAmount gets a
		 * flag.
		 */
		@TypeMarker
		data class RewardType(

			@field:SerializedName("id")
			val id: Int,

			@field:SerializedName("reward_type")
			val rewardType: String?,

			@field:SerializedName("reward_amount")
			val rewardAmount: Int?,

			@field:SerializedName("level")
			val level: Int,

			@field:SerializedName("name")
			val name: String
		): Parcelable {
			/**
			 * The third value is a flag. The amount follows it only when the flag is not 0.
			 */
			constructor(parcel: Parcel) : this(
				parcel.readInt(),
				parcel.readString(),
				parcel.readInt().let { if (it == 0) null else parcel.readInt() },
				parcel.readInt(),
				parcel.readString()!!
			)

			override fun writeToParcel(parcel: Parcel, flags: Int) {
				parcel.run {
					writeInt(id)
					writeString(rewardType)
					rewardAmount.let { rewardAmt ->
						if (rewardAmt == null) {
							writeInt(0)
						} else {
							writeInt(1)
							writeInt(rewardAmt)
						}
					}
					writeInt(level)
					writeString(name)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			/**
			 * Android looks up a static field named CREATOR, and naming the companion object
			 * CREATOR supplies it.
			 */
			companion object CREATOR : Parcelable.Creator<RewardType> {
				override fun createFromParcel(parcel: Parcel): RewardType {
					return RewardType(parcel)
				}

				override fun newArray(size: Int): Array<RewardType?> {
					return arrayOfNulls(size)
				}
			}
		}

		companion object CREATOR : Parcelable.Creator<ReferralRewards> {
			override fun createFromParcel(parcel: Parcel): ReferralRewards {
				return ReferralRewards(parcel)
			}

			override fun newArray(size: Int): Array<ReferralRewards?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * fullName may be null and goes through writeString with no flag.
	 */
	@TypeMarker
	data class Referee(
		@field:SerializedName("id")
		val id: Int,

		@field:SerializedName("full_name")
		val fullName: String?
		) : Parcelable {
		constructor(parcel: Parcel) : this(
			id= parcel.readInt(),
			fullName= parcel.readString()
		)
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.run {
				writeInt(id)
				writeString(fullName)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object CREATOR: Parcelable.Creator<Referee> {
			override fun createFromParcel(parcel: Parcel): Referee {
				return Referee(parcel)
			}

			override fun newArray(size: Int): Array<Referee?> {
				return arrayOfNulls(size)
			}

		}
	}
	/**
	 * newArray returns null-filled arrays of the requested size, which Android fills when it reads
	 * typed arrays.
	 */
	companion object CREATOR : Parcelable.Creator<ReferralDetail> {
		override fun createFromParcel(parcel: Parcel): ReferralDetail {
			return ReferralDetail(parcel)
		}

		override fun newArray(size: Int): Array<ReferralDetail?> {
			return arrayOfNulls(size)
		}
	}
}
