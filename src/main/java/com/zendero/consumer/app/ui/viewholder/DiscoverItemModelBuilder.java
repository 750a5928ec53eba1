package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.Restaurant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * DiscoverItemModel2 implements this. Each setter returns the model for chaining.
 */
public interface DiscoverItemModelBuilder {
    DiscoverItemModelBuilder setBoundListener(OnModelBoundListener listener);

    DiscoverItemModelBuilder setLabel(CharSequence charSequence);

    DiscoverItemModelBuilder setOnClickListener2(Function1 function1);

    DiscoverItemModelBuilder setOnFavoriteListener(Function1 function1);

    DiscoverItemModelBuilder setOnLongClickListener(Function2 function2);

    DiscoverItemModelBuilder setOnShareListener(Function1 function1);

    DiscoverItemModelBuilder setRestaurant(Restaurant restaurant);
}
