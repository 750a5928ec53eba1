/*
 * Runs a phone recovery and verification flow inside one dialog by swapping child fragments in a
 * single container. The entry step leads either to UpdatePhoneFragment, given a recovery code, or
 * to OtpVerifyFragment, given OTP details. Both of these steps end in UpdateResultFragment with a
 * Profile. Back or retry calls completionListener and dismisses the dialog. Finishing the result
 * step passes the Profile to profileListener and then dismisses. A listener that is unset is null
 * and is skipped.
 */
package app.ui.updatephone

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.FragmentMultipleFramesBinding
import app.ui.updateresult.UpdateResultFragment
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment

class AccountVerificationDialog : BaseApiDialogFragment() {
    /**
     * Created on first access and then kept, so each call to showPhoneEntryFragment rebinds
     * listeners on the same instance.
     */
    private val phoneEntryFragment: RecoverAccountFragment by lazy { RecoverAccountFragment() }

    /**
     * Set only in showRecoveryFragment; reading it before that step runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recoveryUpdatePhoneNumberFragment: UpdatePhoneFragment

    private lateinit var activeAccountFragment: OtpVerifyFragment

    private lateinit var updateResultFragment: UpdateResultFragment

    private var completionListener: (() -> Unit)? = null

    private var focusListener: ((View, Boolean) -> Unit)? = null
    private var profileListener: ((Profile) -> Unit)? = null

    private lateinit var vb: FragmentMultipleFramesBinding

    override fun getNavigationBarColor() = R.color.navigation_bar_color_dark

    private fun showPhoneEntryFragment() {
        phoneEntryFragment.setRetryListener {
            completionListener?.invoke()
            dismiss()
        }
        phoneEntryFragment.setRecoveredListener {
            showRecoveryFragment(it)
        }
        // Passes all five OTP details unchanged to build the verification step.
        phoneEntryFragment.setOtpRequestListener { countryCode, phone, error, expirySeconds, verifyUuid ->
            showActiveAccountFragment(countryCode, phone, error, expirySeconds, verifyUuid)
        }

        // No back stack entry is added, so each later replace discards this step instead of
        // letting back return to it.
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, phoneEntryFragment)
            .commit()
    }

    private fun showActiveAccountFragment(
            countryCode: String,
            phoneNumber: String,
            error: String?,
            expirySeconds: Int,
            verifyUuid: String?
    ) {
        // A new fragment is built on each call and overwrites any earlier one held in this field.
        activeAccountFragment = OtpVerifyFragment.newInstance(countryCode, phoneNumber, error, expirySeconds, verifyUuid)
        activeAccountFragment.setOnBackListener {
            completionListener?.invoke()
            dismiss()
        }
        // The status callback supplies the Profile that the result step later reports.
        activeAccountFragment.setOnStatusListener {
            showUpdateResultFragment(it)
        }
        activeAccountFragment.setOnOtpChangeListener { view, hasFocus ->
            focusListener?.invoke(view, hasFocus)
        }
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim, R.anim.close_enter_anim, R.anim.close_exit_anim)
                .replace(R.id.fragmentContainer, activeAccountFragment)
                .commit()
    }

    private fun showRecoveryFragment(recoveryCode: String) {
        // The recovery code from the entry step goes into the new UpdatePhoneFragment.
        recoveryUpdatePhoneNumberFragment = UpdatePhoneFragment.newInstance(recoveryCode)
        recoveryUpdatePhoneNumberFragment.setBackListener {
            completionListener?.invoke()
            dismiss()
        }
        recoveryUpdatePhoneNumberFragment.setProfileListener {
            showUpdateResultFragment(it)
        }
        recoveryUpdatePhoneNumberFragment.setOtpListener { view, hasFocus ->
            focusListener?.invoke(view, hasFocus)
        }
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim, R.anim.close_enter_anim, R.anim.close_exit_anim)
                .replace(R.id.fragmentContainer, recoveryUpdatePhoneNumberFragment)
                .commit()
    }

    /**
     * The completion lambda captures profile, so profileListener receives it only after the user
     * finishes this step.
     */
    private fun showUpdateResultFragment(profile: Profile) {
        updateResultFragment = UpdateResultFragment.newInstance()
        updateResultFragment.setOnCompleteListener {
            profileListener?.invoke(profile)
            dismiss()
        }
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_anim, R.anim.exit_anim, R.anim.close_enter_anim, R.anim.close_exit_anim)
                .replace(R.id.fragmentContainer, updateResultFragment)
                .commit()
    }

    /**
     * Replaces any earlier listener; it is called on back or retry from any step, before
     * dismissing.
     */
    fun setCompletionListener(listener: () -> Unit) {
        completionListener = listener
    }

    fun setFocusListener(listener: (View, Boolean) -> Unit) {
        focusListener = listener
    }

    fun setProfileListener(listener: (Profile) -> Unit) {
        profileListener = listener
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentMultipleFramesBinding.inflate(inflater, container, false).also {
        // Keeps the binding so that onViewCreated can reach rbView and the root.
        vb = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.rbView.isVisible = false
        vb.root.setBackgroundColor(Color.parseColor("#333333"))
        // Starts the flow at the phone entry step each time the view is created.
        showPhoneEntryFragment()
        // Consume the back key so it does not close the dialog.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
