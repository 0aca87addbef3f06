/*
 * Builds authenticated JSON requests against a fixed base URL, runs them on OkHttp through a
 * suspending callback bridge, and turns the reply text into JSON. buildRequest feeds execute. Its
 * (status, text) pair then goes to parseResponse for requestRaw and postJson, or to getString's
 * more lenient handling. The token lambda is read each time a request is built and again after
 * each reply, and the session lambda runs on a 401 while a token is present. parseResponse unwraps
 * an object envelope: a nonzero errno or a non-2xx status becomes an ApiException, otherwise its
 * data field is returned.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import okhttp3.Call
import okhttp3.Callback
import unnamed.HttpUrl.Companion.toHttpUrl
import unnamed.MediaType.Companion.toMediaType
import unnamed.OkHttpClient
import unnamed.Request
import unnamed.RequestBody.Companion.toRequestBody
import unnamed.Response

/** HTTP client for the service's JSON API. Calls are enqueued on OkHttp and awaited as suspend functions. */
class ApiClient(
    private val tokenStore: () -> String,
    private val sessionManager: () -> Unit,
) {
    private val baseUrl = "https://api.service.example".trimEnd('/').toHttpUrl()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * callTimeout caps the whole call at 20 s, on top of the 15 s limit for each connect, read and
     * write phase.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .callTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Empty segments are dropped, so "/a//b/" yields segments a and b, and null query values are
     * left out rather than sent empty. Authorization is added only for a non-blank token. A body
     * turns the default GET into a POST with a JSON media type.
     */
    fun buildRequest(path: String, query: Map<String, String?> = emptyMap(), body: JsonObject? = null): Request {
        val builder = baseUrl.newBuilder()
        path.trim('/').split('/').forEach { segment -> if (segment.isNotEmpty()) builder.addPathSegment(segment) }
        query.forEach { (key, value) -> if (value != null) builder.addQueryParameter(key, value) }
        val request = Request.Builder()
            .url(builder.build())
            .header("Accept", "application/json")
        // The token is read when the request is built, so a token changed later affects only
        // requests built afterwards.
        tokenStore().takeIf { it.isNotBlank() }?.let { request.header("Authorization", "Bearer $it") }
        if (body != null) {
            request.post(body.toString().toRequestBody(JSON_MEDIA_TYPE))
        }
        return request.build()
    }

    /** Runs the request and returns the HTTP status with the raw response text. */
    suspend fun execute(request: Request): Pair<Int, String> {
        val call = httpClient.newCall(request)
        // Bridges OkHttp's callback to the coroutine: a transport failure resumes with the
        // IOException, while any HTTP status, error codes included, resumes with the Response.
        val response = suspendCancellableCoroutine<Response> { continuation ->
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    continuation.resume(response)
                }
            })
            // Cancelling the awaiting coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation { call.cancel() }
        }
        // use closes the response once the body has been read into a string, even if reading
        // throws.
        return response.use {
            val httpStatus = it.code
            val text = it.body.string()
            // A 401 on a request sent with a token is reported to the session owner.
            if (httpStatus == 401 && tokenStore().isNotBlank()) {
                sessionManager()
            }
            httpStatus to text
        }
    }

    suspend fun requestRaw(path: String, query: Map<String, String?> = emptyMap()): JsonElement {
        return parseResponse(execute(buildRequest(path, query = query)))
    }

    /**
     * Returns text for endpoints that may answer with an envelope, a JSON string literal or plain
     * text, and throws before any parsing on a non-2xx status. Example: {"errno":0,"data":" ok "}
     * gives "ok", and "abc" in quotes gives abc with no unescaping.
     */
    suspend fun getString(path: String): String {
        val response = execute(buildRequest(path))
        val httpStatus = response.first
        val body = response.second
        if (httpStatus !in 200..299) throw ApiException("请求失败（HTTP ${httpStatus}）", httpStatus = httpStatus)
        val text = body.trim()
        // An object body is treated as an envelope whose data may be a string. An envelope's error
        // (errno != 0, thrown without an HTTP status) reaches the caller; a parse failure or a
        // non-string data value falls back to the raw text.
        if (text.startsWith("{")) {
            val wrapped = try {
                parseResponse(httpStatus to body)
            } catch (e: ApiException) {
                // With a 2xx status, parseResponse sets httpStatus only for a non-object payload,
                // which is how errno errors are told apart from format failures.
                if (e.httpStatus == null) throw e
                null
            }
            // A data value that is null, an object or an array gives null here, and the whole
            // trimmed text is then returned below.
            val content = (wrapped as? JsonPrimitive)?.contentOrNull
            if (content != null) return content.trim()
        }
        return if (text.length >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            text.substring(1, text.length - 1)
        } else {
            text
        }
    }

    suspend fun postJson(path: String, body: JsonObject?): JsonElement {
        return parseResponse(execute(buildRequest(path, body = body)))
    }

    /**
     * Checks run in order. A body that is not a JSON object throws with the HTTP status. A nonzero
     * errno throws without a status even on a 2xx reply. Otherwise a non-2xx status throws with
     * the first non-blank of error, message and msg. Example: status 500 with
     * {"errno":3,"msg":"x"} throws "x" with no httpStatus. A successful object without data yields
     * JsonNull.
     */
    fun parseResponse(response: Pair<Int, String>): JsonElement {
        val httpStatus = response.first
        val isSuccessful = httpStatus in 200..299
        val payload = try {
            json.decodeFromString(JsonElement.serializer(), response.second)
        } catch (_: Throwable) {
            null
        }
        if (payload !is JsonObject) {
            if (isSuccessful) {
                throw ApiException("响应格式异常", httpStatus = httpStatus)
            } else {
                throw ApiException("请求失败（HTTP ${httpStatus}）", httpStatus = httpStatus)
            }
        }

        // errno may arrive as a number or a numeric string; a non-numeric value counts as absent
        // and raises no error.
        val errno = (payload["errno"] as? JsonPrimitive)?.let { it.intOrNull ?: it.contentOrNull?.toIntOrNull() }
        val code = (payload["code"] as? JsonPrimitive)?.contentOrNull
        // Keys are tried in order and the sequence stops at the first non-blank primitive value.
        val errorMessage = sequenceOf("error", "message", "msg")
            .mapNotNull { key ->
                val value = payload[key]
                (value as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
            }
            .firstOrNull()

        if (errno != null && errno != 0) {
            throw ApiException(message = errorMessage ?: "请求失败", code = code)
        }
        if (!isSuccessful) {
            throw ApiException(message = errorMessage ?: "请求失败（HTTP ${httpStatus}）", code = code, httpStatus = httpStatus)
        }
        return payload["data"] ?: JsonNull
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
