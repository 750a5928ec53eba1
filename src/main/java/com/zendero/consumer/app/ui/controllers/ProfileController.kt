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

    private var onItemClickListener: ((ProfileItemAction) -> Unit)? = null

    override fun buildModels() {
        // The models are built from one snapshot of the view model's current state.
        withState(profileViewModel) { state ->
            var profileInfo = state.profileInfo()
            val profileFullData = state.profileFullData()
            // This is false while the full data or its badges have not loaded.
            val isFirstPurchase = profileFullData?.badges?.customerHasFirstPurchase ?: false

            // Until the profile info has loaded, the list stays empty. No row is added.
            if (profileInfo == null) return@withState


            ProfileNormalModel()
                .ids(0).setTitle("Profile")
                .f { onItemClickListener?.invoke(ProfileItemAction.ProfileAction) }
                .addTo(this)

            // The points, cash and clipboard rows are enabled only for a verified email. The
            // payment title visibility also follows that flag.
            ProfilePointHolderModel()
                .ids(1).setTitle("FoodlyPoints")
                .setSubtitle(profileInfo.point.toInt().formatWithCommas())
                .setEnabled(profileInfo.emailVerified)
                .setOnAction { onItemClickListener?.invoke(ProfileItemAction.PointsAction) }
                .addTo(this)


            ProfileCashHolderModel()
                .ids(2).setTitle("FoodlyCash")
                .setValue(String.format(Locale.ENGLISH, "%.2f", profileInfo.dinCash))
                .setEnabled(profileInfo.emailVerified).setFirstPurchase(isFirstPurchase)
                .setCompleteProfileDayLeft(profileInfo.completeProfileDayLeft)
                .f { onItemClickListener?.invoke(ProfileItemAction.CashAction) }
                .addTo(this)

            ProfileNewModel()
                .ids(3).setSubtitle("Clipboard")
                .setEnabled(profileInfo.emailVerified).setCount(profileInfo.unreadNotifications)
                .setOnRetryListener { onItemClickListener?.invoke(ProfileItemAction.ClipboardAction) }
                .addTo(this)

            ProfileLevelModel2()
                .ids(4).title("Referral program")
                .level(profileInfo.level)
                .onClick { onItemClickListener?.invoke(ProfileItemAction.ReferralAction) }
                .addTo(this)

            ProfilePaymentModel2()
                .setIds(5).setTitle("Payment methods")
                .setTitleVisible(profileInfo.emailVerified)
                .setClickListener { onItemClickListener?.invoke(ProfileItemAction.PaymentMethodsAction) }
                .addTo(this)

            ProfileNormalModel()
                .ids(6).setTitle("Settings")
                .f { onItemClickListener?.invoke(ProfileItemAction.SettingsAction) }
                .addTo(this)

            ProfileSubtitleHolder()
                .setValues(7).setSubtitle("Send us feedback").setTitle("Know where we need to improve?")
                .setOnClick { onItemClickListener?.invoke(ProfileItemAction.FeedbackAction) }
                .addTo(this)

            ProfileSubtitleHolder()
                .setValues(8).setSubtitle("Rate Foodly on the Play Store").setTitle("Loving the app?")
                .setOnClick { onItemClickListener?.invoke(ProfileItemAction.RateAppAction) }
                .addTo(this)

            // The logout row reports DividerAction, so the click handler must treat DividerAction
            // as logout.
            ProfileLogoutHolder()
                .ids(9)
                .setOnClick { onItemClickListener?.invoke(ProfileItemAction.DividerAction) }
                .addTo(this)


            // The version text is a fixed string. It does not follow the build's own version.
            ProfileVersionModel2()
                .spanSizeOverride(10)
                .setTitle("1.2.9")
                .setOnActionListener { onItemClickListener?.invoke(ProfileItemAction.VersionAction) }
                .setOnClickListener4 { onItemClickListener?.invoke(ProfileItemAction.VersionLongPressAction) }
                .addTo(this)

            // This model carries a constant id and is always added last, after the version row.
            NavigateViewHolderModel()
                .id("ProfileController")
                .addTo(this)
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setOnItemClickListener(listener: (ProfileItemAction) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Each action is a singleton object, and the class is sealed. A `when` over it can therefore
     * be exhaustive, and a new action must be handled there.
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
