/*
 * Binds the six views of a referral screen to typed fields. bind receives an inflated root, uses
 * that root itself as the container, and looks up the guideline, image and three texts by id in a
 * fixed order. It either returns an immutable binding or throws, naming the first id it could not
 * find. getRoot gives back the same root for attaching the screen.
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

public final class ReferralSlotFinishBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind obtains it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final AppCompatImageView imgReferralSlotFinish;

  @NonNull
  public final ZendeRoTextView tvReferralSlotFinish;

  @NonNull
  public final AppCompatTextView tvSubtitleReferralSlotFinish;

  @NonNull
  public final AppCompatTextView tvTitleReferralSlotFinish;

  private ReferralSlotFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline glTitle,
      @NonNull AppCompatImageView imgReferralSlotFinish,
      @NonNull ZendeRoTextView tvReferralSlotFinish,
      @NonNull AppCompatTextView tvSubtitleReferralSlotFinish,
      @NonNull AppCompatTextView tvTitleReferralSlotFinish) {
    this.rootView = rootView;
    this.container = container;
    this.glTitle = glTitle;
    this.imgReferralSlotFinish = imgReferralSlotFinish;
    this.tvReferralSlotFinish = tvReferralSlotFinish;
    this.tvSubtitleReferralSlotFinish = tvSubtitleReferralSlotFinish;
    this.tvTitleReferralSlotFinish = tvTitleReferralSlotFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralSlotFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast fails with ClassCastException if the root is not a ConstraintLayout, before any
      // id is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup first stores its id, so after a break id names the view that was missing.
      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgReferralSlotFinish;
      AppCompatImageView imgReferralSlotFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgReferralSlotFinish == null) {
        break missingId;
      }

      id = R.id.tvReferralSlotFinish;
      ZendeRoTextView tvReferralSlotFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSlotFinish == null) {
        break missingId;
      }

      id = R.id.tvSubtitleReferralSlotFinish;
      AppCompatTextView tvSubtitleReferralSlotFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleReferralSlotFinish == null) {
        break missingId;
      }

      // If only tvTitleReferralSlotFinish is absent, the four earlier lookups pass and the
      // exception names this id.
      id = R.id.tvTitleReferralSlotFinish;
      AppCompatTextView tvTitleReferralSlotFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReferralSlotFinish == null) {
        break missingId;
      }

      // Passing the root twice makes the rootView and container fields one and the same object.
      return new ReferralSlotFinishBinding((ConstraintLayout) rootView, container, glTitle,
          imgReferralSlotFinish, tvReferralSlotFinish, tvSubtitleReferralSlotFinish,
          tvTitleReferralSlotFinish);
    }
    // getResourceName converts the numeric id into its resource name for a readable
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
