/*
 * Chainable setters for a Dincash option row: its id, the Dincash entry, a selected flag and a
 * click callback taken as a raw Function1.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function1;

public interface DincashOptionModelBuilder {

    DincashOptionModelBuilder id(CharSequence id);

    DincashOptionModelBuilder setDincash(DincashOptionsResponse.Dincash dincash);

    DincashOptionModelBuilder setSelected(boolean selected);

    DincashOptionModelBuilder setClickListener(Function1 clickListener);
}
