package hd

import okio.AsyncTimeout
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import java.util.logging.Logger

private val logger = Logger.getLogger("hd.SocketAsyncTimeout")

/** Android throws this AssertionError, with a cause, when getsockname fails on a closed socket. */
private fun isAndroidGetsocknameError(e: AssertionError) =
    e.cause != null && e.message?.contains("getsockname failed") == true

/** Timeout event handler: on timeout close the underlying socket. */
internal class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  override fun timedOut() {
    try {
      // Closing the socket makes any thread blocked in a read or write on it fail.
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only errors matched by isAndroidGetsocknameError are logged; any other assertion failure
      // is rethrown.
      if (isAndroidGetsocknameError(e)) {
        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
