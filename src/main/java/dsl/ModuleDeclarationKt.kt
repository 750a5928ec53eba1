package dsl

import org.koin.core.module.Module as ModuleBuilder

/**
 * Create a module and pass the declaration to the module builder
 */
fun createModule(
    exportStart: Boolean = false,
    exportEnd: Boolean = false,
    moduleDeclaration: ModuleBuilder.() -> Unit
): ModuleBuilder =
    ModuleBuilder(
        exportStart, exportEnd
    ).apply(moduleDeclaration)
