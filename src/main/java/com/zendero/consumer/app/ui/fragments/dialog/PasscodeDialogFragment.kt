/*
 * Runs a six-digit code dialog in which one hidden edit text feeds a non-swipeable ViewPager of
 * pages, and each page's Type decides what a completed code does. On a Passcode page the code is
 * sent to the profile or authentication view model, depending on From. Otherwise the reset flow
 * stores a new code, requires it to be typed again, requests a reset email and finally submits all
 * three codes. View-model results come back through the subscriptions made in onCreate and decide
 * the next step: dismiss, move to the next page, shake and clear, or restart the resend countdown.
 * The code fields and the type and from values are shared across pages, so a later page can submit
 * what earlier pages collected.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CustomerResponse
import com.zendero.consumer.app.data.model.MultipleLoginResponse
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.state.AuthenticationState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.AuthenticationViewModel
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.custom.view.ControlBackpressEditText
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.binding.FragmentPasscodeBinding
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Predicate
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.parcelize.Parcelize
import retrofit2.HttpException
import rx.view.text.TextChangeObservable
import app.util.DimensionUtils
import app.util.ErrorHandler
import app.util.SessionStore
import app.util.ioToMainThread

/**
 * Keeps the typed codes in fields so that later pages can send the values entered on earlier ones.
 */
class PasscodeDialogFragment : BaseApiDialogFragment() {
    /**
     * Both view models are scoped to this fragment through fragmentViewModel, so their state is
     * separate from the parent's.
     */
    private val profileViewModel: ProfileViewModel by fragmentViewModel(ProfileViewModel::class)
    private val authViewModel: AuthenticationViewModel by fragmentViewModel(AuthenticationViewModel::class)

    private lateinit var binding: FragmentPasscodeBinding

    /**
     * Stays null until onViewCreated; every later pagerAdapter!! read relies on it having been set
     * there.
     */
    private var pagerAdapter: PasscodePagerAdapter? = null
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Blurs behind the sheet using the parent fragment's view; the blur is skipped when there
        // is no parent or no parent view.
        val background = parentFragment?.view
        background?.let {
            binding.rbView.setBlurView(it)
        }
        // Missing arguments default to a Passcode page opened from Login, with an empty user id
        // and an empty token.
        type = arguments?.getParcelable<Type>("EXTRA_TYPE_DATA") ?: Type.Passcode
        from = arguments?.getParcelable<From>("EXTRA_FROM_DATA") ?: From.Login
        userId = arguments?.getString("EXTRA_ID_DATA") ?: ""
        token = arguments?.getString("EXTRA_TOKEN_DATA") ?: ""
        // Stores the token before any request from this dialog is started.
        SessionStore.setUserToken(token)
        // At start the first page and the current page are the same, so, for example, a RestCode
        // start shows the close icon rather than the text back button.
        updatePageTypes(type, type)
        // Gives the status bar a white background with dark icons, to match the white sheet.
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.WHITE
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        adjustTopMargins()
        binding.bottomSheetPasscode.apply {
            // Passes each touch on to the icon so it gets the press feedback; returning false lets
            // the click listener below still fire.
            viewImgBack.setOnTouchListener { v, event ->
                imgBack.onTouchEvent(event)
                false
            }
            // Closing tells the passcode listener false, then the dismiss listener, then
            // dismisses; a tap on the outer clPasscode does the same.
            viewImgBack.setOnClickListener {
                passcodeListener?.invoke(editPasscode,false)
                dismissListener?.invoke()
                dismiss()
            }
            binding.clPasscode.setOnClickListener {
                passcodeListener?.invoke(editPasscode,false)
                dismissListener?.invoke()
                dismiss()
            }
            viewForgotPassword.setOnTouchListener { v, event ->
                tvForgotPassword.onTouchEvent(event)
                false
            }
            // Clears the input and then moves one page on; onPageSelected then updates the visible
            // controls for the new page.
            viewForgotPassword.setOnClickListener {
                editPasscode.text?.clear()
                goToNextPage()
            }
            viewResend.setOnTouchListener { v, event ->
                tvResend.onTouchEvent(event)
                false
            }
            // MePage resends through the profile view model with the user id, while Login and
            // ReactiveAccount use the authentication view model; the result arrives in the
            // passcodeEmail subscriptions, which restart the countdown.
            viewResend.setOnClickListener {
                if (from == From.MePage) {
                    profileViewModel.resendResetPasswordEmail(userId)
                } else if (from == From.Login) {
                    authViewModel.resendResetPasswordEmail()
                } else if (from == From.ReactiveAccount) {
                    authViewModel.resendResetPasswordEmail()
                }
            }
            viewBack.setOnTouchListener { v, event ->
                tvBack.onTouchEvent(event)
                false
            }
            // Jumps back to page 0 without animation; onPageSelected then restores that page's
            // controls and clears the input.
            viewBack.setOnClickListener {
                vpContent.setCurrentItem(0, false)
            }
            // The adapter is built from type and from, and getItem(position).type is what all the
            // page logic branches on.
            pagerAdapter = PasscodePagerAdapter(childFragmentManager, type, from)
            vpContent.adapter = pagerAdapter
            vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                // Passes the type of page 0 together with the selected page's type, so a RestCode
                // page shows the close icon only when it is also the first page.
                override fun onPageSelected(position: Int) {
                    updatePageTypes(
                        pagerAdapter!!.getItem(0).type,
                        pagerAdapter!!.getItem(position).type
                    )
                    clearPasscodeInput()
                }
            })
            // Consuming every touch turns off swiping, so pages change only through
            // setCurrentItem.
            vpContent.setOnTouchListener { v, event ->
                true
            }
            // Each text change becomes six slots and updates the dots; for example "12345" gives
            // five filled slots, so nothing is sent. Only a sixth character triggers the branch on
            // the current page's type.
            disposables.add(TextChangeObservable.afterTextChanges(editPasscode)
                .subscribe { passcode ->
                    val digits = splitInput(passcode.editable.toString())
                    updateDigitCount(digits)
                    if (isCodeComplete(digits)) {
                        // The local type shadows the field, and the lambda's own passcode
                        // parameter is why the field is reached through
                        // this@PasscodeDialogFragment.
                        val type = pagerAdapter!!.getItem(vpContent.currentItem).type
                        if (type == Type.Passcode) {
                            this@PasscodeDialogFragment.passcode = joinCode(digits)
                            if (from == From.MePage) {
                                profileViewModel.verifyPassword(userId, this@PasscodeDialogFragment.passcode)
                            } else if (from == From.Login) {
                                authViewModel.verifyLogin(token,this@PasscodeDialogFragment.passcode,"1.2.9")
                            } else if (from == From.ReactiveAccount) {
                                authViewModel.verifyActiveAccount(token,this@PasscodeDialogFragment.passcode,"1.2.9")
                            }
                        } else if (type == Type.RestCode) {
                            // Keeps the first entry of the new code and moves on; the clear fires
                            // this observer again with zero digits, which resets the dots and
                            // sends nothing.
                            newPasscode = joinCode(digits)
                            editPasscode.text?.clear()
                            vpContent.setCurrentItem(vpContent.currentItem + 1)
                        } else if (type == Type.VerifyCode) {
                            // The second entry must equal the stored new code; for example 123456
                            // against 123457 shakes the page and clears the input after one second
                            // instead of requesting the email.
                            verifyCode = joinCode(digits)
                            if (verifyCode == newPasscode) {
                                if (from == From.MePage) {
                                    profileViewModel.sendResetPasswordEmail(userId)
                                } else if (from == From.Login) {
                                    authViewModel.sendResetPasswordEmail()
                                } else if (from == From.ReactiveAccount) {
                                    authViewModel.sendResetPasswordEmail()
                                }
                            } else {
                                clearPasscodeAfterDelay()
                            }
                        } else if (type == Type.PinCode) {
                            // Submits the new code, the repeated code and the code typed on this
                            // page together; MePage also passes the user id.
                            confirmPasscode = joinCode(digits)
                            if (from == From.MePage) {
                                profileViewModel.setPasswordReset(userId,newPasscode,verifyCode,confirmPasscode)
                            } else if (from == From.Login) {
                                authViewModel.setPasswordResetAndLogin(newPasscode,verifyCode,confirmPasscode,"1.2.9")
                            } else if (from == From.ReactiveAccount) {
                                authViewModel.setPasswordResetAndLogin(newPasscode,verifyCode,confirmPasscode,"1.2.9")
                            }
                        }
                    }
                })
            // The empty keyboard-dismiss handler and the editor action listener, which returns
            // true, mean that neither action does anything further here.
            editPasscode.setHandleDismissingKeyboard {

            }
            editPasscode.setOnEditorActionListener { _, _, _ ->
                true
            }

            // Asks the passcode listener for the keyboard with true; the close and success paths
            // pass false.
            viewKeyboard.setOnClickListener {
                passcodeListener?.invoke(editPasscode,true)
            }
        }
    }

    private fun clearPasscodeInput() {
        binding.bottomSheetPasscode.editPasscode.setText("")
    }

    /**
     * Always returns six entries, using "" for positions past the end; characters after the sixth
     * are ignored, so "1234567" becomes 1 to 6.
     */
    private fun splitInput(input: String): List<String> {
        return (0 until 6).map { if (it < input.length) "${input[it]}" else "" }
    }

    /**
     * Writes the countdown text and its colour resource into the resend label.
     */
    private fun showError(txt: String, color: Int) {
        binding.bottomSheetPasscode.tvResend.text = txt
        binding.bottomSheetPasscode.tvResend.setTextColor(ContextCompat.getColor(requireContext(),color))
    }

    /**
     * Blocks or allows taps on the resend area while a countdown runs.
     */
    private fun setActionEnabled(click: Boolean) {
        binding.bottomSheetPasscode.viewResend.setClickable(click)
    }

    /**
     * Counts only non-blank slots, so a typed space is not drawn as a dot.
     */
    private fun updateDigitCount(code: List<String>) {
        val view = pagerAdapter!!.getItem(binding.bottomSheetPasscode.vpContent.currentItem)
        view.updateDots(code.filter { it.trim().length > 0 }.size)
    }

    /**
     * The progress bar keeps its space when hidden, while the overlay is removed from the layout.
     */
    private fun showLoading(loading: Boolean) {
        binding.bottomSheetPasscode.lpbLoading.visibility = if (loading) View.VISIBLE else View.INVISIBLE
        binding.bottomSheetPasscode.viewLoading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Complete means all six slots are non-empty; unlike the dot count, this check does not trim.
     */
    private fun isCodeComplete(code: List<String>): Boolean {
        return code.filter { it.length > 0 }.size == 6
    }

    /**
     * Runs after a reset-email result; from the VerifyCode page it moves on to the code-entry
     * page.
     */
    private fun onCodeComplete() {
        binding.bottomSheetPasscode.editPasscode.text?.clear()
        val type = pagerAdapter!!.getItem(binding.bottomSheetPasscode.vpContent.currentItem).type
        if (type == Type.VerifyCode) {
            goToNextPage()
        } else if (type == Type.PinCode) {

        }
    }

    private fun goToNextPage() {
        binding.bottomSheetPasscode.vpContent.setCurrentItem(
            binding.bottomSheetPasscode.vpContent.currentItem + 1
        )
    }

    /**
     * firstType is page 0's type and secondType is the shown page's type; together they choose
     * between forgot-password, resend, the close icon and the text back button.
     */
    private fun updatePageTypes(
        firstType: Type,
        secondType: Type
    ) {
        with(binding.bottomSheetPasscode) {
            if (secondType == Type.Passcode) {
                viewForgotPassword.visibility = View.VISIBLE
                tvForgotPassword.visibility = View.VISIBLE
                tvResend.visibility = View.INVISIBLE
                viewResend.visibility = View.INVISIBLE
                imgBack.visibility = View.VISIBLE
                viewImgBack.visibility = View.VISIBLE
                tvBack.visibility = View.INVISIBLE
                viewBack.visibility = View.INVISIBLE

            } else if (secondType == Type.RestCode) {
                viewForgotPassword.visibility = View.INVISIBLE
                tvForgotPassword.visibility = View.INVISIBLE
                tvResend.visibility = View.INVISIBLE
                viewResend.visibility = View.INVISIBLE
                // The close icon appears only when the reset flow is the whole dialog; after a
                // Passcode start, the text back button returns to page 0.
                if (firstType == Type.RestCode) {
                    imgBack.visibility = View.VISIBLE
                    viewImgBack.visibility = View.VISIBLE
                    tvBack.visibility = View.INVISIBLE
                    viewBack.visibility = View.INVISIBLE
                } else {
                    imgBack.visibility = View.INVISIBLE
                    viewImgBack.visibility = View.INVISIBLE
                    tvBack.visibility = View.VISIBLE
                    viewBack.visibility = View.VISIBLE
                }
            } else if (secondType == Type.VerifyCode) {
                viewForgotPassword.visibility = View.INVISIBLE
                tvForgotPassword.visibility = View.INVISIBLE
                tvResend.visibility = View.INVISIBLE
                viewResend.visibility = View.INVISIBLE
                imgBack.visibility = View.INVISIBLE
                viewImgBack.visibility = View.INVISIBLE
                tvBack.visibility = View.VISIBLE
                viewBack.visibility = View.VISIBLE
            } else if (secondType == Type.PinCode) {
                viewForgotPassword.visibility = View.INVISIBLE
                tvForgotPassword.visibility = View.INVISIBLE
                tvResend.visibility = View.VISIBLE
                viewResend.visibility = View.VISIBLE
                imgBack.visibility = View.INVISIBLE
                viewImgBack.visibility = View.INVISIBLE
                tvBack.visibility = View.VISIBLE
                viewBack.visibility = View.VISIBLE
            }
        }
    }

    private fun joinCode(code: List<String>): String {
        return code.joinToString("")
    }

    /**
     * Once layout has run, each view whose y exceeds its own non-zero top margin gets fixed
     * margins with a top of 0; for example, a 24px margin with y at 80px drops the top margin and
     * keeps 20dp at the side.
     */
    private fun adjustTopMargins() {
        // Ensure margins are updated after layout
        binding.bottomSheetPasscode.imgBack.post {
            val viewY = binding.bottomSheetPasscode.imgBack.y
            val topMargin = (binding.bottomSheetPasscode.imgBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            if (viewY > topMargin && topMargin != 0) {
                (binding.bottomSheetPasscode.imgBack.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    DimensionUtils.dpToPx(20),DimensionUtils.dpToPx(0),DimensionUtils.dpToPx(0),DimensionUtils.dpToPx(0))
                binding.bottomSheetPasscode.imgBack.requestLayout()
            }
        }
        binding.bottomSheetPasscode.tvBack.post {
            val viewY = binding.bottomSheetPasscode.tvBack.y
            val topMargin = (binding.bottomSheetPasscode.tvBack.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
            if (viewY > topMargin && topMargin != 0) {
                (binding.bottomSheetPasscode.tvBack.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                    DimensionUtils.dpToPx(0),DimensionUtils.dpToPx(0),DimensionUtils.dpToPx(20),DimensionUtils.dpToPx(0))
                binding.bottomSheetPasscode.tvBack.requestLayout()
            }
        }
    }
    /**
     * Clears any old verify state, then subscribes before the view exists, so results from
     * requests started later are caught.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profileViewModel.resetVerifyCode()
        observeViewModels()
    }

    /**
     * Each subscription gets its own random id. After a result is handled its reset call clears
     * it, so the same request type can report again.
     */
    private fun observeViewModels() {
        // A failed hash check goes to ErrorHandler with two callbacks, one that clears after a
        // delay and one that dismisses; success closes the dialog.
        profileViewModel.asyncSubscribe(
            ProfileState::passcodeHash,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                ErrorHandler.handleFragmentErrorWithView(this@PasscodeDialogFragment, it,
                    { clearPasscodeAfterDelay() },
                    { dismiss() }
                )
                profileViewModel.resetVerifyCode()
            },
            onSuccess = { _ ->
                onHashVerified()
            }
        )
        authViewModel.asyncSubscribe(
            AuthenticationState::multipleLogin,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                clearPasscodeAfterDelay()
                authViewModel.resetMultipleLogin()
            },
            onSuccess = { _ ->
                onHashVerified()
                authViewModel.resetMultipleLogin()
            }
        )
        // A successful account activation hands the returned profile to the profile listener
        // before the dialog closes.
        authViewModel.asyncSubscribe(
            AuthenticationState::verifyActiveAccount,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                clearPasscodeAfterDelay()
                authViewModel.resetVerifyActiveAccount()
            },
            onSuccess = { profile ->
                onProfileLoaded(profile)
                authViewModel.resetVerifyActiveAccount()
            }
        )
        // The loading flags all drive the same showLoading, so whichever flag changed last decides
        // what is shown.
        profileViewModel.selectSubscribe(ProfileState::passcodeHashLoading) {
            showLoading(it)
        }
        // Only an HttpException parses the error body and advances the flow; other failures just
        // reset. When parsing works and data is present, the countdown restarts from the absolute
        // expiry seconds.
        profileViewModel.asyncSubscribe(
            ProfileState::passcodeEmail,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                if (it is HttpException) {
                    // The body string is read once here and then parsed and logged from this
                    // value.
                    val errorResponse = it.response()?.errorBody()!!.string()
                    val customerResponse = try {
                        Gson().fromJson(errorResponse, CustomerResponse::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    if (customerResponse != null) {
                        customerResponse.data?.let { resp ->
                            startResendTimer(abs(resp.attempt.expirySeconds))
                        }
                    } else {
                        Log.i("check","gson ${errorResponse}")
                    }
                    onCodeComplete()
                }
                profileViewModel.resetPasscodeEmail()
            },
            onSuccess = { attempt ->
                onCodeComplete()
                startResendTimer(abs(attempt.expirySeconds))
                profileViewModel.resetPasscodeEmail()
            }
        )
        // Same handling as the profile version, except that the error body is parsed as
        // MultipleLoginResponse.
        authViewModel.asyncSubscribe(
            AuthenticationState::passcodeEmail,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                if (it is HttpException) {
                    val errorResponse = it.response()?.errorBody()!!.string()
                    val customerResponse = try {
                        Gson().fromJson(errorResponse, MultipleLoginResponse::class.java)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                    if (customerResponse != null) {
                        customerResponse.data?.let { resp ->
                            startResendTimer(abs(resp.attempt!!.expirySeconds))
                        }
                    } else {
                        Log.i("check","gson ${errorResponse}")
                    }
                    onCodeComplete()
                }
                authViewModel.resetPasscodeEmail()
            },
            onSuccess = { attempt ->
                onCodeComplete()
                startResendTimer(abs(attempt.expirySeconds))
                authViewModel.resetPasscodeEmail()
            }
        )
        profileViewModel.selectSubscribe(ProfileState::passcodeEmailLoading) {
            showLoading(it)
        }
        // The overlay shows while either authentication flag is true.
        authViewModel.selectSubscribe(AuthenticationState::multipleLoading, AuthenticationState::passcodeEmailLoading) { state1, state2 ->
            showLoading(state1 || state2)
        }
        // A successful profile reset goes to onProfileVerified, whose behaviour depends on From.
        profileViewModel.asyncSubscribe(
            ProfileState::resetPasscode,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                clearPasscodeAfterDelay()
                profileViewModel.resetResetPasscode()
            },
            onSuccess = { _ ->
                onProfileVerified()
                profileViewModel.resetResetPasscode()
            }
        )
        profileViewModel.selectSubscribe(ProfileState::resetPasscodeLoading) {
            showLoading(it)
        }
        // A failed authentication reset shakes and clears the input; success only clears the
        // stored result.
        authViewModel.asyncSubscribe(
            AuthenticationState::resetPasscode,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = {
                clearPasscodeAfterDelay()
                authViewModel.resetResetPasscode()
            },
            onSuccess = { _ ->
                authViewModel.resetResetPasscode()
            }
        )
        authViewModel.selectSubscribe(AuthenticationState::resetPasscodeLoading) {
            showLoading(it)
        }
    }

    /**
     * Passes the absolute value on, so a negative expiry still counts down.
     */
    private fun startResendTimer(time: Int) {
        startCountdown(abs(time),
            callBack = { text, color ->
                showError(text, color)
            },
            status = { enabled ->
                setActionEnabled(enabled)
            })
    }

    /**
     * userId and token come from the arguments, and the four code fields hold the input across
     * pages.
     */
    private var userId = ""
    private var token = ""
    private var passcode = ""
    private var newPasscode = ""
    private var verifyCode = ""
    private var confirmPasscode = ""

    /**
     * The passcode listener gets the edit text and a flag: true from onResume and the keyboard
     * tap, false when closing or finishing.
     */
    private var passcodeListener: ((ControlBackpressEditText,Boolean) -> Unit)? = null
    private var profileListener: ((Profile) -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setOnPasscodeListener(listener: (ControlBackpressEditText, Boolean) -> Unit) {
        passcodeListener = listener
    }

    fun setOnProfileListener(listener: (Profile) -> Unit) {
        profileListener = listener
    }

    /**
     * MePage reports and closes; Login clears the input and returns to page 0; ReactiveAccount
     * does nothing here.
     */
    private fun onProfileVerified() {
        if (from == From.MePage) {
            passcodeListener?.invoke(binding.bottomSheetPasscode.editPasscode,false)
            dismiss()
        } else if (from == From.Login) {
            binding.bottomSheetPasscode.editPasscode.text?.clear()
            binding.bottomSheetPasscode.vpContent.setCurrentItem(0,false)
        }
    }

    private fun onHashVerified() {
        passcodeListener?.invoke(binding.bottomSheetPasscode.editPasscode,false)
        dismiss()
    }

    /**
     * Both are assigned in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: Type
    lateinit var from: From

    private fun onProfileLoaded(profile: Profile) {
        profileListener?.invoke(profile)
        passcodeListener?.invoke(binding.bottomSheetPasscode.editPasscode,false)
        dismiss()
    }

    /**
     * Clearing first keeps only one countdown running. The ticks 0, 1, 2 and so on arrive one
     * second apart, and takeUntil stops after the tick where elapsed reaches time - 1. For time 3
     * the label reads 2s, 1s and then 0s, and resend is enabled again.
     */
    private fun startCountdown(
        time: Int,
        callBack: (String,Int) -> Unit,
        status: (Boolean) -> Unit
    ) {
        disposables2.clear()
        disposables2.add(Observable.interval(1, TimeUnit.SECONDS)
            .ioToMainThread()
            .doOnSubscribe { status(false) }
            // shows the seconds left until the code can be sent again
            .doOnNext { elapsed ->
                callBack("${time - elapsed - 1}s", R.color.grey)
            }
            .takeUntil(Predicate<Long> { elapsed -> elapsed >= time - 1 })
            .doOnComplete {
                status(true)
            }
            .subscribe())
    }

    /**
     * Shakes the current page and clears the input a second later; this goes into disposables
     * rather than disposables2, so dismissing does not cancel it.
     */
    private fun clearPasscodeAfterDelay() {
        val view = pagerAdapter!!.getItem(binding.bottomSheetPasscode.vpContent.currentItem)
        view.shakeView()
        disposables.add(Observable.timer(1, TimeUnit.SECONDS)
            .ioToMainThread()
            .subscribe {
                binding.bottomSheetPasscode.editPasscode.text?.clear()
            })
    }


    /**
     * Holds only the countdown; it is cleared on each new countdown and when the dialog is
     * dismissed.
     */
    private val disposables2 = CompositeDisposable()

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_white
    }

    /**
     * Inflates without attaching, because the dialog adds the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasscodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the countdown and resets the input and the page before the base class handles the
     * dismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        disposables2.clear()
        binding.bottomSheetPasscode.editPasscode.text?.clear()
        binding.bottomSheetPasscode.vpContent.setCurrentItem(0)
        super.onDismiss(dialog)
    }

    /**
     * Asks for the keyboard each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        passcodeListener?.invoke(binding.bottomSheetPasscode.editPasscode,true)
    }

    /**
     * The Type and From objects are Parcelable so they can be passed in the arguments under
     * EXTRA_TYPE_DATA and EXTRA_FROM_DATA.
     */
    companion object {
        sealed class Type : Parcelable {
            @Parcelize object Passcode : Type()
            @Parcelize object RestCode : Type()
            @Parcelize object VerifyCode : Type()
            @Parcelize object PinCode : Type()
        }

        sealed class From : Parcelable {
            @Parcelize object Login : From()
            @Parcelize object MePage : From()
            @Parcelize object ReactiveAccount : From()
        }

        /**
         * Lets code outside this class start a countdown on a given instance, reaching its private
         * method.
         */
        fun startResendTimerOf(fragment: PasscodeDialogFragment, time: Int) = fragment.startResendTimer(time)

        fun clearPasscodeAfterDelayOf(fragment: PasscodeDialogFragment) = fragment.clearPasscodeAfterDelay()

    }

}
