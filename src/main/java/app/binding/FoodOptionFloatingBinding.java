/*
 * Connects the views of the fragment_food_option_floating layout: a card background, a blur view
 * and a food image, plus rootLayout, which is the root itself. inflate builds the tree and calls
 * bind. bind finds the three children in order and throws naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodOptionFloatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardBackground;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView foodImage;

  /**
   * This refers to the same object as rootView and getRoot(), but it is public while rootView
   * stays private.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FoodOptionFloatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardBackground, @NonNull RealtimeBlurView blurView,
      @NonNull AppCompatImageView foodImage, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cardBackground = cardBackground;
    this.blurView = blurView;
    this.foodImage = foodImage;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodOptionFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout parameters.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_food_option_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodOptionFloatingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clCardBackground;
      ConstraintLayout cardBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.imageBur;
      RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.imgFood;
      AppCompatImageView foodImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is cast. This step cannot reach the
      // missing-view branch; it can only throw ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FoodOptionFloatingBinding((ConstraintLayout) rootView, cardBackground, blurView,
          foodImage, rootLayout);
    }
    // id still holds the id of the failed lookup, because the assignment runs before each lookup.
    // For example, it holds R.id.imgFood if only the image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
