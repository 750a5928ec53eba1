package app.di

import app.location.state.LocationStream
import app.location.state.PublishLocationStream

/**
 * Every invoke returns a new PublishLocationStream; scope and params are unused.
 */
object LocalStoreFactory : (ff.a_2, cf.a_2) -> LocationStream {
    override fun invoke(scope: ff.a_2, params: cf.a_2): LocationStream {
        return PublishLocationStream()
    }
}
