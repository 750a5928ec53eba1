/*
 * Builds one current-location row for an Epoxy list. Chained setters record the enabled flag and
 * three Kotlin callbacks, and each calls onMutation() before writing, so a change made after the
 * model is added can be caught. addTo hands the model to the controller and then registers it for
 * debug validation. After that, handlePreBind and handlePostBind check that nothing changed before
 * or during binding. equals and hashCode cover the same fields: the callbacks by their own equals
 * and hashCode, the flag by value, and the four lifecycle listeners only by whether they are set.
 */
package com.zendero.consumer.app.ui.viewholder;

import android.view.MotionEvent;
import kotlin.Unit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Current-location row model. The enabled flag lives in the parent and is read through
 * getEnabled(). Three callbacks are held in fields here.
 */
public class CurrentLocationViewHolder
    extends CurrentLocationModel
  implements GeneratedModel<CurrentLocationModel.CurrentLocationHolder>,
      ActionBuilder {
  /**
   * Called by handlePostBind once a holder is bound, with the model, the holder and the adapter
   * position. The post-bind check runs after it, so any change it makes to this model is reported
   * there.
   */
  private OnModelBoundListener<CurrentLocationViewHolder, CurrentLocationModel.CurrentLocationHolder> boundListener;

  private OnModelUnboundListener<CurrentLocationViewHolder, CurrentLocationModel.CurrentLocationHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<CurrentLocationViewHolder, CurrentLocationModel.CurrentLocationHolder> visibilityStateListener;

  private OnModelVisibilityChangedListener<CurrentLocationViewHolder, CurrentLocationModel.CurrentLocationHolder> visibilityChangedListener;

  @Override
  public void unbind(CurrentLocationModel.CurrentLocationHolder object) {
    // The base unbind runs first, so the listener is told only after the model's own unbind work
    // is done.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void handlePostBind(CurrentLocationModel.CurrentLocationHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener so that a model change made inside onModelBound is reported
    // with this message rather than slipping into the list.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      final CurrentLocationModel.CurrentLocationHolder object, final int position) {
    // Compares the current state with the state noted in addTo. A setter called between adding and
    // binding makes this check fail.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CurrentLocationViewHolder)) {
      return false;
    }
    // The base comparison covers what the parent model holds, such as the id, before the fields of
    // this class are checked.
    if (!super.equals(o)) {
      return false;
    }
    CurrentLocationViewHolder that = (CurrentLocationViewHolder) o;
    // Listeners only count by whether they are set.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // A row turned on and one turned off are never equal, so toggling the flag alone makes the
    // list rebind the row.
    if (getEnabled() != that.getEnabled()) {
      return false;
    }
    // Null on both sides counts as equal, while null on only one side does not. The same pattern
    // is used for the other two callbacks.
    if (onTurnOnLocationListener != null ? !onTurnOnLocationListener.equals(that.onTurnOnLocationListener) : that.onTurnOnLocationListener != null) {
      return false;
    }
    if (onClickListener != null ? !onClickListener.equals(that.onClickListener) : that.onClickListener != null) {
      return false;
    }
    if (onTouchListener != null ? !onTouchListener.equals(that.onTouchListener) : that.onTouchListener != null) {
      return false;
    }
    return true;
  }

  @Override
  protected CurrentLocationModel.CurrentLocationHolder createNewHolder() {
    return new CurrentLocationModel.CurrentLocationHolder();
  }

  @Override
  public int hashCode() {
    // Example: with super.hashCode() 0, no listeners, enabled true and all three callbacks null,
    // the steps give 0, 0, 0, 0, then 1, then 31, 961 and 29791. Larger values wrap on int
    // overflow without error.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // The enabled flag adds 1 or 0, matching the getEnabled() comparison in equals().
    result = 31 * result + (getEnabled() ? 1 : 0);
    result = 31 * result + (onTurnOnLocationListener != null ? onTurnOnLocationListener.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? onClickListener.hashCode() : 0);
    result = 31 * result + (onTouchListener != null ? onTouchListener.hashCode() : 0);
    return result;
  }

  @Override
  public CurrentLocationViewHolder id(long id) {
    // Returns this typed as the subclass, so a chain can go on with the row's own setters after
    // setting the id.
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adding comes first. addWithDebugValidation then notes the state that the later bind checks
    // compare against, so setters called after this point are reported.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public CurrentLocationViewHolder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CurrentLocationViewHolder enabled(boolean enabled) {
    // onMutation() checks that the model may still change before the flag is written through the
    // parent's setter.
    onMutation();
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public CurrentLocationViewHolder onCurrentLocationClick(Function0<Unit> onClick) {
    onMutation();
    onClickListener = onClick;
    return this;
  }

  @Override
  public CurrentLocationViewHolder onTouch(Function1<? super MotionEvent, Unit> onToggle) {
    onMutation();
    onTouchListener = onToggle;
    return this;
  }

  @Override
  public CurrentLocationViewHolder onTurnOnClick(Function0<Unit> onDismiss) {
    onMutation();
    onTurnOnLocationListener = onDismiss;
    return this;
  }

  @Override
  public String toString() {
    // Prints the flag under the label locationOn and leaves the three callbacks out.
    return "CurrentLocationViewHolder_{"
        + "locationOn=" + getEnabled()
        + "}"
        + super.toString();
  }
}
