/*
 * Binds the item_order_status layout, in which every child is required. The children are ten
 * guidelines, two groups, two images, a nested binding for the included order_upper layout, a
 * background layout, a bottom status layout, six AppCompatTextViews, a NoPaddingTextView and one
 * plain View. inflate creates the tree unattached and then calls bind. bind looks up each child in
 * a fixed order and either returns a fully populated binding or throws naming the first missing
 * id. The constructor is private and called only from bind with found views, so every field is
 * non-null once built.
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

import com.zendero.ZendeRoConstraintLayout;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.NoPaddingTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are layout helpers, but they are still required, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideCardLeft;

  @NonNull
  public final Guideline guideCardRight;

  @NonNull
  public final Guideline guideCardTop;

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
   * ConstraintLayout Group helpers: changing a Group's visibility changes the visibility of every
   * view it references.
   */
  @NonNull
  public final Group orderWaitTimeGroup;

  @NonNull
  public final Group pickupBeforeGroup;

  @NonNull
  public final AppCompatImageView orderTagsImage;

  @NonNull
  public final AppCompatImageView ringImage;

  /**
   * Nested binding for the included order_upper layout, built by OrderStatusBinding2.bind from the
   * view found under that id.
   */
  @NonNull
  public final OrderStatusBinding2 orderUpper;

  @NonNull
  public final ZendeRoConstraintLayout backgroundLayout;

  /**
   * This view is found under the id tvBottomStatus but typed as a ConstraintLayout. The layout
   * must declare a ConstraintLayout with that id, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomStatusLayout;

  @NonNull
  public final AppCompatTextView orderCodeText;

  @NonNull
  public final NoPaddingTextView orderMinsText;

  @NonNull
  public final AppCompatTextView orderMinsDescText;

  @NonNull
  public final AppCompatTextView orderMinsDesc2Text;

  @NonNull
  public final AppCompatTextView pickupBeforeText;

  @NonNull
  public final AppCompatTextView pickupBeforeTimeText;

  @NonNull
  public final AppCompatTextView ringDescText;

  /**
   * Typed as a plain View, so any view class under viewRingDesc is accepted without a cast.
   */
  @NonNull
  public final View ringDescView;

  /**
   * Private, so instances only come from bind, which passes only lookups that returned non-null.
   */
  private OrderStatusBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideCardLeft,
      @NonNull Guideline guideCardRight, @NonNull Guideline guideCardTop,
      @NonNull Guideline guideFlagRight, @NonNull Guideline guideOrderTagsRight,
      @NonNull Guideline guidePickupBeforeRight, @NonNull Guideline guidePickupBeforeTime,
      @NonNull Guideline guideReadyMiddle, @NonNull Guideline guideRingLeft,
      @NonNull Guideline guideTitle, @NonNull Group orderWaitTimeGroup,
      @NonNull Group pickupBeforeGroup, @NonNull AppCompatImageView orderTagsImage,
      @NonNull AppCompatImageView ringImage, @NonNull OrderStatusBinding2 orderUpper,
      @NonNull ZendeRoConstraintLayout backgroundLayout,
      @NonNull ConstraintLayout bottomStatusLayout, @NonNull AppCompatTextView orderCodeText,
      @NonNull NoPaddingTextView orderMinsText, @NonNull AppCompatTextView orderMinsDescText,
      @NonNull AppCompatTextView orderMinsDesc2Text, @NonNull AppCompatTextView pickupBeforeText,
      @NonNull AppCompatTextView pickupBeforeTimeText, @NonNull AppCompatTextView ringDescText,
      @NonNull View ringDescView) {
    this.rootView = rootView;
    this.guideCardLeft = guideCardLeft;
    this.guideCardRight = guideCardRight;
    this.guideCardTop = guideCardTop;
    this.guideFlagRight = guideFlagRight;
    this.guideOrderTagsRight = guideOrderTagsRight;
    this.guidePickupBeforeRight = guidePickupBeforeRight;
    this.guidePickupBeforeTime = guidePickupBeforeTime;
    this.guideReadyMiddle = guideReadyMiddle;
    this.guideRingLeft = guideRingLeft;
    this.guideTitle = guideTitle;
    this.orderWaitTimeGroup = orderWaitTimeGroup;
    this.pickupBeforeGroup = pickupBeforeGroup;
    this.orderTagsImage = orderTagsImage;
    this.ringImage = ringImage;
    this.orderUpper = orderUpper;
    this.backgroundLayout = backgroundLayout;
    this.bottomStatusLayout = bottomStatusLayout;
    this.orderCodeText = orderCodeText;
    this.orderMinsText = orderMinsText;
    this.orderMinsDescText = orderMinsDescText;
    this.orderMinsDesc2Text = orderMinsDesc2Text;
    this.pickupBeforeText = pickupBeforeText;
    this.pickupBeforeTimeText = pickupBeforeTimeText;
    this.ringDescText = ringDescText;
    this.ringDescView = ringDescView;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the root take layout parameters from
    // parent without being added to it. The optional addView follows and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any check below skips all remaining lookups and the return. It lands on the
    // throw with id set to the view just sought.
    missingId: {
      // The ten guidelines are checked first, so a layout missing both glCardLeft and tvOrderCode
      // reports glCardLeft.
      id = R.id.glCardLeft;
      Guideline guideCardLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCardLeft == null) {
        break missingId;
      }

      id = R.id.glCardRight;
      Guideline guideCardRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCardRight == null) {
        break missingId;
      }

      id = R.id.glCardTop;
      Guideline guideCardTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCardTop == null) {
        break missingId;
      }

      id = R.id.glFlagRight;
      Guideline guideFlagRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideFlagRight == null) {
        break missingId;
      }

      id = R.id.glOrderTagsRight;
      Guideline guideOrderTagsRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideOrderTagsRight == null) {
        break missingId;
      }

      id = R.id.glPickupBeforeRight;
      Guideline guidePickupBeforeRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidePickupBeforeRight == null) {
        break missingId;
      }

      id = R.id.glPickupBeforeTime;
      Guideline guidePickupBeforeTime = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidePickupBeforeTime == null) {
        break missingId;
      }

      id = R.id.glReadyMiddle;
      Guideline guideReadyMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideReadyMiddle == null) {
        break missingId;
      }

      id = R.id.glRingLeft;
      Guideline guideRingLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideRingLeft == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline guideTitle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // Group lookups run after the guidelines. The result is cast, so a different class under
      // gpOrderWaitTime throws ClassCastException instead of the missing-view error.
      id = R.id.gpOrderWaitTime;
      Group orderWaitTimeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (orderWaitTimeGroup == null) {
        break missingId;
      }

      id = R.id.gpPickupBefore;
      Group pickupBeforeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (pickupBeforeGroup == null) {
        break missingId;
      }

      id = R.id.imgOrderTags;
      AppCompatImageView orderTagsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderTagsImage == null) {
        break missingId;
      }

      id = R.id.imgRing;
      AppCompatImageView ringImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ringImage == null) {
        break missingId;
      }

      id = R.id.order_upper;
      // The included layout is fetched as a plain View and must exist. OrderStatusBinding2.bind
      // runs on it before the remaining lookups, so an exception from that call ends bind before
      // sclBackground is checked.
      View orderUpper = ViewBindings.findChildViewById(rootView, id);
      if (orderUpper == null) {
        break missingId;
      }
      OrderStatusBinding2 binding_orderUpper = OrderStatusBinding2.bind(orderUpper);

      id = R.id.sclBackground;
      // backgroundLayout must be a ZendeRoConstraintLayout or a subclass of it; anything else
      // fails the cast.
      ZendeRoConstraintLayout backgroundLayout = (ZendeRoConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.tvBottomStatus;
      ConstraintLayout bottomStatusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomStatusLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      AppCompatTextView orderCodeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderCodeText == null) {
        break missingId;
      }

      id = R.id.tvOrderMins;
      // orderMinsText is cast to the custom NoPaddingTextView, so a view under tvOrderMins that is
      // not a NoPaddingTextView fails the cast.
      NoPaddingTextView orderMinsText = (NoPaddingTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderMinsText == null) {
        break missingId;
      }

      id = R.id.tvOrderMinsDesc;
      AppCompatTextView orderMinsDescText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderMinsDescText == null) {
        break missingId;
      }

      id = R.id.tvOrderMinsDesc2;
      AppCompatTextView orderMinsDesc2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderMinsDesc2Text == null) {
        break missingId;
      }

      id = R.id.tvPickupBefore;
      AppCompatTextView pickupBeforeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickupBeforeText == null) {
        break missingId;
      }

      id = R.id.tvPickupBeforeTime;
      AppCompatTextView pickupBeforeTimeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pickupBeforeTimeText == null) {
        break missingId;
      }

      id = R.id.tvRingDesc;
      AppCompatTextView ringDescText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ringDescText == null) {
        break missingId;
      }

      id = R.id.viewRingDesc;
      // This is the last lookup. Because it is typed as View, only absence can fail it, not type.
      View ringDescView = ViewBindings.findChildViewById(rootView, id);
      if (ringDescView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type,
      // such as two Guidelines, would still compile but bind the wrong views.
      return new OrderStatusBinding((ConstraintLayout) rootView, guideCardLeft, guideCardRight,
          guideCardTop, guideFlagRight, guideOrderTagsRight, guidePickupBeforeRight,
          guidePickupBeforeTime, guideReadyMiddle, guideRingLeft, guideTitle, orderWaitTimeGroup,
          pickupBeforeGroup, orderTagsImage, ringImage, binding_orderUpper, backgroundLayout,
          bottomStatusLayout, orderCodeText, orderMinsText, orderMinsDescText, orderMinsDesc2Text,
          pickupBeforeText, pickupBeforeTimeText, ringDescText, ringDescView);
    }
    // getResourceName turns the int id into its full resource name, such as package:id/tvRingDesc
    // when only tvRingDesc is absent. The message therefore names the layout entry rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
