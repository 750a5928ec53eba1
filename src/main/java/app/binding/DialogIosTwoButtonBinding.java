/*
 * Wraps the dialog_ios_two_button layout. It resolves the root and twelve child views once, so
 * callers read them as final fields instead of repeating id lookups. inflate builds the view tree
 * from the layout resource and hands it to bind. bind checks every required child in a fixed order
 * and either returns a filled binding or throws, naming the first absent id. The only shared state
 * is the set of view references captured at construction, and none of them change afterwards.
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

public final class DialogIosTwoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ZendeRoTextView tvBottom;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final ZendeRoTextView tvMiddle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoTextView tvTop;

  @NonNull
  public final View view;

  @NonNull
  public final ZendeRoView viewBottom;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final ZendeRoView viewMiddle;

  @NonNull
  public final ZendeRoView viewTop;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been found non-null.
   */
  private DialogIosTwoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ZendeRoTextView tvBottom,
      @NonNull AppCompatTextView tvContent, @NonNull ZendeRoTextView tvMiddle,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoTextView tvTop, @NonNull View view,
      @NonNull ZendeRoView viewBottom, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull ZendeRoView viewMiddle, @NonNull ZendeRoView viewTop) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvBottom = tvBottom;
    this.tvContent = tvContent;
    this.tvMiddle = tvMiddle;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.view = view;
    this.viewBottom = viewBottom;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewMiddle = viewMiddle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root is left
    // detached for the caller to place, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own top view rather than the
    // parent, which is the tree bind expects; when parent is given it still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ios_two_button, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosTwoButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Requires the layout's top view to be a ConstraintLayout: any other type throws
      // ClassCastException here, before any child is checked.
      final ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvBottom;
      // findChildViewById searches below rootView and returns null when no descendant carries the
      // id, which triggers the break to the error path.
      ZendeRoTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      ZendeRoTextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTop;
      ZendeRoTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      ZendeRoView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewMiddle;
      ZendeRoView viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = R.id.viewTop;
      ZendeRoView viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed, so every field of the new binding is
      // non-null.
      return new DialogIosTwoButtonBinding((ConstraintLayout) rootView, layout, tvBottom, tvContent,
          tvMiddle, tvTitle, tvTop, view, viewBottom, viewLine1, viewLine2, viewLine3, viewMiddle,
          viewTop);
    }
    // id still holds the value set just before the failed lookup; if tvBottom is found but
    // tvContent is not, id is R.id.tvContent and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than leaving a field null, makes a layout that lacks a required view
    // fail at bind time with that view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
