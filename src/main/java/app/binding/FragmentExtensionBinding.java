/*
 * Binds the fragment_extension layout, a ConstraintLayout with two text views, a text button and
 * its backing view, to typed fields. It offers only the three-argument inflate, so callers that
 * want no parent pass null and false explicitly. inflate always hands its result to bind. bind
 * checks the four ids in a fixed order and throws at the first one that is missing.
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

public final class FragmentExtensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZendeRoTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvFiveMoreMins;

  @NonNull
  public final ZendeRoTextView tvWait;

  @NonNull
  public final ZendeRoView viewCancel;

  /**
   * Private, so every instance comes from a bind call in which all four lookups succeeded.
   */
  private FragmentExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView tvCancel, @NonNull AppCompatTextView tvFiveMoreMins,
      @NonNull ZendeRoTextView tvWait, @NonNull ZendeRoView viewCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvFiveMoreMins = tvFiveMoreMins;
    this.tvWait = tvWait;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, not the parent. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_extension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtensionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The lookups run in this order: tvCancel, tvFiveMoreMins, tvWait, viewCancel. The first one
      // that fails decides the id in the error.
      id = R.id.tvCancel;
      ZendeRoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFiveMoreMins;
      AppCompatTextView tvFiveMoreMins = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveMoreMins == null) {
        break missingId;
      }

      id = R.id.tvWait;
      ZendeRoTextView tvWait = ViewBindings.findChildViewById(rootView, id);
      if (tvWait == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      ZendeRoView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a non-ConstraintLayout root that has all
      // four children fails here with a ClassCastException.
      return new FragmentExtensionBinding((ConstraintLayout) rootView, tvCancel, tvFiveMoreMins,
          tvWait, viewCancel);
    }
    // Example: if tvWait alone is missing, the first two lookups pass, id becomes tvWait's
    // resource id, and the exception text ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
