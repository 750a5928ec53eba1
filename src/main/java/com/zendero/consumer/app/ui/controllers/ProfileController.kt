/*
 * Builds the profile screen as a fixed sequence of Epoxy rows from the current ProfileViewModel
 * state. Every row tap is reported as a ProfileItemAction object through one host callback.
 * buildModels reads the state through withState and adds nothing while profile info is absent.
 * Otherwise it adds the rows in display order with constant ids, so a rebuild updates the same
 * rows in place.
 */
package com.zendero.consumer.app.ui.controllers

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.withState
import app.util.formatWithCommas
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.viewholder.NavigateViewHolderModel
import com.zendero.consumer.app.ui.viewholder.ProfileCashHolderModel
import com.zendero.consumer.app.ui.viewholder.ProfileLevelModel2
import com.zendero.consumer.app.ui.viewholder.ProfileLogoutHolder
import com.zendero.consumer.app.ui.viewholder.ProfileNewModel
import com.zendero.consumer.app.ui.viewholder.ProfileNormalModel
import com.zendero.consumer.app.ui.viewholder.ProfilePaymentModel2
import com.zendero.consumer.app.ui.viewholder.ProfilePointHolderModel
import com.zendero.consumer.app.ui.viewholder.ProfileSubtitleHolder
import com.zendero.consumer.app.ui.viewholder.ProfileVersionModel2
import java.util.Locale

class ProfileController(
    private val profileViewModel: ProfileViewModel
) : EpoxyController() {

    /**
     * One callback serves all rows; each click lambda reads this field at tap time, so a listener
     * set after a build still gets taps, and with none set taps do nothing.
     */
    private var onItemClickListener: ((ProfileItemAction) -> Unit)? = null

    override fun buildModels() {
        withState(profileViewModel) { state ->
            var profileInfo = state.profileInfo()
            val profileFullData = state.profileFullData()
            // Missing full data or badges counts as no first purchase, which passes false to the
            // cash row's setEnabled.
            val isFirstPurchase = profileFullData?.badges?.customerHasFirstPurchase ?: false

            // Until profile info is loaded the build adds no rows, so the list stays empty instead
            // of showing partial data.
            if (profileInfo == null) return@withState


            ProfileNormalModel()
                .id(0).title("Profile")
                .setClickListener { onItemClickListener?.invoke(ProfileItemAction.ProfileAction) }
                .addTo(this)

            ProfilePointHolderModel()
                .setIds(1).title("FoodlyPoints")
                .setSubtitle(profileInfo.point.toInt().formatWithCommas())
                .setVisible(profileInfo.emailVerified)
                .setOnAction { onItemClickListener?.invoke(ProfileItemAction.PointsAction) }
                .addTo(this)


            ProfileCashHolderModel()
                .setIds(2).title("FoodlyCash")
                .setSubtitle(String.format(Locale.ENGLISH, "%.2f", profileInfo.dinCash))
                .setCompleteProfile(profileInfo.emailVerified).setEnabled(isFirstPurchase)
                .setIconRes(profileInfo.completeProfileDayLeft)
                .setOnClick { onItemClickListener?.invoke(ProfileItemAction.CashAction) }
                .addTo(this)

            ProfileNewModel()
                .setSpanSizes(3).setSubtitle("Clipboard")
                .setEnabled(profileInfo.emailVerified).count(profileInfo.unreadNotifications)
                .setOnRetryListener { onItemClickListener?.invoke(ProfileItemAction.ClipboardAction) }
                .addTo(this)

            ProfileLevelModel2()
                .ids(4).title("Referral program")
                .level(profileInfo.level)
                .onClick { onItemClickListener?.invoke(ProfileItemAction.ReferralAction) }
                .addTo(this)

            ProfilePaymentModel2()
                .setIds(5).title("Payment methods")
                .setVisible(profileInfo.emailVerified)
                .setClickListener { onItemClickListener?.invoke(ProfileItemAction.PaymentMethodsAction) }
                .addTo(this)

            ProfileNormalModel()
                .id(6).title("Settings")
                .setClickListener { onItemClickListener?.invoke(ProfileItemAction.SettingsAction) }
                .addTo(this)

            ProfileSubtitleHolder()
                .setValues(7).title("Send us feedback").subtitle("Know where we need to improve?")
                .setOnClick { onItemClickListener?.invoke(ProfileItemAction.FeedbackAction) }
                .addTo(this)

            ProfileSubtitleHolder()
                .setValues(8).title("Rate Foodly on the Play Store").subtitle("Loving the app?")
                .setOnClick { onItemClickListener?.invoke(ProfileItemAction.RateAppAction) }
                .addTo(this)

            // Tapping this row sends DividerAction, so the host must treat that object as this
            // row's tap.
            ProfileLogoutHolder()
                .id(9)
                .onClick { onItemClickListener?.invoke(ProfileItemAction.DividerAction) }
                .addTo(this)


            // A terms tap sends VersionAction and a privacy tap sends VersionLongPressAction; the
            // host tells these two links apart only by those objects.
            ProfileVersionModel2()
                .id(10)
                .version("1.2.9")
                .onTermsConditionsClickListener { onItemClickListener?.invoke(ProfileItemAction.VersionAction) }
                .onPrivacyPolicyClickListener { onItemClickListener?.invoke(ProfileItemAction.VersionLongPressAction) }
                .addTo(this)

            // This is the only row with a string id; it has no click handler and always ends the
            // list.
            NavigateViewHolderModel()
                .id("ProfileController")
                .addTo(this)
        }
    }

    /**
     * Each call replaces the previous listener, because only one is kept.
     */
    fun setOnItemClickListener(listener: (ProfileItemAction) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * There are twelve singleton actions; since the class is sealed, a when over it in the host
     * can cover every case without an else branch.
     */
    sealed class ProfileItemAction {
        object ProfileAction : ProfileItemAction()
        object PointsAction : ProfileItemAction()
        object ReferralAction : ProfileItemAction()
        object CashAction: ProfileItemAction()
        object ClipboardAction: ProfileItemAction()
        object PaymentMethodsAction : ProfileItemAction()
        object SettingsAction : ProfileItemAction()
        object DividerAction : ProfileItemAction()
        object FeedbackAction : ProfileItemAction()
        object RateAppAction : ProfileItemAction()
        object VersionAction : ProfileItemAction()
        object VersionLongPressAction : ProfileItemAction()
    }
}
