/*
 * Inflates a layout holding a SuperToolBar, then adds an image action and a text action with click
 * listeners. Each click must report the action's index in the order the actions were added. The
 * test then removes one action, checks the count, and clicks the back button wired by setBack to
 * see the activity finishing.
 */
package com.welranor.supertoobar

import android.app.Activity
import android.os.Looper
import com.pelmenix.ebike.module.user.databinding.UserActivityLanguageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SuperToolBarTest {
    @Test
    fun actionsFireWithTheirIndexAndBackFinishes() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = UserActivityLanguageBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val toolbar = binding.toolBar
        val fired = mutableListOf<Pair<Int, Action>>()
        // Actions are created against the toolbar, but their index follows the order of addAction:
        // history gets 0 and save gets 1.
        val history = ImageAction(toolbar, R.drawable.stb_ic_back).setOnActionClick { index, action -> fired += index to action }
        val save = TextAction(toolbar, "Save").setOnActionClick { index, action -> fired += index to action }
        toolbar.setBack(activity)
        toolbar.setTitle("Language")
        toolbar.addAction(history)
        toolbar.addAction(save)
        // Idles the looper so the added action views are in place before they are clicked.
        shadowOf(Looper.getMainLooper()).idle()

        save.view!!.performClick()
        history.view!!.performClick()
        assertEquals(listOf(1 to save, 0 to history), fired)
        assertEquals(2, toolbar.getActionCount())
        assertSame(save, toolbar.e(1))

        toolbar.removeAction(history)
        assertEquals(1, toolbar.getActionCount())
        // setBack wired this button to the given activity, so the click finishes it.
        toolbar.backButton!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
