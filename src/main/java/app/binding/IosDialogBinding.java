/*
 * Inflates the dialog_ios layout, or binds an existing root, and exposes its title, content, two
 * side buttons and divider views as typed fields. Both inflate overloads end in bind. bind casts
 * the root to ConstraintLayout first, then checks ten required children in order and throws a
 * NullPointerException naming the first one that is absent. The root is stored twice, as the
 * private root and as the public rootLayout.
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

public final class IosDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This field is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This field is filled from the id glLine, not from an id named guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ZendeRoTextView tvLeft;

  @NonNull
  public final ZendeRoTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This field is filled from the id view, not viewBase.
   */
  @NonNull
  public final View viewBase;

  @NonNull
  public final ZendeRoView viewLeft;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final ZendeRoView viewRight;

  private IosDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline,
      @NonNull AppCompatTextView tvContent, @NonNull ZendeRoTextView tvLeft,
      @NonNull ZendeRoTextView tvRight, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBase, @NonNull ZendeRoView viewLeft, @NonNull View viewLine,
      @NonNull View viewMiddleLine, @NonNull ZendeRoView viewRight) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewBase = viewBase;
    this.viewLeft = viewLeft;
    this.viewLine = viewLine;
    this.viewMiddleLine = viewMiddleLine;
    this.viewRight = viewRight;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * This overload passes a null parent and attachToParent false. The result therefore gets no
   * layout params from a parent, stays detached, and never reaches the parent.addView branch.
   */
  @NonNull
  public static IosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added by hand only when attachToParent is true. If
   * attachToParent is true while parent is null, the addView call throws a NullPointerException.
   */
  @NonNull
  public static IosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosDialogBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.glLine;
      // A child with a matching id but a different class than its local fails with a
      // ClassCastException at the assignment instead of being reported as missing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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
      View viewBase = ViewBindings.findChildViewById(rootView, id);
      if (viewBase == null) {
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

      // The rootView cast here yields the same object already held in rootLayout.
      return new IosDialogBinding((ConstraintLayout) rootView, rootLayout, guideline, tvContent,
          tvLeft, tvRight, tvTitle, viewBase, viewLeft, viewLine, viewMiddleLine, viewRight);
    }
    // The message shows the full resource name of the first id not found, from glLine through
    // viewRight in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
