/*
 * Extends PlaceOrderRestaurantHintModel into a concrete Epoxy list model that adds bind and unbind
 * hooks, change checks and value equality. Epoxy calls handlePreBind and handlePostBind with an
 * untyped holder. Each one casts the holder to PlaceOrderRestaurantHintHolder and forwards it to
 * preBind or postBind. Those methods call validateStateHasNotChangedSinceAdded to report a model
 * whose state moved after addTo registered it with a controller. The class keeps no data of its
 * own, so equality and hashing rest on the base model plus which of four optional listeners are
 * set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemPlaceOrderRestaurantHintModel extends PlaceOrderRestaurantHintModel
        implements GeneratedModel, ItemPlaceOrderRestaurantHintModelBuilder {
    /**
     * Optional callback that postBind tells after each bind; equals and hashCode only see whether
     * it is set, not which instance it is.
     */
    private OnModelBoundListener<ItemPlaceOrderRestaurantHintModel, PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemPlaceOrderRestaurantHintModel, PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder> onModelUnboundListener_epoxyGeneratedModel;
    /**
     * Like the other listener fields, this counts in equals and hashCode only by whether it is
     * set.
     */
    private OnModelVisibilityChangedListener<ItemPlaceOrderRestaurantHintModel, PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemPlaceOrderRestaurantHintModel, PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Sends every unbind through unbindWithListener so the listener step can't be skipped; calling
     * super.unbind directly here would bypass it.
     */
    @Override
    public void unbind(PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder holder) {
        unbindWithListener(holder);
    }

    /**
     * Epoxy hands the holder over as Object; the cast throws ClassCastException if a holder of
     * another type arrives.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        postBind((PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder) holder, position);
    }

    /**
     * Gives a fresh holder each time Epoxy needs one for this model type.
     */
    @Override
    protected PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder createNewHolder() {
        return new PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder();
    }

    /**
     * The bound listener, when set, runs before validateStateHasNotChangedSinceAdded gets the position and the bind-time message.
     */
    public void postBind(
            PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder holder,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Only the position feeds this check: it catches changes made between addTo and binding, while
     * postBind catches changes made during the bind itself.
     */
    public void preBind(
            EpoxyViewHolder viewHolder,
            PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Covariant override so chained calls keep this class's type; the base model stores the id.
     */
    @Override
    public ItemPlaceOrderRestaurantHintModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * id makes no onMutation call and hands the value to super.id(CharSequence).
     */
    @Override
    public ItemPlaceOrderRestaurantHintModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * super.unbind runs on the holder before the unbound listener, when set, is told.
     */
    public void unbindWithListener(PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    /**
     * Same cast as handlePostBind; a holder of another type fails here before preBind runs.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        preBind(viewHolder, (PlaceOrderRestaurantHintModel.PlaceOrderRestaurantHintHolder) holder, position);
    }

    /**
     * Checks run cheapest first: identity, type, then the base model's equality, then the
     * listeners; two models holding different but non-null listeners still count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemPlaceOrderRestaurantHintModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemPlaceOrderRestaurantHintModel that = (ItemPlaceOrderRestaurantHintModel) o;
        // Listeners are compared by presence only.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals so equal models hash alike: each step multiplies by 31 and adds 1 for a set
     * listener, else 0, and int overflow wraps. Example: base hash 2 with only the bound listener
     * set gives 2*31+1=63, then 1953, 60543, 1876833.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    /**
     * super.addTo runs first, then addWithDebugValidation with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The braces stay empty because this class adds no fields; the base model's string follows
     * them.
     */
    @Override
    public String toString() {
        return "ItemPlaceOrderRestaurantHintHolder_{"
                + "}"
                + super.toString();
    }
}
