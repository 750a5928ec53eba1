/*
 * Holds typed references to the views of the fragment_day_7 layout so callers can reach them
 * without their own lookups. inflate builds the view tree and hands it to bind, which finds
 * thirteen required children by id and passes them to the private constructor; bind can also be
 * called directly on a tree inflated elsewhere. The first child that cannot be found stops the
 * lookups and bind throws instead of returning a partial binding, so every public field of a
 * returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class DayBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and reached only through getRoot; it is a different
   * view from dayLayout, which is a child found by the clDay id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dayLayout;

  @NonNull
  public final Guideline dayGuideline;

  @NonNull
  public final Guideline dayLeftGuideline;

  @NonNull
  public final Guideline dinnCashGuideline;

  @NonNull
  public final AppCompatImageView dayImage;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatTextView completeYourProfileText;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView dayLeftText;

  @NonNull
  public final AppCompatTextView dinnCash5Text;

  @NonNull
  public final AppCompatTextView placeAnOrderText;

  @NonNull
  public final AppCompatTextView plusText;

  @NonNull
  public final ZendeRoTextView willDoText;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * child arguments is null.
   */
  private DayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout dayLayout,
      @NonNull Guideline dayGuideline, @NonNull Guideline dayLeftGuideline,
      @NonNull Guideline dinnCashGuideline, @NonNull AppCompatImageView dayImage,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatTextView completeYourProfileText,
      @NonNull AppCompatTextView dayText, @NonNull AppCompatTextView dayLeftText,
      @NonNull AppCompatTextView dinnCash5Text, @NonNull AppCompatTextView placeAnOrderText,
      @NonNull AppCompatTextView plusText, @NonNull ZendeRoTextView willDoText) {
    this.rootView = rootView;
    this.dayLayout = dayLayout;
    this.dayGuideline = dayGuideline;
    this.dayLeftGuideline = dayLeftGuideline;
    this.dinnCashGuideline = dinnCashGuideline;
    this.dayImage = dayImage;
    this.blurView = blurView;
    this.completeYourProfileText = completeYourProfileText;
    this.dayText = dayText;
    this.dayLeftText = dayLeftText;
    this.dinnCash5Text = dinnCash5Text;
    this.placeAnOrderText = placeAnOrderText;
    this.plusText = plusText;
    this.willDoText = willDoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView would otherwise
   * throw a NullPointerException; with false, parent may be null.
   */
  @NonNull
  public static DayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than parent,
    // which is what bind needs; parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_day_7, parent, false);
    if (attachToParent) {
      // Adding the view after inflation gives the same end state as attaching during inflation
      // while root keeps pointing at the layout's top view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; the cast in the final return throws ClassCastException
   * otherwise, and it runs only after all thirteen lookups succeed.
   */
  @NonNull
  public static DayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing;
    // only full success reaches the return inside it.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the earliest one is
      // reported; with both tvDay and tvPlus absent, the message names tvDay.
      id = R.id.clDay;
      ConstraintLayout dayLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayLayout == null) {
        break missingId;
      }

      id = R.id.glDay;
      Guideline dayGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dayGuideline == null) {
        break missingId;
      }

      id = R.id.glDayLeft;
      Guideline dayLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dayLeftGuideline == null) {
        break missingId;
      }

      id = R.id.glDinnCash;
      Guideline dinnCashGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dinnCashGuideline == null) {
        break missingId;
      }

      id = R.id.imgDay;
      AppCompatImageView dayImage = ViewBindings.findChildViewById(rootView, id);
      if (dayImage == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tvCompleteYourProfile;
      AppCompatTextView completeYourProfileText = ViewBindings.findChildViewById(rootView, id);
      if (completeYourProfileText == null) {
        break missingId;
      }

      id = R.id.tvDay;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tvDayLeft;
      AppCompatTextView dayLeftText = ViewBindings.findChildViewById(rootView, id);
      if (dayLeftText == null) {
        break missingId;
      }

      id = R.id.tvDinnCash5;
      AppCompatTextView dinnCash5Text = ViewBindings.findChildViewById(rootView, id);
      if (dinnCash5Text == null) {
        break missingId;
      }

      id = R.id.tvPlaceAnOrder;
      AppCompatTextView placeAnOrderText = ViewBindings.findChildViewById(rootView, id);
      if (placeAnOrderText == null) {
        break missingId;
      }

      id = R.id.tvPlus;
      AppCompatTextView plusText = ViewBindings.findChildViewById(rootView, id);
      if (plusText == null) {
        break missingId;
      }

      id = R.id.tvWillDo;
      ZendeRoTextView willDoText = ViewBindings.findChildViewById(rootView, id);
      if (willDoText == null) {
        break missingId;
      }

      return new DayBinding((ConstraintLayout) rootView, dayLayout, dayGuideline, dayLeftGuideline,
          dinnCashGuideline, dayImage, blurView, completeYourProfileText, dayText, dayLeftText,
          dinnCash5Text, placeAnOrderText, plusText, willDoText);
    }
    // getResourceName turns the numeric id into its full resource name, which is what the message
    // shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
