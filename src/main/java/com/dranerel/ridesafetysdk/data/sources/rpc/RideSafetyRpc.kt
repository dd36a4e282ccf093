/*
 * Keeps one TCP session to the camera. connect opens the socket on a pooled thread, and that
 * thread then stays in read, handing each line to dispatch until the stream ends. A request stores
 * a handler in pending under a fresh id before it writes, and dispatch completes the handler by
 * that id. Lines without an id but with a method become Notification objects for every registered
 * callback. When the read loop ends, it clears socket and writer, fails every waiting handler and
 * tells the latest session listener, so commands need connect to have reported onOpen.
 */
package com.dranerel.ridesafetysdk.data.sources.rpc

import android.content.Context
import com.dranerel.ridesafetysdk.Call
import com.dranerel.ridesafetysdk.Callback
import com.dranerel.ridesafetysdk.RideSafety
import com.dranerel.ridesafetysdk.data.models.rpc.response.FileResponse
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcNotification
import com.dranerel.ridesafetysdk.data.models.rpc.response.shared.RpcResponse
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.DeviceRegion
import com.dranerel.ridesafetysdk.domain.camera.configuration.models.StandbyMode
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InitiateUpdateResult
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallAppStatus
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.InstallState
import com.dranerel.ridesafetysdk.domain.camera.firmware.models.PrepareState
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedLightType
import com.dranerel.ridesafetysdk.domain.camera.led.models.LedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosLedState
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerNotification
import com.dranerel.ridesafetysdk.domain.camera.led.models.SosTimerState
import com.dranerel.ridesafetysdk.domain.camera.status.models.About
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryCapacity
import com.dranerel.ridesafetysdk.domain.camera.status.models.BatteryStatus
import com.dranerel.ridesafetysdk.domain.camera.status.models.OrientationData
import com.dranerel.ridesafetysdk.domain.camera.status.models.ShutdownReason
import com.dranerel.ridesafetysdk.domain.camera.watermark.models.WatermarkState
import com.dranerel.ridesafetysdk.domain.connection.models.Notification
import com.dranerel.ridesafetysdk.domain.connection.models.exceptions.RideSafetyRpcStateException
import com.dranerel.ridesafetysdk.domain.files.models.FileItem
import com.dranerel.ridesafetysdk.domain.files.models.FilePage
import com.dranerel.ridesafetysdk.domain.files.models.FileType
import com.dranerel.ridesafetysdk.domain.logger.Logger
import com.dranerel.ridesafetysdk.domain.shared.ImmutableCall
import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.io.BufferedWriter
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * RPC session with the camera at [address]:[port].
 *
 * Wire form (the SDK's code leaves it open; this SDK and the camera stand-in under stubs/ share
 * this choice): a TCP connection carrying one UTF-8 JSON object per line. A request is
 * `{"id":"<n>","method":"<name>","params":{...}}`, its answer `{"id":"<n>","result":<value>}` or
 * `{"id":"<n>","error":"<text>"}`; the camera pushes `{"method":"notify.<name>","params":<value>}`.
 * The method names are the constants in the companion object. Settings that are both set and read
 * take `{"value": <code>}`, where the Retrievable code of the setting reads the current value.
 */
internal class RideSafetyRpc(
    private val context: Context,
    private val address: String,
    private val port: Int
) : Rpc {

    /**
     * Ignoring unknown keys lets answers and notifications carry fields the models lack; the same
     * instance goes to the factory and is used by dispatch.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val factory = RpcResponseFactory(json)
    /**
     * Runs connect's work; the thread that opens the socket then stays in read for the whole
     * session, so each open session holds one pooled thread.
     */
    private val executor = Executors.newCachedThreadPool()
    /**
     * Ids count up per instance across reconnects, starting at 1, and are sent and matched back as
     * strings.
     */
    private val ids = AtomicInteger()
    /**
     * Handler per request id, waiting for its raw answer line; an entry is removed on its answer,
     * on a failed write or at close, and only the remover invokes it, so each handler runs at most
     * once.
     */
    private val pending = ConcurrentHashMap<String, (String) -> Unit>()
    /**
     * Copy-on-write lets the reading thread iterate while other threads add callbacks.
     */
    private val notificationCallbacks = CopyOnWriteArrayList<Callback<Notification<*>>>()

    /**
     * Set by the connecting thread and cleared by the reading thread; volatile so callers on other
     * threads see the current socket.
     */
    @Volatile
    private var socket: Socket? = null

    /**
     * Non-null only while a session is open; request checks it before building a Call, and its own
     * monitor serializes writes.
     */
    @Volatile
    private var writer: BufferedWriter? = null

    /**
     * Each connect and disconnect replaces it, so the close reported from read goes to the
     * listener given last.
     */
    @Volatile
    private var sessionListener: RpcSessionListener? = null

    override fun connect(listener: RpcSessionListener) {
        sessionListener = listener
        executor.execute {
            val opened = Socket()
            try {
                // Blocks for up to CONNECT_TIMEOUT ms. Socket and writer are published before
                // onOpen, so requests made from inside onOpen can already write.
                opened.connect(InetSocketAddress(address, port), CONNECT_TIMEOUT)
                socket = opened
                writer = opened.getOutputStream().bufferedWriter(Charsets.UTF_8)
            } catch (e: IOException) {
                // read never starts after a failed open, so the listener gets only onFailure and
                // no onClosed.
                runCatching { opened.close() }
                listener.onFailure(e)
                return@execute
            }
            listener.onOpen()
            // Blocks this pooled thread until the camera ends the stream or the socket is closed.
            read(opened)
        }
    }

    override fun disconnect(listener: RpcSessionListener) {
        sessionListener = listener
        val current = socket
        // With no open socket there is nothing to close, so onClosed comes right away on the
        // caller's thread.
        if (current == null) {
            listener.onClosed()
        } else {
            // The reading thread sees the close and reports it to the listener.
            runCatching { current.close() }
        }
    }

    /**
     * Callbacks stay registered for the life of this object and run on the reading thread for each
     * notification.
     */
    override fun notifications(callback: Callback<Notification<*>>) {
        notificationCallbacks.add(callback)
    }

    private fun read(opened: Socket) {
        try {
            // forEachLine returns when the camera closes its side; a local close ends it with an
            // IOException instead. Blank lines are skipped.
            opened.getInputStream().bufferedReader(Charsets.UTF_8).forEachLine { line ->
                if (line.isNotBlank()) dispatch(line)
            }
        } catch (e: IOException) {
            // Logged as a non-error because a close started by disconnect also lands here.
            Logger.log(id = "RPC", message = e.message ?: "closed", error = false)
        } finally {
            // Clearing writer means requests built or enqueued from now on fail at once instead of
            // writing to a dead socket.
            socket = null
            writer = null
            runCatching { opened.close() }
            val closed = RideSafetyRpcStateException("RPC session closed.")
            // Each waiting request gets a made-up error answer and fails through answer, where the
            // error field becomes an IOException such as "battery.level: RPC session closed.". The
            // key snapshot plus remove stops a racing real answer from completing it twice.
            pending.keys.toList().forEach { id -> pending.remove(id)?.invoke(errorText(id, closed.message!!)) }
            sessionListener?.onClosed()
        }
    }

    /**
     * Uses the same shape as a camera error answer, so the decode functions need no special case.
     */
    private fun errorText(id: String, message: String): String =
        buildJsonObject { put("id", id); put("error", message) }.toString()

    private fun dispatch(line: String) {
        val message = try {
            // A line that isn't a JSON object, such as a bare array or broken text, is logged and
            // dropped without ending the session.
            json.parseToJsonElement(line).jsonObject
        } catch (e: RuntimeException) {
            Logger.log(id = "RPC", message = "unreadable message: $line", error = true)
            return
        }
        // A line with an id counts as an answer even if it also has a method. An id with no
        // waiting handler, such as one already failed at close, is dropped, and lines with neither
        // key are ignored.
        if (message.containsKey("id")) {
            pending.remove(factory.parseId(line))?.invoke(line)
        } else if (message.containsKey("method")) {
            val notification = notification(factory.parseMethod(line), line) ?: return
            // Runs on the reading thread, so a slow callback delays every later answer and
            // notification.
            notificationCallbacks.forEach { it.onSuccess(notification) }
        }
    }

    /**
     * A method not listed below, or a notification without params, is still delivered with a null
     * body; only a NoSuchElementException drops the notification.
     */
    private fun notification(method: String, line: String): Notification<*>? {
        val body: Any? = try {
            when (method) {
                NOTIFY_BATTERY -> factory.asIntNotification(line).valid()?.let { BatteryCapacity(it) }
                NOTIFY_SOS_TIMER -> factory.asStringNotification(line).valid()?.let { SosTimerNotification(it) }
                NOTIFY_SHUTDOWN -> factory.asStringNotification(line).valid()?.let { ShutdownReason(it) }
                NOTIFY_STANDBY -> factory.asStringNotification(line).valid()?.let { StandbyMode(it) }
                // Event params are passed on as decoded, without a wrapper model.
                NOTIFY_EVENT -> factory.asEventNotification(line).valid()
                // Only the orientation of the sensor data is kept.
                NOTIFY_SENSOR -> factory.asSensorDataNotification(line).valid()?.let { OrientationData(it.orientation) }
                else -> null
            }
        } catch (e: NoSuchElementException) {
            Logger.log(id = "Notification parser", message = "unknown code in $line", error = true)
            return null
        }
        return Notification(method, body)
    }

    private fun <T> RpcNotification<T>.valid(): T? {
        // The error is only logged, so params that arrive alongside an error are still used.
        if (error != null) Logger.log(id = "Notification parser", message = error, error = true)
        return params
    }

    /**
     * Sends [method] and decodes its answer with [decode]; [map] turns the result into the value
     * the caller gets. A result the camera leaves out reaches [map] as null.
     */
    private fun <R, T> request(
        method: String,
        decode: (String) -> RpcResponse<R>,
        params: JsonObjectBuilder.() -> Unit = {},
        map: (R?) -> T
    ): Call<T> {
        // Checked when the Call is built, not when it is enqueued; enqueue reads writer again and
        // fails with an IOException if the session closed in between.
        if (writer == null) {
            return RpcWorkarounds.immediateFailure(RideSafetyRpcStateException("Cannot call RPC without connection."))
        }
        return object : ImmutableCall<T>() {
            override fun enqueue(callback: Callback<T>) {
                val out = deliverTo(callback)
                // Each enqueue takes a fresh id; the first request of this instance goes out with
                // id "1".
                val id = ids.incrementAndGet().toString()
                // Registered before writing, so an answer that arrives right after flush finds its
                // handler.
                pending[id] = { text -> answer(method, text, decode, map, out) }
                val text = buildJsonObject {
                    put("id", id)
                    put("method", method)
                    // params is always present, and empty for commands without arguments, e.g.
                    // {"id":"4","method":"stream.start","params":{}}.
                    put("params", buildJsonObject(params))
                }.toString()
                try {
                    val current = writer ?: throw IOException("RPC session closed.")
                    // Locking on the writer keeps lines from concurrent enqueues from
                    // interleaving.
                    synchronized(current) {
                        current.write(text)
                        current.write("\n")
                        current.flush()
                    }
                } catch (e: IOException) {
                    // The handler is withdrawn so the close path cannot fail this caller a second
                    // time.
                    pending.remove(id)
                    out.onFailure(e)
                }
            }
        }
    }

    private fun <R, T> answer(
        method: String,
        text: String,
        decode: (String) -> RpcResponse<R>,
        map: (R?) -> T,
        out: Callback<T>
    ) {
        // Exactly one of onSuccess or onFailure reaches the caller: a decode error, a camera error
        // field or a throwing map all end in onFailure.
        val response = try {
            decode(text)
        } catch (e: RuntimeException) {
            out.onFailure(e)
            return
        }
        if (response.error != null) {
            // For example, {"id":"3","error":"busy"} answering battery.level becomes
            // IOException("battery.level: busy").
            out.onFailure(IOException("$method: ${response.error}"))
            return
        }
        val value = try {
            // A map using `!!` on a missing result throws NullPointerException, a
            // RuntimeException, so an omitted required value fails the call and not the reading
            // thread.
            map(response.result)
        } catch (e: RuntimeException) {
            out.onFailure(e)
            return
        }
        out.onSuccess(value)
    }

    /**
     * Only result 1 means true; 0 or any other number means false, and a missing result fails the
     * call.
     */
    private fun boolRequest(method: String, params: JsonObjectBuilder.() -> Unit = {}): Call<Boolean> =
        request(method, factory::asIntResponse, params) { it!! == 1 }

    /**
     * Params of every setting that is both set and read: {"value": code}.
     */
    private fun value(code: String): JsonObjectBuilder.() -> Unit = { put("value", code) }

    /**
     * Sends RideSafety.uuid as client; a missing string result fails the call.
     */
    override fun pair(): Call<String> =
        request(PAIR, factory::asStringResponse, { put("client", RideSafety.uuid) }) { it!! }

    /**
     * Sends the same client id as pair.
     */
    override fun unpair(): Call<Boolean> = boolRequest(UNPAIR, { put("client", RideSafety.uuid) })

    /**
     * A missing result gives a null About instead of a failure.
     */
    override fun sysAbout(): Call<About?> = request(SYS_ABOUT, factory::asAboutResponse) { response ->
        response?.let { About(it.wifiAddress, it.serialNumber, it.version, it.model) }
    }

    /**
     * Always sends the retrieve code, so this only reads the region.
     */
    override fun region(): Call<DeviceRegion> =
        request(REGION, factory::asStringResponse, value(DeviceRegion.retrieve())) { DeviceRegion(it!!) }

    override fun batteryLevel(): Call<Int> = request(BATTERY_LEVEL, factory::asIntResponse) { it!! }

    override fun batteryStatus(): Call<BatteryStatus> =
        request(BATTERY_STATUS, factory::asStringResponse) { BatteryStatus(it!!) }

    /**
     * A code matching none of the four states, or a missing code, maps to Unsupported.
     */
    override fun checkFirmware(): Call<InstallState> = request(FIRMWARE_CHECK, factory::asIntResponse) { status ->
        listOf(InstallState.None, InstallState.Failure, InstallState.Success, InstallState.ReadyToReboot)
            .firstOrNull { it.status == status } ?: InstallState.Unsupported
    }

    /**
     * Status 1 counts as installed and any other value as not installed; a missing list fails the
     * call.
     */
    override fun installAppsFromCard(): Call<List<InstallAppStatus>> =
        request(FIRMWARE_INSTALL_CARD, factory::asInstallResponse) { list ->
            list!!.map { InstallAppStatus(it.packageName, it.status == 1) }
        }

    override fun mergeFirmwareSlices(checksum: String, firstSlice: Long, lastSlice: Long, name: String?): Call<Boolean> =
        boolRequest(FIRMWARE_MERGE, {
            put("checksum", checksum)
            put("firstSlice", firstSlice)
            put("lastSlice", lastSlice)
            // A null name is written as JSON null.
            put("name", name)
        })

    override fun prepareFirmware(size: Long, version: String): Call<PrepareState> =
        request(FIRMWARE_PREPARE, factory::asIntResponse, {
            put("size", size)
            put("version", version)
        }) { status ->
            when {
                // A missing result means Unsupported rather than a failure. A code matching none
                // of the three named states becomes Slice with that code, e.g. 7 gives Slice(7)
                // when 7 is none of them.
                status == null -> PrepareState.Unsupported
                status == PrepareState.Upload.status -> PrepareState.Upload
                status == PrepareState.OlderVersion.status -> PrepareState.OlderVersion
                status == PrepareState.NoSpace.status -> PrepareState.NoSpace
                else -> PrepareState.Slice(status)
            }
        }

    /**
     * Start, stop and uninstall share one shape: the package name as given, with answer 1 meaning
     * true.
     */
    override fun startApp(packageName: String): Call<Boolean> = boolRequest(APP_START, { put("packageName", packageName) })

    override fun stopApp(packageName: String): Call<Boolean> = boolRequest(APP_STOP, { put("packageName", packageName) })

    override fun uninstallApp(packageName: String): Call<Boolean> =
        boolRequest(APP_UNINSTALL, { put("packageName", packageName) })

    /**
     * A missing result fails the call.
     */
    override fun updateFirmware(checksum: String, name: String?): Call<InitiateUpdateResult> =
        request(FIRMWARE_UPDATE, factory::asIntResponse, {
            put("checksum", checksum)
            put("name", name)
        }) { InitiateUpdateResult(it!!) }

    /**
     * In the region where the camera keeps no tail light state, the state is the one the SDK
     * tracks (RpcWorkarounds.virtualTailLightState); every tail light answer updates it.
     */
    private fun led(type: LedLightType, code: String): Call<LedState> {
        // This check comes before request's connection check, so in that region a tail light read
        // succeeds even without a session.
        if (type == LedLightType.TAIL && code == LedState.retrieve() &&
            RpcWorkarounds.realRegion.code == RpcWorkarounds.OFF_REGION
        ) {
            // Read when the Call is built, so a tail answer that arrives later doesn't change what
            // this Call delivers.
            val tracked = RpcWorkarounds.virtualTailLightState
            return object : ImmutableCall<LedState>() {
                override fun enqueue(callback: Callback<LedState>) {
                    deliverTo(callback).onSuccess(tracked)
                }
            }
        }
        // Setting and reading both go through led.set with the light code and the value code.
        return request(LED, factory::asStringResponse, {
            put("light", type.code)
            put("value", code)
        }) { answer ->
            LedState(answer!!).also { if (type == LedLightType.TAIL) RpcWorkarounds.virtualTailLightState = it }
        }
    }

    override fun ledOn(type: LedLightType): Call<LedState> = led(type, LedState.ON.code)

    override fun ledOff(type: LedLightType): Call<LedState> = led(type, LedState.OFF.code)

    /**
     * The retrieve code is what lets a tail light read take the tracked path in led.
     */
    override fun ledState(type: LedLightType): Call<LedState> = led(type, LedState.retrieve())

    /**
     * Both values go out as given, with no range check here.
     */
    override fun ledBrightness(minimum: Int, maximum: Int): Call<Boolean> =
        boolRequest(LED_BRIGHTNESS, {
            put("minimum", minimum)
            put("maximum", maximum)
        })

    /**
     * Auto SOS and SOS share this form and differ only in method name; the answer is the resulting
     * state.
     */
    private fun sos(method: String, code: String): Call<SosLedState> =
        request(method, factory::asStringResponse, value(code)) { SosLedState(it!!) }

    override fun autoSosLedOff(): Call<SosLedState> = sos(LED_AUTO_SOS, SosLedState.OFF.code)

    override fun autoSosLedOn(): Call<SosLedState> = sos(LED_AUTO_SOS, SosLedState.ON.code)

    override fun autoSosLedState(): Call<SosLedState> = sos(LED_AUTO_SOS, SosLedState.retrieve())

    override fun sosLedOff(): Call<SosLedState> = sos(LED_SOS, SosLedState.OFF.code)

    override fun sosLedOn(): Call<SosLedState> = sos(LED_SOS, SosLedState.ON.code)

    override fun sosLedState(): Call<SosLedState> = sos(LED_SOS, SosLedState.retrieve())

    /**
     * Starting sends the RUNNING code and stopping sends the STOPPED code; each answer decodes to
     * the timer state.
     */
    override fun sosLedTimer(): Call<SosTimerState> =
        request(LED_SOS_TIMER, factory::asStringResponse, value(SosTimerState.RUNNING.code)) { SosTimerState(it!!) }

    override fun sosLedTimerOff(): Call<SosTimerState> =
        request(LED_SOS_TIMER, factory::asStringResponse, value(SosTimerState.STOPPED.code)) { SosTimerState(it!!) }

    override fun updatePatternConfiguration(): Call<Boolean> = boolRequest(LED_PATTERN_UPDATE)

    /**
     * element is all, location, logo, sensorData or timestamp; value "1" shows it, "0" hides it
     * and the retrieve code reads it.
     */
    private fun watermark(element: String, code: String): Call<WatermarkState> =
        request(WATERMARK, factory::asStringResponse, {
            put("element", element)
            put("value", code)
        }) { WatermarkState(it!!) }

    override fun hideWatermark(): Call<WatermarkState> = watermark("all", "0")

    override fun hideWatermarkLocation(): Call<WatermarkState> = watermark("location", "0")

    override fun hideWatermarkLogo(): Call<WatermarkState> = watermark("logo", "0")

    override fun hideWatermarkSensorData(): Call<WatermarkState> = watermark("sensorData", "0")

    override fun hideWatermarkTimestamp(): Call<WatermarkState> = watermark("timestamp", "0")

    override fun showWatermark(): Call<WatermarkState> = watermark("all", "1")

    override fun showWatermarkLocation(): Call<WatermarkState> = watermark("location", "1")

    override fun showWatermarkLogo(): Call<WatermarkState> = watermark("logo", "1")

    override fun showWatermarkSensorData(): Call<WatermarkState> = watermark("sensorData", "1")

    override fun showWatermarkTimestamp(): Call<WatermarkState> = watermark("timestamp", "1")

    override fun watermarkLocationState(): Call<WatermarkState> = watermark("location", WatermarkState.retrieve())

    override fun watermarkLogoState(): Call<WatermarkState> = watermark("logo", WatermarkState.retrieve())

    override fun watermarkSensorDataState(): Call<WatermarkState> = watermark("sensorData", WatermarkState.retrieve())

    override fun watermarkState(): Call<WatermarkState> = watermark("all", WatermarkState.retrieve())

    override fun watermarkTimestampState(): Call<WatermarkState> = watermark("timestamp", WatermarkState.retrieve())

    /**
     * Starting and stopping send no params, and answer 1 means true.
     */
    override fun startStream(): Call<Boolean> = boolRequest(STREAM_START)

    override fun stopStream(): Call<Boolean> = boolRequest(STREAM_STOP)

    /**
     * The code goes straight through as value, so the caller picks between setting and reading.
     */
    override fun videoParameter(code: String): Call<VideoParameter> =
        request(STREAM_PARAMETER, factory::asStringResponse, value(code)) { VideoParameter(it!!) }

    /**
     * The page number is sent as given, and each file entry goes through toItem.
     */
    override fun filePage(type: FileType, page: Int): Call<FilePage> =
        request(FILES_PAGE, factory::asPageResponse, {
            put("type", type.code)
            put("page", page)
        }) { response ->
            FilePage(response!!.currentPage, response.pageCount, response.files.map { it.toItem() })
        }

    /**
     * A missing result fails the call. Times are scaled as in toItem, e.g. 1700000000 s becomes
     * 1700000000000 ms, and multiplying by 1000L keeps the product a Long.
     */
    override fun takePicture(): Call<FileItem> = request(TAKE_PICTURE, factory::asFileResponse) { it!!.toItem() }

    /** The camera gives times in epoch seconds. */
    private fun FileResponse.toItem() = FileItem(time * 1000L, FileType(type), path)

    companion object {
        // Milliseconds, as Socket.connect takes them; a camera that doesn't accept in time makes
        // connect report onFailure.
        private const val CONNECT_TIMEOUT = 5000

        // Method names written into each request's method field.
        const val PAIR = "session.pair"
        const val UNPAIR = "session.unpair"
        const val SYS_ABOUT = "sys.about"
        const val REGION = "config.region"
        const val BATTERY_LEVEL = "battery.level"
        const val BATTERY_STATUS = "battery.status"
        const val FIRMWARE_CHECK = "firmware.check"
        const val FIRMWARE_INSTALL_CARD = "firmware.installFromCard"
        const val FIRMWARE_MERGE = "firmware.merge"
        const val FIRMWARE_PREPARE = "firmware.prepare"
        const val FIRMWARE_UPDATE = "firmware.update"
        const val APP_START = "app.start"
        const val APP_STOP = "app.stop"
        const val APP_UNINSTALL = "app.uninstall"
        const val LED = "led.set"
        const val LED_BRIGHTNESS = "led.brightness"
        const val LED_AUTO_SOS = "led.autoSos"
        const val LED_SOS = "led.sos"
        const val LED_SOS_TIMER = "led.sosTimer"
        const val LED_PATTERN_UPDATE = "led.pattern.update"
        const val WATERMARK = "watermark.set"
        const val STREAM_START = "stream.start"
        const val STREAM_STOP = "stream.stop"
        const val STREAM_PARAMETER = "stream.parameter"
        const val FILES_PAGE = "files.page"
        const val TAKE_PICTURE = "camera.takePicture"

        // Names matched in notification(); a pushed method not among these still reaches callbacks
        // with a null body.
        const val NOTIFY_BATTERY = "notify.battery"
        const val NOTIFY_SOS_TIMER = "notify.sosTimer"
        const val NOTIFY_SHUTDOWN = "notify.shutdown"
        const val NOTIFY_STANDBY = "notify.standby"
        const val NOTIFY_EVENT = "notify.event"
        const val NOTIFY_SENSOR = "notify.sensor"
    }
}
