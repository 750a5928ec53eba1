package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.z0_2;

/**
 * Spacer row model with no fields of its own. Equality reduces to the superclass state plus which
 * lifecycle listeners are set.
 */
public class ItemHintEmptySpace35Model extends EmptySpaceItem implements g0_2, ItemHintEmptySpaceBuilder {
  private com.airbnb.epoxy.s0_2 boundListener;

  private com.airbnb.epoxy.x0_2 unboundListener;

  private z0_2 visibilityChangedListener;

  private com.airbnb.epoxy.y0_2 visibilityStateChangedListener;

  @Override
  public void J1(Object object) {
    // The cast relies on O1 having supplied an EmptySpaceHolder. Any other type fails with
    // ClassCastException.
    onUnbindHolder((EmptySpaceItem.EmptySpaceHolder) object);
  }

  @Override
  public void U(Object object, int position) {
    bindViewHolder((EmptySpaceItem.EmptySpaceHolder) object, position);
  }

  @Override
  protected EmptySpaceItem.EmptySpaceHolder O1() {
    return new EmptySpaceItem.EmptySpaceHolder();
  }

  public void bindViewHolder(EmptySpaceHolder holder, int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    K1("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final f0_2 controller, final EmptySpaceHolder holder,
      final int position) {
    K1("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemHintEmptySpace35Model y1(long id) {
    super.y1(id);
    return this;
  }

  /**
   * The hint goes to z1 without an E1 call here. Returning this keeps the builder chain going.
   */
  @Override
  public ItemHintEmptySpace35Model setHint(CharSequence hint) {
    super.z1(hint);
    return this;
  }

  public void onUnbindHolder(EmptySpaceHolder holder) {
    super.S1(holder);
    if (unboundListener != null) {
      unboundListener.a(this, holder);
    }
  }

  @Override
  public void c1(final f0_2 controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (EmptySpaceHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test rejects null and every other model class before super.equals runs.
    if (!(o instanceof ItemHintEmptySpace35Model)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHintEmptySpace35Model that = (ItemHintEmptySpace35Model) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With all four listeners null, the result is the super hash times 31^4 (923521). For example,
    // a super hash of 2 gives 1847042.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void l1(com.airbnb.epoxy.s_2 s) {
    super.l1(s);
    m1(s);
  }

  @Override
  public String toString() {
    // The braces are always empty because this class prints no fields of its own.
    return "ItemHintEmptySpace35Holder_{"
        + "}"
        + super.toString();
  }
}
