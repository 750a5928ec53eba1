package com.zendero.consumer.app.data.state

import com.zendero.consumer.app.data.model.Badges
import com.zendero.consumer.app.data.model.Order
import com.zendero.consumer.app.data.model.Profile

// Combines the Orders List, Profile and Badges
data class OrdersWithProfileData(
    val orders: List<Order>,
    val profile: Profile,
    val badges: Badges
)
