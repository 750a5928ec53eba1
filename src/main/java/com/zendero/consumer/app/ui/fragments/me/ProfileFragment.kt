/*
 * Shows the user's profile screen: a list of profile actions for members, and a sign-in prompt
 * with a sign-out row for guests. observeViewModels runs once in onCreate and subscribes to the
 * shared auth and profile view models. When the auth level and user id allow it, the profile is
 * loaded, and a successful load fills the avatar and level text and rebuilds the controller's
 * list. setupViews runs in onViewCreated and wires pull-to-refresh and item clicks, which read the
 * current profile state and open an activity or the sign-out dialog. A successful sign-out clears
 * notifications, starts TutorialActivity and finishes the host activity.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import app.binding.ProfileBinding
import app.dialog.InfoDialog
import app.util.ErrorHandler
import app.util.LocationHelper
import app.util.LoginPromptBuilder
import app.util.ProfileNavigation
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cjj.MaterialRefreshLayout
import com.cjj.MaterialRefreshListener
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.AuthenticationActivity
import com.zendero.consumer.app.ui.activities.ClipboardActivity
import com.zendero.consumer.app.ui.activities.DinnCashActivity
import com.zendero.consumer.app.ui.activities.DinnPointsActivity
import com.zendero.consumer.app.ui.activities.PaymentMethodActivity
import com.zendero.consumer.app.ui.activities.ProfileDetailsActivity
import com.zendero.consumer.app.ui.activities.ReferralProgramActivity
import com.zendero.consumer.app.ui.activities.SendFeedbackActivity
import com.zendero.consumer.app.ui.activities.SettingActivity
import com.zendero.consumer.app.ui.activities.TutorialActivity
import com.zendero.consumer.app.ui.controllers.ProfileController
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.navigation.view_model.NavigationViewModel
import org.koin.android.ext.android.inject
import java.util.UUID

class ProfileFragment : BaseFragment() {
    /**
     * activityViewModel scopes these view models to the host activity, so this fragment shares
     * state with anything else in that activity that uses them.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()

    private val navigationViewModel: NavigationViewModel by activityViewModel()

    private val profileViewModel: ProfileViewModel by activityViewModel()

    /**
     * Koin resolves this lazily on first use, which happens in the member sign-out path.
     */
    private val nonceChecker: NonceCheckerRepository by inject()

    /**
     * Built on first access with the profile view model it renders from; each successful profile
     * load calls requestModelBuild on it.
     */
    private val controller: ProfileController by lazy {
        ProfileController(profileViewModel)
    }

    /**
     * One dialog builder serves both logout variants, so each branch of showLogoutDialog sets
     * every title, text, colour and callback it needs rather than relying on earlier values.
     */
    private val dialogBuilder by lazy { InfoDialog(requireActivity()) }

    /**
     * Set in onCreateView; the subscription callbacks and setupViews write to it, so reading it
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var vb: ProfileBinding

    private fun cancelNotifications() {
        // cancelAll removes every notification this app has posted, so none outlive the signed-out
        // session.
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
    }

    private fun setupViews() {
        // A pull reloads the profile; the spinner is stopped by the loading subscription in
        // observeViewModels once loading turns false.
        vb.refreshLayout.setMaterialRefreshListener(object : MaterialRefreshListener() {
            override fun onRefresh(materialRefreshLayout: MaterialRefreshLayout) {
                refreshProfile()
            }
        })

        ViewCompat.setNestedScrollingEnabled(vb.profileRecyclerView, false)

        vb.profileRecyclerView.setController(controller)
        controller.setOnItemClickListener {
            // withState reads one snapshot of the profile state at click time, so the extras
            // reflect the data loaded when the user tapped.
            withState(profileViewModel) { state ->
                val level = state.profileInfo()?.level
                val completedProfile = state.profileInfo()?.completeProfile
                val isEmailVerified = state.profileInfo()?.emailVerified
                val firstPurchase = state.profileFullData()?.badges?.customerHasFirstPurchase

                // Every action, including settings, feedback, rating and the version rows that
                // never use level, does nothing while the profile has no level, for example before
                // the first load finishes.
                level?.let { level ->
                    when (it) {
                        ProfileController.ProfileItemAction.PointsAction -> {
                            val intent = Intent(requireContext(), DinnPointsActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    DinnPointsActivity.indexKey to level,
                                    DinnPointsActivity.completeKey to completedProfile,
                                    DinnPointsActivity.emailKey to isEmailVerified
                                )
                            )
                            // Results come back through onActivityResult, where only request code
                            // 105 and the go-to-discover extra are checked.
                            startActivityForResult(intent, 10)
                        }
                        ProfileController.ProfileItemAction.CashAction -> {
                            val intent = Intent(requireContext(), DinnCashActivity::class.java)
                            // Level, completion and email flags go under DinnPointsActivity's
                            // keys, alongside the cash screen's own origin and first-purchase
                            // keys.
                            intent.putExtras(
                                bundleOf(
                                    DinnPointsActivity.indexKey to level,
                                    DinnCashActivity.extraFromKey to DinnCashActivity.From.me,
                                    DinnPointsActivity.completeKey to completedProfile,
                                    DinnPointsActivity.emailKey to isEmailVerified,
                                    DinnCashActivity.extraFirstPurchaseKey to firstPurchase
                                )
                            )
                            startActivityForResult(intent, 10)
                        }
                        ProfileController.ProfileItemAction.ClipboardAction -> {
                            val intent = Intent(requireContext(), ClipboardActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    DinnPointsActivity.indexKey to level,
                                    DinnPointsActivity.completeKey to completedProfile,
                                    DinnPointsActivity.emailKey to isEmailVerified
                                )
                            )
                            startActivityForResult(intent, 10)
                        }

                        ProfileController.ProfileItemAction.ProfileAction -> {
                            // A profile that is not complete opens the completion flow; a complete
                            // one opens the update flow.
                            val type = if (!completedProfile!!) {
                                ProfileDetailsActivity.getCompleteProfileType()
                            } else {
                                ProfileDetailsActivity.getUpdateProfileType()
                            }

                            val intent = Intent(requireContext(), ProfileDetailsActivity::class.java)
                            // With CLEAR_TOP and SINGLE_TOP, an instance already in the task is
                            // reused and everything above it is cleared, instead of stacking a
                            // second copy.
                            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            intent.putExtras(bundleOf(ProfileDetailsActivity.getStartDataExtra() to type))
                            startActivityForResult(intent, 10)
                        }
                        ProfileController.ProfileItemAction.ReferralAction -> {
                            val intent = Intent(requireContext(), ReferralProgramActivity::class.java)
                            // The completion flag travels under the referral screen's level-data
                            // key, not under completeKey.
                            intent.putExtras(bundleOf(DinnPointsActivity.indexKey to level,
                                ReferralProgramActivity.getLevelDataExtra() to completedProfile,
                                DinnPointsActivity.emailKey to isEmailVerified
                            ))

                            // This is the one launch here that takes its request code from the
                            // target activity.
                            startActivityForResult(intent, ReferralProgramActivity.getReferralRequestCode())
                        }
                        ProfileController.ProfileItemAction.PaymentMethodsAction -> {
                            val intent = Intent(requireContext(), PaymentMethodActivity::class.java)
                            intent.putExtras(bundleOf(DinnPointsActivity.indexKey to level,
                                DinnPointsActivity.completeKey to completedProfile,
                                DinnPointsActivity.emailKey to isEmailVerified)
                            )
                            startActivityForResult(intent, 10)
                        }
                        ProfileController.ProfileItemAction.SettingsAction -> {
                            val intent = Intent(requireContext(), SettingActivity::class.java)
                            startActivityForResult(intent, 10)
                        }
                        ProfileController.ProfileItemAction.FeedbackAction -> {
                            val intent = Intent(requireContext(), SendFeedbackActivity::class.java)
                            startActivityForResult(intent, 10)
                        }
                        ProfileController.ProfileItemAction.RateAppAction -> {
                            openPlayStore()
                        }
                        ProfileController.ProfileItemAction.DividerAction -> {
                            // The nonce is cleared before signOut is requested, and only after the
                            // user confirms; the sign-out result arrives through the logOut
                            // subscription.
                            showLogoutDialog {
                                nonceChecker.clearNonce()
                                authViewModel.signOut(LocationHelper.isLocationReady(requireContext()))
                            }
                        }
                        ProfileController.ProfileItemAction.VersionAction -> {
                            // A short press on the version row opens the legal pages, while a long
                            // press opens help.
                            ProfileNavigation.openLegal(this)
                        }
                        ProfileController.ProfileItemAction.VersionLongPressAction -> {
                            ProfileNavigation.openHelp(this)
                        }
                    }
                }
            }
        }

        // Touches are copied to the label so it shows the same pressed state as the row; returning
        // false leaves the event unconsumed, so the click listener below still fires.
        vb.notLoginBinding.logoutView.setOnTouchListener { _, event ->
            vb.notLoginBinding.logoutText.onTouchEvent(event!!)
            false
        }

        vb.notLoginBinding.logoutView.setOnClickListener {
            showLogoutDialog {
                // Guests use a separate sign-out call, whose result comes back through the
                // notAMemberLogOut subscription.
                authViewModel.notAMemberSignOut(LocationHelper.isLocationReady(requireContext()))
            }
        }
    }

    private fun openPlayStore() {
        val appPackageName: String = requireContext().packageName
        try {
            // The market scheme opens the store app; if no app can handle it,
            // ActivityNotFoundException sends the same package id to the store's web page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
            )
        }

    }


    private fun showLogoutDialog(onLogout: () -> Unit) {
        // A non-empty cached menu list means an order is in progress, so that variant warns that
        // the order will be cancelled. In both variants only the primary button runs onLogout.
        if (!CacheOrder.menus.isEmpty()) {
            dialogBuilder
                .setDialogTitle("Your current order will be\ncanceled after you log out.")
                .setMessage("Would you like to continue?")
                .setPrimaryText(getString(R.string.dialog_continue_button))
                .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                .setOnPrimaryClick(onLogout)
                .show()
        } else {
            dialogBuilder
                .setDialogTitle(getString(R.string.log_out))
                .setMessage("You are logging out.\nWould you like to continue?")
                .setPrimaryText(getString(R.string.continue_button))
                .setSecondaryText(getString(R.string.dialog_maybe_later_button))
                .setPrimaryTextColor(ContextCompat.getColor(requireContext(), R.color.dialog_text_color_red))
                .setOnPrimaryClick(onLogout)
                .show()
        }
    }

    /**
     * The sign-out label is shown and its button enabled only for NoLogin. The prompt reacts
     * to clicks only for NoLogin.
     */
    private fun bindLevel(level: Level) = with(vb.notLoginBinding) {
        loginText.text = if (level == Level.NoLogin) LoginPromptBuilder.buildLoginPrompt(requireContext()) else ""
        // The listener is set for every level but tests the level captured at bind time, so a tap
        // does nothing unless that level was NoLogin.
        loginText.setOnClickListener {
            if (level == Level.NoLogin) {
                val intent = Intent(requireContext(), AuthenticationActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        AuthenticationActivity.getFromPageKey() to AuthenticationActivity.FROM.ME
                    )
                )
                startActivityForResult(intent, 0)
            }
        }

        logoutText.visibility = if (level == Level.NoLogin) View.VISIBLE else View.GONE
        logoutView.isEnabled = level == Level.NoLogin
    }

    private fun observeViewModels() {
        // Runs whenever userId or level changes. NoLogin shows the guest layout and turns off
        // pull-to-refresh. The three member levels load the profile and turn pull on, but only
        // when id is non-null. For example, NotFinishProfile with a null id, or any other level,
        // leaves the screen as it is.
        authViewModel.selectSubscribe(AuthenticationState::userId, AuthenticationState::level) { id, level ->
            if (level == Level.NoLogin) {
                vb.notLoginBinding.rootLayout.visibility = View.VISIBLE
                bindLevel(level)
                vb.refreshLayout.isPullEnabled = false
            } else if (
                (level == Level.NotFinishProfile ||
                        level == Level.NotFinishFirstOrder ||
                        level == Level.FinishProfileAndFirstOrder) &&
                id != null
            ) {
                vb.notLoginBinding.rootLayout.visibility = View.GONE
                profileViewModel.getProfile(id)
                vb.refreshLayout.isPullEnabled = true
            }
        }

        // uniqueOnly keeps a value from being delivered twice to the same subscription id. A new
        // random id is made each time this runs, so a newly created fragment receives the current
        // profile result again.
        profileViewModel.asyncSubscribe(
            ProfileState::profileInfo,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                ErrorHandler.handleBaseFragmentError(this, it)
                profileViewModel.reset()
            },
            onSuccess = {
                updateNotificationBadge(it.unreadNotifications)
                Glide.with(requireContext()).load(it.profileImg)
                    .thumbnail(
                        Glide.with(requireContext()).load(R.drawable.defualt_profile)
                            .apply(RequestOptions.circleCropTransform())
                    )
                    .apply(RequestOptions.circleCropTransform())
                    .into(vb.profilePicImage)
                vb.levelText.text = "Level ${it.level}"
                controller.requestModelBuild()
            }
        )

        // This also fires for the initial state, so finishRefresh may be called while no refresh
        // is running.
        profileViewModel.selectSubscribe(ProfileState::loading) {
            if (!it) {
                vb.refreshLayout.finishRefresh()
            }
        }


        // Member sign-out: on success, notifications are cleared, the tutorial is started above a
        // cleared task stack and the current activity is finished. On failure, the error is shown
        // and the logout state is reset.
        authViewModel.asyncSubscribe(AuthenticationState::logOut, deliveryMode = uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleBaseFragmentError(this, it)
            authViewModel.resetLogout()
        }, onSuccess = {
            cancelNotifications()
            val intent = Intent(requireContext(), TutorialActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivityForResult(intent, 999)
            requireActivity().finish()
        })

        // The guest variant follows the same steps but starts the tutorial without the clear-top
        // flags.
        authViewModel.asyncSubscribe(AuthenticationState::notAMemberLogOut, deliveryMode = uniqueOnly(UUID.randomUUID().toString()), onFail = {
            ErrorHandler.handleBaseFragmentError(this, it)
            authViewModel.resetLogout()
        }, onSuccess = {
            cancelNotifications()
            val intent = Intent(requireContext(), TutorialActivity::class.java)
            startActivityForResult(intent, 0)
            requireActivity().finish()
        })
    }

    /**
     * Guests have no userId, so for them this does nothing; it is called from pull-to-refresh, the
     * 105 result and being shown again.
     */
    fun refreshProfile() {
        withState(authViewModel) {
            if (it.userId != null) {
                profileViewModel.getProfile(it.userId)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a 105 result whose RefreshProfile extra is true reloads; missing data or a false
        // extra is ignored.
        if (requestCode == 105) {
            if (data != null) {
                if (data.getBooleanExtra(
                        "RefreshProfile",
                        false
                    )
                ) {
                    refreshProfile()
                }
            }
        }

        // This check ignores the request code, so any returning activity that sets the
        // go-to-discover flag switches the bottom navigation to the discover tab.
        if (data != null) {
            if (data.getBooleanExtra(ReferralProgramActivity.getGoToDiscoverExtra(), false)) {
                navigationViewModel.navigateTo(R.id.navigation_discover)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        vb = ProfileBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the current authentication state; the resulting level and id reach the
        // selectSubscribe registered in onCreate, which decides between the guest layout and a
        // profile load.
        authViewModel.checkAuthentication()
        setupViews()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, rather than per view, registers each subscription once for the life of
        // this fragment instance, even if its view is rebuilt.
        observeViewModels()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again with show/hide transactions rather than recreated, this
        // reload keeps the data current.
        if (!hidden) {
            refreshProfile()
        }
    }

    companion object
}
