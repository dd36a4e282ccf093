/*
 * Calls a device api through HttpManager's Retrofit client against an HttpServer on a loopback
 * port, and checks how an HttpUiHandle bound to a list view model reports three outcomes. A
 * success code fills the list and sets page state 3 with no toast. A business error code toasts
 * the server's msg and sets state 2 with that code. A stopped server passes an HttpException to
 * onError and to the caller, and sets state 2 with the error's message. The server records each
 * request's method, path and brandID header and answers with whatever reply holds at that moment.
 */
package com.pelmenix.ebike.libcore

import android.os.Looper
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import com.welranor.loadswitch.ContextData
import com.welranor.okhttputils.http.HttpException
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.mvvm.viewmodel.BaseListViewModel
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.libcore.utils.http.HttpUiHandle
import com.pelmenix.ebike.module.device.mode.ApiDevice
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * An app api (ApiDevice) through HttpManager's Retrofit set-up against a local server, with a list view
 * model's handle: what the page state and the toast show for a success, a business error code and a
 * network failure.
 */
@RunWith(RobolectricTestRunner::class)
class HttpUiHandleTest {

    /**
     * BaseListViewModel subclassed with no changes, to give the test an instance.
     */
    class ListViewModel : BaseListViewModel()

    private lateinit var server: HttpServer
    /**
     * Read on every request, so assigning it before a call sets that call's answer.
     */
    private var reply = ""
    private val requests = mutableListOf<String>()

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address when
        // building BASE_URL.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            requests += "${ex.requestMethod} ${ex.requestURI} brandID=${ex.requestHeaders.getFirst("brandID")}"
            val bytes = reply.toByteArray()
            // The body length is declared up front, and use closes the body, which completes the
            // exchange.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Starts AppUtils and ARouter before HttpManager is first built.
        TestRoutes.start(RuntimeEnvironment.getApplication())
        // BASE_URL is stored before HttpManager.instance and initBaseUrl, so the client targets
        // this server.
        StoreUtils.putString("BASE_URL", "http://127.0.0.1:${server.address.port}/", "default")
        HttpManager.instance
        HttpManager.initBaseUrl()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Runs the call on the main thread, letting the main looper deliver the reply. */
    private fun <T> call(block: suspend () -> T): Deferred<T> {
        // Under Robolectric, Dispatchers.Main runs on the main looper, so the coroutine advances
        // only when the loop idles it. The loop polls every 5 ms for up to 10 s. The last idle
        // flushes work posted on completion, such as page state and toasts.
        val deferred = CoroutineScope(Dispatchers.Main).async { block() }
        val end = System.currentTimeMillis() + 10_000
        while (!deferred.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return deferred
    }

    /**
     * Null when no toast has been shown.
     */
    private fun lastToast(): String? =
        (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun successErrorCodeAndNetworkFailure() {
        val viewModel = ListViewModel()

        reply = """{"code":10200,"message":"ok","data":[{"name":"Belt"}]}"""
        val ok = call { ApiDevice.api.getHeartRateDevices(HttpUiHandle.create(viewModel).bindList(viewModel)) }
        assertTrue(ok.getCompleted().isSucceed)
        assertEquals(1, ok.getCompleted().dataX.size)
        // single() also asserts that this is the only request so far. The brandID header comes
        // from the client's set-up.
        assertEquals("GET /api/dictionary/heart-rate-devices brandID=113", requests.single())
        assertEquals(3, viewModel.pageStateData.value?.first)
        assertNull(lastToast())

        // The error text sits under "msg", and that text is what the toast shows.
        reply = """{"code":10500,"msg":"no devices for this brand"}"""
        val failed = call { ApiDevice.api.getHeartRateDevices(HttpUiHandle.create(viewModel).bindList(viewModel)) }
        assertFalse(failed.getCompleted().isSucceed)
        assertEquals("no devices for this brand", lastToast())
        assertEquals(2 to 10500, viewModel.pageStateData.value?.let { it.first to it.second?.code })

        // With the server stopped, the next call fails to connect.
        server.stop(0)
        val handle = HttpUiHandle.create(viewModel).bindList(viewModel).apply { showErrorToast = false }
        var error: HttpException? = null
        handle.onError = { error = it }
        val offline = call { ApiDevice.api.getHeartRateDevices(handle) }
        // The call ends by throwing the HttpException, which is the same failure onError received.
        assertTrue(offline.getCompletionExceptionOrNull() is HttpException)
        assertTrue(error != null)
        // No new toast: the handle was told not to show one.
        assertEquals("no devices for this brand", lastToast())
        val page: ContextData? = viewModel.pageStateData.value?.second
        assertEquals(2, viewModel.pageStateData.value?.first)
        assertEquals(error?.message, page?.text)
    }
}
