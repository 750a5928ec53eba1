/*
 * Binds the fragment_order_history layout to typed fields: a back button with its backing view,
 * complete and incomplete tabs with their views, a title, a divider, a loading overlay with its
 * progress bar, and a ViewPager. The inflate method and direct callers both go through bind. bind
 * casts the root and then looks up eleven child ids in order, throwing at the first one that is
 * missing. Two fields have names that differ from their ids, so a layout edit must match the ids
 * used in bind, not the field names.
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
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as root, since bind uses one cast for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of the layout root, so callers can use the root as a ConstraintLayout field
   * alongside the children.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ZendeRoImageView imgBack;

  /**
   * Bound from the id lpbLoading, not an id named progressBar.
   */
  @NonNull
  public final LoadingProgressBar progressBar;

  @NonNull
  public final ZendeRoTextView tvComplete;

  @NonNull
  public final ZendeRoTextView tvIncomplete;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewComplete;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final ZendeRoView viewIncomplete;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLoading;

  /**
   * Bound from the id vpOrderHistory. Renaming that id in the layout breaks bind at this lookup,
   * not at a lookup named pager.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Private, so instances exist only after bind has found every child, which keeps all thirteen
   * fields non-null.
   */
  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ZendeRoImageView imgBack,
      @NonNull LoadingProgressBar progressBar, @NonNull ZendeRoTextView tvComplete,
      @NonNull ZendeRoTextView tvIncomplete, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewComplete, @NonNull ZendeRoView viewImgBack,
      @NonNull ZendeRoView viewIncomplete, @NonNull View viewLine, @NonNull View viewLoading,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.root = root;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tvComplete = tvComplete;
    this.tvIncomplete = tvIncomplete;
    this.tvTitle = tvTitle;
    this.viewComplete = viewComplete;
    this.viewImgBack = viewImgBack;
    this.viewIncomplete = viewIncomplete;
    this.viewLine = viewLine;
    this.viewLoading = viewLoading;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the layout root and not the parent,
    // and it is added to the parent only when attachToParent is true. A null parent with true
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException straight away.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // A missing loading bar is reported as lpbLoading, since this is the id the lookup uses.
      id = R.id.lpbLoading;
      LoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      ZendeRoTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvIncomplete;
      ZendeRoTextView tvIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomplete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewComplete;
      ZendeRoView viewComplete = ViewBindings.findChildViewById(rootView, id);
      if (viewComplete == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewIncomplete;
      ZendeRoView viewIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (viewIncomplete == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This is the last lookup, so the pager is reported only when all ten earlier children were
      // found.
      id = R.id.vpOrderHistory;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, root, imgBack,
          progressBar, tvComplete, tvIncomplete, tvTitle, viewComplete, viewImgBack,
          viewIncomplete, viewLine, viewLoading, pager);
    }
    // Example: if viewComplete and vpOrderHistory are both absent, the block breaks at
    // viewComplete, so the message names only viewComplete, in package:id/viewComplete form. An id
    // unknown to the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
