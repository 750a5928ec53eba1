/*
 * Wraps EmptyNavItem as an Epoxy model that has no fields of its own and takes every value from
 * the parent. Epoxy's pre-bind and post-bind hooks cast the holder to EmptyNavHolder and then
 * check that the model was not changed after addTo. Unbinding runs the parent's unbind before any
 * unbound listener. Because the class adds no data, equals and hashCode differ from the parent's
 * only in which listener fields are set.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NavigateViewHolderModel extends EmptyNavItem
        implements GeneratedModel,
        TextOnlyModelBuilder {
    /**
     * These listeners enter equals and hashCode only as present or absent; the bound and unbound
     * ones are called during bind and unbind.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    /**
     * Epoxy's unbind entry point; delegating keeps the parent-first, listener-second order in one
     * place.
     */
    @Override
    public void unbind(EmptyNavItem.EmptyNavHolder object) {
        unbindWithListener(object);
    }

    /**
     * Runs after Epoxy binds the holder; a holder not made by createNewHolder fails the cast with
     * ClassCastException.
     */
    @Override
    public void handlePostBind(Object object,
                    int position) {
        bindWithListener((EmptyNavItem.EmptyNavHolder) object, position);
    }

    /**
     * The holder type returned here must match the casts in handlePreBind and handlePostBind.
     */
    @Override
    protected EmptyNavItem.EmptyNavHolder createNewHolder() {
        return new EmptyNavItem.EmptyNavHolder();
    }

    /**
     * The bound listener, if set, runs before validateStateHasNotChangedSinceAdded. validateStateHasNotChangedSinceAdded runs in both cases.
     */
    public void bindWithListener(
            EmptyNavItem.EmptyNavHolder object, int position) {
        OnModelBoundListener listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Only the position is used; the model and holder arguments are passed to keep the same shape
     * as the other hooks.
     */
    public void reportChangedBeforeBind(EpoxyViewHolder model,
                    EmptyNavItem.EmptyNavHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Both id overloads return this class, so chained calls keep access to this class's methods.
     */
    @Override
    public NavigateViewHolderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public NavigateViewHolderModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * super.unbind completes before the visibility listener is called.
     */
    public void unbindWithListener(EmptyNavItem.EmptyNavHolder object) {
        super.unbind(object);
        OnModelUnboundListener listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    /**
     * Called before binding, so a change made between addTo and binding is reported before the
     * view is filled.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (EmptyNavItem.EmptyNavHolder) object, position);
    }

    /**
     * With no fields of its own, two instances are equal when the parent's equals agrees and each
     * listener is set in both or in neither.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NavigateViewHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NavigateViewHolderModel that = (NavigateViewHolderModel) o;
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
     * Must match equals. With super.hashCode() h and no listeners, the result is h * 923521. If
     * only visibilityChangedListener is set, it is h * 923521 + 1.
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
     * addWithDebugValidation must follow super.addTo, because it works on the model after the
     * parent has added it to the controller.
     */
    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Prints an empty field list followed by the parent's toString, since this class holds no data
     * of its own.
     */
    @Override
    public String toString() {
        return "NavigateViewHolder_{"
                + "}" + super.toString();
    }
}
