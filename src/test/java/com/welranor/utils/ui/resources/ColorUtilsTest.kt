package com.welranor.utils.ui.resources

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ColorUtilsTest {
    @Test
    fun blendsTranslucentColourOverBackgroundAndJudgesDarkness() {
        assertEquals(0xFFFF7F7F.toInt(), ColorUtils.blend(0x80FF0000.toInt(), 0xFFFFFFFF.toInt()))
        // fraction is clamped to 0..1
        assertEquals(0xFF0000FF.toInt(), ColorUtils.interpolateColor(0xFFFF0000.toInt(), 0xFF0000FF.toInt(), 2f))
        assertTrue(ColorUtils.isDark(0xFF808080.toInt()))
        assertFalse(ColorUtils.isDark(0xFFFFFFFF.toInt()))
    }
}
