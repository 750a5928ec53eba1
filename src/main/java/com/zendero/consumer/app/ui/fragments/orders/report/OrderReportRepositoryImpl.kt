/*
 * Wraps each input in its data class with a validity flag and pushes it on the matching subject at
 * once. It keeps no state of its own beyond the three subjects.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

import io.reactivex.subjects.PublishSubject

class OrderReportRepositoryImpl : OrderReportRepository {

	override val optionSubject = PublishSubject.create<OptionData>()

	override fun selectOption(id: Int?) {
		optionSubject.onNext(OptionData(id, id != null))
	}

	override val choiceSubject = PublishSubject.create<ChoiceData>()
	override fun selectChoices(optionId: Int?, questionId: Int?, choiceId: List<Int>) {
		choiceSubject.onNext(ChoiceData(optionId, questionId, choiceId,choiceId.isNotEmpty()))
	}

	override val commentSubject = PublishSubject.create<CommentData>()
	override fun updateComment(comment: String) {
		commentSubject.onNext(CommentData(comment, comment.isNotEmpty()))
	}
}
