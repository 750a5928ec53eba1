/*
 * An interface only: implementers supply isAtTop and react to onZoom offsets and to onRelease.
 */
package zoom

/**
 * Told by ZoomHeaderCoordinatorLayout when a pull on the header zooms it and when the pull ends;
 * the header zooms only while isAtTop() holds.
 */
interface ZoomCallback {
    fun onZoom(offset: Int)

    fun isAtTop(): Boolean

    fun onRelease()
}
