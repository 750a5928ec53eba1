package app.di

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.view_model.PermissionRepository
import com.zendero.consumer.app.data.view_model.PermissionRepositoryImpl

class PermissionRepositoryFactory {
    /**
     * Ignores both arguments and needs no Context. It wraps the LocalData object.
     */
    fun create(scope: ff.a_2, parameters: cf.a_2): PermissionRepository {
        return PermissionRepositoryImpl(LocalData)
    }
}
