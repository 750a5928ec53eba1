/*
 * Binds the passcode layout, whose root is a CoordinatorLayout, to typed fields for a bottom
 * sheet, an edit field, a view pager and several text and touch views. Unlike the other bindings
 * there is no inflate method, so the caller must inflate the layout itself and pass the root to
 * bind. bind looks up the children in a fixed order, takes the root itself as rootLayout, and
 * throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.ControlBackpressEditText;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class PasscodeBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to CoordinatorLayout and returned by getRoot.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout clBottomSheet;

  /**
   * Same object as rootView; both are the cast root, not a separately found child.
   */
  public final CoordinatorLayout rootLayout;

  public final ControlBackpressEditText editPasscode;

  public final ZendeRoImageView imgBack;

  public final LoadingProgressBar lpbLoading;

  public final ZendeRoTextView tvBack;

  public final ZendeRoTextView tvForgotPassword;

  public final ZendeRoTextView tvResend;

  public final ZendeRoView viewBack;

  public final ZendeRoView viewForgotPassword;

  public final ZendeRoView viewImgBack;

  public final ZendeRoView viewKeyboard;

  public final View viewLoading;

  public final ZendeRoView viewResend;

  public final ViewPager vpContent;

  /**
   * Seven parameters are ZendeRoViews or ZendeRoTextViews, so the argument order in bind's call
   * must match this list exactly; a swap would compile and bind the wrong views.
   */
  private PasscodeBinding(CoordinatorLayout rootView, ConstraintLayout clBottomSheet,
      CoordinatorLayout rootLayout, ControlBackpressEditText editPasscode, ZendeRoImageView imgBack,
      LoadingProgressBar lpbLoading, ZendeRoTextView tvBack, ZendeRoTextView tvForgotPassword,
      ZendeRoTextView tvResend, ZendeRoView viewBack, ZendeRoView viewForgotPassword,
      ZendeRoView viewImgBack, ZendeRoView viewKeyboard, View viewLoading, ZendeRoView viewResend,
      ViewPager vpContent) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.rootLayout = rootLayout;
    this.editPasscode = editPasscode;
    this.imgBack = imgBack;
    this.lpbLoading = lpbLoading;
    this.tvBack = tvBack;
    this.tvForgotPassword = tvForgotPassword;
    this.tvResend = tvResend;
    this.viewBack = viewBack;
    this.viewForgotPassword = viewForgotPassword;
    this.viewImgBack = viewImgBack;
    this.viewKeyboard = viewKeyboard;
    this.viewLoading = viewLoading;
    this.viewResend = viewResend;
    this.vpContent = vpContent;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root, which must be a CoordinatorLayout containing all fourteen
   * required children.
   */
  public static PasscodeBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The bottom sheet is looked up before the root is cast, so if it is missing the missing-id
      // error is reported even when the root has the wrong type.
      id = R.id.clBottomSheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      // Once clBottomSheet is found, a root that is not a CoordinatorLayout throws
      // ClassCastException here, before any later child is checked.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      // From here each absent child breaks out with id set to it; for example, a layout without
      // tvResend reports tvResend and never checks viewBack.
      id = R.id.editPasscode;
      ControlBackpressEditText editPasscode = ViewBindings.findChildViewById(rootView, id);
      if (editPasscode == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.tvBack;
      ZendeRoTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      ZendeRoTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvResend;
      ZendeRoTextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ZendeRoView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewForgotPassword;
      ZendeRoView viewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPassword == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewKeyboard;
      ZendeRoView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewResend;
      ZendeRoView viewResend = ViewBindings.findChildViewById(rootView, id);
      if (viewResend == null) {
        break missingId;
      }

      // The view pager is the last required child, so a missing vpContent is only reported after
      // every other lookup passed.
      id = R.id.vpContent;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast again here to fill rootView; the earlier cast already proved its type, so
      // this one cannot fail.
      return new PasscodeBinding((CoordinatorLayout) rootView, clBottomSheet, rootLayout,
          editPasscode, imgBack, lpbLoading, tvBack, tvForgotPassword, tvResend, viewBack,
          viewForgotPassword, viewImgBack, viewKeyboard, viewLoading, viewResend, vpContent);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
