package hd

import okio.Buffer
import okio.Timeout
import java.io.Closeable
import java.io.Flushable

/** A destination that bytes from a [Buffer] are written to. */
interface Sink : Closeable, Flushable {
  /** Removes `byteCount` bytes from `source` and appends them to this. */
  fun write(source: Buffer, byteCount: Long)

  /**
   * Writes any bytes held by this sink to their destination.
   */
  override fun flush()

  /** Returns the timeout of this sink. */
  fun timeout(): Timeout

  override fun close()
}
