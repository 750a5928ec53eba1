/*
 * Reuses the sign-in OTP screen but sends its outcomes to callbacks. The host registers listeners
 * through the setters, and onVerified, onBack and focus changes on the OTP field are forwarded to
 * them; while a listener is unset, its event does nothing. newInstance packs the phone and
 * verification details into the fragment arguments. Listeners are plain fields, so a fragment the
 * framework recreates starts without them.
 */
package app.ui.updatephone

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.ui.fragments.auth.EnterOtpFragment

/**
 * The OTP step of account recovery when the number is already the account's: the same screen as
 * sign-in's, inside the recovery dialog, which it tells about the verified profile and going back.
 */
class OtpVerifyFragment : EnterOtpFragment() {

    private var backListener: (() -> Unit)? = null
    private var statusListener: ((Profile) -> Unit)? = null
    private var otpChangeListener: ((View, Boolean) -> Unit)? = null

    fun setOnBackListener(listener: () -> Unit) {
        backListener = listener
    }

    fun setOnStatusListener(listener: (Profile) -> Unit) {
        statusListener = listener
    }

    fun setOnOtpChangeListener(listener: (View, Boolean) -> Unit) {
        otpChangeListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super, so it replaces any focus listener already on the field, since a view
        // holds only one.
        binding.otp.setOnFocusChangeListener { v, hasFocus -> otpChangeListener?.invoke(v, hasFocus) }
    }

    /**
     * super is not called, so the parent's own handling of a verified profile is skipped.
     */
    override fun onVerified(profile: Profile) {
        statusListener?.invoke(profile)
    }

    /**
     * As with onVerified, the parent's back handling is replaced, not extended.
     */
    override fun onBack() {
        backListener?.invoke()
    }

    companion object {
        fun newInstance(countryCode: String, phoneNumber: String, error: String?, expirySeconds: Int, verifyUuid: String? = null) =
            OtpVerifyFragment().apply {
                // Whitespace is stripped before joining: code "+1" and "555 0100" store phone "+1
                // 5550100" and original_phone "5550100".
                val digits = phoneNumber.replace("\\s+".toRegex(), "")
                arguments = bundleOf(
                    "phone" to "$countryCode $digits",
                    "original_country_code" to countryCode,
                    "original_phone" to digits,
                    "otp_error" to error,
                    "expiry_seconds" to expirySeconds,
                    "verify_uuid" to verifyUuid
                )
            }
    }
}
