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
import com.pelmenix.ebike.module.user.view.activity.SosAddActivity
import com.pelmenix.ebike.module.user.view.activity.setting.NotificationSettingActivity
import com.pelmenix.ebike.module.user.router.UserServiceIml
import com.pelmenix.ebike.module.user.viewmodel.MeViewModel
import com.pelmenix.ebike.module.user.viewmodel.SosViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    private val backend = BackendServer().start()
    private lateinit var user: BackendServer.User

    @Before
    fun setUp() {
        TestRoutes.start(RuntimeEnvironment.getApplication())
        (RouterManage.loginService() as RouterManageTest.TestLoginService).loggedIn = true
        user = backend.addUser("rider", "md5")
        backend.session(user, RouterManage.loginService()!!.getToken())
        StoreUtils.putString("BASE_URL", backend.baseUrl + "/", "default")
        HttpManager.instance
        HttpManager.initBaseUrl()
    }

    @After
    fun tearDown() = backend.stop()

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun sosContactIsAddedOnTheAddScreenAndDeletedFromTheList() {
        val add = Robolectric.buildActivity(SosAddActivity::class.java).setup().get()
        val binding = add.binding
        runUntil("the country list") { binding.phoneCodeTv.text.isNotEmpty() }
        assertEquals("+49(Germany)", binding.phoneCodeTv.text.toString())
        binding.nameEt.setText(" Anna ")
        binding.phoneEt.setText("1701234567")
        add.toolBar!!.e(0).view!!.performClick()
        runUntil("the contact saved") { add.isFinishing }
        assertEquals(1, user.contacts.size)
        assertEquals("Anna", user.contacts[0]["contactName"])
        assertEquals("49", user.contacts[0]["countryCode"])

        val list = SosViewModel()
        val first = list.getData(true)
        runUntil("the list") { first.isCompleted }
        // A second refresh replaces the list instead of appending to it.
        val again = list.getData(true)
        runUntil("the refreshed list") { again.isCompleted }
        val contact = list.sosLiveData.value!!.single()
        assertEquals("+49 1701234567", contact.phoneUi())

        var deleted = false
        list.delete(contact) { deleted = true }
        runUntil("the delete") { deleted }
        assertTrue(user.contacts.isEmpty())
    }

    @Test
    fun bikeNotificationSwitchIsSavedForTheUser() {
        UserInfoData(nickname = "rider", userSettings = null).save()
        val page = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        val switch = page.binding.msgEbikeSwitch
        assertTrue(switch.isChecked)
        switch.isPressed = true
        switch.performClick()
        runUntil("the setting saved") { UserInfoData.userInfo?.userSettings?.bikeNotiFlag == 0 }
        assertEquals(0, user.userSettings["bikeNotiFlag"])
        assertEquals(1, user.userSettings["newsNotiFlag"])
    }

    @Test
    fun meLoadsTheUserInfoWhichTheUserServiceThenAnswersFrom() {
        user.nickname = "Anna"
        user.userPrivileges["heartRate"] = 1
        val me = MeViewModel()
        val job = me.getData()
        runUntil("the user info") { job.isCompleted }
        assertEquals("Anna", me.mainData.value!!.nickname)
        val service = UserServiceIml()
        assertEquals("Anna", service.avatarUrl)
        assertTrue(service.isVip)
        assertEquals("ri***r", UserInfoData.userInfo!!.emailPassword())
    }
}
