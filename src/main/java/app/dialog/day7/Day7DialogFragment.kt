/*
 * Shows a dialog counting down the days left, taking the count as a string argument and letting
 * the activity-scoped Day7ViewModel decide when it closes. onCreate subscribes to the dismiss
 * field of Day7State before the view exists. onViewCreated then reads the argument and binds the
 * text, image and listeners. The action text and the back key both call finishDay, and a non-null
 * dismiss value closes the dialog. Its onDismiss then resets the view model for the next showing.
 */
package app.dialog.day7

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.DayBinding
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.dialog.day7.Day7ViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseDialogFragment
import java.util.UUID

class Day7DialogFragment : BaseDialogFragment(), MvRxView {
    override val mvrxViewId = UUID.randomUUID().toString()
    /**
     * Empty because the screen reacts only to the dismiss subscription, not to full state renders.
     */
    override fun invalidate() {}
    private lateinit var binding: DayBinding

    //region Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        DayBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before bindContent, which reads dayLeft; the argument is set only by
        // newInstance, so a fragment built any other way fails here.
        dayLeft = arguments!!.getString(DAY_LEFT)!!
        bindContent()
        dialog?.setOnKeyListener(this::onDialogKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.selectSubscribe(Day7State::dismiss, uniqueOnly(UUID.randomUUID().toString())) {
            if (it != null) dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.reset()
    }
    //endregion

    //region Content binding
    private fun bindContent() {
        binding.dayText.setText(dayLeft)
        binding.willDoText.setOnClickListener(this::onActionClicked)
        try {
            // A non-numeric argument throws from toInt and lands in the empty catch, leaving the
            // image and label unset; a number outside 1..7 keeps the layout's image. For "3", the
            // day3 image and "Days left" are shown.
            when(dayLeft.toInt()) {
                1 -> binding.dayImage.setImageResource(R.drawable.day1)
                2 -> binding.dayImage.setImageResource(R.drawable.day2)
                3 -> binding.dayImage.setImageResource(R.drawable.day3)
                4 -> binding.dayImage.setImageResource(R.drawable.day4)
                5 -> binding.dayImage.setImageResource(R.drawable.day5)
                6 -> binding.dayImage.setImageResource(R.drawable.day6)
                7 -> binding.dayImage.setImageResource(R.drawable.day7)
            }

            if (dayLeft.toInt() == 1) binding.dayLeftText.setText("Day left")
            else binding.dayLeftText.setText("Days left")

        } catch (ignored: Exception) {
        }
    }
    //endregion

    //region View action
    private fun onActionClicked(view: View) {
        viewModel.finishDay()
    }

    private fun onDialogKey(di: DialogInterface, i: Int, event: KeyEvent): Boolean {
        if(i == KeyEvent.KEYCODE_BACK) {
            viewModel.finishDay()
        }
        // Returning false lets the dialog's own back-key handling still run after finishDay.
        return false
    }
    //endregion

    //region Necessary properties
    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_dark

    private val viewModel by activityViewModel(Day7ViewModel::class)
    private lateinit var dayLeft: String
    //endregion

    //region Companion
    companion object Factory {
        private const val DAY_LEFT = "DAY_LEFT"
        fun newInstance(dayLeft: String) =
            Day7DialogFragment().apply {
                arguments = Bundle().also {
                    it.putString(DAY_LEFT, dayLeft)
                }
            }
    }
    //endregion
}
