/*
 * Binds an already inflated view whose root is a ConstraintLayout to nine typed children. There is
 * no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * takes layoutMain from the root itself, then resolves the eight descendants in a fixed order. It
 * constructs the binding only when all are present and otherwise throws with the first missing
 * id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

/**
 * Every public field is final and non-null once bind returns, so callers may use them without
 * checks.
 */
public final class Level2Binding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final ZendeRoImageView imgClose;

  @NonNull
  public final AppCompatImageView imgLevel2Circle;

  @NonNull
  public final AppCompatImageView ivLvl2Box;

  @NonNull
  public final ZendeRoTextView tvLevel2Okay;

  @NonNull
  public final AppCompatTextView tvLevel2SubTitle3;

  @NonNull
  public final AppCompatTextView tvLevel2Subtitle;

  @NonNull
  public final AppCompatTextView tvLevel2Title;

  @NonNull
  public final LottieAnimationView viewLevel2Konfetti;

  /**
   * Private, so instances come only from bind, which checks every argument first.
   */
  private Level2Binding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutMain,
      @NonNull ZendeRoImageView imgClose, @NonNull AppCompatImageView imgLevel2Circle,
      @NonNull AppCompatImageView ivLvl2Box, @NonNull ZendeRoTextView tvLevel2Okay,
      @NonNull AppCompatTextView tvLevel2SubTitle3, @NonNull AppCompatTextView tvLevel2Subtitle,
      @NonNull AppCompatTextView tvLevel2Title,
      @NonNull LottieAnimationView viewLevel2Konfetti) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.imgClose = imgClose;
    this.imgLevel2Circle = imgLevel2Circle;
    this.ivLvl2Box = ivLvl2Box;
    this.tvLevel2Okay = tvLevel2Okay;
    this.tvLevel2SubTitle3 = tvLevel2SubTitle3;
    this.tvLevel2Subtitle = tvLevel2Subtitle;
    this.tvLevel2Title = tvLevel2Title;
    this.viewLevel2Konfetti = viewLevel2Konfetti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level2Binding2 bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only the root's descendants, not the root itself. This cast runs before any lookup, so a
      // root that is not a ConstraintLayout fails with ClassCastException before any missing child
      // is reported.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.imgClose;
      ZendeRoImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLevel2Circle;
      AppCompatImageView imgLevel2Circle = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel2Circle == null) {
        break missingId;
      }

      id = R.id.ivLvl2Box;
      AppCompatImageView ivLvl2Box = ViewBindings.findChildViewById(rootView, id);
      if (ivLvl2Box == null) {
        break missingId;
      }

      id = R.id.tvLevel2Okay;
      ZendeRoTextView tvLevel2Okay = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2Okay == null) {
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

      id = R.id.viewLevel2Konfetti;
      LottieAnimationView viewLevel2Konfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2Konfetti == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root returned by getRoot and once as
      // layoutMain, so both refer to one view.
      return new Level2Binding2((ConstraintLayout) rootView, layoutMain, imgClose, imgLevel2Circle,
          ivLvl2Box, tvLevel2Okay, tvLevel2SubTitle3, tvLevel2Subtitle, tvLevel2Title,
          viewLevel2Konfetti);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // :id/viewLevel2Konfetti if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
