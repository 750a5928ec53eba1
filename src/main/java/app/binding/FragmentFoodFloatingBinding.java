package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.ShadowConstraintLayout;
import com.zendero.consumer.app.R$id;
import com.zendero.consumer.app.R$layout;
import com.github.mmin18.widget.RealtimeBlurView;

import e1.a_2;
import e1.b_2;

/**
 * Holds the views of the floating food layout. Every field is non-null once bind returns, and root
 * and rootLayout refer to the same object.
 */
public final class FragmentFoodFloatingBinding implements a_2 {
  private final ConstraintLayout root;

  public final ConstraintLayout clCardBackground;

  public final CoordinatorLayout clFoodSnackbar;

  public final RealtimeBlurView imageBur;

  public final AppCompatImageView imgFood;

  public final ZendeRoImageView imgLike;

  public final ConstraintLayout rootLayout;

  public final ShadowConstraintLayout sclImage;

  public final AppCompatTextView tvFoodName;

  public final ZendeRoTextView tvViewDetail;

  public final View view;

  public final ZendeRoView viewLike;

  public final ZendeRoView viewViewDetail;

  /**
   * Arguments are matched by position. rootLayout fills both the first and the seventh slot.
   * Same-typed neighbours such as the two ZendeRoViews can be swapped without a compile error.
   */
  private FragmentFoodFloatingBinding(ConstraintLayout root,
      ConstraintLayout clCardBackground, CoordinatorLayout clFoodSnackbar,
      RealtimeBlurView imageBur, AppCompatImageView imgFood,
      ZendeRoImageView imgLike, ConstraintLayout rootLayout,
      ShadowConstraintLayout sclImage, AppCompatTextView tvFoodName,
      ZendeRoTextView tvViewDetail, View view, ZendeRoView viewLike,
      ZendeRoView viewViewDetail) {
    this.root = root;
    this.clCardBackground = clCardBackground;
    this.clFoodSnackbar = clFoodSnackbar;
    this.imageBur = imageBur;
    this.imgFood = imgFood;
    this.imgLike = imgLike;
    this.rootLayout = rootLayout;
    this.sclImage = sclImage;
    this.tvFoodName = tvFoodName;
    this.tvViewDetail = tvViewDetail;
    this.view = view;
    this.viewLike = viewLike;
    this.viewViewDetail = viewViewDetail;
  }

  @Override
  public ConstraintLayout b() {
    return root;
  }

  /**
   * The layout is always inflated unattached and then added by hand, so the result of bind does
   * not depend on attachToParent. parent may be null only when attachToParent is false.
   */
  public static FragmentFoodFloatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R$layout.fragment_food_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFoodFloatingBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in this fixed order. The first null result ends the block and is the only id
      // named in the error.
      id = R$id.clCardBackground;
      ConstraintLayout clCardBackground = (ConstraintLayout) b_2.a(rootView, id);
      if (clCardBackground == null) {
        break missingId;
      }

      id = R$id.clFoodSnackbar;
      CoordinatorLayout clFoodSnackbar = (CoordinatorLayout) b_2.a(rootView, id);
      if (clFoodSnackbar == null) {
        break missingId;
      }

      id = R$id.imageBur;
      RealtimeBlurView imageBur = (RealtimeBlurView) b_2.a(rootView, id);
      if (imageBur == null) {
        break missingId;
      }

      id = R$id.imgFood;
      AppCompatImageView imgFood = (AppCompatImageView) b_2.a(rootView, id);
      if (imgFood == null) {
        break missingId;
      }

      id = R$id.imgLike;
      ZendeRoImageView imgLike = (ZendeRoImageView) b_2.a(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      // The root needs no lookup or null check and leaves id unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining children are
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R$id.sclImage;
      ShadowConstraintLayout sclImage = (ShadowConstraintLayout) b_2.a(rootView, id);
      if (sclImage == null) {
        break missingId;
      }

      id = R$id.tvFoodName;
      AppCompatTextView tvFoodName = (AppCompatTextView) b_2.a(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R$id.tvViewDetail;
      ZendeRoTextView tvViewDetail = (ZendeRoTextView) b_2.a(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R$id.view;
      // Kept as a plain View with no cast, so any widget type under this id is accepted.
      View view = b_2.a(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R$id.viewLike;
      ZendeRoView viewLike = (ZendeRoView) b_2.a(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      id = R$id.viewViewDetail;
      ZendeRoView viewViewDetail = (ZendeRoView) b_2.a(rootView, id);
      if (viewViewDetail == null) {
        break missingId;
      }

      // Passing rootLayout twice makes b() and the public rootLayout field return the same view.
      return new FragmentFoodFloatingBinding(rootLayout, clCardBackground,
          clFoodSnackbar, imageBur, imgFood, imgLike, rootLayout, sclImage, tvFoodName,
          tvViewDetail, view, viewLike, viewViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
