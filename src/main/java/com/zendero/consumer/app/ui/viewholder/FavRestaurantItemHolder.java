/*
 * Builds an Epoxy row model around a FavRestaurant on top of FavRestaurantModel, adding four
 * listener fields, chained setters and change checks. Each setter calls onMutation before writing
 * and returns this, so a controller can chain calls while building its list. After addTo, Epoxy
 * compares the hash it recorded at add time with hashCode, both in handlePreBind and after the
 * bound listener runs, so no field read by hashCode may change once the model is added. The unbind
 * override routes through unbindWithListener.
 */
package com.zendero.consumer.app.ui.viewholder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zendero.consumer.app.data.model.FavRestaurant;
import com.zendero.consumer.app.data.model.Restaurant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FavRestaurantItemHolder extends FavRestaurantModel
    implements GeneratedModel, FavRestaurantModelBuilder {
  /**
   * The four listener fields count in equals and hashCode only by being null or not, so replacing
   * one non-null listener with another changes neither result.
   */
  private OnModelBoundListener<FavRestaurantItemHolder, FavRestaurantModel.FavRestaurantHolder> boundListener;
  private OnModelUnboundListener<FavRestaurantItemHolder, FavRestaurantModel.FavRestaurantHolder> unboundListener;
  private OnModelVisibilityStateChangedListener<FavRestaurantItemHolder, FavRestaurantModel.FavRestaurantHolder> visibilityStateListener;
  private OnModelVisibilityChangedListener<FavRestaurantItemHolder, FavRestaurantModel.FavRestaurantHolder> visibilityChangedListener;

  @Override
  public void unbind(FavRestaurantModel.FavRestaurantHolder holder) {
    unbindWithListener(holder);
  }

  @Override
  public void handlePostBind(Object holder, int i) {
    // Runs after Epoxy binds the view; Class.cast throws ClassCastException if Epoxy passes a
    // holder of another type.
    dispatchBind(FavRestaurantModel.FavRestaurantHolder.class.cast(holder), i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
    // Runs before the bind, catching changes made to the model between addTo and now.
    validateNotChangedSinceAdded(epoxyViewHolder, FavRestaurantModel.FavRestaurantHolder.class.cast(holder), i);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FavRestaurantItemHolder)) return false;
    // Superclass fields are compared first, then listener null-ness, then favRestaurant and the
    // four callbacks with their own equals.
    if (!super.equals(o)) return false;
    FavRestaurantItemHolder that = (FavRestaurantItemHolder) o;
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
    // Null-safe: two nulls match, while one null and one value do not.
    if (favRestaurant != null ? !favRestaurant.equals(that.favRestaurant) : that.favRestaurant != null) {
      return false;
    }
    if (onShowDetailClickListener != null ? !onShowDetailClickListener.equals(that.onShowDetailClickListener) : that.onShowDetailClickListener != null) {
      return false;
    }
    if (onUnsaveClickListener != null ? !onUnsaveClickListener.equals(that.onUnsaveClickListener) : that.onUnsaveClickListener != null) {
      return false;
    }
    if (onLocationClickListener != null ? !onLocationClickListener.equals(that.onLocationClickListener) : that.onLocationClickListener != null) {
      return false;
    }
    if (onShowBlurListener != null ? !onShowBlurListener.equals(that.onShowBlurListener) : that.onShowBlurListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and then adds the next field; for example a superclass hash of 2
    // with boundListener set gives 31*2+1 = 63 here.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (favRestaurant != null ? favRestaurant.hashCode() : 0);
    result = 31 * result + (onShowDetailClickListener != null ? onShowDetailClickListener.hashCode() : 0);
    result = 31 * result + (onUnsaveClickListener != null ? onUnsaveClickListener.hashCode() : 0);
    result = 31 * result + (onLocationClickListener != null ? onLocationClickListener.hashCode() : 0);
    result = 31 * result + (onShowBlurListener != null ? onShowBlurListener.hashCode() : 0);
    return result;
  }

  @Override
  protected FavRestaurantModel.FavRestaurantHolder createNewHolder() {
    return new FavRestaurantModel.FavRestaurantHolder();
  }

  @Override
  public FavRestaurantItemHolder setRestaurant(FavRestaurant restaurant) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added.
    onMutation();
    this.favRestaurant = restaurant;
    return this;
  }

  public void dispatchBind(FavRestaurantModel.FavRestaurantHolder holder, int i) {
    if (boundListener != null) {
      // The listener gets this model, the holder and the position, and runs before the check below
      // so a change it makes is caught.
      boundListener.onModelBound(this, holder, i);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the state Epoxy records for later checks is that of the model as
    // added.
    addWithDebugValidation(controller);
  }

  public void validateNotChangedSinceAdded(EpoxyViewHolder epoxyViewHolder, FavRestaurantModel.FavRestaurantHolder holder,
      int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public FavRestaurantItemHolder id(long id) {
    // Returns this typed as FavRestaurantItemHolder, keeping the subclass setters available in a
    // chain.
    super.id(id);
    return this;
  }

  @Override
  public FavRestaurantItemHolder id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FavRestaurantItemHolder onBind(
      OnModelBoundListener<FavRestaurantItemHolder, FavRestaurantModel.FavRestaurantHolder> boundListener) {
    onMutation();
    // This is the only assignment of boundListener, which dispatchBind calls after each bind.
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public FavRestaurantItemHolder setOnClick(Function1<? super Restaurant, Unit> onLocationClickListener) {
    onMutation();
    // setOnClick stores its callback as onLocationClickListener through the superclass setter.
    setOnLocationClickListener(onLocationClickListener);
    return this;
  }

  @Override
  public FavRestaurantItemHolder setOnItemSelected(
      Function2<? super Boolean, ? super FavRestaurant, Unit> onShowBlurListener) {
    onMutation();
    // The Boolean-and-FavRestaurant callback is stored as onShowBlurListener.
    setOnShowBlurListener(onShowBlurListener);
    return this;
  }

  @Override
  public FavRestaurantItemHolder setOnRemove(
      Function1<? super Restaurant, Unit> onShowDetailClickListener) {
    onMutation();
    // setOnRemove stores its callback as onShowDetailClickListener.
    setOnShowDetailClickListener(onShowDetailClickListener);
    return this;
  }

  @Override
  public FavRestaurantItemHolder setOnFavoriteChanged(
      Function1<? super Restaurant, Unit> onUnsaveClickListener) {
    onMutation();
    // setOnFavoriteChanged stores its callback as onUnsaveClickListener.
    setOnUnsaveClickListener(onUnsaveClickListener);
    return this;
  }

  // Unbinds the holder, then notifies the unbound listener.
  public void unbindWithListener(FavRestaurantModel.FavRestaurantHolder holder) {
    // The unbound listener fires only after super.unbind returns.
    super.unbind(holder);
    if (unboundListener != null) unboundListener.onModelUnbound(this, holder);
  }

  @Override
  public String toString() {
    // Of this class's fields only favRestaurant is printed, followed by the superclass string.
    return "FavRestaurantItemHolder_{"
        + "favRestaurant=" + favRestaurant
        + "}"
        + super.toString();
  }
}
