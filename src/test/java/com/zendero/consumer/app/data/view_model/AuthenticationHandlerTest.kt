/*
 * Checks how AuthenticationHandler rewrites a Fail. In generic mode, an HTTP error whose body
 * parses as a status object becomes an error carrying the server's message. A blank body,
 * non-generic mode, or a non-HTTP error each leave the original throwable in place.
 */
package com.zendero.consumer.app.data.view_model

import android.app.Application
import com.airbnb.mvrx.Fail
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.state.AuthenticationState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationHandlerTest {

    /**
     * Wraps a Retrofit error response with status 422 and a JSON body in an HttpException. The
     * default message of such an exception reads "HTTP 422 Response.error()", which the blank-body
     * case expects unchanged.
     */
    private fun httpError(body: String) =
        HttpException(Response.error<Any>(422, body.toResponseBody("application/json".toMediaType())))

    /**
     * LocalData is initialised on every call before the handler runs. The handler is applied as a
     * reducer to a fresh AuthenticationState. The cast to Fail throws if the handler leaves
     * anything else in auth.
     */
    private fun failOf(generic: Boolean, error: Throwable): Throwable {
        LocalData.init(RuntimeEnvironment.getApplication())
        return (AuthenticationHandler(generic)(AuthenticationState(), Fail(error)).auth as Fail).error
    }

    @Test
    fun theServersMessageReplacesAnHttpErrorOnlyWhenGeneric() {
        val body = """{"status":{"success":false,"message":"Wrong passcode","statusCode":422,"errorCode":10002},"data":[]}"""
        assertEquals("Wrong passcode", failOf(true, httpError(body)).message)
        // A body of only whitespace gives nothing to parse, so the exception's own message
        // survives.
        assertEquals("HTTP 422 Response.error()", failOf(true, httpError("  ")).message)
        val raw = httpError(body)
        // assertSame requires the very same exception object back, not an equal one.
        assertSame(raw, failOf(false, raw))
        val other = IllegalStateException("offline")
        assertSame(other, failOf(true, other))
    }
}
