/*
 * Declares a repeatable class marker annotation kept only in source.
 */
package annotations

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class RepeatableMarker
