/*
 * Builds a typed view holder for R.layout.fragment_order_report_problem, whose root is a
 * ConstraintLayout. inflate creates the tree, optionally attaches it to a parent and passes it to
 * bind. bind looks up each child by id, including two guidelines, in a fixed order, and only
 * constructs the binding once all are found. A missing child ends the search with a
 * NullPointerException naming its resource. Unlike the other bindings here, the root's type is
 * checked only at the end, after every lookup has succeeded.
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

public final class OrderReportProblemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editComment;

  @NonNull
  public final EpoxyRecyclerView ervOptions;

  /**
   * Guideline is a View subclass in ConstraintLayout, so both guidelines are found by id exactly
   * like the visible children.
   */
  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final AppCompatTextView tv500;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  @NonNull
  public final ZendeRoTextView tvSendReport;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  private OrderReportProblemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editComment, @NonNull EpoxyRecyclerView ervOptions,
      @NonNull Guideline glContentLeft, @NonNull Guideline glContentRight,
      @NonNull ZendeRoImageView imgBack, @NonNull LoadingProgressBar lpbLoading,
      @NonNull AppCompatTextView tv500, @NonNull AppCompatTextView tvReportTitle,
      @NonNull ZendeRoTextView tvSendReport, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewImgBack, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.editComment = editComment;
    this.ervOptions = ervOptions;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.imgBack = imgBack;
    this.lpbLoading = lpbLoading;
    this.tv500 = tv500;
    this.tvReportTitle = tvReportTitle;
    this.tvSendReport = tvSendReport;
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
  public static OrderReportProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies the root's layout
    // parameters; attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_order_report_problem, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static OrderReportProblemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup below either continues or breaks out of this labeled block; leaving the block by
    // a break always leads to the throw.
    missingId: {
      // When several ids are missing, the first one in this order is the one reported.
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
      // Both guidelines are required; a layout without either one fails here just as for a missing
      // text view.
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

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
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

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every child lookup has succeeded.
      return new OrderReportProblemBinding((ConstraintLayout) rootView, editComment, ervOptions,
          glContentLeft, glContentRight, imgBack, lpbLoading, tv500, tvReportTitle, tvSendReport,
          tvTitle, viewImgBack, viewLoading);
    }
    // id holds the lookup that failed; for example, if every child through tvSendReport is found
    // but tvTitle is not, the message names tvTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
