/*
 * Shows a feedback form that sends the typed comment through the shared profile view model and
 * reports success in a dialog. The send button is driven by two streams combined: whether the
 * input has text and whether the API button event has started. The button is enabled only when
 * there is text and no event is in progress. View model observers are set up in onCreate, before
 * the binding exists, while all binding wiring waits for onViewCreated. Input length is capped at
 * maxWords characters, and the remaining count is shown under the field.
 */
package com.zendero.consumer.app.ui.fragments.me

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSendFeedbackBinding
import app.dialog.OneButtonDialog
import app.util.ErrorHandler
import app.util.ioToMainThread
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.zendero.consumer.app.data.state.ApiButtonState
import com.zendero.consumer.app.data.state.ProfileState
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.ui.fragments.BaseFragment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.UUID

class SendFeedbackFragment : BaseFragment(){

    private lateinit var binding: FragmentSendFeedbackBinding

    private fun getProfileViewModel(): ProfileViewModel {
        return viewModelLazy.value
    }

    /**
     * Passes each touch on the back area to imageBack as well. Returning false leaves the touch
     * unconsumed, so imageBackView's own click listener still fires.
     */
    private fun forwardTouchEvent(view: View, event: MotionEvent): Boolean {
        binding.imageBack.onTouchEvent(event)
        return false
    }

    private fun onBackClicked(v: View) {
        requireActivity().onBackPressed()
    }

    private val dialogLazy: OneButtonDialog by lazy {
        OneButtonDialog(requireActivity())
    }

    /**
     * Resolves ProfileViewModel in the activity's scope, keyed by its class name, so other screens
     * of the same activity asking with that key get the same instance. On creation it subscribes
     * so that every state change calls invalidate.
     */
    private val viewModelLazy = lifecycleAwareLazy(this) {
        MvRxViewModelProvider.get(ProfileViewModel::class.java,
            ProfileState::class.java,
            ActivityViewModelContext(requireActivity(), _fragmentArgsProvider()),
            ProfileViewModel::class.java.name)
            .also {
                it.subscribe(this) {
                    invalidate()
                }
            }
    }
    private val maxWords: Int = 500
    private val eventSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val hasTextSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Text present with no event in progress gives true; once an event starts, the result is false
     * even with text.
     */
    private fun shouldEnableSend(commend: Boolean, startEvent: Boolean): Boolean {
        return commend && !startEvent
    }

    /**
     * Starting the event pushes true into eventSubject, which disables the button until that state
     * changes.
     */
    private fun onSendClicked(v: View) {
        getProfileViewModel().sendFeedBack(binding.commentInput.text.toString())
        apiButtonViewModel.startEvent()
    }

    private fun observeViewModels() {

        val viewModel = getProfileViewModel()
        val subscriber = uniqueOnly(UUID.randomUUID().toString())

        viewModel.asyncSubscribe(
            ProfileState::feedback,
            subscriber,
            {
                // Resetting feedback after the error clears the failed result, so the next attempt
                // starts from a clean state.
                ErrorHandler.handleBaseFragmentError(this, it)
                getProfileViewModel().resetFeedback()
            }, { feedbackData ->

                dialogLazy
                    .setDialogTitle("Feedback sent")
                    .setBody("Thank you for your feedback.")
                    .setMessage("Cool")
                    .setConfirmListener { requireActivity().onBackPressed() }
                    .show()
            })

        getProfileViewModel().selectSubscribe(ProfileState::feedbackLoading) { loading ->
            binding.loadingBar.visibility = if (loading) View.VISIBLE else View.INVISIBLE
            // When not loading, loadingBar only turns INVISIBLE and keeps its space, while
            // loadingView becomes GONE.
            binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observe to display ui based on API states
        observeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled because combineLatest emits nothing until both subjects have emitted at
        // least once.
        binding.feedbackText.isEnabled = false

        binding.imageBackView.setOnTouchListener { v, event -> forwardTouchEvent(v, event) }
        binding.imageBackView.setOnClickListener(this::onBackClicked)

        binding.commentInput.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                // This also fires again after the deletion below, because editing the text
                // re-enters this callback.
                hasTextSubject.onNext(binding.commentInput.text.toString().isNotEmpty())
                // Over the limit: remove the character just entered
                if (p0.length > maxWords) {
                    // With the cursor at 501 after typing, this deletes the range 500 to 501,
                    // which is the new character. The callback then reruns with length 500.
                    binding.commentInput.text!!.delete(
                        binding.commentInput.selectionEnd - 1,
                        binding.commentInput.selectionStart
                    )
                }

                // A length of 498 shows "2 words", 499 shows "1 word" and 500 shows "0 word".
                binding.error500Text.text = if (maxWords - p0.length > 1) {
                    "${maxWords - p0.length} words"
                } else {
                    "${maxWords - p0.length} word"
                }
            }
        })

        apiButtonViewModel.selectSubscribe(ApiButtonState::onEvent) { event ->
            eventSubject.onNext(event)
        }

        // The subscription is held in disposables, and stream errors are ignored, leaving the
        // button as it was.
        disposables.add(
            Observable.combineLatest(hasTextSubject, eventSubject, { b2, b3 ->
                shouldEnableSend(b2, b3) })
                .ioToMainThread()
                .subscribe({ enable ->
                    binding.feedbackText.isEnabled = enable
                }, { })
        )

        binding.feedbackText.setOnClickListener(this::onSendClicked)
    }
}
