package com.welranor.utils.other.hex

/**
 * CRC checksums.
 */
object CrcUtils {

    /**
     * CRC-16/CCITT: polynomial 0x1021, most significant bit first, no final xor. Started from 0 it
     * is CRC-16/XMODEM, the check of the bike frame (BikeMessage.crc16).
     */
    object CRC16 {
        /** The CRC of [bytes], starting from [init]. */
        fun compute(bytes: ByteArray, init: Int): Int {
            var crc = init and 0xFFFF
            for (b in bytes) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                for (bit in 0 until 8) {
                    crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
                }
                crc = crc and 0xFFFF
            }
            return crc
        }
    }
}
