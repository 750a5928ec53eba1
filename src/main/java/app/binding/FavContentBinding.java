/*
 * Turns a MaterialRefreshLayout root and its descendants into one object with a typed field per
 * required child. inflate creates the tree from R.layout.fragment_fav_content, optionally adds it
 * to a parent, then hands it to bind. bind searches the root for each id in a fixed order. The
 * child with id clHint is wrapped in a nested FunctionViewBinding, and the root itself also fills
 * refreshView. Any missing child stops the search and throws an exception naming that id, so a
 * binding is only returned when every child was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.cjj.MaterialRefreshLayout;
import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FavContentBinding implements ViewBinding {
  @NonNull
  private final MaterialRefreshLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * Holds a nested binding that FunctionViewBinding.bind builds from the child with id clHint, not
   * the raw child view.
   */
  @NonNull
  public final FunctionViewBinding clHint;

  @NonNull
  public final EpoxyRecyclerView ervMenu;

  @NonNull
  public final ZendeRoImageView img;

  @NonNull
  public final ZendeRoImageView imgMenu;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final MaterialRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final ZendeRoConstraintLayout sclBanner;

  @NonNull
  public final TableLayout tlAddress;

  @NonNull
  public final ZendeRoTextView tvAddress;

  @NonNull
  public final ZendeRoTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvGoMenu;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final ZendeRoTextView tvRestaurantName;

  @NonNull
  public final ZendeRoTextView tvRestaurantNotAvailable;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ZendeRoView viewMenu;

  @NonNull
  public final View viewShade;

  private FavContentBinding(@NonNull MaterialRefreshLayout rootView, @NonNull CardView cardview,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clBanner,
      @NonNull FunctionViewBinding clHint, @NonNull EpoxyRecyclerView ervMenu,
      @NonNull ZendeRoImageView img, @NonNull ZendeRoImageView imgMenu,
      @NonNull LoadingProgressBar lpbLoading, @NonNull RealtimeBlurView rbView,
      @NonNull MaterialRefreshLayout refreshView, @NonNull RelativeLayout rlBanner,
      @NonNull ZendeRoConstraintLayout sclBanner, @NonNull TableLayout tlAddress,
      @NonNull ZendeRoTextView tvAddress, @NonNull ZendeRoTextView tvDistance,
      @NonNull AppCompatTextView tvGoMenu, @NonNull AppCompatTextView tvHint,
      @NonNull ZendeRoTextView tvRestaurantName, @NonNull ZendeRoTextView tvRestaurantNotAvailable,
      @NonNull View viewLoading, @NonNull ZendeRoView viewMenu, @NonNull View viewShade) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.clBackground = clBackground;
    this.clBanner = clBanner;
    this.clHint = clHint;
    this.ervMenu = ervMenu;
    this.img = img;
    this.imgMenu = imgMenu;
    this.lpbLoading = lpbLoading;
    this.rbView = rbView;
    this.refreshView = refreshView;
    this.rlBanner = rlBanner;
    this.sclBanner = sclBanner;
    this.tlAddress = tlAddress;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvGoMenu = tvGoMenu;
    this.tvHint = tvHint;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantNotAvailable = tvRestaurantNotAvailable;
    this.viewLoading = viewLoading;
    this.viewMenu = viewMenu;
    this.viewShade = viewShade;
  }

  @Override
  @NonNull
  public MaterialRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout parameters without attaching it; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_fav_content, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FavContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this labeled block to the throw at the end; only a complete
    // set of children reaches the return inside it.
    missingId: {
      // Lookups run in the order below, so when several ids are missing, the one reached first is
      // reported.
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clBanner;
      ConstraintLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.clHint;
      // Kept as a plain View because it is only handed to the nested bind and never stored itself.
      View clHint = ViewBindings.findChildViewById(rootView, id);
      if (clHint == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves every lookup after it unrun.
      FunctionViewBinding binding_clHint = FunctionViewBinding.bind(clHint);

      id = R.id.ervMenu;
      EpoxyRecyclerView ervMenu = ViewBindings.findChildViewById(rootView, id);
      if (ervMenu == null) {
        break missingId;
      }

      id = R.id.img;
      ZendeRoImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      ZendeRoImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      // No search here: the root itself is cast, which throws ClassCastException if it is not a
      // MaterialRefreshLayout, before the remaining children are looked up.
      MaterialRefreshLayout refreshView = (MaterialRefreshLayout) rootView;

      id = R.id.rlBanner;
      RelativeLayout rlBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlBanner == null) {
        break missingId;
      }

      id = R.id.sclBanner;
      ZendeRoConstraintLayout sclBanner = ViewBindings.findChildViewById(rootView, id);
      if (sclBanner == null) {
        break missingId;
      }

      id = R.id.tlAddress;
      TableLayout tlAddress = ViewBindings.findChildViewById(rootView, id);
      if (tlAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      ZendeRoTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      ZendeRoTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvGoMenu;
      AppCompatTextView tvGoMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMenu == null) {
        break missingId;
      }

      id = R.id.tvHint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      ZendeRoTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tvRestaurantNotAvailable;
      ZendeRoTextView tvRestaurantNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantNotAvailable == null) {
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

      id = R.id.viewShade;
      View viewShade = ViewBindings.findChildViewById(rootView, id);
      if (viewShade == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and refreshView return the same
      // object.
      return new FavContentBinding((MaterialRefreshLayout) rootView, cardview, clBackground,
          clBanner, binding_clHint, ervMenu, img, imgMenu, lpbLoading, rbView, refreshView,
          rlBanner, sclBanner, tlAddress, tvAddress, tvDistance, tvGoMenu, tvHint, tvRestaurantName,
          tvRestaurantNotAvailable, viewLoading, viewMenu, viewShade);
    }
    // Reached only through a break, with id holding the failed lookup; for example, if every child
    // up to tvGoMenu is found but tvHint is not, the message names tvHint's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
