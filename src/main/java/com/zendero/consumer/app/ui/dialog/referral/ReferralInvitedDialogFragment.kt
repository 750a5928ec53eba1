/*
 * Runs a two-step referral invite dialog: the user enters a friend's name and confirms it, then
 * enters or picks a mobile number and sends the invite. onViewCreated reads the referral detail
 * and the already-invited names and phones from the arguments, then bindListeners wires every
 * control. The Next button flips inputState between Editing and Verified, which locks the name and
 * reveals the phone step, or unlocks it again. Sending joins the picker's country code to the
 * typed digits, rejects duplicates and passes the result to the host's submit listener. The host
 * then drives the outcome through setLoading, showError and resetAndDismiss.
 */
package com.zendero.consumer.app.ui.dialog.referral

import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.FragmentReferralInvitedPhoneBinding
import app.util.PhoneInputValidator
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.ReferralDetail
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.parcelize.Parcelize
import rx.view.text.TextChangeObservable
import java.util.Locale

class ReferralInvitedDialogFragment : BaseApiDialogFragment() {
    /**
     * Passed in the arguments under EXTRA_TYPE_DATA and cast back in onViewCreated; invited is its
     * only case.
     */
    sealed class Type : Parcelable {
        @Parcelize
        object invited : Type()
    }

    companion object 
    /**
     * Receives the name exactly as typed, untrimmed, and the full number with country code and no
     * spaces; a send tap does nothing while this is unset.
     */
    private var onSubmitListener: ((name: String, mobile: String, order: Int) -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    /**
     * Called with false when the name is accepted and with true when the user taps Change to edit
     * the name again.
     */
    private var focusListener: ((view: AppCompatEditText, isUnfocus: Boolean) -> Unit)? = null
    private lateinit var referralDetail: ReferralDetail
    private lateinit var inviteType: Type
    /**
     * nameError and phoneError are written only by setNameError and setPhoneError, so each matches
     * whether its title currently shows an error.
     */
    private var nameError: Boolean = false
    private var phoneError: Boolean = false
    private lateinit var binding: FragmentReferralInvitedPhoneBinding
    private val contactPickRequestCode = 1009
    /**
     * Editing means the name is editable and the button reads Next; Verified means the name is
     * locked and dimmed, the phone step is shown and the button reads Change.
     */
    private var inputState: InputState = InputState.Editing


    /**
     * The typed name is lowercased before lookup, so an entry here matches only if it is stored in
     * lowercase.
     */
    private var existingNames: List<String> = emptyList()
    /**
     * Compared by exact string with the joined send value, e.g. "+447700900123"; an entry stored
     * with spaces or without the plus never matches.
     */
    private var existingPhones: List<String> = emptyList()


    private sealed class InputState {
        object Editing : InputState()
        object Verified : InputState()
    }

    /**
     * Returns to the name step but keeps the typed name; only the phone field is cleared.
     */
    private fun resetForm() {
        setHintVisible(false)
        setInputEnabled(true)
        setFieldsMasked(false)
        binding.tvStep1Next.text = "Next"
        binding.phoneNumber.setText("")
    }


    private fun isAlreadyInvited(phone: String, invitedPhones: List<String>): Boolean {
        return invitedPhones.contains(phone)
    }

    /**
     * Leaves error labels alone; resetAll pairs this with clearing both errors.
     */
    private fun clearInputs() {
        binding.editStep1.setText("")
        binding.phoneNumber.setText("")
        setHintVisible(false)
    }

    private fun resetAll() {
        clearInputs()
        setNameError(false)
        setPhoneError(false)
    }

    private fun updateNextButton(enabled: Boolean) {
        val color = if (enabled) R.color.color_blue else R.color.disable_next_text
        binding.tvStep1Next.setTextColor(ContextCompat.getColor(requireContext(), color))
        // Returning true consumes each touch dispatched to tvStep1Next, so while disabled it gets
        // no press or click; the grey colour signals this.
        binding.tvStep1Next.setOnTouchListener { _, _ -> !enabled }
    }

    private fun setFieldsMasked(isMasked: Boolean) {
        // The dimmed 0.3 alpha marks the name step as locked while the phone step is active.
        val alpha = if (isMasked) 0.3f else 1f
        binding.tvStep1Label.alpha = alpha
        binding.tvStep1Title.alpha = alpha
        binding.editStep1.alpha = alpha
        binding.viewStep1UnderLine.alpha = if (isMasked) 0.3f else 1f
    }

    private fun setNameError(isError: Boolean) {
        binding.tvStep1Title.text = if (isError)
            "Entered name is already on your invite list.\nPlease try a different one."
        else
            getString(R.string.enter_your_friend_s_name)
        val colorId = if (isError) R.color.color_red else R.color.terms_text_color
        binding.tvStep1Title.setTextColor(ContextCompat.getColor(binding.tvStep1Label.context, colorId))
        nameError = isError
    }

    private fun setHintVisible(visible: Boolean) {
        binding.gpStep2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * When isError is false the errorMessage argument is ignored and the default prompt comes
     * back.
     */
    private fun setPhoneError(isError: Boolean, errorMessage: String? = null) {
        binding.tvStep2Title.text =
            if (isError) errorMessage else getString(R.string.enter_your_friend_s_mobile_number)
        val colorId = if (isError) R.color.color_red else R.color.terms_text_color
        binding.tvStep2Title.setTextColor(ContextCompat.getColor(binding.tvStep2Title.context, colorId))
        phoneError = isError
    }

    private fun setInputEnabled(isEnabled: Boolean) {
        binding.editStep1.isEnabled = isEnabled
        // Replaces the touch listener set by updateNextButton, so whichever of the two runs last
        // decides whether the button takes touches.
        binding.tvStep1Next.setOnTouchListener { _, _ -> !isEnabled}
    }


    private fun bindListeners() {
        binding.countryCodePicker.setTypeFace(Typeface.create("sans-serif-medium",Typeface.NORMAL))
        // Forwards the touch so imgBack shows its pressed state; returning false lets the click
        // listener below still run.
        binding.viewImgBack.setOnTouchListener { _, event ->
            binding.imgBack.onTouchEvent(event)
            false
        }
        binding.viewImgBack.setOnClickListener {
            // Fields and errors are cleared before dismissing so the dialog opens empty if shown
            // again.
            resetAll()
            dismiss()
        }
        binding.editStep1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, from: Int, count: Int, after: Int) {}
            override fun onTextChanged(txt: CharSequence, from: Int, before: Int, after: Int) {
                // Any edit clears a duplicate-name error; Next turns on only once the name has a
                // non-blank character, so "  " keeps it off.
                setNameError(false)
                val hasText = txt.trim().isNotEmpty() && !nameError
                updateNextButton(hasText)
            }
            override fun afterTextChanged(s: Editable) {}
        })

        binding.viewStep1Next.setOnTouchListener { _, event ->
            binding.tvStep1Next.onTouchEvent(event)
            false
        }
        // Step 1: Name validation and change logic
        binding.viewStep1Next.setOnClickListener {
            setNameError(false)

            when (inputState) {
                InputState.Editing -> {
                    // A blank name leaves the state at Editing and does nothing.
                    if (binding.editStep1.text?.trim().isNullOrEmpty()) return@setOnClickListener

                    focusListener?.invoke(binding.editStep1, false)

                    // Lowercased with the default locale before checking against existingNames.
                    if (binding.editStep1.text.toString().lowercase(Locale.getDefault()) in existingNames) {
                        setNameError(true)
                        updateNextButton(false)
                    } else {
                        setPhoneError(false)
                        showSelectedContact()
                        inputState = InputState.Verified
                    }
                }

                InputState.Verified -> {
                   // Change path: clears the phone field, unlocks the name and goes back to
                   // Editing.
                   resetForm()
                    inputState = InputState.Editing
                    setNameError(false)
                    focusListener?.invoke(binding.editStep1, true)
                }
            }
        }

        // Step 2: Phone input validation
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumber)
        binding.countryCodePicker.setNumberAutoFormattingEnabled(true)
        disposables.add(
            TextChangeObservable.afterTextChangeEvents(binding.phoneNumber).subscribe {


                // The first edit after a phone error restores the normal prompt.
                if (phoneError) setPhoneError(false)

                val isValid = PhoneInputValidator.isPhoneNumberNonEmpty(
                    PhoneNumberUtil.createInstance(requireContext()),
                    binding.countryCodePicker.selectedCountryCodeWithPlus,
                    it.editable.toString()
                )
                // Runs after every edit of the phone field, so send also turns back on here after
                // a duplicate or showError disabled it.
                binding.tvSendInvite.isEnabled = isValid
            }
        )



        binding.tvSendInvite.setOnClickListener {
            // Example: picker "+44" and field "7700 900123" give "+447700900123".
            val order = binding.countryCodePicker.selectedCountryCodeWithPlus + binding.phoneNumber.text.toString()
                .replace(" ", "")

            if (isAlreadyInvited(order, existingPhones)) {
                // Send stays off until the phone text changes again.
                binding.tvSendInvite.isEnabled = false
                setPhoneError(true, "Entered mobile number is already\non your invite list. Please try a different one.")
            } else {
                // The third value is the referral order from the arguments, not anything the user
                // typed.
                onSubmitListener?.invoke(binding.editStep1.text.toString(), order, referralDetail.order)
            }
        }



        binding.viewContact.setOnTouchListener { _, event ->
            binding.imgContact.onTouchEvent(event)
            false
        }

        binding.viewContact.setOnClickListener {
            openContactPicker()
        }
    }

    private fun showSelectedContact() {
        setHintVisible(true)
        // setInputEnabled must run before updateNextButton here: the last touch listener wins, so
        // the Change button stays tappable.
        setInputEnabled(false)
        setFieldsMasked(true)
        updateNextButton(true)
        binding.tvStep1Next.text = "Change"

    }

    /**
     * Example: with "+44" selected, "07700 900123" parses to 44, while "+1 555 0100" keeps its own
     * code 1.
     */
    private fun getCountryCodeForPhone(phoneNumber: String): Int {
        return try {
            // A contact number without an international prefix is read as local to the country
            // currently selected in the picker. On failure the code falls back to the same one set
            // as the default in onViewCreated.
            val region = phoneUtil.getRegionCodeForCountryCode(
                binding.countryCodePicker.selectedCountryCodeWithPlus.replace("+", "").toInt()
            )
            val numberProto = phoneUtil.parse(phoneNumber, region)
            numberProto.countryCode
        } catch (e: NumberParseException) {
            65
        }
    }
    /**
     * Lazy so requireContext is reached only on first use, after the fragment is attached.
     */
    private val phoneUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(requireContext())
    }

    /**
     * Formats internationally and strips "+code"; e.g. "44" and "07700 900123" give " 7700
     * 900123", with the leading space kept. Any exception returns the input unchanged.
     */
    private fun toNationalNumber(countryCode: String, fullNumber: String): String {
        return try {
            val region = phoneUtil.getRegionCodeForCountryCode(countryCode.replace("+", "").toInt())
            val parsed = phoneUtil.parse(fullNumber, region)
            val formatted = phoneUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            formatted.replace("+$countryCode", "")
        } catch (_: Exception) {
            fullNumber // fallback
        }
    }


    private fun openContactPicker() {
        // Restricting the type to phone entries makes the returned Uri point at a phone data row
        // with a number column; the result comes back in onActivityResult.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        @Suppress("DEPRECATION")
        startActivityForResult(intent, contactPickRequestCode)
    }

    fun setSubmitListener(listener: (name: String, mobile: String, order: Int) -> Unit) {
        this.onSubmitListener = listener
    }

    fun setCancelListener(listener: () -> Unit) {
        this.cancelListener = listener
    }

    fun setFocusListener(listener: (view: AppCompatEditText, isUnfocus: Boolean) -> Unit) {
        this.focusListener = listener
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and a cancelled pick with no data are ignored.
        if (requestCode == contactPickRequestCode) {
            if (data == null) return
            val contactUri: Uri? = data.data
            if (contactUri != null) {
                val cursor: Cursor? = requireContext().contentResolver.query(contactUri, null, null, null, null)
                if (cursor != null) {
                    cursor.moveToFirst()
                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val hasNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                    // HAS_PHONE_NUMBER holds a count as text, so a contact without a number leaves
                    // the phone field as it was.
                    if (Integer.parseInt(hasNumber) > 0) {
                        val phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        val code = getCountryCodeForPhone(phone)
                        // The picker is switched first, then the field gets the national part, so
                        // the pair matches what send later joins.
                        binding.countryCodePicker.setCountryForPhoneCode(code)
                        binding.phoneNumber.setText(toNationalNumber(code.toString(), phone))
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReferralInvitedPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values must be in the arguments; a missing one makes the cast throw.
        referralDetail = arguments?.get("DETAIL_DATA") as ReferralDetail
        inviteType = arguments?.get("EXTRA_TYPE_DATA") as Type
        // Missing lists fall back to empty, so no duplicate names or phones are flagged.
        existingNames = arguments?.getStringArrayList("EXTRA_NAMES_DATA") ?: emptyList()
        existingPhones = arguments?.getStringArrayList("EXTRA_PHONE_DATA") ?: emptyList()

        // Must follow the binding inflate in onCreateView, since every listener goes through
        // binding.
        bindListeners()

        // Hide keyboard on outside touch
        view.setOnTouchListener { root, event ->
            if (root is ViewGroup) {
                hideKeyboardOnOutsideTouch(root, event)
            }
            // Returning false lets the touch continue to other handling after the keyboard is
            // hidden.
            false
        }


        binding.tvNumber.text = "#${referralDetail.order}"
        // The same default code is the fallback in getCountryCodeForPhone.
        binding.countryCodePicker.setCountryForPhoneCode(65)
    }

    /**
     * The host shows the overlay while a submit is in flight and hides it afterwards.
     */
    fun setLoading(loading: Boolean) {
        binding.lpbLoading.isInvisible = !loading
        binding.viewLoading.isVisible = loading
    }

    /**
     * Lets the host report a failed submit under the phone field; send stays off until the number
     * is edited.
     */
    fun showError(errorMessage: String) {
        binding.tvSendInvite.isEnabled = false
        setPhoneError(true, errorMessage)
    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_white
    }

    fun dismissDialog() {
       // Hands off to the base class's showSomethingWentWrongDialog; no dismiss call is made here.
       showSomethingWentWrongDialog()
    }

    /**
     * Clears fields and errors before closing, for the host to call after a successful submit.
     */
    fun resetAndDismiss() {
        resetAll()
        dismiss()
    }
}
