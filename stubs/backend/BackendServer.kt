/*
 * Stand-in for the app's backend server (the HTTP JSON API its Api* interfaces call), which can't be had here.
 * A small working replacement that keeps users, tokens and app data in memory and answers on 127.0.0.1 with the
 * envelope the app reads: {code, msg, message, data}, success 10200, generic error 10400, token invalid 10401.
 * Started by the tests and the start command; the app's base URL setting points at [baseUrl].
 * Serves what the start needs: splash screen (and its pictures), app start, app config, new-version check, e-mail codes, register,
 * login, visitor and third-party login, e-mail binding, password reset and change, user info, refresh token and the
 * legal H5 links; file uploads (kept and served back); and for the user screens, per user: profile and settings
 * changes, feedback with pictures (items, history, threads, support replies), notifications (paged, read on fetch,
 * delete), SOS contacts (list, add/edit, delete, countries), account deletion, ride clearing and the about links.
 * For the main module (ApiMain): each user's bikes (list, details, select, bind, check, unbind, rename and
 * model, component info, firmware upgrade), the bike model catalogue, rides (start, sample reports, end, photos, records), geofences, news and
 * the weather; for the map pages: each bike's last position and timed share links, and the dealers (nearest
 * first) with each user's favourites, and the Google Places nearby search (keyword, nearest first, paged). For the device module: the heart-rate monitor types.
 */
package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class BackendServer(private val port: Int = 0) {

    class User(
        val id: Long,
        var userName: String,
        var email: String,
        var password: String,
        val visitorFlag: Int = 0,
        /** "google:<token>" or "facebook:<token>" for an account made by a third-party login. */
        val thirdId: String? = null,
    ) {
        var nickname: String = userName
        var headImg: String = ""
        var gender: Int = 1
        var weight: Int = 0
        var age: String = ""
        val userSettings = linkedMapOf(
            "autoLockFlag" to 0, "autoUnlockFlag" to 0, "bikeNotiFlag" to 1, "newsNotiFlag" to 1,
            "activityTrackingFlag" to 1
        )
        val userPrivileges = linkedMapOf("heartRate" to 0, "navigation" to 0)
        /** SOS contacts: {id, contactName, phoneNumber, countryCode, countryName}. */
        val contacts = mutableListOf<MutableMap<String, Any?>>()
        /** Feedback threads: the feedback itself (history row) and its comments. */
        val feedbacks = mutableListOf<MutableMap<String, Any?>>()
        val comments = mutableMapOf<String, MutableList<Map<String, Any?>>>()
        /** Notifications: {id, title, content, level, date "yyyy-MM-dd", time "HH:mm", read}, newest first. */
        val notifications = mutableListOf<MutableMap<String, Any?>>()
    }

    private val gson = Gson()
    private val ids = AtomicLong(1000)
    val users = ConcurrentHashMap<Long, User>()
    private val accessTokens = ConcurrentHashMap<String, Long>()
    private val refreshTokens = ConcurrentHashMap<String, Long>()
    private val emailCodes = ConcurrentHashMap<String, String>()

    /** Uploaded files by id, served back under /files/<id>. */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** Splash pictures as the app reads them: {picture, jump}; empty means no splash. */
    val splashPictures = mutableListOf<Map<String, Any?>>()

    /** Offers a splash picture (a plain image this server serves) that opens [jumpUrl] as a web page when tapped. */
    fun addSplashPicture(name: String, jumpUrl: String = "$baseUrl/h5/other") {
        splashPictures += mapOf("picture" to "$baseUrl/img/$name.png", "jump" to mapOf("type" to "h5", "url" to jumpUrl))
    }
    var splashDuration = 3
    var speedLimit = 25
    /** Newest app version offered; an empty package URL means the app is up to date. */
    var newVersion = mutableMapOf<String, Any?>(
        "currentVersion" to "1.0.0", "forceFlag" to 0, "packageUrl" to "", "isGooglePlay" to false,
        "releaseNote" to "", "targetVersion" to "1.0.0", "time" to ""
    )

    /** A bike bound to a user, with the fields the app reads. */
    class Bike(
        val bikeId: String,
        var bikeName: String,
        val bleMacAddress: String,
        val bleMacAdv: String? = null,
        var motorSn: String = "",
        var imei: String = "",
    ) {
        var modelId: String = ""
        var modelPictureId: String = ""
        /** The VBox's view of the bike ("1" on, "0" off), as the app's commands switch it. */
        var bikeStatus = "1"
        var motorStatus = "0"
        var lightStatus = "0"
        /** Component blocks as the component info request returns them: motorInfo, displayInfo, batteryInfo.., vboxInfo. */
        val components = mutableMapOf<String, Map<String, Any?>>()
        /** Firmware per component: {title, icon, currentVersion, latestVersion, hasNewVersion, releaseNote, packageSize}. */
        val firmware = mutableListOf<MutableMap<String, Any?>>()
        /** Whether the VBox is reachable for an upgrade; 0 none, 1 upgrading, 2 failed, 3 done. */
        var vboxOnline = true
        var otaStatus = 0
        /** How many status queries an upgrade stays running before it ends. */
        var otaSteps = 2
    }

    /** A VBox command or scene as sent: the bike, what to set and the result the app polls. */
    class VboxCommand(val bike: Bike, val cmdName: String, val action: String) {
        var result = "-1"
    }
    val vboxCommands = ConcurrentHashMap<Long, VboxCommand>()
    private val nextMessageId = java.util.concurrent.atomic.AtomicLong(1)

    /** A ride: its samples as reported and, once ended, its totals. */
    class Ride(val ridingId: String, val userId: Long, val startTime: Long) {
        val reports = mutableListOf<JsonObject>()
        val pictures = mutableListOf<String>()
        var ended = false
        var time = 0
        var cadence = 0f
        var distance = 0f
    }

    /** The bike model catalogue: model id to name, and each model's pictures (id to name). */
    val bikeModels = linkedMapOf("m1" to "City", "m2" to "Trekking")
    val bikeModelPictures = linkedMapOf("m1" to linkedMapOf("p1" to "City grey"), "m2" to linkedMapOf("p2" to "Trekking blue"))

    /** The heart-rate monitor types the app offers: {keywords (a pattern the monitor's name matches), name, picture}. */
    val heartRateDevices = mutableListOf(
        mapOf("keywords" to "HR-Strap.*", "name" to "Chest strap", "picture" to ""),
        mapOf("keywords" to "HR-Band.*", "name" to "Arm band", "picture" to "")
    )
    val bikes = ConcurrentHashMap<Long, MutableList<Bike>>()
    val selectedBikes = ConcurrentHashMap<Long, String>()
    val rides = ConcurrentHashMap<String, Ride>()
    val geofences = ConcurrentHashMap<Long, MutableList<MutableMap<String, Any?>>>()
    /** The news (/news/page): newsLink is the route of the app's page that an item opens. */
    val news = mutableListOf<Map<String, Any?>>()
    var weather: Map<String, Any?> = mapOf(
        "windSpeed" to 3.5, "windDeg" to 180, "humidity" to 60, "temp" to 18.5, "icon" to "",
        "pressure" to 1013, "visibility" to 10
    )
    /** The brand's website and social links (/news/more), each a title and an address. */
    var newsMore: Map<String, Any?> = listOf("website", "youtube", "facebook", "twitter", "instagram", "linkedin")
        .associateWith { mapOf("title" to it.replaceFirstChar(Char::uppercase), "url" to "https://$it.example.com/ebike") }

    /** The requests served, oldest first: method and path. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private var server: HttpServer? = null
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(): BackendServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> runCatching { handle(ex) }.onFailure { reply(ex, error(10400, it.toString())) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Adds an account as the register endpoint would; [password] is the MD5 text the app sends. */
    fun addUser(userName: String, password: String, email: String = userName): User =
        User(ids.incrementAndGet(), userName, email, password).also { users[it.id] = it }

    /** Makes [token] a valid access token of [user], as a login would. */
    fun grantToken(user: User, token: String) {
        accessTokens[token] = user.id
    }

    /** Binds a bike to [user] as the bind request would; the first bike becomes the selected one. */
    fun addBike(user: User, bike: Bike): Bike {
        bikes.getOrPut(user.id) { mutableListOf() } += bike
        selectedBikes.putIfAbsent(user.id, bike.bikeId)
        return bike
    }

    /** Lets every access token run out, as time would; the refresh tokens stay valid. */
    fun expireAccessTokens() = accessTokens.clear()


    /** Logs [user] in under [accessToken], as a login reply hands the app its token. */
    fun session(user: User, accessToken: String) {
        accessTokens[accessToken] = user.id
    }

    /** The verification code last mailed to [email], as a user reads it from the mail. */
    fun mailedCode(email: String): String? = emailCodes[email]

    private fun handle(ex: HttpExchange) {
        requests += "${ex.requestMethod} ${ex.requestURI.path}"
        val path = ex.requestURI.path.removePrefix("/api")
        if (path.startsWith("/img/")) return image(ex)
        if (path.startsWith("/files/")) return file(ex, path.removePrefix("/files/"))
        val p = params(ex)
        val body: Any? = when (path) {
            "/app/splash-screen/v2" -> ok(mapOf("duration" to splashDuration, "pictures" to splashPictures))
            "/app" -> ok(null)
            "/app/new-version" -> ok(newVersion)
            "/user/common-config" -> ok(mapOf("speedLimit" to speedLimit))
            "/dictionary/heart-rate-devices" -> ok(heartRateDevices)
            "/dictionary/h5" -> ok(
                if (p.str("type") == "1") mapOf(
                    "terms_of_service" to "$baseUrl/h5/terms", "privacy_notice" to "$baseUrl/h5/privacy"
                ) else mapOf("value" to "$baseUrl/h5/other")
            )
            "/h5/terms", "/h5/privacy", "/h5/other" -> return page(ex, path.substringAfterLast('/'))
            "/email/send" -> sendEmail(p.str("email"))
            "/user/register" -> register(p)
            "/user/login" -> login(p.str("userName"), p.str("password"))
            "/user/login/visitor" -> loginData(User(ids.incrementAndGet(), "", "", "", visitorFlag = 1).also {
                users[it.id] = it
            })
            "/third/user/login/google" -> thirdLogin("google", p.str("idToken"))
            "/third/user/login/facebook" -> thirdLogin("facebook", p.str("accessToken"))
            "/user/bind-email" -> authorized(ex) { u -> bindEmail(u, p) }
            "/user/password" -> resetPassword(p)
            "/user/set-password" -> authorized(ex) { u -> setPassword(u, p) }
            "/user/login/refresh-token" -> refresh(p.str("refreshToken"))
            "/user/login/log-out" -> authorized(ex) { u ->
                accessTokens.values.removeIf { it == u.id }
                refreshTokens.values.removeIf { it == u.id }
                ok(null)
            }
            "/user/info" -> authorized(ex) { ok(userInfo(it)) }
            "/file/upload" -> authorized(ex) {
                p.getAsJsonArray("file")?.firstOrNull()?.let { ok(mapOf("url" to it.asString)) } ?: error(10400, "file is required")
            }
            "/user/modify-info", "/user/modify-settings", "/user/feedback/items", "/user/feedback/history",
            "/user/feedback/comments", "/user/feedback", "/app/notification/page", "/contact", "/contact/del",
            "/contact/countries", "/user/del-account", "/riding/clear", "/dictionary/user-about" ->
                authorized(ex) { u -> userEndpoint(path, u, p) }
            else -> if (path.startsWith("/app/notification/del/")) {
                authorized(ex) { u -> deleteNotification(u, path.substringAfterLast('/')) }
            } else mainApi(ex, path, p) ?: error(10404, "no such endpoint: $path")
        }
        reply(ex, body)
    }

    /** The ApiMain endpoints; null for a path that is none of them. */
    private fun mainApi(ex: HttpExchange, path: String, p: JsonObject): Any? {
        val id = path.substringAfterLast('/')
        return when {
            path == "/bike/list" -> authorized(ex) { u -> ok(mapOf("bikes" to userBikes(u).map { bikeJson(u, it) })) }
            path == "/bike/info" -> authorized(ex) { u -> bikeInfo(u) }
            path.startsWith("/bike/select/") -> authorized(ex) { u ->
                if (userBikes(u).none { it.bikeId == id }) error(10400, "no such bike")
                else ok(null).also { selectedBikes[u.id] = id }
            }
            path.startsWith("/bike/unbind/") -> authorized(ex) { u ->
                if (!userBikes(u).removeIf { it.bikeId == id }) return@authorized error(10400, "no such bike")
                if (selectedBikes[u.id] == id) {
                    userBikes(u).firstOrNull()?.let { selectedBikes[u.id] = it.bikeId } ?: selectedBikes.remove(u.id)
                }
                ok(null)
            }
            path == "/bike/check" -> authorized(ex) {
                val mac = p.str("bleMac")
                ok(mapOf("existFlag" to bikes.values.flatten().any { it.bleMacAddress == mac }, "iotServerAddress" to ""))
            }
            path == "/bike/bind" -> authorized(ex) { u -> bindBike(u, p) }
            path == "/bike/update" -> authorized(ex) { u ->
                val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] }
                    ?: return@authorized error(10400, "no bike selected")
                p.str("bikeName")?.let { bike.bikeName = it }
                p.str("modelId")?.let { bike.modelId = it }
                p.str("modelPictureId")?.let { bike.modelPictureId = it }
                ok(null)
            }
            path == "/bike/models" -> ok(bikeModels.map { (k, v) -> mapOf("modelId" to k, "modelName" to v) })
            path.startsWith("/bike/models/") && path.endsWith("/pictures") -> ok(
                bikeModelPictures[path.removeSuffix("/pictures").substringAfterLast('/')].orEmpty()
                    .map { (k, v) -> mapOf("modelPictureId" to k, "name" to v, "picture" to "") }
            )
            path == "/bike/ble-data" -> authorized(ex) { ok(null) }
            path == "/bike/motor-sn" -> authorized(ex) { u -> correctMotorSn(u, p.str("motorSn").orEmpty(), p.str("imei").orEmpty()) }
            path == "/cmd" || path == "/scene" -> authorized(ex) { u -> vboxCommand(u, p) }
            path == "/cmd/result" || path == "/scene/result" -> authorized(ex) {
                val command = vboxCommands[(p.str("messageId") ?: p.str("sceneMessageId"))?.toLongOrNull()]
                    ?: return@authorized error(10400, "no such command")
                ok(mapOf("cmdResult" to command.result))
            }
            path == "/bike/firmware/new-version" -> authorized(ex) { u ->
                val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] }
                ok(if (bike?.firmware?.any { it["hasNewVersion"] == 1 } == true) "1" else "0")
            }
            path == "/riding/start" -> authorized(ex) { u ->
                val ride = Ride(UUID.randomUUID().toString(), u.id, System.currentTimeMillis())
                rides[ride.ridingId] = ride
                ok(mapOf("ridingId" to ride.ridingId))
            }
            path == "/riding/report" -> authorized(ex) { u ->
                val ride = rides[p.str("ridingId")]?.takeIf { it.userId == u.id && !it.ended }
                    ?: return@authorized error(10400, "no such ride")
                p.getAsJsonArray("reports")?.forEach { if (it.isJsonObject) ride.reports += it.asJsonObject }
                ok(mapOf("ridingId" to ride.ridingId))
            }
            path == "/riding/end" -> authorized(ex) { u ->
                val ride = rides[p.str("ridingId")]?.takeIf { it.userId == u.id }
                    ?: return@authorized error(10400, "no such ride")
                if (p.str("cancelSave") == "true") rides.remove(ride.ridingId)
                ride.ended = true
                ride.time = p.str("time")?.toIntOrNull() ?: 0
                ride.cadence = p.str("cadence")?.toFloatOrNull() ?: 0f
                ride.distance = p.str("distance")?.toFloatOrNull() ?: 0f
                ok(null)
            }
            path == "/riding/picture" -> authorized(ex) { ok(UUID.randomUUID().toString()) }
            path == "/riding/records" -> authorized(ex) { u -> ridingRecords(u, p.str("month").orEmpty()) }
            path.startsWith("/riding/records/") -> authorized(ex) { u ->
                rides[path.substringAfterLast('/')]?.takeIf { it.userId == u.id && it.ended }?.let { ok(ridingDetails(it)) }
                    ?: error(10400, "no such ride")
            }
            path == "/geofence" && ex.requestMethod == "GET" -> authorized(ex) { u -> ok(geofences[u.id].orEmpty()) }
            path == "/geofence" -> authorized(ex) { u -> saveGeofence(u, p) }
            path.startsWith("/geofence/del/") -> authorized(ex) { u ->
                if (geofences[u.id]?.removeIf { it["id"] == id } == true) ok(null) else error(10400, "no such geofence")
            }
            path == "/bike/component/info" -> authorized(ex) { u ->
                val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] }
                    ?: return@authorized error(10400, "no bike selected")
                val type = p.str("type")?.toIntOrNull()
                val index = p.str("index")?.toIntOrNull() ?: 1
                val key = when (type) {
                    1 -> "motorInfo"; 2 -> "displayInfo"; 4 -> "vboxInfo"
                    else -> if (index <= 1) "batteryInfo" else "batteryInfo$index"
                }
                ok(bike.components.filterKeys { it == key })
            }
            path == "/bike/firmware/upgrade" -> authorized(ex) { u ->
                val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] }
                    ?: return@authorized error(10400, "no bike selected")
                if (bike.otaStatus == 1 && --bike.otaSteps <= 0) {
                    bike.otaStatus = if (bike.vboxOnline) 3 else 2
                    if (bike.vboxOnline) bike.firmware.forEach { it["currentVersion"] = it["latestVersion"]; it["hasNewVersion"] = 0 }
                }
                val status = bike.otaStatus
                // Success is told once; from then on the upgraded versions are simply the current ones.
                if (status == 3) bike.otaStatus = 0
                ok(mapOf("status" to status, "upgradeVersions" to bike.firmware))
            }
            path == "/bike/firmware/upgrade/start" -> authorized(ex) { u ->
                val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] }
                    ?: return@authorized error(10400, "no bike selected")
                if (bike.firmware.none { it["hasNewVersion"] == 1 }) return@authorized error(10400, "no new version")
                bike.otaStatus = 1
                ok(null)
            }
            path == "/bike/diagnose" -> ok(mapOf("userAdvice" to "<p>Error ${p.str("code")}: contact your dealer.</p>"))
            path == "/news/page" -> {
                val page = p.str("page")?.toIntOrNull() ?: 1
                ok(mapOf("total" to news.size, "current" to page, "pages" to (news.size + 9) / 10,
                    "records" to news.drop((page - 1) * 10).take(10)))
            }
            path == "/weather" -> ok(weather)
            path == "/news/more" -> ok(newsMore)
            else -> mapsApi(ex, path, p)
        }
    }

    private fun userBikes(u: User) = bikes.getOrPut(u.id) { mutableListOf() }

    private fun bikeJson(u: User, b: Bike) = mapOf(
        "bikeId" to b.bikeId, "bikeName" to b.bikeName, "selected" to if (selectedBikes[u.id] == b.bikeId) 1 else 0,
        "bleMacAddress" to b.bleMacAddress, "bleMacAdv" to b.bleMacAdv,
        "bikeModel" to mapOf("modelId" to b.modelId, "modelName" to bikeModels[b.modelId].orEmpty()),
        "bikeModelPicture" to mapOf(
            "modelPictureId" to b.modelPictureId,
            "name" to bikeModelPictures[b.modelId]?.get(b.modelPictureId).orEmpty(), "picture" to ""
        )
    )

    /** A distance in km to two decimals, as the bike tab and the routes page show it. */
    private fun km(distance: Double) = String.format(java.util.Locale.US, "%.2f", distance)

    private fun bikeInfo(u: User): Any {
        val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] } ?: return error(10400, "no bike")
        val done = rides.values.filter { it.userId == u.id && it.ended }
        return ok(
            mapOf(
                "constInfo" to mapOf(
                    "totalRoutes" to km(done.sumOf { it.distance.toDouble() }),
                    "days" to done.map { it.startTime / 86_400_000 }.distinct().size.toString(),
                    "hasVBox" to if (bike.imei.isEmpty()) "0" else "1", "motorSn" to bike.motorSn, "imei" to bike.imei
                ),
                "realTimeInfo" to mapOf(
                    "status" to if (rides.values.any { it.userId == u.id && !it.ended }) "2" else "1",
                    "bikeStatus" to bike.bikeStatus, "motorStatus" to bike.motorStatus,
                    "flashLightStatus" to bike.lightStatus, "vboxOnline" to if (bike.vboxOnline) "1" else "0"
                ),
                "info" to bikeJson(u, bike)
            )
        )
    }

    /**
     * The user's saved rides of [month] ("yyyy-MM", empty for all), newest first, grouped by day; each ride's start
     * as date and time and the distances in km to two decimals, as the routes page shows them.
     */
    private fun ridingRecords(u: User, month: String): Any {
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val dateTime = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US)
        val done = rides.values.filter { it.userId == u.id && it.ended && day.format(it.startTime).startsWith(month) }
            .sortedByDescending { it.startTime }
        val months = rides.values.filter { it.userId == u.id && it.ended }.map { day.format(it.startTime).take(7) }
            .distinct().sortedDescending().map { mapOf("localizedMonth" to it, "simpleDate" to it) }
        val records = done.groupBy { day.format(it.startTime) }.map { (date, list) ->
            mapOf("localizedDate" to date, "ridingRecords" to list.map {
                mapOf(
                    "ridingId" to it.ridingId, "rindingDate" to date, "time" to dateTime.format(it.startTime),
                    "tripMileage" to km(it.distance.toDouble()), "tripTime" to it.time
                )
            })
        }
        return ok(
            mapOf(
                "backPicture" to "", "bikeName" to (userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] }?.bikeName ?: ""),
                "totalRoutes" to km(done.sumOf { it.distance.toDouble() }),
                "days" to done.map { day.format(it.startTime) }.distinct().size.toString(), "months" to months,
                "ridingRecordPage" to mapOf("records" to records, "total" to records.size, "current" to 1, "pages" to 1)
            )
        )
    }

    /** One saved ride as its details page reads it: totals and the series of its reported samples. */
    private fun ridingDetails(ride: Ride): Map<String, Any?> {
        fun series(key: String) = ride.reports.map { it.get(key)?.asFloat ?: 0f }
        val speeds = series("bikeSpeed")
        val cadences = series("cadence").map { it.toInt() }
        val altitudes = series("altitude").map { it.toInt() }
        fun avg(l: List<Float>) = if (l.isEmpty()) 0f else l.average().toFloat()
        return mapOf(
            "localizedDate" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(ride.startTime),
            "tripMileage" to ride.distance.toString(), "tripTime" to ride.time,
            "avgSpeed" to avg(speeds).toString(), "maxSpeed" to (speeds.maxOrNull() ?: 0f).toString(),
            "avgCandence" to avg(cadences.map { it.toFloat() }).toInt().toString(),
            "maxCandence" to (cadences.maxOrNull() ?: 0).toString(), "calorie" to "0",
            "speeds" to speeds, "candences" to cadences, "elevations" to altitudes,
            "totalElevation" to altitudes.zipWithNext { a, b -> maxOf(0, b - a) }.sum().toString(),
            "routes" to ride.reports.filter { (it.get("gpsLatitude")?.asDouble ?: 0.0) != 0.0 }.map {
                mapOf(
                    "bikeSpeed" to it.get("bikeSpeed")?.asFloat, "time" to it.get("time")?.asLong,
                    "gpsLatitude" to it.get("gpsLatitude")?.asDouble, "gpsLongitude" to it.get("gpsLongitude")?.asDouble,
                    "picture" to ""
                )
            }
        )
    }

    private fun bindBike(u: User, p: JsonObject): Any {
        val display = p.getAsJsonObject("displayInfo")
        val mac = display?.str("bleMac") ?: return error(10400, "bleMac is required")
        if (bikes.values.flatten().any { it.bleMacAddress == mac }) return error(10400, "bike already bound")
        val bike = Bike(
            UUID.randomUUID().toString(), p.str("bikeName") ?: mac, mac, display.str("bleMacAdv"),
            p.getAsJsonObject("motorInfo")?.str("sn") ?: "", p.getAsJsonObject("boxInfo")?.str("imei") ?: ""
        ).apply { modelId = p.str("modelId") ?: "" }
        addBike(u, bike)
        selectedBikes[u.id] = bike.bikeId
        return ok(mapOf("bikeId" to bike.bikeId))
    }

    /**
     * A VBox command (cmdName bikeSwitch/motorLock/flashLight, action on/off) or scene (sceneKey ble_on/ble_off
     * locks or unlocks): the VBox carries it out at once. Refused (messageId -1) while the VBox is offline, and
     * (-2) for a lock or light command while the bike is switched off.
     */
    private fun vboxCommand(u: User, p: JsonObject): Any {
        val bike = userBikes(u).firstOrNull { it.bikeId == (p.str("bikeId") ?: selectedBikes[u.id]) }
            ?: return error(10400, "no such bike")
        if (bike.imei.isEmpty() || !bike.vboxOnline) return ok(mapOf("messageId" to -1))
        val scene = p.str("sceneKey")
        val command = if (scene != null) VboxCommand(bike, "motorLock", if (scene == "ble_off") "on" else "off")
        else VboxCommand(bike, p.str("cmdName").orEmpty(), p.str("action").orEmpty())
        if (command.cmdName != "bikeSwitch" && bike.bikeStatus != "1") return ok(mapOf("messageId" to -2))
        val value = if (command.action == "on") "1" else "0"
        command.result = when (command.cmdName) {
            "bikeSwitch" -> "1".also { bike.bikeStatus = value }
            "motorLock" -> "1".also { bike.motorStatus = value }
            "flashLight" -> "1".also { bike.lightStatus = value }
            else -> "0"
        }
        val id = nextMessageId.getAndIncrement()
        vboxCommands[id] = command
        return ok(mapOf("messageId" to id))
    }

    /**
     * The serial number and IMEI the app read from the bike, for the selected bike: taken (correctFlag 1) unless
     * another bike already carries that serial number.
     */
    private fun correctMotorSn(u: User, motorSn: String, imei: String): Any {
        val bike = userBikes(u).firstOrNull { it.bikeId == selectedBikes[u.id] } ?: return error(10400, "no bike")
        val taken = motorSn.isEmpty() || bikes.values.flatten().any { it !== bike && it.motorSn == motorSn }
        if (!taken) {
            bike.motorSn = motorSn
            bike.imei = imei
        }
        return ok(mapOf("correctFlag" to if (taken) 0 else 1, "serverAddress" to ""))
    }

    private fun saveGeofence(u: User, p: JsonObject): Any {
        val list = geofences.getOrPut(u.id) { mutableListOf() }
        val id = p.str("id")?.takeIf { it.isNotEmpty() }
        val fence = (if (id == null) null else list.firstOrNull { it["id"] == id }
            ?: return error(10400, "no such geofence"))
            ?: mutableMapOf<String, Any?>("id" to UUID.randomUUID().toString()).also { list += it }
        fence["name"] = p.str("name") ?: ""
        fence["address"] = p.str("address") ?: ""
        fence["radius"] = p.str("radius")?.toIntOrNull() ?: 0
        fence["lat"] = p.str("lat")?.toDoubleOrNull() ?: 0.0
        fence["lon"] = p.str("lon")?.toDoubleOrNull() ?: 0.0
        return ok(null)
    }


    /** Feedback categories offered by /user/feedback/items. */
    val feedbackItems = listOf(mapOf("itemId" to "1", "itemName" to "App"), mapOf("itemId" to "2", "itemName" to "E-bike"))
    /** Countries offered for SOS contacts. */
    val countries = listOf(
        mapOf("countryCode" to "49", "countryName" to "Germany"), mapOf("countryCode" to "33", "countryName" to "France"),
        mapOf("countryCode" to "44", "countryName" to "United Kingdom"), mapOf("countryCode" to "1", "countryName" to "United States")
    )

    /** Adds a notification for [user], as the server does for bike or news events. */
    fun notify(user: User, title: String, content: String, level: Int = 1) =
        mutableMapOf<String, Any?>(
            "id" to ids.incrementAndGet().toString(), "title" to title, "content" to content, "level" to level,
            "date" to now("yyyy-MM-dd"), "time" to now("HH:mm"), "read" to false
        ).also { user.notifications.add(0, it) }

    /** The present time in [pattern], as feedback, replies and notifications are dated when made. */
    private fun now(pattern: String) = java.text.SimpleDateFormat(pattern, java.util.Locale.US).format(java.util.Date())

    /** Support staff answer the feedback [id] of [user]: the thread gets the answer and the feedback turns unread. */
    fun replyToFeedback(user: User, id: String, content: String) {
        user.comments.getValue(id) += comment(user, content, emptyList()) + mapOf("name" to "Support", "type" to 2)
        user.feedbacks.first { it["id"] == id }.apply { set("readFlag", 0); set("replyFlag", 1) }
    }

    private fun userEndpoint(path: String, u: User, p: JsonObject): Any = when (path) {
        "/user/modify-info" -> {
            p.str("nickname")?.let { u.nickname = it }
            p.str("headImg")?.let { u.headImg = it }
            p.str("gender")?.toIntOrNull()?.let { u.gender = it }
            p.str("weight")?.toIntOrNull()?.let { u.weight = it }
            p.str("age")?.let { u.age = it }
            ok(null)
        }
        "/user/modify-settings" -> {
            u.userSettings.keys.forEach { k -> p.str(k)?.toIntOrNull()?.let { u.userSettings[k] = it } }
            ok(userInfo(u))
        }
        "/user/feedback/items" -> ok(feedbackItems)
        "/user/feedback/history" -> ok(u.feedbacks)
        "/user/feedback" -> {
            val desc = p.str("description").orEmpty()
            if (desc.isBlank()) error(10400, "description is required") else {
                val id = ids.incrementAndGet().toString()
                val item = feedbackItems.firstOrNull { it["itemId"] == p.str("type") }
                val pictures = pictures(p)
                u.feedbacks.add(0, mutableMapOf(
                    "id" to id, "content" to desc, "name" to (item?.get("itemName") ?: ""), "pictures" to pictures,
                    "readFlag" to 1, "replyFlag" to 0, "status" to 1, "statusDesc" to "Submitted", "type" to 1,
                    "time" to now("yyyy-MM-dd HH:mm")
                ))
                u.comments[id] = mutableListOf(comment(u, desc, pictures))
                ok(null)
            }
        }
        "/user/feedback/comments" -> {
            val id = p.str("feedbackId").orEmpty()
            val thread = u.comments[id]
            when {
                thread == null -> error(10400, "no such feedback")
                p.has("content") -> comment(u, p.str("content").orEmpty(), pictures(p)).let { thread.add(it); ok(it) }
                else -> {
                    u.feedbacks.firstOrNull { it["id"] == id }?.set("readFlag", 1)
                    ok(thread)
                }
            }
        }
        "/app/notification/page" -> {
            val page = p.str("pageNumber")?.toIntOrNull() ?: 1
            val size = 10
            val rows = u.notifications.drop((page - 1) * size).take(size)
            val groups = rows.map { it.toMap() }.groupBy { it["date"] }
                .map { (date, list) -> mapOf("date" to date, "notifications" to list) }
            // What a page shows counts as read from then on.
            rows.forEach { it["read"] = true }
            val total = u.notifications.size
            ok(mapOf(
                "records" to groups, "list" to groups, "total" to total, "size" to size, "current" to page,
                "pages" to (total + size - 1) / size
            ))
        }
        "/contact" -> if (p.has("contactName")) saveContact(u, p) else ok(u.contacts)
        "/contact/del" -> {
            val id = p.str("id")
            if (u.contacts.removeIf { it["id"] == id }) ok(u.contacts) else error(10400, "no such contact")
        }
        "/contact/countries" -> ok(countries)
        "/user/del-account" -> {
            if (u.visitorFlag == 0 && u.email.isNotEmpty() && !takeCode(u.email, p.str("verifyCode"))) {
                error(10400, "wrong verification code")
            } else {
                users.remove(u.id)
                accessTokens.values.removeIf { it == u.id }
                refreshTokens.values.removeIf { it == u.id }
                ok(null)
            }
        }
        "/riding/clear" -> { rides.values.removeIf { it.userId == u.id && it.ended }; ok(null) }
        else -> ok(mapOf("website" to mapOf("title" to "Website", "url" to "$baseUrl/h5/other")))
    }

    private fun comment(u: User, content: String, pictures: List<String>) = mapOf(
        "id" to ids.incrementAndGet().toString(), "content" to content, "name" to u.nickname, "pictures" to pictures,
        "readFlag" to 1, "replyFlag" to 0, "status" to 1, "type" to 1, "time" to now("yyyy-MM-dd HH:mm")
    )

    /** /contact with an id edits that contact, without one adds a new contact. */
    private fun saveContact(u: User, p: JsonObject): Any {
        val name = p.str("contactName").orEmpty()
        val phone = p.str("phoneNumber").orEmpty()
        if (name.isBlank() || phone.isBlank()) return error(10400, "name and phone number are required")
        val id = p.str("id").orEmpty()
        val row = if (id.isEmpty()) mutableMapOf<String, Any?>("id" to ids.incrementAndGet().toString()).also { u.contacts.add(it) }
        else u.contacts.firstOrNull { it["id"] == id } ?: return error(10400, "no such contact")
        row["contactName"] = name
        row["phoneNumber"] = phone
        row["countryCode"] = p.str("countryCode").orEmpty()
        row["countryName"] = p.str("countryName").orEmpty()
        return ok(null)
    }

    /** The addresses of the files sent as "files". */
    private fun pictures(p: JsonObject): List<String> = p.getAsJsonArray("files")?.map { it.asString }.orEmpty()

    private fun deleteNotification(u: User, id: String): Any =
        if (u.notifications.removeIf { it["id"] == id }) ok(null) else error(10400, "no such notification")

    private fun sendEmail(email: String?): Any {
        if (email.isNullOrBlank()) return error(10400, "email is required")
        // The app takes a code of exactly four characters.
        emailCodes[email] = (1000 + ids.incrementAndGet() % 9000).toString()
        return ok(null)
    }

    /** Takes the code mailed to [email]: true when [code] is it. */
    private fun takeCode(email: String?, code: String?): Boolean {
        if (email == null || code == null || emailCodes[email] != code) return false
        emailCodes.remove(email)
        return true
    }

    private fun register(p: JsonObject): Any {
        val email = p.str("email") ?: return error(10400, "email is required")
        val userName = p.str("userName") ?: email
        if (users.values.any { it.userName == userName || it.email == email }) {
            return error(10400, "account already exists")
        }
        if (!takeCode(email, p.str("verifyCode"))) return error(10400, "wrong verification code")
        return loginData(addUser(userName, p.str("password") ?: "", email))
    }

    /** First login with a provider's token makes an account without e-mail, which the app asks to bind. */
    private fun thirdLogin(provider: String, token: String?): Any {
        if (token.isNullOrBlank()) return error(10400, "token is required")
        val thirdId = "$provider:$token"
        val user = users.values.firstOrNull { it.thirdId == thirdId }
        if (user != null) return loginData(user, firstLogin = user.email.isEmpty())
        val created = User(ids.incrementAndGet(), "${provider}_${ids.get()}", "", "", thirdId = thirdId)
        users[created.id] = created
        return loginData(created, firstLogin = true)
    }

    private fun bindEmail(user: User, p: JsonObject): Any {
        val email = p.str("email") ?: return error(10400, "email is required")
        if (users.values.any { it !== user && it.email == email }) return error(10400, "e-mail already in use")
        if (!takeCode(email, p.str("verifyCode"))) return error(10400, "wrong verification code")
        user.email = email
        return loginData(user)
    }

    private fun resetPassword(p: JsonObject): Any {
        val email = p.str("email")
        val user = users.values.firstOrNull { it.email == email } ?: return error(10400, "no account with this e-mail")
        if (!takeCode(email, p.str("verifyCode"))) return error(10400, "wrong verification code")
        user.password = p.str("newPassword") ?: ""
        return ok(null)
    }

    /** With a password the old one is needed, without one (third-party account) the code mailed to the user. */
    private fun setPassword(user: User, p: JsonObject): Any {
        if (user.password.isNotEmpty()) {
            if (p.str("oldPassword") != user.password) return error(10400, "wrong password")
        } else if (!takeCode(user.email, p.str("verifyCode"))) {
            return error(10400, "wrong verification code")
        }
        user.password = p.str("newPassword") ?: ""
        return ok(null)
    }

    private fun login(userName: String?, password: String?): Any {
        val user = users.values.firstOrNull { it.visitorFlag == 0 && (it.userName == userName || it.email == userName) }
        if (user == null || user.password != password) return error(10400, "wrong user name or password")
        return loginData(user)
    }

    private fun refresh(token: String?): Any {
        val id = token?.let { refreshTokens.remove(it) } ?: return error(10003, "refresh token invalid")
        accessTokens.values.removeIf { it == id }
        return loginData(users.getValue(id))
    }

    private fun loginData(user: User, firstLogin: Boolean = false): Any {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return ok(
            mapOf(
                "accessToken" to access, "refreshToken" to refresh,
                "token" to mapOf("accessToken" to access, "refreshToken" to refresh),
                "userInfo" to userInfo(user) + ("firstLoginFlag" to if (firstLogin) 1 else 0)
            )
        )
    }

    private fun userInfo(u: User) = mapOf(
        "id" to u.id.toString(), "userName" to u.userName, "nickname" to u.nickname, "headImg" to u.headImg,
        "gender" to u.gender, "weight" to u.weight, "age" to u.age, "email" to u.email,
        "visitorFlag" to u.visitorFlag, "passwordFlag" to if (u.password.isEmpty()) 0 else 1,
        "emailPassword" to if (u.password.isEmpty()) 0 else 1,
        "notificationNotReadFlag" to if (u.notifications.any { it["read"] == false }) 1 else 0,
        "userSettings" to u.userSettings, "userPrivileges" to u.userPrivileges
    )

    private fun authorized(ex: HttpExchange, block: (User) -> Any): Any {
        val id = ex.requestHeaders.getFirst("accessToken")?.let { accessTokens[it] }
            ?: return error(10401, "token invalid")
        return block(users.getValue(id))
    }

    private fun ok(data: Any?) = mapOf("code" to 10200, "msg" to "success", "message" to "success", "data" to data)

    private fun error(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "message" to msg, "data" to null)

    /**
     * Query parameters, form fields and the JSON body in one object; a body nested under "data" is unwrapped. Files
     * sent in a multipart body are kept in [files]: their field holds an array of the addresses they are served at.
     */
    private fun params(ex: HttpExchange): JsonObject {
        val out = JsonObject()
        fun addForm(text: String?) = text?.split('&')?.filter { it.contains('=') }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            out.addProperty(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"))
        }
        addForm(ex.requestURI.rawQuery)
        val bytes = ex.requestBody.readBytes()
        val text = bytes.toString(Charsets.UTF_8)
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> addForm(text)
            type.startsWith("multipart/") -> multipart(bytes, type.substringAfter("boundary=").trim('"'), out)
            text.isNotBlank() -> runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonObject }
                ?.asJsonObject?.let { json ->
                    val inner = json.get("data")?.takeIf { it.isJsonObject && json.size() == 1 }?.asJsonObject
                    (inner ?: json).entrySet().forEach { (k, v) -> out.add(k, v) }
                }
        }
        return out
    }

    /** The parts of a multipart body: text fields as they are, each file kept and listed by its address. */
    private fun multipart(bytes: ByteArray, boundary: String, out: JsonObject) {
        // ISO-8859-1 maps each byte to one char and back, so file contents pass through unchanged.
        val body = String(bytes, Charsets.ISO_8859_1)
        body.split("--$boundary").drop(1).filter { it.startsWith("\r\n") }.forEach { part ->
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) {
                out.addProperty(name, content.toString(Charsets.UTF_8))
            } else {
                val id = "${ids.incrementAndGet()}-$fileName"
                files[id] = content
                (out.getAsJsonArray(name) ?: com.google.gson.JsonArray().also { out.add(name, it) }).add("$baseUrl/files/$id")
            }
        }
    }

    private fun JsonObject.str(key: String): String? =
        get(key)?.takeUnless { it.isJsonNull }?.let { e: JsonElement -> if (e.isJsonPrimitive) e.asString else e.toString() }

    private fun page(ex: HttpExchange, name: String) = send(ex, "text/html", "<html><body><h1>$name</h1></body></html>")

    private fun reply(ex: HttpExchange, body: Any?) = send(ex, "application/json", gson.toJson(body))

    /** An uploaded file as it was sent. */
    private fun file(ex: HttpExchange, id: String) {
        val bytes = files[id] ?: return ex.sendResponseHeaders(404, -1).also { ex.close() }
        ex.responseHeaders.add("Content-Type", java.net.URLConnection.guessContentTypeFromName(id) ?: "application/octet-stream")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A small plain PNG. */
    private fun image(ex: HttpExchange) {
        val picture = java.awt.image.BufferedImage(64, 96, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        g.color = java.awt.Color(0x00, 0xA8, 0x84)
        g.fillRect(0, 0, 64, 96)
        g.dispose()
        val bytes = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun send(ex: HttpExchange, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A bike's last position as its VBox (or the phone, source 1) reported it, with its signal levels 0..4. */
    class BikeFix(
        val lat: Double, val lng: Double, val gpsTime: String, val gpsSource: Int = 2, val gpsOnline: Boolean = true,
        val signal4g: Int = 4, val signalGps: Int = 4, val battery: Int = 4,
    )
    val bikeFixes = ConcurrentHashMap<String, BikeFix>()

    /** Location share links: token to the bike's id and the link's end (ms). */
    val locationShares = ConcurrentHashMap<String, Pair<String, Long>>()

    /** Dealers: {dealersId, dealersName, address, contactNumber, picture, type (0 store, 1 agent, 2 service), lat, lng}. */
    val dealers = mutableListOf<Map<String, Any?>>()
    val dealerFavorites = ConcurrentHashMap<Long, MutableSet<String>>()

    private fun mapsApi(ex: HttpExchange, path: String, p: JsonObject): Any? = when {
        path == "/bike/location" -> authorized(ex) { u ->
            val bike = userBikes(u).firstOrNull { it.bikeId == (p.str("bikeId")?.ifEmpty { null } ?: selectedBikes[u.id]) }
                ?: return@authorized error(10400, "no such bike")
            ok(bikeLocation(bike))
        }
        path == "/bike/location/share" -> authorized(ex) { u ->
            val bike = userBikes(u).firstOrNull { it.bikeId == (p.str("bikeId")?.ifEmpty { null } ?: selectedBikes[u.id]) }
                ?: return@authorized error(10400, "no such bike")
            val seconds = p.str("seconds")?.toLongOrNull()?.takeIf { it > 0 } ?: return@authorized error(10400, "no time")
            val token = UUID.randomUUID().toString()
            locationShares[token] = bike.bikeId to System.currentTimeMillis() + seconds * 1000
            ok(mapOf("locationUrl" to "$baseUrl/share/location/$token"))
        }
        path.startsWith("/share/location/") -> {
            val (bikeId, end) = locationShares[path.substringAfterLast('/')] ?: (null to 0L)
            val bike = bikes.values.flatten().firstOrNull { it.bikeId == bikeId }
            if (bike == null || System.currentTimeMillis() > end) error(10400, "link expired") else ok(bikeLocation(bike))
        }
        path == "/dealers" -> authorized(ex) { u ->
            val lat = p.str("lat")?.toDoubleOrNull()
            val lng = p.str("lng")?.toDoubleOrNull()
            val favorites = dealerFavorites[u.id].orEmpty()
            ok(dealers.map { d ->
                val metres = if (lat == null || lng == null) 0.0 else distance(lat, lng, d["lat"] as Double, d["lng"] as Double)
                d + mapOf("distance" to metres, "favoriteFlag" to if (d["dealersId"] in favorites) 1 else 0)
            }.sortedWith(compareBy({ it["distance"] as Double }, { it["dealersName"] as String })).take(20))
        }
        path == "/maps/api/place/nearbysearch/json" -> nearbySearch(p)
        path == "/dealers/favorite" -> authorized(ex) { u ->
            val id = p.str("dealersId")
            if (dealers.none { it["dealersId"] == id }) return@authorized error(10400, "no such dealer")
            val favorites = dealerFavorites.getOrPut(u.id) { java.util.concurrent.ConcurrentHashMap.newKeySet() }
            if (p.str("favoriteFlag") == "1") favorites += id!! else favorites -= id!!
            ok(null)
        }
        else -> null
    }

    /** Places the Google Places nearby search (served here in Google's own reply shape) finds: {place_id, name, vicinity, lat, lng}. */
    val places = mutableListOf<Map<String, Any?>>()
    private val placePages = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /**
     * Places whose name or vicinity holds the keyword, nearest to location ("lat,lng") first, 20 a page; the rest
     * under next_page_token. As Google: no key is REQUEST_DENIED, no keyword or location INVALID_REQUEST.
     */
    private fun nearbySearch(p: JsonObject): Map<String, Any?> {
        if (p.str("key").isNullOrEmpty()) {
            return mapOf("status" to "REQUEST_DENIED", "error_message" to "The provided API key is invalid.", "results" to emptyList<Any>())
        }
        val invalid = mapOf("status" to "INVALID_REQUEST", "results" to emptyList<Any>())
        val token = p.str("pagetoken").orEmpty()
        val found = if (token.isNotEmpty()) placePages.remove(token) ?: return invalid else {
            val keyword = p.str("keyword").orEmpty().trim().lowercase()
            val at = p.str("location").orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
            if (keyword.isEmpty() || at.size != 2) return invalid
            places.filter { place -> listOf("name", "vicinity").any { (place[it] as String).lowercase().contains(keyword) } }
                .sortedBy { distance(at[0], at[1], it["lat"] as Double, it["lng"] as Double) }
        }
        val next = found.drop(20)
        val nextToken = if (next.isEmpty()) "" else UUID.randomUUID().toString().also { placePages[it] = next }
        return mapOf(
            "status" to if (found.isEmpty()) "ZERO_RESULTS" else "OK",
            "next_page_token" to nextToken,
            "results" to found.take(20).map {
                mapOf("place_id" to it["place_id"], "name" to it["name"], "vicinity" to it["vicinity"],
                    "geometry" to mapOf("location" to mapOf("lat" to it["lat"], "lng" to it["lng"])))
            }
        )
    }

    private fun bikeLocation(bike: Bike): Map<String, Any?> {
        val fix = bikeFixes[bike.bikeId]
        return mapOf(
            "bikeName" to bike.bikeName, "isVBox" to bike.imei.isNotEmpty(),
            "isLock" to (bike.motorStatus == "1"), "isLight" to (bike.lightStatus == "1"),
            "gpsOnline" to (fix?.gpsOnline ?: false), "gpsLatitude" to (fix?.lat ?: 0.0), "gpsLongitude" to (fix?.lng ?: 0.0),
            "gpsTime" to fix?.gpsTime.orEmpty(), "gpsSource" to (fix?.gpsSource ?: 0), "signal4g" to (fix?.signal4g ?: 0),
            "signalGps" to (fix?.signalGps ?: 0), "battery" to (fix?.battery ?: 0)
        )
    }

    /** Great-circle distance in metres. */
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a))
    }
}
