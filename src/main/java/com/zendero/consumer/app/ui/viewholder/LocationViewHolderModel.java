/*
 * Epoxy list model for one search-location row, built on LocationItemModel, with chainable setters
 * for the location and its click and touch callbacks. Each setter calls onMutation before writing.
 * addTo registers the model with the controller and runs debug validation. The pre-bind and
 * post-bind hooks both confirm that state still matches what was recorded when the model was
 * added. equals and hashCode cover the location and both callbacks, so swapping a callback counts
 * as a change. Holders come from createNewHolder and are released through unbindWithListener.
 */
package com.zendero.consumer.app.ui.viewholder;

import android.view.MotionEvent;
import kotlin.Unit;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.SearchLocation;

import kotlin.jvm.functions.Function1;

public class LocationViewHolderModel extends LocationItemModel implements GeneratedModel, SearchLocationModelBuilder {
    /**
     * Listener fields enter equals and hashCode only as set or unset; which object is held does
     * not matter.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(LocationHolder obj) {
        unbindWithListener(obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        performBind((LocationHolder) obj, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LocationViewHolderModel)) {
            return false;
        }
        // The parent comparison runs before the local fields, and a mismatch there ends the check
        // early.
        if (!super.equals(obj)) {
            return false;
        }
        LocationViewHolderModel locationViewHolderModel = (LocationViewHolderModel) obj;
        if ((this.boundListener == null) != (locationViewHolderModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (locationViewHolderModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (locationViewHolderModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (locationViewHolderModel.visibilityChangedListener == null)) {
            return false;
        }
        SearchLocation searchLocation = this.location;
        if (searchLocation != null) {
            if (!searchLocation.equals(locationViewHolderModel.location)) {
                return false;
            }
        } else if (locationViewHolderModel.location != null) {
            return false;
        }
        // Callbacks are compared with the equals of the objects held, so this result depends on
        // how each callback object defines equality.
        Function1 function1 = this.onClickListener;
        if (function1 != null) {
            if (!function1.equals(locationViewHolderModel.onClickListener)) {
                return false;
            }
        } else if (locationViewHolderModel.onClickListener != null) {
            return false;
        }
        Function1 function12 = this.onTouchListener;
        return function12 != null ? function12.equals(locationViewHolderModel.onTouchListener) : locationViewHolderModel.onTouchListener == null;
    }

    /**
     * Passes the id to the parent without calling onMutation, and returns this so chained calls
     * keep the subclass type.
     */
    @Override
    public LocationViewHolderModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public LocationViewHolderModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public LocationViewHolderModel location(SearchLocation searchLocation) {
        // onMutation runs before every field write in these setters.
        onMutation();
        this.location = searchLocation;
        return this;
    }

    /**
     * The click callback receives a SearchLocation, while the touch callback set by onTouch
     * receives a MotionEvent.
     */
    @Override
    public LocationViewHolderModel onLocationClick(Function1<? super SearchLocation, Unit> function1) {
        onMutation();
        this.onClickListener = function1;
        return this;
    }

    @Override
    public LocationViewHolderModel onTouch(Function1<? super MotionEvent, Unit> function1) {
        onMutation();
        this.onTouchListener = function1;
        return this;
    }

    /**
     * Base-31 fold in the same order equals uses: the parent hash, four listener-presence bits,
     * then the location, click and touch hashes. With all fields null the value is S*31^7, where S
     * is super.hashCode(). A set click callback adds its hash times 31, and overflow wraps.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        SearchLocation searchLocation = this.location;
        int hashCode2 = (hashCode + (searchLocation != null ? searchLocation.hashCode() : 0)) * 31;
        Function1 function1 = this.onClickListener;
        int hashCode3 = (hashCode2 + (function1 != null ? function1.hashCode() : 0)) * 31;
        Function1 function12 = this.onTouchListener;
        return hashCode3 + (function12 != null ? function12.hashCode() : 0);
    }

    /**
     * Supplies a fresh LocationHolder whenever a holder is needed for this model.
     */
    @Override
    protected LocationHolder createNewHolder() {
        return new LocationHolder();
    }

    /**
     * unbind runs on the holder first. The unbound listener is then notified only if one is set.
     */
    public void unbindWithListener(LocationHolder locationHolder) {
        super.unbind(locationHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, locationHolder);
        }
    }

    /**
     * Epoxy calls this before binding; it casts the holder to LocationHolder and forwards it to
     * warnModelChangedBeforeBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        warnModelChangedBeforeBind(viewHolder, (LocationHolder) obj, i);
    }

    /**
     * super.addTo runs first, then addWithDebugValidation on the same controller. That order lets
     * the later bind-time checks compare against the state recorded when the model was added.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The bound listener, if set, runs before validateStateHasNotChangedSinceAdded, so anything it changes happens before that call.
     */
    public void performBind(LocationHolder locationHolder, int i) {
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, locationHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Only the position i reaches the check; viewHolder and locationHolder are accepted but not
     * read.
     */
    public void warnModelChangedBeforeBind(EpoxyViewHolder viewHolder, LocationHolder locationHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only location is printed; the callbacks are left out of this text, although equals
        // compares them.
        sb.append("LocationViewHolder_{location=");
        sb.append(this.location);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
