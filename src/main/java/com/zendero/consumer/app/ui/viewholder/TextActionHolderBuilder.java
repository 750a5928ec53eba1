/*
 * Declares chained setters for text, span-size overrides and a no-argument click action returning
 * Unit.
 */
package com.zendero.consumer.app.ui.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TextActionHolderBuilder {
  TextActionHolderBuilder spanSizeOverride(Number... spanSizeOverrides);

  TextActionHolderBuilder clickAction(Function0<Unit> clickAction);

  TextActionHolderBuilder text(String text);
}
