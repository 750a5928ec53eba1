/*
 * Runs a tutorial screen that asks for notification and location permission, plays a tappable
 * location animation, and then reports whether an available location was found. MvRx subscriptions
 * set up in onCreate watch the location view model's permission result, available-location request
 * and loading flag, the enter-location status, and the tutorial content's wait flag. Each one
 * updates the private fields contentState, loadState, status and lastEnterLocationStatus, then
 * calls updateViewVisibility or resetViews to toggle the hint texts. Tapping the animation plays
 * it once in idle mode. When that play ends, the fragment either starts a repeating location
 * search or shows the unavailable state. The host supplies retry and enter-location callbacks and
 * passes permission results in through onPermissionResult.
 */
package app.location.tutorial

import android.Manifest
import android.animation.Animator
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.gps.EnterLocationStatus
import com.zendero.consumer.app.gps.state.LocationState
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import com.zendero.consumer.app.ui.fragments.splash.TutorialContentViewModel

import app.binding.TutorialContentBinding
import app.location.state.EnterLocationState
import app.location.state.LocationStore
import app.util.handleBaseFragmentError
import app.util.LocationHelper
import app.util.PermissionHelper
import app.util.SessionStore

import java.util.UUID

class LocationFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every view change in this class goes through this binding.
     */
    private lateinit var vb: TutorialContentBinding

    // ---- ViewModels ----
    private val tutorialViewModel: TutorialContentViewModel by fragmentViewModel()

    /**
     * Fragment-scoped holder of enterLocationStatus, which the observers read through withState
     * and also write back.
     */
    private val enterLocationViewModel: EnterLocationViewModel by fragmentViewModel()

    // ---- Listeners ----
    private var onEnterLocationListener: (() -> Unit)? = null
    /**
     * Called from onRetryClicked when the user taps the animation, before the idle replay starts.
     */
    private var onRetryListener: (() -> Unit)? = null
    private var onCloseListener: (() -> Unit)? = null

    // ---- State ----
    private var locationReady = false
    /**
     * Last permission value delivered by the locationService subscription; it is copied into
     * locationReady for the NONE and CURRENT statuses.
     */
    private var permissionGranted = false
    /**
     * Last status handled by the enterLocationStatus observer; it lets that observer skip
     * rebinding an unchanged status and lets refreshEnterLocationLayout rebind on demand.
     */
    private var lastEnterLocationStatus: EnterLocationStatus? = null
    /**
     * Stays true until the first enterLocationStatus emission has been handled, so an initial NONE
     * does not show the unavailable message.
     */
    private var pendingInitial = true

    /**
     * IdleLoad is the single tap-triggered play set by showIdleState; ActiveLoad is the repeating
     * search set by startLoading. The animator listener acts only in IdleLoad, so ends that happen
     * during a search are ignored.
     */
    sealed class LoadState {
        object IdleLoad : LoadState()
        object ActiveLoad : LoadState()
    }

    /**
     * Decides which hint updateViewVisibility shows: Searching shows the tap-me hint, Found shows
     * the here hint, NotFound shows the not-here hint, and Unavailable hides every hint and
     * disables the animation.
     */
    sealed class ContentState {
        object UnavailableState : ContentState()
        object FoundState : ContentState()
        object NotFoundState : ContentState()
        object SearchingState : ContentState()
    }

    private var loadState: LoadState = LoadState.IdleLoad
    private var status: Status = Status.Normal
    private var contentState: ContentState = ContentState.SearchingState

    companion object {
        fun newInstance(): LocationFragment {
            // Arguments are set to an empty bundle, so the fragment carries no parameters.
            return LocationFragment().apply { arguments = Bundle() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscriptions are registered once per fragment instance in onCreate, not once per view
        // creation.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = TutorialContentBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        setupLocationService()
    }

    override fun onPause() {
        super.onPause()
        // Stops the animation, rewinds it to the first frame and re-enables tapping, so the user
        // comes back to a still, tappable view.
        vb.locationAnimation.cancelAnimation()
        vb.locationAnimation.progress = 0f
        vb.locationAnimation.isEnabled = true
    }

    // ---- Public APIs ----

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }

    fun setOnRetryListener(listener: () -> Unit) {
        onRetryListener = listener
    }

    fun setOnEnterLocationListener(listener: () -> Unit) {
        onEnterLocationListener = listener
    }

    fun refreshEnterLocationLayout() {
        // When no status has been seen yet, the value is null and the else branch does nothing.
        when (val status = lastEnterLocationStatus) {
            is EnterLocationStatus.NONE -> vb.locationLayout.showEnterLocation()
            is EnterLocationStatus.CURRENT -> vb.locationLayout.showCurrentLocation()
            is EnterLocationStatus.ENTER -> vb.locationLayout.bindLocation(status.searchLocation)
            else -> Unit
        }
    }

    /**
     * Setting status back to Normal lifts the block in the locationLoading observer, and
     * ActiveLoad stops the animator end callback from restarting the flow. The fetch and the
     * looping play happen only while the fragment is visible; otherwise only the fields change.
     */
    fun startLoading() {
        status = Status.Normal
        loadState = LoadState.ActiveLoad
        if (isVisible) {
            with(vb.locationAnimation) {
                // Keeps the animation repeating during the fetch; the locationLoading observer
                // cancels and rewinds it when loading turns false.
                repeatCount = 100
                locationViewModel.getAvailableLocation()
                playAnimation()
            }
        }
    }

    /**
     * Switches to the deny text and hides every hint. The state is recorded even when the fragment
     * is hidden, so the next updateViewVisibility still applies it.
     */
    fun showLocationUnavailable() {
        contentState = ContentState.UnavailableState
        if (isVisible) {
            vb.locationResultImage.visibility = View.INVISIBLE
            updateViewVisibility()
            vb.checkingText.visibility = View.INVISIBLE
            vb.denyText.visibility = View.VISIBLE
            vb.locationAnimation.progress = 0f
        }
    }

    /**
     * Same view changes as showLocationUnavailable, but it also stores the status. NoPermission or
     * NotEnable then stops the locationLoading observer from overwriting this view.
     */
    fun showStatus(s: Status) {
        this.status = s
        contentState = ContentState.UnavailableState
        if (isVisible) {
            vb.locationResultImage.visibility = View.INVISIBLE
            updateViewVisibility()
            vb.checkingText.visibility = View.INVISIBLE
            vb.denyText.visibility = View.VISIBLE
            vb.locationAnimation.progress = 0f
        }
    }

    /**
     * The update is dropped when the fragment is not visible.
     */
    fun updateLocationStatus(status: EnterLocationStatus) {
        if (isVisible) {
            enterLocationViewModel.updateLocationStatus(status)
        }
    }

    /**
     * NotEnable opens the system location-settings request before the status is stored.
     */
    fun onStatusChanged(status: Status) {
        if (status == Status.NotEnable) {
            LocationHelper.requestLocationSettings(requireActivity())
        }
        this.status = status
    }

    // ---- MvRx observers ----

    private fun observeViewModels() {
        // Each UUID.randomUUID call yields a fresh id for uniqueOnly. The block runs with the
        // Success value of locationService as isGranted.
        locationViewModel.asyncSubscribe(
            LocationState::locationService,
            uniqueOnly(UUID.randomUUID().toString())
        ) { isGranted ->
            withState(enterLocationViewModel) { state ->
                when (state.enterLocationStatus) {
                    // Reconciles the status with the permission. NONE becomes CURRENT once
                    // permission is granted, and CURRENT falls back to NONE when it is not. ENTER
                    // becomes CURRENT only when permission is granted and
                    // LocationStore.locationChecked is false. Every other case posts the same
                    // status again.
                    EnterLocationStatus.NONE -> {
                        if (isGranted) enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                        else enterLocationViewModel.updateLocationStatus(state.enterLocationStatus)
                    }
                    EnterLocationStatus.CURRENT -> {
                        if (!isGranted) enterLocationViewModel.updateLocationStatus(EnterLocationStatus.NONE)
                        else enterLocationViewModel.updateLocationStatus(state.enterLocationStatus)
                    }
                    is EnterLocationStatus.ENTER -> {
                        if (isGranted && !LocationStore.locationChecked) {
                            enterLocationViewModel.updateLocationStatus(EnterLocationStatus.CURRENT)
                        } else {
                            enterLocationViewModel.updateLocationStatus(state.enterLocationStatus)
                        }
                    }
                }
            }

            permissionGranted = isGranted

            // While the permission is being asked for the first time, the code only resets on a
            // grant and skips the rest, so the deny text is not shown before the user answers.
            if (SessionStore.instance.isFirstTimeAskLocationPermission()) {
                if (isGranted) resetViews()
                return@asyncSubscribe
            }

            // A manually entered location counts as ready without permission. For example, status
            // ENTER with permission denied still reaches resetViews through the ENTER branch.
            if (PermissionHelper.hasLocationPermission(requireActivity()) ||
                withState(enterLocationViewModel) { it.enterLocationStatus is EnterLocationStatus.ENTER }
            ) {
                withState(enterLocationViewModel) { state ->
                    when (state.enterLocationStatus) {
                        EnterLocationStatus.NONE, EnterLocationStatus.CURRENT -> {
                            locationReady = permissionGranted
                            if (locationReady) {
                                resetViews()
                            } else {
                                showLocationUnavailable()
                            }
                        }
                        is EnterLocationStatus.ENTER -> {
                            locationReady = true
                            resetViews()
                        }
                    }
                }
            } else {
                showLocationUnavailable()
            }
        }

        // On failure the error is passed to handleBaseFragmentError. On success the result list
        // picks the content. For example, an empty availableLocation gives NotFoundState, the sad
        // image and the not-here hint. Both paths end with locationViewModel.reset().
        locationViewModel.asyncSubscribe(
            LocationState::asyncAvailableLocation,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { throwable ->
                handleBaseFragmentError(throwable)
                locationViewModel.reset()
            },
            onSuccess = {
                withState(locationViewModel) { state ->
                    contentState = if (state.availableLocation.isNotEmpty()) ContentState.FoundState else ContentState.NotFoundState
                    updateViewVisibility()
                    vb.locationResultImage.visibility = View.VISIBLE
                    vb.locationResultImage.setImageResource(
                        if (state.availableLocation.isNotEmpty()) R.drawable.ic_tutorial_smile else R.drawable.ic_tutorial_sad
                    )
                }
                tutorialViewModel.loadContent()
                locationViewModel.reset()
            }
        )

        // The loading flag is ignored while status is NoPermission or NotEnable, so the deny view
        // set by showStatus stays in place.
        locationViewModel.selectSubscribe(LocationState::locationLoading) {
            if (status != Status.NoPermission && status != Status.NotEnable) {
                setLoadingState(it)
                if (!it) {
                    vb.locationAnimation.cancelAnimation()
                    vb.locationAnimation.progress = 0f
                }
            }
        }

        // The layout is rebound only when the status differs from the last one handled, which
        // avoids redundant binding on repeat emissions.
        enterLocationViewModel.selectSubscribe(EnterLocationState::enterLocationStatus) { status ->
            if (status is EnterLocationStatus.NONE) {
                if (status != lastEnterLocationStatus) {
                    vb.locationLayout.showEnterLocation()
                }
            } else if (status is EnterLocationStatus.CURRENT) {
                if (status != lastEnterLocationStatus) {
                    vb.locationLayout.showCurrentLocation()
                }
            } else if (status is EnterLocationStatus.ENTER) {
                if (status != lastEnterLocationStatus) {
                    vb.locationLayout.bindLocation(status.searchLocation)
                }
            }
            lastEnterLocationStatus = status

            // Applies the content for the new status. NONE shows unavailable, except on the first
            // emission. CURRENT resets only when locationService is a Success holding true; a
            // pending or failed request shows unavailable. ENTER always resets.
            withState(locationViewModel) { state ->
                if (status is EnterLocationStatus.NONE) {
                    if (!pendingInitial) showLocationUnavailable()
                } else if (status is EnterLocationStatus.CURRENT) {
                    val service = state.locationService
                    if (service is Success<*>) {
                        if (service() == true) resetViews() else showLocationUnavailable()
                    } else {
                        showLocationUnavailable()
                    }
                } else if (status is EnterLocationStatus.ENTER) {
                    resetViews()
                }
            }
            pendingInitial = false
        }

        // When wait7s turns false, the result image is hidden and the content returns to
        // Searching, unless the location is currently unavailable.
        tutorialViewModel.selectSubscribe(TutorialContentState::wait7s) { w ->
            if (!w) {
                if (contentState != ContentState.UnavailableState) {
                    contentState = ContentState.SearchingState
                    updateViewVisibility()
                }
                vb.locationResultImage.visibility = View.GONE
            }
        }
    }

    // ---- Private helpers ----

    private fun initViews() {
        // Hint visibility from the current contentState is applied first, then the screen-relative
        // margins, then the listeners. The permission check comes last.
        updateViewVisibility()
        applyConstraints()

        vb.locationAnimation.setOnClickListener { onRetryClicked(it) }

        vb.locationAnimation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                vb.locationResultImage.visibility = View.GONE
                if (loadState == LoadState.IdleLoad) {
                    setLoadingVisibility(true)
                }
            }

            // Trace: a tap runs showIdleState, which sets IdleLoad and repeatCount 0. When that
            // single play ends, an entered location, or granted permission with GPS on, calls
            // startLoading, which switches to ActiveLoad. Permission granted with GPS off, or no
            // permission at all, shows the NoPermission deny view.
            override fun onAnimationEnd(animator: Animator) {
                if (loadState == LoadState.IdleLoad) {
                    setLoadingVisibility(false)
                }
                withState(enterLocationViewModel) { state ->
                    if (loadState == LoadState.IdleLoad) {
                        if (state.enterLocationStatus is EnterLocationStatus.ENTER) {
                            startLoading()
                        } else {
                            if (PermissionHelper.hasLocationPermission(requireActivity())) {
                                if (LocationHelper.isGpsEnabled(requireContext())) {
                                    startLoading()
                                } else {
                                    showStatus(Status.NoPermission)
                                }
                            } else {
                                showStatus(Status.NoPermission)
                            }
                        }
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationRepeat(animator: Animator) = Unit
        })

        vb.locationLayout.setOnEnterLocationListener {
            onEnterLocationListener?.invoke()
        }

        checkListPermission()
    }

    /**
     * Disposes the tutorial view model's scope and notifies the host before replaying the idle
     * animation.
     */
    private fun onRetryClicked(view: View) {
        tutorialViewModel.disposeScope()
        onRetryListener?.invoke()
        showIdleState()
    }

    private fun checkListPermission() {
        // Below TIRAMISU there is no runtime notification permission, so notifyEnabled is true
        // there. From TIRAMISU on, it is true only when POST_NOTIFICATIONS is granted.
        val notifyEnabled = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
            requireActivity(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)

        if (!notifyEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                PermissionHelper.getLastCode()
            )
        } else {
            // The location request runs right away only when no notification request is needed.
            // Otherwise it follows later through onPermissionResult.
            checkLocationSettings()
        }
    }

    private fun checkLocationSettings() {
        // Location permission is requested only while SessionStore reports the first-time ask.
        if (SessionStore.instance.isFirstTimeAskLocationPermission()) {
            PermissionHelper.requestLocationPermission(requireActivity())
        }
    }

    /**
     * A grant continues to the location step. A denial on TIRAMISU or later asks for notifications
     * again when a rationale should be shown; any other denial continues to the location step.
     */
    fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            checkLocationSettings()
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                checkListPermission()
            } else {
                checkLocationSettings()
            }
        } else {
            checkLocationSettings()
        }
    }

    /**
     * repeatCount 0 gives one play, and IdleLoad lets onAnimationEnd decide whether to search or
     * show the deny view.
     */
    private fun showIdleState() {
        vb.locationResultImage.visibility = View.VISIBLE
        vb.checkingText.visibility = View.VISIBLE
        vb.denyText.visibility = View.INVISIBLE
        with(vb.locationAnimation) {
            repeatCount = 0
            loadState = LoadState.IdleLoad
            playAnimation()
        }
    }

    /**
     * When loading ends, this restores the hints through updateViewVisibility. Tapping is disabled
     * while loading.
     */
    private fun setLoadingState(isLoading: Boolean) {
        vb.checkingText.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        if (isLoading) {
            vb.locationTapMeHintText.visibility = View.INVISIBLE
            vb.locationHereHintText.visibility = View.INVISIBLE
            vb.locationNotHereHintText.visibility = View.INVISIBLE
            vb.connectText.visibility = View.INVISIBLE
        } else {
            updateViewVisibility()
        }
        vb.locationAnimation.isEnabled = !isLoading
    }

    /**
     * Unlike setLoadingState, this leaves the hints hidden when loading ends, because
     * onAnimationEnd sets the next view right after.
     */
    private fun setLoadingVisibility(loading: Boolean) {
        vb.checkingText.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        if (loading) {
            vb.locationTapMeHintText.visibility = View.INVISIBLE
            vb.locationHereHintText.visibility = View.INVISIBLE
            vb.locationNotHereHintText.visibility = View.INVISIBLE
            vb.connectText.visibility = View.INVISIBLE
        }
        vb.locationAnimation.isEnabled = !loading
    }

    /**
     * Margins are fractions of the screen size in pixels. For example, a height of 2000 gives
     * laLocation a bottom margin of 156 and imgLocationResult a bottom margin of 206.
     */
    private fun applyConstraints() {
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels

        val set = ConstraintSet()
        set.clone(vb.container)
        set.connect(R.id.laLocation, ConstraintSet.BOTTOM, R.id.viewLocation, ConstraintSet.BOTTOM, (height * 0.078).toInt())
        set.connect(R.id.imgLocationResult, ConstraintSet.BOTTOM, R.id.viewLocation, ConstraintSet.BOTTOM, (height * 0.103).toInt())
        set.connect(R.id.imgLocationResult, ConstraintSet.START, R.id.laLocation, ConstraintSet.START, (width * 0.025).toInt())
        set.connect(R.id.imgLocationResult, ConstraintSet.START, R.id.laLocation, ConstraintSet.START, (width * 0.025).toInt())
        set.connect(R.id.tvConnect, ConstraintSet.BOTTOM, R.id.viewLocation, ConstraintSet.TOP, (height * 0.014).toInt())
        set.connect(R.id.tvConnect, ConstraintSet.END, R.id.viewLocation, ConstraintSet.END, (width * 0.108).toInt())
        set.connect(R.id.tvLocationTapMeHint, ConstraintSet.BOTTOM, R.id.tvConnect, ConstraintSet.TOP, (height * 0.014).toInt())
        set.connect(R.id.tvLocationTapMeHint, ConstraintSet.START, R.id.viewLocation, ConstraintSet.START, (width * 0.08).toInt())
        set.connect(R.id.tvLocationHereHint, ConstraintSet.BOTTOM, R.id.tvConnect, ConstraintSet.TOP, (height * 0.01).toInt())
        set.connect(R.id.tvLocationHereHint, ConstraintSet.START, R.id.viewLocation, ConstraintSet.START, (width * 0.183).toInt())
        set.connect(R.id.tvLocationNotHereHint, ConstraintSet.BOTTOM, R.id.tvConnect, ConstraintSet.TOP, (height * 0.014).toInt())
        set.connect(R.id.tvLocationNotHereHint, ConstraintSet.START, R.id.viewLocation, ConstraintSet.START, (width * 0.18).toInt())
        set.connect(R.id.tvChecking, ConstraintSet.TOP, R.id.viewLocation, ConstraintSet.BOTTOM, (height * 0.031).toInt())
        set.connect(R.id.tvDeny, ConstraintSet.TOP, R.id.viewLocation, ConstraintSet.BOTTOM, (height * 0.028).toInt())
        set.applyTo(vb.container)
    }

    /**
     * Returns the screen to the searching layout with the result image, the checking text and the
     * deny text all hidden.
     */
    private fun resetViews() {
        contentState = ContentState.SearchingState
        updateViewVisibility()
        vb.locationResultImage.visibility = View.INVISIBLE
        vb.checkingText.visibility = View.INVISIBLE
        vb.denyText.visibility = View.INVISIBLE
    }

    /**
     * Any state other than Unavailable shows the connect text and exactly one hint, and keeps the
     * animation tappable.
     */
    private fun updateViewVisibility() {
        if (contentState == ContentState.UnavailableState) {
            vb.locationTapMeHintText.visibility = View.INVISIBLE
            vb.locationHereHintText.visibility = View.INVISIBLE
            vb.locationNotHereHintText.visibility = View.INVISIBLE
            vb.connectText.visibility = View.INVISIBLE
            vb.locationAnimation.isEnabled = false
        } else {
            vb.locationTapMeHintText.visibility = if (contentState == ContentState.SearchingState) View.VISIBLE else View.INVISIBLE
            vb.locationHereHintText.visibility = if (contentState == ContentState.FoundState) View.VISIBLE else View.INVISIBLE
            vb.locationNotHereHintText.visibility = if (contentState == ContentState.NotFoundState) View.VISIBLE else View.INVISIBLE
            vb.connectText.visibility = View.VISIBLE
            vb.locationAnimation.isEnabled = true
        }
    }
}
