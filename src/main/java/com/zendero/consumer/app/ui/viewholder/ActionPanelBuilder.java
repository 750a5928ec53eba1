/*
 * Declares a chained builder for an action panel, where each setter returns the builder so ids,
 * action, subtitle, title and visibility can be set in one expression.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;

public interface ActionPanelBuilder {
    ActionPanelBuilder setIds(Number... ids);

    ActionPanelBuilder setOnAction(Function0 onAction);

    ActionPanelBuilder setSubtitle(String subtitle);

    ActionPanelBuilder title(String title);

    ActionPanelBuilder setVisible(boolean b);
}
