/*
 * Lets the user report a problem with an order. The order ids and restaurant name come from the
 * launching activity's intent extras. Subscriptions to FeedbackViewModel are set up in onCreate,
 * and onViewCreated then builds the views and requests the feedback options. Choice selections and
 * comment edits go to OrderReportProblemViewModel, and the send button passes that view model's
 * combined data to FeedbackViewModel. On a send result, an error is handled or a confirmation
 * dialog is shown, and the pending feedback is reset in both cases.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.OrderReportProblemBinding
import app.dialog.OneButtonDialog
import app.util.ErrorHandler
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.FeedbackState
import com.zendero.consumer.app.data.view_model.FeedbackViewModel
import com.zendero.consumer.app.ui.activities.OrderReportProblemActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import textevents.textChanges
import java.util.UUID

class OrderReportProblemFragment : BaseFragment() {

    private val feedbackViewModel: FeedbackViewModel by fragmentViewModel()
    private val orderReportProblemViewModel: OrderReportProblemViewModel by fragmentViewModel()

    private val choiceController: ChoiceController by lazy { ChoiceController() }
    private val maxWordCount = 500

    private lateinit var binding: OrderReportProblemBinding

    private val dialogBuilder: OneButtonDialog by lazy { OneButtonDialog(requireActivity()) }

    /**
     * Each of these getters reads the intent again on every access, and the !! throws if the
     * activity was started without extras.
     */
    private val orderId: Int
        get() = requireActivity().intent.extras!!.getInt(OrderReportProblemActivity.getExtraDisplayOrderId())

    private val orderIdString: String
        get() = requireActivity().intent.extras!!.getString(OrderReportProblemActivity.getExtraOrderId())!!

    private val reportTitle: String
        get() = requireActivity().intent.extras!!.getString(OrderReportProblemActivity.getExtraRestaurantName())!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderReportProblemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Options are requested only after setupViews, so the controller is already attached when
        // the data arrives.
        feedbackViewModel.getOrderFeedBackOptions(orderIdString)
    }

    private fun setupViews() {
        // Forwards the touch to imgBack so it can react to the press; returning false leaves the
        // event unconsumed, so the click listener below still fires.
        binding.viewImgBack.setOnTouchListener { _, motionEvent ->
            binding.imgBack.onTouchEvent(motionEvent!!)
            return@setOnTouchListener false
        }

        binding.viewImgBack.setOnClickListener { requireActivity().onBackPressed() }

        binding.tvTitle.text = reportTitle

        binding.ervOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.ervOptions.setController(choiceController)
        // Passes a list copy of the controller's current selection, so the view model does not
        // hold the controller's live collection.
        choiceController.setOnSelectListener { position, groupPosition, _ ->
            orderReportProblemViewModel.selectChoices(position, groupPosition, choiceController.selected.toList())
        }

        disposables.add(
            binding.editComment.textChanges().subscribe {
                orderReportProblemViewModel.updateComment(it.editable.toString())
            }
        )

        binding.tvSendReport.setOnClickListener {
            // withState reads the current state once; if combineData is null, the click does
            // nothing.
            withState(orderReportProblemViewModel) { state ->
                state.combineData?.let {
                    feedbackViewModel.setFeedbackOrder(it.copy(orderIdString))
                    apiButtonViewModel.startEvent()
                }
            }
        }


        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // Past the limit, the character just typed before the cursor is removed again
                if (p0.length > maxWordCount) {
                    // Deleting triggers onTextChanged again with the shortened text, so the
                    // counter below is recomputed for the kept length.
                    binding.editComment.text!!.delete(binding.editComment.selectionEnd - 1, binding.editComment.selectionStart)
                }

                // Counts characters left, not words. For example, 498 typed gives "2 words", and
                // 499 typed gives "1 word", because only values above 1 get the plural.
                binding.tv500.text = if((maxWordCount - p0.length)>1) "${maxWordCount - p0.count()} words" else "${maxWordCount - p0.count()} word"
            }

        })
    }

    private fun observeViewModels() {
        // Each subscription gets its own random UUID for uniqueOnly.
        feedbackViewModel.asyncSubscribe(
            FeedbackState::orderFeedbackOptions,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { ErrorHandler.handleBaseFragmentError(this, it) }
        ) {
            // The controller receives the display order id together with the loaded options.
            choiceController.setData(orderId, it)
        }

        feedbackViewModel.selectSubscribe(FeedbackState::orderFeedbackOptionsLoading) {
            // The progress bar only turns invisible and keeps its layout space, while the overlay
            // is removed from layout entirely.
            binding.lpbLoading.visibility = if(it) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility = if(it) View.VISIBLE else View.GONE
        }

        feedbackViewModel.asyncSubscribe(
            FeedbackState::orderFeedback,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { ErrorHandler.handleBaseFragmentError(this, it)
                feedbackViewModel.resetFeedbackOrder()
            },
            onSuccess = {
                dialogBuilder.setDialogTitle("Report sent")
                    .setBody("Thank you for your feedback.\nWe will look into it :)")
                    .setMessage(getString(R.string.dialog_okay_button))
                    .setConfirmListener {
                        // Confirming the dialog leaves the screen through the activity's back
                        // handling.
                        requireActivity().onBackPressed()
                    }
                    .show()

                feedbackViewModel.resetFeedbackOrder()
            }
        )

    }

    override fun invalidate() {
        // Sending stays disabled while the API button's event is in progress or while showReport
        // is false.
        withState(orderReportProblemViewModel, apiButtonViewModel) { state, isApiLoading ->
            binding.tvSendReport.isEnabled = state.showReport && !isApiLoading.onEvent
        }
    }


}
