/*
 * Binds the fragment_confirm_wrong_collect layout, exposing its confirm and go-back text views,
 * its title and its go-back view as final fields. inflate creates the tree unattached and
 * delegates to bind. bind looks up the four children in a fixed order and builds the binding only
 * if every lookup succeeds; the first absent child stops the search, and its resource name goes
 * into a NullPointerException.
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
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class ConfirmWrongCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvConfirm;

  @NonNull
  public final ZendeRoTextView tvGoBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewGoBack;

  private ConfirmWrongCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView tvConfirm, @NonNull ZendeRoTextView tvGoBack,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoView viewGoBack) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
    this.viewGoBack = viewGoBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmWrongCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_confirm_wrong_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmWrongCollectBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tvConfirm;
      ZendeRoTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      ZendeRoTextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all four children are non-null,
      // which is what the @NonNull fields rely on.
      id = R.id.viewGoBack;
      ZendeRoView viewGoBack = ViewBindings.findChildViewById(rootView, id);
      if (viewGoBack == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; it
      // runs only after all four lookups pass.
      return new ConfirmWrongCollectBinding((ConstraintLayout) rootView, tvConfirm, tvGoBack,
          tvTitle, viewGoBack);
    }
    // With viewGoBack absent, for example, id is R.id.viewGoBack here and the message ends in
    // :id/viewGoBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
