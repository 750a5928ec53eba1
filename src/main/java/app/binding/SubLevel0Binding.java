/*
 * Binds the views of a sub-level-zero screen to typed fields and checks that the layout holds each
 * of them. bind takes an inflated root, uses the root itself as the container, and looks up
 * fourteen children by id in a fixed order, including guidelines, images, texts and a Lottie
 * animation. If every lookup succeeds it returns an immutable binding; otherwise it throws, naming
 * the first absent id. getRoot returns the same root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

public final class SubLevel0Binding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, because bind fills it by casting the root rather than through a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glLevel0Circle;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final Guideline glTitle;

  /**
   * Filled from the resource id R.id.imSubgLevel0DinnPoint, not from an id spelled like this
   * field, so a missing view is reported under that resource name.
   */
  @NonNull
  public final AppCompatImageView imgSubLevel0DinnPoint;

  @NonNull
  public final AppCompatImageView imgSubLevel0Circle;

  @NonNull
  public final AppCompatTextView tvSubLevel;

  @NonNull
  public final ZendeRoTextView tvSubLevel0Okay;

  @NonNull
  public final AppCompatTextView tvSubLevel0Subtitle;

  @NonNull
  public final AppCompatTextView tvSubLevel0Subtitle2;

  @NonNull
  public final AppCompatTextView tvSubLevel0Subtitle3;

  @NonNull
  public final AppCompatTextView tvSubLevel0Title;

  @NonNull
  public final View viewSubLevel0Circle;

  /**
   * A LottieAnimationView; a view of another class under this id fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final LottieAnimationView viewSubLevel0Konfetti;

  @NonNull
  public final View viewSubTitleLine;

  private SubLevel0Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline glLevel0Circle, @NonNull Guideline glMiddle, @NonNull Guideline glTitle,
      @NonNull AppCompatImageView imgSubLevel0DinnPoint,
      @NonNull AppCompatImageView imgSubLevel0Circle, @NonNull AppCompatTextView tvSubLevel,
      @NonNull ZendeRoTextView tvSubLevel0Okay, @NonNull AppCompatTextView tvSubLevel0Subtitle,
      @NonNull AppCompatTextView tvSubLevel0Subtitle2,
      @NonNull AppCompatTextView tvSubLevel0Subtitle3, @NonNull AppCompatTextView tvSubLevel0Title,
      @NonNull View viewSubLevel0Circle, @NonNull LottieAnimationView viewSubLevel0Konfetti,
      @NonNull View viewSubTitleLine) {
    this.rootView = rootView;
    this.container = container;
    this.glLevel0Circle = glLevel0Circle;
    this.glMiddle = glMiddle;
    this.glTitle = glTitle;
    this.imgSubLevel0DinnPoint = imgSubLevel0DinnPoint;
    this.imgSubLevel0Circle = imgSubLevel0Circle;
    this.tvSubLevel = tvSubLevel;
    this.tvSubLevel0Okay = tvSubLevel0Okay;
    this.tvSubLevel0Subtitle = tvSubLevel0Subtitle;
    this.tvSubLevel0Subtitle2 = tvSubLevel0Subtitle2;
    this.tvSubLevel0Subtitle3 = tvSubLevel0Subtitle3;
    this.tvSubLevel0Title = tvSubLevel0Title;
    this.viewSubLevel0Circle = viewSubLevel0Circle;
    this.viewSubLevel0Konfetti = viewSubLevel0Konfetti;
    this.viewSubTitleLine = viewSubTitleLine;
  }

  /**
   * Implements ViewBinding by returning the root given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose descendants carry all fourteen ids below; otherwise
   * a NullPointerException or a ClassCastException ends the call.
   */
  @NonNull
  public static SubLevel0Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Any null lookup breaks out of this block, leaving the failing id in id for the error message
    // that follows.
    missingId: {
      // The cast happens before any search, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The root is not searched itself; ViewBindings.findChildViewById walks the root's children
      // and their descendants.
      id = R.id.glLevel0Circle;
      Guideline glLevel0Circle = ViewBindings.findChildViewById(rootView, id);
      if (glLevel0Circle == null) {
        break missingId;
      }

      id = R.id.glMiddle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      // This lookup uses the id name imSubgLevel0DinnPoint. If that view is absent, the exception
      // message shows this resource name rather than the field name.
      id = R.id.imSubgLevel0DinnPoint;
      AppCompatImageView imgSubLevel0DinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgSubLevel0DinnPoint == null) {
        break missingId;
      }

      id = R.id.imgSubLevel0Circle;
      AppCompatImageView imgSubLevel0Circle = ViewBindings.findChildViewById(rootView, id);
      if (imgSubLevel0Circle == null) {
        break missingId;
      }

      id = R.id.tvSubLevel;
      AppCompatTextView tvSubLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLevel == null) {
        break missingId;
      }

      id = R.id.tvSubLevel0Okay;
      ZendeRoTextView tvSubLevel0Okay = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLevel0Okay == null) {
        break missingId;
      }

      id = R.id.tvSubLevel0Subtitle;
      AppCompatTextView tvSubLevel0Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLevel0Subtitle == null) {
        break missingId;
      }

      id = R.id.tvSubLevel0Subtitle2;
      AppCompatTextView tvSubLevel0Subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLevel0Subtitle2 == null) {
        break missingId;
      }

      id = R.id.tvSubLevel0Subtitle3;
      AppCompatTextView tvSubLevel0Subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLevel0Subtitle3 == null) {
        break missingId;
      }

      // If tvSubLevel0Title and viewSubTitleLine are both absent, the block exits here, so only
      // the title's id is reported.
      id = R.id.tvSubLevel0Title;
      AppCompatTextView tvSubLevel0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLevel0Title == null) {
        break missingId;
      }

      id = R.id.viewSubLevel0Circle;
      View viewSubLevel0Circle = ViewBindings.findChildViewById(rootView, id);
      if (viewSubLevel0Circle == null) {
        break missingId;
      }

      id = R.id.viewSubLevel0Konfetti;
      LottieAnimationView viewSubLevel0Konfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewSubLevel0Konfetti == null) {
        break missingId;
      }

      // Final lookup; passing it means all fourteen searched views were found.
      id = R.id.viewSubTitleLine;
      View viewSubTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTitleLine == null) {
        break missingId;
      }

      // The root is passed as both rootView and container, so the two fields always refer to one
      // object.
      return new SubLevel0Binding((ConstraintLayout) rootView, container, glLevel0Circle, glMiddle,
          glTitle, imgSubLevel0DinnPoint, imgSubLevel0Circle, tvSubLevel, tvSubLevel0Okay,
          tvSubLevel0Subtitle, tvSubLevel0Subtitle2, tvSubLevel0Subtitle3, tvSubLevel0Title,
          viewSubLevel0Circle, viewSubLevel0Konfetti, viewSubTitleLine);
    }
    // Runs only after a break. getResourceName maps the stored numeric id to its resource name so
    // the NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
