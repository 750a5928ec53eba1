/*
 * Epoxy model around DiscoverItemHolder that adds bind and unbind listener dispatch and Epoxy's
 * debug checks to the restaurant and callback fields it inherits. Each setter calls onMutation
 * before writing a field and returns this, so calls chain. addTo registers the model with the
 * controller. Epoxy then calls handlePreBind and handlePostBind around each bind, and both end in
 * validateStateHasNotChangedSinceAdded, which compares the current hashCode with the one recorded
 * at add time. Because of that check, equals and hashCode must cover every field a setter writes.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.Restaurant;

import android.os.Parcelable;
import com.zendero.consumer.app.data.model.Menu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class DiscoverItemModel2 extends DiscoverItemHolder implements GeneratedModel, DiscoverItemModelBuilder {
    /**
     * Set through setBoundListener; dispatchBoundListener hands it the model, holder and position
     * after each bind.
     */
    private OnModelBoundListener<DiscoverItemHolder, DiscoverItemHolder.Holder> boundListener;
    /**
     * Told by unbindDiscoverItem once the parent has unbound the holder.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    /**
     * Routes Epoxy's unbind through unbindDiscoverItem so the unbound listener fires.
     */
    @Override
    public void unbind(DiscoverItemHolder.Holder obj) {
        unbindDiscoverItem(obj);
    }

    /**
     * Epoxy calls this after binding; the cast matches the holder type createNewHolder makes.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        dispatchBoundListener((DiscoverItemHolder.Holder) obj, i);
    }

    /**
     * Epoxy calls this before binding, so a setter call made between addTo and bind is caught
     * before bind runs.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (DiscoverItemHolder.Holder) obj, i);
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiscoverItemModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DiscoverItemModel2 discoverItemModel2 = (DiscoverItemModel2) obj;
        if ((this.boundListener == null) != (discoverItemModel2.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (discoverItemModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (discoverItemModel2.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (discoverItemModel2.visibilityListener == null)) {
            return false;
        }
        // Model fields are compared null-safely with their own equals. Callback fields also use
        // their own equals, so a new callback object that does not override equals, passed on each
        // rebuild, makes the models differ.
        Restaurant restaurant = this.restaurant;
        if (restaurant == null ? discoverItemModel2.restaurant != null : !restaurant.equals(discoverItemModel2.restaurant)) {
            return false;
        }
        Function1 function1 = this.onClickListener;
        if (function1 == null ? discoverItemModel2.onClickListener != null : !function1.equals(discoverItemModel2.onClickListener)) {
            return false;
        }
        Function2 function2 = this.onItemClickListener;
        if (function2 == null ? discoverItemModel2.onItemClickListener != null : !function2.equals(discoverItemModel2.onItemClickListener)) {
            return false;
        }
        Function1 function12 = this.onItemSeeMoreClickListener;
        if (function12 == null ? discoverItemModel2.onItemSeeMoreClickListener != null : !function12.equals(discoverItemModel2.onItemSeeMoreClickListener)) {
            return false;
        }
        // The last comparison returns its result directly: both null, or equal, counts as a match.
        Function1 function13 = this.onScrollListener;
        Function1 function14 = discoverItemModel2.onScrollListener;
        if (function13 == null ? function14 == null : function13.equals(function14)) {
            return true;
        }
        return false;
    }

    /**
     * super.unbind runs first so the parent finishes with the holder before the unbound listener
     * sees it; with no listener this is just the parent unbind.
     */
    public void unbindDiscoverItem(DiscoverItemHolder.Holder discoverItemHolder) {
        super.unbind(discoverItemHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, discoverItemHolder);
        }
    }

    /**
     * Gives Epoxy a fresh holder for each new view; the casts in handlePreBind and handlePostBind
     * depend on this type.
     */
    @Override
    protected DiscoverItemHolder.Holder createNewHolder() {
        return new DiscoverItemHolder.Holder();
    }

    /**
     * The bound listener runs first, if set. After it, validateStateHasNotChangedSinceAdded always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(DiscoverItemHolder.Holder discoverItemHolder, int i) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, discoverItemHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Mixes fields with multiplier 31 in the order equals checks them; each listener adds 1 when
     * set, and int overflow just wraps. Example: onScrollListener is added unscaled last, while
     * onItemSeeMoreClickListener is scaled once by 31, so a callback hash of 2 in that slot
     * contributes 62.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        Restaurant restaurant = this.restaurant;
        int i = (hashCode + (restaurant != null ? restaurant.hashCode() : 0)) * 31;
        Function1 function1 = this.onClickListener;
        int i2 = (i + (function1 != null ? function1.hashCode() : 0)) * 31;
        Function2 function2 = this.onItemClickListener;
        int i3 = (i2 + (function2 != null ? function2.hashCode() : 0)) * 31;
        Function1 function12 = this.onItemSeeMoreClickListener;
        int i4 = (i3 + (function12 != null ? function12.hashCode() : 0)) * 31;
        Function1 function13 = this.onScrollListener;
        return i4 + (function13 != null ? function13.hashCode() : 0);
    }

    /**
     * Called from handlePreBind; reports a change made after addTo and before bind, with the
     * position in the error.
     */
    public void handleModelChangedBeforeBind(EpoxyViewHolder viewHolder, DiscoverItemHolder.Holder discoverItemHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Sets the numeric Epoxy id through the parent and narrows the return type for chaining.
     */
    @Override
    public DiscoverItemModel2 id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Passes the text to the parent id setter, so it sets the Epoxy id; no field of this class
     * changes.
     */
    @Override
    public DiscoverItemModel2 setLabel(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Adds through the parent first, then registers debug validation, which records the current
     * hashCode; a setter called after this point makes the later hash checks fail.
     */
    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * onMutation runs before the write so a change after adding is caught; only the listener's
     * presence affects equality.
     */
    @Override
    public DiscoverItemModel2 setBoundListener(OnModelBoundListener<DiscoverItemHolder, DiscoverItemHolder.Holder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    /**
     * Stores into the inherited onClickListener.
     */
    @Override
    public DiscoverItemModel2 setOnClickListener2(Function1<Restaurant, Unit> function1) {
        onMutation();
        this.onClickListener = function1;
        return this;
    }

    /**
     * Stores the two-argument callback into onItemClickListener, which equals compares by its own
     * equals.
     */
    @Override
    public DiscoverItemModel2 setOnLongClickListener(Function2<Restaurant, Menu, Unit> function2) {
        onMutation();
        this.onItemClickListener = function2;
        return this;
    }

    /**
     * Stores into onItemSeeMoreClickListener.
     */
    @Override
    public DiscoverItemModel2 setOnFavoriteListener(Function1<Restaurant, Unit> function1) {
        onMutation();
        this.onItemSeeMoreClickListener = function1;
        return this;
    }

    /**
     * Stores the Parcelable callback into onScrollListener.
     */
    @Override
    public DiscoverItemModel2 setOnShareListener(Function1<Parcelable, Unit> function1) {
        onMutation();
        this.onScrollListener = function1;
        return this;
    }

    /**
     * Writes the inherited restaurant field; null is allowed, and equals and hashCode use
     * Restaurant's own equals and hashCode.
     */
    @Override
    public DiscoverItemModel2 restaurant(Restaurant restaurant) {
        onMutation();
        this.restaurant = restaurant;
        return this;
    }

    /**
     * Prints only the restaurant plus the parent's text; callbacks and listeners are left out.
     */
    @Override
    public String toString() {
        return "DiscoverItemHolder_{restaurant=" + this.restaurant + "}" + super.toString();
    }
}
