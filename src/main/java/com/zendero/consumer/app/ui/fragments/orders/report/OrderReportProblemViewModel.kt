/*
 * Merges the option, choice and comment streams from the repository into one feedback request,
 * plus a flag saying whether a report can be shown, and stores both in the MvRx state.
 * combineLatest emits nothing until all three subjects have emitted. For that reason, a timer 300
 * ms after creation pushes empty values into each subject to start the stream. UI actions reach
 * the repository through the three forwarding methods, and each later push re-emits the combined
 * value.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.FeedbackOrderRequest
import app.util.bindView
import app.util.ioToMainThread
import io.reactivex.Observable
import io.reactivex.functions.Function3
import org.koin.android.ext.android.inject
import java.util.concurrent.TimeUnit

class OrderReportProblemViewModel(
        initialState: OrderReportProblemState,
        private val repo: OrderReportRepository
) : BaseViewModel<OrderReportProblemState>(initialState) {


    init {
        // distinctUntilChanged compares CombineData by data-class equality, so a push equal to the
        // previous values leaves the state unchanged.
        bindView(ioToMainThread(Observable.combineLatest(repo.optionSubject, repo.choiceSubject, repo.commentSubject,
                combine())).distinctUntilChanged().subscribe({
            var feedBack = FeedbackOrderRequest(comment = it.commentData.comment, optionTypeId = it.optionData.id)
            if (it.choiceData.choiceId.isNotEmpty()) {
                feedBack = feedBack.copy(answers = listOf(FeedbackOrderRequest.Answer(optionTypeId = it.choiceData.optionId!!, questionId = it.choiceData.questionId!!, choiceIds = it.choiceData.choiceId)))
            }
            // showReport is true when any part is valid; for example, no option and no choices
            // with the comment "x" still gives true.
            setState {
                copy(
                        showReport = (it.optionData.valid || it.choiceData.valid || it.commentData.valid),
                        combineData = feedBack
                )
            }
        }, { }), this)

        bindView(ioToMainThread(Observable.timer(300, TimeUnit.MILLISECONDS)).subscribe {
            clearSelections()
        }, this)
    }

    private fun clearSelections() {
        selectOption(null)
        selectChoices(null, null, emptyList())
        updateComment("")
    }


    fun selectOption(id: Int?) {
        repo.selectOption(id)
    }

    fun selectChoices(optionId: Int?, questionId: Int?, choiceId: List<Int>) {
        repo.selectChoices(optionId, questionId, choiceId)
    }

    fun updateComment(comment: String) {
        repo.updateComment(comment)
    }

    companion object : MvRxViewModelFactory<OrderReportProblemViewModel, OrderReportProblemState> {
        private fun combine() = Function3<OptionData, ChoiceData, CommentData, CombineData> { t1, t2, t3 ->
            CombineData(t1, t2, t3)
        }

        override fun create(viewModelContext: ViewModelContext, state: OrderReportProblemState): OrderReportProblemViewModel {
            // Resolved lazily through Koin from the hosting activity, and first read on the next
            // line.
            val repo: OrderReportRepository by viewModelContext.activity.inject()
            return OrderReportProblemViewModel(state, repo)
        }
    }
}
