/*
 * Gson model of a login reply whose data block may hold a customer profile, attempt details, a
 * password code, a session user and a login profile. Almost every field is nullable, so readers
 * must check each level before use, and user and profile also carry null defaults.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName

data class MultipleLoginResponse(
    @SerializedName("status") override val status: Status,
    @SerializedName("data") val data: Data?,
) : IStatusResponse {
    /**
     * The whole data object is nullable too, so a status-only reply with no data still parses, and
     * any member below may be absent.
     */
    data class Data(
        @SerializedName("customer") val customer: Profile?,
        @SerializedName("attempt") val attempt: Attempt?,
        @SerializedName("password_code") val passwordCode: String?,
        @SerializedName("user") val user: User? = null,
        @SerializedName("profile") val profile: LoginProfile? = null
    )

    // The session and the "basic information" settings that the login chains store
    data class User(
        @SerializedName("api_token") val apiToken: String?,
        @SerializedName("id") val id: String,
        @SerializedName("level") val level: Level?,
        @SerializedName("basic_information") val basicInformation: BasicInformation?
    )

    /**
     * Groups the per-account settings the login returns; its own data key maps to address cache
     * details, not to the outer data block.
     */
    data class LoginProfile(
        @SerializedName("basic_information") val basicInformation: BasicInformation?,
        @SerializedName("level_status") val levelStatus: LevelStatus?,
        @SerializedName("subscription") val subscriptionObject: Subscription?,
        @SerializedName("app_config") val appConfigObject: AppConfig?,
        @SerializedName("data") val data: AddressCache?
    )

    /**
     * Every flag here is a nullable Boolean, so a missing key stays null rather than false and
     * each caller picks its own default.
     */
    data class BasicInformation(
        @SerializedName("preview_food_detail_tutorial") val previewFoodDetailTutorial: Boolean?,
        @SerializedName("preview_dining_option") val previewDiningOption: Boolean?,
        @SerializedName("charge_breakdown_option") val chargeBreakdownOption: Boolean?,
        @SerializedName("is_able_change") val isAbleChange: Boolean?,
        @SerializedName("contact_us_email") val contactUsEmail: String?,
        @SerializedName("contact_us_number") val contactUsNumber: String?,
        @SerializedName("help_center_url") val helpCenterUrl: String?,
        @SerializedName("restaurant_list_map") val restaurantListMap: Boolean?,
        @SerializedName("show_upcoming") val showUpcoming: Boolean?,
        @SerializedName("has_incomplete_profile") val hasIncompleteProfile: Boolean?,
        @SerializedName("is_address_cache_enabled") val isAddressCacheEnabled: Boolean?
    )

    data class LevelStatus(
        @SerializedName("initial_value") val initialValue: Boolean?,
        @SerializedName("can_switch") val canSwitch: Boolean?
    )

    data class Subscription(
        @SerializedName("active") val active: Boolean?,
        @SerializedName("order_delivery_fee") val orderDeliveryFee: Double?
    )

    /**
     * Both list fields are typed as Any, so Gson fills them with its generic maps, lists, strings
     * or numbers for callers to interpret.
     */
    data class AppConfig(
        @SerializedName("version_highlights") val versionHighlights: List<Any>?,
        @SerializedName("uber_emulate") val uberEmulate: Boolean?,
        @SerializedName("payment_method_guides") val paymentMethodGuides: List<Any>?
    )

    /**
     * The count is nullable, so a missing number_of_cached_address gives null rather than zero.
     */
    data class AddressCache(@SerializedName("number_of_cached_address") val numberOfCachedAddress: Int?)
}
