/*
 * Binds the fragment_report_problem layout to typed fields: a comment edit box, an options list,
 * two guidelines, a back button with its backing view, a loading overlay with its progress bar,
 * several text views and a send button. The inflate method and direct callers both go through
 * bind. bind looks up thirteen child ids in a fixed order and throws naming the first one that is
 * missing. Unlike the order history binding, it exposes no public root field, so the
 * ConstraintLayout root is reached only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentReportProblemBinding implements ViewBinding {
  /**
   * The only reference to the layout root. getRoot returns it, and no public field aliases it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editComment;

  @NonNull
  public final EpoxyRecyclerView ervOptions;

  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final ZendeRoImageView imgBack;

  /**
   * Bound from the id lpbLoading rather than an id matching the field name, so that id is the one
   * to keep in the layout.
   */
  @NonNull
  public final LoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tv500;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  @NonNull
  public final ZendeRoTextView tvSendReport;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  /**
   * Private, so bind is the only caller. All fourteen arguments come from successful lookups or
   * from the root itself, so none is null.
   */
  private FragmentReportProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editComment, @NonNull EpoxyRecyclerView ervOptions,
      @NonNull Guideline glContentLeft, @NonNull Guideline glContentRight,
      @NonNull ZendeRoImageView imgBack, @NonNull LoadingProgressBar progressBar,
      @NonNull AppCompatTextView tv500, @NonNull AppCompatTextView tvReportTitle,
      @NonNull ZendeRoTextView tvSendReport, @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoView viewImgBack,
      @NonNull View viewLoading) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.ervOptions = ervOptions;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.imgBack = imgBack;
    this.progressBar = progressBar;
    this.tv500 = tv500;
    this.tvReportTitle = tvReportTitle;
    this.tvSendReport = tvSendReport;
    this.tvSubtitle = tvSubtitle;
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
  public static FragmentReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated detached so that bind receives the root and not the parent, then
    // added by hand when attachToParent is true. With true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportProblemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource id.
    int id;
    missingId: {
      // The checks run in the order editComment, ervOptions, glContentLeft, glContentRight,
      // imgBack, lpbLoading, tv500, tvReportTitle, tvSendReport, tvSubtitle, tvTitle, viewImgBack,
      // viewLoading. Only the first failure in that order appears in the error.
      id = R.id.editComment;
      AppCompatEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.ervOptions;
      EpoxyRecyclerView ervOptions = ViewBindings.findChildViewById(rootView, id);
      if (ervOptions == null) {
        break missingId;
      }

      id = R.id.glContentLeft;
      Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (glContentLeft == null) {
        break missingId;
      }

      id = R.id.glContentRight;
      Guideline glContentRight = ViewBindings.findChildViewById(rootView, id);
      if (glContentRight == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // A missing progress bar shows up in the error as lpbLoading, not as progressBar.
      id = R.id.lpbLoading;
      LoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv500;
      AppCompatTextView tv500 = ViewBindings.findChildViewById(rootView, id);
      if (tv500 == null) {
        break missingId;
      }

      id = R.id.tvReportTitle;
      AppCompatTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tvSendReport;
      ZendeRoTextView tvSendReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSendReport == null) {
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

      // The root is cast only here, after all thirteen lookups pass, so a root of the wrong type
      // surfaces as a ClassCastException rather than a missing-view error.
      return new FragmentReportProblemBinding((ConstraintLayout) rootView, editComment, ervOptions,
          glContentLeft, glContentRight, imgBack, progressBar, tv500, tvReportTitle, tvSendReport,
          tvSubtitle, tvTitle, viewImgBack, viewLoading);
    }
    // Example: if tv500 and viewLoading are both absent, the block breaks at tv500, the seventh
    // check, and the message names tv500 only. Resolving an unknown id would throw
    // Resources.NotFoundException from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
