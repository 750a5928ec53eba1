/*
 * Chained setters for a discover item model, implemented by DiscoverItemModel2: a bound listener,
 * an id from text via setLabel, one restaurant value and four Kotlin callbacks. Three callbacks
 * take one Restaurant or Parcelable argument; the fourth takes a Restaurant and a Menu.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.OnModelBoundListener;
import com.zendero.consumer.app.data.model.Restaurant;

import android.os.Parcelable;
import com.zendero.consumer.app.data.model.Menu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface DiscoverItemModelBuilder {
    DiscoverItemModelBuilder setBoundListener(OnModelBoundListener<DiscoverItemHolder, DiscoverItemHolder.Holder> listener);

    DiscoverItemModelBuilder setLabel(CharSequence charSequence);

    DiscoverItemModelBuilder setOnClickListener2(Function1<Restaurant, Unit> function1);

    DiscoverItemModelBuilder setOnFavoriteListener(Function1<Restaurant, Unit> function1);

    DiscoverItemModelBuilder setOnLongClickListener(Function2<Restaurant, Menu, Unit> function2);

    DiscoverItemModelBuilder setOnShareListener(Function1<Parcelable, Unit> function1);

    DiscoverItemModelBuilder restaurant(Restaurant restaurant);
}
