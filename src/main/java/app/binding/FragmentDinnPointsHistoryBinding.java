/*
 * Wraps the views of the fragment_dinn_points_history layout in one object whose fields give typed
 * access to its child views. inflate builds the view tree from the layout and hands the root to
 * bind. bind looks up twelve required children by id in a fixed order and builds the binding only
 * when all of them are found. The first id that cannot be found stops the lookups and is reported
 * by resource name in a NullPointerException, so a layout that drops a view fails here rather than
 * at a later use of the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentDinnPointsHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id ervPoints; the field name differs from the id.
   */
  @NonNull
  public final EpoxyRecyclerView pointsList;

  @NonNull
  public final ZendeRoImageView backImage;

  @NonNull
  public final ZendeRoImageView sortImage;

  @NonNull
  public final LoadingProgressBar loadingProgressBar;

  /**
   * Filled from the view with id tvP.
   */
  @NonNull
  public final AppCompatTextView pointsValue;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView totalAccumulation;

  @NonNull
  public final AppCompatTextView totalAccumulationLabel;

  @NonNull
  public final View headBackground;

  /**
   * Filled from id viewImgBack, a different view from backImage, which comes from id imgBack.
   */
  @NonNull
  public final ZendeRoView imgBackView;

  /**
   * Filled from id viewLoading, a separate view from loadingProgressBar, which comes from id
   * lpbLoading.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ZendeRoView sortView;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   * The argument order must match the field list in bind's return statement.
   */
  private FragmentDinnPointsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView pointsList, @NonNull ZendeRoImageView backImage,
      @NonNull ZendeRoImageView sortImage, @NonNull LoadingProgressBar loadingProgressBar,
      @NonNull AppCompatTextView pointsValue, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView totalAccumulation,
      @NonNull AppCompatTextView totalAccumulationLabel, @NonNull View headBackground,
      @NonNull ZendeRoView imgBackView, @NonNull View loadingView, @NonNull ZendeRoView sortView) {
    this.rootView = rootView;
    this.pointsList = pointsList;
    this.backImage = backImage;
    this.sortImage = sortImage;
    this.loadingProgressBar = loadingProgressBar;
    this.pointsValue = pointsValue;
    this.title = title;
    this.totalAccumulation = totalAccumulation;
    this.totalAccumulationLabel = totalAccumulationLabel;
    this.headBackground = headBackground;
    this.imgBackView = imgBackView;
    this.loadingView = loadingView;
    this.sortView = sortView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so that the call returns the layout's own root rather than
   * parent, while a non-null parent still supplies layout params. The root is then added by hand
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentDinnPointsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dinn_points_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. The lookups search rootView's descendants, and a child whose
   * class does not fit the declared type fails with ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentDinnPointsHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that the error below can name the missing view.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the throw with id
    // still set to the lookup that failed. For example, if ervPoints is found but imgBack is not,
    // id holds R.id.imgBack and the message carries that view's resource name.
    missingId: {
      id = R.id.ervPoints;
      EpoxyRecyclerView pointsList = ViewBindings.findChildViewById(rootView, id);
      if (pointsList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.imgSort;
      ZendeRoImageView sortImage = ViewBindings.findChildViewById(rootView, id);
      if (sortImage == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.tvP;
      AppCompatTextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTotalAccumulation;
      AppCompatTextView totalAccumulation = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulation == null) {
        break missingId;
      }

      id = R.id.tvTotalAccumulationLabel;
      AppCompatTextView totalAccumulationLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAccumulationLabel == null) {
        break missingId;
      }

      id = R.id.viewHeadBackground;
      View headBackground = ViewBindings.findChildViewById(rootView, id);
      if (headBackground == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView imgBackView = ViewBindings.findChildViewById(rootView, id);
      if (imgBackView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewSort;
      ZendeRoView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new FragmentDinnPointsHistoryBinding((ConstraintLayout) rootView, pointsList,
          backImage, sortImage, loadingProgressBar, pointsValue, title, totalAccumulation,
          totalAccumulationLabel, headBackground, imgBackView, loadingView, sortView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is easier to
    // trace in a crash than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
