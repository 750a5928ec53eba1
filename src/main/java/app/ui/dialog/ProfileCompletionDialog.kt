/*
 * Shows a prompt with a title, a subtitle, two action texts and a warning over a blurred parent
 * fragment, and reports taps through optional callbacks. State comes from the arguments in
 * onViewCreated or later from show. Each time, updateViews copies that state to the views and
 * rebinds the listeners. Every method that touches the binding, show included, needs the view to
 * exist first, because the binding is assigned only in onCreateView.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CuriousLevelBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment

class ProfileCompletionDialog : BaseApiDialogFragment() {
    private var completeProfile: Boolean = false
    private var completeProfileListener: (() -> Unit)? = null
    private var dismissListener: (() -> Unit)? = null
    /**
     * Null means unknown, and updateViews treats null like false. onViewCreated always stores a
     * non-null value.
     */
    private var firstPurchase: Boolean? = null
    private lateinit var vb: CuriousLevelBinding

    private var verifyEmail: Boolean = false
    private var verifyEmailListener: (() -> Unit)? = null
    private lateinit var subTitle: String

    private lateinit var title: String

    fun setCompleteProfileText(text: String) {
        vb.completeProfileText.text = text
    }

    fun setButtonVisibility(completeProfileVisibility: Int, verifyEmailVisibility: Int) {
        vb.completeProfileText.visibility = completeProfileVisibility
        vb.verifyEmailText.visibility = verifyEmailVisibility
    }

    fun setSubTitle(subTitle:String){
        this.subTitle = subTitle
        vb.subtitleText.text = subTitle
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setCompleteProfileListener(listener: () -> Unit) {
        completeProfileListener = listener
    }

    fun setVerifyEmailListener(listener: () -> Unit) {
        verifyEmailListener = listener
    }

    /**
     * This overload does not display the dialog: it only stores the values and refreshes the views
     * of an already created dialog.
     */
    fun show(title: String,
             subTitle: String,
             completeProfile:Boolean,
             verifyEmail:Boolean,
             firstPurchase: Boolean? = null){
        this.title = title
        this.subTitle = subTitle
        this.completeProfile = completeProfile
        this.verifyEmail = verifyEmail
        this.firstPurchase = firstPurchase
        updateViews()
    }

    fun updateViews() {
        vb.titleText.text = title
        vb.subtitleText.text = subTitle
        // Only the visibility of the two action texts goes through runOnUiThread. When verifyEmail
        // is true, neither branch runs, so both texts keep their current visibility.
        requireActivity().runOnUiThread{
            if(!completeProfile && !verifyEmail){
                vb.verifyEmailText.visibility = View.INVISIBLE
                vb.completeProfileText.visibility = View.VISIBLE
            }else{
                if(completeProfile && !verifyEmail){
                    vb.verifyEmailText.visibility = View.VISIBLE
                    vb.completeProfileText.visibility = View.INVISIBLE
                }
            }
        }
        vb.warningText.visibility =
            if((completeProfile && (!completeProfile || verifyEmail)) || firstPurchase != true){
                View.INVISIBLE
            }else{
                View.VISIBLE
            }
        // Touches on the background are forwarded to the image without consuming them
        vb.backgroundView.setOnTouchListener { _, event ->
            vb.levelImageBack.onTouchEvent(event)
            // Returning false lets the click listener below still fire dismissListener.
            false
        }
        vb.backgroundView.setOnClickListener { dismissListener?.invoke() }
        vb.completeProfileText.setOnClickListener { completeProfileListener?.invoke() }
        vb.verifyEmailText.setOnClickListener { verifyEmailListener?.invoke() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vb = CuriousLevelBinding.inflate(inflater, container,false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parentFragment?.view?.let {
            vb.blurView.setBlurView(it)
        }
        // Throws if the arguments, TITLE or SUB_TITLE are missing.
        arguments!!.let {
            title = it.getString("TITLE")!!
            subTitle = it.getString("SUB_TITLE")!!
            completeProfile = it.getBoolean("COMPLETE_PROFILE")
            verifyEmail = it.getBoolean("VERIFY_EMAIL")
            // getBoolean yields false for a missing key, so firstPurchase is never null after this
            // block.
            firstPurchase = it.getBoolean("FIRST_PURCHASE")
        }
        vb.container.visibility = View.VISIBLE
        updateViews()
        // Runs for each back key event the dialog receives, without checking the action. It
        // returns false, so the dialog's default back handling still proceeds.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if(keyCode == KeyEvent.KEYCODE_BACK){
                dismissListener?.invoke()
            }
            false

        })

    }

    override fun getNavigationBarColor(): Int {
        return R.color.navigation_bar_color_white
    }

    companion object
}
