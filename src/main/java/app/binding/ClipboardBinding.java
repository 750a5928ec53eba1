/*
 * Holds typed references to the views of the clipboard fragment layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from R.layout.fragment_clipboard and
 * passes it to bind. bind checks each required child id in a fixed order and builds the holder
 * only when every one is present. The first absent id stops the walk, and its resource name goes
 * into a NullPointerException, so any instance has all fields set.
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
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.ShadowConstraintLayout;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class ClipboardBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final LoadingProgressBar loadingBar;

  @NonNull
  public final EpoxyRecyclerView clipboardList;

  @NonNull
  public final ShadowConstraintLayout bottomSheet;

  @NonNull
  public final ZendeRoTextView tvSelect;

  @NonNull
  public final ZendeRoTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ZendeRoView viewSelect;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ZendeRoImageView imgBack,
      @NonNull LoadingProgressBar loadingBar, @NonNull EpoxyRecyclerView clipboardList,
      @NonNull ShadowConstraintLayout bottomSheet, @NonNull ZendeRoTextView tvSelect,
      @NonNull ZendeRoTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewImgBack, @NonNull View viewLoading, @NonNull ZendeRoView viewSelect) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.loadingBar = loadingBar;
    this.clipboardList = clipboardList;
    this.bottomSheet = bottomSheet;
    this.tvSelect = tvSelect;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root rather than the parent, which bind
    // needs; parent still supplies layout parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_clipboard, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipboardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so after a break id holds the id that was not found,
    // and the ids after it are never looked up.
    missingId: {
      // The root itself serves as container, so this cast throws ClassCastException before any id
      // is checked if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      // findChildViewById searches below rootView; the typed local relies on the found view being
      // of that class.
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.rvClipboard;
      EpoxyRecyclerView clipboardList = ViewBindings.findChildViewById(rootView, id);
      if (clipboardList == null) {
        break missingId;
      }

      id = R.id.slBottom;
      ShadowConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      ZendeRoTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ZendeRoTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.viewSelect;
      ZendeRoView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed.
      return new ClipboardBinding((ConstraintLayout) rootView, container, imgBack, loadingBar,
          clipboardList, bottomSheet, tvSelect, tvStatus, tvTitle, viewImgBack, viewLoading,
          viewSelect);
    }
    // getResourceName gives the full package:id/entry name; with the loading bar absent, the
    // message ends in id/lpbLoading, not the field name loadingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
