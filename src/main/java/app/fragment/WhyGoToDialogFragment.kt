/*
 * Dialog that inflates its view binding in onCreateView and wires the go-back view in
 * onViewCreated, so vb is set before either listener can fire. Touches on viewGoBack are passed to
 * tvGoBack and reported as unconsumed, so viewGoBack still gets its click, which runs the optional
 * dismissCallback and then dismisses the dialog. Both handlers live in the companion and take the
 * fragment as an argument.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentWhyGoToBinding
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment

class WhyGoToDialogFragment :  BaseDialogFragment() {

    private lateinit var vb: FragmentWhyGoToBinding

    /**
     * Optional hook run just before dismissal; when null, the click only dismisses.
     */
    private var dismissCallback: (() -> Unit)? = null

    companion object {

        // Forwards the touch to the text view without consuming it
        @JvmStatic
        private val onTouch =
            { ffragment: WhyGoToDialogFragment, _: View, event: MotionEvent? ->
                ffragment.vb.tvGoBack.onTouchEvent(event!!)
                false
            }

        @JvmStatic
        private val onCloseClick =
            { ffragment: WhyGoToDialogFragment, _: View ->
                ffragment.apply {
                    dismissCallback?.invoke()
                    dismiss()
                }
            }
    }

    override fun getNavigationBarColor() = R.color.navigation_bar_color_white

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        vb = FragmentWhyGoToBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vb.viewGoBack.setOnTouchListener {
            v, event -> onTouch(this, v, event)
        }
        vb.viewGoBack
            .setOnClickListener { v -> onCloseClick(this, v) }
    }
}
