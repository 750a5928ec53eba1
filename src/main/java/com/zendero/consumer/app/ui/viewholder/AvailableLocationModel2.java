package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.AvailableLocation;

import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for an available location row. equals and hashCode cover the location, both click
 * callbacks and the narrow and last-line flags.
 */
public class AvailableLocationModel2 extends AvailableLocationModel
        implements GeneratedModel,
        AvailableLocationModelBuilder {

    /**
     * The four listener fields count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener<AvailableLocationModel2, AvailableLocationModel.AvailableLocationHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AvailableLocationModel2, AvailableLocationModel.AvailableLocationHolder> onModelUnboundListener_epoxyGeneratedModel;
    private y0_2<AvailableLocationModel2, AvailableLocationModel.AvailableLocationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private z0_2<AvailableLocationModel2, AvailableLocationModel.AvailableLocationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * The holder is cast without a check; any other type throws ClassCastException.
     */
    @Override
    public void J1(Object holder) {
        bindAndNotify((AvailableLocationModel.AvailableLocationHolder) holder);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        postBind((AvailableLocationModel.AvailableLocationHolder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        preBind(viewHolder, (AvailableLocationModel.AvailableLocationHolder) holder, position);
    }

    /**
     * Null and any object that is not an AvailableLocationModel2 give false. super.equals is
     * checked before the fields here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvailableLocationModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvailableLocationModel2 that = (AvailableLocationModel2) o;
        // Listeners are compared by presence only.
        if ((onModelBoundListener_epoxyGeneratedModel == null)
                != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null)
                != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)
                != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Two null locations count as equal; otherwise availableLocation.equals decides.
        if (availableLocation != null
                ? !availableLocation.equals(that.availableLocation)
                : that.availableLocation != null) {
            return false;
        }
        // Callbacks compare with their own equals, so separately created lambdas may differ even
        // with the same body.
        if (onClickListener != null
                ? !onClickListener.equals(that.onClickListener)
                : that.onClickListener != null) {
            return false;
        }
        if (onMapClickListener != null
                ? !onMapClickListener.equals(that.onMapClickListener)
                : that.onMapClickListener != null) {
            return false;
        }
        // The flags are read through getShowNarrow and getShowLine, the same getters that hashCode
        // and toString use.
        if (getShowNarrow() != that.getShowNarrow()) {
            return false;
        }
        if (getShowLine() != that.getShowLine()) {
            return false;
        }
        return true;
    }

    /**
     * This must mix in the same fields that equals compares. Each step is result = 31 * result +
     * part. For example, with 5 before the flags, showNarrow true and showLine false give (5 * 31
     * + 1) * 31 + 0 = 4836.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (availableLocation != null ? availableLocation.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (onMapClickListener != null ? onMapClickListener.hashCode() : 0);
        result = 31 * result + (getShowNarrow() ? 1 : 0);
        result = 31 * result + (getShowLine() ? 1 : 0);
        return result;
    }

    /**
     * Each field setter calls E1 before it stores its value.
     */
    @Override
    public AvailableLocationModel2 availableLocation(AvailableLocation availableLocationData) {
        E1();
        this.availableLocation = availableLocationData;
        return this;
    }

    /**
     * super.l1 runs first, then m1 with the same controller.
     */
    @Override
    public void l1(EpoxyController controller) {
        super.l1(controller);
        m1(controller);
    }

    /**
     * Returns a new holder on every call.
     */
    @Override
    protected AvailableLocationModel.AvailableLocationHolder O1() {
        return new AvailableLocationModel.AvailableLocationHolder();
    }

    /**
     * The bound listener, when set, runs before K1 gets the position and the bind-time message.
     */
    public void postBind(
            AvailableLocationModel.AvailableLocationHolder holder,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    public void preBind(
            EpoxyViewHolder viewHolder,
            AvailableLocationModel.AvailableLocationHolder holder,
            int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvailableLocationModel2 y1(long id) {
        super.y1(id);
        return this;
    }

    /**
     * Unlike the field setters, ids makes no E1 call and passes the varargs array straight to
     * super.A1.
     */
    @Override
    public AvailableLocationModel2 ids(Number... ids) {
        super.A1(ids);
        return this;
    }

    @Override
    public AvailableLocationModel2 onLocationClick(Function1 onClickListener) {
        E1();
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public AvailableLocationModel2 onLastLineClick(Function1 onMapClickListener) {
        E1();
        this.onMapClickListener = onMapClickListener;
        return this;
    }

    @Override
    public AvailableLocationModel2 showNarrow(boolean showNarrow) {
        E1();
        super.setShowNarrow(showNarrow);
        return this;
    }

    /**
     * showLastLine is stored through setShowLine, so equals and toString read it back as
     * getShowLine.
     */
    @Override
    public AvailableLocationModel2 showLastLine(boolean showLastLine) {
        E1();
        super.setShowLine(showLastLine);
        return this;
    }

    @Override
    public String toString() {
        return "AvailableLocationHolder_{"
                + "availableLocation=" + availableLocation
                + ", showNarrow=" + getShowNarrow()
                + ", showLastLine=" + getShowLine()
                + "}"
                + super.toString();
    }

    /**
     * super.S1 runs on the holder before the unbound listener, when set, is told.
     */
    public void bindAndNotify(AvailableLocationModel.AvailableLocationHolder holder) {
        super.S1(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
}
