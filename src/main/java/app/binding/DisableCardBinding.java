/*
 * Exposes the two children of a ConstraintLayout-rooted view as typed fields. It has no inflate
 * method, so the caller must inflate or include the layout elsewhere and pass its root to bind,
 * which either returns a full binding or throws naming the missing child.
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

public final class DisableCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvDisableCreditCard;

  @NonNull
  public final ZendeRoView viewDisableCard;

  private DisableCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView tvDisableCreditCard, @NonNull ZendeRoView viewDisableCard) {
    this.rootView = rootView;
    this.tvDisableCreditCard = tvDisableCreditCard;
    this.viewDisableCard = viewDisableCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisableCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      id = R.id.tvDisableCreditCard;
      ZendeRoTextView tvDisableCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableCreditCard == null) {
        break missingId;
      }

      id = R.id.viewDisableCard;
      ZendeRoView viewDisableCard = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableCard == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a missing child is reported before a wrong
      // root type can raise a ClassCastException.
      return new DisableCardBinding((ConstraintLayout) rootView, tvDisableCreditCard,
          viewDisableCard);
    }
    // The message names whichever of the two ids failed first; tvDisableCreditCard is checked
    // before viewDisableCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
