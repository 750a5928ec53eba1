/*
 * Binds a ConstraintLayout-rooted view that holds two guidelines, a title text, an action text
 * view and a companion view. bind is the only factory, because the constructor is private. It
 * checks the five children in order and throws naming the first absent ID. There is no rootLayout
 * field, so callers reach the root only through getRoot.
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

/**
 * {@link ViewBinding} class for the try-again layout.
 */
public final class TryAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * glLeft and glRight are guidelines, which ConstraintLayout uses as invisible anchors for
   * placing other children.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ZendeRoTextView tvAgainFunction;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewTryAgainFunction;

  private TryAgainBinding(@NonNull ConstraintLayout root, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull ZendeRoTextView tvAgainFunction,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoView viewTryAgainFunction) {
    this.root = root;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.tvAgainFunction = tvAgainFunction;
    this.tvTitle = tvTitle;
    this.viewTryAgainFunction = viewTryAgainFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TryAgainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // No root cast happens here; the root type is checked only at construction, after every
      // child lookup has succeeded.
      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.tvAgainFunction;
      ZendeRoTextView tvAgainFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainFunction == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTryAgainFunction;
      ZendeRoView viewTryAgainFunction = ViewBindings.findChildViewById(rootView, id);
      if (viewTryAgainFunction == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even though all five
      // children were found.
      return new TryAgainBinding((ConstraintLayout) rootView, glLeft, glRight, tvAgainFunction,
          tvTitle, viewTryAgainFunction);
    }
    // id holds the ID of the failed lookup: R.id.tvTitle when glLeft, glRight and tvAgainFunction
    // resolve and tvTitle does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
