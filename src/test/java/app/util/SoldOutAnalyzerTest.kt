/*
 * Checks that SoldOutAnalyzer marks an order line as sold out when that line's menu comes back
 * disabled. It also types the result by how many of the order's lines are affected.
 */
package app.util

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.ui.fragments.cart.SoldOutItemType
import org.junit.Assert.assertEquals
import org.junit.Test

class SoldOutAnalyzerTest {

    private fun menu(id: Int, enabled: Boolean = true) = Menu.createEmpty().copy(id = id, enabled = enabled)

    private fun line(id: Int) = CacheMenu.createEmpty().copy(menu = menu(id), qty = 1)

    @Test
    fun disabledMenusAreSoldOutAndTypedAgainstTheWholeOrder() {
        val order = listOf(line(1), line(2))

        // Only menu 1 is disabled, so just the first of the two lines is returned. The type is
        // CertainItemsSoldOut. With both menus disabled it becomes AllItemsSoldOut.
        val some = SoldOutAnalyzer.analyze(listOf(menu(1, enabled = false), menu(2)), order)
        assertEquals(listOf(order[0]), some.soldOutItem)
        assertEquals(SoldOutItemType.CertainItemsSoldOut, some.soldOutItemType)

        val all = SoldOutAnalyzer.analyze(listOf(menu(1, enabled = false), menu(2, enabled = false)), order)
        assertEquals(SoldOutItemType.AllItemsSoldOut, all.soldOutItemType)
    }
}
