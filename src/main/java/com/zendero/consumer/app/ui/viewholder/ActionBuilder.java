package com.zendero.consumer.app.ui.viewholder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each method returns the builder, so calls can be chained.
 */
public interface ActionBuilder {
    ActionBuilder enabled(boolean enabled);

    ActionBuilder id(CharSequence charSequence);

    ActionBuilder onToggle(Function1 listener);

    ActionBuilder onClick(Function0 listener);

    ActionBuilder onDismiss(Function0 listener);
}
