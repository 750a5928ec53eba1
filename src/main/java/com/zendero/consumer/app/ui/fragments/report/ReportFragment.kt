/*
 * Runs a problem-report screen where the user picks options from a list and/or types a comment,
 * then sends both through FeedbackViewModel. Three PublishSubjects carry "has selection", "has
 * text" and "send started" flags; combineLatest merges them to enable or disable the send button.
 * Subscriptions are made in onCreate, and the subjects are seeded with false in onViewCreated,
 * after subscribing, because a PublishSubject keeps nothing for later subscribers. View model
 * state fills the options list, toggles the loading views and shows a confirmation dialog when the
 * send succeeds.
 */
package com.zendero.consumer.app.ui.fragments.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentReportProblemBinding
import app.dialog.OneButtonDialog
import app.util.ErrorHandler
import app.util.ioToMainThread
import com.airbnb.mvrx.fragmentViewModel
import com.zendero.consumer.app.R
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.FeedbackState
import com.zendero.consumer.app.data.view_model.FeedbackViewModel
import com.zendero.consumer.app.ui.activities.ReportProblemActivity
import com.zendero.consumer.app.ui.fragments.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.HashSet
import java.util.UUID

class ReportFragment : BaseFragment() {
    private val viewModel: FeedbackViewModel by fragmentViewModel()
    private lateinit var binding: FragmentReportProblemBinding
    private val optionsController by lazy {
        OptionsController()
    }

    /**
     * Compared against the comment's character count, not a count of words.
     */
    private val wordLimit = 500

    /**
     * combineLatest emits nothing until each of these three subjects has emitted at least once.
     */
    private var hasSelectionSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var hasTextSubject: PublishSubject<Boolean> = PublishSubject.create()
    private var startEventSubject: PublishSubject<Boolean> = PublishSubject.create()

    private fun updateHasSelection(selected: HashSet<Int>) {
        hasSelectionSubject.onNext(selected.isNotEmpty())
    }

    private val dialog by lazy {
        OneButtonDialog(requireActivity())
    }

    private val reportActivity
        get() = (requireActivity() as ReportProblemActivity)

    /**
     * Both extras are read on every access, and the double-bang calls throw if the activity was
     * started without them.
     */
    private val subjectExtra
        get() = reportActivity.intent.extras!!.getString(ReportProblemActivity.getRestaurantIdExtra())!!

    private val descriptionExtra
        get() = reportActivity.intent.extras!!.getString(ReportProblemActivity.getRestaurantNameExtra())!!

    private fun setupViews() {
        binding.tvTitle.text = descriptionExtra
        binding.viewImgBack.setOnTouchListener { v, event ->
            onFeedbackTouch(v, event)
        }
        binding.viewImgBack.setOnClickListener(::onBackClick)

        binding.ervOptions.layoutManager = LinearLayoutManager(requireContext())
        binding.ervOptions.setController(optionsController)

        binding.editComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                hasTextSubject.onNext(charSequence.isNotEmpty())

                // Drop the character just typed once the limit is exceeded
                if (charSequence.length > wordLimit) {
                    // With 501 characters and the cursor at 501, this deletes the range 500 to
                    // 501. The edit fires onTextChanged again with length 500, so the counter is
                    // refreshed.
                    binding.editComment.text!!.delete(
                        binding.editComment.selectionEnd - 1,
                        binding.editComment.selectionStart
                    )
                }
                // Remaining count is the limit minus the length: 2 left shows "2 words", while 1
                // or 0 left takes the singular form.
                binding.tv500.text =
                    if (wordLimit - charSequence.length > 1)
                        (wordLimit - charSequence.length).toString() + " words"
                    else
                        (wordLimit - charSequence.length).toString() + " word"
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.tvSendReport.setOnClickListener(::onSubmitClick)
        // Seeds two of the three combined inputs; startEventSubject gets its first value from the
        // apiButtonViewModel subscription.
        hasSelectionSubject.onNext(false)
        hasTextSubject.onNext(false)
    }

    /**
     * Returning false leaves the event unconsumed, so the click listener on the same view still
     * runs after imgBack has been given the touch.
     */
    private fun onFeedbackTouch(view: View, event: MotionEvent): Boolean {
        binding.imgBack.onTouchEvent(event)
        return false
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSubmitClick(view: View) {
        // Selected option ids are joined with commas, so a selection of 2 and 5 is sent as "2,5"
        // in the set's iteration order.
        viewModel.setFeedback(
            subjectExtra,
            binding.editComment.text.toString(),
            optionsController.selected.joinToString(",")
        )

        // The resulting onEvent state reaches startEventSubject, which holds the send button
        // disabled while it is true.
        apiButtonViewModel.startEvent()
    }

    /**
     * Enables send when either input is present and no send is in progress: selection true, text
     * false, start false gives true; any start value of true gives false.
     */
    private fun combineOptionsState(
        hasSelection: Boolean,
        hasText: Boolean,
        hasStartEvent: Boolean
    ): Boolean =
        (hasSelection || hasText) && !hasStartEvent

    private fun observeViewModels() {
        viewModel.asyncSubscribe(
            FeedbackState::options,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { ErrorHandler.handleBaseFragmentError(this, it) },
        ) {
            optionsController.setData(it)
        }

        viewModel.asyncSubscribe(
            FeedbackState::feedback,
            uniqueOnly(UUID.randomUUID().toString()),
            onFail = { ErrorHandler.handleBaseFragmentError(this, it) }
        ) {
            // Shown only on a successful feedback result; confirming leaves the screen.
            dialog.setDialogTitle("Report sent")
                .setBody(
                    "Thank you for your feedback." +
                            "\n" +
                            "We will look into it :)"
                )
                .setMessage(
                    getString(R.string.dialog_okay_button)
                )
                .setConfirmListener {
                    requireActivity().onBackPressed()
                }
                .show()
        }

        viewModel.selectSubscribe(
            FeedbackState::optionsLoading,
            FeedbackState::feedbackLoading
        ) { optionsLoading, feedbackLoading ->
            binding.progressBar.visibility =
                if (optionsLoading) View.VISIBLE else View.INVISIBLE
            binding.viewLoading.visibility =
                if (optionsLoading) View.VISIBLE else View.GONE
        }

        // Each change to the selection re-evaluates the send button through hasSelectionSubject.
        optionsController.setOnSelectListener { selected ->
            updateHasSelection(selected)
        }

        apiButtonViewModel.selectSubscribe(
            ApiButtonState::onEvent
        ) { event ->
            startEventSubject.onNext(event)
        }

        // Errors in the combined stream are ignored, so the button keeps its last state.
        disposables.add(
            ioToMainThread(
                Observable.combineLatest(hasSelectionSubject, hasTextSubject, startEventSubject, Function3(::combineOptionsState))
            ).subscribe({
                binding.tvSendReport.isEnabled = it
            }, {})
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing here, before onViewCreated, ensures the seed values from setupViews are
        // received.
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportProblemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options are requested before the views are wired; the result arrives through the options
        // subscription.
        viewModel.getFeedbackOptions()
        setupViews()
    }
}
