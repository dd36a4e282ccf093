package com.welranor.utils.other.hex

import com.welranor.utils.other.d
import com.welranor.utils.other.e
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The bike frame 0x02 | dst | src | sign(2) | len(2) | payload | crc(2) | 0x03 written the way
 * BikeMessage.buildBytes writes it and read back the way BleBikeGattCallback.parseData reads it.
 */
class BikeFrameTest {
    @Test
    fun framesAndReadsBackAnF103Request() {
        val payload = byteArrayOf(0x13)
        // Display (3) <- APP (4), sign 0xF103
        val body = byteArrayOf(3, 4) + HexUtils.intToBytes(0xF103, true) +
                HexUtils.intToBytes(payload.size, true) + payload
        val frame = byteArrayOf(2) + body + HexUtils.intToBytes(CrcUtils.CRC16.compute(body, 0), true) + byteArrayOf(3)

        // Worked out by hand: little-endian fields, CRC-16/XMODEM of bytes 1..7 = 0xCC6A.
        assertArrayEquals(
            byteArrayOf(0x02, 0x03, 0x04, 0x03, 0xF1.toByte(), 0x01, 0x00, 0x13, 0x6A, 0xCC.toByte(), 0x03),
            frame
        )
        // The parser's reading: whole length from bytes 5..6, sign from 3..4, payload from 7,
        // CRC right after the payload over dst..payload.
        assertEquals(frame.size, HexUtils.littleEndianToInt(frame.e(5, 2)) + 10)
        assertEquals(0xF103, HexUtils.littleEndianToInt(frame.e(3, 2)))
        val data = frame.d(7, frame.size - 10)
        assertArrayEquals(payload, data)
        assertEquals(CrcUtils.CRC16.compute(frame.d(1, 6 + data.size), 0), HexUtils.littleEndianToInt(frame.e(7 + data.size, 2)))
        // Standard check value of CRC-16/XMODEM.
        assertEquals(0x31C3, CrcUtils.CRC16.compute("123456789".toByteArray(), 0))
    }
}
