/*
 * Binds the enter-location screen layout to typed fields. inflate builds the layout without
 * attaching it, optionally adds it to the parent, and passes the root to bind. bind uses the root
 * itself as rootLayout, then looks up eight children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentEnterLocationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it.
   */
  public final ConstraintLayout rootLayout;

  public final FrameLayout fragmentContainer;

  public final FrameLayout fragmentSaveLocationContainer;

  public final ZendeRoImageView imgBack;

  public final ZendeRoImageView imgLocation;

  public final LoadingProgressBar lpbLoading;

  public final FrameLayout map;

  public final ZendeRoView viewImgBack;

  public final View viewLoading;

  /**
   * Three parameters are FrameLayouts (fragmentContainer, fragmentSaveLocationContainer and map),
   * so their order in bind's call must match this list or the containers are silently swapped.
   */
  private FragmentEnterLocationBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
      FrameLayout fragmentContainer, FrameLayout fragmentSaveLocationContainer,
      ZendeRoImageView imgBack, ZendeRoImageView imgLocation,
      LoadingProgressBar lpbLoading, FrameLayout map, ZendeRoView viewImgBack, View viewLoading) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.fragmentSaveLocationContainer = fragmentSaveLocationContainer;
    this.imgBack = imgBack;
    this.imgLocation = imgLocation;
    this.lpbLoading = lpbLoading;
    this.map = map;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  public static FragmentEnterLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEnterLocationBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The root is used directly because the lookup helper only searches below the root. The cast
      // runs before any lookup, so a non-ConstraintLayout root fails with ClassCastException
      // before any missing child is reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A missing id at any step leaves id set to that view, so the message names the first absent
      // child, for example fragmentSaveLocationContainer when only fragmentContainer exists.
      id = R.id.fragmentSaveLocationContainer;
      FrameLayout fragmentSaveLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSaveLocationContainer == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLocation;
      ZendeRoImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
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

      return new FragmentEnterLocationBinding((ConstraintLayout) rootView, rootLayout,
          fragmentContainer, fragmentSaveLocationContainer, imgBack, imgLocation, lpbLoading, map,
          viewImgBack, viewLoading);
    }
    // Reached only after a break; the resource name, not the raw integer, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
