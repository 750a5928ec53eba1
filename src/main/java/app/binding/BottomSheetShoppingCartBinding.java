/*
 * Inflates the bottom_sheet_shopping_cart layout and resolves its child views into one holder with
 * a final, typed field per view. Control runs from inflate to bind, which looks up each required
 * ID under the root in a fixed sequence and, only after every lookup succeeds, passes all results
 * to the private constructor; getRoot then hands back the root CoordinatorLayout. Four included
 * sub-layouts are not stored as raw views but wrapped by their own binding classes' bind methods.
 * The first ID that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException, so no partly filled instance is created.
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

public final class BottomSheetShoppingCartBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; in every instance built by bind this is the
     * same object as rootCoordinator, because bind passes one reference for both.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed as plain View, so the only thing bind demands of this ID is that some view carries it;
     * any View subclass satisfies the assignment.
     */
    @NonNull
    public final View bottomSpace;

    @NonNull
    public final ZendeRoImageView cancel;

    @NonNull
    public final ZendeRoTextView cartCurrency;

    @NonNull
    public final AppCompatTextView cartHeader;

    /**
     * Only the reference is held here; no adapter, controller or layout manager is set in this
     * class, so whatever fills the list must configure it after bind returns.
     */
    @NonNull
    public final EpoxyRecyclerView cartItems;

    @NonNull
    public final ConstraintLayout clBottomSheet;

    /**
     * Public alias of the root view, which is private; both names point to the same
     * CoordinatorLayout, so changes made through one are visible through the other.
     */
    @NonNull
    public final CoordinatorLayout rootCoordinator;

    /**
     * A nested binding rather than a View: the included layout was resolved by
     * FunctionViewBinding.bind, and its inner views are reached through that binding's own fields,
     * not through this class.
     */
    @NonNull
    public final FunctionViewBinding clHint;

    /**
     * Nested binding for an included layout, built by LimitedQtyHintBinding.bind from the view
     * found under R.id.clLimitQty.
     */
    @NonNull
    public final LimitedQtyHintBinding clLimitQty;

    @NonNull
    public final ConstraintLayout clOrderBottom;

    /**
     * Nested binding for an included layout, built by TryAgainBinding.bind from the view found
     * under R.id.clSomethingWentWrong.
     */
    @NonNull
    public final TryAgainBinding clSomethingWentWrong;

    /**
     * A second CoordinatorLayout found by ID somewhere below the root; it is a different object
     * from rootCoordinator and rootView.
     */
    @NonNull
    public final CoordinatorLayout clTimeout;

    @NonNull
    public final ZendeRoImageView dropDownIcon;

    /**
     * Guidelines are ordinary views in the hierarchy for this purpose, so bind finds and
     * null-checks them the same way as visible widgets; a layout without any one of them fails
     * binding.
     */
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
     * A ConstraintLayout Group; setting its visibility is applied by ConstraintLayout to every
     * view the Group references, so it can hide or show several views through one field.
     */
    @NonNull
    public final Group gpSelectCredit;

    @NonNull
    public final AppCompatImageView imgOrderBottom;

    @NonNull
    public final AppCompatImageView imgRollup;

    @NonNull
    public final ZendeRoImageView imgSelectCard;

    @NonNull
    public final AppCompatImageView ivWaitingTime;

    @NonNull
    public final LottieAnimationView lavLoading;

    @NonNull
    public final LoadingProgressBar lpbLoading;

    @NonNull
    public final ZendeRoImageView openBar;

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
     * Nested binding whose resource ID is sub_shopping_cart_banner, with underscores, while the
     * field is camelCase; renaming either side must be mirrored in bind.
     */
    @NonNull
    public final RestaurantInfoBinding subShoppingCartBanner;

    @NonNull
    public final AppCompatTextView totalItems;

    @NonNull
    public final ZendeRoTextView tvCheckAgain;

    @NonNull
    public final AppCompatTextView tvCurrency;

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
    public final AppCompatTextView tvShoppingCartAmount;

    @NonNull
    public final AppCompatTextView tvWaitingTime;

    @NonNull
    public final View viewBackground;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final ZendeRoView viewCancel;

    @NonNull
    public final ZendeRoView viewCloseBar;

    @NonNull
    public final View viewLoading;

    @NonNull
    public final View viewPaymentBackground;

    @NonNull
    public final ConstraintLayout viewWaitingTime;

    /**
     * Called only from bind, so every instance comes from a lookup in which no argument was null;
     * the constructor itself performs no checks and just stores each reference.
     */
    private BottomSheetShoppingCartBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View bottomSpace,
            @NonNull ZendeRoImageView cancel,
            @NonNull ZendeRoTextView cartCurrency,
            @NonNull AppCompatTextView cartHeader,
            @NonNull EpoxyRecyclerView cartItems,
            @NonNull ConstraintLayout clBottomSheet,
            @NonNull CoordinatorLayout rootCoordinator,
            @NonNull FunctionViewBinding clHint,
            @NonNull LimitedQtyHintBinding clLimitQty,
            @NonNull ConstraintLayout clOrderBottom,
            @NonNull TryAgainBinding clSomethingWentWrong,
            @NonNull CoordinatorLayout clTimeout,
            @NonNull ZendeRoImageView dropDownIcon,
            @NonNull Guideline glCheckRight,
            @NonNull Guideline glDistanceLeft,
            @NonNull Guideline glDropDownRight,
            @NonNull Guideline glLeft,
            @NonNull Guideline glOrderBottomLeft,
            @NonNull Guideline glRight,
            @NonNull Guideline glSelectedPayFeeRight,
            @NonNull Group gpSelectCredit,
            @NonNull AppCompatImageView imgOrderBottom,
            @NonNull AppCompatImageView imgRollup,
            @NonNull ZendeRoImageView imgSelectCard,
            @NonNull AppCompatImageView ivWaitingTime,
            @NonNull LottieAnimationView lavLoading,
            @NonNull LoadingProgressBar lpbLoading,
            @NonNull ZendeRoImageView openBar,
            @NonNull ZendeRoTextView orderAmount,
            @NonNull ZendeRoTextView placeOrder,
            @NonNull ZendeRoConstraintLayout placeOrderButton,
            @NonNull ConstraintLayout rlDistance,
            @NonNull ZendeRoTextView selectedPayDescription,
            @NonNull ZendeRoTextView selectedPayFee,
            @NonNull ZendeRoTextView selectedPayTitle,
            @NonNull RestaurantInfoBinding subShoppingCartBanner,
            @NonNull AppCompatTextView totalItems,
            @NonNull ZendeRoTextView tvCheckAgain,
            @NonNull AppCompatTextView tvCurrency,
            @NonNull AppCompatTextView tvDistance,
            @NonNull ZendeRoTextView tvInsufficient,
            @NonNull ZendeRoTextView tvNonceSessionExpired,
            @NonNull ZendeRoTextView tvNotLogin,
            @NonNull ZendeRoTextView tvPaywith,
            @NonNull ZendeRoTextView tvSelectCardNumber,
            @NonNull AppCompatTextView tvShoppingCartAmount,
            @NonNull AppCompatTextView tvWaitingTime,
            @NonNull View viewBackground,
            @NonNull View viewBottom,
            @NonNull ZendeRoView viewCancel,
            @NonNull ZendeRoView viewCloseBar,
            @NonNull View viewLoading,
            @NonNull View viewPaymentBackground,
            @NonNull ConstraintLayout viewWaitingTime) {
        // Holds the same reference that is stored into rootCoordinator further down, since bind
        // supplies rootCoordinator for both parameters.
        this.rootView = rootView;
        this.bottomSpace = bottomSpace;
        this.cancel = cancel;
        this.cartCurrency = cartCurrency;
        this.cartHeader = cartHeader;
        this.cartItems = cartItems;
        this.clBottomSheet = clBottomSheet;
        this.rootCoordinator = rootCoordinator;
        this.clHint = clHint;
        this.clLimitQty = clLimitQty;
        this.clOrderBottom = clOrderBottom;
        this.clSomethingWentWrong = clSomethingWentWrong;
        this.clTimeout = clTimeout;
        this.dropDownIcon = dropDownIcon;
        this.glCheckRight = glCheckRight;
        this.glDistanceLeft = glDistanceLeft;
        this.glDropDownRight = glDropDownRight;
        this.glLeft = glLeft;
        this.glOrderBottomLeft = glOrderBottomLeft;
        this.glRight = glRight;
        this.glSelectedPayFeeRight = glSelectedPayFeeRight;
        this.gpSelectCredit = gpSelectCredit;
        this.imgOrderBottom = imgOrderBottom;
        this.imgRollup = imgRollup;
        this.imgSelectCard = imgSelectCard;
        this.ivWaitingTime = ivWaitingTime;
        this.lavLoading = lavLoading;
        this.lpbLoading = lpbLoading;
        this.openBar = openBar;
        this.orderAmount = orderAmount;
        this.placeOrder = placeOrder;
        this.placeOrderButton = placeOrderButton;
        this.rlDistance = rlDistance;
        this.selectedPayDescription = selectedPayDescription;
        this.selectedPayFee = selectedPayFee;
        this.selectedPayTitle = selectedPayTitle;
        this.subShoppingCartBanner = subShoppingCartBanner;
        this.totalItems = totalItems;
        this.tvCheckAgain = tvCheckAgain;
        this.tvCurrency = tvCurrency;
        this.tvDistance = tvDistance;
        this.tvInsufficient = tvInsufficient;
        this.tvNonceSessionExpired = tvNonceSessionExpired;
        this.tvNotLogin = tvNotLogin;
        this.tvPaywith = tvPaywith;
        this.tvSelectCardNumber = tvSelectCardNumber;
        this.tvShoppingCartAmount = tvShoppingCartAmount;
        this.tvWaitingTime = tvWaitingTime;
        this.viewBackground = viewBackground;
        this.viewBottom = viewBottom;
        this.viewCancel = viewCancel;
        this.viewCloseBar = viewCloseBar;
        this.viewLoading = viewLoading;
        this.viewPaymentBackground = viewPaymentBackground;
        this.viewWaitingTime = viewWaitingTime;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Narrows ViewBinding's View return type to CoordinatorLayout, so callers get the concrete
        // root type without casting.
        return rootView;
    }

    @NonNull
    public static BottomSheetShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false; when parent is non-null LayoutInflater uses it
        // only to build layout params for root, and attaching is done separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_shopping_cart, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            // Attachment happens before bind runs, so if a required ID is missing the exception is
            // thrown after root has already been added to parent.
            parent.addView(root);
        }
        // Binding is identical whether or not root was attached, because bind only searches below
        // root and never looks at parent.
        return bind(root);
    }

    @NonNull
    public static BottomSheetShoppingCartBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID whose
        // lookup just failed and can be turned into a name for the error message.
        int id;
        // Every break missingId jumps straight past this block to the resource-name lookup;
        // reaching the end of the block is impossible, since its last statement returns.
        missingId: {
            id = R.id.bottomSpace;
            // ViewBindings.findChildViewById searches rootView's descendants for the ID and
            // returns null when none matches. The result is assigned to a typed local through a
            // generic return, so a view with the right ID but the wrong class fails with a
            // ClassCastException here rather than taking the missing-ID path.
            View bottomSpace = ViewBindings.findChildViewById(rootView, id);
            // Each required view is checked right after its lookup; this order means the reported
            // ID is always the first missing one in this sequence, not necessarily the only one.
            if (bottomSpace == null) {
                break missingId;
            }

            // Each step sets id before calling findChildViewById, so the variable already names
            // the view being sought when the null check breaks out.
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

            // No lookup or null check: this is rootView itself cast to its layout root type. If
            // the inflated root is not a CoordinatorLayout, the cast throws ClassCastException
            // before any later ID is checked.
            CoordinatorLayout rootCoordinator = (CoordinatorLayout) rootView;

            id = R.id.clHint;
            // Looked up as plain View because only its existence matters here; the typed access
            // comes from the nested binding built next.
            View clHint = ViewBindings.findChildViewById(rootView, id);
            if (clHint == null) {
                break missingId;
            }
            // Delegates the included layout to its own binding class, which resolves that layout's
            // children from this subtree; any failure inside FunctionViewBinding.bind propagates
            // out of this bind unchanged.
            FunctionViewBinding clHintBinding = FunctionViewBinding.bind(clHint);

            id = R.id.clLimitQty;
            View clLimitQty = ViewBindings.findChildViewById(rootView, id);
            if (clLimitQty == null) {
                break missingId;
            }
            // Same pattern as clHint: the raw view is kept only long enough to build a
            // LimitedQtyHintBinding, which is what the constructor receives.
            LimitedQtyHintBinding clLimitQtyBinding = LimitedQtyHintBinding.bind(clLimitQty);

            id = R.id.clOrderBottom;
            ConstraintLayout clOrderBottom = ViewBindings.findChildViewById(rootView, id);
            if (clOrderBottom == null) {
                break missingId;
            }

            id = R.id.clSomethingWentWrong;
            View clSomethingWentWrong = ViewBindings.findChildViewById(rootView, id);
            if (clSomethingWentWrong == null) {
                break missingId;
            }
            // The raw clSomethingWentWrong view is replaced by a TryAgainBinding before
            // construction; the field type must stay in step with the included layout's binding
            // class.
            TryAgainBinding clSomethingWentWrongBinding =
                    TryAgainBinding.bind(clSomethingWentWrong);

            id = R.id.clTimeout;
            // Found by ID below the root like any other child; it is a separate CoordinatorLayout
            // and is not confused with the rootView cast above.
            CoordinatorLayout clTimeout = ViewBindings.findChildViewById(rootView, id);
            if (clTimeout == null) {
                break missingId;
            }

            id = R.id.dropDownIcon;
            ZendeRoImageView dropDownIcon = ViewBindings.findChildViewById(rootView, id);
            if (dropDownIcon == null) {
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
            // A Group is found by ID like any other view, and if the layout drops it, binding
            // fails here even though the Group draws nothing itself.
            Group gpSelectCredit = ViewBindings.findChildViewById(rootView, id);
            if (gpSelectCredit == null) {
                break missingId;
            }

            id = R.id.imgOrderBottom;
            AppCompatImageView imgOrderBottom = ViewBindings.findChildViewById(rootView, id);
            if (imgOrderBottom == null) {
                break missingId;
            }

            id = R.id.imgRollup;
            AppCompatImageView imgRollup = ViewBindings.findChildViewById(rootView, id);
            if (imgRollup == null) {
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
            // LottieAnimationView lookup; the animation is neither loaded nor started here, only
            // the reference is captured.
            LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
            if (lavLoading == null) {
                break missingId;
            }

            id = R.id.lpbLoading;
            // LoadingProgressBar is an app-defined view class, so the layout must declare this ID
            // with that exact class or the typed assignment fails.
            LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
            if (lpbLoading == null) {
                break missingId;
            }

            id = R.id.openBar;
            ZendeRoImageView openBar = ViewBindings.findChildViewById(rootView, id);
            if (openBar == null) {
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
            // ZendeRoConstraintLayout is a ConstraintLayout subtype from the app's view library;
            // the declared field type is that subtype, so a plain ConstraintLayout in the layout
            // would not satisfy the assignment.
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

            id = R.id.sub_shopping_cart_banner;
            // The resource ID uses underscores while the Java name is camelCase; this line and the
            // field must be kept in agreement with the layout's ID spelling.
            View subShoppingCartBanner = ViewBindings.findChildViewById(rootView, id);
            if (subShoppingCartBanner == null) {
                break missingId;
            }
            // Fourth nested binding: the banner's subtree is resolved by
            // RestaurantInfoBinding.bind, and only that binding is handed to the constructor.
            RestaurantInfoBinding subShoppingCartBannerBinding = RestaurantInfoBinding.bind(subShoppingCartBanner);

            id = R.id.totalItems;
            AppCompatTextView totalItems = ViewBindings.findChildViewById(rootView, id);
            if (totalItems == null) {
                break missingId;
            }

            id = R.id.tvCheckAgain;
            ZendeRoTextView tvCheckAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckAgain == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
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

            id = R.id.tvShoppingCartAmount;
            AppCompatTextView tvShoppingCartAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvShoppingCartAmount == null) {
                break missingId;
            }

            id = R.id.tvWaitingTime;
            AppCompatTextView tvWaitingTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitingTime == null) {
                break missingId;
            }

            id = R.id.viewBackground;
            // Typed as plain View, so only the ID's presence is enforced; its actual class in the
            // layout can be anything.
            View viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            View viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            id = R.id.viewCancel;
            // Worked example: if the layout lacked viewCancel, every check above would pass, this
            // lookup would return null, the break would leave id as R.id.viewCancel, and the
            // message would read "Missing required view with ID: " followed by the resource name
            // of viewCancel.
            ZendeRoView viewCancel = ViewBindings.findChildViewById(rootView, id);
            if (viewCancel == null) {
                break missingId;
            }

            id = R.id.viewCloseBar;
            ZendeRoView viewCloseBar = ViewBindings.findChildViewById(rootView, id);
            if (viewCloseBar == null) {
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
            // Last lookup in the sequence; once it passes, every local the constructor needs is
            // non-null and the return below runs.
            ConstraintLayout viewWaitingTime = ViewBindings.findChildViewById(rootView, id);
            if (viewWaitingTime == null) {
                break missingId;
            }

            // Several parameters share a type (View, ZendeRoTextView, AppCompatTextView,
            // Guideline), so the compiler does not catch two arguments that swap places. Keep this
            // list in the same order as the constructor. rootCoordinator is passed twice, once as
            // the root and once as its own field.
            return new BottomSheetShoppingCartBinding(rootCoordinator, bottomSpace,
                    cancel, cartCurrency, cartHeader, cartItems, clBottomSheet, rootCoordinator,
                    clHintBinding, clLimitQtyBinding, clOrderBottom, clSomethingWentWrongBinding, clTimeout,
                    dropDownIcon,
                    glCheckRight, glDistanceLeft, glDropDownRight, glLeft, glOrderBottomLeft,
                    glRight, glSelectedPayFeeRight, gpSelectCredit, imgOrderBottom,
                    imgRollup, imgSelectCard, ivWaitingTime, lavLoading, lpbLoading, openBar,
                    orderAmount, placeOrder, placeOrderButton, rlDistance, selectedPayDescription,
                    selectedPayFee, selectedPayTitle, subShoppingCartBannerBinding, totalItems,
                    tvCheckAgain, tvCurrency, tvDistance, tvInsufficient, tvNonceSessionExpired,
                    tvNotLogin, tvPaywith, tvSelectCardNumber, tvShoppingCartAmount, tvWaitingTime,
                    viewBackground, viewBottom, viewCancel, viewCloseBar, viewLoading,
                    viewPaymentBackground, viewWaitingTime);
        }
        // Resources.getResourceName turns the numeric ID back into its full resource name, in
        // package:type/entry form, which makes the error readable without decoding the integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of inflate and bind receive this exception directly; neither method catches it,
        // so a layout missing any required ID cannot yield a binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
