/*
 * Holds typed references to the six child views of a cash balance and top-up layout, found under a
 * root view that the caller has already inflated. bind checks each required id in turn and throws
 * a NullPointerException naming the first one that is absent. Otherwise it casts the root to
 * ConstraintLayout and hands all views to the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class DinnCashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ZendeRoTextView tvDinnCash;

  @NonNull
  public final ZendeRoTextView tvDinnCashDescription;

  @NonNull
  public final ZendeRoTextView tvTopUP;

  @NonNull
  public final ZendeRoView viewDinnCash;

  @NonNull
  public final ZendeRoView viewDinnCashTapArea;

  /**
   * This field is typed as a plain View, unlike the other tap views, so bind accepts any view
   * class carrying this id.
   */
  @NonNull
  public final View viewTopUp;

  private DinnCashBinding(@NonNull ConstraintLayout rootView, @NonNull ZendeRoTextView tvDinnCash,
      @NonNull ZendeRoTextView tvDinnCashDescription, @NonNull ZendeRoTextView tvTopUP,
      @NonNull ZendeRoView viewDinnCash, @NonNull ZendeRoView viewDinnCashTapArea,
      @NonNull View viewTopUp) {
    this.root = rootView;
    this.tvDinnCash = tvDinnCash;
    this.tvDinnCashDescription = tvDinnCashDescription;
    this.tvTopUP = tvTopUP;
    this.viewDinnCash = viewDinnCash;
    this.viewDinnCashTapArea = viewDinnCashTapArea;
    this.viewTopUp = viewTopUp;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * A child that has the right id but a different class than its local fails with a
   * ClassCastException at that assignment, before any later id is checked.
   */
  @NonNull
  public static DinnCashBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    // The check order, from tvDinnCash to viewTopUp, decides which id is named when more than one
    // is missing.
    missingId: {
      id = R.id.tvDinnCash;
      ZendeRoTextView tvDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnCash == null) {
        break missingId;
      }

      id = R.id.tvDinnCashDescription;
      ZendeRoTextView tvDinnCashDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnCashDescription == null) {
        break missingId;
      }

      id = R.id.tvTopUP;
      ZendeRoTextView tvTopUP = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUP == null) {
        break missingId;
      }

      id = R.id.viewDinnCash;
      ZendeRoView viewDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (viewDinnCash == null) {
        break missingId;
      }

      id = R.id.viewDinnCashTapArea;
      ZendeRoView viewDinnCashTapArea = ViewBindings.findChildViewById(rootView, id);
      if (viewDinnCashTapArea == null) {
        break missingId;
      }

      id = R.id.viewTopUp;
      View viewTopUp = ViewBindings.findChildViewById(rootView, id);
      if (viewTopUp == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new DinnCashBinding((ConstraintLayout) rootView, tvDinnCash, tvDinnCashDescription,
          tvTopUP, viewDinnCash, viewDinnCashTapArea, viewTopUp);
    }
    // The int id is turned back into its resource name so the error message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
