/*
 * Inflates the result layout and forwards the continue button to a listener the host sets; with no
 * listener set, the button does nothing.
 */
package app.ui.updateresult

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zendero.consumer.app.R

/**
 * The last step of a phone update: tells the user it worked, and its button completes the flow.
 */
class UpdateResultFragment : Fragment() {

    /**
     * A plain field, so a fragment the framework recreates starts with no listener until the host
     * sets one again.
     */
    private var completeListener: (() -> Unit)? = null

    fun setOnCompleteListener(listener: () -> Unit) {
        completeListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_update_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnUpdateResultContinue).setOnClickListener { completeListener?.invoke() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = UpdateResultFragment()
    }
}
