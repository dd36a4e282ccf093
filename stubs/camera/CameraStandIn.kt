/*
 * Stand-in for the bike camera (the device the RideSafety SDK talks to), which can't be had here.
 * It answers on 127.0.0.1 as the camera would, in the wire form the SDK's RideSafetyRpc and
 * RideSafetyHttp define (their own choice, shared with this file, since the SDK's code leaves the
 * wire strings open): one JSON object per line over TCP for RPC ({"id","method","params"} in,
 * {"id","result"} or {"id","error"} out, {"method","params"} pushed), and an HTTP port for uploads,
 * thumbnails and the live stream (MPEG-TS: while streaming it sends null packets, a stream with no
 * picture yet, since no picture is rendered here). [serviceInfo] is what it would advertise over mDNS
 * (_askey._tcp., SRV port = RPC port, TXT "http" = HTTP port); tests hand it to the SDK through
 * Robolectric's NsdManager shadow.
 */
package camera

import android.net.nsd.NsdServiceInfo
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.put
import java.io.BufferedWriter
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

class CameraStandIn(
    val serialNumber: String = "RS-CAM-0001",
    val model: String = "RS-100",
    val version: String = "1.2.0",
    val wifiAddress: String = "02:00:00:00:00:01"
) {
    /** Camera state, as the RPC methods read and set it. */
    var batteryLevel = 80
    var charging = false
    var region = "0"
    val lights = mutableMapOf("tail" to "0", "brake" to "0")
    var videoParameter = "720p30"
    var streaming = false
    /** Pictures on the card: epoch seconds to path. */
    val pictures = CopyOnWriteArrayList<Pair<Long, String>>()
    val paired = mutableSetOf<String>()
    /** Whether the camera takes a pairing request (it does while its pairing window is open). */
    var pairingOpen = true
    /** While set, the reason the camera gives for refusing to stream (e.g. it is saving an event). */
    var busy: String? = null
    /** How many times a player opened the live stream. */
    val liveRequests = java.util.concurrent.atomic.AtomicInteger()
    val uploads = CopyOnWriteArrayList<String>()

    private val server = ServerSocket(0, 50, InetAddress.getByName(HOST))
    private val http = HttpServer.create(InetSocketAddress(HOST, 0), 0)
    private val sessions = CopyOnWriteArrayList<BufferedWriter>()
    private val sockets = CopyOnWriteArrayList<Socket>()

    val rpcPort: Int get() = server.localPort
    val httpPort: Int get() = http.address.port

    fun start(): CameraStandIn {
        thread(isDaemon = true, name = "camera-rpc") {
            while (!server.isClosed) {
                val socket = try { server.accept() } catch (e: IOException) { break }
                sockets.add(socket)
                thread(isDaemon = true) { session(socket) }
            }
        }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        http.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val authorised = exchange.requestHeaders.getFirst("X-Pair-Id") in paired ||
                exchange.requestURI.query?.split('&')?.any { it.removePrefix("pair=") in paired } == true
            if (authorised && path == "/live/stream.ts" && streaming) {
                liveRequests.incrementAndGet()
                live(exchange)
                return@createContext
            }
            val body = if (!authorised) null else when {
                exchange.requestMethod == "POST" -> {
                    uploads.add(path)
                    exchange.requestBody.readBytes()
                    "{}".toByteArray()
                }
                path == "/files/thumbnail" -> ByteArray(16) { it.toByte() }
                else -> null
            }
            exchange.sendResponseHeaders(if (body == null) (if (authorised) 404 else 401) else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        http.start()
        return this
    }

    fun stop() {
        runCatching { server.close() }
        sockets.forEach { runCatching { it.close() } }
        http.stop(0)
    }

    /** Sends the stream as it is made, 40 ms apart, until streaming stops or the player goes. */
    private fun live(exchange: com.sun.net.httpserver.HttpExchange) {
        val nullPacket = ByteArray(188).also { it[0] = 0x47; it[1] = 0x1F; it[2] = 0xFF.toByte(); it[3] = 0x10 }
        exchange.responseHeaders.add("Content-Type", "video/mp2t")
        exchange.sendResponseHeaders(200, 0)
        try {
            while (streaming && !server.isClosed) {
                exchange.responseBody.write(nullPacket)
                exchange.responseBody.flush()
                Thread.sleep(40)
            }
        } catch (e: IOException) {
        } finally {
            runCatching { exchange.close() }
        }
    }

    /** What the camera advertises over mDNS. */
    fun serviceInfo(): NsdServiceInfo = NsdServiceInfo().apply {
        serviceName = "RideSafety-$serialNumber"
        serviceType = "_askey._tcp."
        @Suppress("DEPRECATION")
        host = InetAddress.getByName(HOST)
        port = rpcPort
        setAttribute("http", httpPort.toString())
    }

    /** Pushes a notification to every open session. */
    fun push(method: String, params: JsonElement) {
        val text = buildJsonObject { put("method", method); put("params", params) }.toString()
        sessions.forEach { writer -> runCatching { synchronized(writer) { writer.write(text + "\n"); writer.flush() } } }
    }

    private fun session(socket: Socket) {
        val writer = socket.getOutputStream().bufferedWriter()
        sessions.add(writer)
        try {
            socket.getInputStream().bufferedReader().forEachLine { line ->
                val request = Json.parseToJsonElement(line).jsonObject
                val id = request["id"]!!.jsonPrimitive.content
                val method = request["method"]!!.jsonPrimitive.content
                val params = request["params"] as? JsonObject ?: JsonObject(emptyMap())
                val answer = try {
                    buildJsonObject { put("id", id); put("result", answer(method, params)) }
                } catch (e: IllegalArgumentException) {
                    buildJsonObject { put("id", id); put("error", e.message) }
                }
                synchronized(writer) { writer.write(answer.toString() + "\n"); writer.flush() }
            }
        } catch (e: IOException) {
        } finally {
            sessions.remove(writer)
            runCatching { socket.close() }
        }
    }

    private fun JsonObject.text(key: String) = this[key]?.jsonPrimitive?.content

    /** A setting answers its current value to the read code ("-1") and takes any other value. */
    private fun setting(current: String, params: JsonObject, set: (String) -> Unit): String {
        val value = params.text("value") ?: "-1"
        if (value != "-1") set(value)
        return if (value == "-1") current else value
    }

    @Synchronized
    private fun answer(method: String, params: JsonObject): JsonElement = when (method) {
        "session.pair" -> {
            if (!pairingOpen) throw IllegalArgumentException("pairing refused")
            paired.add(serialNumber); JsonPrimitive(serialNumber)
        }
        "session.unpair" -> { paired.clear(); JsonPrimitive(1) }
        "sys.about" -> buildJsonObject {
            put("wifiAddress", wifiAddress); put("serialNumber", serialNumber)
            put("version", version); put("model", model)
        }
        "config.region" -> JsonPrimitive(setting(region, params) { region = it })
        "battery.level" -> JsonPrimitive(batteryLevel)
        "battery.status" -> JsonPrimitive(if (charging) "charging" else "discharging")
        "led.set" -> {
            val light = params.text("light") ?: throw IllegalArgumentException("light missing")
            val current = lights[light] ?: throw IllegalArgumentException("unknown light $light")
            JsonPrimitive(setting(current, params) { lights[light] = it })
        }
        "stream.start" -> {
            busy?.let { throw IllegalArgumentException(it) }
            streaming = true; JsonPrimitive(1)
        }
        "stream.stop" -> { streaming = false; JsonPrimitive(1) }
        "stream.parameter" -> JsonPrimitive(setting(videoParameter, params) { videoParameter = it })
        "camera.takePicture" -> {
            val time = System.currentTimeMillis() / 1000
            val path = "/DCIM/IMG_${pictures.size + 1}.jpg"
            pictures.add(time to path)
            file(time, path)
        }
        "files.page" -> {
            val page = params["page"]?.jsonPrimitive?.int ?: 1
            val all = pictures.sortedByDescending { it.first }
            val pageCount = maxOf(1, (all.size + PAGE_SIZE - 1) / PAGE_SIZE)
            buildJsonObject {
                put("currentPage", page); put("pageCount", pageCount)
                put("files", buildJsonArray { all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(file(it.first, it.second)) } })
            }
        }
        else -> throw IllegalArgumentException("unknown method $method")
    }

    private fun file(time: Long, path: String) = buildJsonObject {
        put("time", time); put("type", "picture"); put("path", path)
    }

    companion object {
        const val HOST = "127.0.0.1"
        private const val PAGE_SIZE = 20
    }
}
