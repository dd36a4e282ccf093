/*
 * Writes a string, an int in the store named "Run" and a boolean through StoreUtils, then reads
 * them back. The int lives only in "Run", so reading it from the default store returns the
 * fallback 0. Removing a key makes contains false.
 */
package com.welranor.utils.other.store

import com.welranor.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StoreUtilsTest {
    @Test
    fun roundTripsPerStoreAndRemoves() {
        // StoreUtils gets the application through AppUtils, so this runs before any store call.
        AppUtils.init(RuntimeEnvironment.getApplication(), false)
        StoreUtils.putString("BIKE_SELECT_ID", "42")
        StoreUtils.putInt("VersionCode", 7, "Run")
        // Written as the protocol dialog does; putBoolean reports the write.
        assertTrue(StoreUtils.putBoolean("IS_XIEYI", true))

        assertEquals("42", StoreUtils.getString("BIKE_SELECT_ID", "", "default"))
        assertEquals(7, StoreUtils.getInt("VersionCode", 0, "Run"))
        assertEquals(0, StoreUtils.getInt("VersionCode", 0, "default"))
        assertTrue(StoreUtils.getBoolean("IS_XIEYI", false))

        StoreUtils.remove("BIKE_SELECT_ID")
        assertFalse(StoreUtils.contains("BIKE_SELECT_ID"))
    }
}
