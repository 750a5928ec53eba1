/*
 * Gson model for a response carrying a status and a nullable list of profile settings, where each
 * entry pairs an optional id and an editable value with a nested Setting definition. Both nested
 * classes implement Parcelable by hand so they can be passed between Android components. Each
 * CREATOR must read fields in exactly the order writeToParcel writes them. ProfileSetting writes
 * Setting's fields inline into its own parcel and reads them back with Setting's CREATOR.
 */
package com.zendero.consumer.app.data.model

import android.os.Parcel
import android.os.Parcelable

import annotations.TypeMarker

import com.google.gson.annotations.SerializedName

data class ProfileSettingResponse(
		@SerializedName("status") override val status: Status,
		@SerializedName("data") var data: List<ProfileSetting>?

) : IStatusResponse {
	@TypeMarker
    data class ProfileSetting(@SerializedName("id") val id: Int?,
							  @SerializedName("value") var value: String?,
							  @SerializedName("setting") val setting: Setting) : Parcelable {

        @TypeMarker
        data class Setting(@SerializedName("id") val id: Int,
                           @SerializedName("name") val name: String,
                           @SerializedName("label") val label: String,
                           @SerializedName("editable") val editable: Boolean,
                           @SerializedName("option_type") val optionType: String) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
                parcel.writeString(label)
                // The Boolean is stored as an int, 1 or 0, and read back as any non-zero value
                // meaning true.
                parcel.writeInt(if (editable) 1 else 0)
                parcel.writeString(optionType)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Setting> = object : Parcelable.Creator<Setting> {
                    override fun createFromParcel(parcel: Parcel): Setting {
                        // Named arguments are evaluated in the order written, so these reads
                        // follow the write order: id, name, label, editable, optionType.
                        return Setting(
                                id = parcel.readInt(),
                                name = parcel.readString()!!,
                                label = parcel.readString()!!,
                                editable = parcel.readInt() != 0,
                                optionType = parcel.readString()!!
                        )
                    }

                    override fun newArray(size: Int): Array<Setting?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A presence flag encodes the nullable id: null becomes a single 0, while 42 becomes 1
            // followed by 42. createFromParcel reads the flag first.
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
            parcel.writeString(value)
            // Setting is written inline without a class name, so it must be read back directly
            // through Setting.CREATOR, not readParcelable.
            setting.writeToParcel(parcel, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileSetting> = object : Parcelable.Creator<ProfileSetting> {
                override fun createFromParcel(parcel: Parcel): ProfileSetting {
                    return ProfileSetting(
                            id = if (parcel.readInt() == 0) null else parcel.readInt(),
                            value = parcel.readString(),
                            setting = Setting.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<ProfileSetting?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
