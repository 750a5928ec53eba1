/*
 * Turns restaurant category and menu responses into DTOs, replacing each missing field with a
 * fixed default so callers get non-null values, with the one exception of menuType. Category
 * mapping returns a flat list. Menu mapping wraps its list in a single-entry map keyed by the
 * category key the caller supplies, so results from separate category requests can be merged by
 * key. The object holds no state.
 */
package com.zendero.consumer.app.data.mapper

import com.zendero.consumer.app.data.dto.RestaurantCategoryDto
import com.zendero.consumer.app.data.dto.RestaurantMenuCategoryDto
import com.zendero.consumer.app.data.dto.RestaurantMenuDto
import com.zendero.consumer.app.data.dto.RestaurantMenuImageDto
import com.zendero.consumer.app.data.model.RestaurantCategoriesResponse
import com.zendero.consumer.app.data.model.RestaurantMenusResponse

object RestaurantMapper {
    /**
     * A missing category id becomes -1, while missing menu and image ids fall back to 0, and the
     * title field feeds name.
     */
    fun toRestaurantCategoriesDto(response: RestaurantCategoriesResponse): List<RestaurantCategoryDto> {
        return response.data.map {
            RestaurantCategoryDto(
                id = it.id ?: -1,
                name = it.title ?: "",
            )
        }
    }

    /**
     * Missing strings become empty, numbers become 0 and enabled becomes false. menuCategory is
     * always built, with id 0 and an empty name when absent. menuType is passed through unchanged,
     * and a missing images list becomes an empty list.
     */
    fun toRestaurantMenusDto(categoryKey: Long, response: RestaurantMenusResponse): Map<Long, List<RestaurantMenuDto>> {
        val restaurantMenus = response.data.map {
            RestaurantMenuDto(
                id = it.id ?: 0L,
                name = it.name ?: "",
                code = it.code ?: "",
                preparedDescription = it.preparedDescription ?: "",
                ingredients = it.ingredients ?: "",
                moreIngredients = it.moreIngredients ?: "",
                spicesAndSauces = it.spicesAndSauces ?: "",
                beforeGst = it.beforeGst ?: "",
                gst = it.gst ?: "",
                afterGst = it.afterGst ?: "",
                estimateTime = it.estimateTime ?: "",
                enabled = it.enabled ?: false,
                isFeature = it.isFeature ?: 0,
                image = it.image ?: "",
                isFavourite = it.isFavourite ?: 0,
                description = it.description ?: "",
                menuCategory = RestaurantMenuCategoryDto(
                    id = it.menuCategory?.id ?: 0L,
                    name = it.menuCategory?.name ?: ""
                ),
                menuType = it.menuType,
                dailyQtyLeft = it.dailyQtyLeft ?: 0,
                isGstEnabled = it.isGstEnabled ?: 0,
                images = it.images?.map { image ->
                    RestaurantMenuImageDto(
                        id = image.id ?: 0L,
                        fullName = image.fullName ?: "",
                        path = image.path ?: "",
                        thumbPath = image.thumbPath ?: "",
                        thumbPathUrl = image.thumbPathUrl ?: ""
                    )
                } ?: listOf()
            )
        }
        // With categoryKey 7 and three items this yields {7=[three DTOs]}, and empty data still
        // yields {7=[]}.
        return mapOf(categoryKey to restaurantMenus)
    }
}
