/*
 * A Robolectric test that points the real Retrofit client at a local HTTP server, which answers
 * every /api/ request with a 404 and a JSON error body. It checks three things: the stored token
 * goes out as a Bearer header, no header name ends in _timeout, and the error body parses with the
 * factory's Moshi instance.
 */
package app.network

import android.app.Application
import app.util.SessionStore
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.zendero.consumer.app.data.api.OrderApi
import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.model.ErrGenericResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientFactoryTest {
    private val received = mutableListOf<Headers>()
    /**
     * Port 0 lets the system pick a free port, read back through server.address.port; backlog 0
     * means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/") { exchange ->
            received.add(exchange.requestHeaders)
            val body = """{"status":{"success":false,"message":"Order not found","statusCode":404,"errorCode":20005},"data":[]}"""
                .toByteArray()
            exchange.sendResponseHeaders(404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun callsCarryTheTokenNotTheTimeoutHeadersAndErrorBodiesParse() {
        val context = RuntimeEnvironment.getApplication()
        LocalData.init(context)
        SessionStore.setUserToken("tok-1")
        val api = ApiClientFactory(context).retrofit("http://127.0.0.1:${server.address.port}/api/")
            .create(OrderApi::class.java)

        // errors().single() requires exactly one error. Since the handler records headers before
        // it responds, received is filled once the wait ends.
        val error = api.checkFinalOrderStatus("7").test().awaitDone(10, TimeUnit.SECONDS).errors().single()

        val headers = received.single()
        assertEquals("Bearer tok-1", headers.getFirst("Authorization"))
        // The server's Headers stores names in a normalised case, so the suffix is matched
        // ignoring case.
        assertTrue(headers.keys.none { it.endsWith("_timeout", ignoreCase = true) })
        val body = (error as HttpException).response()!!.errorBody()!!.string()
        val status = ApiClientFactory.moshi.adapter(ErrGenericResponse::class.java).fromJson(body)!!.status
        assertEquals("Order not found", status.message)
        assertEquals(20005, status.errorCode)
    }
}
