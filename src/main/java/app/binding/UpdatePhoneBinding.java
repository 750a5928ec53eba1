/*
 * Binds the root ConstraintLayout of the fragment_update_phone layout to public typed references
 * for its phone and code entry fields, digit and line text views, guidelines, step group, blur and
 * loading views. inflate builds the view tree from that layout without attaching it, optionally
 * adds it to the parent, then hands it to bind. bind casts the root, looks up each child id in
 * alphabetical order of id name, stops at the first one that is absent and throws a
 * NullPointerException naming that id; only when every lookup succeeds does it call the private
 * constructor. The root is held both as the private rootView behind getRoot and as the public root
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Update phone binding.
 */
public final class UpdatePhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast view here as it passes for root, so both fields
   * refer to one object.
   */
  private final ConstraintLayout rootView;

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Country code container.
   */
  public final CountryCodePicker countryCodeContainer;

  /**
   * The Five.
   */
  public final ZendeRoTextView five;

  /**
   * The Four.
   */
  public final ZendeRoTextView four;

  /**
   * The Gl content left.
   */
  public final Guideline glContentLeft;

  /**
   * The Gl content right.
   */
  public final Guideline glContentRight;

  /**
   * The Gl country flag left.
   */
  public final Guideline glCountryFlagLeft;

  /**
   * The Gl digital left.
   */
  public final Guideline glDigitalLeft;

  /**
   * The Gl digital right.
   */
  public final Guideline glDigitalRight;

  /**
   * The Gl title left.
   */
  public final Guideline glTitleLeft;

  /**
   * The Gl title right.
   */
  public final Guideline glTitleRight;

  /**
   * The Gp step 2.
   */
  public final Group gpStep2;

  /**
   * The Guideline.
   */
  public final Guideline guideline;

  /**
   * The Img back.
   */
  public final ZendeRoImageView imgBack;

  /**
   * The Lpb loading.
   */
  public final LoadingProgressBar lpbLoading;

  /**
   * The One.
   */
  public final ZendeRoTextView one;

  /**
   * The Otp.
   */
  public final AppCompatEditText otp;

  /**
   * The Phone number.
   */
  public final ZendeRoEditext phoneNumber;

  /**
   * The Rb view.
   */
  public final RealtimeBlurView rbView;

  /**
   * The Six.
   */
  public final ZendeRoTextView six;

  /**
   * The Three.
   */
  public final ZendeRoTextView three;

  /**
   * The Tv resend mobile otp.
   */
  public final ZendeRoTextView tvResendMobileOtp;

  /**
   * The Tv step 1 label.
   */
  public final AppCompatTextView tvStep1Label;

  /**
   * The Tv step 1 next.
   */
  public final ZendeRoTextView tvStep1Next;

  /**
   * The Tv step 1 title.
   */
  public final AppCompatTextView tvStep1Title;

  /**
   * The Tv step 2 label.
   */
  public final AppCompatTextView tvStep2Label;

  /**
   * The Tv step 2 title.
   */
  public final AppCompatTextView tvStep2Title;

  /**
   * The Tv title.
   */
  public final AppCompatTextView tvTitle;

  /**
   * The Tv update phone.
   */
  public final ZendeRoTextView tvUpdatePhone;

  /**
   * The Two.
   */
  public final ZendeRoTextView two;

  /**
   * The View digitals.
   */
  public final ZendeRoView viewDigitals;

  /**
   * The View five line.
   */
  public final ZendeRoTextView viewFiveLine;

  /**
   * The View four line.
   */
  public final ZendeRoTextView viewFourLine;

  /**
   * The View img back.
   */
  public final ZendeRoView viewImgBack;

  /**
   * The View loading.
   */
  public final View viewLoading;

  /**
   * The View middle line.
   */
  public final View viewMiddleLine;

  /**
   * The View one line.
   */
  public final ZendeRoTextView viewOneLine;

  /**
   * The View phone number under line.
   */
  public final View viewPhoneNumberUnderLine;

  /**
   * The View resend mobile otp.
   */
  public final ZendeRoView viewResendMobileOtp;

  /**
   * The View six line.
   */
  public final ZendeRoTextView viewSixLine;

  /**
   * The View step 1 next.
   */
  public final ZendeRoView viewStep1Next;

  /**
   * The View three line.
   */
  public final ZendeRoTextView viewThreeLine;

  /**
   * The View two line.
   */
  public final ZendeRoTextView viewTwoLine;

  /**
   * Private, so bind, reached directly or through inflate, is the only way to build an instance,
   * and every argument it passes has already been checked for null.
   */
  private UpdatePhoneBinding(ConstraintLayout rootView, ConstraintLayout root,
      CountryCodePicker countryCodeContainer, ZendeRoTextView five, ZendeRoTextView four,
      Guideline glContentLeft, Guideline glContentRight, Guideline glCountryFlagLeft,
      Guideline glDigitalLeft, Guideline glDigitalRight, Guideline glTitleLeft,
      Guideline glTitleRight, Group gpStep2, Guideline guideline, ZendeRoImageView imgBack,
      LoadingProgressBar lpbLoading, ZendeRoTextView one, AppCompatEditText otp,
      ZendeRoEditext phoneNumber, RealtimeBlurView rbView, ZendeRoTextView six, ZendeRoTextView three,
      ZendeRoTextView tvResendMobileOtp, AppCompatTextView tvStep1Label,
      ZendeRoTextView tvStep1Next, AppCompatTextView tvStep1Title, AppCompatTextView tvStep2Label,
      AppCompatTextView tvStep2Title, AppCompatTextView tvTitle, ZendeRoTextView tvUpdatePhone,
      ZendeRoTextView two, ZendeRoView viewDigitals, ZendeRoTextView viewFiveLine,
      ZendeRoTextView viewFourLine, ZendeRoView viewImgBack, View viewLoading, View viewMiddleLine,
      ZendeRoTextView viewOneLine, View viewPhoneNumberUnderLine, ZendeRoView viewResendMobileOtp,
      ZendeRoTextView viewSixLine, ZendeRoView viewStep1Next, ZendeRoTextView viewThreeLine,
      ZendeRoTextView viewTwoLine) {
    // Plain reference stores with no checks; the fields are final, so the binding keeps pointing
    // at these exact views for its whole life.
    this.rootView = rootView;
    this.root = root;
    this.countryCodeContainer = countryCodeContainer;
    this.five = five;
    this.four = four;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.glCountryFlagLeft = glCountryFlagLeft;
    this.glDigitalLeft = glDigitalLeft;
    this.glDigitalRight = glDigitalRight;
    this.glTitleLeft = glTitleLeft;
    this.glTitleRight = glTitleRight;
    this.gpStep2 = gpStep2;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.lpbLoading = lpbLoading;
    this.one = one;
    this.otp = otp;
    this.phoneNumber = phoneNumber;
    this.rbView = rbView;
    this.six = six;
    this.three = three;
    this.tvResendMobileOtp = tvResendMobileOtp;
    this.tvStep1Label = tvStep1Label;
    this.tvStep1Next = tvStep1Next;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2Label = tvStep2Label;
    this.tvStep2Title = tvStep2Title;
    this.tvTitle = tvTitle;
    this.tvUpdatePhone = tvUpdatePhone;
    this.two = two;
    this.viewDigitals = viewDigitals;
    this.viewFiveLine = viewFiveLine;
    this.viewFourLine = viewFourLine;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewMiddleLine = viewMiddleLine;
    this.viewOneLine = viewOneLine;
    this.viewPhoneNumberUnderLine = viewPhoneNumberUnderLine;
    this.viewResendMobileOtp = viewResendMobileOtp;
    this.viewSixLine = viewSixLine;
    this.viewStep1Next = viewStep1Next;
    this.viewThreeLine = viewThreeLine;
    this.viewTwoLine = viewTwoLine;
  }

  /**
   * Implements ViewBinding.getRoot by returning the stored rootView, already typed as
   * ConstraintLayout because bind cast it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate update phone binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the update phone binding
   */
  @NonNull
  public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a non-null parent still supplies layout params for the
    // new root but does not receive it yet; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_update_phone, parent, false);
    // parent is marked @Nullable, but when attachToParent is true it must be non-null, otherwise
    // addView is invoked on null and a NullPointerException results.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing the exception is thrown with the
    // root already attached to parent.
    return bind(root);
  }

  /**
   * Bind update phone binding.
   *
   * @param rootView the root view
   * @return the update phone binding
   */
  @NonNull
  public static UpdatePhoneBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup: a root that is not a ConstraintLayout throws
    // ClassCastException instead of the missing-view NullPointerException.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each lookup leaves the block on the first missing child view.
    int id;
    // id always holds the last id tried, so after a break it names the absent view; because
    // lookups run in alphabetical order of id name, with both otp and tvTitle missing the message
    // names otp.
    missingId:
    {
      // findChildViewById is generic, so the cast to the local's type happens at assignment: a
      // view with this id but another class throws ClassCastException on this line rather than
      // taking the break.
      id = R.id.countryCodeContainer;
      CountryCodePicker countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      // five is looked up before four only because "fi" sorts before "fo"; the digit views are
      // checked in name order, not numeric order.
      id = R.id.five;
      ZendeRoTextView five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      ZendeRoTextView four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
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

      id = R.id.glDigitalLeft;
      Guideline glDigitalLeft = ViewBindings.findChildViewById(rootView, id);
      if (glDigitalLeft == null) {
        break missingId;
      }

      id = R.id.glDigitalRight;
      Guideline glDigitalRight = ViewBindings.findChildViewById(rootView, id);
      if (glDigitalRight == null) {
        break missingId;
      }

      id = R.id.glTitleLeft;
      Guideline glTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (glTitleLeft == null) {
        break missingId;
      }

      id = R.id.glTitleRight;
      Guideline glTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (glTitleRight == null) {
        break missingId;
      }

      // gpStep2 is a ConstraintLayout Group; like the Guideline lookups before it, this helper is
      // required, and a layout without it fails bind just as a missing text view would.
      id = R.id.gpStep2;
      Group gpStep2 = ViewBindings.findChildViewById(rootView, id);
      if (gpStep2 == null) {
        break missingId;
      }

      // The id name here is plain "guideline", separate from the gl-prefixed guidelines above;
      // each is its own lookup and its own field.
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

      // lpbLoading uses LoadingProgressBar from the app's ui.custom.view package; the layout must
      // declare that class or a subclass of it for this assignment to succeed.
      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.one;
      ZendeRoTextView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // The declared type of each local is what callers receive. This one is AppCompatEditText,
      // while phoneNumber is ZendeRoEditext.
      id = R.id.otp;
      AppCompatEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      ZendeRoEditext phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // rbView is typed as RealtimeBlurView from the com.github.mmin18 widget package, and the
      // same class rule applies to it.
      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.six;
      ZendeRoTextView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.three;
      ZendeRoTextView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.tvResendMobileOtp;
      ZendeRoTextView tvResendMobileOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendMobileOtp == null) {
        break missingId;
      }

      id = R.id.tvStep1Label;
      AppCompatTextView tvStep1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Label == null) {
        break missingId;
      }

      // tvStep1Next is a ZendeRoTextView while tvStep1Label and tvStep1Title are
      // AppCompatTextView; each public field keeps exactly the type declared on its local here.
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

      id = R.id.tvUpdatePhone;
      ZendeRoTextView tvUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePhone == null) {
        break missingId;
      }

      // two is checked here, after tvUpdatePhone, rather than beside one and three, because the
      // order follows id names and not screen position.
      id = R.id.two;
      ZendeRoTextView two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.viewDigitals;
      ZendeRoView viewDigitals = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitals == null) {
        break missingId;
      }

      id = R.id.viewFiveLine;
      // viewFiveLine and the other *Line lookups are declared ZendeRoTextView, so callers receive
      // that type, unlike the plain View used for viewMiddleLine.
      ZendeRoTextView viewFiveLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFiveLine == null) {
        break missingId;
      }

      id = R.id.viewFourLine;
      ZendeRoTextView viewFourLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFourLine == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      // viewLoading, viewMiddleLine and viewPhoneNumberUnderLine are typed as plain View, so any
      // view class carrying these ids satisfies the assignment.
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.viewMiddleLine;
      View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddleLine == null) {
        break missingId;
      }

      id = R.id.viewOneLine;
      ZendeRoTextView viewOneLine = ViewBindings.findChildViewById(rootView, id);
      if (viewOneLine == null) {
        break missingId;
      }

      id = R.id.viewPhoneNumberUnderLine;
      View viewPhoneNumberUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneNumberUnderLine == null) {
        break missingId;
      }

      id = R.id.viewResendMobileOtp;
      ZendeRoView viewResendMobileOtp = ViewBindings.findChildViewById(rootView, id);
      if (viewResendMobileOtp == null) {
        break missingId;
      }

      id = R.id.viewSixLine;
      ZendeRoTextView viewSixLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSixLine == null) {
        break missingId;
      }

      id = R.id.viewStep1Next;
      ZendeRoView viewStep1Next = ViewBindings.findChildViewById(rootView, id);
      if (viewStep1Next == null) {
        break missingId;
      }

      id = R.id.viewThreeLine;
      ZendeRoTextView viewThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThreeLine == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every id resolved and the constructor call
      // below can run.
      id = R.id.viewTwoLine;
      ZendeRoTextView viewTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTwoLine == null) {
        break missingId;
      }

      // Arguments must line up with constructor parameters by position. Many neighbours share a
      // type (five, four, one, six, three, two and the *Line views are all ZendeRoTextView), so a
      // swap compiles silently and wires the wrong view. rootView and root are the same object.
      return new UpdatePhoneBinding((ConstraintLayout) rootView, root, countryCodeContainer, five,
          four, glContentLeft, glContentRight, glCountryFlagLeft, glDigitalLeft, glDigitalRight,
          glTitleLeft, glTitleRight, gpStep2, guideline, imgBack, lpbLoading, one, otp, phoneNumber,
          rbView, six, three, tvResendMobileOtp, tvStep1Label, tvStep1Next, tvStep1Title,
          tvStep2Label, tvStep2Title, tvTitle, tvUpdatePhone, two, viewDigitals, viewFiveLine,
          viewFourLine, viewImgBack, viewLoading, viewMiddleLine, viewOneLine,
          viewPhoneNumberUnderLine, viewResendMobileOtp, viewSixLine, viewStep1Next, viewThreeLine,
          viewTwoLine);
    }
    // Reached only by a break; getResourceName turns the int id into its full package:type/name
    // form for the message, for example one ending in id/otp.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so bind never returns null, keeping its @NonNull contract;
    // inflate lets the exception pass through to its own caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
