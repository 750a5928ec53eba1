/*
 * Binds an already inflated tree that holds one text view and one companion view. There is no
 * inflate method, so callers must pass in a root they obtained elsewhere. bind finds both children
 * by id and throws on the first one missing.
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

public final class EmptyCreditCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout, but bind casts it only when the binding is
   * built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvEmptyCreditCard;

  @NonNull
  public final ZendeRoView viewEmptyCreditCard;

  private EmptyCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView tvEmptyCreditCard, @NonNull ZendeRoView viewEmptyCreditCard) {
    this.rootView = rootView;
    this.tvEmptyCreditCard = tvEmptyCreditCard;
    this.viewEmptyCreditCard = viewEmptyCreditCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCreditCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvEmptyCreditCard;
      ZendeRoTextView tvEmptyCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyCreditCard == null) {
        break missingId;
      }

      id = R.id.viewEmptyCreditCard;
      ZendeRoView viewEmptyCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyCreditCard == null) {
        break missingId;
      }

      // The cast happens only after both lookups pass. A root of the wrong type therefore throws
      // ClassCastException only when both children exist; otherwise the missing-view exception
      // comes first.
      return new EmptyCreditCardBinding((ConstraintLayout) rootView, tvEmptyCreditCard,
          viewEmptyCreditCard);
    }
    // id names whichever lookup failed: R.id.tvEmptyCreditCard if neither child exists, because
    // that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
