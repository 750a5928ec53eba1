/*
 * Kotlin builder helpers that let an EpoxyController's model-building code add each row as a call
 * with a lambda body. Every helper is inline. Each creates a fresh model, runs the initializer on
 * it through the builder interface named in its receiver type, and then passes the model to add,
 * so all setters run before the model reaches the controller.
 */
package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyController

/**
 * The builder extensions Epoxy's annotation processor generates for the models its controllers
 * build with a lambda (no processor runs here): each builds the generated model, applies the
 * initializer and adds the model to the controller.
 */
inline fun EpoxyController.currentLocationViewHolder(modelInitializer: ActionBuilder.() -> Unit) {
    // apply returns the same instance, so add receives the model the initializer just configured.
    add(CurrentLocationViewHolder().apply { modelInitializer() })
}

inline fun EpoxyController.locationRecentTitleViewHolderModel(modelInitializer: LocationRecentTitleModelBuilder.() -> Unit) {
    add(LocationRecentTitleViewHolderModel().apply { modelInitializer() })
}

inline fun EpoxyController.locationSaveTitleModel(modelInitializer: LocationSaveTitleViewHolderBuilder.() -> Unit) {
    add(LocationSaveTitleModel().apply { modelInitializer() })
}

inline fun EpoxyController.locationViewHolderModel(modelInitializer: SearchLocationModelBuilder.() -> Unit) {
    add(LocationViewHolderModel().apply { modelInitializer() })
}

inline fun EpoxyController.ordersTitle(modelInitializer: ActionRowModelBuilder.() -> Unit) {
    // OrdersTitleModel_ implements ActionRowModelBuilder, which is why this lambda configures it.
    add(OrdersTitleModel_().apply { modelInitializer() })
}

inline fun EpoxyController.orderProcess(modelInitializer: OrderItemModelBuilder.() -> Unit) {
    add(OrderProcessHolder().apply { modelInitializer() })
}

inline fun EpoxyController.orderViewHolder(modelInitializer: OrderModelBuilder2.() -> Unit) {
    add(OrderHolder().apply { modelInitializer() })
}

inline fun EpoxyController.navigate(modelInitializer: TextOnlyModelBuilder.() -> Unit) {
    add(NavigateViewHolderModel().apply { modelInitializer() })
}

inline fun EpoxyController.orderAccepted(modelInitializer: OrderModelBuilder.() -> Unit) {
    add(OrderAcceptedModel2().apply { modelInitializer() })
}

inline fun EpoxyController.orderReady(modelInitializer: OrderRestaurantModelBuilder.() -> Unit) {
    add(OrderReadyModel2().apply { modelInitializer() })
}

inline fun EpoxyController.orderReadyOvertime(modelInitializer: ProfileOrderTimeRestaurantBuilder.() -> Unit) {
    // orderReadyOvertime builds OrderReadyOverTimeModel through ProfileOrderTimeRestaurantBuilder,
    // whose order, restaurant and four click setters the lambda can call.
    add(OrderReadyOverTimeModel().apply { modelInitializer() })
}

inline fun EpoxyController.extensionOrder(modelInitializer: OrderExtensionHolderBuilder.() -> Unit) {
    add(OrderExtensionHolder().apply { modelInitializer() })
}
