/*
 * Chaining setters for a notification row model, covering the notification shown, its display
 * flags and its action and bind callbacks. Each setter returns the builder.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.Notification;

import kotlin.jvm.functions.Function2;

public interface NotificationItemModelBuilder {
    NotificationItemModelBuilder setStringId(CharSequence id);

    NotificationItemModelBuilder notification(Notification notification);

    NotificationItemModelBuilder dismissible(boolean dismissible);

    NotificationItemModelBuilder highlighted(boolean highlighted);

    /**
     * Takes a raw Function2, so the action's argument types are not checked.
     */
    NotificationItemModelBuilder doAction(Function2 listener);

    NotificationItemModelBuilder setOnBoundListener(OnModelBoundListener listener);
}
