/*
 * Base for messages whose identity comes from their built frame bytes: the cache key is the
 * frame's uppercase hex, so two messages that build identical bytes share a key. It also holds the
 * display name and the creation time.
 */
package com.pelmenix.ebike.ble.bluetooth.message.base

import com.welranor.utils.other.hex.HexUtils
import java.util.Locale

abstract class AbsBleMessage : IBleMessage {
    override var value: ByteArray = byteArrayOf()

    /**
     * Taken once at construction; copies made later get their own time.
     */
    private val createdAt = System.currentTimeMillis()

    protected open var rawName: String = ""

    override fun name(): String {
        return rawName
    }

    override fun copyFrom(copyData: IBleMessage): IBleMessage {
        val message = super.copyFrom(copyData)
        rawName = copyData.name()
        return message
    }

    open fun bytesHex(): String {
        return HexUtils.toHexString(buildBytes()).uppercase(Locale.ROOT)
    }

    open fun createTime(): Long = createdAt

    override fun cacheKey(): String = bytesHex()

    override fun logMessage(isSend: Boolean) {
    }
}
