package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.s0_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.x0_2;
import com.airbnb.epoxy.y0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Adds listener slots and a chainable title setter to ReportOrderNoOptionModel. It brings no data
 * fields of its own into equality.
 */
public class ReportOrderNoOptionModel2 extends ReportOrderNoOptionModel
        implements g0_2, TitledModelBuilder2 {
  private s0_2 boundListener;
  private x0_2 unbindListener;
  private z0_2 visibilityListener;
  private y0_2 visibilityStateListener;

  @Override
  public void U(Object object, int position) { bindModelWithPosition((ReportOrderNoOptionHolder) object, position);}

  @Override
  protected ReportOrderNoOptionHolder O1() {
    return new ReportOrderNoOptionHolder();
  }

  /**
   * The listener runs first, then K1 gets the same position.
   */
  public void bindModelWithPosition(ReportOrderNoOptionHolder holder, int position) {
    s0_2 listener
            = this.boundListener;
    if (listener != null) {
      listener.a(this, holder, position);
    }

    K1("The model was changed during the bind call.", position);
  }

  public void checkModelUnchangedBeforeBind(f0_2 viewHolder, ReportOrderNoOptionHolder holder, int position) {
    K1("The model was changed between being added to the controller and being bound."
            , position);
  }

  @Override
  public ReportOrderNoOptionModel2 y1(long id) {
    super.y1(id);
    return this;
  }

  @Override
  public ReportOrderNoOptionModel2 setTitle(CharSequence charSequence) {
    // Hands the title to z1 and returns this for chaining.
    super.z1(charSequence);
    return this;
  }

  public void unbindModel(ReportOrderNoOptionHolder holder) {
    // super.S1 runs before the unbind listener.
    super.S1(holder);
    x0_2 listener
            = this.unbindListener;
    if (listener != null) {
      listener.a(this, holder);
    }
  }

  @Override
  public void J1(Object object) {
    unbindModel((ReportOrderNoOptionHolder) object);
  }

  @Override
  public void c1(f0_2 viewHolder, Object object, int position) {
    checkModelUnchangedBeforeBind(viewHolder, (ReportOrderNoOptionHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ReportOrderNoOptionModel2)) return false;
    if (!super.equals(o)) return false;
    ReportOrderNoOptionModel2 that = (ReportOrderNoOptionModel2) o;
    if ((this.boundListener == null) != (that.boundListener == null)) return false;
    if ((this.unbindListener == null) != (that.unbindListener == null)) return false;
    if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
    if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void l1(s_2 diffMapper) {
    super.l1(diffMapper);
    m1(diffMapper);
  }

  @Override
  public String toString() {
    return "ReportOrderNoOptionViewHolder_{"
            + "}"
            + super.toString();
  }
}
