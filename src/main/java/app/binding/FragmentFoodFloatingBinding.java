/*
 * Binds a layout's view tree to one object: the root plus eleven children found by id, each held
 * in a public final field. inflate creates the tree from the layout resource and passes it to
 * bind, while bind also accepts a tree inflated elsewhere. bind checks the children in a fixed
 * order and either returns a binding with every field set or throws. The same root
 * ConstraintLayout is exposed both through getRoot and through the rootLayout field.
 */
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
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFoodFloatingBinding implements ViewBinding {
  /**
   * Always the same object as rootLayout, since bind passes one variable for both.
   */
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

  /**
   * Typed as plain View, so bind does no cast and any view class under this id is accepted.
   */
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
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The inflater never attaches the view itself; when attachToParent is true the view is added
   * afterwards, and parent must then be non-null. Handing parent to the inflater still lets it
   * create layout params suited to that parent.
   */
  public static FragmentFoodFloatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_food_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id, so later missing views go
   * unreported until that one is present. A found view of the wrong class throws a
   * ClassCastException from its cast.
   */
  public static FragmentFoodFloatingBinding bind(View rootView) {
    // A missing child view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.clCardBackground;
      ConstraintLayout clCardBackground = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCardBackground == null) {
        break missingId;
      }

      id = R.id.clFoodSnackbar;
      CoordinatorLayout clFoodSnackbar = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFoodSnackbar == null) {
        break missingId;
      }

      id = R.id.imageBur;
      RealtimeBlurView imageBur = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (imageBur == null) {
        break missingId;
      }

      id = R.id.imgFood;
      AppCompatImageView imgFood = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFood == null) {
        break missingId;
      }

      id = R.id.imgLike;
      ZendeRoImageView imgLike = (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      // Unlike the children, the root is not searched for; it is cast in place. This cast sits
      // between lookups, so a root that is not a ConstraintLayout throws a ClassCastException
      // here, after imgLike is found but before sclImage and the later ids are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.sclImage;
      ShadowConstraintLayout sclImage = (ShadowConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sclImage == null) {
        break missingId;
      }

      id = R.id.tvFoodName;
      AppCompatTextView tvFoodName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      ZendeRoTextView tvViewDetail = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLike;
      ZendeRoView viewLike = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewViewDetail;
      ZendeRoView viewViewDetail = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewViewDetail == null) {
        break missingId;
      }

      // Passing rootLayout twice makes getRoot() and the public rootLayout field return the same view.
      return new FragmentFoodFloatingBinding(rootLayout, clCardBackground,
          clFoodSnackbar, imageBur, imgFood, imgLike, rootLayout, sclImage, tvFoodName,
          tvViewDetail, view, viewLike, viewViewDetail);
    }
    // id holds the value set just before the failed lookup; getResourceName gives its full
    // resource name for the message, so a missing tvFoodName is reported by that name rather than
    // as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
