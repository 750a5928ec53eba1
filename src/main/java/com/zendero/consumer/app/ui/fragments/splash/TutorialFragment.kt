/*
 * Runs a tutorial screen: a ViewPager whose pages come from OrderPagerAdapter, a page indicator, a
 * continue button that starts MainActivity as a fresh task, and two text rows that pass touches to
 * inner text views. If the host activity's intent carries a true KICK_OUT extra, it cancels all
 * notifications, shows a one-button dialog and clears CacheOrder before the views are set up.
 * Permission results and the result from EnterLocationActivity (request 103) go back to the
 * LocationFragment on the current page. binding is assigned in onCreateView, and every later
 * callback relies on it.
 */
package com.zendero.consumer.app.ui.fragments.splash

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.order.CacheOrder
import com.zendero.consumer.app.ui.activities.EnterLocationActivity
import com.zendero.consumer.app.ui.activities.MainActivity
import com.zendero.consumer.app.ui.activities.TutorialActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import app.ui.order.OrderPagerAdapter
import app.binding.TutorialBinding
import app.dialog.OneButtonDialog
import app.location.state.LocationStore
import app.location.tutorial.LocationFragment
import app.util.LocationHelper
import app.util.NavigationHelper
import app.util.PermissionHelper
import app.util.SessionStore

class TutorialFragment : BaseFragment() {

    private lateinit var binding: TutorialBinding

    /**
     * Lazy cast that throws ClassCastException on first use if the host is not a TutorialActivity.
     */
    private val tutorialActivity by lazy { requireActivity() as TutorialActivity }

    private val dialogBuilder by lazy { OneButtonDialog(requireActivity()) }

    /**
     * Built on childFragmentManager, so the pages are child fragments of this fragment. Being
     * lazy, it is created on first access, which happens in setupViews.
     */
    private val pagerAdapter by lazy {
        OrderPagerAdapter(childFragmentManager)
    }

    /**
     * Cancel notifications when after being logout on other devices
     */
    private fun cancelNotifications() {
        (requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    /**
     * False when the intent has no extras; getBoolean also returns false when the key is missing.
     */
    private fun isKickedOut(): Boolean {
        return tutorialActivity.intent.extras?.run {
            getBoolean("KICK_OUT")
        } ?: false
    }

    /**
     * Launch main activity, set active's level to `No Login`
     */
    private fun launchMainActivity() {
        // LaunchMainIntent is passed as the apply block, so it fills in this intent before it is
        // started.
        Intent(requireContext(), MainActivity::class.java).apply(LaunchMainIntent)
            .also {
                startActivityForResult(it, 999, null)
                // Finishing the host activity removes the tutorial from the back stack once
                // MainActivity starts.
                requireActivity().finish()
            }
    }

    /**
     * Function object used as an apply block. CLEAR_TASK together with NEW_TASK makes MainActivity
     * the root of a new task. The extras mark the launch as coming from the tutorial, not the
     * first time in the app, at level NoLogin with 0 unread notifications.
     */
    internal object LaunchMainIntent: (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtras(
                bundleOf(
                    MainActivity.getFirstTimeInAppKey() to false,
                    MainActivity.getLevelKey() to Level.NoLogin.value,
                    MainActivity.getUnreadNotificationKey() to 0,
                    MainActivity.getFromTutorialKey() to true
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TutorialBinding.inflate(
            inflater, container, false)
            return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kick-out handling runs before setupViews, so the dialog and the cleared order cache are
        // in place before the pager is built.
        if (isKickedOut()) {
            cancelNotifications()
            showLoggedOutDialog()
            CacheOrder.clear()
        }
        setupViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults array, as when the request is interrupted, is ignored.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // Each branch casts the current page to LocationFragment, so another page type
                // there throws. If permission is granted but GPS is off, the page gets NotEnable;
                // if it is denied, the page gets NoPermission. Either way, the first-time-ask flag
                // is cleared afterwards.
                PermissionHelper.getFirstCode() -> {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (!LocationHelper.isGpsEnabled(requireContext())) {
                            val fragment = pagerAdapter.getFragmentAt(binding.vpTutorial.currentItem) as LocationFragment
                            fragment.onStatusChanged(Status.NotEnable)
                            val locFrg = pagerAdapter.getFragmentAt(binding.vpTutorial.currentItem) as LocationFragment
                            locFrg.showStatus(Status.NotEnable)
                        }
                    } else {
                        val fragment = pagerAdapter.getFragmentAt(binding.vpTutorial.currentItem) as LocationFragment
                        fragment.showStatus(Status.NoPermission)
                    }
                    SessionStore.setFirstTimeAskLocationPermission(false)
                }
                // Passes only whether the first permission in the result was granted.
                PermissionHelper.getLastCode() -> {
                    val fragment = pagerAdapter.getFragmentAt(binding.vpTutorial.currentItem) as LocationFragment
                    fragment.onPermissionResult(grantResults.first() == PackageManager.PERMISSION_GRANTED)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 103) {
            // A missing result intent or a missing extra both become NONE.
            val locationType = (data?.getParcelableExtra<EnterLocationStatus>("ENTER_LOCATION_TYPE")) ?: EnterLocationStatus.NONE
            // Dispatches when the user picked a location type. NONE is also dispatched when the
            // stored location is NONE. For example, backing out with nothing stored still sends
            // NONE.
            if (locationType != EnterLocationStatus.NONE || LocationStore.readLocation() == EnterLocationStatus.NONE)
                pagerAdapter.dispatchLocationStatus(locationType)
        }
        // Only an OK result for request 100 leads to setupLocationService.
        if (requestCode == 100
            && Activity.RESULT_OK == resultCode
        ) {
            setupLocationService()
        }
    }

    private fun setupViews() = binding.run {

        tvContinue.setOnClickListener(::onStartClick)

        // The first listener repeats the GPS-off path of the permission handler, marking the
        // current LocationFragment as NotEnable.
        pagerAdapter.attachFragmentListeners(0)
        pagerAdapter.setFirstListener {
            val fragment = pagerAdapter.getFragmentAt(binding.vpTutorial.currentItem) as LocationFragment
            fragment.onStatusChanged(Status.NotEnable)
            val locFrg = pagerAdapter.getFragmentAt(binding.vpTutorial.currentItem) as LocationFragment
            locFrg.showStatus(Status.NotEnable)
        }
        pagerAdapter.setSecondListener { }
        // Opens EnterLocationActivity tagged as coming from the tutorial. Its result comes back
        // through onActivityResult with code 103.
        pagerAdapter.setThirdListener {
            Intent(requireContext(), EnterLocationActivity::class.java).apply(EnterLocationExtras).also {
                startActivityForResult(it, 103, null)
            }
        }
        /* Tutorial ViewPager */
        vpTutorial.adapter = pagerAdapter
        // Set after the adapter is attached so the indicator shows one dot per page.
        pivTutorial.setCount(pagerAdapter.count)
        vpTutorial.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the indicator in step with the pager and lets the adapter release the fragment
            // for the newly selected position.
            override fun onPageSelected(position: Int) {
                binding.pivTutorial.setSelection(position)
                pagerAdapter.releaseFragment(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        /* Terms&Condition textview */
        viewTerm.setOnTouchListener(::onFirstTextTouch)
        // The touch listener passes events to tvTermsConditions and returns false, so this row's
        // click still fires and calls onHelpClick.
        viewTerm.setOnClickListener(::onHelpClick)

        /* Privacy Policy textview */
        viewPrivacyPolicy.setOnTouchListener(::onSecondTextTouch)
        // Same pattern: touches go to tvPrivacyPolicy, and a click calls onSkipClick.
        viewPrivacyPolicy.setOnClickListener(::onSkipClick)
    }

    /**
     * Adds a FROM_PAGE extra set to the TUTORIAL value so EnterLocationActivity knows where it was
     * opened from.
     */
    private object EnterLocationExtras: (Intent) -> Unit {
        override fun invoke(intent: Intent) {
            intent.putExtras(
                bundleOf(
                    "FROM_PAGE" to EnterLocationActivity.FROM.TUTORIAL.value
                )
            )
        }
    }

    private fun onStartClick(view: View) = launchMainActivity()

    /**
     * Returning false leaves the event unconsumed, so the row's own click handling still runs.
     */
    private fun onFirstTextTouch(view: View, event: MotionEvent): Boolean {
        binding.tvTermsConditions.onTouchEvent(event)
        return false
    }

    private fun onHelpClick(view: View) {
        NavigationHelper.openHelp(this)
    }

    private fun onSecondTextTouch(view: View, event: MotionEvent): Boolean {
        binding.tvPrivacyPolicy.onTouchEvent(event)
        return false
    }

    private fun onSkipClick(view: View) {
        NavigationHelper.skipTutorial(this)
    }

    /** Show dialog with title: `Multiple logins`, and body: `You are logged out` **/
    private fun showLoggedOutDialog() {
        // The builder is lazily created once and reused. The confirm listener adds no behaviour of
        // its own.
        dialogBuilder
            .setDialogTitle("Multiple logins")
            .setBody("You are logged out.")
            .setMessage("Okay")
            .setConfirmListener {
                // do nothing
            }.show()
    }
}
