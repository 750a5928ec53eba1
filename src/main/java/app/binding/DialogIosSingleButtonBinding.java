/*
 * Binds the children of the dialog_ios_single_button layout to typed fields: a title, a content
 * text, one right-hand button with its backing view, and divider views. As in the other dialog
 * binding, both inflate methods funnel into bind. bind checks seven ids in turn and stops at the
 * first one that is missing. A successful bind always yields an object whose public fields are all
 * non-null and never change afterwards.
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

public final class DialogIosSingleButtonBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same instance as root, since both come from one cast of the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ZendeRoTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ZendeRoView viewRight;

  /**
   * Only bind reaches this constructor, and only once every child has been found.
   */
  private DialogIosSingleButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull Guideline glLine,
      @NonNull AppCompatTextView tvContent, @NonNull ZendeRoTextView tvRight,
      @NonNull AppCompatTextView tvTitle, @NonNull View view, @NonNull View viewLine,
      @NonNull ZendeRoView viewRight) {
    this.rootView = rootView;
    this.root = root;
    this.glLine = glLine;
    this.tvContent = tvContent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewLine = viewLine;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the result is a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is kept unattached during inflation so that bind receives the layout root itself. A
    // true flag with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_ios_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosSingleButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // A root of any other type fails here with a ClassCastException, before tvContent or any
      // other child is searched for.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.glLine;
      Guideline glLine = ViewBindings.findChildViewById(rootView, id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ZendeRoView viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new DialogIosSingleButtonBinding((ConstraintLayout) rootView, root, glLine, tvContent,
          tvRight, tvTitle, view, viewLine, viewRight);
    }
    // id still holds the failed lookup. For example, a layout lacking tvContent reports tvContent
    // even if later ids such as viewRight are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
