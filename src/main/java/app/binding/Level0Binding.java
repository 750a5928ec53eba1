/*
 * Gives typed access to the children of an already inflated, ConstraintLayout-rooted level 0 view:
 * three guidelines, three images, six AppCompat texts, three ZendeRo texts, a Lottie animation
 * view and four other views. The constructor is private, so bind is the only way to get an
 * instance. bind casts the root, resolves eighteen children by ID in a fixed order, and either
 * returns a holder or throws naming the first ID it could not find. Every field is final and set
 * once, so a binding always points at the views that were present when bind ran.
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

/**
 * {@link ViewBinding} class for the level 0 layout.
 */
public final class Level0Binding implements ViewBinding {
  /**
   * getRoot returns this. It is the same instance as rootLayout, because both come from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root, offered as a public field so callers need not go through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Guideline views draw nothing; ConstraintLayout uses them as anchors to position other
   * children.
   */
  @NonNull
  public final Guideline glLevel0Circle;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final ZendeRoImageView imgFakeEmptyMenu;

  @NonNull
  public final AppCompatImageView imgLevel0Circle;

  @NonNull
  public final AppCompatImageView imgLevel0DinnPoint;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final ZendeRoTextView tvLevel0CompleteProfile;

  @NonNull
  public final AppCompatTextView tvLevel0SubTitle2;

  @NonNull
  public final AppCompatTextView tvLevel0SubTitle3;

  @NonNull
  public final AppCompatTextView tvLevel0Subtitle;

  @NonNull
  public final AppCompatTextView tvLevel0Title;

  @NonNull
  public final ZendeRoTextView tvLevel0VerifyEmail;

  @NonNull
  public final ZendeRoTextView tvLevel0WhyShouldI;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View viewLevel0Circle;

  /**
   * Holds a LottieAnimationView, so Lottie calls such as playAnimation can be made directly on
   * this field.
   */
  @NonNull
  public final LottieAnimationView viewLevel0Konfetti;

  @NonNull
  public final ZendeRoView viewLevel0WhyShouldI;

  /**
   * Plain View like viewLevel0Circle; bind checks only that a child with this ID exists.
   */
  @NonNull
  public final View viewTitleLine;

  private Level0Binding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline glLevel0Circle, @NonNull Guideline glMiddle, @NonNull Guideline glTitle,
      @NonNull ZendeRoImageView imgFakeEmptyMenu, @NonNull AppCompatImageView imgLevel0Circle,
      @NonNull AppCompatImageView imgLevel0DinnPoint, @NonNull AppCompatTextView tvLevel,
      @NonNull ZendeRoTextView tvLevel0CompleteProfile,
      @NonNull AppCompatTextView tvLevel0SubTitle2,
      @NonNull AppCompatTextView tvLevel0SubTitle3, @NonNull AppCompatTextView tvLevel0Subtitle,
      @NonNull AppCompatTextView tvLevel0Title, @NonNull ZendeRoTextView tvLevel0VerifyEmail,
      @NonNull ZendeRoTextView tvLevel0WhyShouldI, @NonNull View viewLevel0Circle,
      @NonNull LottieAnimationView viewLevel0Konfetti, @NonNull ZendeRoView viewLevel0WhyShouldI,
      @NonNull View viewTitleLine) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.glLevel0Circle = glLevel0Circle;
    this.glMiddle = glMiddle;
    this.glTitle = glTitle;
    this.imgFakeEmptyMenu = imgFakeEmptyMenu;
    this.imgLevel0Circle = imgLevel0Circle;
    this.imgLevel0DinnPoint = imgLevel0DinnPoint;
    this.tvLevel = tvLevel;
    this.tvLevel0CompleteProfile = tvLevel0CompleteProfile;
    this.tvLevel0SubTitle2 = tvLevel0SubTitle2;
    this.tvLevel0SubTitle3 = tvLevel0SubTitle3;
    this.tvLevel0Subtitle = tvLevel0Subtitle;
    this.tvLevel0Title = tvLevel0Title;
    this.tvLevel0VerifyEmail = tvLevel0VerifyEmail;
    this.tvLevel0WhyShouldI = tvLevel0WhyShouldI;
    this.viewLevel0Circle = viewLevel0Circle;
    this.viewLevel0Konfetti = viewLevel0Konfetti;
    this.viewLevel0WhyShouldI = viewLevel0WhyShouldI;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static Level0Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child is present, and before any missing-ID error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.glLevel0Circle;
      // findChildViewById returns null when no child under rootView has the ID; its result is cast
      // to the declared type, so a view of another class with this ID throws ClassCastException
      // instead of reaching the null check.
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

      id = R.id.imgFakeEmptyMenu;
      ZendeRoImageView imgFakeEmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgFakeEmptyMenu == null) {
        break missingId;
      }

      id = R.id.imgLevel0Circle;
      AppCompatImageView imgLevel0Circle = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel0Circle == null) {
        break missingId;
      }

      id = R.id.imgLevel0DinnPoint;
      AppCompatImageView imgLevel0DinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel0DinnPoint == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLevel0CompleteProfile;
      ZendeRoTextView tvLevel0CompleteProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0CompleteProfile == null) {
        break missingId;
      }

      id = R.id.tvLevel0SubTitle2;
      AppCompatTextView tvLevel0SubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0SubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvLevel0SubTitle3;
      AppCompatTextView tvLevel0SubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0SubTitle3 == null) {
        break missingId;
      }

      id = R.id.tvLevel0Subtitle;
      AppCompatTextView tvLevel0Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0Subtitle == null) {
        break missingId;
      }

      id = R.id.tvLevel0Title;
      AppCompatTextView tvLevel0Title = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0Title == null) {
        break missingId;
      }

      id = R.id.tvLevel0VerifyEmail;
      ZendeRoTextView tvLevel0VerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0VerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvLevel0WhyShouldI;
      ZendeRoTextView tvLevel0WhyShouldI = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel0WhyShouldI == null) {
        break missingId;
      }

      id = R.id.viewLevel0Circle;
      View viewLevel0Circle = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel0Circle == null) {
        break missingId;
      }

      id = R.id.viewLevel0Konfetti;
      LottieAnimationView viewLevel0Konfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel0Konfetti == null) {
        break missingId;
      }

      id = R.id.viewLevel0WhyShouldI;
      ZendeRoView viewLevel0WhyShouldI = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel0WhyShouldI == null) {
        break missingId;
      }

      id = R.id.viewTitleLine;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; rootView is cast again and passed twice,
      // once as root and once as rootLayout.
      return new Level0Binding((ConstraintLayout) rootView, rootLayout, glLevel0Circle, glMiddle,
          glTitle, imgFakeEmptyMenu, imgLevel0Circle, imgLevel0DinnPoint, tvLevel,
          tvLevel0CompleteProfile, tvLevel0SubTitle2, tvLevel0SubTitle3, tvLevel0Subtitle,
          tvLevel0Title, tvLevel0VerifyEmail, tvLevel0WhyShouldI, viewLevel0Circle,
          viewLevel0Konfetti, viewLevel0WhyShouldI, viewTitleLine);
    }
    // id names the lookup that failed: if the three guidelines resolve but imgFakeEmptyMenu does
    // not, id is R.id.imgFakeEmptyMenu and no later IDs are tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException whose message carries the resource name, and no
    // partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
