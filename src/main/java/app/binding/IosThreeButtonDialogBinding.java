/*
 * Binds the three-button dialog tree from R.layout.dialog_ios_three_button and exposes its title,
 * content, three button texts, their backing views and three line views as typed fields. Both
 * inflate overloads funnel into the three-argument one, which inflates and optionally attaches
 * before calling bind. bind first casts the root to fill container, then looks up each child by id
 * in order. A missing child ends the search with an exception naming its id.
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

public final class IosThreeButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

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

  private IosThreeButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ZendeRoTextView tvBottom,
      @NonNull AppCompatTextView tvContent, @NonNull ZendeRoTextView tvMiddle,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoTextView tvTop, @NonNull View view,
      @NonNull ZendeRoView viewBottom, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull ZendeRoView viewMiddle, @NonNull ZendeRoView viewTop) {
    this.rootView = rootView;
    this.container = container;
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
  public static IosThreeButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflater has no container to build the root's layout
    // parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosThreeButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the root is attached separately below when
    // asked.
    View root = inflater.inflate(R.layout.dialog_ios_three_button, parent, false);
    // Calling this with attachToParent true and a null parent fails at addView, so parent is
    // required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosThreeButtonDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // A failed lookup breaks out of this labeled block to the throw at the end; the return inside
    // the block runs only once every child is found.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The search order below decides which id is reported when more than one is absent: the
      // earliest one in this sequence.
      id = R.id.tvBottom;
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

      // The child with id view is looked up by the same rule as the others and must exist for the
      // binding to be built.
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

      // All three line views are required, and each is fetched with its own lookup and null check.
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

      // The root is cast again for the rootView field, so getRoot and container return the same
      // object.
      return new IosThreeButtonDialogBinding((ConstraintLayout) rootView, container, tvBottom,
          tvContent, tvMiddle, tvTitle, tvTop, view, viewBottom, viewLine1, viewLine2, viewLine3,
          viewMiddle, viewTop);
    }
    // If, for example, tvTop is found but the child with id view is not, id still holds R.id.view,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
