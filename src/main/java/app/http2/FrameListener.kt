/*
 * Declares four per-stream callbacks, each keyed by streamId: request headers, response headers,
 * data read from a BufferedSource, and resets that carry an ErrorCode. Every callback except
 * rstStream returns a Boolean to its caller.
 */
package app.http2

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource
import java.io.IOException

/**
 * Receives the headers, data and resets of streams. [NONE] accepts everything and skips
 * the data.
 */
interface FrameListener {
  fun requestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean

  fun responseHeaders(streamId: Int,
                      responseHeaders: List<Header>, last: Boolean): Boolean

  /**
   * Only data declares IOException, because it is the one callback handed a source to read length
   * bytes from.
   */
  @Throws(IOException::class)
  fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

  fun rstStream(streamId: Int, errorCode: ErrorCode)

  companion object {
    val NONE: FrameListener = object : FrameListener {
      @Throws(IOException::class)
      override fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
        // Skipping consumes exactly length bytes from source, so the next read on that source
        // starts after this payload.
        source.skip(length.toLong())
        return true
      }

      override fun rstStream(streamId: Int, errorCode: ErrorCode) {}

      override fun requestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
        return true
      }

      override fun responseHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
        return true
      }
    }
  }
}
