/*
 * Binds the views of the fragment_send_feed_back layout, whose root must be a ConstraintLayout, to
 * typed final fields. inflate inflates that layout against the optional parent, attaches it only
 * when asked, then calls bind. bind finds each of eleven child views by id in a fixed order. It
 * either builds the binding or throws, naming the first missing id.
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

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentSendFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id editComment; a plain AppCompatEditText, unlike the ZendeRoEditext inputs in the
   * complete-profile binding.
   */
  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ZendeRoImageView imageBack;

  @NonNull
  public final LoadingProgressBar loadingBar;

  /**
   * Bound to id tv500 and looked up like every other child, so bind fails without it regardless of
   * its visibility.
   */
  @NonNull
  public final AppCompatTextView error500Text;

  @NonNull
  public final ZendeRoTextView feedbackText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ZendeRoView imageBackView;

  /**
   * Typed as plain View and bound to id viewLoading, separate from loadingBar at lpbLoading.
   */
  @NonNull
  public final View loadingView;

  private FragmentSendFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText commentInput, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ZendeRoImageView imageBack,
      @NonNull LoadingProgressBar loadingBar, @NonNull AppCompatTextView error500Text,
      @NonNull ZendeRoTextView feedbackText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull ZendeRoView imageBackView,
      @NonNull View loadingView) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageBack = imageBack;
    this.loadingBar = loadingBar;
    this.error500Text = error500Text;
    this.feedbackText = feedbackText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.imageBackView = imageBackView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name fragment_send_feed_back differs from the class name. Inflating against
    // parent without attaching returns the layout root that bind needs, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_send_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendFeedbackBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // First missing view wins: with editComment present but glLeft and tvTitle missing, id stops
      // at glLeft and only that name is reported.
      id = R.id.editComment;
      AppCompatEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.tv500;
      AppCompatTextView error500Text = ViewBindings.findChildViewById(rootView, id);
      if (error500Text == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      ZendeRoTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView imageBackView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eleven lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new FragmentSendFeedbackBinding((ConstraintLayout) rootView, commentInput,
          guidelineLeft, guidelineRight, imageBack, loadingBar, error500Text, feedbackText,
          subtitleText, titleText, imageBackView, loadingView);
    }
    // Reached only through a break. id still holds the failing id, which getResourceName turns
    // into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
