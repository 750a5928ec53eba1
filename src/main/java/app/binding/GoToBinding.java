/*
 * Holds typed references to the views of the go-to fragment layout, including five included
 * sub-layouts that each get their own nested binding. inflate builds the tree from
 * R.layout.fragment_go_to and hands it to bind. bind walks the required ids in a fixed order. For
 * an include it first finds the include's root, then passes it to that layout's bind. The first id
 * not found is turned into its resource name and thrown as a NullPointerException, so a returned
 * holder has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class GoToBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZendeRoConstraintLayout currentOrder;

  /**
   * Nested bindings rather than raw views; each wraps the child view found under its include id.
   */
  @NonNull
  public final Level0Binding goToLevel0;

  @NonNull
  public final Level1CircleBinding goToLevel1;

  @NonNull
  public final Level2CircleBinding goToLevel2;

  @NonNull
  public final NotLoginBinding2 goToNotLogin;

  @NonNull
  public final GoToReferralSlotFinishBinding goToReferralSlotFinish;

  @NonNull
  public final IndefinitePagerIndicator banner;

  @NonNull
  public final AppCompatImageView imgCurrentOrder;

  @NonNull
  public final ZendeRoImageView imgCurrentOrderBackground;

  @NonNull
  public final ZendeRoImageView imgMenu;

  @NonNull
  public final LoadingProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView tvGoto;

  @NonNull
  public final ZendeRoView currentOrderTapArea;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ZendeRoView viewMenu;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Private, so instances are only built by bind once every lookup and nested bind has succeeded.
   */
  private GoToBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ZendeRoConstraintLayout currentOrder, @NonNull Level0Binding goToLevel0,
      @NonNull Level1CircleBinding goToLevel1, @NonNull Level2CircleBinding goToLevel2,
      @NonNull NotLoginBinding2 goToNotLogin,
      @NonNull GoToReferralSlotFinishBinding goToReferralSlotFinish,
      @NonNull IndefinitePagerIndicator banner, @NonNull AppCompatImageView imgCurrentOrder,
      @NonNull ZendeRoImageView imgCurrentOrderBackground, @NonNull ZendeRoImageView imgMenu,
      @NonNull LoadingProgressBar loadingBar, @NonNull AppCompatTextView tvGoto,
      @NonNull ZendeRoView currentOrderTapArea, @NonNull View viewLoading,
      @NonNull ZendeRoView viewMenu, @NonNull ViewPager contentPager) {
    this.rootView = rootView;
    this.container = container;
    this.currentOrder = currentOrder;
    this.goToLevel0 = goToLevel0;
    this.goToLevel1 = goToLevel1;
    this.goToLevel2 = goToLevel2;
    this.goToNotLogin = goToNotLogin;
    this.goToReferralSlotFinish = goToReferralSlotFinish;
    this.banner = banner;
    this.imgCurrentOrder = imgCurrentOrder;
    this.imgCurrentOrderBackground = imgCurrentOrderBackground;
    this.imgMenu = imgMenu;
    this.loadingBar = loadingBar;
    this.tvGoto = tvGoto;
    this.currentOrderTapArea = currentOrderTapArea;
    this.viewLoading = viewLoading;
    this.viewMenu = viewMenu;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the inflated layout's own root, which bind requires; parent only
    // lends layout parameters, and attaching happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_go_to, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoToBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after a break id names the view that was not found,
    // and later ids go unchecked.
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.clCurrentOrder;
      // The lookup searches only below rootView; the typed local relies on the view under
      // clCurrentOrder having that class.
      ZendeRoConstraintLayout currentOrder = ViewBindings.findChildViewById(rootView, id);
      if (currentOrder == null) {
        break missingId;
      }

      id = R.id.fragment_go_to_level_0;
      View goToLevel0;
      // The include's root is found as a plain View first, so an absent include is reported under
      // its own id by the code below, not by the nested bind.
      goToLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (goToLevel0 == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method at once, before the remaining
      // ids are looked up.
      Level0Binding binding_goToLevel0 = Level0Binding.bind(goToLevel0);

      id = R.id.fragment_go_to_level_1;
      View goToLevel1;
      goToLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (goToLevel1 == null) {
        break missingId;
      }
      // Levels 1 and 2 use Level1CircleBinding and Level2CircleBinding, not Level1Binding or
      // Level2Binding.
      Level1CircleBinding binding_goToLevel1 = Level1CircleBinding.bind(goToLevel1);

      id = R.id.fragment_go_to_level_2;
      View goToLevel2;
      goToLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (goToLevel2 == null) {
        break missingId;
      }
      Level2CircleBinding binding_goToLevel2 = Level2CircleBinding.bind(goToLevel2);

      id = R.id.fragment_go_to_not_login;
      View goToNotLogin;
      goToNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (goToNotLogin == null) {
        break missingId;
      }
      NotLoginBinding2 binding_goToNotLogin = NotLoginBinding2.bind(goToNotLogin);

      id = R.id.fragment_go_to_referral_slot_finish;
      View goToReferralSlotFinish;
      goToReferralSlotFinish = ViewBindings.findChildViewById(rootView, id);
      if (goToReferralSlotFinish == null) {
        break missingId;
      }
      GoToReferralSlotFinishBinding binding_goToReferralSlotFinish = GoToReferralSlotFinishBinding.bind(goToReferralSlotFinish);

      id = R.id.ifpiBanner;
      // Field and id differ here: banner is looked up under ifpiBanner, and contentPager below
      // under vpContent.
      IndefinitePagerIndicator banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.imgCurrentOrder;
      AppCompatImageView imgCurrentOrder = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentOrder == null) {
        break missingId;
      }

      id = R.id.imgCurrentOrderBackground;
      ZendeRoImageView imgCurrentOrderBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentOrderBackground == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ZendeRoImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tvGoto;
      AppCompatTextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.viewCurrentOrderTapArea;
      // Looked up under viewCurrentOrderTapArea, although the field is currentOrderTapArea.
      ZendeRoView currentOrderTapArea = ViewBindings.findChildViewById(rootView, id);
      if (currentOrderTapArea == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewMenu;
      ZendeRoView viewMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewMenu == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the nested bindings are stored in place of the
      // raw include views.
      return new GoToBinding((ConstraintLayout) rootView, container, currentOrder,
          binding_goToLevel0, binding_goToLevel1, binding_goToLevel2, binding_goToNotLogin,
          binding_goToReferralSlotFinish, banner, imgCurrentOrder, imgCurrentOrderBackground,
          imgMenu, loadingBar, tvGoto, currentOrderTapArea, viewLoading, viewMenu, contentPager);
    }
    // If fragment_go_to_level_1 is absent, id still holds it, and the message ends in
    // id/fragment_go_to_level_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
