package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.AvailableLocation;

import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for an available location row. equals and hashCode cover the location, both click
 * callbacks and the narrow and last-line flags.
 */
public class AvailableLocationModel_ extends AvailableLocationModel
        implements GeneratedModel,
        AvailableLocationModelBuilder {

    /**
     * The four listener fields count in equals and hashCode only by whether they are null.
     */
    private OnModelBoundListener<AvailableLocationModel_, AvailableLocationModel.AvailableLocationHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AvailableLocationModel_, AvailableLocationModel.AvailableLocationHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AvailableLocationModel_, AvailableLocationModel.AvailableLocationHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AvailableLocationModel_, AvailableLocationModel.AvailableLocationHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The holder is cast without a check; any other type throws ClassCastException.
     */
    @Override
    public void unbind(AvailableLocationModel.AvailableLocationHolder holder) {
        unbindWithListener(holder);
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
     * Null and any object that is not an AvailableLocationModel_ give false. super.equals is
     * checked before the fields here.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AvailableLocationModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AvailableLocationModel_ that = (AvailableLocationModel_) o;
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
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result
                + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (availableLocation != null ? availableLocation.hashCode() : 0);
        result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
        result = 31 * result + (onMapClickListener != null ? onMapClickListener.hashCode() : 0);
        result = 31 * result + (getShowNarrow() ? 1 : 0);
        result = 31 * result + (getShowLine() ? 1 : 0);
        return result;
    }

    /**
     * Each field setter calls onMutation before it stores its value.
     */
    @Override
    public AvailableLocationModel_ availableLocation(AvailableLocation availableLocationData) {
        onMutation();
        this.availableLocation = availableLocationData;
        return this;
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
     * Returns a new holder on every call.
     */
    @Override
    protected AvailableLocationModel.AvailableLocationHolder createNewHolder() {
        return new AvailableLocationModel.AvailableLocationHolder();
    }

    /**
     * The bound listener, when set, runs before validateStateHasNotChangedSinceAdded gets the position and the bind-time message.
     */
    public void postBind(
            AvailableLocationModel.AvailableLocationHolder holder,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void preBind(
            EpoxyViewHolder viewHolder,
            AvailableLocationModel.AvailableLocationHolder holder,
            int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AvailableLocationModel_ id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Unlike the field setters, id(Number...) makes no onMutation call and passes the varargs array straight to
     * super.id(Number...).
     */
    @Override
    public AvailableLocationModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AvailableLocationModel_ onLocationClick(Function1 onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    public AvailableLocationModel_ onLastLineClick(Function1 onMapClickListener) {
        onMutation();
        this.onMapClickListener = onMapClickListener;
        return this;
    }

    @Override
    public AvailableLocationModel_ showNarrow(boolean showNarrow) {
        onMutation();
        super.setShowNarrow(showNarrow);
        return this;
    }

    /**
     * showLastLine is stored through setShowLine, so equals and toString read it back as
     * getShowLine.
     */
    @Override
    public AvailableLocationModel_ showLastLine(boolean showLastLine) {
        onMutation();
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
     * super.unbind runs on the holder before the unbound listener, when set, is told.
     */
    public void unbindWithListener(AvailableLocationModel.AvailableLocationHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }
}
