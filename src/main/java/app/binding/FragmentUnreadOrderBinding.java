/*
 * Gives typed access to the views of one unread-order page. inflate builds the layout and passes
 * its root to bind, which looks up thirty-four child views and the included layout by id, in a
 * fixed order, inside one labeled block. The first absent id breaks out and is reported in a
 * NullPointerException, while a complete set goes to the private constructor, which only stores
 * it. The root itself must be a ConstraintLayout, because bind casts it once every lookup has
 * succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

/**
 * Binding for fragment_unread_order, one page of the unread orders pager. phoneView is the
 * included sub_order_price_info, bound with PaymentSummaryBinding.
 */
public final class FragmentUnreadOrderBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout, the type bind casts the root to, so getRoot needs no cast at the
   * caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomOrderCanceledText;

  @NonNull
  public final AppCompatTextView bottomOrderCollectedText;

  @NonNull
  public final AppCompatTextView bottomOrderRejectText;

  @NonNull
  public final ConstraintLayout compensationLayout;

  @NonNull
  public final AppCompatTextView counterText;

  /**
   * A ConstraintLayout Group: setting its visibility changes every view it references, and on
   * layout it overrides their own visibility, so show or hide those views through the group.
   */
  @NonNull
  public final Group dismissGroup;

  @NonNull
  public final AppCompatTextView dismissText;

  /**
   * Typed as the Epoxy RecyclerView, so callers can hand Epoxy models to it without a cast.
   */
  @NonNull
  public final EpoxyRecyclerView itemsRecycler;

  /**
   * Held as a plain View, so bind accepts any view class under this id; the same holds for
   * orderPriceInfo and restaurantInfoLayout.
   */
  @NonNull
  public final View loadingOverlay;

  /**
   * The app's own progress view class; bind gets it through a generic lookup, so a view of another
   * class under this id fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LoadingProgressBar loadingProgress;

  /**
   * Also a Group, so its members follow the group's visibility rather than their own.
   */
  @NonNull
  public final Group nextGroup;

  @NonNull
  public final ConstraintLayout noPointsLayout;

  @NonNull
  public final View orderPriceInfo;

  @NonNull
  public final AppCompatTextView orderPriceInfoText;

  @NonNull
  public final AppCompatTextView paginationText;

  /**
   * A nested binding rather than a view; its root is the view found under phoneView, and its own
   * fields reach the included layout's children.
   */
  @NonNull
  public final PaymentSummaryBinding phoneView;

  /**
   * readyTime2Text, readyTimeText, tvReadyTime and tvReadyTime2 are four separate views, each
   * bound from its own id, so setting one leaves the others unchanged.
   */
  @NonNull
  public final AppCompatTextView readyTime2Text;

  @NonNull
  public final ConstraintLayout readyTimeLayout;

  @NonNull
  public final AppCompatTextView readyTimeText;

  @NonNull
  public final AppCompatTextView rejectSubTitleText;

  @NonNull
  public final AppCompatTextView rejectTitleText;

  @NonNull
  public final View restaurantInfoLayout;

  @NonNull
  public final AppCompatTextView restaurantInfoText;

  @NonNull
  public final AppCompatTextView restaurantNameText;

  @NonNull
  public final AppCompatImageView shadowImage;

  @NonNull
  public final AppCompatImageView shadowImageIcon;

  @NonNull
  public final AppCompatTextView shoppingCartAddressText;

  @NonNull
  public final AppCompatTextView shoppingCartCountryCodeText;

  @NonNull
  public final AppCompatTextView stationText;

  @NonNull
  public final AppCompatTextView tvExtension;

  @NonNull
  public final AppCompatTextView tvExtension2;

  @NonNull
  public final AppCompatTextView tvReadyTime;

  @NonNull
  public final AppCompatTextView tvReadyTime2;

  @NonNull
  public final AppCompatTextView walkTimeText;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each field is set once and
   * is never null.
   */
  private FragmentUnreadOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomOrderCanceledText,
      @NonNull AppCompatTextView bottomOrderCollectedText,
      @NonNull AppCompatTextView bottomOrderRejectText,
      @NonNull ConstraintLayout compensationLayout, @NonNull AppCompatTextView counterText,
      @NonNull Group dismissGroup, @NonNull AppCompatTextView dismissText,
      @NonNull EpoxyRecyclerView itemsRecycler, @NonNull View loadingOverlay,
      @NonNull LoadingProgressBar loadingProgress, @NonNull Group nextGroup,
      @NonNull ConstraintLayout noPointsLayout, @NonNull View orderPriceInfo,
      @NonNull AppCompatTextView orderPriceInfoText, @NonNull AppCompatTextView paginationText,
      @NonNull PaymentSummaryBinding phoneView, @NonNull AppCompatTextView readyTime2Text,
      @NonNull ConstraintLayout readyTimeLayout, @NonNull AppCompatTextView readyTimeText,
      @NonNull AppCompatTextView rejectSubTitleText, @NonNull AppCompatTextView rejectTitleText,
      @NonNull View restaurantInfoLayout, @NonNull AppCompatTextView restaurantInfoText,
      @NonNull AppCompatTextView restaurantNameText, @NonNull AppCompatImageView shadowImage,
      @NonNull AppCompatImageView shadowImageIcon,
      @NonNull AppCompatTextView shoppingCartAddressText,
      @NonNull AppCompatTextView shoppingCartCountryCodeText,
      @NonNull AppCompatTextView stationText, @NonNull AppCompatTextView tvExtension,
      @NonNull AppCompatTextView tvExtension2, @NonNull AppCompatTextView tvReadyTime,
      @NonNull AppCompatTextView tvReadyTime2, @NonNull AppCompatTextView walkTimeText) {
    this.rootView = rootView;
    this.bottomOrderCanceledText = bottomOrderCanceledText;
    this.bottomOrderCollectedText = bottomOrderCollectedText;
    this.bottomOrderRejectText = bottomOrderRejectText;
    this.compensationLayout = compensationLayout;
    this.counterText = counterText;
    this.dismissGroup = dismissGroup;
    this.dismissText = dismissText;
    this.itemsRecycler = itemsRecycler;
    this.loadingOverlay = loadingOverlay;
    this.loadingProgress = loadingProgress;
    this.nextGroup = nextGroup;
    this.noPointsLayout = noPointsLayout;
    this.orderPriceInfo = orderPriceInfo;
    this.orderPriceInfoText = orderPriceInfoText;
    this.paginationText = paginationText;
    this.phoneView = phoneView;
    this.readyTime2Text = readyTime2Text;
    this.readyTimeLayout = readyTimeLayout;
    this.readyTimeText = readyTimeText;
    this.rejectSubTitleText = rejectSubTitleText;
    this.rejectTitleText = rejectTitleText;
    this.restaurantInfoLayout = restaurantInfoLayout;
    this.restaurantInfoText = restaurantInfoText;
    this.restaurantNameText = restaurantNameText;
    this.shadowImage = shadowImage;
    this.shadowImageIcon = shadowImageIcon;
    this.shoppingCartAddressText = shoppingCartAddressText;
    this.shoppingCartCountryCodeText = shoppingCartCountryCodeText;
    this.stationText = stationText;
    this.tvExtension = tvExtension;
    this.tvExtension2 = tvExtension2;
    this.tvReadyTime = tvReadyTime;
    this.tvReadyTime2 = tvReadyTime2;
    this.walkTimeText = walkTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentUnreadOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root gets layout params from parent without being added,
    // then adds it by hand; attachToParent true therefore needs a non-null parent, and bind sees
    // the page's own root either way.
    View root = inflater.inflate(R.layout.fragment_unread_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnreadOrderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup breaks out of the block it still names the
    // view that was absent.
    int id;
    // Lookups run in field order and the first failure ends the search: if both counterText and
    // walkTimeText were absent, only counterText would be reported.
    missingId: {
      id = R.id.bottomOrderCanceledText;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has the id.
      AppCompatTextView bottomOrderCanceledText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOrderCanceledText == null) {
        break missingId;
      }

      id = R.id.bottomOrderCollectedText;
      AppCompatTextView bottomOrderCollectedText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOrderCollectedText == null) {
        break missingId;
      }

      id = R.id.bottomOrderRejectText;
      AppCompatTextView bottomOrderRejectText = ViewBindings.findChildViewById(rootView, id);
      if (bottomOrderRejectText == null) {
        break missingId;
      }

      id = R.id.compensationLayout;
      ConstraintLayout compensationLayout = ViewBindings.findChildViewById(rootView, id);
      if (compensationLayout == null) {
        break missingId;
      }

      id = R.id.counterText;
      AppCompatTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.dismissGroup;
      Group dismissGroup = ViewBindings.findChildViewById(rootView, id);
      if (dismissGroup == null) {
        break missingId;
      }

      id = R.id.dismissText;
      AppCompatTextView dismissText = ViewBindings.findChildViewById(rootView, id);
      if (dismissText == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      EpoxyRecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      LoadingProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.nextGroup;
      Group nextGroup = ViewBindings.findChildViewById(rootView, id);
      if (nextGroup == null) {
        break missingId;
      }

      id = R.id.noPointsLayout;
      ConstraintLayout noPointsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPointsLayout == null) {
        break missingId;
      }

      id = R.id.orderPriceInfo;
      View orderPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInfo == null) {
        break missingId;
      }

      id = R.id.orderPriceInfoText;
      AppCompatTextView orderPriceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceInfoText == null) {
        break missingId;
      }

      id = R.id.paginationText;
      AppCompatTextView paginationText = ViewBindings.findChildViewById(rootView, id);
      if (paginationText == null) {
        break missingId;
      }

      id = R.id.phoneView;
      // The included layout's root is found like any other view, then handed to
      // PaymentSummaryBinding.bind; any exception that call throws leaves this method directly,
      // without the missing-view message built below.
      View phoneViewView = ViewBindings.findChildViewById(rootView, id);
      if (phoneViewView == null) {
        break missingId;
      }
      PaymentSummaryBinding phoneView = PaymentSummaryBinding.bind(phoneViewView);

      id = R.id.readyTime2Text;
      AppCompatTextView readyTime2Text = ViewBindings.findChildViewById(rootView, id);
      if (readyTime2Text == null) {
        break missingId;
      }

      id = R.id.readyTimeLayout;
      ConstraintLayout readyTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyTimeLayout == null) {
        break missingId;
      }

      id = R.id.readyTimeText;
      AppCompatTextView readyTimeText = ViewBindings.findChildViewById(rootView, id);
      if (readyTimeText == null) {
        break missingId;
      }

      id = R.id.rejectSubTitleText;
      AppCompatTextView rejectSubTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rejectSubTitleText == null) {
        break missingId;
      }

      id = R.id.rejectTitleText;
      AppCompatTextView rejectTitleText = ViewBindings.findChildViewById(rootView, id);
      if (rejectTitleText == null) {
        break missingId;
      }

      id = R.id.restaurantInfoLayout;
      View restaurantInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoLayout == null) {
        break missingId;
      }

      id = R.id.restaurantInfoText;
      AppCompatTextView restaurantInfoText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoText == null) {
        break missingId;
      }

      id = R.id.restaurantNameText;
      AppCompatTextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameText == null) {
        break missingId;
      }

      id = R.id.shadowImage;
      AppCompatImageView shadowImage = ViewBindings.findChildViewById(rootView, id);
      if (shadowImage == null) {
        break missingId;
      }

      id = R.id.shadowImageIcon;
      AppCompatImageView shadowImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (shadowImageIcon == null) {
        break missingId;
      }

      id = R.id.shoppingCartAddressText;
      AppCompatTextView shoppingCartAddressText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartAddressText == null) {
        break missingId;
      }

      id = R.id.shoppingCartCountryCodeText;
      AppCompatTextView shoppingCartCountryCodeText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingCartCountryCodeText == null) {
        break missingId;
      }

      id = R.id.stationText;
      AppCompatTextView stationText = ViewBindings.findChildViewById(rootView, id);
      if (stationText == null) {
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

      id = R.id.walkTimeText;
      AppCompatTextView walkTimeText = ViewBindings.findChildViewById(rootView, id);
      if (walkTimeText == null) {
        break missingId;
      }

      // Every view was found; the cast happens only now, so a root that is not a ConstraintLayout
      // throws ClassCastException after all lookups have succeeded.
      return new FragmentUnreadOrderBinding((ConstraintLayout) rootView, bottomOrderCanceledText,
          bottomOrderCollectedText, bottomOrderRejectText, compensationLayout, counterText,
          dismissGroup, dismissText, itemsRecycler, loadingOverlay, loadingProgress, nextGroup,
          noPointsLayout, orderPriceInfo, orderPriceInfoText, paginationText, phoneView,
          readyTime2Text, readyTimeLayout, readyTimeText, rejectSubTitleText, rejectTitleText,
          restaurantInfoLayout, restaurantInfoText, restaurantNameText, shadowImage,
          shadowImageIcon, shoppingCartAddressText, shoppingCartCountryCodeText, stationText,
          tvExtension, tvExtension2, tvReadyTime, tvReadyTime2, walkTimeText);
    }
    // Turns the recorded id into its full resource name, for example walkTimeText's when that
    // lookup failed, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
