package gd

import okio.Buffer
import java.io.EOFException

/** Returns true if the prefix of this is probably UTF-8 text. */
fun Buffer.isProbablyUtf8(): Boolean {
  try {
    val prefix = Buffer()
    // Only the first 64 bytes and at most 16 code points are checked, so any buffer costs little.
    val byteCount = this@isProbablyUtf8.size.coerceAtMost(64L)
    copyTo(prefix, 0, byteCount)
    for (i in 0 until 16) {
      if (prefix.exhausted()) break
      val codePoint = prefix.readUtf8CodePoint()
      // Tab, newline and other whitespace controls are allowed.
      if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
        return false
      }
    }
    return true
  } catch (_: EOFException) {
    return false // Truncated UTF-8 sequence.
  }
}
