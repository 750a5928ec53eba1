/*
 * Turns ClickableOrderInfoModel into an Epoxy model for a clickable order-detail menu row, with
 * chained setters for the menu and a click callback. Each setter calls onMutation before writing,
 * so Epoxy can detect a change made after addTo; handlePreBind and handlePostBind cast the holder
 * and run that check at bind time. unbind delegates to unbindWithListener, which runs the parent's
 * unbind and then the unbound listener. equals and hashCode use the menu, the click callback and
 * whether each listener is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.OrderDetail;

import kotlin.jvm.functions.Function1;

public class OrderInfoClickableModel extends ClickableOrderInfoModel
        implements GeneratedModel,
        OrderDetailMenuModelBuilder {
    /**
     * Only whether each listener is null affects equals and hashCode.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Delegating keeps the order fixed: the parent's unbind first, then the unbound listener.
     */
    @Override
    public void unbind(ClickableOrderInfoModel.ClickableOrderInfoHolder object) {
        unbindWithListener(object);
    }

    /**
     * The cast assumes the holder was made by createNewHolder; another type throws
     * ClassCastException.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        bindWithListener((ClickableOrderInfoModel.ClickableOrderInfoHolder) object, position);
    }

    /**
     * Runs before the holder is bound, reporting a setter call made after addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (ClickableOrderInfoModel.ClickableOrderInfoHolder) object, position);
    }

    /**
     * The holder type returned here is the one every cast in this class relies on.
     */
    @Override
    protected ClickableOrderInfoModel.ClickableOrderInfoHolder createNewHolder() {
        return new ClickableOrderInfoModel.ClickableOrderInfoHolder();
    }

    /**
     * The listener is read into a local once, so the null check and the call see the same value.
     * validateStateHasNotChangedSinceAdded runs after it whether or not a listener is set.
     */
    public void bindWithListener(
            ClickableOrderInfoModel.ClickableOrderInfoHolder object, int position) {
        OnModelBoundListener listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Equal only for another instance of this class that the parent also calls equal, with the
     * same listeners set, an equal menu and an equal click callback; two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderInfoClickableModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        OrderInfoClickableModel that = (OrderInfoClickableModel) o;
        // Listeners only count by whether they are set.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (menu != null ? !menu.equals(that.menu) : that.menu != null) {
            return false;
        }
        if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
            return false;
        }

        return true;
    }

    /**
     * Only the position is used, to label the failure; the model and holder arguments are ignored.
     */
    public void reportChangedBeforeBind(EpoxyViewHolder model,
                    ClickableOrderInfoModel.ClickableOrderInfoHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this class so a chain like id(3L).menu(m) keeps this class's setters.
     */
    @Override
    public OrderInfoClickableModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Forwards to id(CharSequence). The narrowed return type keeps chained calls on this class.
     */
    @Override
    public OrderInfoClickableModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Follows the field order of equals. With super.hashCode() 0, only the unbound listener set,
     * and null menu and callback, the steps give 0, 1, 31, 961, 29791 and finally 923521.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (menu != null ? menu.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        return result;
    }

    /**
     * Every setter calls onMutation() before writing its field, and a new setter should keep that order.
     */
    @Override
    public OrderInfoClickableModel menu(OrderDetail.Menu value) {
        onMutation();
        menu = value;
        return this;
    }

    /**
     * The raw Function1 leaves the callback's argument type unchecked; the callback is compared by
     * its own equals in equals and hashCode.
     */
    @Override
    public OrderInfoClickableModel onClickListener(Function1 value) {
        onMutation();
        onClickListener = value;
        return this;
    }

    /**
     * super.unbind runs first, so the visibility listener is only called after it returns.
     */
    public void unbindWithListener(ClickableOrderInfoModel.ClickableOrderInfoHolder object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * super.addTo runs before addWithDebugValidation, and both get the same holder.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Prints the menu but not the click callback, then appends the parent's toString.
     */
    @Override
    public String toString() {
        return "OrderInfoClickableHolder_{" +
                "menu=" + menu +
                "}" + super.toString();
    }
}
