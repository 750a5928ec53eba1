/*
 * Pairs each input setter with a PublishSubject of that input; PublishSubjects replay nothing to
 * subscribers that arrive late.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

import io.reactivex.subjects.PublishSubject

interface OrderReportRepository {

    fun selectOption(id: Int?)

    val optionSubject: PublishSubject<OptionData>

    fun selectChoices(optionId: Int?, questionId: Int?, choiceId: List<Int>)

    val choiceSubject: PublishSubject<ChoiceData>

    fun updateComment(comment: String)

    val commentSubject: PublishSubject<CommentData>
}
