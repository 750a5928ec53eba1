/*
 * Chainable contract for an item that sets an enabled flag, a text id, a touch callback and two
 * no-argument click callbacks.
 */
package com.zendero.consumer.app.ui.viewholder;

import android.view.MotionEvent;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ActionBuilder {
    ActionBuilder enabled(boolean enabled);

    ActionBuilder id(CharSequence charSequence);

    ActionBuilder onTouch(Function1<? super MotionEvent, Unit> listener);

    ActionBuilder onCurrentLocationClick(Function0<Unit> listener);

    ActionBuilder onTurnOnClick(Function0<Unit> listener);
}
