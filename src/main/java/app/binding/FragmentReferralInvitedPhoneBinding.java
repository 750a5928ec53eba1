/*
 * Binds the views of the fragment_referral_invited_phone layout, a ConstraintLayout tree with a
 * country code picker, text inputs, labels, guidelines and a blur view, to typed final fields.
 * Callers use inflate to build and bind the layout, or bind for a tree they already inflated. bind
 * checks all twenty-nine child ids in a fixed order, stops at the first one absent and only then
 * calls the private constructor. Unlike the two other bindings here, no public root field is kept,
 * and the root is cast only at construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hbb20.CountryCodePicker;

/**
 * The root is reachable only through getRoot, since no public root field exists in this binding.
 */
public final class FragmentReferralInvitedPhoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Filled from the view under id countryCodeContainer, not an id matching this field's name, so
   * that id must stay on the picker in the layout for this field to bind.
   */
  public final CountryCodePicker countryCodePicker;

  public final AppCompatEditText editStep1;

  public final Guideline glContentLeft;

  public final Guideline glContentRight;

  public final Guideline glCountryFlagLeft;

  public final Guideline glNumber;

  public final Guideline glUnderLineLeft;

  /**
   * A ConstraintLayout Group applies its visibility to each view the layout lists in it, so
   * setting it on this field changes all of those views together.
   */
  public final Group gpStep2;

  public final Guideline guideline;

  public final ZendeRoImageView imgBack;

  public final ZendeRoImageView imgContact;

  public final LoadingProgressBar lpbLoading;

  /**
   * Typed as ZendeRoEditext while editStep1 is AppCompatEditText; each field's declared type is
   * what bind casts the found view to.
   */
  public final ZendeRoEditext phoneNumber;

  public final RealtimeBlurView rbView;

  public final AppCompatTextView tvNumber;

  public final ZendeRoTextView tvSendInvite;

  public final AppCompatTextView tvStep1Label;

  public final ZendeRoTextView tvStep1Next;

  public final AppCompatTextView tvStep1Title;

  public final AppCompatTextView tvStep2Label;

  public final AppCompatTextView tvStep2Title;

  public final AppCompatTextView tvTitle;

  public final View viewContact;

  public final ZendeRoView viewImgBack;

  public final View viewLoading;

  public final View viewMiddleLine;

  public final View viewPhoneNumberUnderLine;

  public final ZendeRoView viewStep1Next;

  public final View viewStep1UnderLine;

  /**
   * Private, so every instance comes from bind with all thirty arguments, the root and twenty-nine
   * children, already checked non-null.
   */
  private FragmentReferralInvitedPhoneBinding(ConstraintLayout rootView,
      CountryCodePicker countryCodePicker, AppCompatEditText editStep1,
      Guideline glContentLeft, Guideline glContentRight,
      Guideline glCountryFlagLeft, Guideline glNumber,
      Guideline glUnderLineLeft, Group gpStep2, Guideline guideline,
      ZendeRoImageView imgBack, ZendeRoImageView imgContact,
      LoadingProgressBar lpbLoading, ZendeRoEditext phoneNumber,
      RealtimeBlurView rbView, AppCompatTextView tvNumber,
      ZendeRoTextView tvSendInvite, AppCompatTextView tvStep1Label,
      ZendeRoTextView tvStep1Next, AppCompatTextView tvStep1Title,
      AppCompatTextView tvStep2Label, AppCompatTextView tvStep2Title,
      AppCompatTextView tvTitle, View viewContact,
      ZendeRoView viewImgBack, View viewLoading, View viewMiddleLine,
      View viewPhoneNumberUnderLine, ZendeRoView viewStep1Next,
      View viewStep1UnderLine) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.editStep1 = editStep1;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.glCountryFlagLeft = glCountryFlagLeft;
    this.glNumber = glNumber;
    this.glUnderLineLeft = glUnderLineLeft;
    this.gpStep2 = gpStep2;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.imgContact = imgContact;
    this.lpbLoading = lpbLoading;
    this.phoneNumber = phoneNumber;
    this.rbView = rbView;
    this.tvNumber = tvNumber;
    this.tvSendInvite = tvSendInvite;
    this.tvStep1Label = tvStep1Label;
    this.tvStep1Next = tvStep1Next;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Label = tvStep2Label;
    this.tvStep2Title = tvStep2Title;
    this.tvTitle = tvTitle;
    this.viewContact = viewContact;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewMiddleLine = viewMiddleLine;
    this.viewPhoneNumberUnderLine = viewPhoneNumberUnderLine;
    this.viewStep1Next = viewStep1Next;
    this.viewStep1UnderLine = viewStep1UnderLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the view
   * by hand when asked; parent must be non-null when attachToParent is true, or addView throws.
   * The result then passes through the same checks as bind.
   */
  public static FragmentReferralInvitedPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_invited_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in the order below; for example, if
   * both imgContact and tvTitle are missing, imgContact is reported because it is looked up
   * earlier.
   */
  public static FragmentReferralInvitedPhoneBinding bind(View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets all twenty-nine lookups share the one error path after it; the return
    // inside is the only normal exit.
    missingId: {
      // A failure here reports the resource name countryCodeContainer, not countryCodePicker,
      // since the message is built from the id, not the field.
      id = R.id.countryCodeContainer;
      // The lookup is generic, so the view is cast to the declared type at this assignment; a view
      // of another class under this id throws ClassCastException rather than the missing-view
      // error.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editStep1;
      AppCompatEditText editStep1 = ViewBindings.findChildViewById(rootView, id);
      if (editStep1 == null) {
        break missingId;
      }

      id = R.id.glContentLeft;
      Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (glContentLeft == null) {
        break missingId;
      }

      id = R.id.glContentRight;
      Guideline glContentRight = ViewBindings.findChildViewById(rootView, id);
      if (glContentRight == null) {
        break missingId;
      }

      id = R.id.glCountryFlagLeft;
      Guideline glCountryFlagLeft = ViewBindings.findChildViewById(rootView, id);
      if (glCountryFlagLeft == null) {
        break missingId;
      }

      id = R.id.glNumber;
      Guideline glNumber = ViewBindings.findChildViewById(rootView, id);
      if (glNumber == null) {
        break missingId;
      }

      id = R.id.glUnderLineLeft;
      Guideline glUnderLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (glUnderLineLeft == null) {
        break missingId;
      }

      id = R.id.gpStep2;
      Group gpStep2 = ViewBindings.findChildViewById(rootView, id);
      if (gpStep2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ZendeRoImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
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

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvSendInvite;
      ZendeRoTextView tvSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInvite == null) {
        break missingId;
      }

      id = R.id.tvStep1Label;
      AppCompatTextView tvStep1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Label == null) {
        break missingId;
      }

      id = R.id.tvStep1Next;
      ZendeRoTextView tvStep1Next = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Next == null) {
        break missingId;
      }

      id = R.id.tvStep1Title;
      AppCompatTextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tvStep2Label;
      AppCompatTextView tvStep2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Label == null) {
        break missingId;
      }

      id = R.id.tvStep2Title;
      AppCompatTextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContact;
      View viewContact = ViewBindings.findChildViewById(rootView, id);
      if (viewContact == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberUnderLine;
      View viewPhoneNumberUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumberUnderLine == null) {
        break missingId;
      }

      id = R.id.viewStep1Next;
      ZendeRoView viewStep1Next = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1Next == null) {
        break missingId;
      }

      id = R.id.viewStep1UnderLine;
      View viewStep1UnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1UnderLine == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed; this cast is the first point where a
      // root that is not a ConstraintLayout fails, with ClassCastException, after every child has
      // already been found.
      return new FragmentReferralInvitedPhoneBinding((ConstraintLayout) rootView, countryCodePicker,
          editStep1, glContentLeft, glContentRight, glCountryFlagLeft, glNumber, glUnderLineLeft,
          gpStep2, guideline, imgBack, imgContact, lpbLoading, phoneNumber, rbView, tvNumber,
          tvSendInvite, tvStep1Label, tvStep1Next, tvStep1Title, tvStep2Label, tvStep2Title, tvTitle,
          viewContact, viewImgBack, viewLoading, viewMiddleLine, viewPhoneNumberUnderLine,
          viewStep1Next, viewStep1UnderLine);
    }
    // id still holds the failing lookup; for example, if viewContact is the only absent child, the
    // message ends with its full resource name in package:id/viewContact form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
