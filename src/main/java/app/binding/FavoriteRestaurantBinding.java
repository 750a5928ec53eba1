/*
 * Wraps the fragment_favorite_restaurant layout: a RecyclerView, a MaterialRefreshLayout, a
 * LoadingProgressBar, an empty-state group, a title and a back image with its companion view.
 * inflate creates the tree without attaching it and optionally adds it to the parent, then
 * delegates to bind. bind resolves eleven children by id, stops at the first absent one, and
 * otherwise returns a holder whose fields never change. The root is exposed twice, as the private
 * rootView and the public _rootView.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cjj.MaterialRefreshLayout;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FavoriteRestaurantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout _rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView ervRestaurant;

  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final AppCompatImageView laEmpty;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final MaterialRefreshLayout refresher;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  /**
   * Private, so bind is the only caller and passes the same root object as both rootView and
   * _rootView.
   */
  private FavoriteRestaurantBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout _rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView ervRestaurant,
      @NonNull Guideline glEmpty, @NonNull ZendeRoImageView imgBack,
      @NonNull AppCompatImageView laEmpty, @NonNull LoadingProgressBar lpbLoading,
      @NonNull MaterialRefreshLayout refresher, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoView viewImgBack,
      @NonNull View viewLoading) {
    this.rootView = rootView;
    this._rootView = _rootView;
    this.clEmpty = clEmpty;
    this.ervRestaurant = ervRestaurant;
    this.glEmpty = glEmpty;
    this.imgBack = imgBack;
    this.laEmpty = laEmpty;
    this.lpbLoading = lpbLoading;
    this.refresher = refresher;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own top view; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.fragment_favorite_restaurant, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteRestaurantBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any child lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even when every child exists, and that exception wins over a
      // missing-view report.
      final ConstraintLayout _rootView = (ConstraintLayout) rootView;

      id = R.id.clEmpty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.ervRestaurant;
      RecyclerView ervRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ervRestaurant == null) {
        break missingId;
      }

      id = R.id.glEmpty;
      Guideline glEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.laEmpty;
      AppCompatImageView laEmpty = ViewBindings.findChildViewById(rootView, id);
      if (laEmpty == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.refresher;
      // findChildViewById returns whatever type the assignment asks for, so a view with this id
      // that is not a MaterialRefreshLayout throws ClassCastException at this line instead of
      // returning null.
      MaterialRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // Both root arguments are the same object: the cast is repeated here and also stored earlier
      // in _rootView.
      return new FavoriteRestaurantBinding((ConstraintLayout) rootView, _rootView, clEmpty,
          ervRestaurant, glEmpty, imgBack, laEmpty, lpbLoading, refresher, tvEmpty, tvTitle,
          viewImgBack, viewLoading);
    }
    // If clEmpty is found but ervRestaurant is not, id is R.id.ervRestaurant and the exception
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
