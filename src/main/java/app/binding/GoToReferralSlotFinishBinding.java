/*
 * Wraps an already inflated ConstraintLayout and its nine required children in typed, final
 * fields. Only bind is offered, so the caller inflates the view tree elsewhere and passes its root
 * in. bind casts that root first, then looks up each child id in order, and builds the instance
 * only when all of them are found. The first missing id ends binding with a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoToReferralSlotFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final AppCompatImageView imgReferralSlotFinish;

  @NonNull
  public final ZendeRoImageView imgReferralSlotFinishEmptyMenu;

  @NonNull
  public final ZendeRoTextView tvReferralSlotFinish;

  @NonNull
  public final ZendeRoTextView tvReferralSlotFinishGoto;

  @NonNull
  public final AppCompatTextView tvReferralSlotFinishSubtitle;

  @NonNull
  public final AppCompatTextView tvReferralSlotFinishTitle;

  @NonNull
  public final ZendeRoView viewReferralSlotFinishEmptyMenu;

  @NonNull
  public final ZendeRoView viewReferralSlotFinishGoto;

  private GoToReferralSlotFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull Guideline glTitle,
      @NonNull AppCompatImageView imgReferralSlotFinish,
      @NonNull ZendeRoImageView imgReferralSlotFinishEmptyMenu,
      @NonNull ZendeRoTextView tvReferralSlotFinish,
      @NonNull ZendeRoTextView tvReferralSlotFinishGoto,
      @NonNull AppCompatTextView tvReferralSlotFinishSubtitle,
      @NonNull AppCompatTextView tvReferralSlotFinishTitle,
      @NonNull ZendeRoView viewReferralSlotFinishEmptyMenu,
      @NonNull ZendeRoView viewReferralSlotFinishGoto) {
    this.rootView = rootView;
    this.root = root;
    this.glTitle = glTitle;
    this.imgReferralSlotFinish = imgReferralSlotFinish;
    this.imgReferralSlotFinishEmptyMenu = imgReferralSlotFinishEmptyMenu;
    this.tvReferralSlotFinish = tvReferralSlotFinish;
    this.tvReferralSlotFinishGoto = tvReferralSlotFinishGoto;
    this.tvReferralSlotFinishSubtitle = tvReferralSlotFinishSubtitle;
    this.tvReferralSlotFinishTitle = tvReferralSlotFinishTitle;
    this.viewReferralSlotFinishEmptyMenu = viewReferralSlotFinishEmptyMenu;
    this.viewReferralSlotFinishGoto = viewReferralSlotFinishGoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, which is also held in the public root field.
    return rootView;
  }

  @NonNull
  public static GoToReferralSlotFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a supplied view that is not a ConstraintLayout
      // fails with ClassCastException before any missing child could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.glTitle;
      Guideline glTitle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgReferralSlotFinish;
      AppCompatImageView imgReferralSlotFinish =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReferralSlotFinish == null) {
        break missingId;
      }

      // Several children are custom view classes. Each cast requires the view under that id to be
      // of that class or a subclass, or ClassCastException is thrown instead of the missing-view
      // message.
      id = R.id.imgReferralSlotFinishEmptyMenu;
      ZendeRoImageView imgReferralSlotFinishEmptyMenu =
          (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReferralSlotFinishEmptyMenu == null) {
        break missingId;
      }

      id = R.id.tvReferralSlotFinish;
      ZendeRoTextView tvReferralSlotFinish =
          (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSlotFinish == null) {
        break missingId;
      }

      id = R.id.tvReferralSlotFinishGoto;
      ZendeRoTextView tvReferralSlotFinishGoto =
          (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSlotFinishGoto == null) {
        break missingId;
      }

      id = R.id.tvReferralSlotFinishSubtitle;
      AppCompatTextView tvReferralSlotFinishSubtitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSlotFinishSubtitle == null) {
        break missingId;
      }

      id = R.id.tvReferralSlotFinishTitle;
      AppCompatTextView tvReferralSlotFinishTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferralSlotFinishTitle == null) {
        break missingId;
      }

      id = R.id.viewReferralSlotFinishEmptyMenu;
      ZendeRoView viewReferralSlotFinishEmptyMenu =
          (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewReferralSlotFinishEmptyMenu == null) {
        break missingId;
      }

      id = R.id.viewReferralSlotFinishGoto;
      ZendeRoView viewReferralSlotFinishGoto =
          (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (viewReferralSlotFinishGoto == null) {
        break missingId;
      }

      // All nine lookups have passed; rootView is cast again for the first parameter, which gives
      // the same reference already held in root.
      return new GoToReferralSlotFinishBinding((ConstraintLayout) rootView, root, glTitle,
          imgReferralSlotFinish, imgReferralSlotFinishEmptyMenu, tvReferralSlotFinish,
          tvReferralSlotFinishGoto, tvReferralSlotFinishSubtitle, tvReferralSlotFinishTitle,
          viewReferralSlotFinishEmptyMenu, viewReferralSlotFinishGoto);
    }
    // id holds the lookup that broke out of the block. For example, if the four views before it
    // were found, it is R.id.tvReferralSlotFinishGoto, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
