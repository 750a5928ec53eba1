/*
 * Gives typed access to the views of the holding-order fragment layout, so callers need no
 * repeated ID lookups. inflate builds the view tree from the layout and passes its root to bind.
 * bind finds each required descendant by ID and hands them all to the private constructor, so bind
 * is the only place instances are made. The fields are final and set once. If any required view is
 * absent, binding stops with a NullPointerException that names the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.ZendeRoWhiteTextView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.ColorfulRingProgressView;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentHoldingOrderBinding implements ViewBinding {
  @NonNull
  public final Guideline almostThereGuideline;

  @NonNull
  public final AppCompatTextView almostThereText;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ConstraintLayout clAlmostThere;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ZendeRoWhiteTextView closeText;

  @NonNull
  public final Guideline descLeftGuideline;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final Guideline descRightGuideline;

  @NonNull
  public final LottieAnimationView konfettiView;

  @NonNull
  public final LoadingProgressBar loadingProgressBar;

  @NonNull
  public final Guideline lottieGuideline;

  @NonNull
  public final View middleDescView;

  @NonNull
  public final AppCompatTextView orderSentToText;

  @NonNull
  public final AppCompatTextView percentText;

  /**
   * bind finds this view under the ID crpv; ringGuideline below is found under glcrpv.
   */
  @NonNull
  public final ColorfulRingProgressView ringProgress;

  @NonNull
  public final Guideline ringGuideline;

  /**
   * bind passes the same object here that it stores in rootView, so root and rootView always refer
   * to one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  /**
   * Same instance as root, but public, while root is reached only through getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Guideline timeGuideline;

  @NonNull
  public final View timeView;

  @NonNull
  public final AppCompatTextView walkingTimeText;

  /**
   * Stores the references without checking them, because bind has already rejected nulls. The
   * argument order differs from the field declaration order, so a new view must be added at the
   * same position here and in bind's call.
   */
  private FragmentHoldingOrderBinding(@NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout clAlmostThere, @NonNull ConstraintLayout clContent,
      @NonNull CoordinatorLayout rootView, @NonNull ColorfulRingProgressView ringProgress,
      @NonNull Guideline almostThereGuideline, @NonNull Guideline descLeftGuideline,
      @NonNull Guideline descRightGuideline, @NonNull Guideline lottieGuideline,
      @NonNull Guideline timeGuideline, @NonNull Guideline ringGuideline,
      @NonNull LoadingProgressBar loadingProgressBar, @NonNull RealtimeBlurView blurView,
      @NonNull AppCompatTextView almostThereText, @NonNull ZendeRoWhiteTextView closeText,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView orderSentToText,
      @NonNull AppCompatTextView percentText, @NonNull AppCompatTextView walkingTimeText,
      @NonNull LottieAnimationView konfettiView, @NonNull View middleDescView, @NonNull View timeView) {
    this.root = root;
    this.clAlmostThere = clAlmostThere;
    this.clContent = clContent;
    this.rootView = rootView;
    this.ringProgress = ringProgress;
    this.almostThereGuideline = almostThereGuideline;
    this.descLeftGuideline = descLeftGuideline;
    this.descRightGuideline = descRightGuideline;
    this.lottieGuideline = lottieGuideline;
    this.timeGuideline = timeGuideline;
    this.ringGuideline = ringGuideline;
    this.loadingProgressBar = loadingProgressBar;
    this.blurView = blurView;
    this.almostThereText = almostThereText;
    this.closeText = closeText;
    this.descText = descText;
    this.orderSentToText = orderSentToText;
    this.percentText = percentText;
    this.walkingTimeText = walkingTimeText;
    this.konfettiView = konfettiView;
    this.middleDescView = middleDescView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The narrowed return type overrides ViewBinding's View-typed getRoot, so callers need no
    // cast.
    return root;
  }

  @NonNull
  public static FragmentHoldingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, while a
    // non-null parent still supplies layout parameters; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_holding_order, parent, false);
    // attachToParent set to true requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoldingOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that failed, and the code
    // after the block turns it into a message.
    int id;
    // Any break leaves the labeled block and skips the return, falling through to the throw; only
    // when every lookup succeeds does the method return from inside the block.
    missingId: {
      id = R.id.clAlmostThere;
      // findChildViewById searches the root's descendants and yields null when none has the ID.
      // Each null breaks out at once, so later views are not looked up.
      ConstraintLayout clAlmostThere = ViewBindings.findChildViewById(rootView, id);
      if (clAlmostThere == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This cast comes after the first two lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, unless clAlmostThere or clContent is missing, in which case the
      // NullPointerException below is thrown instead.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.crpv;
      ColorfulRingProgressView ringProgress = ViewBindings.findChildViewById(rootView, id);
      if (ringProgress == null) {
        break missingId;
      }

      // Guidelines are views inside the ConstraintLayout, so they are bound and null-checked like
      // any other child.
      id = R.id.glAlmostThere;
      Guideline almostThereGuideline = ViewBindings.findChildViewById(rootView, id);
      if (almostThereGuideline == null) {
        break missingId;
      }

      id = R.id.glDescLeft;
      Guideline descLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (descLeftGuideline == null) {
        break missingId;
      }

      id = R.id.glDescRight;
      Guideline descRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (descRightGuideline == null) {
        break missingId;
      }

      id = R.id.glLottie;
      Guideline lottieGuideline = ViewBindings.findChildViewById(rootView, id);
      if (lottieGuideline == null) {
        break missingId;
      }

      id = R.id.glTime;
      Guideline timeGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timeGuideline == null) {
        break missingId;
      }

      id = R.id.glcrpv;
      Guideline ringGuideline = ViewBindings.findChildViewById(rootView, id);
      if (ringGuideline == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tvAlmostThere;
      AppCompatTextView almostThereText = ViewBindings.findChildViewById(rootView, id);
      if (almostThereText == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ZendeRoWhiteTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvOrderSentTo;
      AppCompatTextView orderSentToText = ViewBindings.findChildViewById(rootView, id);
      if (orderSentToText == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tvWalkingTime;
      AppCompatTextView walkingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (walkingTimeText == null) {
        break missingId;
      }

      id = R.id.viewKonfetti;
      LottieAnimationView konfettiView = ViewBindings.findChildViewById(rootView, id);
      if (konfettiView == null) {
        break missingId;
      }

      id = R.id.viewMiddleDesc;
      // Bound as plain View, so callers need a cast to reach behaviour of any subclass.
      View middleDescView = ViewBindings.findChildViewById(rootView, id);
      if (middleDescView == null) {
        break missingId;
      }

      id = R.id.viewTime;
      View timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The root is passed twice, as root and as rootView; the cast repeats the earlier one on the
      // same object.
      return new FragmentHoldingOrderBinding((CoordinatorLayout) rootView, clAlmostThere, clContent,
          rootView_, ringProgress, almostThereGuideline, descLeftGuideline, descRightGuideline,
          lottieGuideline, timeGuideline, ringGuideline, loadingProgressBar, blurView,
          almostThereText, closeText, descText, orderSentToText, percentText, walkingTimeText,
          konfettiView, middleDescView, timeView);
    }
    // Example: if tvPercent is absent, every earlier lookup succeeded, id equals R.id.tvPercent,
    // and getResourceName yields a full name of the form package:id/tvPercent, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
