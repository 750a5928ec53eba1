/*
 * Every retrofit call builds a new Retrofit, but all of them share the companion's single
 * OkHttpClient and Gson, so token and timeout handling apply whatever the base URL.
 */
package app.network

import android.content.Context
import app.util.SessionStore
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.zendero.consumer.app.R
import com.zendero.consumer.app.retrofit.adapters.zenderoDateAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.Buffer
import org.threeten.bp.LocalDateTime
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit client of the app's API: Gson models, RxJava2 calls, the customer token of
 * SessionStore on each request, and per-call timeouts in milliseconds from the CONNECT_TIMEOUT,
 * READ_TIMEOUT and WRITE_TIMEOUT headers, which are taken off before the request leaves. The base
 * URL is the setting api_base_url; the Geocoding API passes geocoding_base_url.
 */
class ApiClientFactory(private val context: Context) {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a setting such as .../api
     * needs to be .../api/.
     */
    fun retrofit(baseUrl: String = context.getString(R.string.api_base_url)): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        private const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        private const val READ_TIMEOUT = "READ_TIMEOUT"
        private const val WRITE_TIMEOUT = "WRITE_TIMEOUT"

        // A LocalDateTime is written as JSON null when absent, otherwise in zenderoDateAdapter's
        // format; read takes the next token as a string, so such a field must arrive as a JSON
        // string.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(LocalDateTime::class.java, object : TypeAdapter<LocalDateTime>() {
                override fun write(out: JsonWriter, value: LocalDateTime?) {
                    if (value == null) out.nullValue() else out.value(zenderoDateAdapter.dateToJson(value))
                }

                override fun read(input: JsonReader): LocalDateTime = zenderoDateAdapter.dateFromJson(input.nextString())
            })
            .create()

        /**
         * Reads error bodies into the same models: the date adapter first, every other type
         * through gson, so the models' SerializedName keys hold here too.
         */
        val moshi: Moshi = Moshi.Builder()
            .add(zenderoDateAdapter)
            .add(JsonAdapter.Factory { type, _, _ -> GsonJsonAdapter(type) })
            .build()

        private val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SessionStore.getUserToken()
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .addInterceptor(::applyTimeouts)
            .build()

        private fun applyTimeouts(chain: Interceptor.Chain): Response {
            val request = chain.request()
            var next = chain
            // Example: READ_TIMEOUT "30000" gives this call a 30-second read timeout; a value that
            // is not a whole number, such as "30s", keeps the client default, yet the header is
            // still removed.
            request.header(CONNECT_TIMEOUT)?.toIntOrNull()?.let { next = next.withConnectTimeout(it, TimeUnit.MILLISECONDS) }
            request.header(READ_TIMEOUT)?.toIntOrNull()?.let { next = next.withReadTimeout(it, TimeUnit.MILLISECONDS) }
            request.header(WRITE_TIMEOUT)?.toIntOrNull()?.let { next = next.withWriteTimeout(it, TimeUnit.MILLISECONDS) }
            return next.proceed(
                request.newBuilder()
                    .removeHeader(CONNECT_TIMEOUT)
                    .removeHeader(READ_TIMEOUT)
                    .removeHeader(WRITE_TIMEOUT)
                    .build()
            )
        }
    }

    /**
     * Moshi hands over the raw JSON of the current value, which Gson parses into the requested
     * type, and use closes the source before the reader moves on; toJson writes Gson's output as
     * raw JSON, not as a quoted string.
     */
    private class GsonJsonAdapter(private val type: Type) : JsonAdapter<Any>() {
        override fun fromJson(reader: com.squareup.moshi.JsonReader): Any? =
            reader.nextSource().use { gson.fromJson(it.readUtf8(), type) }

        override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Any?) {
            writer.value(Buffer().writeUtf8(gson.toJson(value, type)))
        }
    }
}
