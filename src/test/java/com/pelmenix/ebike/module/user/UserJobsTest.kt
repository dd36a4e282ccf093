/*
 * Drives the user module through the app's own start: each test logs a fresh user in through the
 * login page against the shared backend, then builds the home page from the intent that login
 * opened and walks to the Me tab. Pages are opened by clicking a view and reading the next started
 * intent, so each click must be followed by exactly that page's start. Checks read both the screen
 * and what the backend recorded: the user's fields, request counts, stored files, notifications
 * and contacts. Every home page built is kept in a list and torn down after the test, and `setUp`
 * must run before `meTab`, which needs `user` and `homePage`.
 */
package com.pelmenix.ebike.module.user

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.welranor.utils.encryption.Md5Utils
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.module.login.mode.javabean.UserData
import com.pelmenix.ebike.module.login.view.activity.LoginActivity
import com.pelmenix.ebike.module.user.databinding.UserFragmentMeBinding
import com.pelmenix.ebike.module.user.mode.javabean.UserInfoData
import com.pelmenix.ebike.module.user.view.activity.FeedbackActivity
import com.pelmenix.ebike.module.user.view.activity.FeedbackDetailsActivity
import com.pelmenix.ebike.module.user.view.activity.FeedbackHistoryActivity
import com.pelmenix.ebike.module.user.view.activity.LanguageActivity
import com.pelmenix.ebike.module.user.view.activity.MyMessageActivity
import com.pelmenix.ebike.module.user.view.activity.MyQrCodeActivity
import com.pelmenix.ebike.module.user.view.activity.SosActivity
import com.pelmenix.ebike.module.user.view.activity.SosAddActivity
import com.pelmenix.ebike.module.user.view.activity.UserInfoActivity
import com.pelmenix.ebike.module.user.view.activity.UserPrivacyActivity
import com.pelmenix.ebike.module.user.view.activity.setting.AboutActivity
import com.pelmenix.ebike.module.user.view.activity.setting.NotificationSettingActivity
import com.pelmenix.ebike.module.user.view.activity.setting.SettingActivity
import com.pelmenix.ebike.module.user.view.fragment.MeFragment
import com.pelmenix.ebike.module.main.view.activity.HomeActivity
import com.pelmenix.ebike.module.main.view.activity.MyRoutesActivity
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.other.view.H5Activity
import com.pelmenix.ebike.start.StartEnv
import com.pelmenix.ebike.start.StartEnv.toast
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The user module's jobs from the program's start: launch, agree, log in on the login page against the backend
 * stand-in, then the home page the login opens, its Me tab, and each page as the app opens it.
 */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    /**
     * A getter, so each use reads `StartEnv.backend` at that moment rather than a value fixed when
     * the test object was made.
     */
    private val backend get() = StartEnv.backend
    /**
     * The tests read this object's fields after the app's calls (nickname, gender, settings,
     * contacts) to see what the backend holds for the user.
     */
    private lateinit var user: BackendServer.User
    /**
     * The intent the login opened; `meTab` builds a new home page from it each time it is called,
     * so one test can open the Me tab twice.
     */
    private lateinit var homePage: Intent

    @Before
    fun setUp() {
        // Done before `launch` so the app's requests from its first start reach this backend.
        StartEnv.pointAppAtBackend()
        // The nanosecond suffix keeps each test's user name new, so it cannot collide with a user
        // an earlier test left on the same backend.
        val name = "rider${System.nanoTime()}"
        // The backend keeps the MD5 of the password, while the form at 423 gets the plain
        // "secret1", so the login in this method only succeeds if what the app sends matches that
        // hash.
        user = backend.addUser(name, Md5Utils.md5("secret1"), "$name@example.com")
        // The nickname `meTab` waits for and several tests compare against.
        user.nickname = "Anna"
        StartEnv.launch()
        StartEnv.agree()
        // The login page is the page the launch and agreement led to; `setup()` takes it through
        // create, start and resume.
        val login = Robolectric.buildActivity(LoginActivity::class.java, StartEnv.nextPage("the login page")).setup().get()
        login.binding.userNameEditText.setText(name)
        login.binding.passWordEditText.setText("secret1")
        // The check box is ticked before the login tap, as the rider would.
        login.binding.animCheckBox.isChecked = true
        // Lets time pass so the login click is not dropped by the buttons' short-interval tap
        // guard.
        StartEnv.settle(1_000)
        login.binding.loginButton.performClick()
        // Read here, right after the click, so the next started page is the one the login opened.
        homePage = StartEnv.nextPage("the home page")
    }

    /** The home pages started here (the app's pages outlive a test): closed after each test. */
    private val homes = mutableListOf<ActivityController<HomeActivity>>()

    @After
    fun closeHome() {
        // Each controller is closed in lifecycle order; `runCatching` keeps one failing close from
        // skipping the rest. JUnit 4 makes a new test object per test, so this list only holds
        // this test's pages.
        homes.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The Me tab of the home page the login opened (location granted, as the rider would), once the user shows. */
    private fun meTab(): UserFragmentMeBinding {
        // Granted before the home page is built, so its start finds location already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Added to `homes` before `setup()`, so a page whose start throws is still closed after
        // the test.
        val home = Robolectric.buildActivity(HomeActivity::class.java, homePage).also { homes += it }.setup().get()
        // Index 3 is the Me tab, the same index the test pages' base class selects.
        home.selectTab(3)
        StartEnv.runUntil("the me tab") { home.supportFragmentManager.fragments.any { it is MeFragment } }
        // `single()` fails if more than one MeFragment is attached, so a stale fragment cannot be
        // read by mistake.
        val binding = home.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().binding
        // The name only matches once the user's info has loaded, so the returned binding shows
        // real data.
        StartEnv.runUntil("the user's name") { binding.userNameTv.text.toString() == user.nickname }
        return binding
    }

    /** Taps [view] as a user would (a while after the last tap) and returns the page it opens, started. */
    private inline fun <reified T : Activity> open(view: View?): T {
        // 600 ms exceeds the 500 ms in which the buttons ignore a second tap.
        StartEnv.settle(600)
        // `!!` fails the test at once if the binding's view is absent.
        view!!.performClick()
        val intent = StartEnv.nextPage("the page ${T::class.java.simpleName}")
        assertEquals(T::class.java.name, intent.component?.className)
        // Started through `setup()`, so the returned page has run create, start and resume.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The view [id] of the showing dialog that holds one (a loading dialog may have come and gone over it). */
    private fun <T : View> inDialog(id: Int): T {
        // Takes the newest dialog still showing that holds [id]; a dismissed loading dialog fails
        // `isShowing` and is skipped.
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        StartEnv.runUntil("the dialog") { find() != null }
        // Looked up again after the wait, since the dialog found is only known once the condition
        // holds.
        return find()!!.findViewById(id)!!
    }

    /**
     * Backend entries end in a space and the path, so "GET /api/contact" counts for "/api/contact"
     * while "GET /api/contacts" does not.
     */
    private fun requests(path: String) = backend.requests.count { it.endsWith(" $path") }

    /** The view showing [text] in [root], or the clickable row holding it. */
    private fun row(root: View, text: String): View {
        // Depth-first, children in order, so the first matching text in layout order wins.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // On a miss the error carries the whole screen text for diagnosis.
        var v = find(root) ?: error("no \"$text\" on the screen:\n${StartEnv.screenText()}")
        // Climbs to the nearest ancestor with a click listener; if none has one it ends at the
        // topmost view whose parent is not a view.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        return v
    }

    /** Answers the picker [page] opened with one picture file, as the gallery would. */
    private fun pickPicture(page: Activity) {
        // A unique name in the app's cache dir, so repeated picks never overwrite an earlier
        // picture.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "gallery_${System.nanoTime()}.png")
        // A plain 40×30 RGB image written with the JVM's ImageIO, which the Robolectric tests run
        // on.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        // The page's own start-for-result request, whose intent the answer must be tied to.
        val asked = shadowOf(page).nextStartedActivityForResult
        // Drains the same start from the application's list, so it is not left there as the next
        // started activity.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Delivers RESULT_OK with the file's URI as data, the way a gallery returns one picked
        // picture.
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun meShowsTheUserWithUnreadMessagesAndOpensEachUserPage() {
        // Sent before the Me tab is built, so the first load already counts it as unread.
        backend.notify(user, "Battery low", "Charge your bike")
        val me = meTab()
        StartEnv.runUntil("the unread badge") { me.messageNumber.isShown }
        open<UserInfoActivity>(me.userNameTv)
        open<SettingActivity>(row(me.root, "Settings"))
        open<LanguageActivity>(row(me.root, "Language"))
        open<MyMessageActivity>(me.messageIv)
        open<SosActivity>(row(me.root, "Emergency contacts"))
        open<FeedbackActivity>(row(me.root, "Feedback"))

        // Clear cache: the dialog asks with the size.
        StartEnv.settle(600)
        // The row is found by its label and then climbed to its clickable ancestor by `row`.
        row(me.root, "Clear cache").performClick()
        val message = inDialog<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
        // Matches e.g. "Clear the cache? Cache size: 0.25 MB"; only digits and dots may stand in
        // the size.
        assertTrue(message, message.matches(Regex("Clear the cache\\? Cache size: [0-9.]+ MB")))

        // Log out: the login page, and no login kept.
        StartEnv.settle(600)
        row(me.root, "Log out").performClick()
        assertEquals(LoginActivity::class.java.name, StartEnv.nextPage("the login page").component?.className)
        assertFalse(UserData.isLogin())
        // The login form keeps the user's name, and no token stays stored with it.
        val last = UserData.getUserLastData()!!
        assertTrue(last.userName.isNotEmpty())
        // Compared as a pair, so one assertion covers both tokens being emptied.
        assertEquals("" to "", last.token to last.refreshToken)
    }

    @Test
    fun profileEditsAndAvatarAreSavedAndShownAgain() {
        val page = open<UserInfoActivity>(meTab().userNameTv)
        assertEquals("Anna", page.binding.nickEt.text.toString())
        // Padded with spaces; the stored nickname at 529 is "Anna Lee", so the save trims it.
        page.binding.nickEt.setText(" Anna Lee ")
        // The female box; the backend gender checked at 530 is 2.
        page.binding.femaleCb.isChecked = true
        StartEnv.settle(600)
        page.binding.headerIv.performClick()
        pickPicture(page)
        // Waits for the uploaded picture's URL before saving, so the save can carry it.
        StartEnv.runUntil("the avatar uploaded") { page.viewModel.avatarUrl.value != null }
        // The toolbar's first item saves the profile; the page finishes once saved.
        page.toolBar!!.e(0).view!!.performClick()
        StartEnv.runUntil("the profile saved") { page.isFinishing }
        assertEquals("Anna Lee", user.nickname)
        assertEquals(2, user.gender)
        // The stored file is keyed by the URL's last path segment, e.g. ".../abc.png" gives
        // "abc.png"; the URL is the failure message.
        assertTrue(user.headImg, backend.files[user.headImg.substringAfterLast('/')]!!.isNotEmpty())

        // A fresh home page and profile page, so the values shown come from the server, not the
        // edited page.
        val again = open<UserInfoActivity>(meTab().userNameTv)
        assertEquals("Anna Lee", again.binding.nickEt.text.toString())
        assertTrue(again.binding.femaleCb.isChecked)
    }

    @Test
    fun settingsSwitchesAndNotificationSwitchesAreSavedForTheUser() {
        val settings = open<SettingActivity>(meTab().settingLiv)
        // The page reads its title, and each switch sits in the row whose label names it, once.
        row(settings.toolBar!!, "Settings")
        // The switch sits directly in its labelled row.
        assertSame(settings.binding.autoLockLiv, settings.binding.autoLockSwitch.parent)
        assertEquals("Auto lock", settings.binding.autoLockLiv.binding.titleView.text.toString())
        assertEquals("", settings.binding.autoLockSwitch.text.toString())
        assertFalse(settings.binding.autoLockSwitch.isChecked)
        // Marked pressed before the click, as a finger would leave it.
        settings.binding.autoLockSwitch.isPressed = true
        settings.binding.autoLockSwitch.performClick()
        // The backend stores the flag as 1 for on.
        StartEnv.runUntil("auto-lock saved") { user.userSettings["autoLockFlag"] == 1 }
        assertTrue(settings.binding.autoLockSwitch.isChecked)

        val notifications = open<NotificationSettingActivity>(row(settings.binding.root, "Notifications"))
        assertEquals("E-bike notifications", notifications.binding.msgEbikeSwitch.text.toString())
        assertTrue(notifications.binding.msgEbikeSwitch.isChecked)
        notifications.binding.msgEbikeSwitch.isPressed = true
        notifications.binding.msgEbikeSwitch.performClick()
        // Waits on the app's cached user info, then reads the backend.
        StartEnv.runUntil("the bike notifications saved") { UserInfoData.userInfo?.userSettings?.bikeNotiFlag == 0 }
        assertEquals(0, user.userSettings["bikeNotiFlag"])
        // The other flags keep their earlier values, so the save changed one flag only.
        assertEquals(1, user.userSettings["newsNotiFlag"])
        assertEquals(1, user.userSettings["autoLockFlag"])
    }

    @Test
    fun privacyPageSavesTrackingClearsRidesAndDeletesTheAccountOnlyWithTheMailedCode() {
        val settings = open<SettingActivity>(meTab().settingLiv)
        val privacy = open<UserPrivacyActivity>(settings.binding.privacyLiv)
        assertTrue(privacy.binding.activityTrackingSwitch.isChecked)
        privacy.binding.activityTrackingSwitch.isPressed = true
        privacy.binding.activityTrackingSwitch.performClick()
        // Switched from on to off, stored as 0.
        StartEnv.runUntil("tracking saved") { user.userSettings["activityTrackingFlag"] == 0 }

        // Clearing the ride records: My routes opens empty.
        backend.rides["r${user.id}"] = BackendServer.Ride("r${user.id}", user.id, System.currentTimeMillis()).apply { ended = true }
        privacy.binding.deleteActLiv.performClick()
        inDialog<View>(R.id.ok_action).performClick()
        // Exactly one clear request, so the confirm fired once.
        StartEnv.runUntil("the rides cleared") { requests("/api/riding/clear") == 1 }
        RouterJump.openMyRoutes()
        val routes = Robolectric.buildActivity(MyRoutesActivity::class.java, StartEnv.nextPage("my routes")).setup().get()
        // `months` stays null until loaded; an empty list afterwards shows the ride set up above
        // was cleared.
        StartEnv.runUntil("my routes") { routes.viewModel.months.value != null }
        assertTrue(routes.viewModel.months.value!!.isEmpty())
        routes.finish()

        StartEnv.settle(600)
        privacy.binding.deleteAccoutLiv.performClick()
        val ok = inDialog<View>(R.id.ok_action)
        // Held before any code is sent; the send's reply clears this field.
        val codeEt = inDialog<TextView>(R.id.codeEt)
        // Kept to check later that a refused code leaves the dialog open.
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.ok_action) != null }
        // The reply clears the code field, so the dialog must have taken it before a code is typed.
        val sendCode = inDialog<View>(R.id.actionSendCode)
        // The send button is disabled once the code goes out, which the wait also requires.
        StartEnv.runUntil("the code mailed") { backend.mailedCode(user.email) != null && !sendCode.isEnabled }
        // No code: the dialog's own message, nothing sent.
        ok.performClick()
        assertEquals(ResUtils.getString(R.string.ui_showmessage_login_input_code), toast())
        assertEquals(0, requests("/api/user/del-account"))
        // A wrong code: refused by the server, the account and the login stay.
        val code = backend.mailedCode(user.email)!!
        // Always a code other than the mailed one: "1001" if the mailed code is "1000", else
        // "1000".
        codeEt.setText(if (code == "1000") "1001" else "1000")
        StartEnv.settle(600)
        ok.performClick()
        StartEnv.runUntil("the refusal") { requests("/api/user/del-account") == 1 }
        // A short wait so any logout or close caused by the refusal would have shown.
        StartEnv.settle(300)
        assertTrue(dialog.isShowing && UserData.isLogin() && backend.users.containsKey(user.id))
        // The mailed code: the account is gone and the login page opens.
        codeEt.setText(code)
        StartEnv.settle(600)
        ok.performClick()
        assertEquals(LoginActivity::class.java.name, StartEnv.nextPage("the login page").component?.className)
        assertFalse(UserData.isLogin())
        assertFalse(backend.users.containsKey(user.id))
    }

    @Test
    fun feedbackWithAPhotoIsSentThenListedAndItsThreadOpensWithTheReply() {
        val page = open<FeedbackActivity>(meTab().feedbackLiv)
        // Empty text: refused with the page's own message, nothing sent.
        StartEnv.settle(600)
        page.binding.actionSendButton.performClick()
        assertEquals(ResUtils.getString(R.string.ui_page_feedback_content_hint), toast())
        // No feedback request reached the backend.
        assertEquals(0, requests("/api/user/feedback"))

        page.binding.contentEt.setText("The display flickers")
        // The feedback kinds must be loaded before the picker at 623 can list them.
        StartEnv.runUntil("the feedback items") { page.viewModel.feedbackList.value != null }
        page.binding.feedbackItemView.performClick()
        StartEnv.settle(300)
        // "E-bike" is picked in the showing dialog; the sent feedback's name is checked against it
        // at 636.
        row(StartEnv.shownDialog()!!.window!!.decorView, "E-bike").performClick()
        StartEnv.settle(600)
        // The photo grid's cell showing the count opens the picker.
        row(page.binding.recyclerView, "1 / 9").performClick()
        pickPicture(page)
        // Two items in the grid once the picture is in.
        StartEnv.runUntil("the photo in the grid") { page.binding.recyclerView.adapter!!.itemCount == 2 }
        StartEnv.settle(600)
        page.binding.actionSendButton.performClick()

        val history = StartEnv.nextPage("the feedback history")
        assertEquals(FeedbackHistoryActivity::class.java.name, history.component?.className)
        // `single()` also proves one send made one feedback.
        val sent = user.feedbacks.single()
        assertEquals("E-bike", sent["name"])
        val picture = (sent["pictures"] as List<*>).single() as String
        assertTrue(backend.files[picture.substringAfterLast('/')]!!.isNotEmpty())

        // Support answers: the history shows it unread; its thread shows the answer and then counts as read.
        backend.replyToFeedback(user, sent["id"] as String, "Please update the firmware")
        // Built from the history intent the send opened, after the reply, so it lists the feedback
        // with the answer unread.
        val list = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, history).setup().get()
        StartEnv.runUntil("the history") { StartEnv.screenText().contains("The display flickers") }
        val item = list.binding.superRecyclerView.recyclerView.getChildAt(0)
        // This view showing marks the feedback as unread.
        val unread = item.findViewById<View>(R.id.readFlagView)!!
        assertTrue(unread.isShown)
        val details = open<FeedbackDetailsActivity>(item)
        StartEnv.runUntil("the thread") { StartEnv.screenText().contains("Please update the firmware") }
        // The backend marks the feedback read once its thread is opened.
        assertEquals(1, sent["readFlag"])
        assertFalse(details.isFinishing)
        // The same row's flag hides after the thread is opened.
        StartEnv.runUntil("the history row read") { !unread.isShown }
    }

    @Test
    fun myMessagesListsTheNotificationsAsReadAndDeletesOne() {
        // One message at level 2, one at the default level; both must be listed.
        backend.notify(user, "Battery low", "Charge your bike", level = 2)
        backend.notify(user, "Firmware", "A new version is out")
        val page = open<MyMessageActivity>(meTab().messageIv)
        StartEnv.runUntil("the messages") { StartEnv.screenText().contains("Charge your bike") }
        assertTrue(StartEnv.screenText().contains("A new version is out"))
        // Listing the messages marks every one read on the backend.
        assertTrue(user.notifications.all { it["read"] == true })
        // A refresh lists each message once.
        page.onRefresh()
        // At least the first load and this refresh.
        StartEnv.runUntil("the refresh") { requests("/api/app/notification/page") >= 2 }
        StartEnv.settle(300)
        // Two items, not four, so the refresh replaced the list.
        assertEquals(2, page.getAdapter().itemCount)

        row(page.binding.superRecyclerView, "Firmware").performLongClick()
        // The dialog's positive button confirms the delete.
        inDialog<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        StartEnv.runUntil("the message deleted") { user.notifications.size == 1 }
        StartEnv.runUntil("the list without it") { !StartEnv.screenText().contains("A new version is out") }
    }

    @Test
    fun sosContactIsAddedListedOnceAfterRefreshesAndDeleted() {
        val list = open<SosActivity>(meTab().sosLiv)
        // One request: the first, empty load.
        StartEnv.runUntil("the empty list") { requests("/api/contact") == 1 }
        StartEnv.settle(600)
        // The toolbar's first item opens the add page.
        list.toolBar!!.e(0).view!!.performClick()
        val add = Robolectric.buildActivity(SosAddActivity::class.java, StartEnv.nextPage("the add page")).setup().get()
        StartEnv.runUntil("the country list") { add.binding.phoneCodeTv.text.isNotEmpty() }
        // The preselected country code shown once the country list loads.
        assertEquals("+49(Germany)", add.binding.phoneCodeTv.text.toString())
        add.binding.nameEt.setText(" Ben ")
        add.binding.phoneEt.setText("1701234567")
        add.toolBar!!.e(0).view!!.performClick()
        StartEnv.runUntil("the contact saved") { add.isFinishing }
        // The name " Ben " is stored trimmed.
        assertEquals("Ben", user.contacts.single()["contactName"])

        // The list reloads on the change, and a refresh replaces the list rather than adding to it.
        StartEnv.runUntil("the contact listed") { StartEnv.screenText().contains("+49 1701234567") }
        list.onRefresh()
        // Three loads: the first, the reload after the add, and this refresh.
        StartEnv.runUntil("the refresh") { requests("/api/contact") >= 3 }
        StartEnv.settle(300)
        // One row after the refresh, not one per load.
        assertEquals(1, list.getAdapter().itemCount)

        row(list.binding.superRecyclerView, "Ben").performLongClick()
        inDialog<View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()
        StartEnv.runUntil("the contact deleted") { user.contacts.isEmpty() }
        // The row goes once the app has the server's answer, a moment after the server dropped the contact.
        StartEnv.runUntil("the row removed") { list.getAdapter().itemCount == 0 }
    }

    @Test
    fun myQrCodeShowsTheUserAndACodeOfTheUsersId() {
        val page = open<MyQrCodeActivity>(meTab().qrIv)
        assertEquals("Anna", page.binding.userNameView.text.toString())
        // The code image is set after the page starts, so the test waits for it.
        StartEnv.runUntil("the QR code") { page.binding.qrCodeImage.drawable != null }
        val qr: Bitmap = (page.binding.qrCodeImage.drawable as BitmapDrawable).bitmap
        // The bitmap's ARGB pixels, read row by row for ZXing.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        // The code holds the user's id as decimal text.
        assertEquals(user.id.toString(), read.text)
    }

    @Test
    fun aboutShowsTheVersionChecksForUpdatesAndOpensTheWebsiteAndLegalTexts() {
        val about = open<AboutActivity>(meTab().aboutLiv)
        // The version row shows the label and "1.0" on separate lines.
        assertTrue(StartEnv.screenText().contains("Version\n1.0\n"))
        StartEnv.settle(600)
        about.binding.updateItem.performClick()
        StartEnv.runUntil("the update check") { toast() == ResUtils.getString(R.string.ui_showmessage_app_update_latest) }
        // The website row needs its address loaded before it can be opened.
        StartEnv.runUntil("the website's address") { about.viewModel.websiteUrl.value!!.isNotEmpty() }
        for ((row, page) in listOf(about.binding.officialWebsiteItem to "/h5/other",
            about.binding.userAgreementItem to "/h5/terms", about.binding.privacyPolicyItem to "/h5/privacy")) {
            val h5 = open<H5Activity>(row).intent.getStringExtra("FLAG_URL")!!
            // Each page's URL is the backend base URL followed by its path, e.g. base +
            // "/h5/terms" for the user agreement.
            assertTrue(h5, h5.startsWith(backend.baseUrl + page))
        }
    }
}
