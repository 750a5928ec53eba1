/*
 * Binds an already inflated level layout from its root view. It has no inflate method, so callers
 * must supply the inflated tree themselves. bind walks seven required children in a fixed order
 * and throws naming the first one absent. contentLayout is the root itself.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Guideline, a helper that only positions other views. It is still bound as a
   * required child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline titleGuide;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final ZendeRoTextView levelText;

  @NonNull
  public final ZendeRoTextView navigationBoldText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ZendeRoTextView verifyEmailText;

  private LevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline titleGuide,
      @NonNull AppCompatImageView levelImage, @NonNull ZendeRoTextView levelText,
      @NonNull ZendeRoTextView navigationBoldText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull ZendeRoTextView verifyEmailText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleGuide = titleGuide;
    this.levelImage = levelImage;
    this.levelText = levelText;
    this.navigationBoldText = navigationBoldText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.verifyEmailText = verifyEmailText;
  }

  /**
   * Implements ViewBinding.getRoot, narrowing the return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.glTitle;
      Guideline titleGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (titleGuide == null) {
        break missingId;
      }

      // Lookups continue in declaration order, so the reported id is always the earliest missing
      // one. If both tvLevel and tvVerifyEmail are absent, only tvLevel is named.
      id = R.id.imgLevel0;
      AppCompatImageView levelImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ZendeRoTextView levelText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tvNavigationBoldLevel0;
      ZendeRoTextView navigationBoldText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (navigationBoldText == null) {
        break missingId;
      }

      id = R.id.tvSubtitleLevel0;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitleLevel0;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      ZendeRoTextView verifyEmailText = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailText == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same view, so both fields and getRoot() refer to
      // one object.
      return new LevelBinding((ConstraintLayout) rootView, contentLayout, titleGuide, levelImage,
          levelText, navigationBoldText, subtitleText, titleText, verifyEmailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
