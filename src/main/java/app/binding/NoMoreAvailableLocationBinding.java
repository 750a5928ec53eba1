/*
 * Wraps the fragment_no_more_available_location layout so callers reach its six required child
 * views through typed fields. inflate builds the view tree and passes its root to bind. bind looks
 * up every child and calls the private constructor only once all six are found, so a returned
 * instance never holds a null view. getRoot returns the same ConstraintLayout that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("ALL")
public final class NoMoreAvailableLocationBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final AppCompatImageView imgCloseWindow;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final ZendeRoTextView tvSoundsGood;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NoMoreAvailableLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glTitle, @NonNull AppCompatImageView imgCloseWindow,
      @NonNull RealtimeBlurView rbView, @NonNull ZendeRoTextView tvSoundsGood,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.glTitle = glTitle;
    this.imgCloseWindow = imgCloseWindow;
    this.rbView = rbView;
    this.tvSoundsGood = tvSoundsGood;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoMoreAvailableLocationBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while still using parent to build its layout params; the optional attach is done separately
    // below.
    View root = layoutInflater.inflate(R.layout.fragment_no_more_available_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoMoreAvailableLocationBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the id just
    // tried; if imgCloseWindow is absent, id is R.id.imgCloseWindow and rbView through tvTitle are
    // never checked.
    missingId: {
      id = R.id.glTitle;
      Guideline glTitle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgCloseWindow;
      AppCompatImageView imgCloseWindow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCloseWindow == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvSoundsGood;
      ZendeRoTextView tvSoundsGood = (ZendeRoTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoundsGood == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException instead if the root is not a ConstraintLayout, even though
      // all six children were found.
      return new NoMoreAvailableLocationBinding((ConstraintLayout) rootView, glTitle,
          imgCloseWindow, rbView, tvSoundsGood, tvSubtitle, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so in the case above the message ends in
    // id/imgCloseWindow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
