package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.CashHistory;

/**
 * Model for a CashHistoryHolder row. Equality covers cash, showLine and which of the four
 * listeners are set.
 */
public class CashHistoryTopupModel extends CashHistoryItem
        implements g0_2,
        CashEntryModelBuilder {
    private s0_2 boundListener;
    private x0_2 visibilityListener;
    private z0_2 clickListener;
    private y0_2 touchListener;

    /**
     * E1() is called before cash is replaced, as in every setter.
     */
    @Override
    public CashHistoryTopupModel cash(CashHistory.CashEntries value) {
        E1();
        cash = value;
        return this;
    }

    @Override
    public void J1(Object object) {
        bindAndNotify((CashHistoryItem.CashHistoryHolder) object);
    }

    @Override
    public void U(Object object,
                    int position) {
        bindWithListener((CashHistoryItem.CashHistoryHolder) object, position);
    }

    @Override
    protected CashHistoryItem.CashHistoryHolder O1() {
        return new CashHistoryItem.CashHistoryHolder();
    }

    /**
     * The listener is read once into a local. K1 runs after it even when it is null.
     */
    public void bindWithListener(CashHistoryItem.CashHistoryHolder object,
                    int position) {
        s0_2 listener = boundListener;
        if (listener != null) {
            listener.a(this, object, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    public void reportChangedBeforeBind(f0_2 model,
                    CashHistoryItem.CashHistoryHolder object, int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public CashHistoryTopupModel y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public void c1(f0_2 model, Object object,
                    int position) {
        reportChangedBeforeBind(model, (CashHistoryItem.CashHistoryHolder) object, position);
    }

    @Override
    public CashHistoryTopupModel id(CharSequence id) {
        super.z1(id);
        return this;
    }

    /**
     * super.S1 completes before the visibility listener is called.
     */
    public void bindAndNotify(CashHistoryItem.CashHistoryHolder object) {
        super.S1(object);
        x0_2 listener = visibilityListener;
        if (listener != null) {
            listener.a(this, object);
        }
    }

    /**
     * showLine has no field here. It is written through setShowLine and read through getShowLine,
     * which toString labels underLine.
     */
    @Override
    public CashHistoryTopupModel showLine(boolean value) {
        E1();
        super.setShowLine(value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CashHistoryTopupModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        CashHistoryTopupModel that = (CashHistoryTopupModel) o;
        // Listeners only count by whether they are set.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if ((touchListener == null) != (that.touchListener == null)) {
            return false;
        }
        if (cash != null ? !cash.equals(that.cash) : that.cash != null) {
            return false;
        }
        if (getShowLine() != that.getShowLine()) {
            return false;
        }

        return true;
    }

    /**
     * Must match equals. With super.hashCode() 0, cash null, no listeners and showLine true, the
     * result is 1. With showLine false it is 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (touchListener != null ? 1 : 0);
        result = 31 * result + (cash != null ? cash.hashCode() : 0);
        result = 31 * result + (getShowLine() ? 1 : 0);
        return result;
    }

    @Override
    public void l1(s_2 holder) {
        super.l1(holder);
        m1(holder);
    }

    @Override
    public String toString() {
        return "CashHistoryTopupItemHolder_{" +
                "cash=" + cash +
                ", underLine=" + getShowLine() +
                "}" + super.toString();
    }
}
