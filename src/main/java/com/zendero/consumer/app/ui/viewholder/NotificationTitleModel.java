package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Model over DateTitleModel whose title lives in the inherited date field. Equality depends on
 * date and on which listeners are set.
 */
public class NotificationTitleModel extends DateTitleModel
    implements g0_2, TitledModelBuilder {
    /**
     * Compared in equals and hashCode only by whether it is null, never by which listener it
     * holds.
     */
    private com.airbnb.epoxy.s0_2
        onBindListener_epoxyGeneratedModel;

    private com.airbnb.epoxy.x0_2
        onUnbindListener_epoxyGeneratedModel;

    private z0_2
        visibilityListener_epoxyGeneratedModel;

    private com.airbnb.epoxy.y0_2
        visibilityStateListener_epoxyGeneratedModel;

    @Override
    public void J1(Object object) {
        afterBind((com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder) object);
    }

    @Override
    public void U(Object object, int position) {
        bindChecked((com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder) object, position);
    }

    @Override
    protected com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder O1() {
        return new com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder();
    }

    /**
     * The title is written to date, so date is what equals, hashCode and toString see. E1() runs
     * before the write.
     */
    @Override public NotificationTitleModel setTitle(String title) {
        E1();
        this.date = title;
        return this;
    }

    /**
     * The bind listener, when set, runs before K1 gets the "changed during the bind call" message.
     */
    public void bindChecked(
            com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder object, int position) {
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.a(this, object, position);
        }
        K1("The model was changed during the bind call.", position);
    }

    public void warnChangedBeforeBind(f0_2 diffInfo,
                                      com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder previousModel, int position) {
        K1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override public NotificationTitleModel y1(long id) {
        super.y1(id);
        return this;
    }

    @Override public NotificationTitleModel setId(CharSequence id) {
        super.z1(id);
        return this;
    }

    @Override public void c1(f0_2 diffInfo, Object previousModel, int position) {
        warnChangedBeforeBind(diffInfo,
                (com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder) previousModel, position);
    }

    /**
     * S1 on the superclass runs first, then the unbind listener when one is set.
     */
    public void afterBind(com.zendero.consumer.app.ui.viewholder.DateTitleModel.DateTitleHolder object) {
        super.S1(object);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.a(this, object);
        }
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NotificationTitleModel)) return false;
        if (!super.equals(o)) return false;
        NotificationTitleModel that = (NotificationTitleModel) o;
        if ((onBindListener_epoxyGeneratedModel == null)
                != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null)
                != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityListener_epoxyGeneratedModel == null)
                != (that.visibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateListener_epoxyGeneratedModel == null)
                != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (date != null ? !date.equals(that.date) : that.date != null) {
            return false;
        }
        return true;
    }

    /**
     * Must stay in step with equals. Listeners add 1 or 0 by presence, and a null date adds 0.
     */
    @Override public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override public void l1(com.airbnb.epoxy.s_2 modelBuilder) {
        super.l1(modelBuilder);
        m1(modelBuilder);
    }

    /**
     * Only date is printed here; the superclass text follows the closing brace.
     */
    @Override public String toString() {
        return "NotificationTitleHolder_{"
                + "date=" + date
                + "}"
                + super.toString();
    }
}
