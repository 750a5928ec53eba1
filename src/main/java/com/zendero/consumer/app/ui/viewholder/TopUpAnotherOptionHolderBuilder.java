/*
 * Declares chained setters for a top-up option row: a key, the Dincash option, a callback
 * receiving that option, and a selectAble flag.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface TopUpAnotherOptionHolderBuilder {
  TopUpAnotherOptionHolderBuilder key(CharSequence key);

  TopUpAnotherOptionHolderBuilder clickListener(
      Function1<? super DincashOptionsResponse.Dincash, Unit> onClickListener);

  TopUpAnotherOptionHolderBuilder dincash(DincashOptionsResponse.Dincash dincash);

  /**
   * TopUpAnotherOptionUnSelectHolder stores this flag through setSelected.
   */
  TopUpAnotherOptionHolderBuilder selectAble(boolean selectAble);
}
