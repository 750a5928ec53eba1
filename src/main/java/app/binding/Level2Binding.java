/*
 * Binds the views of a level-two section whose root is a ConstraintLayout. It offers only bind, so
 * the caller passes a view that is already inflated. bind casts the root, then checks six children
 * in a fixed order, and only when every one is found does it build the holder. The first absent id
 * is turned into its resource name and thrown as a NullPointerException.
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

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

public final class Level2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final AppCompatImageView imgLevel2;

  @NonNull
  public final ZendeRoTextView tvLevel2;

  @NonNull
  public final ZendeRoTextView tvNavigationBold;

  @NonNull
  public final AppCompatTextView tvSubtitleLevel2;

  @NonNull
  public final AppCompatTextView tvTitleLevel2;

  /**
   * Private, so instances exist only after bind has found all six children.
   */
  private Level2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull Guideline guidelineTitle, @NonNull AppCompatImageView imgLevel2,
      @NonNull ZendeRoTextView tvLevel2, @NonNull ZendeRoTextView tvNavigationBold,
      @NonNull AppCompatTextView tvSubtitleLevel2, @NonNull AppCompatTextView tvTitleLevel2) {
    this.rootView = rootView;
    this.container = container;
    this.guidelineTitle = guidelineTitle;
    this.imgLevel2 = imgLevel2;
    this.tvLevel2 = tvLevel2;
    this.tvNavigationBold = tvNavigationBold;
    this.tvSubtitleLevel2 = tvSubtitleLevel2;
    this.tvTitleLevel2 = tvTitleLevel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level2Binding bind(@NonNull View rootView) {
    // The cast is outside the labelled block, so a root of the wrong type throws
    // ClassCastException before any id is looked up.
    ConstraintLayout container = (ConstraintLayout) rootView;
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before searching, so on a break id names the absent view.
    missingId: {
      // The same R.id.glTitle as the level-one binding; the lookup searches only below this root,
      // so an equal id elsewhere on screen is not picked up.
      id = R.id.glTitle;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.imgLevel2;
      AppCompatImageView imgLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel2 == null) {
        break missingId;
      }

      id = R.id.tvLevel2;
      ZendeRoTextView tvLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2 == null) {
        break missingId;
      }

      // The id is tvNavigationBoldLevel2, while the field drops the suffix and is
      // tvNavigationBold.
      id = R.id.tvNavigationBoldLevel2;
      ZendeRoTextView tvNavigationBold = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationBold == null) {
        break missingId;
      }

      id = R.id.tvSubtitleLevel2;
      AppCompatTextView tvSubtitleLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLevel2 == null) {
        break missingId;
      }

      id = R.id.tvTitleLevel2;
      AppCompatTextView tvTitleLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new Level2Binding((ConstraintLayout) rootView, container, guidelineTitle, imgLevel2,
          tvLevel2, tvNavigationBold, tvSubtitleLevel2, tvTitleLevel2);
    }
    // With tvSubtitleLevel2 absent, the message ends in id/tvSubtitleLevel2, and tvTitleLevel2 is
    // not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
