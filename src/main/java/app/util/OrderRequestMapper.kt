/*
 * Converts cached cart entries into order request menus, turning each selected-option map into a
 * list of item id and quantity pairs.
 */
package app.util

import com.zendero.consumer.app.data.model.OrderRequest
import com.zendero.consumer.app.order.CacheMenu

fun List<CacheMenu>.toOrderRequests(): List<OrderRequest.Menu> {
    return map { cacheMenu ->
        OrderRequest.Menu(
            menuId = cacheMenu.menu.id,
            quantity = cacheMenu.qty,
            menuOptions = cacheMenu.selectedOption.mapIndexed { index, optionItems ->
                OrderRequest.Menu.MenuOptions(
                    id = cacheMenu.menu.menuOptions?.getOrNull(index)?.id ?: 0,
                    menuOptionItems = optionItems.toOptionItems()
                )
            },
            note = cacheMenu.note
        )
    }
}

private fun Map<Int, Int>.toOptionItems(): List<OrderRequest.Menu.MenuOptions.MenuOptionItem> {
    // An empty selection map still yields one item with id 0 and quantity 1.
    return if (this.isNotEmpty()) {
        this.map { (key, value) ->
            OrderRequest.Menu.MenuOptions.MenuOptionItem(
                id = key,
                qty = value
            )
        }
    } else listOf(OrderRequest.Menu.MenuOptions.MenuOptionItem(0, 1))
}
