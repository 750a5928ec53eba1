/*
 * Epoxy list model for a profile row holding a title, a subtitle and a no-argument click callback.
 * handlePreBind checks that the model is unchanged since it was added to the controller, and
 * handlePostBind runs the bound listener and then checks again. unbind runs the parent's unbind
 * before the unbound listener. title, subtitle and setOnClick call onMutation before writing, and
 * every builder method returns this for chaining. equals and hashCode walk the same fields in the
 * same order and treat the four lifecycle listeners only as set or unset.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;

public class ProfileSubtitleHolder extends ProfileSubtitleModel implements GeneratedModel, StringItemModelBuilder {
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void unbind(ProfileSubtitleModel.Holder obj) {
        bindWithListener(obj);
    }

    /**
     * Returns a new empty Holder on each call.
     */
    @Override
    protected ProfileSubtitleModel.Holder createNewHolder() {
        return new ProfileSubtitleModel.Holder();
    }

    /**
     * Casts to ProfileSubtitleModel.Holder; any other type throws ClassCastException.
     */
    @Override
    public void handlePostBind(Object obj, int i) {
        notifyBoundListener((ProfileSubtitleModel.Holder) obj, i);
    }

    public void notifyBoundListener(ProfileSubtitleModel.Holder object, int i) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, i);
        }
        // The bound listener runs before this validateStateHasNotChangedSinceAdded call, so any change it makes to the model is done
        // by then.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    /**
     * Same cast, then the pre-bind check through warnChangedBeforeBind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyController, Object obj, int i) {
        warnChangedBeforeBind(epoxyController, (ProfileSubtitleModel.Holder) obj, i);
    }

    /**
     * Only position i goes into the check; the controller and holder are not read.
     */
    public void warnChangedBeforeBind(EpoxyViewHolder epoxyController, ProfileSubtitleModel.Holder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Narrows the return type so chains keep title, subtitle and setOnClick.
     */
    @Override
    public ProfileSubtitleHolder id(long id) {
        super.id(id);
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
        // Parent fields are compared first; a mismatch ends the check.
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
        // Null-safe string match: two null titles are equal, and one null is not.
        if (title != null ? !title.equals(model.title) : model.title != null) {
            return false;
        }
        String subtitle = this.subtitle;
        // The same rule holds for subtitle; String.equals is case-sensitive, so "Name" and "name"
        // differ.
        if (subtitle != null ? !subtitle.equals(model.subtitle) : model.subtitle != null) {
            return false;
        }
        Function0 listener = this.onClickListener;
        Function0 otherListener = model.onClickListener;
        // The click callback counts by its own equals, unlike the four listeners, which count only
        // by presence.
        if (listener != null ? !listener.equals(otherListener) : otherListener != null) {
            return false;
        }
        return true;
    }

    @Override
    public ProfileSubtitleHolder setValues(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ProfileSubtitleHolder setOnClick(Function0 listener) {
        // Setters call onMutation before writing the field.
        onMutation();
        this.onClickListener = listener;
        return this;
    }

    /**
     * The subtitle feeds equals, hashCode and toString.
     */
    @Override
    public ProfileSubtitleHolder subtitle(String text) {
        onMutation();
        this.subtitle = text;
        return this;
    }

    @Override
    public int hashCode() {
        // One bit per set listener, times 31 at each step; with all four null this gives
        // super.hashCode() * 28629151.
        int listenersHash = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        String title = this.title;
        // Example: listener part L, title "A" (hash 65), a null subtitle and a null callback give
        // (L + 65) * 961.
        int titleHash = (listenersHash + (title != null ? title.hashCode() : 0)) * 31;
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle != null ? subtitle.hashCode() : 0)) * 31;
        Function0 listener = this.onClickListener;
        return subtitleHash + (listener != null ? listener.hashCode() : 0);
    }

    /**
     * The title feeds equals, hashCode and toString, so onMutation runs before the write.
     */
    @Override
    public ProfileSubtitleHolder title(String text) {
        onMutation();
        this.title = text;
        return this;
    }

    public void bindWithListener(ProfileSubtitleModel.Holder viewHolder) {
        // unbind runs before the unbound listener gets the holder.
        super.unbind(viewHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
        // The parent's addTo runs first, then addWithDebugValidation with the same collector.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    /**
     * Prints only the title and subtitle; the callback and listeners are left out.
     */
    @Override
    public String toString() {
        return "ProfileSubtitleHolder_{title=" + this.title + ", subtitle=" + this.subtitle + "}" + super.toString();
    }
}
