/*
 * Turns the fragment_restaurant_detail layout into one object of typed, non-null view references.
 * inflate builds the layout from its resource, adds it to the parent if asked, and hands the new
 * root to bind; bind can also be called alone on a view tree that already exists. bind looks up
 * each ID in a fixed order and hands two of the found views, clHint and clSomethingWentWrong, to
 * their own nested bindings. It stops at the first ID it cannot find. It calls the private
 * constructor only when every lookup succeeds, so no field of a built instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.CustomTabLayout;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.ZoomHeaderCoordinatorLayout;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.grantland.widget.AutofitTextView;

public final class RestaurantDetailBinding implements ViewBinding {
  /**
   * The view given to bind, cast there to CoordinatorLayout; unlike every other field it is not
   * found by ID, and getRoot returns it.
   */
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.AppFragment_CollapsingToolbarLayout. Several fields below have names that
   * differ from their IDs, so a renamed ID must be changed in bind, where each pairing is spelled
   * out.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  public final View actionBarView;

  public final AppBarLayout appBar;

  /**
   * Bound from R.id.clBackground, as info and topper come from clInfo and clTopper.
   */
  public final ZoomHeaderCoordinatorLayout backgroundLayout;

  /**
   * Holds the nested FunctionViewBinding built from the clHint view rather than the view itself;
   * it is a different thing from hintText, which is the tvHint view.
   */
  public final FunctionViewBinding hint;

  public final ConstraintLayout info;

  /**
   * Likewise holds the nested TryAgainBinding built from the clSomethingWentWrong view.
   */
  public final TryAgainBinding somethingWentWrong;

  public final ConstraintLayout topper;

  public final AppCompatTextView editName;

  public final FrameLayout fragmentContainer;

  public final ZendeRoImageView imgBack;

  public final ZendeRoImageView imgMenu;

  public final AppCompatImageView imgProfile;

  /**
   * Bound from R.id.llexpend, while expandRoot below comes from R.id.rlExpend.
   */
  public final LinearLayout expand;

  /**
   * Bound from R.id.lpbLoading; blurView comes from R.id.rbView, and both are separate from
   * loadingView, which is R.id.viewLoading.
   */
  public final LoadingProgressBar loading;

  public final RealtimeBlurView blurView;

  public final RelativeLayout expandRoot;

  public final CustomTabLayout tabLayout;

  public final Toolbar toolbar;

  public final AppCompatTextView addressText;

  public final AppCompatTextView buildingNameText;

  /**
   * First of three sets of seven: day1Text to day7Text, hourLabel1Text to hourLabel7Text and
   * openHours1Text to openHours7Text. Each is bound from the tvDay, tvHourLabel or tvOpenHours ID
   * with the same number, so one number picks the matching ID in each set.
   */
  public final AutofitTextView day1Text;

  public final AutofitTextView day2Text;

  public final AutofitTextView day3Text;

  public final AutofitTextView day4Text;

  public final AutofitTextView day5Text;

  public final AutofitTextView day6Text;

  public final AutofitTextView day7Text;

  public final AppCompatTextView hintText;

  /**
   * Bound from R.id.tvHourLabel, with no number; it is a separate view from hourLabel1Text through
   * hourLabel7Text.
   */
  public final AutofitTextView hourLabelText;

  public final AutofitTextView hourLabel1Text;

  public final AutofitTextView hourLabel2Text;

  public final AutofitTextView hourLabel3Text;

  public final AutofitTextView hourLabel4Text;

  public final AutofitTextView hourLabel5Text;

  public final AutofitTextView hourLabel6Text;

  public final AutofitTextView hourLabel7Text;

  /**
   * Bound from R.id.tvMRT, and mrtLabelText from R.id.tvMRTLabel.
   */
  public final AppCompatTextView mrtText;

  public final AppCompatTextView mrtLabelText;

  public final AutofitTextView openHours1Text;

  public final AutofitTextView openHours2Text;

  public final AutofitTextView openHours3Text;

  public final AutofitTextView openHours4Text;

  public final AutofitTextView openHours5Text;

  public final AutofitTextView openHours6Text;

  public final AutofitTextView openHours7Text;

  /**
   * Bound from R.id.tvPostalcode, whose lower-case c differs from the field name.
   */
  public final AppCompatTextView postalCodeText;

  /**
   * Bound from R.id.tvRestaurantNotAvailable but typed as LinearLayout, so the view under that ID
   * must be a LinearLayout or a subclass of it for bind to succeed.
   */
  public final LinearLayout restaurantNotAvailableLayout;

  public final ZendeRoTextView seeMoreText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  /**
   * backView, clInfoView, loadingView, menuView and shadeView come from viewBack, viewClInfo,
   * viewLoading, viewMenu and viewShade. The three declared as plain View accept a view of any
   * class under their IDs.
   */
  public final ZendeRoView backView;

  public final View clInfoView;

  public final View loadingView;

  public final ZendeRoView menuView;

  public final View shadeView;

  /**
   * Bound from R.id.viewpager, the last ID bind checks.
   */
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there. The parameter order must match the argument list in bind exactly,
   * because many neighbouring parameters share a type and a swap would still compile.
   */
  private RestaurantDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull View actionBarView,
      @NonNull AppBarLayout appBar, @NonNull ZoomHeaderCoordinatorLayout backgroundLayout,
      @NonNull FunctionViewBinding hint, @NonNull ConstraintLayout info,
      @NonNull TryAgainBinding somethingWentWrong, @NonNull ConstraintLayout topper,
      @NonNull AppCompatTextView editName, @NonNull FrameLayout fragmentContainer,
      @NonNull ZendeRoImageView imgBack, @NonNull ZendeRoImageView imgMenu,
      @NonNull AppCompatImageView imgProfile, @NonNull LinearLayout expand,
      @NonNull LoadingProgressBar loading, @NonNull RealtimeBlurView blurView,
      @NonNull RelativeLayout expandRoot, @NonNull CustomTabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView buildingNameText, @NonNull AutofitTextView day1Text,
      @NonNull AutofitTextView day2Text, @NonNull AutofitTextView day3Text,
      @NonNull AutofitTextView day4Text, @NonNull AutofitTextView day5Text,
      @NonNull AutofitTextView day6Text, @NonNull AutofitTextView day7Text,
      @NonNull AppCompatTextView hintText, @NonNull AutofitTextView hourLabelText,
      @NonNull AutofitTextView hourLabel1Text, @NonNull AutofitTextView hourLabel2Text,
      @NonNull AutofitTextView hourLabel3Text, @NonNull AutofitTextView hourLabel4Text,
      @NonNull AutofitTextView hourLabel5Text, @NonNull AutofitTextView hourLabel6Text,
      @NonNull AutofitTextView hourLabel7Text, @NonNull AppCompatTextView mrtText,
      @NonNull AppCompatTextView mrtLabelText, @NonNull AutofitTextView openHours1Text,
      @NonNull AutofitTextView openHours2Text, @NonNull AutofitTextView openHours3Text,
      @NonNull AutofitTextView openHours4Text, @NonNull AutofitTextView openHours5Text,
      @NonNull AutofitTextView openHours6Text, @NonNull AutofitTextView openHours7Text,
      @NonNull AppCompatTextView postalCodeText,
      @NonNull LinearLayout restaurantNotAvailableLayout, @NonNull ZendeRoTextView seeMoreText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText,
      @NonNull ZendeRoView backView, @NonNull View clInfoView, @NonNull View loadingView,
      @NonNull ZendeRoView menuView, @NonNull View shadeView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.actionBarView = actionBarView;
    this.appBar = appBar;
    this.backgroundLayout = backgroundLayout;
    this.hint = hint;
    this.info = info;
    this.somethingWentWrong = somethingWentWrong;
    this.topper = topper;
    this.editName = editName;
    this.fragmentContainer = fragmentContainer;
    this.imgBack = imgBack;
    this.imgMenu = imgMenu;
    this.imgProfile = imgProfile;
    this.expand = expand;
    this.loading = loading;
    this.blurView = blurView;
    this.expandRoot = expandRoot;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.addressText = addressText;
    this.buildingNameText = buildingNameText;
    this.day1Text = day1Text;
    this.day2Text = day2Text;
    this.day3Text = day3Text;
    this.day4Text = day4Text;
    this.day5Text = day5Text;
    this.day6Text = day6Text;
    this.day7Text = day7Text;
    this.hintText = hintText;
    this.hourLabelText = hourLabelText;
    this.hourLabel1Text = hourLabel1Text;
    this.hourLabel2Text = hourLabel2Text;
    this.hourLabel3Text = hourLabel3Text;
    this.hourLabel4Text = hourLabel4Text;
    this.hourLabel5Text = hourLabel5Text;
    this.hourLabel6Text = hourLabel6Text;
    this.hourLabel7Text = hourLabel7Text;
    this.mrtText = mrtText;
    this.mrtLabelText = mrtLabelText;
    this.openHours1Text = openHours1Text;
    this.openHours2Text = openHours2Text;
    this.openHours3Text = openHours3Text;
    this.openHours4Text = openHours4Text;
    this.openHours5Text = openHours5Text;
    this.openHours6Text = openHours6Text;
    this.openHours7Text = openHours7Text;
    this.postalCodeText = postalCodeText;
    this.restaurantNotAvailableLayout = restaurantNotAvailableLayout;
    this.seeMoreText = seeMoreText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.backView = backView;
    this.clInfoView = clInfoView;
    this.loadingView = loadingView;
    this.menuView = menuView;
    this.shadeView = shadeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but with attachToParent false, so the parent can supply layout
    // params while the call still returns the layout's own root rather than the parent. bind needs
    // that root because it casts it to CoordinatorLayout and searches beneath it.
    View root = inflater.inflate(R.layout.fragment_restaurant_detail, parent, false);
    // parent must be non-null here, since addView is called on it; with attachToParent false a
    // null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if a required ID is missing, the exception is thrown
    // with root already in parent.
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  public static RestaurantDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw below can still read the last ID tried.
    int id;
    // Each break missingId jumps out of this block past the return and lands on the throw, with id
    // still holding the ID that failed. The lookup order therefore decides which ID is reported
    // when several are absent, and fixing one can reveal the next.
    missingId: {
      id = R.id.AppFragment_CollapsingToolbarLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and returns
      // whatever type the variable asks for. A view of the wrong class under this ID therefore
      // throws ClassCastException here instead of reaching the missing-view error.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.actionBarView;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ZoomHeaderCoordinatorLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.clHint;
      // Looked up as a plain View, since the field keeps the nested binding made from it rather
      // than the view; the null check comes before that binding is made.
      View hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }
      // The nested bind runs at once, before the lookups that follow. Anything it throws therefore
      // surfaces ahead of the checks on later IDs and is not turned into the missing-view message
      // below.
      FunctionViewBinding binding_hint = FunctionViewBinding.bind(hint);

      id = R.id.clInfo;
      ConstraintLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.clSomethingWentWrong;
      View somethingWentWrong = ViewBindings.findChildViewById(rootView, id);
      if (somethingWentWrong == null) {
        break missingId;
      }
      // Same pattern as clHint: the view itself is not stored, only the TryAgainBinding made from
      // it.
      TryAgainBinding binding_somethingWentWrong = TryAgainBinding.bind(somethingWentWrong);

      id = R.id.clTopper;
      ConstraintLayout topper = ViewBindings.findChildViewById(rootView, id);
      if (topper == null) {
        break missingId;
      }

      id = R.id.editName;
      AppCompatTextView editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ZendeRoImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      AppCompatImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The ID is llexpend, while the later expandRoot lookup uses rlExpend; the two are different
      // views with different types.
      id = R.id.llexpend;
      LinearLayout expand = ViewBindings.findChildViewById(rootView, id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.rlExpend;
      RelativeLayout expandRoot = ViewBindings.findChildViewById(rootView, id);
      if (expandRoot == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tvBuildingName;
      AppCompatTextView buildingNameText = ViewBindings.findChildViewById(rootView, id);
      if (buildingNameText == null) {
        break missingId;
      }

      // The day, hour-label and open-hours sets are each checked in numeric order. With tvDay3 and
      // tvDay5 both absent, the error names tvDay3, and tvDay5 is reported only once tvDay3
      // exists.
      id = R.id.tvDay1;
      AutofitTextView day1Text = ViewBindings.findChildViewById(rootView, id);
      if (day1Text == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      AutofitTextView day2Text = ViewBindings.findChildViewById(rootView, id);
      if (day2Text == null) {
        break missingId;
      }

      id = R.id.tvDay3;
      AutofitTextView day3Text = ViewBindings.findChildViewById(rootView, id);
      if (day3Text == null) {
        break missingId;
      }

      id = R.id.tvDay4;
      AutofitTextView day4Text = ViewBindings.findChildViewById(rootView, id);
      if (day4Text == null) {
        break missingId;
      }

      id = R.id.tvDay5;
      AutofitTextView day5Text = ViewBindings.findChildViewById(rootView, id);
      if (day5Text == null) {
        break missingId;
      }

      id = R.id.tvDay6;
      AutofitTextView day6Text = ViewBindings.findChildViewById(rootView, id);
      if (day6Text == null) {
        break missingId;
      }

      id = R.id.tvDay7;
      AutofitTextView day7Text = ViewBindings.findChildViewById(rootView, id);
      if (day7Text == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The unnumbered tvHourLabel is checked before tvHourLabel1 through tvHourLabel7.
      id = R.id.tvHourLabel;
      AutofitTextView hourLabelText = ViewBindings.findChildViewById(rootView, id);
      if (hourLabelText == null) {
        break missingId;
      }

      id = R.id.tvHourLabel1;
      AutofitTextView hourLabel1Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel1Text == null) {
        break missingId;
      }

      id = R.id.tvHourLabel2;
      AutofitTextView hourLabel2Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel2Text == null) {
        break missingId;
      }

      id = R.id.tvHourLabel3;
      AutofitTextView hourLabel3Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel3Text == null) {
        break missingId;
      }

      id = R.id.tvHourLabel4;
      AutofitTextView hourLabel4Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel4Text == null) {
        break missingId;
      }

      id = R.id.tvHourLabel5;
      AutofitTextView hourLabel5Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel5Text == null) {
        break missingId;
      }

      id = R.id.tvHourLabel6;
      AutofitTextView hourLabel6Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel6Text == null) {
        break missingId;
      }

      id = R.id.tvHourLabel7;
      AutofitTextView hourLabel7Text = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel7Text == null) {
        break missingId;
      }

      id = R.id.tvMRT;
      AppCompatTextView mrtText = ViewBindings.findChildViewById(rootView, id);
      if (mrtText == null) {
        break missingId;
      }

      id = R.id.tvMRTLabel;
      AppCompatTextView mrtLabelText = ViewBindings.findChildViewById(rootView, id);
      if (mrtLabelText == null) {
        break missingId;
      }

      id = R.id.tvOpenHours1;
      AutofitTextView openHours1Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours1Text == null) {
        break missingId;
      }

      id = R.id.tvOpenHours2;
      AutofitTextView openHours2Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours2Text == null) {
        break missingId;
      }

      id = R.id.tvOpenHours3;
      AutofitTextView openHours3Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours3Text == null) {
        break missingId;
      }

      id = R.id.tvOpenHours4;
      AutofitTextView openHours4Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours4Text == null) {
        break missingId;
      }

      id = R.id.tvOpenHours5;
      AutofitTextView openHours5Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours5Text == null) {
        break missingId;
      }

      id = R.id.tvOpenHours6;
      AutofitTextView openHours6Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours6Text == null) {
        break missingId;
      }

      id = R.id.tvOpenHours7;
      AutofitTextView openHours7Text = ViewBindings.findChildViewById(rootView, id);
      if (openHours7Text == null) {
        break missingId;
      }

      id = R.id.tvPostalcode;
      AppCompatTextView postalCodeText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeText == null) {
        break missingId;
      }

      // This ID is read into a LinearLayout variable, so a view of another class under it throws
      // ClassCastException here.
      id = R.id.tvRestaurantNotAvailable;
      LinearLayout restaurantNotAvailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNotAvailableLayout == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      ZendeRoTextView seeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ZendeRoView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.viewClInfo;
      View clInfoView = ViewBindings.findChildViewById(rootView, id);
      if (clInfoView == null) {
        break missingId;
      }

      // viewLoading is a separate ID from lpbLoading found earlier; both must be present.
      id = R.id.viewLoading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewMenu;
      ZendeRoView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.viewShade;
      View shadeView = ViewBindings.findChildViewById(rootView, id);
      if (shadeView == null) {
        break missingId;
      }

      // The last of 57 lookups; reaching the return below means each one found its view.
      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. The two nested bindings go in
      // place of the clHint and clSomethingWentWrong views, and the argument order follows the
      // constructor's parameters one for one.
      return new RestaurantDetailBinding((CoordinatorLayout) rootView, collapsingToolbar,
          actionBarView, appBar, backgroundLayout, binding_hint, info, binding_somethingWentWrong,
          topper, editName, fragmentContainer, imgBack, imgMenu, imgProfile, expand, loading,
          blurView, expandRoot, tabLayout, toolbar, addressText, buildingNameText, day1Text,
          day2Text, day3Text, day4Text, day5Text, day6Text, day7Text, hintText, hourLabelText,
          hourLabel1Text, hourLabel2Text, hourLabel3Text, hourLabel4Text, hourLabel5Text,
          hourLabel6Text, hourLabel7Text, mrtText, mrtLabelText, openHours1Text, openHours2Text,
          openHours3Text, openHours4Text, openHours5Text, openHours6Text, openHours7Text,
          postalCodeText, restaurantNotAvailableLayout, seeMoreText, subtitleText, titleText,
          backView, clInfoView, loadingView, menuView, shadeView, viewPager);
    }
    // getResourceName gives the package:type/entry form, so a missing viewpager produces a message
    // ending in id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
