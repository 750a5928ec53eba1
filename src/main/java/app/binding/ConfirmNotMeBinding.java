/*
 * Binds the fragment_confrim_not_me_collect layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which resolves tvOkay and tvTitle and constructs the binding only
 * when both exist; otherwise it throws with the resource name of the view it could not find. The
 * fields and getRoot then stay fixed for the binding's lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

public final class ConfirmNotMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvOkay;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ConfirmNotMeBinding(@NonNull ConstraintLayout rootView, @NonNull ZendeRoTextView tvOkay,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvOkay = tvOkay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmNotMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind casts.
    // Attaching is done by hand below, so an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confrim_not_me_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmNotMeBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvOkay;
      ZendeRoTextView tvOkay = ViewBindings.findChildViewById(rootView, id);
      if (tvOkay == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfirmNotMeBinding((ConstraintLayout) rootView, tvOkay, tvTitle);
    }
    // id still holds the last id tried, so a null tvTitle yields a name of the form
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
