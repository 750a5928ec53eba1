/*
 * Inflates the fragment_refresh layout, or binds an existing root, and exposes its title,
 * subtitle, error image, refresh label and loading views as typed fields. inflate always hands the
 * new view to bind. bind casts the root to ConstraintLayout before any lookup, then checks seven
 * required ids in order. It throws a NullPointerException naming the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class RefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This field is the root view itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final AppCompatImageView imgError;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final ZendeRoTextView tvRefresh;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLoading;

  private RefreshBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline glTitle, @NonNull AppCompatImageView imgError,
      @NonNull LoadingProgressBar lpbLoading, @NonNull ZendeRoTextView tvRefresh,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLoading) {
    this.root = rootView;
    this.rootLayout = rootLayout;
    this.glTitle = glTitle;
    this.imgError = imgError;
    this.lpbLoading = lpbLoading;
    this.tvRefresh = tvRefresh;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated without attaching it, so a parent only provides layout params. The view
   * is added by hand when attachToParent is true. Passing true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static RefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right away means a layout without one of the required ids fails during inflate.
    return bind(root);
  }

  @NonNull
  public static RefreshBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Because this cast comes first, a root that is not a ConstraintLayout fails with a
      // ClassCastException before any missing id can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.glTitle;
      // A child whose id matches but whose class differs from its local throws a
      // ClassCastException at this assignment.
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgError;
      AppCompatImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      ZendeRoTextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The rootView cast yields the same object as rootLayout, which becomes the private root.
      return new RefreshBinding((ConstraintLayout) rootView, rootLayout, glTitle, imgError,
          lpbLoading, tvRefresh, tvSubtitle, tvTitle, viewLoading);
    }
    // The checks run from glTitle to viewLoading, so only the first absent id in that order is
    // named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
