/*
 * Binds the views of a level-one screen to typed fields, checking up front that every expected
 * child exists. bind takes an already inflated root, treats that root itself as the container, and
 * searches its descendants by id for the guidelines, images, texts, plain views and the Lottie
 * animation. If all are found it builds one immutable binding. Otherwise it throws, naming the
 * first id in lookup order that was absent. No other state is kept; the binding simply holds
 * references into the given tree.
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

public final class Level1CircleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The guideline fields are ConstraintLayout Guideline views found by id like every other child,
   * so a layout without any one of them fails binding.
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

  @NonNull
  public final ZendeRoImageView imgLevel1EmptyMenu;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final AppCompatTextView tvLevel1Over7Days;

  @NonNull
  public final AppCompatTextView tvLevel1Over7DaysTitle;

  @NonNull
  public final ZendeRoTextView tvLevel1PlaceOrder;

  @NonNull
  public final AppCompatTextView tvLevel1SubTitle2;

  @NonNull
  public final AppCompatTextView tvLevel1SubTitle3;

  @NonNull
  public final AppCompatTextView tvLevel1Subtitle;

  @NonNull
  public final AppCompatTextView tvLevel1Title;

  @NonNull
  public final ZendeRoTextView tvLevel1WhyShouldI;

  @NonNull
  public final View viewLevel1Circle;

  @NonNull
  public final ZendeRoView viewLevel1EmptyMenu;

  /**
   * A LottieAnimationView; a layout holding a different view type under this id fails the cast
   * during bind rather than with a null.
   */
  @NonNull
  public final LottieAnimationView viewLevel1Konfetti;

  @NonNull
  public final ZendeRoView viewLevel1WhyShouldI;

  @NonNull
  public final View viewTitle1Line;

  /**
   * Private; instances come only from bind, after all twenty-two child lookups have returned
   * non-null.
   */
  private Level1CircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline glLevel1Circle,
      @NonNull Guideline glLevelTitle, @NonNull Guideline glMiddle, @NonNull Guideline glOver7Days,
      @NonNull AppCompatImageView imgCircle, @NonNull AppCompatImageView imgLevel1DinnPoint,
      @NonNull ZendeRoImageView imgLevel1EmptyMenu, @NonNull AppCompatTextView tvLevel,
      @NonNull AppCompatTextView tvLevel1Over7Days,
      @NonNull AppCompatTextView tvLevel1Over7DaysTitle, @NonNull ZendeRoTextView tvLevel1PlaceOrder,
      @NonNull AppCompatTextView tvLevel1SubTitle2, @NonNull AppCompatTextView tvLevel1SubTitle3,
      @NonNull AppCompatTextView tvLevel1Subtitle, @NonNull AppCompatTextView tvLevel1Title,
      @NonNull ZendeRoTextView tvLevel1WhyShouldI, @NonNull View viewLevel1Circle,
      @NonNull ZendeRoView viewLevel1EmptyMenu, @NonNull LottieAnimationView viewLevel1Konfetti,
      @NonNull ZendeRoView viewLevel1WhyShouldI, @NonNull View viewTitle1Line) {
    this.rootView = rootView;
    this.container = container;
    this.glLevel1Circle = glLevel1Circle;
    this.glLevelTitle = glLevelTitle;
    this.glMiddle = glMiddle;
    this.glOver7Days = glOver7Days;
    this.imgCircle = imgCircle;
    this.imgLevel1DinnPoint = imgLevel1DinnPoint;
    this.imgLevel1EmptyMenu = imgLevel1EmptyMenu;
    this.tvLevel = tvLevel;
    this.tvLevel1Over7Days = tvLevel1Over7Days;
    this.tvLevel1Over7DaysTitle = tvLevel1Over7DaysTitle;
    this.tvLevel1PlaceOrder = tvLevel1PlaceOrder;
    this.tvLevel1SubTitle2 = tvLevel1SubTitle2;
    this.tvLevel1SubTitle3 = tvLevel1SubTitle3;
    this.tvLevel1Subtitle = tvLevel1Subtitle;
    this.tvLevel1Title = tvLevel1Title;
    this.tvLevel1WhyShouldI = tvLevel1WhyShouldI;
    this.viewLevel1Circle = viewLevel1Circle;
    this.viewLevel1EmptyMenu = viewLevel1EmptyMenu;
    this.viewLevel1Konfetti = viewLevel1Konfetti;
    this.viewLevel1WhyShouldI = viewLevel1WhyShouldI;
    this.viewTitle1Line = viewTitle1Line;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, so callers can hand it to a
   * fragment or an activity.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose descendants carry every id below. On success each
   * public field is non-null; on any absent id nothing is returned.
   */
  @NonNull
  public static Level1CircleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code below, leaving
    // the failing id in id. A successful run returns from inside the block.
    missingId: {
      // Taken by casting rather than by searching, since ViewBindings.findChildViewById looks
      // through the root's children and their descendants but not the root itself.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that, at a break, it always names the view that
      // just came back null.
      id = R.id.glLevel1Circle;
      // findChildViewById returns the found view already cast to the declared type, so a view of
      // the wrong class under this id throws ClassCastException instead of breaking out.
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

      // If imgLevel1DinnPoint is missing, the six earlier lookups have already passed and id is
      // R.id.imgLevel1DinnPoint when the block exits.
      id = R.id.imgLevel1DinnPoint;
      AppCompatImageView imgLevel1DinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel1DinnPoint == null) {
        break missingId;
      }

      id = R.id.imgLevel1EmptyMenu;
      ZendeRoImageView imgLevel1EmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel1EmptyMenu == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tvLevel1PlaceOrder;
      ZendeRoTextView tvLevel1PlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1PlaceOrder == null) {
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

      id = R.id.tvLevel1WhyShouldI;
      ZendeRoTextView tvLevel1WhyShouldI = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1WhyShouldI == null) {
        break missingId;
      }

      id = R.id.viewLevel1Circle;
      View viewLevel1Circle = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1Circle == null) {
        break missingId;
      }

      id = R.id.viewLevel1EmptyMenu;
      ZendeRoView viewLevel1EmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1EmptyMenu == null) {
        break missingId;
      }

      // The animation view is checked like the plain views; its absence is reported with the same
      // message format.
      id = R.id.viewLevel1Konfetti;
      LottieAnimationView viewLevel1Konfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1Konfetti == null) {
        break missingId;
      }

      id = R.id.viewLevel1WhyShouldI;
      ZendeRoView viewLevel1WhyShouldI = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1WhyShouldI == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-one searched views were found.
      id = R.id.viewTitle1Line;
      View viewTitle1Line = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle1Line == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container, so the two fields always refer to
      // one object.
      return new Level1CircleBinding((ConstraintLayout) rootView, container, glLevel1Circle,
          glLevelTitle, glMiddle, glOver7Days, imgCircle, imgLevel1DinnPoint, imgLevel1EmptyMenu,
          tvLevel, tvLevel1Over7Days, tvLevel1Over7DaysTitle, tvLevel1PlaceOrder, tvLevel1SubTitle2,
          tvLevel1SubTitle3, tvLevel1Subtitle, tvLevel1Title, tvLevel1WhyShouldI, viewLevel1Circle,
          viewLevel1EmptyMenu, viewLevel1Konfetti, viewLevel1WhyShouldI, viewTitle1Line);
    }
    // Runs only after a break. getResourceName maps the stored numeric id to its resource name for
    // the message, for example the name of the viewLevel1Konfetti id if only that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
