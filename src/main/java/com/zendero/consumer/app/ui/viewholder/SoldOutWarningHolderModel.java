/*
 * Epoxy model over SoldOutWarningHolder that carries a menu and a warning type into a sold-out
 * warning row. menu and warningType call onMutation() before assigning, and id and setIds only set
 * the id. handlePreBind and handlePostBind cast the holder to SoldOutWarningHolder.Holder and
 * check, through validateStateHasNotChangedSinceAdded, that hashCode still matches what addTo
 * recorded. unbind runs super.unbind through bindWithListener and then the unbound listener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.order.CacheMenu;
import com.zendero.consumer.app.ui.fragments.discover.SoldOutWarningDialogFragment;

public class SoldOutWarningHolderModel extends SoldOutWarningHolder implements GeneratedModel, SoldOutWarningBuilder {
    /**
     * Called by bindHolder when set. In equals and hashCode it counts only by being null or not.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void handlePostBind(Object object, int index) {
        // The cast throws ClassCastException for any other holder type; createNewHolder below creates Holder
        // instances.
        bindHolder((SoldOutWarningHolder.Holder) object, index);
    }

    /**
     * Passes the same index to the listener and to the check. A listener that calls menu or
     * warningType therefore makes the check fail.
     */
    public void bindHolder(SoldOutWarningHolder.Holder holder, int index) {
        com.airbnb.epoxy.OnModelBoundListener l = boundListener;
        if (l != null) {
            // The bound listener, if set, runs before validateStateHasNotChangedSinceAdded is called.
            l.onModelBound(this, holder, index);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int index) {
        failChangedBeforeBind(holder, (SoldOutWarningHolder.Holder) object, index);
    }

    /**
     * The holder is not used; only the index is checked.
     */
    public void failChangedBeforeBind(EpoxyViewHolder holder, SoldOutWarningHolder.Holder object, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
    }

    @Override
    public SoldOutWarningHolderModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Passes all the numbers to super.id(Number...), which forms one id from them. It calls no
     * onMutation here.
     */
    @Override
    public SoldOutWarningHolderModel setIds(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Assigns menu after onMutation(). A change made after addTo is reported rather than quietly
     * altering a model already held by a controller.
     */
    @Override
    public SoldOutWarningHolderModel menu(CacheMenu menu) {
        onMutation();
        this.menu = menu;
        return this;
    }

    /**
     * The type may be null. equals and hashCode treat null as a value that matches only null.
     */
    @Override
    public SoldOutWarningHolderModel warningType(SoldOutWarningDialogFragment.Companion.Type nullableType) {
        onMutation();
        this.warningType = nullableType;
        return this;
    }

    /**
     * Unbinding path reached from unbind. super.unbind runs first, then the unbound listener if
     * one is set, with the same holder.
     */
    public void bindWithListener(SoldOutWarningHolder.Holder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener l = unboundListener;
        if (l != null) {
            l.onModelUnbound(this, holder);
        }
    }

    @Override
    public void unbind(SoldOutWarningHolder.Holder object) {
        bindWithListener(object);
    }

    /**
     * After super.equals and listener presence, compares menu and warningType with their own
     * equals. A null field matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SoldOutWarningHolderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SoldOutWarningHolderModel that = (SoldOutWarningHolderModel) o;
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
        if (warningType != null ? !warningType.equals(that.warningType) : that.warningType != null) {
            return false;
        }
        return true;
    }

    /**
     * Six terms follow super, in the order equals uses. Example: with no listeners and a null
     * warningType, the result is (super.hashCode() * 31^5 + menu.hashCode()) * 31, with int
     * overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (menu != null ? menu.hashCode() : 0);
        result = 31 * result + (warningType != null ? warningType.hashCode() : 0);
        return result;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        // super.addTo runs before addWithDebugValidation with the same argument.
        addWithDebugValidation(holder);
    }

    /**
     * warningType is printed under the label type, and super.toString() is appended.
     */
    @Override
    public String toString() {
        return "SoldOutWarningHolder_{" +
                "menu=" + menu +
                ", type=" + warningType +
                "}" + super.toString();
    }

    /**
     * Returns a new holder on each call. The casts in handlePreBind and handlePostBind rely on
     * this type.
     */
    @Override
    protected SoldOutWarningHolder.Holder createNewHolder() {
        return new SoldOutWarningHolder.Holder();
    }
}
