/*
 * Runs the splash screen's startup checks and routes the user once they have all reported. View
 * model state from authentication, profile and temporary order is turned into emissions on five
 * PublishSubjects, which are subscribed in onCreate, before onResume or a retry starts the checks,
 * so no emission is lost. Observable.zip pairs the nth emission of every subject into a PageData,
 * and pageDataReady picks one outcome: a force-update dialog, the tutorial, or MainActivity. A
 * failed profile load shows a refresh dialog whose retry resets state and runs startAppInit again.
 */
package com.zendero.consumer.app.ui.fragments.splash

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.dialog.OneButtonDialog
import app.util.DialogHelper
import app.util.handleFragmentError
import app.util.LocationHelper
import app.util.SessionStore
import app.util.ioToMainThread
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.AppUpdateObject
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.state.TemporaryOrderState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.view_model.TemporaryOrderViewModel
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.activities.SplashScreenActivity
import com.zendero.consumer.app.ui.activities.TutorialActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.dialog.RefreshDialogFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit

class SplashScreenFragment : BaseFragment() {

    /**
     * The cast throws if the hosting activity is not a SplashScreenActivity; being lazy, it is
     * only checked on first use, in onViewCreated or isNotificationLaunch.
     */
    private val splashActivity: SplashScreenActivity by lazy { requireActivity() as SplashScreenActivity }
    /**
     * Scoped to the activity, so authentication state is shared with the host, while the profile
     * and order view models below belong to this fragment alone.
     */
    private val authViewModel: AuthenticationViewModel by activityViewModel()
    private val profileViewModel: ProfileViewModel by fragmentViewModel()

    private val temporaryOrderViewModel: TemporaryOrderViewModel by fragmentViewModel()

    /**
     * Wraps a possibly null profile so "no user" can still be emitted, since RxJava 2 subjects
     * reject null items.
     */
    private data class PageProfile(val profile: Profile?)

    /**
     * Same wrapper for the update check, so a failed check emits NeedUpdate(null) rather than
     * nothing.
     */
    private data class NeedUpdate(val update: AppUpdateObject?)

    private data class PageData(
            val detectHeight: Boolean,
            val profile: Profile?,
            val forceUpdate: NeedUpdate?,
            val hasCurrentOrder: Boolean
    )

    private val detectHeightSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val profileSubject: PublishSubject<PageProfile> = PublishSubject.create()
    /**
     * Its value is dropped by createPageData; it only has to emit so the zip can fire.
     */
    private val locationSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val forceUpdateSubject: PublishSubject<NeedUpdate> = PublishSubject.create()
    private val hasOrderSubject: PublishSubject<Boolean> = PublishSubject.create()

    private val activityHelper by lazy { OneButtonDialog(requireActivity()) }
    /**
     * One dialog instance is reused, so the isAdded and isVisible checks elsewhere all see the
     * same object.
     */
    private val refreshDialog: RefreshDialogFragment by lazy { RefreshDialogFragment() }

    /**
     * Retry path: restarts the timer and reruns every check so each subject can emit once more for
     * the zip.
     */
    private fun startAppInit() {
        startSplashTimer()
        withState(authViewModel) { auth ->
            withState(profileViewModel) { profileState ->
                when {
                    // A known user triggers a profile fetch; with no user but a login attempt
                    // done, a null profile is emitted so the zip can still complete.
                    auth.userId != null && (profileState.profileInfo !is Success || profileState.profileInfo !is Loading<*>) -> {
                        profileViewModel.getProfileOnSplashPage(auth.userId, "1.2.9", SessionStore.userToken)
                    }
                    auth.userId != null && profileState.profileInfo is Success -> {
                        profileSubject.onNext(PageProfile(profileState.profileInfo()))
                    }
                    (auth.userId == null && auth.tryLogin) -> {
                        profileSubject.onNext(PageProfile(null))
                    }
                }
            }
        }
        authViewModel.checkAppVersion("1.2.9")
        authViewModel.initLocationCache(LocationHelper.isLocationReady(requireContext()))
        temporaryOrderViewModel.getOrder()
    }

    /**
     * Waits one second, then on the main thread records the status bar height and emits the detect
     * flag; the subscription is kept in disposables with the others.
     */
    private fun startSplashTimer() {
        val dis = Observable.timer(1000, TimeUnit.MILLISECONDS).ioToMainThread().subscribe {
            saveStatusBarHeight(requireContext())
            detectHeightSubject.onNext(true)
        }

        disposables.add(dis)
    }

    /**
     * The top of the window's visible display frame is the height covered by the status bar, for
     * example 63 px when the frame starts at y = 63.
     */
    private fun saveStatusBarHeight(context: Context) {
        val rectangle = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(rectangle)
        val statusBarHeight = rectangle.top
        SessionStore.setCacheDurationHours(statusBarHeight)
    }

    private fun showRefreshDialog() {
        // Skips showing when the dialog is already added, so repeated failures do not stack copies
        // of it.
        if (!refreshDialog.isAdded) {
            refreshDialog.show(parentFragmentManager, RefreshDialogFragment::class.java.simpleName)
        }
    }

    private fun observeViewModels() {
        // Reacts to userId and tryLogin together; unlike startAppInit, the fetch branch here also
        // needs tryLogin to be true.
        authViewModel.selectSubscribe(AuthenticationState::userId, AuthenticationState::tryLogin) { userId, tryLogin ->
            withState(profileViewModel) { profileState ->
                when {
                    userId != null && (profileState.profileInfo !is Success || profileState.profileInfo !is Loading<*>) && tryLogin -> {
                        profileViewModel.getProfileOnSplashPage(userId, "1.2.9", SessionStore.userToken)
                    }
                    userId != null && profileState.profileInfo is Success -> {
                        profileSubject.onNext(PageProfile(profileState.profileInfo()))
                    }
                    (userId == null && tryLogin) -> {
                        profileSubject.onNext(PageProfile(null))
                    }
                }
            }
        }

        authViewModel.selectSubscribe(AuthenticationState::cleanLocation) {
            // Only a non-null cleanLocation emits; until then the zip cannot fire.
            if (it != null) {
                locationSubject.onNext(true)
            }

        }

        // A fresh random id each time gives this subscription its own uniqueOnly key. Whether
        // logout succeeds or fails, the page continues as logged out; a failure also resets the
        // logout request.
        authViewModel.asyncSubscribe(AuthenticationState::logOut, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            profileSubject.onNext(PageProfile(null))
            authViewModel.resetLogout()
        }, onSuccess = {
            profileSubject.onNext(PageProfile(null))
        })

        // Both outcomes reset the version check after emitting, and a failed check is treated as
        // needing no update.
        authViewModel.asyncSubscribe(AuthenticationState::forceUpdate, uniqueOnly(UUID.randomUUID().toString()), onFail = {
            forceUpdateSubject.onNext(NeedUpdate(null))
            authViewModel.resetCheckVersion()
        }, onSuccess = {
            forceUpdateSubject.onNext(NeedUpdate(it))
            authViewModel.resetCheckVersion()
        })

        profileViewModel.asyncSubscribe(ProfileState::profileInfo, onSuccess = { profile ->
            if (profile.customerStatus == "deactivated") {
                authViewModel.signOut(LocationHelper.isLocationReady(requireContext()))
            } else {
                profileSubject.onNext(PageProfile(profile))
            }
        }, onFail = { error ->
            profileViewModel.reset()
            handleFragmentError(error, {
                showRefreshDialog()
            }, {
                showRefreshDialog()
            })
        })


        // Loading is forwarded only while the dialog is actually shown.
        profileViewModel.selectSubscribe(ProfileState::loading) { loading ->
            if (refreshDialog.isAdded && refreshDialog.isVisible) {
                refreshDialog.setLoading(loading)
            }
        }

        // A failed order lookup counts as having no current order; the request is reset after
        // either result so a later getOrder runs fresh.
        temporaryOrderViewModel.asyncSubscribe(TemporaryOrderState::finish, onFail = {
            hasOrderSubject.onNext(false)
            temporaryOrderViewModel.reset()
        }, onSuccess = {
            hasOrderSubject.onNext(it)
            temporaryOrderViewModel.reset()
        })


        // Waits until every startup check has emitted before deciding where to go next.
        val dis = Observable.zip(detectHeightSubject, profileSubject, locationSubject, forceUpdateSubject, hasOrderSubject, this::createPageData).subscribe(this::pageDataReady)

        disposables.add(dis)
    }

    /**
     * Drops the gps flag and unwraps the profile, keeping the update wrapper so a null result
     * stays distinguishable.
     */
    private fun createPageData(detect: Boolean, profile: PageProfile, gps: Boolean, force: NeedUpdate, order: Boolean) = PageData(detect, profile.profile, force, order)

    private fun pageDataReady(pageData: PageData) {
        if (refreshDialog.isAdded && refreshDialog.isVisible) {
            refreshDialog.dismiss()
        }
        when {
            (pageData.forceUpdate?.update?.forceUpdate == true && pageData.profile != null) || (pageData.forceUpdate?.update?.forceUpdateAndNotIgnore == true && pageData.profile == null) -> {
                DialogHelper.showDialog(this, activityHelper)
            }
            // No profile: with no current order the tutorial opens after one more second; with an
            // order, MainActivity starts as NoLogin in a new, cleared task.
            pageData.profile == null -> {
                if (!pageData.hasCurrentOrder) {
                    val dis = Observable.timer(1, TimeUnit.SECONDS).ioToMainThread().subscribe { launchTutorial() }
                    disposables.add(dis)
                } else {

                    val intent = Intent(requireContext(), MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        putExtras(bundleOf(
                                MainActivity.getFirstTimeInAppKey() to false,
                                MainActivity.getLevelKey() to Level.NoLogin.value,
                                MainActivity.getUnreadNotificationKey() to 0,
                                MainActivity.getFromTutorialKey() to true
                        ))
                    }
                    startActivityForResult(intent, 999, null)
                    requireActivity().finish()
                }
            }
            // Profile is non-null here because the previous branch took the null case; a level
            // outside these three matches no branch and the page stays put.
            pageData.profile.level == Level.NotFinishProfile.value || pageData.profile.level == Level.NotFinishFirstOrder.value || pageData.profile.level == Level.FinishProfileAndFirstOrder.value -> {


                val intent = Intent(requireContext(), MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtras(bundleOf(
                            MainActivity.getFirstTimeInAppKey() to pageData.profile.isFirstTimeInApp,
                            MainActivity.getLevelKey() to pageData.profile.level,
                            MainActivity.getGoToOrdersPageKey() to isNotificationLaunch(),
                            MainActivity.getUnreadNotificationKey() to pageData.profile.unreadNotifications
                    ))
                }
                startActivityForResult(intent, 999, null)
                requireActivity().finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, before onResume starts the checks, keeps early subject emissions from
        // being missed.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_splash_screen, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Clearing these on pause means the next onResume starts a fresh login attempt and version
        // check.
        authViewModel.clearTryLogin()
        authViewModel.resetCheckVersion()
    }

    override fun onResume() {
        super.onResume()
        withState(authViewModel) {
            // Authentication is only checked when no user is known yet.
            if (it.userId == null) {
                authViewModel.checkAuthentication()
            }
        }
        startSplashTimer()
        authViewModel.checkAppVersion("1.2.9")
        temporaryOrderViewModel.getOrder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extras = splashActivity.intent.extras
        extras?.let {
            // An extra "Go_next" set to true sends the user straight to the tutorial, skipping the
            // checks' outcome.
            val comeFromTutorial = it.getBoolean("Go_next", false)
            if (comeFromTutorial) {
                launchTutorial()
            }
        }

        // Resets the profile and version state before rerunning the checks so the async
        // subscriptions see new requests.
        refreshDialog.setOnRetryListener {
            profileViewModel.reset()
            authViewModel.resetCheckVersion()
            startAppInit()
        }


       authViewModel.initLocationCache(LocationHelper.isLocationReady(requireContext()))
    }

    private fun launchTutorial() {
        val intent = Intent(requireContext(), TutorialActivity::class.java)
        startActivityForResult(intent, -1, null)
        requireActivity().finish()
    }

    private fun isNotificationLaunch() : Boolean {
        // Only these four notification types count; any other type or missing extras returns
        // false.
        return when (splashActivity.intent.extras?.getString("type")) {
            "customer_order_collected", "customer_order_ready", "customer_order_pending", "customer_order_accepted",-> {
                true
            }
            else -> {
                false
            }
        }
    }
}
