/*
 * An Epoxy model for the report-order row without options, adding no data of its own to
 * ReportOrderNoOptionModel. handlePreBind and handlePostBind cast the holder and forward to
 * checkModelUnchangedBeforeBind and bindModelWithPosition. Both of those check that the hashCode
 * still matches the one addWithDebugValidation recorded in addTo. unbind forwards to unbindModel.
 * Since equals and hashCode add only whether each listener is set, two such models differ only
 * where the parent's equality differs.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Adds listener slots and a chainable title setter to ReportOrderNoOptionModel. It brings no data
 * fields of its own into equality.
 */
public class ReportOrderNoOptionModel2_ extends ReportOrderNoOptionModel
        implements GeneratedModel, TitledModelBuilder2 {
  private OnModelBoundListener boundListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityStateListener;
  private OnModelVisibilityChangedListener visibilityListener;

  @Override
  public void handlePostBind(Object object, int position) { bindModelWithPosition((ReportOrderNoOptionHolder) object, position);}

  @Override
  protected ReportOrderNoOptionHolder createNewHolder() {
    return new ReportOrderNoOptionHolder();
  }

  /**
   * The listener runs first, then validateStateHasNotChangedSinceAdded gets the same position.
   */
  public void bindModelWithPosition(ReportOrderNoOptionHolder holder, int position) {
    // The field is read once into a local, so the null check and the call use the same reference.
    OnModelBoundListener listener
            = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkModelUnchangedBeforeBind(EpoxyViewHolder viewHolder, ReportOrderNoOptionHolder holder, int position) {
    // Runs before binding, catching changes made after the model was added to a controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound."
            , position);
  }

  @Override
  public ReportOrderNoOptionModel2_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The text only becomes the model id; no title field is stored, so two models built with the
   * same title share an id.
   */
  @Override
  public ReportOrderNoOptionModel2_ setTitle(CharSequence charSequence) {
    // Hands the title to id(CharSequence) and returns this for chaining.
    super.id(charSequence);
    return this;
  }

  public void unbindModel(ReportOrderNoOptionHolder holder) {
    // super.unbind runs before the unbind listener.
    super.unbind(holder);
    OnModelUnboundListener listener
            = this.unbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void unbind(ReportOrderNoOptionHolder object) {
    unbindModel(object);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
    checkModelUnchangedBeforeBind(viewHolder, (ReportOrderNoOptionHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReportOrderNoOptionModel2_)) return false;
    // The parent's equality comes first; after it only listener presence is compared.
    if (!super.equals(o)) return false;
    ReportOrderNoOptionModel2_ that = (ReportOrderNoOptionModel2_) o;
    if ((this.boundListener == null) != (that.boundListener == null)) return false;
    if ((this.unbindListener == null) != (that.unbindListener == null)) return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: super.hashCode() 2 with only unbindListener set gives 62, then 1923, 59613 and
    // finally 1848003.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController diffMapper) {
    super.addTo(diffMapper);
    // Records the model's state for the later bind checks, after super.addTo has added it.
    addWithDebugValidation(diffMapper);
  }

  @Override
  public String toString() {
    // Prints empty braces, since this class holds no data fields, followed by the parent's text.
    return "ReportOrderNoOptionViewHolder_{"
            + "}"
            + super.toString();
  }
}
