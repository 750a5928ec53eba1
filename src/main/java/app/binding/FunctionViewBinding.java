/*
 * Binds five children of a ConstraintLayout root to typed fields. There is no inflate method, so
 * callers must supply a view already built from the matching layout. bind checks the children by
 * id in a fixed order and throws, naming the first absent one, so a returned binding always has
 * every field set.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class FunctionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ZendeRoTextView functionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ZendeRoView functionView;

  private FunctionViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ZendeRoTextView functionText,
      @NonNull AppCompatTextView titleText, @NonNull ZendeRoView functionView) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.functionText = functionText;
    this.titleText = titleText;
    this.functionView = functionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView is cast to ConstraintLayout only after all five lookups succeed; a root of another
   * type throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public static FunctionViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // For example, if tvFunction and viewFunction are both missing, id stops at tvFunction and
      // only that name appears in the message.
      id = R.id.glLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      ZendeRoTextView functionText = ViewBindings.findChildViewById(rootView, id);
      if (functionText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewFunction;
      ZendeRoView functionView = ViewBindings.findChildViewById(rootView, id);
      if (functionView == null) {
        break missingId;
      }

      return new FunctionViewBinding((ConstraintLayout) rootView, guidelineLeft, guidelineRight,
          functionText, titleText, functionView);
    }
    // The resource name keeps the message readable, for example one ending in id/glLeft when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
