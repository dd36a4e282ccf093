/*
 * Maps the storage-mode codes "emmc" and "sdcard" to constants; the companion implements
 * Retrievable.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

import com.dranerel.ridesafetysdk.domain.shared.models.Retrievable

enum class StorageMode(internal val code: String) {

    EMMC("emmc"),
    SDCARD("sdcard");

    companion object : Retrievable{

        /**
         * Matching is exact and case-sensitive, so "EMMC" or any unknown code throws instead of
         * returning null.
         */
        internal operator fun invoke(code: String) = values().single { it.code == code }

        override fun retrieve(): String = ""
    }
}
