/*
 * Maps a ConstraintLayout root and twenty-three views beneath it onto typed fields, from a root
 * the caller already holds, since there is no inflate method. bind casts the root first and keeps
 * it as clLevel2, then looks up twenty-three IDs one after another. The first ID that finds
 * nothing ends the search and becomes a NullPointerException naming it. When all are present the
 * private constructor stores them and nothing reassigns them later.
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
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class Level2CircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLevel2;

  /**
   * glCircle, glLevel2Circle, glLevelTitle and glMiddle are Guidelines that position other views
   * and draw nothing.
   */
  @NonNull
  public final Guideline glCircle;

  @NonNull
  public final Guideline glLevel2Circle;

  /**
   * glLevelTitle, glMiddle and tvLevel use the same R.id constants as Level1CircleBinding2;
   * lookups are confined to the rootView passed in, so each binding finds the copies under its own
   * root.
   */
  @NonNull
  public final Guideline glLevelTitle;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final AppCompatImageView imgLevel2Circle;

  @NonNull
  public final AppCompatImageView imgLevel2DinnPoint;

  /**
   * Field types follow the classes the layout declares: imgLevel2EmptyMenu is of a different image
   * class from the neighbouring ivLevel2EmptyView, and changing a class in the layout without
   * changing it here fails in bind.
   */
  @NonNull
  public final ZendeRoImageView imgLevel2EmptyMenu;

  @NonNull
  public final AppCompatImageView ivLevel2EmptyView;

  @NonNull
  public final AppCompatImageView ivWavingHand;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLevel2EmptyView;

  @NonNull
  public final AppCompatTextView tvLevel2EmptyViewDescription;

  @NonNull
  public final ZendeRoTextView tvLevel2Goto;

  @NonNull
  public final ZendeRoTextView tvLevel2SpreadTheWord;

  /**
   * tvLevel2SubTitle2, tvLevel2SubTitle3 and tvLevel2Subtitle are distinct IDs that differ in the
   * case of one letter; a rename must keep each exactly as the layout writes it.
   */
  @NonNull
  public final AppCompatTextView tvLevel2SubTitle2;

  @NonNull
  public final AppCompatTextView tvLevel2SubTitle3;

  @NonNull
  public final AppCompatTextView tvLevel2Subtitle;

  @NonNull
  public final AppCompatTextView tvLevel2Title;

  @NonNull
  public final View viewLevel2Circle;

  @NonNull
  public final ZendeRoView viewLevel2EmptyMenu;

  @NonNull
  public final ZendeRoView viewLevel2Goto;

  /**
   * A Lottie animation view, held here without any animation being started.
   */
  @NonNull
  public final LottieAnimationView viewLevel2Konfetti;

  @NonNull
  public final View viewTitle2Line;

  /**
   * Private, so bind is the only source of instances; it takes the root twice, as rootView and as
   * clLevel2, followed by the views in lookup order.
   */
  private Level2CircleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clLevel2,
      @NonNull Guideline glCircle, @NonNull Guideline glLevel2Circle, @NonNull Guideline glLevelTitle,
      @NonNull Guideline glMiddle, @NonNull AppCompatImageView imgLevel2Circle,
      @NonNull AppCompatImageView imgLevel2DinnPoint, @NonNull ZendeRoImageView imgLevel2EmptyMenu,
      @NonNull AppCompatImageView ivLevel2EmptyView, @NonNull AppCompatImageView ivWavingHand,
      @NonNull AppCompatTextView tvLevel, @NonNull AppCompatTextView tvLevel2EmptyView,
      @NonNull AppCompatTextView tvLevel2EmptyViewDescription, @NonNull ZendeRoTextView tvLevel2Goto,
      @NonNull ZendeRoTextView tvLevel2SpreadTheWord, @NonNull AppCompatTextView tvLevel2SubTitle2,
      @NonNull AppCompatTextView tvLevel2SubTitle3, @NonNull AppCompatTextView tvLevel2Subtitle,
      @NonNull AppCompatTextView tvLevel2Title, @NonNull View viewLevel2Circle,
      @NonNull ZendeRoView viewLevel2EmptyMenu, @NonNull ZendeRoView viewLevel2Goto,
      @NonNull LottieAnimationView viewLevel2Konfetti, @NonNull View viewTitle2Line) {
    this.rootView = rootView;
    this.clLevel2 = clLevel2;
    this.glCircle = glCircle;
    this.glLevel2Circle = glLevel2Circle;
    this.glLevelTitle = glLevelTitle;
    this.glMiddle = glMiddle;
    this.imgLevel2Circle = imgLevel2Circle;
    this.imgLevel2DinnPoint = imgLevel2DinnPoint;
    this.imgLevel2EmptyMenu = imgLevel2EmptyMenu;
    this.ivLevel2EmptyView = ivLevel2EmptyView;
    this.ivWavingHand = ivWavingHand;
    this.tvLevel = tvLevel;
    this.tvLevel2EmptyView = tvLevel2EmptyView;
    this.tvLevel2EmptyViewDescription = tvLevel2EmptyViewDescription;
    this.tvLevel2Goto = tvLevel2Goto;
    this.tvLevel2SpreadTheWord = tvLevel2SpreadTheWord;
    this.tvLevel2SubTitle2 = tvLevel2SubTitle2;
    this.tvLevel2SubTitle3 = tvLevel2SubTitle3;
    this.tvLevel2Subtitle = tvLevel2Subtitle;
    this.tvLevel2Title = tvLevel2Title;
    this.viewLevel2Circle = viewLevel2Circle;
    this.viewLevel2EmptyMenu = viewLevel2EmptyMenu;
    this.viewLevel2Goto = viewLevel2Goto;
    this.viewLevel2Konfetti = viewLevel2Konfetti;
    this.viewTitle2Line = viewTitle2Line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level2CircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that came
    // back null, and nothing after that point is examined.
    missingId: {
      // The cast comes before the first lookup, so a root of another class fails with
      // ClassCastException before any missing ID could be reported.
      ConstraintLayout clLevel2 = (ConstraintLayout) rootView;

      id = R.id.glCircle;
      // findChildViewById returns null when no view under rootView has the ID; the result takes
      // its type from this assignment, so a view of another class throws ClassCastException, not
      // the missing-ID error.
      Guideline glCircle = ViewBindings.findChildViewById(rootView, id);
      if (glCircle == null) {
        break missingId;
      }

      id = R.id.glLevel2Circle;
      Guideline glLevel2Circle = ViewBindings.findChildViewById(rootView, id);
      if (glLevel2Circle == null) {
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

      id = R.id.imgLevel2Circle;
      AppCompatImageView imgLevel2Circle = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel2Circle == null) {
        break missingId;
      }

      id = R.id.imgLevel2DinnPoint;
      AppCompatImageView imgLevel2DinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel2DinnPoint == null) {
        break missingId;
      }

      id = R.id.imgLevel2EmptyMenu;
      ZendeRoImageView imgLevel2EmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel2EmptyMenu == null) {
        break missingId;
      }

      id = R.id.ivLevel2EmptyView;
      AppCompatImageView ivLevel2EmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel2EmptyView == null) {
        break missingId;
      }

      id = R.id.ivWavingHand;
      // ivWavingHand sits between the Level2-prefixed image IDs in the order; moving a lookup
      // changes only which absent ID is reported first when several are missing.
      AppCompatImageView ivWavingHand = ViewBindings.findChildViewById(rootView, id);
      if (ivWavingHand == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel2EmptyView;
      AppCompatTextView tvLevel2EmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2EmptyView == null) {
        break missingId;
      }

      // Example: if the layout lacks tvLevel2EmptyViewDescription, the eleven lookups before it
      // succeed, id stays R.id.tvLevel2EmptyViewDescription, and the message names that entry
      // while the eleven later IDs go unchecked.
      id = R.id.tvLevel2EmptyViewDescription;
      AppCompatTextView tvLevel2EmptyViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2EmptyViewDescription == null) {
        break missingId;
      }

      id = R.id.tvLevel2Goto;
      ZendeRoTextView tvLevel2Goto = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Goto == null) {
        break missingId;
      }

      id = R.id.tvLevel2SpreadTheWord;
      ZendeRoTextView tvLevel2SpreadTheWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2SpreadTheWord == null) {
        break missingId;
      }

      id = R.id.tvLevel2SubTitle2;
      AppCompatTextView tvLevel2SubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2SubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvLevel2SubTitle3;
      AppCompatTextView tvLevel2SubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2SubTitle3 == null) {
        break missingId;
      }

      id = R.id.tvLevel2Subtitle;
      AppCompatTextView tvLevel2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Subtitle == null) {
        break missingId;
      }

      id = R.id.tvLevel2Title;
      AppCompatTextView tvLevel2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Title == null) {
        break missingId;
      }

      id = R.id.viewLevel2Circle;
      View viewLevel2Circle = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2Circle == null) {
        break missingId;
      }

      id = R.id.viewLevel2EmptyMenu;
      // viewLevel2EmptyMenu and viewLevel2Goto are typed as a specific view subclass, so a plain
      // View with those IDs would fail the cast.
      ZendeRoView viewLevel2EmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2EmptyMenu == null) {
        break missingId;
      }

      id = R.id.viewLevel2Goto;
      ZendeRoView viewLevel2Goto = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2Goto == null) {
        break missingId;
      }

      id = R.id.viewLevel2Konfetti;
      LottieAnimationView viewLevel2Konfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2Konfetti == null) {
        break missingId;
      }

      id = R.id.viewTitle2Line;
      View viewTitle2Line = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle2Line == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; rootView is cast again to fill the
      // private root field.
      return new Level2CircleBinding((ConstraintLayout) rootView, clLevel2, glCircle, glLevel2Circle,
          glLevelTitle, glMiddle, imgLevel2Circle, imgLevel2DinnPoint, imgLevel2EmptyMenu,
          ivLevel2EmptyView, ivWavingHand, tvLevel, tvLevel2EmptyView, tvLevel2EmptyViewDescription,
          tvLevel2Goto, tvLevel2SpreadTheWord, tvLevel2SubTitle2, tvLevel2SubTitle3,
          tvLevel2Subtitle, tvLevel2Title, viewLevel2Circle, viewLevel2EmptyMenu, viewLevel2Goto,
          viewLevel2Konfetti, viewTitle2Line);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, giving a readable
    // name in the message; only one missing ID is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
