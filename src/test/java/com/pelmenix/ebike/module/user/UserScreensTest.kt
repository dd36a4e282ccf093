package com.pelmenix.ebike.module.user

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.libcore.RouterManageTest
import com.pelmenix.ebike.libcore.TestRoutes
import com.pelmenix.ebike.libcore.router.RouterManage
import com.pelmenix.ebike.libcore.utils.http.HttpManager
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.router.UserServiceIml
import com.pelmenix.ebike.module.user.viewmodel.MeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The user screens against the backend stand-in, logged in as one user (the test login service's token); the
 * screens are started on their own, with what the Application starts for them (TestRoutes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserScreensTest {

    /**
     * Created with each test instance, so every test gets its own started server, stopped in
     * tearDown.
     */
    private val backend = BackendServer().start()
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        TestRoutes.start(RuntimeEnvironment.getApplication())
        (RouterManage.loginService() as RouterManageTest.TestLoginService).loggedIn = true
        user = backend.addUser("rider", "md5")
        // Binds the login service's token to this user, so authenticated requests resolve to
        // "rider".
        backend.session(user, RouterManage.loginService()!!.getToken())
        StoreUtils.putString("BASE_URL", backend.baseUrl + "/", "default")
        HttpManager.instance
        HttpManager.initBaseUrl()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * Network replies land on other threads, so the main looper is advanced 50 ms at a time until
     * done holds.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            // Fails with IllegalStateException once 15 s of wall time pass.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun meLoadsTheUserInfoWhichTheUserServiceThenAnswersFrom() {
        user.nickname = "Anna"
        user.userPrivileges["heartRate"] = 1
        val me = MeViewModel()
        val job = me.getData()
        // Waits on the returned job, not on the LiveData, so every step of getData has finished.
        runUntil("the user info") { job.isCompleted }
        assertEquals("Anna", me.mainData.value!!.nickname)
        val service = UserServiceIml()
        assertEquals("Anna", service.avatarUrl)
        assertTrue(service.isVip)
        assertEquals("ri***r", UserInfoData.userInfo!!.emailPassword())
    }
}
