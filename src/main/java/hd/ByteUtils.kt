/*
 * Low-level byte helpers: range comparison and bounds checking over arrays, byte-order reversal
 * for 32- and 16-bit values, and hex formatting using the digit table from id.
 */
package hd

import id.HEX_DIGIT_CHARS

/**
 * Does no bounds checking; callers must ensure both ranges fit. A byteCount of 0 returns true.
 */
internal fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
  for (i in 0 until byteCount) {
    if (a[i + aOffset] != b[i + bOffset]) return false
  }
  return true
}

/** Throws an ArrayIndexOutOfBoundsException if `offset` and `byteCount` don't describe a range within `size`. */
internal fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
  // The bitwise or is negative if either operand is negative. Comparing size - offset avoids
  // overflow in offset + byteCount; for example, size 10, offset 4, byteCount 7 throws because 6 <
  // 7.
  if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

/** Returns [i] with the order of its four bytes reversed. */
internal fun reverseBytesInt(i: Int): Int {
  // For example, 0x11223344 becomes 0x44332211. Using ushr keeps the sign bit from spreading into
  // the moved bytes.
  return ((i and 0xff) shl 24) or
      ((i and 0xff00 shl 8)) or
      ((i and 0xff0000 ushr 8)) or
      ((i and -0x1000000 ushr 24))
}

/** Returns [s] with the order of its two bytes reversed. */
internal fun reverseBytesShort(s: Short): Short {
  // Masking with 0xffff drops the sign extension a negative Short gets from toInt.
  val i = s.toInt() and 0xffff
  val reversed = (i and 0xff) shl 8 or (i and 0xff00 ushr 8)
  return reversed.toShort()
}

internal fun byteToHexString(b: Byte): String {
  // Always yields two digits, keeping a leading zero. The 0xf mask discards the sign bits that shr
  // copies in for negative bytes.
  val result = charArrayOf(
      HEX_DIGIT_CHARS[b.toInt() shr 4 and 0xf],
      HEX_DIGIT_CHARS[b.toInt() and 0xf]
  )
  return String(result)
}

internal fun intToHexString(i: Int): String {
  // Zero needs this case, because stripping leading zeros would leave an empty string.
  if (i == 0) return "0"
  val buf = CharArray(8)
  buf[0] = HEX_DIGIT_CHARS[i shr 28 and 0xf]
  buf[1] = HEX_DIGIT_CHARS[i shr 24 and 0xf]
  buf[2] = HEX_DIGIT_CHARS[i shr 20 and 0xf]
  buf[3] = HEX_DIGIT_CHARS[i shr 16 and 0xf]
  buf[4] = HEX_DIGIT_CHARS[i shr 12 and 0xf]
  buf[5] = HEX_DIGIT_CHARS[i shr 8 and 0xf]
  buf[6] = HEX_DIGIT_CHARS[i shr 4 and 0xf]
  buf[7] = HEX_DIGIT_CHARS[i and 0xf]
  var start = 0
  // Strips leading zero digits, so 0x1F gives a two-digit string rather than eight.
  while (start < 8 && buf[start] == '0') start++
  return String(buf, start, 8 - start)
}
