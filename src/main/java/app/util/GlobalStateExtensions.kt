/*
 * Extension functions that wrap a value in GlobalState.OneTime, one per receiver type. Every one
 * makes the same constructor call on the receiver, so callers can write value.toOneTimeX() and the
 * generic type is inferred from the receiver.
 */
package app.util

import app.order.model.OrderPriceData
import com.zendero.consumer.app.data.model.DincashOptionsResponse
import com.zendero.consumer.app.data.model.OrderDetail
import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.SoldOutOrRunningOut
import com.zendero.consumer.app.data.state.GlobalState
import com.zendero.consumer.app.data.state.OneTimeProfileFullData
import com.zendero.consumer.app.ui.fragments.enter.location.SearchState
import com.zendero.consumer.app.ui.fragments.me.PageData
import com.zendero.consumer.app.ui.fragments.me.ReferralPageData

/**
 * Numeric receivers are boxed into the matching OneTime type, here OneTime<Float>.
 */
fun Float.toOneTimeFloat(): GlobalState.OneTime<Float> = GlobalState.OneTime(this)

fun Int.toOneTimeInt(): GlobalState.OneTime<Int> = GlobalState.OneTime(this)

fun Long.toOneTimeLong(): GlobalState.OneTime<Long> = GlobalState.OneTime(this)

/**
 * The result type follows the receiver, OrderPriceData, whatever the function name says.
 */
fun OrderPriceData.toOneTimeSavedItem(): GlobalState.OneTime<OrderPriceData> = GlobalState.OneTime(this)

/**
 * Receiver is the nested Data type, not the whole response, so only that part is wrapped.
 */
fun DincashOptionsResponse.Data.toOneTimeDincashOptions(): GlobalState.OneTime<DincashOptionsResponse.Data> =
    GlobalState.OneTime(this)

fun OrderDetail.toOneTimeOrderDetail(): GlobalState.OneTime<OrderDetail> = GlobalState.OneTime(this)

fun Profile.toOneTimeProfile(): GlobalState.OneTime<Profile> = GlobalState.OneTime(this)

fun SoldOutOrRunningOut.toOneTimeSoldOut(): GlobalState.OneTime<SoldOutOrRunningOut> = GlobalState.OneTime(this)

/**
 * Wraps the combined profile data object as one value.
 */
fun OneTimeProfileFullData.toOneTimeFullProfile(): GlobalState.OneTime<OneTimeProfileFullData> = GlobalState.OneTime(this)

/**
 * Internal, so code outside this module cannot call it.
 */
internal fun SearchState.toOneTimeLocationSelection(): GlobalState.OneTime<SearchState> = GlobalState.OneTime(this)

/**
 * Result type is OneTime<PageData>.
 */
fun PageData.toOneTimeProfileDetails(): GlobalState.OneTime<PageData> = GlobalState.OneTime(this)

/**
 * Result type is OneTime<ReferralPageData>.
 */
fun ReferralPageData.toOneTimeProfileScreen(): GlobalState.OneTime<ReferralPageData> = GlobalState.OneTime(this)

fun String.toOneTimeString(): GlobalState.OneTime<String> = GlobalState.OneTime(this)

/**
 * Any exception subtype is wrapped under the static type Throwable, so readers get
 * OneTime<Throwable>, not the concrete class.
 */
fun Throwable.toOneTimeThrowable(): GlobalState.OneTime<Throwable> = GlobalState.OneTime(this)

/**
 * The element type is kept, so readers get back the list type they gave.
 */
fun <T> List<T>.toOneTimeList(): GlobalState.OneTime<List<T>> = GlobalState.OneTime(this)

/**
 * A Boolean receiver is boxed into OneTime<Boolean>, the same as the numeric wrappers.
 */
fun Boolean.toOneTimeBoolean(): GlobalState.OneTime<Boolean> = GlobalState.OneTime(this)
