/*
 * Supplies a fresh PublishLocationStream as the LocationStream each time Koin invokes it, ignoring
 * scope and parameters.
 */
package app.di

import app.location.state.LocationStream
import app.location.state.PublishLocationStream
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object LocalStoreFactory : (Scope, DefinitionParameters) -> LocationStream {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocationStream {
        return PublishLocationStream()
    }
}
