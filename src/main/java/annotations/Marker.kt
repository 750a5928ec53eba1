/*
 * Declares an annotation without members that the compiler allows only on classes.
 */
package annotations

@Target(AnnotationTarget.CLASS)
annotation class Marker
