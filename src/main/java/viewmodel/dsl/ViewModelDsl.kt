/*
 * Marks DSL receiver types, so nested builder lambdas cannot implicitly reach outer receivers.
 */
package viewmodel.dsl

@DslMarker
annotation class ViewModelDsl
