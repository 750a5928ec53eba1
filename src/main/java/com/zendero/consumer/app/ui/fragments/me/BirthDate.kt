/*
 * Pairs a Date with a string form of it, carried as one value.
 */
package com.zendero.consumer.app.ui.fragments.me

import java.util.Date

data class BirthDate(val date: Date, val dateString: String) {
}
