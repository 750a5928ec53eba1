package annotations

@Retention(AnnotationRetention.SOURCE) // retain the information only at compile time
@Target(AnnotationTarget.TYPE)
annotation class SourceTypeUseMarker
