/*
 * Supplies the creation function for the DayLeftRepository definition; each call ignores the scope
 * and parameters and returns a new DayLeftRepositoryImpl.
 */
package app.di

import app.dialog.day7.DayLeftRepository
import app.dialog.day7.DayLeftRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

internal object ServiceFactory : (Scope, DefinitionParameters) -> DayLeftRepository {
    fun createService(`$this$single`: Scope, it0: DefinitionParameters): DayLeftRepository =
        DayLeftRepositoryImpl()

    
    override fun invoke(p1: Scope, p2: DefinitionParameters) = createService(p1, p2)
}
