/*
 * Binds the views of a level-one section whose root is a ConstraintLayout. Only bind is offered,
 * so the caller supplies a view that is already inflated. bind casts the root first, then looks up
 * five children in order and builds the holder only when all of them exist. Otherwise the resource
 * name of the first absent id is thrown in a NullPointerException.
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

public final class Level1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final AppCompatImageView imgLevel1;

  @NonNull
  public final ZendeRoTextView tvLevel1;

  @NonNull
  public final AppCompatTextView tvSubtitleLevel1;

  @NonNull
  public final AppCompatTextView tvTitleLevel1;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private Level1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull Guideline guidelineTitle, @NonNull AppCompatImageView imgLevel1,
      @NonNull ZendeRoTextView tvLevel1, @NonNull AppCompatTextView tvSubtitleLevel1,
      @NonNull AppCompatTextView tvTitleLevel1) {
    this.rootView = rootView;
    this.layout = layout;
    this.guidelineTitle = guidelineTitle;
    this.imgLevel1 = imgLevel1;
    this.tvLevel1 = tvLevel1;
    this.tvSubtitleLevel1 = tvSubtitleLevel1;
    this.tvTitleLevel1 = tvTitleLevel1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Level1Binding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block, so a root of another type fails with
    // ClassCastException instead of the missing-view report.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The guideline is found like any other child; its field is guidelineTitle, but its id is
      // glTitle.
      id = R.id.glTitle;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.imgLevel1;
      AppCompatImageView imgLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel1 == null) {
        break missingId;
      }

      id = R.id.tvLevel1;
      ZendeRoTextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tvSubtitleLevel1;
      AppCompatTextView tvSubtitleLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleLevel1 == null) {
        break missingId;
      }

      id = R.id.tvTitleLevel1;
      AppCompatTextView tvTitleLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLevel1 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new Level1Binding((ConstraintLayout) rootView, layout, guidelineTitle, imgLevel1,
          tvLevel1, tvSubtitleLevel1, tvTitleLevel1);
    }
    // id holds the last id assigned, which is the one that failed; with imgLevel1 absent, the
    // message ends in id/imgLevel1 and tvLevel1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
