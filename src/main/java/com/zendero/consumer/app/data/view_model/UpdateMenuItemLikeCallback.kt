package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.state.RestaurantMenuItemState

internal class UpdateMenuItemLikeCallback(
    private val like: Boolean,
    private val model: RestaurantMenuItemViewModel
) : (RestaurantMenuItemState) -> Unit {
    override fun invoke(it: RestaurantMenuItemState) {
        // Nothing happens while menuItemData holds no value; otherwise isFavourite is stored as 1 or 0 on
        // a copy of the menu.
        val item = it.menuItemData.invoke()
        item?.let { menuItem ->
            val newMenu = menuItem.menu.copy(isFavourite = if (like) 1 else 0)
            model.setState(UpdateMenuItemLikeStateUpdate(newMenu, model))
        }

    }
}
