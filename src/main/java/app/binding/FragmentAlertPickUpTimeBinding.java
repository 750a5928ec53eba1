/*
 * Binds a layout's view tree to one object whose public final fields point at its root and eleven
 * children, so callers reach those views without repeated lookups. inflate creates the tree from
 * the layout resource and hands it to bind, while bind also accepts a tree inflated elsewhere.
 * bind looks each child up by id in a fixed order and either returns a binding with every child
 * field set or throws, so no instance holds a null child. The root must be a ConstraintLayout, or
 * the cast in bind fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAlertPickUpTimeBinding implements ViewBinding {
  /**
   * The top view of the tree, exposed only through getRoot; it is the same object that was passed
   * to bind.
   */
  private final ConstraintLayout root;

  public final Guideline glBell;

  public final Guideline glSubTitleLeft;

  public final Guideline glSubTitleRight;

  public final AppCompatImageView imgBell;

  public final RealtimeBlurView rbView;

  public final ZendeRoTextView tvClose;

  public final AppCompatTextView tvOrderId;

  public final AppCompatTextView tvSubtitle;

  public final ZendeRoTextView tvTitle;

  public final ZendeRoTextView tvTitleSpace;

  public final AppCompatTextView tvWarning;

  /**
   * Arguments are matched by position, and several share a type: three Guidelines, three
   * ZendeRoTextViews and three AppCompatTextViews. A swapped pair still compiles but wires the
   * wrong view.
   */
  private FragmentAlertPickUpTimeBinding(ConstraintLayout root, Guideline glBell,
      Guideline glSubTitleLeft, Guideline glSubTitleRight,
      AppCompatImageView imgBell, RealtimeBlurView rbView,
      ZendeRoTextView tvClose, AppCompatTextView tvOrderId,
      AppCompatTextView tvSubtitle, ZendeRoTextView tvTitle,
      ZendeRoTextView tvTitleSpace, AppCompatTextView tvWarning) {
    this.root = root;
    this.glBell = glBell;
    this.glSubTitleLeft = glSubTitleLeft;
    this.glSubTitleRight = glSubTitleRight;
    this.imgBell = imgBell;
    this.rbView = rbView;
    this.tvClose = tvClose;
    this.tvOrderId = tvOrderId;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitleSpace = tvTitleSpace;
    this.tvWarning = tvWarning;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflation always passes false for attachToRoot, and the view is added by hand afterwards when
   * asked. Passing parent to the inflater still lets it build layout params that suit that parent.
   * With attachToParent true, parent must be non-null or addView throws a NullPointerException.
   */
  public static FragmentAlertPickUpTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_alert_pick_up_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind never looks at parent, so an attached and a detached root are bound the same way.
    return bind(root);
  }

  /**
   * Only one id is reported even if several views are missing: the first absent one in the order
   * below. A view found under a matching id but of another class fails its cast with a
   * ClassCastException instead.
   */
  public static FragmentAlertPickUpTimeBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.glBell;
      Guideline glBell = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glBell == null) {
        break missingId;
      }

      id = R.id.glSubTitleLeft;
      Guideline glSubTitleLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glSubTitleLeft == null) {
        break missingId;
      }

      id = R.id.glSubTitleRight;
      Guideline glSubTitleRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glSubTitleRight == null) {
        break missingId;
      }

      id = R.id.imgBell;
      AppCompatImageView imgBell = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBell == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ZendeRoTextView tvClose = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZendeRoTextView tvTitle = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSpace;
      ZendeRoTextView tvTitleSpace = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpace == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, after every child lookup has succeeded, so a missing
      // child is reported before a wrong root class would be.
      return new FragmentAlertPickUpTimeBinding((ConstraintLayout) rootView, glBell, glSubTitleLeft,
          glSubTitleRight, imgBell, rbView, tvClose, tvOrderId, tvSubtitle, tvTitle, tvTitleSpace,
          tvWarning);
    }
    // id still holds the lookup that failed, because each step assigns it just before searching;
    // getResourceName turns it into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
