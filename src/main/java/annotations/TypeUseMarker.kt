package annotations

@Retention(AnnotationRetention.BINARY) // retain the information and be visible to the class file reader
@Target(AnnotationTarget.TYPE)
annotation class TypeUseMarker
