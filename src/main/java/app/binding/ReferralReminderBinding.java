/*
 * Wraps the fragment_referral_reminder layout and exposes its eight required children as final
 * typed fields. inflate builds the tree and always hands its root to bind. bind finds the children
 * one at a time and either builds the binding with all of them or throws, so no field is ever
 * null. The constructor is private, so bind is the only way an instance is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class ReferralReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final EpoxyRecyclerView rvReminder;

  @NonNull
  public final ZendeRoTextView tvGotIt;

  @NonNull
  public final AppCompatTextView tvLimit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed as plain View, so bind applies no cast to it and any view class carrying this id is
   * accepted.
   */
  @NonNull
  public final View viewLoading;

  /**
   * Parameters arrive in the same order bind looks the views up; each is stored unchanged in the
   * field of the same name.
   */
  private ReferralReminderBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glTitle,
      @NonNull LoadingProgressBar lpbLoading, @NonNull RealtimeBlurView rbView,
      @NonNull EpoxyRecyclerView rvReminder, @NonNull ZendeRoTextView tvGotIt,
      @NonNull AppCompatTextView tvLimit, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLoading) {
    this.rootView = rootView;
    this.glTitle = glTitle;
    this.lpbLoading = lpbLoading;
    this.rbView = rbView;
    this.rvReminder = rvReminder;
    this.tvGotIt = tvGotIt;
    this.tvLimit = tvLimit;
    this.tvTitle = tvTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralReminderBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of parent, which is
    // what bind needs, while parent still supplies layout params; a null parent with
    // attachToParent true throws at addView below.
    View root = layoutInflater.inflate(R.layout.fragment_referral_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralReminderBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out here, skipping the return, and id is left at the view that failed:
    // with rvReminder and tvLimit both absent, id ends as R.id.rvReminder because the later
    // lookups never run.
    missingId: {
      id = R.id.glTitle;
      Guideline glTitle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = (LoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.rvReminder;
      // A view with this id but of another class fails the cast with ClassCastException rather
      // than the NullPointerException below.
      EpoxyRecyclerView rvReminder = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReminder == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      ZendeRoTextView tvGotIt = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      AppCompatTextView tvLimit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, because getRoot promises that type; otherwise
      // this cast throws after all eight children were found.
      return new ReferralReminderBinding((ConstraintLayout) rootView, glTitle, lpbLoading, rbView,
          rvReminder, tvGotIt, tvLimit, tvTitle, viewLoading);
    }
    // The message carries the package:type/entry name of the failed id, for example ending in
    // id/rvReminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
