package hd

import kotlin.text.Charsets.UTF_8

/**
 * Always UTF-8, whatever the platform default charset is.
 */
fun String.asUtf8ToByteArray(): ByteArray = toByteArray(UTF_8)

/** Returns this byte array as a UTF-8 string. */
fun ByteArray.toUtf8String() = String(this, UTF_8)
