/*
 * Gives typed access to the views of the fragment_loading layout, whose root is a
 * CoordinatorLayout. inflate creates the tree and passes it to bind, which looks up six required
 * children by id, reuses the root itself as the coordinator field and builds the binding only when
 * every lookup succeeds. The first missing view ends the search with a NullPointerException naming
 * its resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout almostThereLayout;

  /**
   * The same object as the private rootView, exposed publicly; bind fills both from the one root
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline almostThereGuideline;

  @NonNull
  public final Guideline lottieGuideline;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatTextView almostThereText;

  @NonNull
  public final LottieAnimationView konfettiView;

  private LoadingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout almostThereLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull Guideline almostThereGuideline, @NonNull Guideline lottieGuideline,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatTextView almostThereText,
      @NonNull LottieAnimationView konfettiView) {
    this.rootView = rootView;
    this.almostThereLayout = almostThereLayout;
    this.coordinator = coordinator;
    this.almostThereGuideline = almostThereGuideline;
    this.lottieGuideline = lottieGuideline;
    this.blurView = blurView;
    this.almostThereText = almostThereText;
    this.konfettiView = konfettiView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root; attachToParent true needs a non-null parent,
    // since parent.addView would throw otherwise.
    View root = inflater.inflate(R.layout.fragment_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clAlmostThere;
      ConstraintLayout almostThereLayout = ViewBindings.findChildViewById(rootView, id);
      if (almostThereLayout == null) {
        break missingId;
      }

      // The root is cast here, after clAlmostThere was found, so a missing clAlmostThere is
      // reported before a root of the wrong type fails with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.glAlmostThere;
      Guideline almostThereGuideline = ViewBindings.findChildViewById(rootView, id);
      if (almostThereGuideline == null) {
        break missingId;
      }

      id = R.id.glLottie;
      Guideline lottieGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lottieGuideline == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tvAlmostThere;
      AppCompatTextView almostThereText = ViewBindings.findChildViewById(rootView, id);
      if (almostThereText == null) {
        break missingId;
      }

      // Last lookup in the order; a missing viewKonfetti is reported only if the five views above
      // were all found.
      id = R.id.viewKonfetti;
      LottieAnimationView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so it cannot fail once that one has
      // succeeded.
      return new LoadingBinding((CoordinatorLayout) rootView, almostThereLayout, coordinator,
          almostThereGuideline, lottieGuideline, blurView, almostThereText, konfettiView);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
