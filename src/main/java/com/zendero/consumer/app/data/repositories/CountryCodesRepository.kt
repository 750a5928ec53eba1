/*
 * Builds one triple of flag drawable id, dialing prefix and localized country name for each region
 * that libphonenumber supports, sorted by that name. Flag ids are looked up on R.drawable by
 * reflection from the lowercased region code, falling back to an empty flag. The callback reports
 * indexes in the returned list whose prefix equals the app's configured default code.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import com.zendero.consumer.app.R
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import kotlin.Triple

class CountryCodesRepository {
    companion object {
        private fun <T : Class<R.drawable>> getId(clazz: T, resourceName: String): Int {
            return try {
                val field = clazz.getDeclaredField(resourceName)
                // R.drawable fields are static, so the object passed to getInt is ignored.
                field.getInt(field)
            } catch (e: Exception) {
                R.drawable.ic_flag_empty
            }
        }

        fun getItems(context: Context, onDefaultPosition: (Int) -> Unit): List<Triple<Int, String, String>> {
            val util = PhoneNumberUtil.createInstance(context)

            return util.supportedRegions.toList().map {
                Triple(
                    first = getId(R.drawable::class.java, "flag_${it.lowercase()}"),
                    second = "+${util.getCountryCodeForRegion(it)}",
                    third = Locale(context.getString(R.string.current_locale), it).displayCountry
                )
            }.sortedBy {
                it.third
            }.toMutableList().apply {
                // Moves the last sorted entry to the front: [A, B, Z] becomes [Z, A, B, Z], then
                // [Z, A, B]; an empty list would make last() throw.
                add(0, last())
                removeAt(this.size - 1)
                for (i in 0 until this.size) {
                    // Runs after the reorder and fires once for every matching entry, so a prefix
                    // shared by several regions triggers several calls.
                    if (this[i].second == context.getString(R.string.current_phone_code)) onDefaultPosition.invoke(i)
                }
            }
        }
    }
}
