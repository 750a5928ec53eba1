/*
 * Maps the child views of a layout rooted in a ConstraintLayout onto typed fields, given a root
 * that already exists. There is no inflate method, so callers obtain the view elsewhere and pass
 * it to bind. bind casts the root to ConstraintLayout first, then looks up seventeen IDs beneath
 * it in a fixed order. It stops at the first absent one with a NullPointerException that names it.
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

public final class Level1CircleBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel1;

  /**
   * The four Guideline fields place other views and draw nothing themselves.
   */
  @NonNull
  public final Guideline glLevel1Circle;

  @NonNull
  public final Guideline glLevelTitle;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final Guideline glOver7Days;

  @NonNull
  public final AppCompatImageView imgCircle;

  @NonNull
  public final AppCompatImageView imgLevel1DinnPoint;

  /**
   * tvLevel, glLevelTitle and glMiddle share their R.id constants with Level2CircleBinding, so
   * which view each resolves to depends only on the root passed to bind.
   */
  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final ZendeRoTextView tvLevel1Okay;

  @NonNull
  public final AppCompatTextView tvLevel1Over7Days;

  @NonNull
  public final AppCompatTextView tvLevel1Over7DaysTitle;

  /**
   * tvLevel1SubTitle2, tvLevel1SubTitle3 and tvLevel1Subtitle are three separate IDs; the capital
   * T versus lower t is part of each name and must match the layout exactly.
   */
  @NonNull
  public final AppCompatTextView tvLevel1SubTitle2;

  @NonNull
  public final AppCompatTextView tvLevel1SubTitle3;

  @NonNull
  public final AppCompatTextView tvLevel1Subtitle;

  @NonNull
  public final AppCompatTextView tvLevel1Title;

  @NonNull
  public final View viewLevel1Circle;

  /**
   * A Lottie animation view; this binding only holds it and starts no animation.
   */
  @NonNull
  public final LottieAnimationView viewLevel1Konfetti;

  @NonNull
  public final View viewTitle1Line;

  /**
   * Private: instances come from bind alone, and the arguments arrive in bind's lookup order, with
   * the root repeated as first and second.
   */
  private Level1CircleBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLevel1, @NonNull Guideline glLevel1Circle,
      @NonNull Guideline glLevelTitle, @NonNull Guideline glMiddle, @NonNull Guideline glOver7Days,
      @NonNull AppCompatImageView imgCircle, @NonNull AppCompatImageView imgLevel1DinnPoint,
      @NonNull AppCompatTextView tvLevel, @NonNull ZendeRoTextView tvLevel1Okay,
      @NonNull AppCompatTextView tvLevel1Over7Days,
      @NonNull AppCompatTextView tvLevel1Over7DaysTitle,
      @NonNull AppCompatTextView tvLevel1SubTitle2, @NonNull AppCompatTextView tvLevel1SubTitle3,
      @NonNull AppCompatTextView tvLevel1Subtitle, @NonNull AppCompatTextView tvLevel1Title,
      @NonNull View viewLevel1Circle, @NonNull LottieAnimationView viewLevel1Konfetti,
      @NonNull View viewTitle1Line) {
    this.rootView = rootView;
    this.clLevel1 = clLevel1;
    this.glLevel1Circle = glLevel1Circle;
    this.glLevelTitle = glLevelTitle;
    this.glMiddle = glMiddle;
    this.glOver7Days = glOver7Days;
    this.imgCircle = imgCircle;
    this.imgLevel1DinnPoint = imgLevel1DinnPoint;
    this.tvLevel = tvLevel;
    this.tvLevel1Okay = tvLevel1Okay;
    this.tvLevel1Over7Days = tvLevel1Over7Days;
    this.tvLevel1Over7DaysTitle = tvLevel1Over7DaysTitle;
    this.tvLevel1SubTitle2 = tvLevel1SubTitle2;
    this.tvLevel1SubTitle3 = tvLevel1SubTitle3;
    this.tvLevel1Subtitle = tvLevel1Subtitle;
    this.tvLevel1Title = tvLevel1Title;
    this.viewLevel1Circle = viewLevel1Circle;
    this.viewLevel1Konfetti = viewLevel1Konfetti;
    this.viewTitle1Line = viewTitle1Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level1CircleBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the view that was not
    // found; views later in the order are not checked on that run.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child is present.
      ConstraintLayout clLevel1 = (ConstraintLayout) rootView;

      id = R.id.glLevel1Circle;
      // findChildViewById yields null when no view beneath rootView carries the ID; the assignment
      // casts the result, so a wrong view class throws ClassCastException rather than breaking
      // out.
      Guideline glLevel1Circle = ViewBindings.findChildViewById(rootView, id);
      if (glLevel1Circle == null) {
        break missingId;
      }

      id = R.id.glLevelTitle;
      Guideline glLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (glLevelTitle == null) {
        break missingId;
      }

      id = R.id.glMiddle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.glOver7Days;
      Guideline glOver7Days = ViewBindings.findChildViewById(rootView, id);
      if (glOver7Days == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      AppCompatImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgLevel1DinnPoint;
      AppCompatImageView imgLevel1DinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel1DinnPoint == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel1Okay;
      ZendeRoTextView tvLevel1Okay = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Okay == null) {
        break missingId;
      }

      id = R.id.tvLevel1Over7Days;
      AppCompatTextView tvLevel1Over7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Over7Days == null) {
        break missingId;
      }

      id = R.id.tvLevel1Over7DaysTitle;
      AppCompatTextView tvLevel1Over7DaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Over7DaysTitle == null) {
        break missingId;
      }

      id = R.id.tvLevel1SubTitle2;
      AppCompatTextView tvLevel1SubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1SubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvLevel1SubTitle3;
      AppCompatTextView tvLevel1SubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1SubTitle3 == null) {
        break missingId;
      }

      // Example: a layout with tvLevel1Subtitle missing leaves id at R.id.tvLevel1Subtitle, and
      // the exception names it even though tvLevel1Title and the three views after it were never
      // sought.
      id = R.id.tvLevel1Subtitle;
      AppCompatTextView tvLevel1Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Subtitle == null) {
        break missingId;
      }

      id = R.id.tvLevel1Title;
      AppCompatTextView tvLevel1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1Title == null) {
        break missingId;
      }

      id = R.id.viewLevel1Circle;
      View viewLevel1Circle = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1Circle == null) {
        break missingId;
      }

      id = R.id.viewLevel1Konfetti;
      LottieAnimationView viewLevel1Konfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1Konfetti == null) {
        break missingId;
      }

      id = R.id.viewTitle1Line;
      View viewTitle1Line = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle1Line == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; rootView is cast a second time for
      // the private root field.
      return new Level1CircleBinding2((ConstraintLayout) rootView, clLevel1, glLevel1Circle,
          glLevelTitle, glMiddle, glOver7Days, imgCircle, imgLevel1DinnPoint, tvLevel, tvLevel1Okay,
          tvLevel1Over7Days, tvLevel1Over7DaysTitle, tvLevel1SubTitle2, tvLevel1SubTitle3,
          tvLevel1Subtitle, tvLevel1Title, viewLevel1Circle, viewLevel1Konfetti, viewTitle1Line);
    }
    // getResourceName converts the numeric ID into its full package:type/entry name, so the
    // message shows the readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
