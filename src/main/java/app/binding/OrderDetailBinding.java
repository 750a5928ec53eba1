/*
 * Binds the views of the order detail layout to typed, final fields, so callers can reach each
 * view without doing their own id lookups. inflate builds the view tree from
 * R.layout.fragment_order_detail and hands its root to bind. bind looks up every required id in a
 * fixed order, wraps the two included sub-layouts in their own binding objects, and passes
 * everything to the private constructor. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException that names it, so an instance exists only when all its views were
 * found. The instance holds no other state, and getRoot returns the root layout.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.NoPaddingTextView;

/**
 * Implements ViewBinding, so callers can handle it like any other binding through getRoot. The
 * constructor sets every field once, and the fields are never reassigned.
 */
public final class OrderDetailBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the root view both here and as clRoot, so the two refer to the same
   * ConstraintLayout.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is the same object
   * that getRoot() returns.
   */
  public final ConstraintLayout clRoot;

  public final ConstraintLayout clBottomOrderReady;

  public final ConstraintLayout clExtension;

  public final ConstraintLayout clRejectWithDinnPoint;

  /**
   * Holds the list widget from the Epoxy library. The binding only holds the reference, and
   * anything it displays must be set up by the caller.
   */
  public final EpoxyRecyclerView ervItems;

  /**
   * Guideline is a ConstraintLayout helper that positions constraints and draws nothing. The four
   * guidelines still go through the same required lookup as visible views, so removing one from
   * the layout makes bind throw.
   */
  public final Guideline glMiddle;

  public final Guideline glReadyMiddle;

  public final Guideline glRejectBottom;

  public final Guideline glRejectTop;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to the views it references, so
   * callers can show or hide a set of views through this one field.
   */
  public final Group gpOrderWaitTime;

  public final Group gpPickupBefore;

  public final ZendeRoImageView imgBack;

  public final AppCompatImageView imgBottomShadow;

  public final AppCompatImageView imgNoPointBottomShadow;

  public final AppCompatImageView imgOrderTags;

  public final AppCompatImageView imgRing;

  /**
   * A nested binding for an included sub-layout. RestaurantInfoBinding.bind builds it from the
   * included view, so callers reach the inner views through its fields.
   */
  public final RestaurantInfoBinding include;

  /**
   * Same pattern as include: a PaymentSummaryBinding that wraps the view found under
   * includeOrderPriceInfo.
   */
  public final PaymentSummaryBinding includeOrderPriceInfo;

  public final LoadingProgressBar lpbLoading;

  public final AppCompatTextView tvBottomOrder;

  public final AppCompatTextView tvBottomOrderAccepted;

  public final AppCompatTextView tvBottomOrderCanceled;

  public final AppCompatTextView tvBottomOrderCollected;

  public final AppCompatTextView tvBottomOrderNoCompensated;

  public final AppCompatTextView tvBottomOrderProcess;

  public final AppCompatTextView tvBottomOrderReject;

  public final AppCompatTextView tvCollectOrder;

  public final AppCompatTextView tvCollectOrderDesc;

  public final AppCompatTextView tvExtension;

  public final AppCompatTextView tvExtension2;

  public final ZendeRoTextView tvOrderAgain;

  public final AppCompatTextView tvOrderCode;

  /**
   * NoPaddingTextView is an app TextView subclass. It gets the same null check as the plain text
   * views.
   */
  public final NoPaddingTextView tvOrderMins;

  public final AppCompatTextView tvOrderMinsDesc;

  public final AppCompatTextView tvOrderMinsDesc2;

  public final AppCompatTextView tvPickupBefore;

  public final AppCompatTextView tvPickupBeforeTime;

  public final AppCompatTextView tvReadyTime;

  public final AppCompatTextView tvReadyTime2;

  public final AppCompatTextView tvRejectSubTitle;

  public final AppCompatTextView tvRejectTitle;

  public final AppCompatTextView tvRingDesc;

  public final AppCompatTextView tvSubTitle;

  public final AppCompatTextView tvTitle;

  /**
   * The ZendeRo types come from another package. Here they are bound like any other View.
   */
  public final ZendeRoView viewImgBack;

  public final View viewLoading;

  public final View viewRepeat;

  private OrderDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clBottomOrderReady, @NonNull ConstraintLayout clExtension,
      @NonNull ConstraintLayout clRejectWithDinnPoint, @NonNull EpoxyRecyclerView ervItems,
      @NonNull Guideline glMiddle, @NonNull Guideline glReadyMiddle,
      @NonNull Guideline glRejectBottom, @NonNull Guideline glRejectTop,
      @NonNull Group gpOrderWaitTime, @NonNull Group gpPickupBefore,
      @NonNull ZendeRoImageView imgBack, @NonNull AppCompatImageView imgBottomShadow,
      @NonNull AppCompatImageView imgNoPointBottomShadow,
      @NonNull AppCompatImageView imgOrderTags, @NonNull AppCompatImageView imgRing,
      @NonNull RestaurantInfoBinding include,
      @NonNull PaymentSummaryBinding includeOrderPriceInfo,
      @NonNull LoadingProgressBar lpbLoading, @NonNull AppCompatTextView tvBottomOrder,
      @NonNull AppCompatTextView tvBottomOrderAccepted,
      @NonNull AppCompatTextView tvBottomOrderCanceled,
      @NonNull AppCompatTextView tvBottomOrderCollected,
      @NonNull AppCompatTextView tvBottomOrderNoCompensated,
      @NonNull AppCompatTextView tvBottomOrderProcess,
      @NonNull AppCompatTextView tvBottomOrderReject, @NonNull AppCompatTextView tvCollectOrder,
      @NonNull AppCompatTextView tvCollectOrderDesc, @NonNull AppCompatTextView tvExtension,
      @NonNull AppCompatTextView tvExtension2, @NonNull ZendeRoTextView tvOrderAgain,
      @NonNull AppCompatTextView tvOrderCode, @NonNull NoPaddingTextView tvOrderMins,
      @NonNull AppCompatTextView tvOrderMinsDesc, @NonNull AppCompatTextView tvOrderMinsDesc2,
      @NonNull AppCompatTextView tvPickupBefore, @NonNull AppCompatTextView tvPickupBeforeTime,
      @NonNull AppCompatTextView tvReadyTime, @NonNull AppCompatTextView tvReadyTime2,
      @NonNull AppCompatTextView tvRejectSubTitle, @NonNull AppCompatTextView tvRejectTitle,
      @NonNull AppCompatTextView tvRingDesc, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoView viewImgBack,
      @NonNull View viewLoading, @NonNull View viewRepeat) {
    // Assignments only. The constructor sets no listeners and changes no view state, so all
    // behaviour is left to the caller.
    this.rootLayout = rootLayout;
    this.clRoot = clRoot;
    this.clBottomOrderReady = clBottomOrderReady;
    this.clExtension = clExtension;
    this.clRejectWithDinnPoint = clRejectWithDinnPoint;
    this.ervItems = ervItems;
    this.glMiddle = glMiddle;
    this.glReadyMiddle = glReadyMiddle;
    this.glRejectBottom = glRejectBottom;
    this.glRejectTop = glRejectTop;
    this.gpOrderWaitTime = gpOrderWaitTime;
    this.gpPickupBefore = gpPickupBefore;
    this.imgBack = imgBack;
    this.imgBottomShadow = imgBottomShadow;
    this.imgNoPointBottomShadow = imgNoPointBottomShadow;
    this.imgOrderTags = imgOrderTags;
    this.imgRing = imgRing;
    this.include = include;
    this.includeOrderPriceInfo = includeOrderPriceInfo;
    this.lpbLoading = lpbLoading;
    this.tvBottomOrder = tvBottomOrder;
    this.tvBottomOrderAccepted = tvBottomOrderAccepted;
    this.tvBottomOrderCanceled = tvBottomOrderCanceled;
    this.tvBottomOrderCollected = tvBottomOrderCollected;
    this.tvBottomOrderNoCompensated = tvBottomOrderNoCompensated;
    this.tvBottomOrderProcess = tvBottomOrderProcess;
    this.tvBottomOrderReject = tvBottomOrderReject;
    this.tvCollectOrder = tvCollectOrder;
    this.tvCollectOrderDesc = tvCollectOrderDesc;
    this.tvExtension = tvExtension;
    this.tvExtension2 = tvExtension2;
    this.tvOrderAgain = tvOrderAgain;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderMins = tvOrderMins;
    this.tvOrderMinsDesc = tvOrderMinsDesc;
    this.tvOrderMinsDesc2 = tvOrderMinsDesc2;
    this.tvPickupBefore = tvPickupBefore;
    this.tvPickupBeforeTime = tvPickupBeforeTime;
    this.tvReadyTime = tvReadyTime;
    this.tvReadyTime2 = tvReadyTime2;
    this.tvRejectSubTitle = tvRejectSubTitle;
    this.tvRejectTitle = tvRejectTitle;
    this.tvRingDesc = tvRingDesc;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewRepeat = viewRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so an inflated layout that lacks any required id throws here as well.
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // A labeled block. break jumps past the return to the error path below, with id still holding
    // the id that was just looked up. Lookups run in field order, so only the first missing id is
    // reported; if both tvTitle and viewRepeat were absent, the message would name tvTitle.
    missingId: {
      // The root is the top layout itself, so it is cast rather than searched for.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      id = R.id.clBottomOrderReady;
      // findChildViewById returns null when the id is absent, and that is the only failure this
      // block checks for. A view found with the wrong class fails instead at the cast implied by
      // assigning the generic result to the declared type, with a ClassCastException.
      ConstraintLayout clBottomOrderReady = ViewBindings.findChildViewById(rootView, id);
      if (clBottomOrderReady == null) {
        break missingId;
      }

      id = R.id.clExtension;
      ConstraintLayout clExtension = ViewBindings.findChildViewById(rootView, id);
      if (clExtension == null) {
        break missingId;
      }

      id = R.id.clRejectWithDinnPoint;
      ConstraintLayout clRejectWithDinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (clRejectWithDinnPoint == null) {
        break missingId;
      }

      id = R.id.ervItems;
      EpoxyRecyclerView ervItems = ViewBindings.findChildViewById(rootView, id);
      if (ervItems == null) {
        break missingId;
      }

      id = R.id.glMiddle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.glReadyMiddle;
      Guideline glReadyMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glReadyMiddle == null) {
        break missingId;
      }

      id = R.id.glRejectBottom;
      Guideline glRejectBottom = ViewBindings.findChildViewById(rootView, id);
      if (glRejectBottom == null) {
        break missingId;
      }

      id = R.id.glRejectTop;
      Guideline glRejectTop = ViewBindings.findChildViewById(rootView, id);
      if (glRejectTop == null) {
        break missingId;
      }

      id = R.id.gpOrderWaitTime;
      Group gpOrderWaitTime = ViewBindings.findChildViewById(rootView, id);
      if (gpOrderWaitTime == null) {
        break missingId;
      }

      id = R.id.gpPickupBefore;
      Group gpPickupBefore = ViewBindings.findChildViewById(rootView, id);
      if (gpPickupBefore == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgBottomShadow;
      AppCompatImageView imgBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomShadow == null) {
        break missingId;
      }

      id = R.id.imgNoPointBottomShadow;
      AppCompatImageView imgNoPointBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (imgNoPointBottomShadow == null) {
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

      id = R.id.include;
      // The included layout is first fetched as a plain View, because only its nested binding
      // knows the classes inside it.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so a missing include is reported under its
      // own id. Any failure while binding inside the included layout comes from
      // RestaurantInfoBinding instead.
      RestaurantInfoBinding binding_include = RestaurantInfoBinding.bind(include);

      id = R.id.includeOrderPriceInfo;
      View includeOrderPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeOrderPriceInfo == null) {
        break missingId;
      }
      // Wrapped right after its own null check, in the same way as include.
      PaymentSummaryBinding binding_includeOrderPriceInfo = PaymentSummaryBinding.bind(includeOrderPriceInfo);

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.tvBottomOrder;
      AppCompatTextView tvBottomOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrder == null) {
        break missingId;
      }

      id = R.id.tvBottomOrderAccepted;
      AppCompatTextView tvBottomOrderAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrderAccepted == null) {
        break missingId;
      }

      id = R.id.tvBottomOrderCanceled;
      AppCompatTextView tvBottomOrderCanceled = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrderCanceled == null) {
        break missingId;
      }

      id = R.id.tvBottomOrderCollected;
      AppCompatTextView tvBottomOrderCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrderCollected == null) {
        break missingId;
      }

      id = R.id.tvBottomOrderNoCompensated;
      AppCompatTextView tvBottomOrderNoCompensated = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrderNoCompensated == null) {
        break missingId;
      }

      id = R.id.tvBottomOrderProcess;
      AppCompatTextView tvBottomOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrderProcess == null) {
        break missingId;
      }

      id = R.id.tvBottomOrderReject;
      AppCompatTextView tvBottomOrderReject = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOrderReject == null) {
        break missingId;
      }

      id = R.id.tvCollectOrder;
      AppCompatTextView tvCollectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectOrder == null) {
        break missingId;
      }

      id = R.id.tvCollectOrderDesc;
      AppCompatTextView tvCollectOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvExtension;
      AppCompatTextView tvExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvExtension == null) {
        break missingId;
      }

      id = R.id.tvExtension2;
      AppCompatTextView tvExtension2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtension2 == null) {
        break missingId;
      }

      id = R.id.tvOrderAgain;
      ZendeRoTextView tvOrderAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAgain == null) {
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

      id = R.id.tvReadyTime;
      AppCompatTextView tvReadyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyTime == null) {
        break missingId;
      }

      id = R.id.tvReadyTime2;
      AppCompatTextView tvReadyTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReadyTime2 == null) {
        break missingId;
      }

      id = R.id.tvRejectSubTitle;
      AppCompatTextView tvRejectSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectSubTitle == null) {
        break missingId;
      }

      id = R.id.tvRejectTitle;
      AppCompatTextView tvRejectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectTitle == null) {
        break missingId;
      }

      id = R.id.tvRingDesc;
      AppCompatTextView tvRingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRingDesc == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewRepeat;
      // The last lookup in the order, so its id is reported only when every earlier view was
      // found.
      View viewRepeat = ViewBindings.findChildViewById(rootView, id);
      if (viewRepeat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice, once as rootLayout and
      // once as clRoot.
      return new OrderDetailBinding((ConstraintLayout) rootView, clRoot, clBottomOrderReady,
          clExtension, clRejectWithDinnPoint, ervItems, glMiddle, glReadyMiddle, glRejectBottom,
          glRejectTop, gpOrderWaitTime, gpPickupBefore, imgBack, imgBottomShadow,
          imgNoPointBottomShadow, imgOrderTags, imgRing, binding_include,
          binding_includeOrderPriceInfo, lpbLoading, tvBottomOrder, tvBottomOrderAccepted,
          tvBottomOrderCanceled, tvBottomOrderCollected, tvBottomOrderNoCompensated,
          tvBottomOrderProcess, tvBottomOrderReject, tvCollectOrder, tvCollectOrderDesc, tvExtension,
          tvExtension2, tvOrderAgain, tvOrderCode, tvOrderMins, tvOrderMinsDesc, tvOrderMinsDesc2,
          tvPickupBefore, tvPickupBeforeTime, tvReadyTime, tvReadyTime2, tvRejectSubTitle,
          tvRejectTitle, tvRingDesc, tvSubTitle, tvTitle, viewImgBack, viewLoading, viewRepeat);
    }
    // The resource name has the form package:type/entry, for example
    // com.zendero.consumer.app:id/tvTitle. The message therefore names the exact view missing from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. The local String missingId
    // shares its name with the block label, which Java allows because labels and variables live in
    // separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
