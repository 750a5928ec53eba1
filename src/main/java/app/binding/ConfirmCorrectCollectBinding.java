/*
 * Gives typed, non-null access to the four views of the fragment_confirm_correct_collect layout.
 * inflate builds the view tree and hands its root to bind. bind looks up each child by id and
 * either returns a binding holding all of them or throws an exception naming the first one it
 * could not find. Callers then reach the tree through getRoot and the public fields.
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

public final class ConfirmCorrectCollectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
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

  /**
   * Private, so every instance comes from bind, which only calls this constructor after all four
   * lookups have succeeded.
   */
  private ConfirmCorrectCollectBinding(@NonNull ConstraintLayout rootView,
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
  public static ConfirmCorrectCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // the parent, while the parent still supplies layout params; the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_confirm_correct_collect, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCorrectCollectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order and the block exits at the first null. For example, if tvConfirm
    // and tvGoBack are both absent, id still holds R.id.tvConfirm, so only that name is reported.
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

      id = R.id.viewGoBack;
      ZendeRoView viewGoBack = ViewBindings.findChildViewById(rootView, id);
      if (viewGoBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ConfirmCorrectCollectBinding((ConstraintLayout) rootView, tvConfirm, tvGoBack,
          tvTitle, viewGoBack);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
