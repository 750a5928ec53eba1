/*
 * Gives typed access to the views of the fragment_restaurant_menu_item layout. inflate builds the
 * view tree from that layout and, if asked, adds it to a parent, then passes the root to bind.
 * bind looks up every required child by id in a fixed order and either builds one instance holding
 * them all or throws naming the first id it could not find. The fields of a built instance never
 * change, and getRoot returns the same ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.NoScrollViewPager;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, or from inflate, which calls it, because the constructor is
 * private. Each public field points at a view inside the tree under getRoot, so the fields last as
 * long as that tree does.
 */
public final class RestaurantMenuItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and bind stores the same object in baseLayout as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.addOrder. The next three fields, like this one, match their ids by name,
   * while many later fields are named differently from the id bind looks them up by.
   */
  @NonNull
  public final ZendeRoTextView addOrder;

  @NonNull
  public final ZendeRoView addOrderButton;

  @NonNull
  public final ZendeRoTextView amount;

  @NonNull
  public final CardView cardView;

  /**
   * Not looked up by id: bind casts the root view itself and stores it here, so baseLayout and
   * getRoot() return one and the same object.
   */
  @NonNull
  public final ConstraintLayout baseLayout;

  /**
   * Looked up under R.id.clNextBackground.
   */
  @NonNull
  public final ZendeRoConstraintLayout nextBackground;

  /**
   * Looked up under R.id.clNextButton.
   */
  @NonNull
  public final ZendeRoConstraintLayout nextButton;

  /**
   * Looked up under R.id.clSnackbar.
   */
  @NonNull
  public final CoordinatorLayout snackbar;

  @NonNull
  public final ZendeRoTextView currency;

  /**
   * Looked up under R.id.cvAddOrder.
   */
  @NonNull
  public final ZendeRoConstraintLayout addOrderContainer;

  /**
   * Looked up under R.id.cvImage.
   */
  @NonNull
  public final RelativeLayout imageContainer;

  /**
   * This and the eight Guideline fields below come from the gl ids: glAmount here and glAmount1
   * for amountEndGuideline.
   */
  @NonNull
  public final Guideline amountGuideline;

  @NonNull
  public final Guideline amountEndGuideline;

  @NonNull
  public final Guideline backLeftGuideline;

  @NonNull
  public final Guideline contentLeftGuideline;

  @NonNull
  public final Guideline contentRightGuideline;

  @NonNull
  public final Guideline gotoRightGuideline;

  @NonNull
  public final Guideline nameLeftGuideline;

  @NonNull
  public final Guideline priceRightGuideline;

  /**
   * Looked up under R.id.glWaringLeft, the spelling the layout id uses.
   */
  @NonNull
  public final Guideline warningLeftGuideline;

  /**
   * Looked up under R.id.gpNext. A ConstraintLayout Group applies its visibility to every view it
   * references, so changing this one view's visibility shows or hides all of them together.
   */
  @NonNull
  public final Group nextGroup;

  /**
   * The img ids map to the image fields: imgBack, imgLike, imgNext, imgShadow and imgWarning.
   */
  @NonNull
  public final ZendeRoImageView imageBack;

  @NonNull
  public final ZendeRoImageView imageLike;

  @NonNull
  public final AppCompatImageView imageNext;

  @NonNull
  public final AppCompatImageView imageShadow;

  @NonNull
  public final AppCompatImageView imageWarning;

  /**
   * Looked up under R.id.lpbLoading.
   */
  @NonNull
  public final LoadingProgressBar loadingProgressBar;

  @NonNull
  public final AppCompatImageView menuItemImage;

  @NonNull
  public final AppCompatTextView menuItemName;

  @NonNull
  public final AppCompatTextView menuItemPoints;

  /**
   * Looked up under R.id.page, a ConstraintLayout distinct from the root.
   */
  @NonNull
  public final ConstraintLayout pageLayout;

  /**
   * Looked up under R.id.price.
   */
  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Looked up under R.id.rbItemStatus, while blurView below comes from R.id.rbView.
   */
  @NonNull
  public final RealtimeBlurView itemStatusBlur;

  @NonNull
  public final RealtimeBlurView blurView;

  /**
   * Looked up under R.id.tlCategory.
   */
  @NonNull
  public final TableLayout categoryTable;

  @NonNull
  public final AppCompatTextView topCurrency;

  /**
   * The tv ids map to the text fields: tvCategory, tvCategorySelected, tvHint, tvItemStatus,
   * tvNext, tvNextAmount, tvNextCurrency, tvPrevious and tvWarning.
   */
  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatTextView categorySelectedText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView itemStatusText;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final AppCompatTextView nextAmountText;

  @NonNull
  public final AppCompatTextView nextCurrencyText;

  @NonNull
  public final ZendeRoTextView previousText;

  @NonNull
  public final AppCompatTextView warningText;

  /**
   * The view ids map here: viewImgBack, viewLike, viewLoading, viewPrevious and viewShade.
   * loadingView and shadeView are only required to be plain Views.
   */
  @NonNull
  public final ZendeRoView imageBackView;

  @NonNull
  public final ZendeRoView likeView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ZendeRoView previousView;

  @NonNull
  public final View shadeView;

  /**
   * Looked up under R.id.vpOptions.
   */
  @NonNull
  public final NoScrollViewPager optionsPager;

  private RestaurantMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView addOrder, @NonNull ZendeRoView addOrderButton,
      @NonNull ZendeRoTextView amount, @NonNull CardView cardView,
      @NonNull ConstraintLayout baseLayout, @NonNull ZendeRoConstraintLayout nextBackground,
      @NonNull ZendeRoConstraintLayout nextButton, @NonNull CoordinatorLayout snackbar,
      @NonNull ZendeRoTextView currency, @NonNull ZendeRoConstraintLayout addOrderContainer,
      @NonNull RelativeLayout imageContainer, @NonNull Guideline amountGuideline,
      @NonNull Guideline amountEndGuideline, @NonNull Guideline backLeftGuideline,
      @NonNull Guideline contentLeftGuideline, @NonNull Guideline contentRightGuideline,
      @NonNull Guideline gotoRightGuideline, @NonNull Guideline nameLeftGuideline,
      @NonNull Guideline priceRightGuideline, @NonNull Guideline warningLeftGuideline,
      @NonNull Group nextGroup, @NonNull ZendeRoImageView imageBack,
      @NonNull ZendeRoImageView imageLike, @NonNull AppCompatImageView imageNext,
      @NonNull AppCompatImageView imageShadow, @NonNull AppCompatImageView imageWarning,
      @NonNull LoadingProgressBar loadingProgressBar, @NonNull AppCompatImageView menuItemImage,
      @NonNull AppCompatTextView menuItemName, @NonNull AppCompatTextView menuItemPoints,
      @NonNull ConstraintLayout pageLayout, @NonNull AppCompatTextView priceText,
      @NonNull RealtimeBlurView itemStatusBlur, @NonNull RealtimeBlurView blurView,
      @NonNull TableLayout categoryTable, @NonNull AppCompatTextView topCurrency,
      @NonNull AppCompatTextView categoryText, @NonNull AppCompatTextView categorySelectedText,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatTextView itemStatusText,
      @NonNull AppCompatTextView nextText, @NonNull AppCompatTextView nextAmountText,
      @NonNull AppCompatTextView nextCurrencyText, @NonNull ZendeRoTextView previousText,
      @NonNull AppCompatTextView warningText, @NonNull ZendeRoView imageBackView,
      @NonNull ZendeRoView likeView, @NonNull View loadingView,
      @NonNull ZendeRoView previousView, @NonNull View shadeView,
      @NonNull NoScrollViewPager optionsPager) {
    // Assignments follow parameter order. Many parameters share a type, so swapping two of the
    // same type in bind would still compile but would bind the wrong views.
    this.rootView = rootView;
    this.addOrder = addOrder;
    this.addOrderButton = addOrderButton;
    this.amount = amount;
    this.cardView = cardView;
    this.baseLayout = baseLayout;
    this.nextBackground = nextBackground;
    this.nextButton = nextButton;
    this.snackbar = snackbar;
    this.currency = currency;
    this.addOrderContainer = addOrderContainer;
    this.imageContainer = imageContainer;
    this.amountGuideline = amountGuideline;
    this.amountEndGuideline = amountEndGuideline;
    this.backLeftGuideline = backLeftGuideline;
    this.contentLeftGuideline = contentLeftGuideline;
    this.contentRightGuideline = contentRightGuideline;
    this.gotoRightGuideline = gotoRightGuideline;
    this.nameLeftGuideline = nameLeftGuideline;
    this.priceRightGuideline = priceRightGuideline;
    this.warningLeftGuideline = warningLeftGuideline;
    this.nextGroup = nextGroup;
    this.imageBack = imageBack;
    this.imageLike = imageLike;
    this.imageNext = imageNext;
    this.imageShadow = imageShadow;
    this.imageWarning = imageWarning;
    this.loadingProgressBar = loadingProgressBar;
    this.menuItemImage = menuItemImage;
    this.menuItemName = menuItemName;
    this.menuItemPoints = menuItemPoints;
    this.pageLayout = pageLayout;
    this.priceText = priceText;
    this.itemStatusBlur = itemStatusBlur;
    this.blurView = blurView;
    this.categoryTable = categoryTable;
    this.topCurrency = topCurrency;
    this.categoryText = categoryText;
    this.categorySelectedText = categorySelectedText;
    this.hintText = hintText;
    this.itemStatusText = itemStatusText;
    this.nextText = nextText;
    this.nextAmountText = nextAmountText;
    this.nextCurrencyText = nextCurrencyText;
    this.previousText = previousText;
    this.warningText = warningText;
    this.imageBackView = imageBackView;
    this.likeView = likeView;
    this.loadingView = loadingView;
    this.previousView = previousView;
    this.shadeView = shadeView;
    this.optionsPager = optionsPager;
  }

  /**
   * Returns the outermost view of the layout, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new view tree from the layout on every call and binds it. When attachToParent is
   * true, parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static RestaurantMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. A non-null parent still
    // supplies fitting layout params for the root, and adding the root here by hand keeps root
    // pointing at the layout's own root rather than at the parent, which the inflater would return
    // if it attached.
    View root = inflater.inflate(R.layout.fragment_restaurant_menu_item, parent, false);
    // With attachToParent false, parent may be null; the root is then built without a parent's
    // layout params and the caller adds it wherever it needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the tree was already built and possibly added
    // to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree or throws. rootView must be a ConstraintLayout, or
   * the casts below throw ClassCastException. All fifty-one child lookups must succeed; none is
   * optional.
   */
  @NonNull
  public static RestaurantMenuItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // Any break leaves this labeled block and skips the return, so control falls through to the
    // throw after it. Reaching the return means every lookup succeeded.
    missingId: {
      // Lookups run in constructor-parameter order, and each one sets id before searching. So if
      // several views are missing, the one reported is the first in this list. For example, if
      // addOrder and addOrderButton are found but amount and currency are not, the break at amount
      // leaves id at R.id.amount and currency is never searched.
      id = R.id.addOrder;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of reporting a
      // missing view.
      ZendeRoTextView addOrder = ViewBindings.findChildViewById(rootView, id);
      if (addOrder == null) {
        break missingId;
      }

      id = R.id.addOrderButton;
      ZendeRoView addOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (addOrderButton == null) {
        break missingId;
      }

      id = R.id.amount;
      ZendeRoTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Runs after the first four lookups, so a root that is not a ConstraintLayout but lacks
      // addOrder, addOrderButton, amount or cardView is reported as a missing view instead of a
      // failed cast. Because no lookup happens here, id keeps its previous value.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      // From here on, several ids differ from the field names they fill, so check the R.id name,
      // not the variable, when matching against the layout.
      id = R.id.clNextBackground;
      ZendeRoConstraintLayout nextBackground = ViewBindings.findChildViewById(rootView, id);
      if (nextBackground == null) {
        break missingId;
      }

      id = R.id.clNextButton;
      ZendeRoConstraintLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.clSnackbar;
      CoordinatorLayout snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = R.id.currency;
      ZendeRoTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.cvAddOrder;
      ZendeRoConstraintLayout addOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (addOrderContainer == null) {
        break missingId;
      }

      id = R.id.cvImage;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.glAmount;
      Guideline amountGuideline = ViewBindings.findChildViewById(rootView, id);
      if (amountGuideline == null) {
        break missingId;
      }

      id = R.id.glAmount1;
      Guideline amountEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (amountEndGuideline == null) {
        break missingId;
      }

      id = R.id.glBackLeft;
      Guideline backLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (backLeftGuideline == null) {
        break missingId;
      }

      id = R.id.glContentLeft;
      Guideline contentLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftGuideline == null) {
        break missingId;
      }

      id = R.id.glContentRight;
      Guideline contentRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (contentRightGuideline == null) {
        break missingId;
      }

      id = R.id.glGotoRight;
      Guideline gotoRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (gotoRightGuideline == null) {
        break missingId;
      }

      id = R.id.glNameLeft;
      Guideline nameLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (nameLeftGuideline == null) {
        break missingId;
      }

      id = R.id.glPriceRight;
      Guideline priceRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (priceRightGuideline == null) {
        break missingId;
      }

      // The id is spelled glWaringLeft here; renaming it in the layout without renaming it here
      // would make every bind throw at this step.
      id = R.id.glWaringLeft;
      Guideline warningLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (warningLeftGuideline == null) {
        break missingId;
      }

      // A Group is itself a view in the layout, so a missing Group fails bind just like a missing
      // widget.
      id = R.id.gpNext;
      Group nextGroup = ViewBindings.findChildViewById(rootView, id);
      if (nextGroup == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ZendeRoImageView imageLike = ViewBindings.findChildViewById(rootView, id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.imgNext;
      AppCompatImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.imgShadow;
      AppCompatImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      AppCompatImageView imageWarning = ViewBindings.findChildViewById(rootView, id);
      if (imageWarning == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.menuItemImage;
      AppCompatImageView menuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (menuItemImage == null) {
        break missingId;
      }

      id = R.id.menuItemName;
      AppCompatTextView menuItemName = ViewBindings.findChildViewById(rootView, id);
      if (menuItemName == null) {
        break missingId;
      }

      id = R.id.menuItemPoints;
      AppCompatTextView menuItemPoints = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPoints == null) {
        break missingId;
      }

      id = R.id.page;
      ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rbItemStatus;
      RealtimeBlurView itemStatusBlur = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusBlur == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      TableLayout categoryTable = ViewBindings.findChildViewById(rootView, id);
      if (categoryTable == null) {
        break missingId;
      }

      id = R.id.topCurrency;
      AppCompatTextView topCurrency = ViewBindings.findChildViewById(rootView, id);
      if (topCurrency == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvCategorySelected;
      AppCompatTextView categorySelectedText = ViewBindings.findChildViewById(rootView, id);
      if (categorySelectedText == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvItemStatus;
      AppCompatTextView itemStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvNextAmount;
      AppCompatTextView nextAmountText = ViewBindings.findChildViewById(rootView, id);
      if (nextAmountText == null) {
        break missingId;
      }

      id = R.id.tvNextCurrency;
      AppCompatTextView nextCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (nextCurrencyText == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      ZendeRoTextView previousText = ViewBindings.findChildViewById(rootView, id);
      if (previousText == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView imageBackView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackView == null) {
        break missingId;
      }

      id = R.id.viewLike;
      ZendeRoView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      // Only View is required here, so any view class under viewLoading is accepted.
      id = R.id.viewLoading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewPrevious;
      ZendeRoView previousView = ViewBindings.findChildViewById(rootView, id);
      if (previousView == null) {
        break missingId;
      }

      id = R.id.viewShade;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      // Last lookup. If it fails, id is R.id.vpOptions when the throw runs.
      id = R.id.vpOptions;
      NoScrollViewPager optionsPager = ViewBindings.findChildViewById(rootView, id);
      if (optionsPager == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameters one by one. Neighbours often
      // share a type, such as the nine Guidelines and the twelve AppCompatTextViews, so an
      // ordering slip compiles without error. rootView is passed both as the root and again as
      // baseLayout.
      return new RestaurantMenuItemBinding((ConstraintLayout) rootView, addOrder, addOrderButton,
          amount, cardView, baseLayout, nextBackground, nextButton, snackbar, currency,
          addOrderContainer, imageContainer, amountGuideline, amountEndGuideline, backLeftGuideline,
          contentLeftGuideline, contentRightGuideline, gotoRightGuideline, nameLeftGuideline,
          priceRightGuideline, warningLeftGuideline, nextGroup, imageBack, imageLike, imageNext,
          imageShadow, imageWarning, loadingProgressBar, menuItemImage, menuItemName, menuItemPoints,
          pageLayout, priceText, itemStatusBlur, blurView, categoryTable, topCurrency, categoryText,
          categorySelectedText, hintText, itemStatusText, nextText, nextAmountText, nextCurrencyText,
          previousText, warningText, imageBackView, likeView, loadingView, previousView, shadeView,
          optionsPager);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message ends with a readable name such as id/amount and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException fits the @NonNull contract of the fields; code that catches a
    // failed bind or inflate catches this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
