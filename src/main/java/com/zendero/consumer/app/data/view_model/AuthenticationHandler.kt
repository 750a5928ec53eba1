/*
 * Maps an async request result onto the auth field of the authentication state. A Fail is stored
 * as Fail: with generic set and an HTTP error, it holds a new Throwable whose message comes from
 * the server's error body. In every other failure case it holds the original error. Any other
 * Async value sets auth to Loading.
 */
package com.zendero.consumer.app.data.view_model

import android.util.Log
import app.network.ApiClientFactory
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.zendero.consumer.app.data.model.ErrGenericResponse
import com.zendero.consumer.app.data.state.AuthenticationState
import com.squareup.moshi.JsonDataException
import java.io.IOException
import retrofit2.HttpException

/**
 * generic decides whether HTTP failures are rewritten with the server's message; when false the
 * original throwable is stored as is.
 */
internal class AuthenticationHandler(
    private val generic: Boolean
): (AuthenticationState, Async<Any>)->AuthenticationState {

    override fun invoke(state: AuthenticationState, it: Async<Any>): AuthenticationState {
        return if(it is Fail) {
            // For HTTP errors, prefer the message the server put in the error body
            val e = if(it.error is HttpException && generic) {
                // response() can be null, which leaves errMessage null so the fallback below
                // applies.
                val errMessage = (it.error as HttpException).response()?.let { response ->
                    val adapter = ApiClientFactory.moshi
                        .adapter(ErrGenericResponse::class.java)
                    // Reading the body as a string consumes it, so the text is read once and
                    // reused for logging and parsing.
                    val err = response.errorBody()?.string()
                    Log.d("ERROR_RESPONSE"," $err")
                    // Blank or missing bodies skip parsing, and a body that can't be read or
                    // doesn't fit ErrGenericResponse yields null instead of throwing.
                    val errResponse = if(err != null && err.trim().isNotEmpty()){
                        try {
                            adapter.fromJson(err)
                        }catch (e: JsonDataException){
                            e.printStackTrace()
                            null
                        }catch (e: IOException){
                            e.printStackTrace()
                            null
                        }
                    }else null
                    // Without a status message in the parsed body, the HttpException's own message
                    // is used.
                    errResponse?.status?.message ?: it.error.message
                }

                // Only the chosen message is carried into the new Throwable.
                Throwable(
                    message = errMessage ?: it.error.message
                )
            }else{
                it.error
            }

            state.copy(
                auth = Fail(
                    error = e
                )
            )
        }else{
            state.copy(
                auth = Loading()
            )
        }
    }
}
