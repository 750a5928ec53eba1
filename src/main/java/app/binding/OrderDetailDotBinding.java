/*
 * Inflates the fragment_order_detail_dot layout, or binds an existing root, and exposes its blur
 * backdrop, option rows and option labels as typed fields. inflate always finishes by calling
 * bind. bind casts the root to ConstraintLayout first, then looks up seven required children in
 * order. It throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoAvocadoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class OrderDetailDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This field is the root view itself, so it and getRoot() refer to the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This field is filled from the id llDotBackground.
   */
  @NonNull
  public final LinearLayout dotBackground;

  /**
   * This field is filled from the id llReportAProblem.
   */
  @NonNull
  public final LinearLayout reportAProblemLayout;

  /**
   * This field is filled from the id rbView.
   */
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ZendeRoAvocadoTextView tvCancel;

  @NonNull
  public final ZendeRoAvocadoTextView tvReportAProblem;

  @NonNull
  public final ZendeRoAvocadoTextView tvReportOrder;

  @NonNull
  public final ZendeRoAvocadoTextView tvWhatsAppUs;

  private OrderDetailDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout dotBackground,
      @NonNull LinearLayout reportAProblemLayout, @NonNull RealtimeBlurView blurView,
      @NonNull ZendeRoAvocadoTextView tvCancel, @NonNull ZendeRoAvocadoTextView tvReportAProblem,
      @NonNull ZendeRoAvocadoTextView tvReportOrder, @NonNull ZendeRoAvocadoTextView tvWhatsAppUs) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.dotBackground = dotBackground;
    this.reportAProblemLayout = reportAProblemLayout;
    this.blurView = blurView;
    this.tvCancel = tvCancel;
    this.tvReportAProblem = tvReportAProblem;
    this.tvReportOrder = tvReportOrder;
    this.tvWhatsAppUs = tvWhatsAppUs;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only lends layout params, and
   * the view is added by hand when attachToParent is true. A null parent together with true fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static OrderDetailDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDotBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another class throws a ClassCastException even
      // when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.llDotBackground;
      // Each lookup is typed by its local. A view that has the id but is not a LinearLayout here
      // throws a ClassCastException at the assignment.
      LinearLayout dotBackground = ViewBindings.findChildViewById(rootView, id);
      if (dotBackground == null) {
        break missingId;
      }

      id = R.id.llReportAProblem;
      LinearLayout reportAProblemLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportAProblemLayout == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ZendeRoAvocadoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvReportAProblem;
      ZendeRoAvocadoTextView tvReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAProblem == null) {
        break missingId;
      }

      id = R.id.tvReportOrder;
      ZendeRoAvocadoTextView tvReportOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReportOrder == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppUs;
      ZendeRoAvocadoTextView tvWhatsAppUs = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppUs == null) {
        break missingId;
      }

      // The rootView cast yields the same object already held in rootLayout, and it becomes the
      // private root.
      return new OrderDetailDotBinding((ConstraintLayout) rootView, rootLayout, dotBackground,
          reportAProblemLayout, blurView, tvCancel, tvReportAProblem, tvReportOrder, tvWhatsAppUs);
    }
    // When several ids are missing, the order from llDotBackground to tvWhatsAppUs decides which
    // resource name this message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
