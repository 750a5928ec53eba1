/*
 * Gives typed access to the views of the fragment_tutorial_food_detail layout: guidelines, an
 * image, a loading bar, a blur view and text views. inflate builds the tree from the layout and
 * passes it to bind, which reuses the root as contentLayout and looks up eight required children
 * in a fixed order. If any is missing, bind throws a NullPointerException naming the first one
 * rather than returning a partial binding, so every public field of a returned instance is
 * non-null.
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
import com.github.mmin18.widget.RealtimeBlurView;

public final class TutorialFoodDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the private root, exposed publicly.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline imageGuideline;

  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final AppCompatImageView tutorialImage;

  @NonNull
  public final LoadingProgressBar tutorialLoadingBar;

  @NonNull
  public final RealtimeBlurView tutorialBlurView;

  @NonNull
  public final ZendeRoTextView tutorialAwesomeText;

  @NonNull
  public final AppCompatTextView tutorialTitleText;

  /**
   * Typed as plain View, so any widget carrying the viewTutorialLoading id is accepted.
   */
  @NonNull
  public final View tutorialLoadingView;

  private TutorialFoodDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline imageGuideline,
      @NonNull Guideline titleGuideline, @NonNull AppCompatImageView tutorialImage,
      @NonNull LoadingProgressBar tutorialLoadingBar, @NonNull RealtimeBlurView tutorialBlurView,
      @NonNull ZendeRoTextView tutorialAwesomeText, @NonNull AppCompatTextView tutorialTitleText,
      @NonNull View tutorialLoadingView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageGuideline = imageGuideline;
    this.titleGuideline = titleGuideline;
    this.tutorialImage = tutorialImage;
    this.tutorialLoadingBar = tutorialLoadingBar;
    this.tutorialBlurView = tutorialBlurView;
    this.tutorialAwesomeText = tutorialAwesomeText;
    this.tutorialTitleText = tutorialTitleText;
    this.tutorialLoadingView = tutorialLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; attaching is done by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout whose tree holds all eight ids.
   */
  @NonNull
  public static TutorialFoodDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any missing id can be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each lookup assigns id first, so a break always leaves id naming the view that
      // was absent; with both glTitle and tvTutorialTitle missing, glTitle is reported.
      id = R.id.glImage;
      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
      if (imageGuideline == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      AppCompatImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.lpbTutorialLoading;
      LoadingProgressBar tutorialLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLoadingBar == null) {
        break missingId;
      }

      id = R.id.rbViewTutorial;
      RealtimeBlurView tutorialBlurView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBlurView == null) {
        break missingId;
      }

      id = R.id.tvTutorialAwesome;
      ZendeRoTextView tutorialAwesomeText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAwesomeText == null) {
        break missingId;
      }

      id = R.id.tvTutorialTitle;
      AppCompatTextView tutorialTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitleText == null) {
        break missingId;
      }

      id = R.id.viewTutorialLoading;
      View tutorialLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLoadingView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new TutorialFoodDetailBinding((ConstraintLayout) rootView, contentLayout,
          imageGuideline, titleGuideline, tutorialImage, tutorialLoadingBar, tutorialBlurView,
          tutorialAwesomeText, tutorialTitleText, tutorialLoadingView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
