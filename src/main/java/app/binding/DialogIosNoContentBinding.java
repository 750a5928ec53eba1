/*
 * Binds the children of the dialog_ios_no_content layout to typed, non-null fields, so callers
 * reach each view without doing their own lookups. Both inflate methods end in bind, and a caller
 * can also pass an already inflated view straight to bind. bind looks up nine child ids in a fixed
 * order. It either builds the object with every field set or throws, naming the first id it could
 * not find. The object holds only view references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class DialogIosNoContentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, because bind casts the
   * one view it is given for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ZendeRoTextView tvLeft;

  @NonNull
  public final ZendeRoTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final ZendeRoView viewLeft;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final ZendeRoView viewRight;

  /**
   * Private, so bind is the only way to build an instance. bind calls this only after every lookup
   * has succeeded, so no field is ever null.
   */
  private DialogIosNoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull Guideline glLine,
      @NonNull ZendeRoTextView tvLeft, @NonNull ZendeRoTextView tvRight,
      @NonNull AppCompatTextView tvTitle, @NonNull View view, @NonNull ZendeRoView viewLeft,
      @NonNull View viewLine, @NonNull View viewMiddleLine, @NonNull ZendeRoView viewRight) {
    this.rootView = rootView;
    this.root = root;
    this.glLine = glLine;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewLeft = viewLeft;
    this.viewLine = viewLine;
    this.viewMiddleLine = viewMiddleLine;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root rather than the parent; the root is then added by hand. If attachToParent is true and
    // parent is null, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ios_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosNoContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when all children are present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.glLine;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      ZendeRoTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      ZendeRoTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      ZendeRoView viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ZendeRoView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new DialogIosNoContentBinding((ConstraintLayout) rootView, root, glLine, tvLeft,
          tvRight, tvTitle, view, viewLeft, viewLine, viewMiddleLine, viewRight);
    }
    // Example: if tvRight and viewRight are both absent, the block breaks at the tvRight check, so
    // the message names only tvRight, in package:id/tvRight form. If the id is unknown to these
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
