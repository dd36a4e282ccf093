/*
 * Keeps the single in-memory mock location and copies every change into
 * LocationUtils.mockLocation. The starting value is read from storage under SP_MOCK_LOCATION.
 * Saving writes there only when isYongjiu is true, and clearing empties both memory and storage.
 */
package com.pelmenix.ebike.common.utils.map.localtion

import android.location.Location
import com.welranor.utils.other.store.StoreUtils

object MockLocationUtils {
    fun setMockLocation(mockLocation: Location?) {
        this.mockLocation = mockLocation
        LocationUtils.mockLocation = mockLocation
    }

    private var mockLocation: Location? = StoreUtils.getObject<Location>("SP_MOCK_LOCATION", null, Location::class.java, "default")

    fun getMockLocation(): Location? {
        return mockLocation
    }

    /**
     * 保存位置，如果isYongjiu是True会保存到本地
     */
    fun saveMockLocation(location: Location, isYongjiu: Boolean) {
        setMockLocation(location)
        if (isYongjiu) {
            StoreUtils.putObject("SP_MOCK_LOCATION", location, "default")
        }
    }

    fun clearMockLocation() {
        setMockLocation(null)
        StoreUtils.remove("SP_MOCK_LOCATION")
    }
}
