package hd

import okio.Buffer
import okio.Timeout
import java.io.Closeable
import java.io.IOException

/** A supply of bytes. */
interface Source : Closeable {
  /**
   * Moves up to byteCount bytes from this source into sink.
   */
  fun read(sink: Buffer, byteCount: Long): Long

  /** Returns the timeout of this source. */
  fun timeout(): Timeout

  /** Closes this source and releases the resources held by it. */
  @Throws(IOException::class)
  override fun close()
}
