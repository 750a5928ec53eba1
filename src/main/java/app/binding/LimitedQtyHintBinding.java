/*
 * Binds the views of a limited-quantity hint: two guidelines, a blur view and two text views under
 * a ConstraintLayout root. bind looks up the five children in order and stops at the first absent
 * one, reporting its resource name in a NullPointerException. The root is cast only when the
 * holder is built, so a root of the wrong type is detected last.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class LimitedQtyHintBinding implements ViewBinding {
  /**
   * The only reference to the root; unlike some bindings, no public field duplicates it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineHintLeft;

  @NonNull
  public final Guideline guidelineHintRight;

  @NonNull
  public final RealtimeBlurView hintBlur;

  @NonNull
  public final AppCompatTextView tvLimitedQty;

  @NonNull
  public final AppCompatTextView tvLimitedQtyLabel;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private LimitedQtyHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHintLeft, @NonNull Guideline guidelineHintRight,
      @NonNull RealtimeBlurView hintBlur, @NonNull AppCompatTextView tvLimitedQty,
      @NonNull AppCompatTextView tvLimitedQtyLabel) {
    this.rootView = rootView;
    this.guidelineHintLeft = guidelineHintLeft;
    this.guidelineHintRight = guidelineHintRight;
    this.hintBlur = hintBlur;
    this.tvLimitedQty = tvLimitedQty;
    this.tvLimitedQtyLabel = tvLimitedQtyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedQtyHintBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Every step sets id before its lookup, so after a break id is the one that was not found.
    missingId: {
      // Guidelines are looked up like ordinary children, under glHintLeft and glHintRight.
      id = R.id.glHintLeft;
      Guideline guidelineHintLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHintLeft == null) {
        break missingId;
      }

      id = R.id.glHintRight;
      Guideline guidelineHintRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHintRight == null) {
        break missingId;
      }

      // Looked up under rbHint, although the field is hintBlur.
      id = R.id.rbHint;
      RealtimeBlurView hintBlur = ViewBindings.findChildViewById(rootView, id);
      if (hintBlur == null) {
        break missingId;
      }

      id = R.id.tvLimitedQty;
      AppCompatTextView tvLimitedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedQty == null) {
        break missingId;
      }

      id = R.id.tvLimitedQtyLabel;
      AppCompatTextView tvLimitedQtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedQtyLabel == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a non-ConstraintLayout root throws
      // ClassCastException only once every child has been found.
      return new LimitedQtyHintBinding((ConstraintLayout) rootView, guidelineHintLeft,
          guidelineHintRight, hintBlur, tvLimitedQty, tvLimitedQtyLabel);
    }
    // With tvLimitedQty absent, the message ends in id/tvLimitedQty, and tvLimitedQtyLabel is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
