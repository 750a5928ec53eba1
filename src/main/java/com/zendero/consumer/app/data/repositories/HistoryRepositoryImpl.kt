/*
 * Fetches points, cash and spending-cash history through PointsApi and reshapes the raw API models
 * into month-grouped view models. The get methods only delegate to the API. Each convert method
 * first parses every entry's createdAt into that entry's calendar field. It then groups the
 * entries by month, totals their amounts, converts each entry and wraps the result in an
 * Observable. The convert methods mutate the API entries they receive, so the parsed calendar
 * stays on those objects afterwards, and points history also splits each month into days.
 */
package com.zendero.consumer.app.data.repositories

import android.content.Context
import app.util.DateConverter
import com.zendero.consumer.app.data.api.PointsApi
import com.zendero.consumer.app.data.model.ApiCashHistory
import com.zendero.consumer.app.data.model.ApiPointHistory
import com.zendero.consumer.app.data.model.ApiSpendCashHistory
import com.zendero.consumer.app.data.model.CashHistory
import com.zendero.consumer.app.data.model.CashHistoryResponse
import com.zendero.consumer.app.data.model.PointHistory
import com.zendero.consumer.app.data.model.PointHistoryResponse
import com.zendero.consumer.app.data.model.SpendCashHistory
import com.zendero.consumer.app.data.model.SpendCashHistoryResponse
import io.reactivex.Observable
import java.util.Calendar

class HistoryRepositoryImpl(
    private val context: Context,
    private val pointsApi: PointsApi
) : HistoryRepository {
    override fun getPointsHistory(token: String): Observable<PointHistoryResponse> {
        return pointsApi.getPointsHistory(token)
    }

    override fun getCashHistory(token: String, type: String) : Observable<CashHistoryResponse> {
        return pointsApi.getCashHistory(token, type)
    }

    override fun convertApiPointHistoryToPointHistory(apiPointHistory: ApiPointHistory): Observable<PointHistory> {
        val monthlyPointEntire = mutableListOf<PointHistory.MonthlyPointEntire>()

        // Parsing must come before sorting and grouping because both read the calendar field;
        // entries whose calendar ends up null are dropped further down.
        apiPointHistory.pointEntries.forEach {
            it.calendar = DateConverter.parseUtcCalendar(it.createdAt)
        }

        // Sorting newest first matters because groupBy keeps first-appearance order, so months,
        // and later the days within a month, come out newest first; null calendars sort to the
        // end.
        val grouped = apiPointHistory.pointEntries.sortedByDescending {
            it.calendar
        }.groupBy {
            // The key uses zero-based Calendar.MONTH, so an entry from March 2024 gets "2-2024"; a
            // missing calendar yields a null key.
            val month = it.calendar?.get(Calendar.MONTH) ?: -1
            val year = it.calendar?.get(Calendar.YEAR) ?: -1
            if (month >= 0 && year >= 0) "$month-$year" else null
        }

        grouped.forEach { (key, values) ->
            // entries without a calendar end up under a null key and are skipped
            if (key.isNullOrBlank()) return@forEach
            if (values.isNotEmpty()) {
                // The month index is read back from the key, for example 2 from "2-2024", while
                // the year comes from the first entry, which shares it with the rest of the group.
                val month = DateConverter.getMonthName(key.split("-")[0].toInt())
                val year = values[0].calendar!!.get(Calendar.YEAR).toString()
                val heading = "$month $year"

                // Credits and debits are totalled separately: amounts 50, -20 and 30 give rewarded
                // 80 and redeemed -20, so redeemed is always zero or negative.
                val totalAccumulated = values.filter {
                    it.amount > 0
                }.sumOf {
                    it.amount
                }.toDouble()

                val totalUsed = values.filter {
                    it.amount < 0
                }.sumOf {
                    it.amount
                }.toDouble()

                val dailyPointEntries = mutableListOf<PointHistory.DailyPointEntire>()
                // Grouping by day of month alone is enough here because every value already
                // belongs to one month and year; each day's date label is taken from its first,
                // most recent entry.
                values.groupBy {
                    it.calendar!!.get(Calendar.DAY_OF_MONTH)
                }.forEach { (_, dailyValues) ->
                    if (dailyValues.isNotEmpty()) {
                        val date = DateConverter.utcToDateOnly(dailyValues[0].createdAt)
                        val pointEntries = mutableListOf<PointHistory.PointEntire>()
                        dailyValues.forEach {
                            pointEntries.add(it.convertPointHistoryPointEntries())
                        }
                        dailyPointEntries.add(
                            PointHistory.DailyPointEntire(
                                date = date,
                                pointEntries = pointEntries
                            )
                        )
                    }
                }

                monthlyPointEntire.add(
                    PointHistory.MonthlyPointEntire(
                        month = month,
                        year = year,
                        label = heading,
                        redeemed = totalUsed.toInt(),
                        rewarded = totalAccumulated.toInt(),
                        dailyPointEntries = dailyPointEntries
                    )
                )
            }
        }

        // The overall totals and year are passed through from the API as given, not recomputed
        // from the entries.
        val response = PointHistory(
            totalAccumulated = apiPointHistory.totalAccumulated,
            totalBalance = apiPointHistory.totalBalance,
            monthlyPointEntries = monthlyPointEntire,
            year = apiPointHistory.year
        )

        // Observable.just emits this single, already-built result and completes, so all the work
        // above runs when the method is called, not on subscription.
        return Observable.just(response)
    }

    /**
     * Follows the same parse, sort and month-key steps as the points converter but builds no
     * per-day level.
     */
    override fun convertApiCashHistoryToCashHistory(apiCashHistory: ApiCashHistory): Observable<CashHistory> {
        val monthlyCashEntire = mutableListOf<CashHistory.MonthlyCashEntire>()

        apiCashHistory.cashEntries.forEach {
            it.calendar = DateConverter.parseUtcCalendar(it.createdAt)
        }

        val grouped = apiCashHistory.cashEntries.sortedByDescending {
            it.calendar
        }.groupBy {
            val month = it.calendar?.get(Calendar.MONTH) ?: -1
            val year = it.calendar?.get(Calendar.YEAR) ?: -1
            if (month >= 0 && year >= 0) "$month-$year" else null
        }

        grouped.forEach { (key, values) ->
            // entries without a calendar end up under a null key and are skipped
            if (key.isNullOrBlank()) return@forEach
            if (values.isNotEmpty()) {
                val month = DateConverter.getMonthName(key.split("-")[0].toInt())
                val year = values[0].calendar!!.get(Calendar.YEAR).toString()
                val heading = "$month $year"

                // The total is the signed sum of every amount in the month, so credits and debits
                // offset each other: 40 and -15 give 25.
                val totalAmount = values.sumOf {
                    it.amount
                }

                val cashEntries = mutableListOf<CashHistory.CashEntries>()
                values.forEach {
                    cashEntries.add(it.convertCashHistoryCashEntries())
                }

                monthlyCashEntire.add(
                    CashHistory.MonthlyCashEntire(
                        month = month,
                        year = year,
                        label = heading,
                        total = totalAmount,
                        cashEntries = cashEntries
                    )
                )
            }
        }

        val response = CashHistory(
            year = apiCashHistory.year,
            type = apiCashHistory.type,
            monthlyCashEntries = monthlyCashEntire
        )

        return Observable.just(response)
    }

    override fun getSpendingCashHistory(): Observable<SpendCashHistoryResponse> {
        return pointsApi.getSpendingCashHistory()
    }

    override fun convertApiSpendHistoryToSpendCashHistory(apiSpendCashHistory: ApiSpendCashHistory): Observable<SpendCashHistory> {
        val monthlyCashEntire = mutableListOf<SpendCashHistory.MonthlyCashEntire>()

        apiSpendCashHistory.cashEntries.forEach {
            it.calendar = DateConverter.parseUtcCalendar(it.createdAt)
        }

        // Unlike the other converters, entries are neither sorted nor filtered: they are grouped
        // by Calendar.MONTH alone in order of first appearance, and the !! throws if any createdAt
        // did not yield a calendar.
        apiSpendCashHistory.cashEntries.groupBy {
            it.calendar!!.get(Calendar.MONTH)
        }.forEach { (key, values) ->
            if (values.isNotEmpty()) {
                val month = DateConverter.getMonthName(key)
                // Since the month key carries no year, both the year and the heading take the
                // response's own year field.
                val year = apiSpendCashHistory.year
                val heading = "$month ${apiSpendCashHistory.year}"

                val totalAmount = values.sumOf {
                    it.amount
                }

                val cashEntries = mutableListOf<SpendCashHistory.CashEntries>()
                values.forEach {
                    cashEntries.add(it.convertSpendCashHistoryCashEntries())
                }

                monthlyCashEntire.add(
                    SpendCashHistory.MonthlyCashEntire(
                        month = month,
                        year = year,
                        label = heading,
                        total = totalAmount,
                        cashEntries = cashEntries
                    )
                )
            }
        }

        val response = SpendCashHistory(
            year = apiSpendCashHistory.year,
            type = apiSpendCashHistory.type,
            monthlyCashEntries = monthlyCashEntire
        )

        return Observable.just(response)
    }

}
