/*
 * Turns the fragment_delete_account layout into an object whose public final fields hold its
 * views, so callers reach each view by field instead of repeated id lookups. inflate builds the
 * view tree, attaches it to the parent only on request, and hands the root to bind. bind looks up
 * 36 descendant ids in a fixed order and stops at the first one that is absent. If all are found,
 * it passes every view to the private constructor, which only stores them. Once built, the object
 * never changes: every field, and the root returned by getRoot, keeps the view it got at
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoEditTextLine;
import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoWhiteTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hbb20.CountryCodePicker;

/**
 * A view binding class for the layout 'fragment_delete_account.xml'.
 * <p>
 * The original name of the file is "fragment_delete_account.xml".
 */
@SuppressWarnings("all")
public final class DeleteAccountBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the same View object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant whose id matches its name, as found by bind; none
   * is ever null, because bind throws rather than build a binding with a view missing.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clInputContent;

  @NonNull
  public final ConstraintLayout clRadio;

  @NonNull
  public final CountryCodePicker countryCodeContainer;

  @NonNull
  public final ZendeRoEditTextLine editEmail;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCry;

  @NonNull
  public final ZendeRoImageView imgOption1;

  @NonNull
  public final ZendeRoImageView imgOption2;

  @NonNull
  public final ZendeRoImageView imgOption3;

  @NonNull
  public final ZendeRoImageView imgOption4;

  @NonNull
  public final NestedScrollView nsvBackground;

  @NonNull
  public final ZendeRoEditext phoneNumber;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final ZendeRoWhiteTextView tvConfirm;

  @NonNull
  public final ZendeRoWhiteTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvEmailLabel;

  @NonNull
  public final ZendeRoTextView tvOption1;

  @NonNull
  public final ZendeRoTextView tvOption2;

  @NonNull
  public final ZendeRoTextView tvOption3;

  @NonNull
  public final ZendeRoTextView tvOption4;

  @NonNull
  public final AppCompatTextView tvPhoneLabel;

  @NonNull
  public final AppCompatTextView tvRadioTitle;

  @NonNull
  public final AppCompatTextView tvSubDesc;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewImgBack;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final View viewOption1;

  @NonNull
  public final View viewOption2;

  @NonNull
  public final View viewOption3;

  @NonNull
  public final View viewOption4;

  @NonNull
  public final View viewPhoneNumberUnderLine;

  /**
   * Stores each argument in the field of the same name and checks nothing. bind is the only
   * caller, and its argument list must keep this order. The eight View parameters, the seven
   * AppCompatTextView parameters and other runs of one type would still compile if two of them
   * were swapped.
   */
  private DeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clInputContent,
      @NonNull ConstraintLayout clRadio, @NonNull CountryCodePicker countryCodeContainer,
      @NonNull ZendeRoEditTextLine editEmail, @NonNull Guideline guideline,
      @NonNull ZendeRoImageView imgBack, @NonNull AppCompatImageView imgCry,
      @NonNull ZendeRoImageView imgOption1, @NonNull ZendeRoImageView imgOption2,
      @NonNull ZendeRoImageView imgOption3, @NonNull ZendeRoImageView imgOption4,
      @NonNull NestedScrollView nsvBackground, @NonNull ZendeRoEditext phoneNumber,
      @NonNull RealtimeBlurView rbView, @NonNull ZendeRoWhiteTextView tvConfirm,
      @NonNull ZendeRoWhiteTextView tvContinue, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvEmailLabel, @NonNull ZendeRoTextView tvOption1,
      @NonNull ZendeRoTextView tvOption2, @NonNull ZendeRoTextView tvOption3,
      @NonNull ZendeRoTextView tvOption4, @NonNull AppCompatTextView tvPhoneLabel,
      @NonNull AppCompatTextView tvRadioTitle, @NonNull AppCompatTextView tvSubDesc,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewBottom, @NonNull View viewImgBack, @NonNull View viewMiddleLine,
      @NonNull View viewOption1, @NonNull View viewOption2, @NonNull View viewOption3,
      @NonNull View viewOption4, @NonNull View viewPhoneNumberUnderLine) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.clInputContent = clInputContent;
    this.clRadio = clRadio;
    this.countryCodeContainer = countryCodeContainer;
    this.editEmail = editEmail;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.imgCry = imgCry;
    this.imgOption1 = imgOption1;
    this.imgOption2 = imgOption2;
    this.imgOption3 = imgOption3;
    this.imgOption4 = imgOption4;
    this.nsvBackground = nsvBackground;
    this.phoneNumber = phoneNumber;
    this.rbView = rbView;
    this.tvConfirm = tvConfirm;
    this.tvContinue = tvContinue;
    this.tvDesc = tvDesc;
    this.tvEmailLabel = tvEmailLabel;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvRadioTitle = tvRadioTitle;
    this.tvSubDesc = tvSubDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewImgBack = viewImgBack;
    this.viewMiddleLine = viewMiddleLine;
    this.viewOption1 = viewOption1;
    this.viewOption2 = viewOption2;
    this.viewOption3 = viewOption3;
    this.viewOption4 = viewOption4;
    this.viewPhoneNumberUnderLine = viewPhoneNumberUnderLine;
  }

  /**
   * Returns the root given to bind; on the inflate path, that is the freshly inflated layout root,
   * whether or not it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a new tree, so two calls give two independent bindings. When attachToParent
   * is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters for the root,
    // and it returns the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      // Attaching only after inflation keeps root pointing at the layout's top view, which bind
      // later casts to ConstraintLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that is already built, as long as every listed id exists below rootView and
   * each view has the declared class. Lookups run in alphabetical order of the field names, so
   * when several ids are missing the error names the earliest one. For example, with both imgBack
   * and tvTitle absent, the block stops at imgBack, and tvTitle is never searched.
   */
  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Every path inside this labeled block either returns a binding or breaks out; reaching the
    // code after the block means some lookup returned null.
    missingId: {
      // Each step follows the same pattern: set id, search below rootView, break on null. A new
      // step must set id first, or a failure would be reported under the previous view's name.
      id = R.id.clBackground;
      // findChildViewById is generic, so its result is cast to ConstraintLayout at this
      // assignment. A view with this id but of another class throws ClassCastException here
      // instead of giving the missing-view error.
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clInputContent;
      ConstraintLayout clInputContent = ViewBindings.findChildViewById(rootView, id);
      if (clInputContent == null) {
        break missingId;
      }

      id = R.id.clRadio;
      ConstraintLayout clRadio = ViewBindings.findChildViewById(rootView, id);
      if (clRadio == null) {
        break missingId;
      }

      id = R.id.countryCodeContainer;
      CountryCodePicker countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.editEmail;
      ZendeRoEditTextLine editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline draws nothing of its own but is still a child view with an id, so it is looked
      // up and required like every other view.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCry;
      AppCompatImageView imgCry = ViewBindings.findChildViewById(rootView, id);
      if (imgCry == null) {
        break missingId;
      }

      id = R.id.imgOption1;
      ZendeRoImageView imgOption1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption1 == null) {
        break missingId;
      }

      id = R.id.imgOption2;
      ZendeRoImageView imgOption2 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption2 == null) {
        break missingId;
      }

      id = R.id.imgOption3;
      ZendeRoImageView imgOption3 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption3 == null) {
        break missingId;
      }

      id = R.id.imgOption4;
      ZendeRoImageView imgOption4 = ViewBindings.findChildViewById(rootView, id);
      if (imgOption4 == null) {
        break missingId;
      }

      id = R.id.nsvBackground;
      NestedScrollView nsvBackground = ViewBindings.findChildViewById(rootView, id);
      if (nsvBackground == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      ZendeRoEditext phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ZendeRoWhiteTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      ZendeRoWhiteTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      AppCompatTextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvOption1;
      ZendeRoTextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tvOption2;
      ZendeRoTextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tvOption3;
      ZendeRoTextView tvOption3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tvOption4;
      ZendeRoTextView tvOption4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      AppCompatTextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tvRadioTitle;
      AppCompatTextView tvRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioTitle == null) {
        break missingId;
      }

      id = R.id.tvSubDesc;
      AppCompatTextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The plain View fields accept any view class, so these last eight lookups can fail only on
      // a missing id, never on type.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      View viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewOption1;
      View viewOption1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption1 == null) {
        break missingId;
      }

      id = R.id.viewOption2;
      View viewOption2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption2 == null) {
        break missingId;
      }

      id = R.id.viewOption3;
      View viewOption3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption3 == null) {
        break missingId;
      }

      id = R.id.viewOption4;
      View viewOption4 = ViewBindings.findChildViewById(rootView, id);
      if (viewOption4 == null) {
        break missingId;
      }

      // This is the 36th and last required id; the constructor runs only after all of them have
      // been found.
      id = R.id.viewPhoneNumberUnderLine;
      View viewPhoneNumberUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumberUnderLine == null) {
        break missingId;
      }

      // The root cast comes only after every lookup. A layout whose top view is not a
      // ConstraintLayout therefore reports a missing id first if one is absent; otherwise it
      // throws ClassCastException here.
      return new DeleteAccountBinding((ConstraintLayout) rootView, clBackground, clInputContent,
          clRadio, countryCodeContainer, editEmail, guideline, imgBack, imgCry, imgOption1,
          imgOption2, imgOption3, imgOption4, nsvBackground, phoneNumber, rbView, tvConfirm,
          tvContinue, tvDesc, tvEmailLabel, tvOption1, tvOption2, tvOption3, tvOption4, tvPhoneLabel,
          tvRadioTitle, tvSubDesc, tvSubtitle, tvTitle, viewBottom, viewImgBack, viewMiddleLine,
          viewOption1, viewOption2, viewOption3, viewOption4, viewPhoneNumberUnderLine);
    }
    // Turns the numeric id left by the failed step into its full resource name, in
    // package:type/entry form, for example one ending in id/tvTitle, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException; no partly filled binding ever escapes,
    // because the constructor is reached only on the success path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
