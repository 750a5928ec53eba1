/*
 * Binds the referral reward layout, R.layout.fragment_referral_reward, to typed final fields.
 * inflate builds the tree and passes its root to bind, which looks up eleven ids in field order.
 * bind throws a NullPointerException naming the first id that is absent; otherwise it calls the
 * private constructor with every view. Unlike OrderDetailBinding, the root has no public field of
 * its own and is reachable only through getRoot.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ReferralRewardBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final AppCompatTextView appCompatTextView4;

  public final Guideline glTitle;

  public final ZendeRoImageView imgBack;

  public final AppCompatImageView imgReward;

  public final LoadingProgressBar lpbLoading;

  /**
   * Holds a blur view from an external widget library, bound like any other view.
   */
  public final RealtimeBlurView rbView;

  public final ZendeRoTextView tvClaim;

  public final AppCompatTextView tvTitle;

  public final ZendeRoView viewImgBack;

  /**
   * Holds a Lottie animation view. The binding only keeps the reference, so loading and playing an
   * animation is up to the caller.
   */
  public final LottieAnimationView viewKonfetti;

  public final View viewLoading;

  /**
   * Only bind calls this, after every lookup has returned non-null. The argument order must match
   * that call, since several parameters share a type.
   */
  private ReferralRewardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatTextView appCompatTextView4, @NonNull Guideline glTitle,
      @NonNull ZendeRoImageView imgBack, @NonNull AppCompatImageView imgReward,
      @NonNull LoadingProgressBar lpbLoading, @NonNull RealtimeBlurView rbView,
      @NonNull ZendeRoTextView tvClaim, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewImgBack, @NonNull LottieAnimationView viewKonfetti,
      @NonNull View viewLoading) {
    this.rootLayout = rootLayout;
    this.appCompatTextView4 = appCompatTextView4;
    this.glTitle = glTitle;
    this.imgBack = imgBack;
    this.imgReward = imgReward;
    this.lpbLoading = lpbLoading;
    this.rbView = rbView;
    this.tvClaim = tvClaim;
    this.tvTitle = tvTitle;
    this.viewImgBack = viewImgBack;
    this.viewKonfetti = viewKonfetti;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReferralRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralRewardBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // A labeled block. A null result breaks out with id set to that view's id, which skips the
    // return.
    missingId: {
      id = R.id.appCompatTextView4;
      AppCompatTextView appCompatTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView4 == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgReward;
      AppCompatImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ZendeRoTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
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

      id = R.id.viewKonfetti;
      LottieAnimationView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all eleven views were found.
      return new ReferralRewardBinding((ConstraintLayout) rootView, appCompatTextView4, glTitle,
          imgBack, imgReward, lpbLoading, rbView, tvClaim, tvTitle, viewImgBack, viewKonfetti,
          viewLoading);
    }
    // The message carries the full resource name, for example com.zendero.consumer.app:id/tvClaim,
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Same error path as in OrderDetailBinding: the exception text ends with the resource name of
    // the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
