/*
 * Epoxy model for an order option row on OrderOptionItemModel, holding OptionData, a CacheOrder
 * and the flag that ignoreQtyRules writes. Epoxy calls handlePreBind before a bind and
 * handlePostBind after it. Both reach validateStateHasNotChangedSinceAdded, which compares the
 * current hashCode with the value addWithDebugValidation recorded in addTo; the second runs after
 * the bound listener. unbind hands off to unbindWithListener. The setters call onMutation before
 * writing, and equals and hashCode read the same state, so those checks and Epoxy's diffing agree
 * on what changed.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.order.CacheOrder;

/**
 * Option row for an order. Equality spans option data, cache order, the selected flag and listener
 * presence.
 */
public class ItemOrderOptionModel_ extends OrderOptionItemModel implements GeneratedModel, ItemOrderOptionModelBuilder {
    /**
     * Because only presence counts in equals and hashCode, swapping one listener for another does
     * not make the row look changed.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    protected OrderOptionHolder createNewHolder() {
        return new OrderOptionHolder();
    }

    @Override
    public void unbind(OrderOptionHolder obj) {
        // The cast throws ClassCastException if the object is not an OrderOptionHolder.
        unbindWithListener(obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // The Object is the OrderOptionHolder that createNewHolder built; performBind receives it
        // with the position unchanged.
        performBind((OrderOptionHolder) obj, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemOrderOptionModel_)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemOrderOptionModel_ itemOrderOptionModel = (ItemOrderOptionModel_) obj;
        if ((this.boundListener == null) != (itemOrderOptionModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (itemOrderOptionModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (itemOrderOptionModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (itemOrderOptionModel.visibilityChangedListener == null)) {
            return false;
        }
        // OptionData and CacheOrder use their own equals. A null on one side only makes the models
        // differ.
        OptionData optionData = this.optionData;
        if (optionData != null) {
            if (!optionData.equals(itemOrderOptionModel.optionData)) {
                return false;
            }
        } else if (itemOrderOptionModel.optionData != null) {
            return false;
        }
        CacheOrder cacheOrder = this.cacheOrder;
        if (cacheOrder != null) {
            if (!cacheOrder.equals(itemOrderOptionModel.cacheOrder)) {
                return false;
            }
        } else if (itemOrderOptionModel.cacheOrder != null) {
            return false;
        }
        // The ignore-qty-rules flag is compared as getSelected, since ignoreQtyRules stores it
        // through setSelected.
        return getSelected() == itemOrderOptionModel.getSelected();
    }

    @Override
    public int hashCode() {
        int i = 1;
        // Example of overflow: super.hashCode() of 1, no listeners, null data and selected true
        // gives 887503681 * 31, which wraps to 1742810335, plus 1 = 1742810336.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        OptionData optionData = this.optionData;
        int i2 = 0;
        // hashCode already ends with a multiply by 31, so optionData's hash, or 0 when it is null,
        // is added before the next multiply by 31.
        int hashCode2 = (hashCode + (optionData != null ? optionData.hashCode() : 0)) * 31;
        CacheOrder cacheOrder = this.cacheOrder;
        if (cacheOrder != null) {
            // i2 stays 0 for a null CacheOrder, mirroring the null branch in equals.
            i2 = cacheOrder.hashCode();
        }
        int i3 = (hashCode2 + i2) * 31;
        // i starts at 1 and becomes 0 when not selected, giving the same final term of 1 or 0 that
        // the sibling models add for a boolean.
        if (!getSelected()) {
            i = 0;
        }
        return i3 + i;
    }

    public void unbindWithListener(OrderOptionHolder orderOptionHolder) {
        // unbind on the holder runs before the unbound listener, which is skipped when unset.
        super.unbind(orderOptionHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, orderOptionHolder);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        // warnModelChangedBeforeBind receives the holder but checks only by position.
        warnModelChangedBeforeBind(viewHolder, (OrderOptionHolder) obj, i);
    }

    @Override
    public ItemOrderOptionModel_ cacheOrder(CacheOrder cacheOrder) {
        // onMutation runs before the field changes, so an edit to a model already added to a
        // controller can be reported.
        onMutation();
        this.cacheOrder = cacheOrder;
        return this;
    }

    @Override
    public ItemOrderOptionModel_ id(CharSequence charSequence) {
        // id hands the sequence to id(CharSequence) and does not call onMutation.
        super.id(charSequence);
        return this;
    }

    /**
     * Returns this typed as ItemOrderOptionModel_, so a chain like id(5).optionData(data) keeps
     * reaching the option setters.
     */
    @Override
    public ItemOrderOptionModel_ id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Parent addTo runs first, then addWithDebugValidation with the same controller.
        super.addTo(controller);
        // addWithDebugValidation records the hashCode that both bind-time checks compare against,
        // so any setter called after this point makes them fail.
        addWithDebugValidation(controller);
    }

    public void performBind(OrderOptionHolder orderOptionHolder, int i) {
        // The bound listener fires before validateStateHasNotChangedSinceAdded is reached.
        OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, orderOptionHolder, i);
        }
        // A bound listener that calls a setter during the bind changes hashCode, and this later
        // check reports it with the during-bind message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public ItemOrderOptionModel_ ignoreQtyRules(boolean z) {
        onMutation();
        super.setSelected(z);
        return this;
    }

    @Override
    public ItemOrderOptionModel_ optionData(OptionData optionData2) {
        onMutation();
        this.optionData = optionData2;
        return this;
    }

    /**
     * The message names the gap between addTo and bind, telling this failure apart from the one
     * raised in performBind.
     */
    public void warnModelChangedBeforeBind(EpoxyViewHolder viewHolder, OrderOptionHolder orderOptionHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // The selected flag is printed under the ignoreQtyRules label.
        StringBuilder sb = new StringBuilder();
        // Example with everything null and not selected: ItemOrderOptionHolder_{optionData=null,
        // cacheOrder=null, ignoreQtyRules=false} followed by super.toString().
        sb.append("ItemOrderOptionHolder_{optionData=");
        sb.append(this.optionData);
        sb.append(", cacheOrder=");
        sb.append(this.cacheOrder);
        sb.append(", ignoreQtyRules=");
        sb.append(getSelected());
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }
}
