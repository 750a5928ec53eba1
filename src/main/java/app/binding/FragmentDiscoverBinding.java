/*
 * Holds typed references to the views of the discover screen so callers reach each child without
 * repeated lookups. A caller gets an instance either from inflate, which builds the layout and
 * passes its root to bind, or from bind directly with a root inflated elsewhere. bind looks up
 * every child by id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException that names that id. An instance therefore only exists when all twenty-five
 * children were found, and its final fields are set once by the private constructor, which only
 * bind calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.cjj.MaterialRefreshLayout;
import com.zendero.ZendeRoConstraintLayout;
import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final EpoxyRecyclerView body;

  public final ZendeRoConstraintLayout btnFindAvailableZones;

  public final ZendeRoConstraintLayout btnRefreshEnterLocation;

  public final EnterLocationLayout ellLocation;

  public final Guideline glLottieRight;

  public final Guideline glTitle;

  public final Guideline glView;

  public final AppCompatImageView imgWarning;

  public final AppCompatImageView imgWarningGif;

  public final AppCompatImageView ivEnterLocationRefresh;

  public final LottieAnimationView laLocation;

  public final ConstraintLayout layoutLocation;

  public final LoadingProgressBar lpbLoading;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both arguments,
   * so changes made through either field act on one view.
   */
  public final ConstraintLayout rootLayout;

  public final MaterialRefreshLayout refresher;

  public final ZendeRoTextView sclFindMoreAvailableLocation;

  public final AppCompatTextView tvChecking;

  public final AppCompatTextView tvEnterLocationRefresh;

  public final AppCompatTextView tvYourLocation;

  public final AppCompatTextView tvYourLocationSubtitle;

  public final ConstraintLayout viewFindAvailableZoneAndRefresh;

  public final View viewBlockTouch;

  public final View viewLoLcation;

  public final View viewLoading;

  public final View viewLocation;

  public final View viewStandard;

  /**
   * Only stores references, since bind has already rejected every null, so no field is ever null.
   * The parameters are positional and many share a type, such as the seven AppCompat views or the
   * five plain Views, so swapping two arguments in bind's call would still compile but bind the
   * wrong views.
   */
  private FragmentDiscoverBinding(ConstraintLayout rootView, EpoxyRecyclerView body,
      ZendeRoConstraintLayout btnFindAvailableZones, ZendeRoConstraintLayout btnRefreshEnterLocation,
      EnterLocationLayout ellLocation, Guideline glLottieRight,
      Guideline glTitle, Guideline glView, AppCompatImageView imgWarning,
      AppCompatImageView imgWarningGif, AppCompatImageView ivEnterLocationRefresh,
      LottieAnimationView laLocation, ConstraintLayout layoutLocation, LoadingProgressBar lpbLoading, ConstraintLayout rootLayout,
      MaterialRefreshLayout refresher, ZendeRoTextView sclFindMoreAvailableLocation,
      AppCompatTextView tvChecking, AppCompatTextView tvEnterLocationRefresh,
      AppCompatTextView tvYourLocation, AppCompatTextView tvYourLocationSubtitle,
      ConstraintLayout viewFindAvailableZoneAndRefresh, View viewBlockTouch, View viewLoLcation, View viewLoading,
      View viewLocation, View viewStandard) {
    this.rootView = rootView;
    this.body = body;
    this.btnFindAvailableZones = btnFindAvailableZones;
    this.btnRefreshEnterLocation = btnRefreshEnterLocation;
    this.ellLocation = ellLocation;
    this.glLottieRight = glLottieRight;
    this.glTitle = glTitle;
    this.glView = glView;
    this.imgWarning = imgWarning;
    this.imgWarningGif = imgWarningGif;
    this.ivEnterLocationRefresh = ivEnterLocationRefresh;
    this.laLocation = laLocation;
    this.layoutLocation = layoutLocation;
    this.lpbLoading = lpbLoading;
    this.rootLayout = rootLayout;
    this.refresher = refresher;
    this.sclFindMoreAvailableLocation = sclFindMoreAvailableLocation;
    this.tvChecking = tvChecking;
    this.tvEnterLocationRefresh = tvEnterLocationRefresh;
    this.tvYourLocation = tvYourLocation;
    this.tvYourLocationSubtitle = tvYourLocationSubtitle;
    this.viewFindAvailableZoneAndRefresh = viewFindAvailableZoneAndRefresh;
    this.viewBlockTouch = viewBlockTouch;
    this.viewLoLcation = viewLoLcation;
    this.viewLoading = viewLoading;
    this.viewLocation = viewLocation;
    this.viewStandard = viewStandard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false so the inflater uses parent only to build layout params,
   * then adds the root itself when asked. parent must be non-null whenever attachToParent is true,
   * otherwise addView throws.
   */
  public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a freshly inflated tree gets the same required-view checks as one
    // inflated elsewhere.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout containing every required child by id, or this throws
   * instead of returning a partly filled binding.
   */
  public static FragmentDiscoverBinding bind(View rootView) {
    // Holds the id currently being looked up, so after a break the code below the block knows
    // which view was absent.
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // findChildViewById searches the root's children and their subtrees rather than the root
      // itself, and returns null when no view has the id.
      id = R.id.body;
      EpoxyRecyclerView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnFindAvailableZones;
      ZendeRoConstraintLayout btnFindAvailableZones = ViewBindings.findChildViewById(rootView, id);
      // A null skips all remaining lookups. For example, if body is present but
      // btnFindAvailableZones is not, id is left at R.id.btnFindAvailableZones and only that name
      // reaches the message.
      if (btnFindAvailableZones == null) {
        break missingId;
      }

      id = R.id.btnRefreshEnterLocation;
      ZendeRoConstraintLayout btnRefreshEnterLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshEnterLocation == null) {
        break missingId;
      }

      id = R.id.ellLocation;
      EnterLocationLayout ellLocation = ViewBindings.findChildViewById(rootView, id);
      if (ellLocation == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so removing one from the layout makes bind
      // throw even though a guideline draws nothing.
      id = R.id.glLottieRight;
      Guideline glLottieRight = ViewBindings.findChildViewById(rootView, id);
      if (glLottieRight == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.glView;
      Guideline glView = ViewBindings.findChildViewById(rootView, id);
      if (glView == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      AppCompatImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.imgWarningGif;
      AppCompatImageView imgWarningGif = ViewBindings.findChildViewById(rootView, id);
      if (imgWarningGif == null) {
        break missingId;
      }

      id = R.id.ivEnterLocationRefresh;
      AppCompatImageView ivEnterLocationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterLocationRefresh == null) {
        break missingId;
      }

      id = R.id.laLocation;
      LottieAnimationView laLocation = ViewBindings.findChildViewById(rootView, id);
      if (laLocation == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      ConstraintLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      // The refresher must be present even when the caller never uses pull-to-refresh; a layout
      // without it fails here rather than later.
      id = R.id.refresher;
      MaterialRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.sclFindMoreAvailableLocation;
      ZendeRoTextView sclFindMoreAvailableLocation = ViewBindings.findChildViewById(rootView, id);
      if (sclFindMoreAvailableLocation == null) {
        break missingId;
      }

      id = R.id.tvChecking;
      AppCompatTextView tvChecking = ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tvEnterLocationRefresh;
      AppCompatTextView tvEnterLocationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLocationRefresh == null) {
        break missingId;
      }

      id = R.id.tvYourLocation;
      AppCompatTextView tvYourLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLocation == null) {
        break missingId;
      }

      id = R.id.tvYourLocationSubtitle;
      AppCompatTextView tvYourLocationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourLocationSubtitle == null) {
        break missingId;
      }

      id = R.id.viewFindAvailableZoneAndRefresh;
      ConstraintLayout viewFindAvailableZoneAndRefresh = ViewBindings.findChildViewById(rootView, id);
      if (viewFindAvailableZoneAndRefresh == null) {
        break missingId;
      }

      id = R.id.viewBlockTouch;
      View viewBlockTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewBlockTouch == null) {
        break missingId;
      }

      // The id is looked up by this exact spelling, so the layout must use the same id name for
      // the view to be found.
      id = R.id.viewLoLcation;
      View viewLoLcation = ViewBindings.findChildViewById(rootView, id);
      if (viewLoLcation == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewLocation;
      View viewLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewLocation == null) {
        break missingId;
      }

      id = R.id.viewStandard;
      View viewStandard = ViewBindings.findChildViewById(rootView, id);
      if (viewStandard == null) {
        break missingId;
      }

      // The cast root fills both rootView and rootLayout. The cast is reached only after every
      // lookup succeeded, so a root of another type surfaces as a ClassCastException, not as a
      // missing-id message.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, body, btnFindAvailableZones,
          btnRefreshEnterLocation, ellLocation, glLottieRight, glTitle, glView, imgWarning,
          imgWarningGif, ivEnterLocationRefresh, laLocation, layoutLocation, lpbLoading, (ConstraintLayout) rootView,
          refresher, sclFindMoreAvailableLocation, tvChecking, tvEnterLocationRefresh, tvYourLocation,
          tvYourLocationSubtitle, viewFindAvailableZoneAndRefresh, viewBlockTouch, viewLoLcation, viewLoading,
          viewLocation, viewStandard);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so for a missing body the message ends in id/body instead of an
    // opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so it propagates to whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
