/*
 * Models one year of point history as Gson parses it: yearly totals plus a list of entries, each
 * mapped from the JSON key in its SerializedName. Each entry can turn itself into a
 * PointHistory.PointEntire, and its displayMeta already uses that type's DisplayMeta, so no nested
 * mapping is needed.
 */
package com.zendero.consumer.app.data.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class ApiPointHistory(
    @SerializedName("year")
    val year: String,
    @SerializedName("total_accumulated")
    val totalAccumulated: Int,
    @SerializedName("total_balance")
    val totalBalance: Int,
    @SerializedName("point_entries")
    val pointEntries: List<PointEntire>
) {

    data class PointEntire(
        @SerializedName("id")
        val id: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("type")
        val type: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("display_meta")
        val displayMeta: PointHistory.PointEntire.DisplayMeta,
        @SerializedName("display_description")
        val displayDescription: String?,
        var calendar: Calendar? = null,
    ) {

        /**
         * Builds the PointHistory entry from the six serialized fields; calendar is not passed
         * along, so any value set on this object stays behind.
         */
        fun convertPointHistoryPointEntries(): PointHistory.PointEntire {
            return PointHistory.PointEntire(
                id = id,
                amount = amount,
                type = type,
                createdAt = createdAt,
                displayMeta = displayMeta,
                displayDescription = displayDescription
            )
        }

    }

}
