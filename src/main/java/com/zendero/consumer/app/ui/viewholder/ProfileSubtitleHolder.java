package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

import kotlin.jvm.functions.Function0;

/**
 * Model for a title and subtitle row with a click listener. equals and hashCode read the same
 * three fields.
 */
public class ProfileSubtitleHolder extends ProfileSubtitleModel implements g0_2, StringItemModelBuilder {
    private com.airbnb.epoxy.s0_2 boundListener;
    private com.airbnb.epoxy.x0_2 unboundListener;
    private z0_2 visibilityStateChangedListener;
    private com.airbnb.epoxy.y0_2 visibilityChangedListener;

    @Override
    public void J1(Object obj) {
        // The cast throws ClassCastException for anything that is not a
        // ProfileSubtitleModel.Holder.
        bindWithListener((ProfileSubtitleModel.Holder) obj);
    }

    @Override
    protected ProfileSubtitleModel.Holder O1() {
        return new ProfileSubtitleModel.Holder();
    }

    @Override
    public void U(Object obj, int i) {
        notifyBoundListener((ProfileSubtitleModel.Holder) obj, i);
    }

    public void notifyBoundListener(ProfileSubtitleModel.Holder object, int i) {
        com.airbnb.epoxy.s0_2 listener = this.boundListener;
        if (listener != null) {
            listener.a(this, object, i);
        }
        // The bound listener runs before this K1 call, so any change it makes to the model is done
        // by then.
        K1("The model was changed during the bind call.", i);
    }

    @Override
    public void c1(f0_2 epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (ProfileSubtitleModel.Holder) obj, i);
    }

    public void warnChangedBeforeBind(f0_2 epoxyController, ProfileSubtitleModel.Holder holder, int i) {
        // Only the position is used here.
        K1("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public ProfileSubtitleHolder y1(long id) {
        super.y1(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProfileSubtitleHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ProfileSubtitleHolder model = (ProfileSubtitleHolder) o;
        // Listeners only count by whether they are set
        if ((this.boundListener == null ? false : true) != (model.boundListener == null ? false : true)) {
            return false;
        }
        if ((this.unboundListener == null ? false : true) != (model.unboundListener == null ? false : true)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null ? false : true) != (model.visibilityStateChangedListener == null ? false : true)) {
            return false;
        }
        if ((this.visibilityChangedListener == null ? false : true) != (model.visibilityChangedListener == null ? false : true)) {
            return false;
        }
        String title = this.title;
        // String equals is case-sensitive. Two null titles count as equal.
        if (title != null ? !title.equals(model.title) : model.title != null) {
            return false;
        }
        String subtitle = this.subtitle;
        if (subtitle != null ? !subtitle.equals(model.subtitle) : model.subtitle != null) {
            return false;
        }
        // The click listener is compared with equals, not by presence like the four above.
        Function0 listener = this.onClickListener;
        Function0 otherListener = model.onClickListener;
        if (listener != null ? !listener.equals(otherListener) : otherListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public ProfileSubtitleHolder setValues(Number... ids) {
        // Varargs, so ids may be an empty array.
        super.A1(ids);
        return this;
    }

    @Override
    public ProfileSubtitleHolder setOnClick(Function0 listener) {
        // Setters call E1 before writing the field.
        E1();
        this.onClickListener = listener;
        return this;
    }

    @Override
    public ProfileSubtitleHolder setTitle(String text) {
        E1();
        this.subtitle = text;
        return this;
    }

    @Override
    public int hashCode() {
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        String title = this.title;
        // With a parent hash of 0, no listeners and a title of "a" (hash 97), the result is 97 *
        // 31 * 31 = 93217.
        int titleHash = (listenersHash + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        Function0 listener = this.onClickListener;
        return subtitleHash + (listener != null ? listener.hashCode() : 0);
    }

    @Override
    public ProfileSubtitleHolder setSubtitle(String text) {
        E1();
        this.title = text;
        return this;
    }

    public void bindWithListener(ProfileSubtitleModel.Holder viewHolder) {
        // S1 runs before the unbound listener gets the holder.
        super.S1(viewHolder);
        com.airbnb.epoxy.x0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, viewHolder);
        }
    }

    @Override
    public void l1(com.airbnb.epoxy.s_2 modelCollector) {
        // The parent's l1 runs first, then m1 with the same collector.
        super.l1(modelCollector);
        m1(modelCollector);
    }

    @Override
    public String toString() {
        return "ProfileSubtitleHolder_{title=" + this.title + ", subtitle=" + this.subtitle + "}" + super.toString();
    }
}
