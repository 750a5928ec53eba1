/*
 * Gives typed access to the views the place-order screen layout needs, so callers reach each one
 * without repeated id lookups. inflate builds the tree from R.layout.fragment_place_order and
 * hands its root to bind. bind looks up every required child by id and wraps the three included
 * sub-layouts in their own binding classes. It then passes everything to the private constructor.
 * Because bind is the only caller of that constructor, each view it looked up is non-null in the
 * resulting object. If a child is absent, bind throws a NullPointerException naming the id, so a
 * layout that drops or renames a view fails at binding time rather than at first use.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. Every view
 * field is public and final and is set once in the constructor, so a binding never changes which
 * views it points to.
 */
public final class FragmentPlaceOrderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed as ConstraintLayout because bind casts
   * the received root to that class before building the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ZendeRoImageView cancel;

  @NonNull
  public final ZendeRoTextView cartCurrency;

  @NonNull
  public final AppCompatTextView cartHeader;

  /**
   * Epoxy list that shows the cart rows. This class only keeps the reference; any controller or
   * adapter setup happens in the code that uses the binding.
   */
  @NonNull
  public final EpoxyRecyclerView cartItems;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  /**
   * Holds the binding of an included sub-layout, not a view. Its root is the child found under
   * R.id.clHint, so reach the views inside that include through this object.
   */
  @NonNull
  public final FunctionViewBinding clHint;

  /**
   * Same pattern as clHint: a nested binding whose root is the child with id R.id.clLimitQty.
   */
  @NonNull
  public final LimitedQtyHintBinding clLimitQty;

  @NonNull
  public final ConstraintLayout clOrderBottom;

  @NonNull
  public final CoordinatorLayout clTimeout;

  @NonNull
  public final ZendeRoImageView dropDownIcon;

  /**
   * This field and the guideline fields after it, through glSelectedPayFeeRight, are constraint
   * anchors that draw nothing. bind still requires each one to exist in the layout.
   */
  @NonNull
  public final Guideline glArrowLeft;

  @NonNull
  public final Guideline glCheckRight;

  @NonNull
  public final Guideline glDistanceLeft;

  @NonNull
  public final Guideline glDropDownRight;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glOrderBottomLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final Guideline glSelectedPayFeeRight;

  /**
   * A ConstraintLayout Group. Changing its visibility changes the visibility of every view it
   * references in the layout, so those views show or hide together.
   */
  @NonNull
  public final Group gpSelectCredit;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final AppCompatImageView imgOrderBottom;

  @NonNull
  public final ZendeRoImageView imgSelectCard;

  @NonNull
  public final AppCompatImageView ivWaitingTime;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final ZendeRoTextView orderAmount;

  @NonNull
  public final ZendeRoTextView placeOrder;

  @NonNull
  public final ZendeRoConstraintLayout placeOrderButton;

  @NonNull
  public final ConstraintLayout rlDistance;

  @NonNull
  public final ZendeRoTextView selectedPayDescription;

  @NonNull
  public final ZendeRoTextView selectedPayFee;

  @NonNull
  public final ZendeRoTextView selectedPayTitle;

  /**
   * Nested binding for the child whose layout id is sub_shopping_cart_banner. The field uses the
   * camel-case form of that id, so search for the snake-case name when looking for it in the
   * layout.
   */
  @NonNull
  public final RestaurantInfoBinding subShoppingCartBanner;

  @NonNull
  public final ZendeRoTextView tvCheckAgain;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final ZendeRoTextView tvInsufficient;

  @NonNull
  public final ZendeRoTextView tvNonceSessionExpired;

  @NonNull
  public final ZendeRoTextView tvNotLogin;

  @NonNull
  public final ZendeRoTextView tvPaywith;

  @NonNull
  public final ZendeRoTextView tvSelectCardNumber;

  @NonNull
  public final AppCompatTextView tvWaitingTime;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ZendeRoView viewCancel;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final View viewPaymentBackground;

  @NonNull
  public final ConstraintLayout viewWaitingTime;

  /**
   * Private so that only bind can create instances. It takes one argument per field in the order
   * bind passes them, and the three nested-layout slots take binding objects rather than views. To
   * add a view, change the field list, this signature and the call in bind together, because the
   * arguments are matched by position.
   */
  private FragmentPlaceOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomSpace,
      @NonNull ZendeRoImageView cancel, @NonNull ZendeRoTextView cartCurrency,
      @NonNull AppCompatTextView cartHeader, @NonNull EpoxyRecyclerView cartItems,
      @NonNull ConstraintLayout clBottomSheet, @NonNull FunctionViewBinding clHint,
      @NonNull LimitedQtyHintBinding clLimitQty, @NonNull ConstraintLayout clOrderBottom,
      @NonNull CoordinatorLayout clTimeout, @NonNull ZendeRoImageView dropDownIcon,
      @NonNull Guideline glArrowLeft, @NonNull Guideline glCheckRight,
      @NonNull Guideline glDistanceLeft, @NonNull Guideline glDropDownRight,
      @NonNull Guideline glLeft, @NonNull Guideline glOrderBottomLeft, @NonNull Guideline glRight,
      @NonNull Guideline glSelectedPayFeeRight, @NonNull Group gpSelectCredit,
      @NonNull ZendeRoImageView imgBack, @NonNull AppCompatImageView imgOrderBottom,
      @NonNull ZendeRoImageView imgSelectCard, @NonNull AppCompatImageView ivWaitingTime,
      @NonNull LottieAnimationView lavLoading, @NonNull LoadingProgressBar lpbLoading,
      @NonNull ZendeRoTextView orderAmount, @NonNull ZendeRoTextView placeOrder,
      @NonNull ZendeRoConstraintLayout placeOrderButton, @NonNull ConstraintLayout rlDistance,
      @NonNull ZendeRoTextView selectedPayDescription, @NonNull ZendeRoTextView selectedPayFee,
      @NonNull ZendeRoTextView selectedPayTitle, @NonNull RestaurantInfoBinding subShoppingCartBanner,
      @NonNull ZendeRoTextView tvCheckAgain, @NonNull AppCompatTextView tvDistance,
      @NonNull ZendeRoTextView tvInsufficient, @NonNull ZendeRoTextView tvNonceSessionExpired,
      @NonNull ZendeRoTextView tvNotLogin, @NonNull ZendeRoTextView tvPaywith,
      @NonNull ZendeRoTextView tvSelectCardNumber, @NonNull AppCompatTextView tvWaitingTime,
      @NonNull View viewBottom, @NonNull ZendeRoView viewCancel, @NonNull ZendeRoView viewImgBack,
      @NonNull View viewLoading, @NonNull View viewPaymentBackground,
      @NonNull ConstraintLayout viewWaitingTime) {
    // Plain field copies with no checks. bind has already rejected any null lookup before it
    // reaches this constructor.
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.cancel = cancel;
    this.cartCurrency = cartCurrency;
    this.cartHeader = cartHeader;
    this.cartItems = cartItems;
    this.clBottomSheet = clBottomSheet;
    this.clHint = clHint;
    this.clLimitQty = clLimitQty;
    this.clOrderBottom = clOrderBottom;
    this.clTimeout = clTimeout;
    this.dropDownIcon = dropDownIcon;
    this.glArrowLeft = glArrowLeft;
    this.glCheckRight = glCheckRight;
    this.glDistanceLeft = glDistanceLeft;
    this.glDropDownRight = glDropDownRight;
    this.glLeft = glLeft;
    this.glOrderBottomLeft = glOrderBottomLeft;
    this.glRight = glRight;
    this.glSelectedPayFeeRight = glSelectedPayFeeRight;
    this.gpSelectCredit = gpSelectCredit;
    this.imgBack = imgBack;
    this.imgOrderBottom = imgOrderBottom;
    this.imgSelectCard = imgSelectCard;
    this.ivWaitingTime = ivWaitingTime;
    this.lavLoading = lavLoading;
    this.lpbLoading = lpbLoading;
    this.orderAmount = orderAmount;
    this.placeOrder = placeOrder;
    this.placeOrderButton = placeOrderButton;
    this.rlDistance = rlDistance;
    this.selectedPayDescription = selectedPayDescription;
    this.selectedPayFee = selectedPayFee;
    this.selectedPayTitle = selectedPayTitle;
    this.subShoppingCartBanner = subShoppingCartBanner;
    this.tvCheckAgain = tvCheckAgain;
    this.tvDistance = tvDistance;
    this.tvInsufficient = tvInsufficient;
    this.tvNonceSessionExpired = tvNonceSessionExpired;
    this.tvNotLogin = tvNotLogin;
    this.tvPaywith = tvPaywith;
    this.tvSelectCardNumber = tvSelectCardNumber;
    this.tvWaitingTime = tvWaitingTime;
    this.viewBottom = viewBottom;
    this.viewCancel = viewCancel;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewPaymentBackground = viewPaymentBackground;
    this.viewWaitingTime = viewWaitingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as rootView, now typed as ConstraintLayout.
    return rootView;
  }

  /**
   * Inflates the place-order layout and binds it in one step. parent may be null only when
   * attachToParent is false; with true and a null parent, the addView call below throws.
   */
  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root instead of
    // parent. Passing parent still lets that root receive layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_place_order, parent, false);
    if (attachToParent) {
      // Attaches the view by hand after inflation, so the binding below is built from the same
      // root whether or not it was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that was inflated elsewhere, for example the one a fragment already holds.
   * Every child is checked before the root's type is checked; the cast happens only in the final
   * return.
   */
  @NonNull
  public static FragmentPlaceOrderBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Leaving this block with break is the only way to reach the throw below; finishing normally
    // returns from inside it. Lookups run in field order and stop at the first miss. If both
    // bottomSpace and cancel are missing, only bottomSpace is reported.
    missingId: {
      id = R.id.bottomSpace;
      // findChildViewById searches through the root's children, so the root's own id never
      // matches. Its generic return type lets each call assign to the expected class without a
      // written cast. A view of an incompatible class under the right id throws ClassCastException
      // here instead of taking the break path.
      View bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.cancel;
      ZendeRoImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cartCurrency;
      ZendeRoTextView cartCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cartCurrency == null) {
        break missingId;
      }

      id = R.id.cartHeader;
      AppCompatTextView cartHeader = ViewBindings.findChildViewById(rootView, id);
      if (cartHeader == null) {
        break missingId;
      }

      id = R.id.cartItems;
      EpoxyRecyclerView cartItems = ViewBindings.findChildViewById(rootView, id);
      if (cartItems == null) {
        break missingId;
      }

      id = R.id.clBottomSheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = R.id.clHint;
      // Fetched as a plain View because it is the root of an included layout and is only handed on
      // to that layout's binding.
      View clHint = ViewBindings.findChildViewById(rootView, id);
      if (clHint == null) {
        break missingId;
      }
      // Checking the children of the included layout is left to FunctionViewBinding.bind. This
      // method only requires the include's root to exist.
      FunctionViewBinding binding_clHint = FunctionViewBinding.bind(clHint);

      id = R.id.clLimitQty;
      View clLimitQty = ViewBindings.findChildViewById(rootView, id);
      if (clLimitQty == null) {
        break missingId;
      }
      // Same delegation as clHint, using the limited-quantity hint layout's binding class.
      LimitedQtyHintBinding binding_clLimitQty = LimitedQtyHintBinding.bind(clLimitQty);

      id = R.id.clOrderBottom;
      ConstraintLayout clOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (clOrderBottom == null) {
        break missingId;
      }

      id = R.id.clTimeout;
      CoordinatorLayout clTimeout = ViewBindings.findChildViewById(rootView, id);
      if (clTimeout == null) {
        break missingId;
      }

      id = R.id.dropDownIcon;
      ZendeRoImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = R.id.glArrowLeft;
      Guideline glArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (glArrowLeft == null) {
        break missingId;
      }

      id = R.id.glCheckRight;
      Guideline glCheckRight = ViewBindings.findChildViewById(rootView, id);
      if (glCheckRight == null) {
        break missingId;
      }

      id = R.id.glDistanceLeft;
      Guideline glDistanceLeft = ViewBindings.findChildViewById(rootView, id);
      if (glDistanceLeft == null) {
        break missingId;
      }

      id = R.id.glDropDownRight;
      Guideline glDropDownRight = ViewBindings.findChildViewById(rootView, id);
      if (glDropDownRight == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glOrderBottomLeft;
      Guideline glOrderBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (glOrderBottomLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.glSelectedPayFeeRight;
      Guideline glSelectedPayFeeRight = ViewBindings.findChildViewById(rootView, id);
      if (glSelectedPayFeeRight == null) {
        break missingId;
      }

      id = R.id.gpSelectCredit;
      Group gpSelectCredit = ViewBindings.findChildViewById(rootView, id);
      if (gpSelectCredit == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgOrderBottom;
      AppCompatImageView imgOrderBottom = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderBottom == null) {
        break missingId;
      }

      id = R.id.imgSelectCard;
      ZendeRoImageView imgSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectCard == null) {
        break missingId;
      }

      id = R.id.ivWaitingTime;
      AppCompatImageView ivWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitingTime == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.orderAmount;
      ZendeRoTextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.placeOrder;
      ZendeRoTextView placeOrder = ViewBindings.findChildViewById(rootView, id);
      if (placeOrder == null) {
        break missingId;
      }

      id = R.id.placeOrderButton;
      // The button is a custom ConstraintLayout subclass, so it is looked up and held as a
      // container, while the placeOrder text view is a separate field.
      ZendeRoConstraintLayout placeOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderButton == null) {
        break missingId;
      }

      id = R.id.rlDistance;
      ConstraintLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.selectedPayDescription;
      ZendeRoTextView selectedPayDescription = ViewBindings.findChildViewById(rootView, id);
      if (selectedPayDescription == null) {
        break missingId;
      }

      id = R.id.selectedPayFee;
      ZendeRoTextView selectedPayFee = ViewBindings.findChildViewById(rootView, id);
      if (selectedPayFee == null) {
        break missingId;
      }

      id = R.id.selectedPayTitle;
      ZendeRoTextView selectedPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedPayTitle == null) {
        break missingId;
      }

      // The layout id is in snake case, while the local and the field use camel case.
      id = R.id.sub_shopping_cart_banner;
      View subShoppingCartBanner = ViewBindings.findChildViewById(rootView, id);
      if (subShoppingCartBanner == null) {
        break missingId;
      }
      // The banner's own children are checked by RestaurantInfoBinding.bind; this method only
      // requires the include's root to exist.
      RestaurantInfoBinding binding_subShoppingCartBanner = RestaurantInfoBinding.bind(subShoppingCartBanner);

      id = R.id.tvCheckAgain;
      ZendeRoTextView tvCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgain == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvInsufficient;
      ZendeRoTextView tvInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficient == null) {
        break missingId;
      }

      id = R.id.tvNonceSessionExpired;
      ZendeRoTextView tvNonceSessionExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvNonceSessionExpired == null) {
        break missingId;
      }

      id = R.id.tvNotLogin;
      ZendeRoTextView tvNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tvPaywith;
      ZendeRoTextView tvPaywith = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywith == null) {
        break missingId;
      }

      id = R.id.tvSelectCardNumber;
      ZendeRoTextView tvSelectCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCardNumber == null) {
        break missingId;
      }

      id = R.id.tvWaitingTime;
      AppCompatTextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTime == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      ZendeRoView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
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

      id = R.id.viewPaymentBackground;
      View viewPaymentBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentBackground == null) {
        break missingId;
      }

      id = R.id.viewWaitingTime;
      ConstraintLayout viewWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWaitingTime == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child lookup has succeeded. A root
      // that is not a ConstraintLayout therefore fails with ClassCastException, not through the
      // missingId path.
      return new FragmentPlaceOrderBinding((ConstraintLayout) rootView, bottomSpace, cancel,
          cartCurrency, cartHeader, cartItems, clBottomSheet, binding_clHint, binding_clLimitQty,
          clOrderBottom, clTimeout, dropDownIcon, glArrowLeft, glCheckRight, glDistanceLeft,
          glDropDownRight, glLeft, glOrderBottomLeft, glRight, glSelectedPayFeeRight, gpSelectCredit,
          imgBack, imgOrderBottom, imgSelectCard, ivWaitingTime, lavLoading, lpbLoading, orderAmount,
          placeOrder, placeOrderButton, rlDistance, selectedPayDescription, selectedPayFee,
          selectedPayTitle, binding_subShoppingCartBanner, tvCheckAgain, tvDistance, tvInsufficient,
          tvNonceSessionExpired, tvNotLogin, tvPaywith, tvSelectCardNumber, tvWaitingTime,
          viewBottom, viewCancel, viewImgBack, viewLoading, viewPaymentBackground, viewWaitingTime);
    }
    // Reached only after a break, when id holds the lookup that failed. getResourceName turns that
    // number into its package:type/entry name, so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers can rely on the @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
