/*
 * Adapts the empty-space item to Epoxy's model contract by adding chainable id and hint setters
 * and the bind and unbind hooks the library calls. Epoxy calls handlePreBind before the view is
 * bound and handlePostBind after it, and both end in validateStateHasNotChangedSinceAdded, which
 * compares the current hashCode with the one recorded in addTo. Unbinding runs through
 * onUnbindHolder: the superclass unbind first, then the unbound listener. The four listener fields
 * count in equals and hashCode only by whether each is null.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ItemHintEmptySpace35Model extends EmptySpaceItem implements GeneratedModel, ItemHintEmptySpaceBuilder {
  /**
   * No setter for the four listener fields appears here. equals and hashCode look only at whether
   * each is null, never at which instance is held.
   */
  private com.airbnb.epoxy.OnModelBoundListener boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener unboundListener;

  private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

  private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityChangedListener;

  @Override
  public void unbind(EmptySpaceItem.EmptySpaceHolder object) {
    // The cast relies on createNewHolder having supplied an EmptySpaceHolder. Any other type fails with
    // ClassCastException.
    onUnbindHolder(object);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    // Epoxy hands the holder over as Object, so it is cast back to the holder type this model
    // creates.
    bindViewHolder((EmptySpaceItem.EmptySpaceHolder) object, position);
  }

  @Override
  protected EmptySpaceItem.EmptySpaceHolder createNewHolder() {
    return new EmptySpaceItem.EmptySpaceHolder();
  }

  /**
   * This runs from handlePostBind, after the view is bound. A bound listener that changes the
   * model alters hashCode, so the check that follows reports it when debug validation is on.
   */
  public void bindViewHolder(EmptySpaceHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleModelChangedBeforeBind(final EpoxyViewHolder controller, final EmptySpaceHolder holder,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemHintEmptySpace35Model id(long id) {
    super.id(id);
    return this;
  }

  /**
   * The hint goes to id(CharSequence) without an onMutation call here. Returning this keeps the builder chain going.
   */
  @Override
  public ItemHintEmptySpace35Model setHint(CharSequence hint) {
    super.id(hint);
    return this;
  }

  public void onUnbindHolder(EmptySpaceHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder controller, final Object object, final int position) {
    handleModelChangedBeforeBind(controller, (EmptySpaceHolder) object, position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemHintEmptySpace35Model)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHintEmptySpace35Model that = (ItemHintEmptySpace35Model) o;
    // Presence only: two models holding different non-null bound listeners still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: with a super hash of 1 and only boundListener set, the steps give 32, 992,
    // 30752 and 953312. Larger values wrap silently in int arithmetic.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController s) {
    super.addTo(s);
    // This must run after super.addTo so that the recorded hash reflects the model as added. Any
    // setter called after this point shows up as a mismatch at bind time.
    addWithDebugValidation(s);
  }

  @Override
  public String toString() {
    return "ItemHintEmptySpace35Holder_{"
        + "}"
        + super.toString();
  }
}
