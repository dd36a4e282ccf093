/*
 * Declares an api through this library's annotations and checks the requests it produces against a
 * local JDK HttpServer. The server records each request as its method, URI, accessToken header and
 * body. The init lambdas rewrite the declared https host to the server's address and run each
 * request synchronously on Dispatchers.IO. HttpResponse's success and error codes are set to 10200
 * and 10400 to match the server's envelopes. One test covers a POST with a JSON body and a
 * per-call header; the other covers a GET with a path field, an error envelope and an HTTP 500.
 */
package com.welranor.okhttputils.retrofit

import com.sun.net.httpserver.HttpServer
import com.welranor.okhttputils.http.HttpException
import com.welranor.okhttputils.http.OkHttpManage
import com.welranor.okhttputils.http.request.HttpRequest
import com.welranor.okhttputils.http.response.HttpResponse
import com.welranor.okhttputils.http.response.HttpResult
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An api interface declared like the app's, called through Retrofit.create against a local server.
 * Robolectric keeps the coroutines library's Android probe (android.os.Build) inside its sandbox.
 */
@RunWith(RobolectricTestRunner::class)
class RetrofitTest {

    class UserBean { var nickname: String = "" }

    /**
     * Path and Url on the base interface reach UserApi's methods. As the recorded requests show,
     * every path gets the /api prefix, and methods without Get are sent as POST.
     */
    @Path("/api")
    @Url(url = "https://api.example", method = "POST")
    interface BaseApi

    interface UserApi : BaseApi {
        /**
         * Plain parameter names become JSON fields. The Header parameter goes into the accessToken
         * header rather than the body, and the FieldNo parameter appears nowhere in the recorded
         * request.
         */
        @Path("/user/login")
        suspend fun login(userName: String, password: String, @Header accessToken: String, @FieldNo handle: Any? = null): HttpResult<UserBean>

        /**
         * Get overrides the inherited POST, and the id argument fills {id} in the path. With no
         * Header parameter, the common header set on OkHttpManage is sent, which is why the record
         * ends in "common".
         */
        @Get
        @Path("/user/info/{id}")
        suspend fun info(@PathField(key = "id") id: String, errorCode: Int? = null): HttpResult<List<UserBean>>

        /**
         * Returns the raw HttpResponse. The server answers this path with 500 and an empty body,
         * and the call then throws HttpException.
         */
        @Path("/boom")
        suspend fun boom(): HttpResponse

        /** A function with a body runs its body, not a request of its own. */
        suspend fun loginAnn() = login("ann", "5f4dcc3b", "t1")
    }

    private lateinit var server: HttpServer
    private lateinit var api: UserApi
    private val seen = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Answers every path. Login succeeds with a data envelope, /api/boom fails with 500, and
        // anything else gets the error envelope, which uses a msg key instead of message.
        server.createContext("/") { ex ->
            val body = ex.requestBody.readBytes().decodeToString()
            seen += "${ex.requestMethod} ${ex.requestURI} ${ex.requestHeaders.getFirst("accessToken")} $body".trim()
            val (status, reply) = when (ex.requestURI.path) {
                "/api/user/login" -> 200 to """{"code":10200,"message":"ok","data":{"nickname":"Ann"}}"""
                "/api/boom" -> 500 to ""
                else -> 200 to """{"code":10400,"msg":"no such user"}"""
            }
            val bytes = reply.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which is the case for the
            // empty 500 reply. A positive length fixes the body size.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        HttpResponse.setSUCCEED(10200)
        HttpResponse.setERROR(10400)
        val manage = OkHttpManage.create("test", OkHttpClient()).apply {
            isJsonRequest = true
            setCommonHeaders(mapOf("accessToken" to "common"))
        }
        // The first lambda builds the request for a method, swapping the placeholder host for the
        // local one. The second executes it blocking on Dispatchers.IO and parses the reply as the
        // method's result type.
        Retrofit.get().init({ sm -> HttpRequest(sm.url.replace("https://api.example", base)) }) { request, sm, _ ->
            withContext(Dispatchers.IO) { request.syncExecute<Any>(sm.resultType) }
        }
        api = Retrofit.get().create(UserApi::class.java, manage)
    }

    @After
    fun tearDown() = server.stop(0)

    @Test
    fun successEnvelopeIsUnwrapped() = runBlocking {
        val result = api.loginAnn()
        assertTrue(result.isSucceed)
        assertEquals("Ann", result.data?.nickname)
        assertEquals("Ann", result.getStringValue("data", "nickname"))
        // The call-site header t1 is sent in place of the common header.
        assertEquals("""POST /api/user/login t1 {"userName":"ann","password":"5f4dcc3b"}""", seen.single())
    }

    @Test
    fun errorCodeAndHttpError() = runBlocking {
        val result = api.info("7")
        assertFalse(result.isSucceed)
        assertEquals(10400, result.code)
        assertEquals("no such user", result.message)
        // The message is read from the msg key, even though the success envelope uses message. For
        // this list result with no data, dataX comes back as an empty list.
        assertEquals(emptyList<UserBean>(), result.dataX)
        assertEquals("GET /api/user/info/7 common", seen.single())
        val error = runCatching { api.boom() }.exceptionOrNull()
        assertEquals(500, (error as HttpException).code)
    }
}
