/*
 * The dialog's view is only an empty container; all fields and requests belong to the child
 * EmailVerifyFragment placed into it.
 */
package app.emailchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment

/**
 * Full-screen dialog for changing the signed-in customer's email. It hosts EmailVerifyFragment and
 * hands it its own arguments (EXTRA_ID_DATA and EXTRA_PASSCODE_DATA, the user id and passcode
 * hash); closing or verifying dismisses the dialog.
 */
class UpdateEmailDialogFragment : BaseApiDialogFragment() {

    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    /**
     * The container needs an id because a fragment transaction places a child by container id;
     * generateViewId gives one that does not clash with layout ids.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val content = EmailVerifyFragment.createInstance(
            args.getString("EXTRA_ID_DATA", ""), args.getString("EXTRA_PASSCODE_DATA", "")
        )
        content.setOnCloseListener { dismiss() }
        content.setOnVerifiedListener { dismiss() }
        // Uses the child fragment manager, so the content lives and ends with this dialog.
        childFragmentManager.beginTransaction().replace(view.id, content).commit()
    }
}
