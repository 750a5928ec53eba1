/*
 * Checks convertToSelectedMenu, which turns a past order's menu line into a cart selection. Each
 * option group becomes an id-to-quantity map, ingredient quantities are summed by ingredient id,
 * and the unit price is taken from the line total.
 */
package com.zendero.consumer.app.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderDetailTest {

    private fun item(id: Int, qty: Int, ingredient: Ingredient?) =
        OrderDetail.MenuOptionItem(id, "item$id", 1.0, 0.07, 1.07, qty, qty, true, ingredient, false, null)

    @Test
    fun pastOrderMenuBecomesCartSelectionWithUnitPriceAndSummedIngredients() {
        val rice = Ingredient(5, 50, "Rice", 1, 10, 10, true)
        val menu = OrderDetail.Menu(
            3, "Chicken rice", null, "10", 24.0, 3, "no chilli", "completed", true, "", 0, 7.0, 0.49, 7.49,
            listOf(
                OrderDetail.MenuOption(1, "Base", "exactly", 1, null, listOf(item(11, 2, rice))),
                OrderDetail.MenuOption(2, "Extra", "between", 0, 2, listOf(item(21, 1, rice), item(22, 1, null)))
            ),
            8
        )

        // Worked numbers: a line total of 24.0 over quantity 3 gives a unit price of 8.0. Rice (id
        // 5) sits on item 11 with quantity 2 and on item 21 with quantity 1, so 5 maps to 3. Item
        // 22 has no ingredient and adds nothing.
        val cart = menu.convertToSelectedMenu()

        assertEquals(listOf(mapOf(11 to 2), mapOf(21 to 1, 22 to 1)), cart.selectedOption)
        assertEquals(mapOf(5 to 3), cart.selectedIngredient)
        assertEquals(3, cart.qty)
        assertEquals(8.0, cart.price, 0.0)
        assertEquals("no chilli", cart.note)
        assertEquals(3, cart.menu.id)
        assertEquals("7.0", cart.menu.beforeGst)
        assertTrue(cart.menu.isAvailable())
        assertEquals(2, cart.menu.menuOptions!![1].maximumRestrictionValue)
    }
}
