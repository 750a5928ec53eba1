/*
 * Builds the Epoxy list for picking a problem: a title row keyed by the index, then one checkable
 * row per choice of each question of each option, or a single no-option row when no option has
 * questions. Check marks come from the shared selected set as it stood at the last build. Row
 * callbacks update that set, then pass the option id, question id and choice to the registered
 * listener.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

import com.airbnb.epoxy.Typed2EpoxyController
import com.zendero.consumer.app.data.model.OrderFeedbackOption
import com.zendero.consumer.app.ui.viewholder.OrderReportProblemModel
import com.zendero.consumer.app.ui.viewholder.ReportOrderNoOptionModel2_
import com.zendero.consumer.app.ui.viewholder.ReportOrderTitleModel2_

class ChoiceController : Typed2EpoxyController<Int, List<OrderFeedbackOption>>() {

    /**
     * Set through setOnSelectListener; while it is null, row changes still update selected but
     * nobody is notified.
     */
    private var onSelectListener: ((index : Int, questionId : Int, choice: OrderFeedbackOption.Question.Choice) -> Unit)? = null

    /**
     * -1 means nothing is selected; otherwise it holds the question of the choice changed last.
     */
    private var questionId = -1
    /**
     * Kept across builds, so rebuilding with new data keeps earlier selections unless the set is
     * cleared.
     */
    val selected = HashSet<Int>()

    fun setOnSelectListener(listener: (index : Int, questionId : Int, choice: OrderFeedbackOption.Question.Choice) -> Unit) {
        onSelectListener = listener
    }

    override fun buildModels(index: Int, options: List<OrderFeedbackOption>) {

        ReportOrderTitleModel2_().orderId(index).id("title$index").addTo(this)

        // This only chooses between choice rows and the no-option row; the loop walks every
        // option, and options without questions add nothing.
        val elements = options.filter { it.questions.isNotEmpty() }
        if (elements.isNotEmpty()) {
            for (option in options) {
                for (question in option.questions) {
                    for ((position, choice) in question.choices.withIndex()) {
                        OrderReportProblemModel().apply {
                            // The id joins the option, question and choice ids, so equal choice
                            // ids under different questions still give distinct models.
                            id("choice${option.id}-${question.id}-${choice.id}")
                            this.position = position
                            this.choice = choice
                            this.checked = this@ChoiceController.selected.contains(choice.id)
                            // Updates the shared set before notifying, so the listener sees the
                            // questionId after the change. The option's id, not its position in
                            // the list, goes on as the first value.
                            this.onCheckedChangeListener = { _: Int, selectedQuestionId: Int, selected: Boolean ->
                                val optionIndex = option.id
                                if (selected) {
                                    this@ChoiceController.selected.add(selectedQuestionId)
                                    questionId = question.id
                                } else {
                                    this@ChoiceController.selected.remove(selectedQuestionId)
                                    // Example: with selected {3,5}, unchecking 5 leaves {3}, so
                                    // this question's id stays; unchecking 3 then gives -1.
                                    questionId = if (this@ChoiceController.selected.isEmpty()) -1 else question.id
                                }
                                onSelectListener?.invoke(optionIndex, questionId, choice)
                            }
                        }.addTo(this)
                    }
                }
            }
        } else {
            ReportOrderNoOptionModel2_().id("orderNoOption").addTo(this)
        }
    }

}
