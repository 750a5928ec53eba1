/*
 * Wraps a ConstraintLayout-rooted view tree and exposes its title text, its cancel and correct
 * text views and a cancel view as typed final fields. inflate builds the tree from
 * R.layout.fragment_confirm_collect and passes the root to bind. bind can also be called on a tree
 * inflated elsewhere. bind looks up the four children, throws naming the first ID it cannot find,
 * and otherwise builds the holder through the private constructor.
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

/**
 * {@link ViewBinding} class for layout R.layout.fragment_confirm_collect.
 */
public final class ConfirmCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ZendeRoTextView tvCancel;

  @NonNull
  public final ZendeRoTextView tvCorrect;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewCancel;

  private ConfirmCollectBinding(@NonNull ConstraintLayout root, @NonNull ZendeRoTextView tvCancel,
      @NonNull ZendeRoTextView tvCorrect, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewCancel) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvCorrect = tvCorrect;
    this.tvTitle = tvTitle;
    this.viewCancel = viewCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params, and the explicit
    // addView below does any attaching, so bind always gets the new root; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.tvCancel;
      ZendeRoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      ZendeRoTextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      ZendeRoView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID error.
      return new ConfirmCollectBinding((ConstraintLayout) rootView, tvCancel, tvCorrect, tvTitle,
          viewCancel);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null; if
    // tvCorrect is absent, the message ends with its package:id/tvCorrect name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
