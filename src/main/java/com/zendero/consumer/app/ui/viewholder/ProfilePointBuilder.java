/*
 * Fluent contract for a profile-points item. Each method sets one value, such as the id, a click
 * handler, the completion flag or a point entry, and returns the builder so calls chain.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.zendero.consumer.app.data.model.PointHistory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ProfilePointBuilder {

    ProfilePointBuilder id(CharSequence cs);

    ProfilePointBuilder onPointClick(Function1 listener);

    ProfilePointBuilder completeProfile(boolean complete);

    ProfilePointBuilder onCompleteClick(Function0 listener);

    ProfilePointBuilder point(PointHistory.PointEntire pointEntire);
}
