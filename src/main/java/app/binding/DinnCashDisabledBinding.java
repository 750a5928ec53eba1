/*
 * Binds a view tree whose root is a ConstraintLayout and holds typed references to two required
 * children. Only bind is offered, so callers inflate or obtain the root themselves. bind looks up
 * both children by id, in order, and either returns the binding or throws naming the first id it
 * could not find.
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

public final class DinnCashDisabledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvDisableDinnCash;

  @NonNull
  public final ZendeRoView viewDisableDinnCash;

  private DinnCashDisabledBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView tvDisableDinnCash, @NonNull ZendeRoView viewDisableDinnCash) {
    this.rootView = rootView;
    this.tvDisableDinnCash = tvDisableDinnCash;
    this.viewDisableDinnCash = viewDisableDinnCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DinnCashDisabledBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Any null breaks out of this labeled block to the throw below, while success returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.tvDisableDinnCash;
      ZendeRoTextView tvDisableDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableDinnCash == null) {
        break missingId;
      }

      id = R.id.viewDisableDinnCash;
      ZendeRoView viewDisableDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (viewDisableDinnCash == null) {
        break missingId;
      }

      return new DinnCashDisabledBinding((ConstraintLayout) rootView, tvDisableDinnCash,
          viewDisableDinnCash);
    }
    // If the text view is found but the plain view is not, id still holds
    // R.id.viewDisableDinnCash, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
