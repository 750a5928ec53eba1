package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.Restaurant;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Discover restaurant model. setOnClickListener2 fills onClickListener and setOnLongClickListener
 * fills onItemClickListener. setOnFavoriteListener fills onItemSeeMoreClickListener and
 * setOnShareListener fills onScrollListener.
 */
public class DiscoverItemModel2 extends DiscoverItemModel implements g0_2, DiscoverItemModelBuilder {
    private s0_2 boundListener;
    private x0_2 unboundListener;
    private z0_2 visibilityListener;
    private y0_2 visibilityStateListener;

    @Override
    public void J1(Object obj) {
        unbindDiscoverItem((DiscoverItemHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        dispatchBoundListener((DiscoverItemHolder) obj, i);
    }

    @Override
    public void c1(f0_2 viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (DiscoverItemHolder) obj, i);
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
        if ((this.visibilityListener == null) != (discoverItemModel2.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (discoverItemModel2.visibilityStateListener == null)) {
            return false;
        }
        // A null restaurant equals only another null restaurant.
        Restaurant restaurant = this.restaurant;
        if (restaurant == null ? discoverItemModel2.restaurant != null : !restaurant.equals(discoverItemModel2.restaurant)) {
            return false;
        }
        // The four function fields are compared with equals. A new lambda object that does not
        // override equals makes the models differ.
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
        Function1 function13 = this.onScrollListener;
        Function1 function14 = discoverItemModel2.onScrollListener;
        if (function13 == null ? function14 == null : function13.equals(function14)) {
            return true;
        }
        return false;
    }

    @Override
    public void unbindDiscoverItem(DiscoverItemHolder discoverItemHolder) {
        super.unbindDiscoverItem(discoverItemHolder);
        x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, discoverItemHolder);
        }
    }

    @Override
    protected DiscoverItemHolder O1() {
        return new DiscoverItemHolder();
    }

    /**
     * The bound listener runs first, if set. After it, K1 always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(DiscoverItemHolder discoverItemHolder, int i) {
        s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, discoverItemHolder, i);
        }
        K1("The model was changed during the bind call.", i);
    }

    @Override
    public int hashCode() {
        // Example: super.hashCode() 0 and nothing else set gives 0. A restaurant with hash r then
        // contributes r*923521, which is r*31^4.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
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

    public void handleModelChangedBeforeBind(f0_2 viewHolder, DiscoverItemHolder discoverItemHolder, int i) {
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public DiscoverItemModel2 y1(long j) {
        super.y1(j);
        return this;
    }

    @Override
    public DiscoverItemModel2 setLabel(CharSequence charSequence) {
        super.z1(charSequence);
        return this;
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 controller) {
        super.l1(controller);
        m1(controller);
    }

    @Override
    public DiscoverItemModel2 setBoundListener(s0_2 boundListener) {
        E1();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public DiscoverItemModel2 setOnClickListener2(Function1 function1) {
        E1();
        this.onClickListener = function1;
        return this;
    }

    @Override
    public DiscoverItemModel2 setOnLongClickListener(Function2 function2) {
        E1();
        this.onItemClickListener = function2;
        return this;
    }

    @Override
    public DiscoverItemModel2 setOnFavoriteListener(Function1 function1) {
        E1();
        this.onItemSeeMoreClickListener = function1;
        return this;
    }

    @Override
    public DiscoverItemModel2 setOnShareListener(Function1 function1) {
        E1();
        this.onScrollListener = function1;
        return this;
    }

    @Override
    public DiscoverItemModel2 setRestaurant(Restaurant restaurant) {
        E1();
        this.restaurant = restaurant;
        return this;
    }

    @Override
    public String toString() {
        return "DiscoverItemHolder_{restaurant=" + this.restaurant + "}" + super.toString();
    }
}
