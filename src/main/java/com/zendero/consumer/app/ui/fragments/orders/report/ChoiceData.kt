/*
 * One choice selection; valid is set when choiceId holds any id.
 */
package com.zendero.consumer.app.ui.fragments.orders.report

data class ChoiceData(
    val optionId : Int?,
    val questionId: Int?,
    val choiceId: List<Int>,
    val valid : Boolean)
