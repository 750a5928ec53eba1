package app.di

import app.dialog.day7.DayLeftRepository
import app.dialog.day7.DayLeftRepositoryImpl

/**
 * Both arguments are ignored; every call returns a new DayLeftRepositoryImpl.
 */
internal object ServiceFactory : (ff.a_2, cf.a_2) -> DayLeftRepository {
    fun createService(`$this$single`: ff.a_2, it0: cf.a_2): DayLeftRepository =
        DayLeftRepositoryImpl()

    
    override fun invoke(p1: ff.a_2, p2: cf.a_2) = createService(p1, p2)
}
