/*
 * One value built from the latest option, choice and comment pushes.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

data class CombineData(
		val optionData: OptionData,
		val choiceData: ChoiceData,
		val commentData: CommentData)
