/*
 * Checks the cart reducers on RestaurantMenuItemState and their use of CacheOrder.menus, a list
 * shared by the whole process. The @After clears it so items added in one test never reach
 * another.
 */
package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState
import com.zendero.consumer.app.order.CacheMenu
import com.zendero.consumer.app.order.CacheOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CartReducersTest {

    @After
    fun emptyCart() = CacheOrder.menus.clear()

    @Test
    fun theItemAmountIsItsPricePlusTheChosenOptions() {
        val chosen = RestaurantMenuItemState(menuItemPrice = 5.0, menuOptionItemAmount = 1.5)
        // Item amount is the chosen state's option amount plus the price given: 1.5 + 4.0 = 5.5.
        // The menu item price becomes 4.0, and the 5.0 in the chosen state is not used.
        val priced = AddExtraPriceToTempOrderReducer(4.0, chosen)(RestaurantMenuItemState())
        assertEquals(5.5, priced.menuItemAmount, 0.0)
        assertEquals(4.0, priced.menuItemPrice, 0.0)

        // The option amount grows from 1.5 to 3.5. The item amount is recomputed from the item
        // price: 5.0 + 3.5 = 8.5.
        val withOption = AddMenuOptionItemAmountToTempOrderReducer(chosen, 2.0)(chosen)
        assertEquals(3.5, withOption.menuOptionItemAmount, 0.0)
        assertEquals(8.5, withOption.menuItemAmount, 0.0)
    }

    @Test
    fun theCartsMenusAreHandedOnAsASnapshot() {
        CacheOrder.menus.add(CacheMenu.createEmpty())
        val shown = CheckCacheOrderMenusReducer(RestaurantMenuItemState())
        // This add comes after the reducer ran and must not appear in its state, so the state
        // keeps a snapshot of the list as it stood. The empty-check reducer then yields no data
        // even though the cache holds two menus.
        CacheOrder.menus.add(CacheMenu.createEmpty())
        assertEquals(1, shown.order.data.size)
        assertEquals(0, CheckCacheOrderEmptyReducer(shown).order.data.size)
    }
}
