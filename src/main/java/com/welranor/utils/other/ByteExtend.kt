package com.welranor.utils.other

/**
 * [len] bytes from [start]; the range is cut short at the end of the array.
 */
fun ByteArray.d(start: Int, len: Int): ByteArray {
    val from = start.coerceIn(0, size)
    val to = (from + len.coerceAtLeast(0)).coerceAtMost(size)
    return copyOfRange(from, to)
}

/**
 * Exactly [len] bytes from [start]; throws when the array is shorter.
 */
fun ByteArray.e(start: Int, len: Int): ByteArray = copyOfRange(start, start + len)

/** The byte at [index] as 0..255, or null when out of range. */
fun ByteArray.readByteAt(index: Int): Int? = getOrNull(index)?.let { it.toInt() and 0xFF }

/**
 * The low 4 bits of the byte at [index], or null when out of range; the high bits carry flags.
 */
fun ByteArray.readByteValue(index: Int): Int? = readByteAt(index)?.let { it and 0x0F }

/**
 * The 4-byte signed Int at [offset], low byte first (the bike's byte order), or null when the
 * array is too short.
 */
fun ByteArray.readIntAt(offset: Int): Int? {
    if (offset < 0 || offset + 4 > size) return null
    var result = 0
    for (i in 3 downTo 0) {
        result = (result shl 8) or (this[offset + i].toInt() and 0xFF)
    }
    return result
}

/**
 * Bits [fromBit]..[toBit] (inclusive, 0 = lowest) of the byte at [index], shifted down; null when
 * out of range.
 */
fun ByteArray.bitsAt(index: Int, fromBit: Int, toBit: Int): Int? {
    val value = readByteAt(index) ?: return null
    val mask = (1 shl (toBit - fromBit + 1)) - 1
    return (value shr fromBit) and mask
}

/** Whether [bit] (0 = lowest) is set. */
fun Int.isBitSet(bit: Int): Boolean = (this shr bit) and 1 == 1

/**
 * Sets ([value] true) or clears [bit] of byte 0 in place; false when the array is empty.
 */
fun ByteArray.o(value: Boolean, bit: Int): Boolean {
    if (isEmpty()) return false
    val b = this[0].toInt()
    this[0] = (if (value) b or (1 shl bit) else b and (1 shl bit).inv()).toByte()
    return true
}

/**
 * Writes [level] into the low 4 bits of byte 0 in place, keeping the flag bits; false when the
 * array is empty.
 */
fun ByteArray.q(level: Int): Boolean {
    if (isEmpty()) return false
    this[0] = ((this[0].toInt() and 0xF0) or (level and 0x0F)).toByte()
    return true
}
