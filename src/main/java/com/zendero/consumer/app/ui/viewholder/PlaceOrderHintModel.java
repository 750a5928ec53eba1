/*
 * Adapts PlaceOrderHintItem as an Epoxy model with no data of its own, adding bind and unbind
 * hooks and value equality. Before and after binding, Epoxy's hooks cast the holder and check
 * through validateStateHasNotChangedSinceAdded that nothing changed since addTo. Unbinding runs
 * the parent's unbind first and then the unbound listener. Equality rests on the parent plus
 * whether each of the four listener fields is set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class PlaceOrderHintModel extends PlaceOrderHintItem
        implements GeneratedModel,
        TextModelBuilder {
    /**
     * These fields count in equals and hashCode only as set or unset.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Routed through unbindWithListener so the parent's cleanup always precedes the unbound
     * listener.
     */
    @Override
    public void unbind(PlaceOrderHintItem.PlaceOrderHintHolder object) {
        unbindWithListener(object);
    }

    /**
     * Runs after binding; the holder must be the type made by createNewHolder or the cast throws.
     */
    @Override
    public void handlePostBind(Object object,
                    int position) {
        bindWithListener((PlaceOrderHintItem.PlaceOrderHintHolder) object, position);
    }

    /**
     * The casts in handlePreBind and handlePostBind expect exactly this holder type.
     */
    @Override
    protected PlaceOrderHintItem.PlaceOrderHintHolder createNewHolder() {
        return new PlaceOrderHintItem.PlaceOrderHintHolder();
    }

    /**
     * The listener is read into a local once. validateStateHasNotChangedSinceAdded runs after it, whether or not one is set.
     */
    public void bindWithListener(
            PlaceOrderHintItem.PlaceOrderHintHolder object, int position) {
        OnModelBoundListener listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Only the position is used, in the message; the other two arguments are ignored.
     */
    public void reportChangedBeforeBind(EpoxyViewHolder model,
                    PlaceOrderHintItem.PlaceOrderHintHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both overloads narrow the return type so chained calls keep returning this class.
     */
    @Override
    public PlaceOrderHintModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PlaceOrderHintModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The visibility listener is called only after super.unbind returns.
     */
    public void unbindWithListener(PlaceOrderHintItem.PlaceOrderHintHolder object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Runs before binding, so a mutation between addTo and binding is reported before the view is
     * filled.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (PlaceOrderHintItem.PlaceOrderHintHolder) object, position);
    }

    /**
     * With no fields of its own, equality needs the parent's equals plus the same listeners set on
     * both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlaceOrderHintModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PlaceOrderHintModel that = (PlaceOrderHintModel) o;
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
        return true;
    }

    /**
     * Keeps to equals. With super.hashCode() 2 and only the bound listener set, the steps give 63,
     * 1953, 60543 and 1876833.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    /**
     * The parent adds the model first; addWithDebugValidation then works on the model already in
     * that controller.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Prints an empty field list followed by the parent's toString.
     */
    @Override
    public String toString() {
        return "ItemPlaceOrderOrderHintHolder_{"
                + "}" + super.toString();
    }
}
