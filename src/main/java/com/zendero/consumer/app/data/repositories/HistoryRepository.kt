/*
 * Declares access to cash, points and spending history. The get methods return whole responses,
 * while the convert methods turn a single API record into its app model; each result is wrapped in
 * an Observable. getCashHistory and getPointsHistory take a token, but getSpendingCashHistory
 * takes none. Unlike the feedback interface, this one does not extend BaseRepository.
 */
package com.zendero.consumer.app.data.repositories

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

interface HistoryRepository{
    fun convertApiCashHistoryToCashHistory(apiCashHistory: ApiCashHistory): Observable<CashHistory>
    fun convertApiPointHistoryToPointHistory(apiPointHistory: ApiPointHistory): Observable<PointHistory>
    fun convertApiSpendHistoryToSpendCashHistory(apiSpendCashHistory: ApiSpendCashHistory): Observable<SpendCashHistory>

    fun getCashHistory(token: String, type: String): Observable<CashHistoryResponse>
    fun getPointsHistory(token: String): Observable<PointHistoryResponse>
    fun getSpendingCashHistory() : Observable<SpendCashHistoryResponse>

}
