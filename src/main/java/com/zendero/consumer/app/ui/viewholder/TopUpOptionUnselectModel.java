package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;
import com.zendero.consumer.app.data.model.DincashOptionsResponse;

import kotlin.jvm.functions.Function1;

/**
 * Dincash top-up option model. equals and hashCode cover dincash, onClickListener and the enabled
 * flag, plus whether each listener is set.
 */
public class TopUpOptionUnselectModel extends TopUpOptionModel2 implements g0_2, DincashOptionModelBuilder {
    private s0_2 boundListener;
    private x0_2 unboundListener;
    private z0_2 visibilityListener;
    private y0_2 visibilityStateListener;

    @Override
    public void J1(Object obj) {
        notifyUnbound((TopUpOptionHolder) obj);
    }

    @Override
    public void U(Object obj, int i) {
        dispatchBoundListener((TopUpOptionHolder) obj, i);
    }

    @Override
    protected TopUpOptionHolder O1() {
        return new TopUpOptionHolder();
    }

    @Override
    public TopUpOptionUnselectModel setDincash(DincashOptionsResponse.Dincash dincash) {
        E1();
        this.dincash = dincash;
        return this;
    }

    @Override
    public void c1(f0_2 viewHolder, Object obj, int i) {
        handleModelChangedBeforeBind(viewHolder, (TopUpOptionHolder) obj, i);
    }

    /**
     * The bound listener runs first, if set. After it, K1 always receives the during-bind message
     * and the position.
     */
    public void dispatchBoundListener(TopUpOptionHolder topUpOptionHolder, int i) {
        s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, topUpOptionHolder, i);
        }
        K1("The model was changed during the bind call.", i);
    }

    public void handleModelChangedBeforeBind(f0_2 viewHolder, TopUpOptionHolder topUpOptionHolder, int i) {
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TopUpOptionUnselectModel y1(long j) {
        super.y1(j);
        return this;
    }

    // Listeners take part only by whether they are set.
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TopUpOptionUnselectModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TopUpOptionUnselectModel topUpOptionUnselectModel = (TopUpOptionUnselectModel) obj;
        if ((this.boundListener == null) != (topUpOptionUnselectModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (topUpOptionUnselectModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (topUpOptionUnselectModel.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (topUpOptionUnselectModel.visibilityStateListener == null)) {
            return false;
        }
        // A null dincash equals only another null dincash.
        DincashOptionsResponse.Dincash dincash = this.dincash;
        if (dincash == null ? topUpOptionUnselectModel.dincash != null : !dincash.equals(topUpOptionUnselectModel.dincash)) {
            return false;
        }
        // The click function is compared with equals. A new function object that does not override
        // equals makes otherwise identical models differ.
        Function1 function1 = this.onClickListener;
        if (function1 == null ? topUpOptionUnselectModel.onClickListener != null : !function1.equals(topUpOptionUnselectModel.onClickListener)) {
            return false;
        }
        if (getEnabled() == topUpOptionUnselectModel.getEnabled()) {
            return true;
        }
        return false;
    }

    @Override
    public TopUpOptionUnselectModel id(CharSequence charSequence) {
        super.z1(charSequence);
        return this;
    }

    /**
     * Overwrites onClickListener on every call. A null argument is stored and compared as null.
     */
    @Override
    public TopUpOptionUnselectModel setClickListener(Function1 function1) {
        E1();
        this.onClickListener = function1;
        return this;
    }

    /**
     * The flag is stored through setEnabled2 and read back with getEnabled. toString prints it as
     * selectAble.
     */
    @Override
    public TopUpOptionUnselectModel setSelected(boolean z) {
        E1();
        super.setEnabled2(z);
        return this;
    }

    @Override
    public int hashCode() {
        // Same fields in the same order as equals. Example: all zero, null or false except enabled
        // true hashes to 1.
        int hashCode = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        DincashOptionsResponse.Dincash dincash = this.dincash;
        int i = (hashCode + (dincash != null ? dincash.hashCode() : 0)) * 31;
        Function1 function1 = this.onClickListener;
        return ((i + (function1 != null ? function1.hashCode() : 0)) * 31) + (getEnabled() ? 1 : 0);
    }

    /**
     * super.S1 handles the holder before the unbound listener is told.
     */
    public void notifyUnbound(TopUpOptionHolder topUpOptionHolder) {
        super.S1(topUpOptionHolder);
        x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, topUpOptionHolder);
        }
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 controller) {
        super.l1(controller);
        m1(controller);
    }

    @Override
    public String toString() {
        return "TopUpOptionUnSelectHolder_{dincash=" + this.dincash + ", selectAble=" + getEnabled() + "}" + super.toString();
    }
}
