/*
 * Starts an activity whose view model class comes from the IViewModel annotation and passes it an
 * intent extra. Recorded call lists then show the order in which the base classes call the view
 * model and activity hooks. The test next drives page state through the view model: showEmpty
 * hides the binding root and shows the given text in the surrounding layout, and showContent
 * reverses both. AppUtils and ARouter are initialised before each test, ahead of building the
 * activity.
 */
package com.welranor.core.mvvm

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.welranor.loadswitch.ContextData
import com.welranor.utils.AppUtils
import com.welranor.utils.ui.modal.SuperToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseMvvmActivityTest {

    /**
     * Records each lifecycle hook the base activity calls on it, so the test can read their order
     * once setup is done.
     */
    class PageViewModel : BaseViewModel() {
        val calls = mutableListOf<String>()
        override fun onInit() {
            calls += "onInit"
        }

        override fun onCreate() {
            calls += "onCreate"
        }

        override fun parseIntent(intent: Intent) {
            calls += "parseIntent:" + intent.getStringExtra("id")
        }
    }

    /**
     * The annotation alone names the view model class to create; the test passes no factory or
     * instance anywhere.
     */
    @IViewModel(PageViewModel::class)
    class PageActivity : BaseMvvmActivity<PageViewModel>() {
        val calls = mutableListOf<String>()
        /**
         * The binding is built in code: a FrameLayout root holding one TextView, wrapped through
         * the ViewBinding functional interface so no layout XML is needed.
         */
        override val binding: ViewBinding by lazy {
            val root = FrameLayout(this).apply { addView(TextView(context).apply { text = "content" }) }
            ViewBinding { root }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The AppCompat theme has to be in place before super.onCreate builds the page.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun initView() {
            // Takes a snapshot of the view model's calls at this moment, which proves that onInit,
            // onCreate and parseIntent had all run before initView.
            calls += "initView:" + viewModel.calls.joinToString()
        }

        override fun initData() {
            calls += "initData"
        }
    }

    @Before
    fun setUp() {
        AppUtils.init(RuntimeEnvironment.getApplication(), false)
        ARouter.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun runsLifecycleCreatesAnnotatedViewModelAndSwitchesPageState() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PageActivity::class.java).putExtra("id", "7")
        val activity = Robolectric.buildActivity(PageActivity::class.java, intent).setup().get()

        // The view model exists, is bound and has read the intent before initView; initData follows.
        assertEquals(listOf("initView:onInit, onCreate, parseIntent:7", "initData"), activity.calls)
        assertSame(activity, activity.viewModel.lifecycleOwner)

        activity.viewModel.showEmpty(ContextData("No rides"))
        shadowOf(Looper.getMainLooper()).idle()
        // The binding root sits inside a parent layout that also hosts the empty-state view. The
        // text is searched in that parent, because the root itself is only made INVISIBLE.
        val page = activity.binding.root
        val switchLayout = page.parent as View
        assertEquals(View.INVISIBLE, page.visibility)
        assertTrue(textsOf(switchLayout).contains("No rides"))

        activity.viewModel.showContent()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, page.visibility)
        assertTrue(!textsOf(switchLayout).contains("No rides"))

        SuperToast.show("Saved")
        // ShadowToast records the shown toast without a looper pass, and its custom view is read
        // as a TextView.
        assertEquals("Saved", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    /**
     * Collects the text of every TextView under a view, depth first, so a state view can be found
     * by its text wherever it sits.
     */
    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
