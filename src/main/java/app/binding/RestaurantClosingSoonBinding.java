/*
 * Wraps the fragment_restaurant_closing_soon layout: two guidelines, a LottieAnimationView, a
 * RealtimeBlurView, four text views, one companion view for the cancel text, and one plain view.
 * inflate builds the tree unattached, optionally adds it to the parent, then calls bind. bind
 * looks up the ten children by id in order and throws on the first one missing. Otherwise it
 * returns a holder whose references never change. The root must be a ConstraintLayout, but it is
 * cast only after every child is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class RestaurantClosingSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTime;

  @NonNull
  public final Guideline glTimeIcon;

  /**
   * Declared as LottieAnimationView, so the view with this id must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imgTime;

  @NonNull
  public final RealtimeBlurView rbView;

  /**
   * Paired with viewCancel; tvGoAhead has no such companion field.
   */
  @NonNull
  public final ZendeRoTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvClosingSoon;

  @NonNull
  public final ZendeRoTextView tvGoAhead;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final ZendeRoView viewCancel;

  @NonNull
  public final View viewTime;

  /**
   * Private, so bind is the only source of instances and has checked all ten views non-null before
   * calling.
   */
  private RestaurantClosingSoonBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTime,
      @NonNull Guideline glTimeIcon, @NonNull LottieAnimationView imgTime,
      @NonNull RealtimeBlurView rbView, @NonNull ZendeRoTextView tvCancel,
      @NonNull AppCompatTextView tvClosingSoon, @NonNull ZendeRoTextView tvGoAhead,
      @NonNull AppCompatTextView tvWarning, @NonNull ZendeRoView viewCancel,
      @NonNull View viewTime) {
    this.rootView = rootView;
    this.glTime = glTime;
    this.glTimeIcon = glTimeIcon;
    this.imgTime = imgTime;
    this.rbView = rbView;
    this.tvCancel = tvCancel;
    this.tvClosingSoon = tvClosingSoon;
    this.tvGoAhead = tvGoAhead;
    this.tvWarning = tvWarning;
    this.viewCancel = viewCancel;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantClosingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's top view rather than the parent;
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_restaurant_closing_soon, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantClosingSoonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.glTime;
      // First lookup, so a tree with none of these children reports glTime.
      Guideline glTime = ViewBindings.findChildViewById(rootView, id);
      if (glTime == null) {
        break missingId;
      }

      id = R.id.glTimeIcon;
      Guideline glTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (glTimeIcon == null) {
        break missingId;
      }

      id = R.id.imgTime;
      // The inferred type makes this lookup throw ClassCastException, not return null, when the id
      // exists but belongs to a different view class.
      LottieAnimationView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ZendeRoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClosingSoon;
      AppCompatTextView tvClosingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvClosingSoon == null) {
        break missingId;
      }

      id = R.id.tvGoAhead;
      ZendeRoTextView tvGoAhead = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAhead == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      ZendeRoView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewTime;
      View viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The root is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // once all ten children pass.
      return new RestaurantClosingSoonBinding((ConstraintLayout) rootView, glTime, glTimeIcon,
          imgTime, rbView, tvCancel, tvClosingSoon, tvGoAhead, tvWarning, viewCancel, viewTime);
    }
    // If everything up to tvCancel is found but tvClosingSoon is not, id is R.id.tvClosingSoon and
    // its resource name forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
