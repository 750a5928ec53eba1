/*
 * Binds the fragment_restaurant_phone layout. contentLayout is the ConstraintLayout root itself,
 * and bind looks up a dot background, a blur view and two text views in that order. inflate builds
 * the tree unattached, optionally adds it to parent, then binds. Any absent child makes bind throw
 * with that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendero.ZendeRoAvocadoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RestaurantPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout dotBackground;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ZendeRoAvocadoTextView cancelText;

  @NonNull
  public final ZendeRoAvocadoTextView restaurantPhoneText;

  private RestaurantPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout dotBackground,
      @NonNull RealtimeBlurView blurView, @NonNull ZendeRoAvocadoTextView cancelText,
      @NonNull ZendeRoAvocadoTextView restaurantPhoneText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dotBackground = dotBackground;
    this.blurView = blurView;
    this.cancelText = cancelText;
    this.restaurantPhoneText = restaurantPhoneText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_restaurant_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantPhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any id lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.llDotBackground;
      LinearLayout dotBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dotBackground == null) {
        break missingId;
      }

      // The celebrate layout's blur view uses the same id name, rbView. Each lookup only searches
      // this rootView's descendants, so the two layouts do not collide.
      id = R.id.rbView;
      RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ZendeRoAvocadoTextView cancelText = (ZendeRoAvocadoTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvRestaurantPhone;
      ZendeRoAvocadoTextView restaurantPhoneText = (ZendeRoAvocadoTextView) ViewBindings.findChildViewById(rootView, id);
      if (restaurantPhoneText == null) {
        break missingId;
      }

      // The root appears twice: once as rootView and once, through contentLayout, as the content
      // layout.
      return new RestaurantPhoneBinding((ConstraintLayout) rootView, contentLayout, dotBackground,
          blurView, cancelText, restaurantPhoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
