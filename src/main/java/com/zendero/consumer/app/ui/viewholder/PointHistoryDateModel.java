package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Date row model for point history. Its setters return this for chaining. Epoxy-style diffing
 * compares rebuilt models with the equals and hashCode below.
 */
public class PointHistoryDateModel extends PointHistoryDateModel2 implements g0_2, TitledTextModelBuilder {
    private s0_2 boundListener;
    private x0_2 unboundListener;
    private z0_2 visibilityListener;
    private y0_2 visibilityStateListener;

    @Override
    public void J1(Object obj) {
        notifyUnbound((PointHistoryDateHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        dispatchBoundListener((PointHistoryDateHolder) obj, i);
    }

    @Override
    protected PointHistoryDateHolder O1() {
        return new PointHistoryDateHolder();
    }

    /**
     * The bound listener runs first, if set. After it, K1 always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(PointHistoryDateHolder pointHistoryDateHolder, int i) {
        s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, pointHistoryDateHolder, i);
        }
        K1("The model was changed during the bind call.", i);
    }

    public void handleModelChangedBeforeBind(f0_2 viewHolder, PointHistoryDateHolder pointHistoryDateHolder, int i) {
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public PointHistoryDateModel y1(long j) {
        super.y1(j);
        return this;
    }

    @Override
    public PointHistoryDateModel id(CharSequence charSequence) {
        super.z1(charSequence);
        return this;
    }

    @Override
    public PointHistoryDateModel setText2(String str) {
        E1();
        super.setDate(str);
        return this;
    }

    @Override
    public void c1(f0_2 viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (PointHistoryDateHolder) obj, i);
    }

    /**
     * super.S1 handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(PointHistoryDateHolder pointHistoryDateHolder) {
        super.S1(pointHistoryDateHolder);
        x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, pointHistoryDateHolder);
        }
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PointHistoryDateModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PointHistoryDateModel pointHistoryDateModel = (PointHistoryDateModel) obj;
        if ((this.boundListener == null) != (pointHistoryDateModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (pointHistoryDateModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (pointHistoryDateModel.visibilityListener == null)) {
            return false;
        }
        // Reached only when all four listener null-checks match. Two null dates count as equal.
        if ((this.visibilityStateListener == null) == (pointHistoryDateModel.visibilityStateListener == null)) {
            return getDate() == null ? pointHistoryDateModel.getDate() == null : getDate().equals(pointHistoryDateModel.getDate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each set listener adds 1 before the next *31, which keeps the hash in step with equals.
        // Example: super.hashCode() 0, only boundListener set and a null date gives 31^4 = 923521.
        return (((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (getDate() != null ? getDate().hashCode() : 0);
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 controller) {
        super.l1(controller);
        m1(controller);
    }

    @Override
    public String toString() {
        return "PointHistoryDateHolder_{label=" + getDate() + "}" + super.toString();
    }
}
