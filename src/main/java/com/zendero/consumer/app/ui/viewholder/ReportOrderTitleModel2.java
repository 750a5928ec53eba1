package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Report order title model. Apart from whether listeners are set and the parent's fields, equality
 * rests only on the order number.
 */
public class ReportOrderTitleModel2 extends ReportOrderTitleModel implements g0_2, ReportOrderTitleModelBuilder {
    private s0_2 boundListener;
    private x0_2 unboundListener;
    private z0_2 visibilityListener;
    private y0_2 visibilityStateListener;

    @Override
    public void J1(Object obj) {
        notifyUnbound((ReportOrderTitleHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        dispatchBoundListener((ReportOrderTitleHolder) obj, i);
    }

    @Override
    protected ReportOrderTitleHolder O1() {
        return new ReportOrderTitleHolder();
    }

    /**
     * The bound listener runs first, if set. After it, K1 always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(ReportOrderTitleHolder reportOrderTitleHolder, int i) {
        s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, reportOrderTitleHolder, i);
        }
        K1("The model was changed during the bind call.", i);
    }

    public void handleModelChangedBeforeBind(f0_2 viewHolder, ReportOrderTitleHolder reportOrderTitleHolder, int i) {
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ReportOrderTitleModel2 y1(long j) {
        super.y1(j);
        return this;
    }

    @Override
    public ReportOrderTitleModel2 id(CharSequence charSequence) {
        super.z1(charSequence);
        return this;
    }

    @Override
    public ReportOrderTitleModel2 orderId(int i) {
        E1();
        super.setOrderNo(i);
        return this;
    }

    @Override
    public void c1(f0_2 viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (ReportOrderTitleHolder) obj, i);
    }

    /**
     * super.S1 handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(ReportOrderTitleHolder reportOrderTitleHolder) {
        super.S1(reportOrderTitleHolder);
        x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, reportOrderTitleHolder);
        }
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReportOrderTitleModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReportOrderTitleModel2 reportOrderTitleModel2 = (ReportOrderTitleModel2) obj;
        if ((this.boundListener == null) != (reportOrderTitleModel2.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (reportOrderTitleModel2.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (reportOrderTitleModel2.visibilityListener == null)) {
            return false;
        }
        // Reached only after the other three listener checks pass. The order numbers are then
        // compared as plain ints.
        if ((this.visibilityStateListener == null) == (reportOrderTitleModel2.visibilityStateListener == null)) {
            return getOrderNo() == reportOrderTitleModel2.getOrderNo();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: super.hashCode() 0, no listeners and order 5 gives 5. Setting boundListener as
        // well gives 923526.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + getOrderNo();
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 controller) {
        super.l1(controller);
        m1(controller);
    }

    @Override
    public String toString() {
        return "ReportOrderTitleViewHolder_{orderId=" + getOrderNo() + "}" + super.toString();
    }
}
