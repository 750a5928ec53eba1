/*
 * Binds the fragment_payment_type_selection layout: a ConstraintLayout root holding plain views
 * and six included sub-layouts, each wrapped in its own binding type. inflate builds the view tree
 * and hands it to bind. bind looks up each required id in a fixed order, passes each included root
 * to the matching nested binding's bind, and then calls the private constructor, so every public
 * field is set once and is non-null. The first id that is not found ends binding with a
 * NullPointerException that names it.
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

import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPaywithBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSlide;

  /**
   * The six gp fields hold nested bindings rather than views; each one wraps the child view found
   * under the gp id of the same name.
   */
  @NonNull
  public final CreditCardInfoBinding gpDinnCard;

  @NonNull
  public final DisableCardBinding gpDinnCardDisable;

  @NonNull
  public final EmptyCreditCardBinding gpDinnCardEmpty;

  @NonNull
  public final DinnCashBinding gpDinnCash;

  @NonNull
  public final DinnCashDisabledBinding gpDinnCashDisable;

  @NonNull
  public final ProfileEmptyCashBinding gpDinnCashEmpty;

  @NonNull
  public final AppCompatImageView imgCreditCardCheckMark;

  @NonNull
  public final AppCompatImageView imgDinnCashCheckMark;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvPaywithTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ZendeRoView viewCreditCardTemp;

  @NonNull
  public final View viewDinnCashTemp;

  @NonNull
  public final View viewLoading;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The argument order must match
   * the call at the end of bind: several parameters share the type View, AppCompatImageView or
   * AppCompatTextView, so a swapped pair still compiles but binds the wrong views.
   */
  private FragmentPaywithBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSlide, @NonNull CreditCardInfoBinding gpDinnCard,
      @NonNull DisableCardBinding gpDinnCardDisable,
      @NonNull EmptyCreditCardBinding gpDinnCardEmpty, @NonNull DinnCashBinding gpDinnCash,
      @NonNull DinnCashDisabledBinding gpDinnCashDisable,
      @NonNull ProfileEmptyCashBinding gpDinnCashEmpty,
      @NonNull AppCompatImageView imgCreditCardCheckMark,
      @NonNull AppCompatImageView imgDinnCashCheckMark, @NonNull LoadingProgressBar lpbLoading,
      @NonNull RealtimeBlurView rbView, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvPaywithTitle, @NonNull View viewBottom,
      @NonNull ZendeRoView viewCreditCardTemp, @NonNull View viewDinnCashTemp,
      @NonNull View viewLoading) {
    this.rootView = rootView;
    this.clBottomSlide = clBottomSlide;
    this.gpDinnCard = gpDinnCard;
    this.gpDinnCardDisable = gpDinnCardDisable;
    this.gpDinnCardEmpty = gpDinnCardEmpty;
    this.gpDinnCash = gpDinnCash;
    this.gpDinnCashDisable = gpDinnCashDisable;
    this.gpDinnCashEmpty = gpDinnCashEmpty;
    this.imgCreditCardCheckMark = imgCreditCardCheckMark;
    this.imgDinnCashCheckMark = imgDinnCashCheckMark;
    this.lpbLoading = lpbLoading;
    this.rbView = rbView;
    this.tvHint = tvHint;
    this.tvPaywithTitle = tvPaywithTitle;
    this.viewBottom = viewBottom;
    this.viewCreditCardTemp = viewCreditCardTemp;
    this.viewDinnCashTemp = viewDinnCashTemp;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the layout params suit it; if
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payment_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywithBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clBottomSlide;
      ConstraintLayout clBottomSlide =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottomSlide == null) {
        break missingId;
      }

      id = R.id.gpDinnCard;
      // Included layouts are found as a plain View with no cast, then handed to the nested binding
      // of the matching type.
      View gpDinnCard = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCard == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so its bind runs even when a later id
      // turns out to be missing.
      CreditCardInfoBinding binding_gpDinnCard = CreditCardInfoBinding.bind(gpDinnCard);

      id = R.id.gpDinnCardDisable;
      View gpDinnCardDisable = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCardDisable == null) {
        break missingId;
      }
      DisableCardBinding binding_gpDinnCardDisable = DisableCardBinding.bind(gpDinnCardDisable);

      id = R.id.gpDinnCardEmpty;
      View gpDinnCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCardEmpty == null) {
        break missingId;
      }
      EmptyCreditCardBinding binding_gpDinnCardEmpty = EmptyCreditCardBinding.bind(gpDinnCardEmpty);

      id = R.id.gpDinnCash;
      View gpDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCash == null) {
        break missingId;
      }
      DinnCashBinding binding_gpDinnCash = DinnCashBinding.bind(gpDinnCash);

      id = R.id.gpDinnCashDisable;
      View gpDinnCashDisable = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCashDisable == null) {
        break missingId;
      }
      DinnCashDisabledBinding binding_gpDinnCashDisable = DinnCashDisabledBinding.bind(gpDinnCashDisable);

      id = R.id.gpDinnCashEmpty;
      View gpDinnCashEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCashEmpty == null) {
        break missingId;
      }
      ProfileEmptyCashBinding binding_gpDinnCashEmpty = ProfileEmptyCashBinding.bind(gpDinnCashEmpty);

      id = R.id.imgCreditCardCheckMark;
      AppCompatImageView imgCreditCardCheckMark =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCardCheckMark == null) {
        break missingId;
      }

      id = R.id.imgDinnCashCheckMark;
      AppCompatImageView imgDinnCashCheckMark =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDinnCashCheckMark == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading =
          (LoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvPaywithTitle;
      AppCompatTextView tvPaywithTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaywithTitle == null) {
        break missingId;
      }

      // viewBottom, viewDinnCashTemp and viewLoading are not cast, so a view of any class under
      // these ids satisfies them.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewCreditCardTemp;
      // Cast to the custom view type; a view under this id that has another class throws
      // ClassCastException here instead of the missing-view message.
      ZendeRoView viewCreditCardTemp = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCardTemp == null) {
        break missingId;
      }

      id = R.id.viewDinnCashTemp;
      View viewDinnCashTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewDinnCashTemp == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have passed. rootView is cast last, so a root that
      // is not a ConstraintLayout fails with ClassCastException only after every child was found.
      return new FragmentPaywithBinding((ConstraintLayout) rootView, clBottomSlide,
          binding_gpDinnCard, binding_gpDinnCardDisable, binding_gpDinnCardEmpty,
          binding_gpDinnCash, binding_gpDinnCashDisable, binding_gpDinnCashEmpty,
          imgCreditCardCheckMark, imgDinnCashCheckMark, lpbLoading, rbView, tvHint,
          tvPaywithTitle, viewBottom, viewCreditCardTemp, viewDinnCashTemp, viewLoading);
    }
    // id names the first lookup that returned null. For example, if clBottomSlide and gpDinnCard
    // exist but gpDinnCardDisable does not, no later id is tried, and the message ends with
    // package:id/gpDinnCardDisable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
