/*
 * Shows a dialog listing the user's referral reminders and lets the user mark them all as read.
 * setReminders copies the list and passes it to the Epoxy controller. tvGotIt sends the user id
 * with every reminder id to the view model. Subscriptions registered in onCreate reset the request
 * state on both outcomes, report failures through ErrorHandler, dismiss on success and switch the
 * loading views.
 */
package com.zendero.consumer.app.ui.fragments.referral.reminder

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ReferralReminderBinding
import com.airbnb.mvrx.activityViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.model.CompleteReferralReminder
import com.zendero.consumer.app.data.state.ReferralState
import com.zendero.consumer.app.data.view_model.ReferralViewModel
import com.zendero.consumer.app.ui.fragments.dialog.BaseApiDialogFragment
import app.util.ErrorHandler
import app.util.SessionStore

class ReferralReminderDialogFragment : BaseApiDialogFragment() {

  private val viewModel: ReferralViewModel by activityViewModel()

  private lateinit var vb: ReferralReminderBinding
  private var reminders: MutableList<CompleteReferralReminder> = mutableListOf()
  /**
   * setReminders passes this controller the same list object that is held in reminders.
   */
  private val controller = ReferralReminderController()

  private var onDismissCallback: (() -> Unit)? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    vb = ReferralReminderBinding.inflate(inflater, container, false)
    return vb.root
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    setUpViews()
  }

  private fun setUpViews() {
    with(vb) {
      rvReminder.setWillNotDraw(false)
      rvReminder.setController(controller)

      // The ids are read at tap time, so if setReminders was never called an empty id list is
      // sent.
      tvGotIt.setOnClickListener { v: View? ->
        viewModel.readReferralReminderList(
            id = SessionStore.getUserId(),
            reminders.map { it.id })
      }

      // Consume the back key so the dialog is only closed through the button
      dialog?.setOnKeyListener { _:DialogInterface,  keyCode:Int, event:KeyEvent ->
        keyCode == KeyEvent.KEYCODE_BACK
      }
    }
  }

  override fun onActivityCreated(
    savedInstanceState: Bundle?
  ) {
    super.onActivityCreated(savedInstanceState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    observeState()
  }

  private fun observeState() {
    // Both callbacks call resetReferralReminder. Only success closes the dialog, so after a
    // failure it stays open and the user can tap again.
    viewModel.asyncSubscribe(ReferralState::readRewardReminder, onFail = { throwable: Throwable ->
      ErrorHandler.handleDialogError(this, throwable)
      viewModel.resetReferralReminder()
    }, onSuccess = { response: Boolean ->
      viewModel.resetReferralReminder()
      dismissDialog()
    })

    viewModel.selectSubscribe(ReferralState::loading) { isReadReferralReminderLoading:Boolean ->
      vb.lpbLoading.visibility =
        if (isReadReferralReminderLoading) View.VISIBLE else View.INVISIBLE
      vb.viewLoading.visibility =
        if (isReadReferralReminderLoading) View.VISIBLE else View.GONE
    }

  }

  fun setReminders(reminder: MutableList<CompleteReferralReminder>) {
    // Clearing and refilling keeps the same list object that the controller receives.
    reminders.clear()
    reminders.addAll(reminder)

    controller.setData(reminders)
  }

  override fun getNavigationBarColor(): Int {
    return R.color.navigation_bar_color_dark
  }

  fun dismissDialog() {
    // The list is emptied and the optional callback runs before dismiss, while the dialog is still
    // shown.
    reminders.clear()
    onDismissCallback?.invoke()
    dismiss()
  }
}
