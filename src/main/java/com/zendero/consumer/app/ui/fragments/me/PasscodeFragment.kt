/*
 * Shows a six-dot passcode entry screen whose title and subtitle depend on a Type and a From
 * passed in the arguments. newInstance puts both into a bundle. onViewCreated reads them back and
 * then calls configureViews, which sets the texts and collects the six dots. A host then calls
 * updateDots with the entered length and shakeView to shake the content. Both touch the binding,
 * so they are only usable after the view has been created. invalidate is empty, so no MvRx state
 * is drawn.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.binding.PasscodeContentBinding
import com.airbnb.mvrx.BaseMvRxFragment
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.PasscodeDialogFragment.Companion.From
import com.zendero.consumer.app.ui.fragments.dialog.PasscodeDialogFragment.Companion.Type
import com.google.android.material.floatingactionbutton.FloatingActionButton

class PasscodeFragment : BaseMvRxFragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var from: From
    /**
     * Stays empty until configureViews runs, so an earlier updateDots call changes nothing.
     */
    private var listFab = listOf<FloatingActionButton>()

    lateinit var type: Type
    private lateinit var binding: PasscodeContentBinding

    private fun configureViews() {
        listFab = listOf(
            binding.fab1,
            binding.fab2,
            binding.fab3,
            binding.fab4,
            binding.fab5,
            binding.fab6
        )
        // For Passcode, a From other than the three checked keeps the layout's title. Its subtitle
        // is cleared for every From.
        if (type == Type.Passcode) {
            if (from == From.MePage) {
                binding.tvTitle.text = "Please enter your passcode\nto update your information"
            } else if (from == From.Login) {
                binding.tvTitle.text = "Please enter your passcode\nto log in"
            } else if (from == From.ReactiveAccount) {
                binding.tvTitle.text = "Please enter your passcode\nto activate your account"
            }
            binding.tvSubTitle.text = ""
        } else if (type == Type.RestCode) {
            binding.tvTitle.text = "Reset passcode"
            binding.tvSubTitle.text = "Please enter your new passcode"
        } else if (type == Type.VerifyCode) {
            binding.tvTitle.text = "Verify passcode"
            binding.tvSubTitle.text = "Please re-enter your new passcode"
        } else if (type == Type.PinCode) {
            binding.tvTitle.text = "Please enter the OTP we have sent\nto your registered email address"
            binding.tvSubTitle.text = ""
        }
    }

    /**
     * Plays a 300 ms shake animation on the passcode container.
     */
    fun shakeView() {
        (YoYo.with(Techniques.Shake)
            .duration(300)
            .playOn(binding.clPasscode))
    }

    // Highlights one dot per entered digit.
    fun updateDots(length: Int) {
        // For length 3, indices 0 to 2 pass length - 1 >= index and turn yellow, while 3 to 5 stay
        // grey. Length 0 leaves all six grey, and any length of 6 or more fills every dot.
        listFab.forEachIndexed { index, floatingActionButton ->
            floatingActionButton.setBackgroundTintList(
                ContextCompat.getColorStateList(
                    requireContext(),
                    if (length - 1 >= index) R.color.passcode_yellow else R.color.passcode_gary
                )
            )
        }
    }

    override fun invalidate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PasscodeContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object Factory {
        /**
         * The keys must match those read in onViewCreated, which expects both values as
         * Parcelables.
         */
        fun newInstance(type: Type, from: From): PasscodeFragment {
            val fragment = PasscodeFragment()
            val args = bundleOf(
                "EXTRA_DATA" to type,
                "EXTRA_FROM_DATA" to from
            )
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! calls throw if the fragment was built without arguments or without these keys.
        // Both fields must be set before configureViews reads them.
        type = arguments!!.getParcelable("EXTRA_DATA")!!
        from = arguments!!.getParcelable("EXTRA_FROM_DATA")!!
        configureViews()
    }

}
