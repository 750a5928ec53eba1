package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.order.CacheOrder;

/**
 * Option row for an order. Equality spans option data, cache order, the selected flag and listener
 * presence.
 */
public class ItemOrderOptionModel extends OrderOptionItemModel implements g0_2, ItemOrderOptionModelBuilder {
    private s0_2 boundListener;
    private x0_2 clickListener;
    private z0_2 visibilityChangedListener;
    private y0_2 visibilityStateChangedListener;

    @Override
    protected OrderOptionHolder O1() {
        return new OrderOptionHolder();
    }

    @Override
    public void J1(Object obj) {
        // The cast throws ClassCastException if the object is not an OrderOptionHolder.
        bindAndNotifyClick((OrderOptionHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        performBind((OrderOptionHolder) obj, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemOrderOptionModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ItemOrderOptionModel itemOrderOptionModel = (ItemOrderOptionModel) obj;
        if ((this.boundListener == null) != (itemOrderOptionModel.boundListener == null)) {
            return false;
        }
        if ((this.clickListener == null) != (itemOrderOptionModel.clickListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (itemOrderOptionModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (itemOrderOptionModel.visibilityStateChangedListener == null)) {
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
        // The ignore-qty-rules flag is compared as getSelected, since setIgnoreQtyRules stores it
        // through setSelected.
        return getSelected() == itemOrderOptionModel.getSelected();
    }

    @Override
    public int hashCode() {
        int i = 1;
        // Example of overflow: super.hashCode() of 1, no listeners, null data and selected true
        // gives 887503681 * 31, which wraps to 1742810335, plus 1 = 1742810336.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        OptionData optionData = this.optionData;
        int i2 = 0;
        int hashCode2 = (hashCode + (optionData != null ? optionData.hashCode() : 0)) * 31;
        CacheOrder cacheOrder = this.cacheOrder;
        if (cacheOrder != null) {
            i2 = cacheOrder.hashCode();
        }
        int i3 = (hashCode2 + i2) * 31;
        if (!getSelected()) {
            i = 0;
        }
        return i3 + i;
    }

    public void bindAndNotifyClick(OrderOptionHolder orderOptionHolder) {
        // S1 on the holder runs before the click listener, which is skipped when unset.
        super.S1(orderOptionHolder);
        x0_2 listener = this.clickListener;
        if (listener != null) {
            listener.a(this, orderOptionHolder);
        }
    }

    @Override
    public void c1(f0_2 viewHolder, Object obj, int i) {
        warnModelChangedBeforeBind(viewHolder, (OrderOptionHolder) obj, i);
    }

    @Override
    public ItemOrderOptionModel setCacheOrder(CacheOrder cacheOrder) {
        E1();
        this.cacheOrder = cacheOrder;
        return this;
    }

    @Override
    public ItemOrderOptionModel id(CharSequence charSequence) {
        // id hands the sequence to z1 and does not call E1.
        super.z1(charSequence);
        return this;
    }

    @Override
    public ItemOrderOptionModel y1(long j) {
        super.y1(j);
        return this;
    }

    @Override
    public void l1(s_2 controller) {
        // Parent l1 runs first, then m1 with the same controller.
        super.l1(controller);
        m1(controller);
    }

    public void performBind(OrderOptionHolder orderOptionHolder, int i) {
        // The bound listener fires before K1 is reached.
        s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, orderOptionHolder, i);
        }
        K1("The model was changed during the bind call.", i);
    }

    @Override
    public ItemOrderOptionModel setIgnoreQtyRules(boolean z) {
        E1();
        super.setSelected(z);
        return this;
    }

    @Override
    public ItemOrderOptionModel setOptionData(OptionData optionData2) {
        E1();
        this.optionData = optionData2;
        return this;
    }

    public void warnModelChangedBeforeBind(f0_2 viewHolder, OrderOptionHolder orderOptionHolder, int i) {
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // The selected flag is printed under the ignoreQtyRules label.
        StringBuilder sb = new StringBuilder();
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
