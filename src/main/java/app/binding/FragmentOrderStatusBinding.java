/*
 * Builds and holds typed references to every view in the order status layout, so callers reach
 * each view through a field instead of repeated id lookups. The `inflate` method creates the view
 * tree and passes its root to `bind`. `bind` looks up each required child by id in a fixed order
 * and passes them all to the private constructor, which stores them in final fields. If any lookup
 * returns null, `bind` throws a `NullPointerException` naming that resource id instead of
 * returning a partly filled binding. The included `order_upper` layout is wrapped in its own
 * nested binding rather than exposed as a bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.NoPaddingTextView;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Instances are immutable after construction; each public field points at a view inside the tree
 * returned by `getRoot`, so the fields stay valid only as long as that tree is in use.
 */
public final class FragmentOrderStatusBinding implements ViewBinding {
  /**
   * The layout root passed to `bind`, kept private and exposed only through `getRoot`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideFlagRight;

  @NonNull
  public final Guideline guideOrderTagsRight;

  @NonNull
  public final Guideline guidePickupBeforeRight;

  @NonNull
  public final Guideline guidePickupBeforeTime;

  @NonNull
  public final Guideline guideReadyMiddle;

  @NonNull
  public final Guideline guideRingLeft;

  @NonNull
  public final Guideline guideTitle;

  /**
   * Constraint groups, typically used to toggle visibility of several views at once; the ids they
   * control come from the layout, not from this class.
   */
  @NonNull
  public final Group groupOrderWaitTime;

  @NonNull
  public final Group groupPickupBefore;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final AppCompatImageView imgOrderTags;

  @NonNull
  public final AppCompatImageView imgRing;

  /**
   * A nested binding for the included layout rather than a `View`, so its children are reached as
   * `orderUpper.<field>` and its root through `orderUpper.getRoot()`.
   */
  @NonNull
  public final OrderStatusBinding2 orderUpper;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final ZendeRoConstraintLayout sclBackground;

  /**
   * Typed as a `ConstraintLayout` despite its prefix, so only container and view methods are
   * available on it, not text setters.
   */
  @NonNull
  public final ConstraintLayout tvBottomStatus;

  @NonNull
  public final AppCompatTextView tvOrderCode;

  @NonNull
  public final NoPaddingTextView tvOrderMins;

  @NonNull
  public final AppCompatTextView tvOrderMinsDesc;

  @NonNull
  public final AppCompatTextView tvOrderMinsDesc2;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPickupBefore;

  @NonNull
  public final AppCompatTextView tvPickupBeforeTime;

  @NonNull
  public final AppCompatTextView tvRingDesc;

  @NonNull
  public final ZendeRoView viewImgBack;

  /**
   * Private so that `bind` is the only way to construct one, which guarantees every field was
   * found and is non-null.
   */
  private FragmentOrderStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideFlagRight,
      @NonNull Guideline guideOrderTagsRight, @NonNull Guideline guidePickupBeforeRight,
      @NonNull Guideline guidePickupBeforeTime, @NonNull Guideline guideReadyMiddle,
      @NonNull Guideline guideRingLeft, @NonNull Guideline guideTitle,
      @NonNull Group groupOrderWaitTime, @NonNull Group groupPickupBefore,
      @NonNull ZendeRoImageView imgBack, @NonNull AppCompatImageView imgOrderTags,
      @NonNull AppCompatImageView imgRing, @NonNull OrderStatusBinding2 orderUpper,
      @NonNull RealtimeBlurView rbView, @NonNull ZendeRoConstraintLayout sclBackground,
      @NonNull ConstraintLayout tvBottomStatus, @NonNull AppCompatTextView tvOrderCode,
      @NonNull NoPaddingTextView tvOrderMins, @NonNull AppCompatTextView tvOrderMinsDesc,
      @NonNull AppCompatTextView tvOrderMinsDesc2, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvPickupBefore, @NonNull AppCompatTextView tvPickupBeforeTime,
      @NonNull AppCompatTextView tvRingDesc, @NonNull ZendeRoView viewImgBack) {
    this.rootView = rootView;
    this.guideFlagRight = guideFlagRight;
    this.guideOrderTagsRight = guideOrderTagsRight;
    this.guidePickupBeforeRight = guidePickupBeforeRight;
    this.guidePickupBeforeTime = guidePickupBeforeTime;
    this.guideReadyMiddle = guideReadyMiddle;
    this.guideRingLeft = guideRingLeft;
    this.guideTitle = guideTitle;
    this.groupOrderWaitTime = groupOrderWaitTime;
    this.groupPickupBefore = groupPickupBefore;
    this.imgBack = imgBack;
    this.imgOrderTags = imgOrderTags;
    this.imgRing = imgRing;
    this.orderUpper = orderUpper;
    this.rbView = rbView;
    this.sclBackground = sclBackground;
    this.tvBottomStatus = tvBottomStatus;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMins = tvOrderMins;
    this.tvOrderMinsDesc = tvOrderMinsDesc;
    this.tvOrderMinsDesc2 = tvOrderMinsDesc2;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPickupBefore = tvPickupBefore;
    this.tvPickupBeforeTime = tvPickupBeforeTime;
    this.tvRingDesc = tvRingDesc;
    this.viewImgBack = viewImgBack;
  }

  /**
   * Returns the same `ConstraintLayout` that `bind` cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because `addView` is called on it
   * directly.
   */
  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false lets the inflater build layout params for the
    // parent while still returning the layout's own root. With attach set to true, the inflater
    // would return `parent` itself, and `bind` would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_order_stauts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so if `bind` throws afterwards, the inflated view
    // remains in `parent`.
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared, so when several views are missing, only the
   * first one in that order is reported.
   */
  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // Every lookup breaks out on the first missing view so its id can be reported below.
    int id;
    // The label marks a block that exits only by `return` on success or by `break` on a null
    // lookup. Because `id` is reassigned before each lookup, after a `break` it holds exactly the
    // id that failed.
    missingId: {
      // Example: if `glFlagRight` is found but `glOrderTagsRight` is not, the second check breaks
      // with `id` equal to `R.id.glOrderTagsRight`, and that id's resource name goes into the
      // exception message.
      id = R.id.glFlagRight;
      Guideline guideFlagRight = ViewBindings.findChildViewById(rootView, id);
      if (guideFlagRight == null) {
        break missingId;
      }

      id = R.id.glOrderTagsRight;
      Guideline guideOrderTagsRight = ViewBindings.findChildViewById(rootView, id);
      if (guideOrderTagsRight == null) {
        break missingId;
      }

      id = R.id.glPickupBeforeRight;
      Guideline guidePickupBeforeRight = ViewBindings.findChildViewById(rootView, id);
      if (guidePickupBeforeRight == null) {
        break missingId;
      }

      id = R.id.glPickupBeforeTime;
      Guideline guidePickupBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (guidePickupBeforeTime == null) {
        break missingId;
      }

      id = R.id.glReadyMiddle;
      Guideline guideReadyMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guideReadyMiddle == null) {
        break missingId;
      }

      id = R.id.glRingLeft;
      Guideline guideRingLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideRingLeft == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.gpOrderWaitTime;
      Group groupOrderWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (groupOrderWaitTime == null) {
        break missingId;
      }

      id = R.id.gpPickupBefore;
      Group groupPickupBefore = ViewBindings.findChildViewById(rootView, id);
      if (groupPickupBefore == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOrderTags;
      AppCompatImageView imgOrderTags = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderTags == null) {
        break missingId;
      }

      id = R.id.imgRing;
      AppCompatImageView imgRing = ViewBindings.findChildViewById(rootView, id);
      if (imgRing == null) {
        break missingId;
      }

      id = R.id.order_upper;
      // Looked up as a plain `View` because the included layout's root type is checked by its own
      // binding, not here.
      View orderUpper = ViewBindings.findChildViewById(rootView, id);
      if (orderUpper == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups run. An exception thrown by
      // `OrderStatusBinding2.bind` propagates directly, without going through the missing-id path
      // at the end of this method.
      OrderStatusBinding2 binding_orderUpper = OrderStatusBinding2.bind(orderUpper);

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.sclBackground;
      ZendeRoConstraintLayout sclBackground = ViewBindings.findChildViewById(rootView, id);
      if (sclBackground == null) {
        break missingId;
      }

      id = R.id.tvBottomStatus;
      ConstraintLayout tvBottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      AppCompatTextView tvOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderMins;
      NoPaddingTextView tvOrderMins = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMins == null) {
        break missingId;
      }

      id = R.id.tvOrderMinsDesc;
      AppCompatTextView tvOrderMinsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMinsDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderMinsDesc2;
      AppCompatTextView tvOrderMinsDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderMinsDesc2 == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPickupBefore;
      AppCompatTextView tvPickupBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupBefore == null) {
        break missingId;
      }

      id = R.id.tvPickupBeforeTime;
      AppCompatTextView tvPickupBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupBeforeTime == null) {
        break missingId;
      }

      id = R.id.tvRingDesc;
      AppCompatTextView tvRingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRingDesc == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      // The cast to `ConstraintLayout` happens only after every lookup has succeeded. A root of a
      // different type therefore fails with a `ClassCastException` here, not with the missing-view
      // message.
      return new FragmentOrderStatusBinding((ConstraintLayout) rootView, guideFlagRight,
          guideOrderTagsRight, guidePickupBeforeRight, guidePickupBeforeTime, guideReadyMiddle,
          guideRingLeft, guideTitle, groupOrderWaitTime, groupPickupBefore, imgBack, imgOrderTags,
          imgRing, binding_orderUpper, rbView, sclBackground, tvBottomStatus, tvOrderCode,
          tvOrderMins, tvOrderMinsDesc, tvOrderMinsDesc2, tvOrderStatus, tvPickupBefore,
          tvPickupBeforeTime, tvRingDesc, viewImgBack);
    }
    // Reached only through a `break`. `getResourceName` turns the numeric id into its
    // package-qualified name, so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a `NullPointerException` so that callers see a missing view as a null failure at
    // binding time, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
