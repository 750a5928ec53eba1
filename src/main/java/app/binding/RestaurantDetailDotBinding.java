/*
 * Turns a ConstraintLayout root inflated from R.layout.fragment_restaturant_detail_dot into an
 * object with a typed field per required child. inflate creates the tree, optionally attaches it,
 * and passes it to bind. bind casts the root to fill container, then looks up each child by id in
 * a fixed order. The children include a guideline, four linear layouts, a blur view, five action
 * text views and a hint area. Any missing child stops the search and throws an exception naming
 * that id, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoAvocadoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class RestaurantDetailDotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, filled from the cast root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final LinearLayout llDotBackground;

  @NonNull
  public final LinearLayout llFirstLine;

  @NonNull
  public final LinearLayout llSecondLine;

  @NonNull
  public final LinearLayout llThirdLine;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final ZendeRoAvocadoTextView tvAddToGoToList;

  @NonNull
  public final ZendeRoAvocadoTextView tvCancel;

  @NonNull
  public final ZendeRoAvocadoTextView tvFindTheLocation;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ZendeRoAvocadoTextView tvReportAProblem;

  @NonNull
  public final ZendeRoAvocadoTextView tvWhatsApp;

  /**
   * A ConstraintLayout found as a child by id, separate from both the root and container.
   */
  @NonNull
  public final ConstraintLayout viewHint;

  @NonNull
  public final View viewHintBg;

  private RestaurantDetailDotBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline glTitle,
      @NonNull LinearLayout llDotBackground, @NonNull LinearLayout llFirstLine,
      @NonNull LinearLayout llSecondLine, @NonNull LinearLayout llThirdLine,
      @NonNull RealtimeBlurView rbView, @NonNull ZendeRoAvocadoTextView tvAddToGoToList,
      @NonNull ZendeRoAvocadoTextView tvCancel, @NonNull ZendeRoAvocadoTextView tvFindTheLocation,
      @NonNull TextView tvHint, @NonNull ZendeRoAvocadoTextView tvReportAProblem,
      @NonNull ZendeRoAvocadoTextView tvWhatsApp, @NonNull ConstraintLayout viewHint,
      @NonNull View viewHintBg) {
    this.rootView = rootView;
    this.container = container;
    this.glTitle = glTitle;
    this.llDotBackground = llDotBackground;
    this.llFirstLine = llFirstLine;
    this.llSecondLine = llSecondLine;
    this.llThirdLine = llThirdLine;
    this.rbView = rbView;
    this.tvAddToGoToList = tvAddToGoToList;
    this.tvCancel = tvCancel;
    this.tvFindTheLocation = tvFindTheLocation;
    this.tvHint = tvHint;
    this.tvReportAProblem = tvReportAProblem;
    this.tvWhatsApp = tvWhatsApp;
    this.viewHint = viewHint;
    this.viewHintBg = viewHintBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout parameters without attaching
    // the root; attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_restaturant_detail_dot, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailDotBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at the end; the return
    // inside it runs only when all children are found.
    missingId: {
      // Casting the root first means a root of the wrong type fails with ClassCastException before
      // any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The order below decides which id is reported when several are absent: the earliest one
      // reached.
      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.llDotBackground;
      LinearLayout llDotBackground = ViewBindings.findChildViewById(rootView, id);
      if (llDotBackground == null) {
        break missingId;
      }

      id = R.id.llFirstLine;
      LinearLayout llFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (llFirstLine == null) {
        break missingId;
      }

      id = R.id.llSecondLine;
      LinearLayout llSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (llSecondLine == null) {
        break missingId;
      }

      id = R.id.llThirdLine;
      LinearLayout llThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (llThirdLine == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvAddToGoToList;
      ZendeRoAvocadoTextView tvAddToGoToList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToGoToList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ZendeRoAvocadoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFindTheLocation;
      ZendeRoAvocadoTextView tvFindTheLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFindTheLocation == null) {
        break missingId;
      }

      // Fetched as a plain TextView, unlike the five action texts that use the custom text view
      // type.
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvReportAProblem;
      ZendeRoAvocadoTextView tvReportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAProblem == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      ZendeRoAvocadoTextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      // The hint area must exist as a ConstraintLayout child; it is distinct from the root even
      // though it has the same type.
      id = R.id.viewHint;
      ConstraintLayout viewHint = ViewBindings.findChildViewById(rootView, id);
      if (viewHint == null) {
        break missingId;
      }

      id = R.id.viewHintBg;
      View viewHintBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHintBg == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so getRoot and container return the
      // same object.
      return new RestaurantDetailDotBinding((ConstraintLayout) rootView, container, glTitle,
          llDotBackground, llFirstLine, llSecondLine, llThirdLine, rbView, tvAddToGoToList,
          tvCancel, tvFindTheLocation, tvHint, tvReportAProblem, tvWhatsApp, viewHint, viewHintBg);
    }
    // For example, if everything through viewHint is found but viewHintBg is not, id still holds
    // R.id.viewHintBg, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
