/*
 * Declares a source-retained marker annotation whose target list is empty.
 */
package annotations

@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class SourceOnlyMarker
