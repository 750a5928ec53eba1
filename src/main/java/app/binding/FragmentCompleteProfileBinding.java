/*
 * Binds the views of the fragment_complete_profile layout to typed, final fields so callers reach
 * each child without their own id lookups. inflate builds the view tree from that layout,
 * optionally attaches it to a parent, and hands the root to bind. bind can also be called on a
 * root that was inflated elsewhere. It looks up each child by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name; otherwise it passes every view
 * to the private constructor. The root must be a NestedScrollView, which getRoot returns and which
 * is also exposed as pageScroll.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.NoDefaultSpinner;

/**
 * Instances come only from bind, since the constructor is private and inflate delegates to bind.
 * Each field holds the view found once at bind time and is never reassigned.
 */
public final class FragmentCompleteProfileBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot. bind casts the root to NestedScrollView, so a
   * layout with a different root type fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound to id edit6digit, while verify6digitInputStart is bound to editVerify6digit. The field
   * names do not mirror the ids, so check bind before renaming or swapping either.
   */
  @NonNull
  public final ZendeRoEditext verify6digitInput;

  @NonNull
  public final ZendeRoEditext dateOfBirthInput;

  @NonNull
  public final ZendeRoEditext emailInput;

  @NonNull
  public final ZendeRoEditext nameInput;

  @NonNull
  public final ZendeRoEditext phoneNumberInput;

  @NonNull
  public final ZendeRoEditext verify6digitInputStart;

  /**
   * The five guidelines are looked up and null-checked like any other child, so removing one from
   * the layout makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineContentLeft;

  @NonNull
  public final Guideline guidelineContentRight;

  @NonNull
  public final Guideline guidelineNarrowRight;

  @NonNull
  public final Guideline guidelineSeePasscodeRight;

  @NonNull
  public final Guideline guidelineTickRight;

  /**
   * A ConstraintLayout Group bound to id gpProfile. Setting its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group profileGroup;

  @NonNull
  public final ZendeRoImageView imageBack;

  @NonNull
  public final ZendeRoImageView cameraImage;

  @NonNull
  public final ZendeRoImageView correctPasscodeImage;

  @NonNull
  public final ZendeRoImageView dateOfBirthNarrowImage;

  @NonNull
  public final ZendeRoImageView gentleNarrowImage;

  @NonNull
  public final ZendeRoImageView seePasscodeImage;

  /**
   * Bound to id lpbLoading; loadingView, bound to viewLoading, is a separate plain View.
   */
  @NonNull
  public final LoadingProgressBar loadingBar;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView pageScroll;

  /**
   * Bound to id page and searched for among the root's children, so it is a different view from
   * pageScroll.
   */
  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final View profileBackgroundView;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final NoDefaultSpinner gentleSpinner;

  /**
   * Bound to id tv6digit, while verify6digitLabel is bound to tvVerify6digit; the two text views
   * are easy to swap when editing.
   */
  @NonNull
  public final AppCompatTextView verify6digitText;

  @NonNull
  public final ZendeRoTextView completeText;

  @NonNull
  public final AppCompatTextView dateOfBirthLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView gentleLabel;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView phoneNumberLabel;

  @NonNull
  public final ZendeRoTextView removeDateOfBirthText;

  @NonNull
  public final ZendeRoTextView removeGentleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView verify6digitLabel;

  /**
   * Bound to id view6digitUnderLine; verify6digitUnderlineView is the separate view with id
   * viewVerify6digitUnderLine.
   */
  @NonNull
  public final ZendeRoView underline6digitView;

  @NonNull
  public final ZendeRoView dateUnderlineView;

  @NonNull
  public final ZendeRoView emailUnderlineView;

  @NonNull
  public final ZendeRoView imageBackView;

  /**
   * Typed as plain View and bound to viewLoading, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final ZendeRoView nameUnderlineView;

  @NonNull
  public final ZendeRoView phoneUnderlineView;

  @NonNull
  public final ZendeRoView removeDateOfBirthView;

  @NonNull
  public final ZendeRoView removeGentleView;

  @NonNull
  public final ZendeRoView seePasscodeView;

  @NonNull
  public final ZendeRoView spinnerLineView;

  @NonNull
  public final ZendeRoView verify6digitUnderlineView;

  /**
   * Arguments arrive in field order. Many neighbouring parameters share a type, such as the run of
   * ZendeRoView values at the end. Two swapped arguments still compile and bind fields to the
   * wrong views.
   */
  private FragmentCompleteProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ZendeRoEditext verify6digitInput, @NonNull ZendeRoEditext dateOfBirthInput,
      @NonNull ZendeRoEditext emailInput, @NonNull ZendeRoEditext nameInput,
      @NonNull ZendeRoEditext phoneNumberInput, @NonNull ZendeRoEditext verify6digitInputStart,
      @NonNull Guideline guidelineContentLeft, @NonNull Guideline guidelineContentRight,
      @NonNull Guideline guidelineNarrowRight, @NonNull Guideline guidelineSeePasscodeRight,
      @NonNull Guideline guidelineTickRight, @NonNull Group profileGroup,
      @NonNull ZendeRoImageView imageBack, @NonNull ZendeRoImageView cameraImage,
      @NonNull ZendeRoImageView correctPasscodeImage,
      @NonNull ZendeRoImageView dateOfBirthNarrowImage, @NonNull ZendeRoImageView gentleNarrowImage,
      @NonNull ZendeRoImageView seePasscodeImage, @NonNull LoadingProgressBar loadingBar,
      @NonNull NestedScrollView pageScroll, @NonNull ConstraintLayout pageLayout,
      @NonNull View profileBackgroundView, @NonNull AppCompatImageView profileImage,
      @NonNull NoDefaultSpinner gentleSpinner, @NonNull AppCompatTextView verify6digitText,
      @NonNull ZendeRoTextView completeText, @NonNull AppCompatTextView dateOfBirthLabel,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatTextView gentleLabel,
      @NonNull AppCompatTextView nameLabel, @NonNull AppCompatTextView phoneNumberLabel,
      @NonNull ZendeRoTextView removeDateOfBirthText, @NonNull ZendeRoTextView removeGentleText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView verify6digitLabel,
      @NonNull ZendeRoView underline6digitView, @NonNull ZendeRoView dateUnderlineView,
      @NonNull ZendeRoView emailUnderlineView, @NonNull ZendeRoView imageBackView,
      @NonNull View loadingView, @NonNull ZendeRoView nameUnderlineView,
      @NonNull ZendeRoView phoneUnderlineView, @NonNull ZendeRoView removeDateOfBirthView,
      @NonNull ZendeRoView removeGentleView, @NonNull ZendeRoView seePasscodeView,
      @NonNull ZendeRoView spinnerLineView, @NonNull ZendeRoView verify6digitUnderlineView) {
    // bind passes the same root object here and as pageScroll, so rootView and pageScroll refer to
    // one view.
    this.rootView = rootView;
    this.verify6digitInput = verify6digitInput;
    this.dateOfBirthInput = dateOfBirthInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.verify6digitInputStart = verify6digitInputStart;
    this.guidelineContentLeft = guidelineContentLeft;
    this.guidelineContentRight = guidelineContentRight;
    this.guidelineNarrowRight = guidelineNarrowRight;
    this.guidelineSeePasscodeRight = guidelineSeePasscodeRight;
    this.guidelineTickRight = guidelineTickRight;
    this.profileGroup = profileGroup;
    this.imageBack = imageBack;
    this.cameraImage = cameraImage;
    this.correctPasscodeImage = correctPasscodeImage;
    this.dateOfBirthNarrowImage = dateOfBirthNarrowImage;
    this.gentleNarrowImage = gentleNarrowImage;
    this.seePasscodeImage = seePasscodeImage;
    this.loadingBar = loadingBar;
    this.pageScroll = pageScroll;
    this.pageLayout = pageLayout;
    this.profileBackgroundView = profileBackgroundView;
    this.profileImage = profileImage;
    this.gentleSpinner = gentleSpinner;
    this.verify6digitText = verify6digitText;
    this.completeText = completeText;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.emailLabel = emailLabel;
    this.gentleLabel = gentleLabel;
    this.nameLabel = nameLabel;
    this.phoneNumberLabel = phoneNumberLabel;
    this.removeDateOfBirthText = removeDateOfBirthText;
    this.removeGentleText = removeGentleText;
    this.titleText = titleText;
    this.verify6digitLabel = verify6digitLabel;
    this.underline6digitView = underline6digitView;
    this.dateUnderlineView = dateUnderlineView;
    this.emailUnderlineView = emailUnderlineView;
    this.imageBackView = imageBackView;
    this.loadingView = loadingView;
    this.nameUnderlineView = nameUnderlineView;
    this.phoneUnderlineView = phoneUnderlineView;
    this.removeDateOfBirthView = removeDateOfBirthView;
    this.removeGentleView = removeGentleView;
    this.seePasscodeView = seePasscodeView;
    this.spinnerLineView = spinnerLineView;
    this.verify6digitUnderlineView = verify6digitUnderlineView;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers need no cast to
   * use scroll methods on the root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it. With a null parent and false, the root is inflated without layout params taken from a
   * parent.
   */
  @NonNull
  public static FragmentCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated root. With true it would return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_complete_profile, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout root that bind needs.
      parent.addView(root);
    }
    // addView has already run, so if bind throws for a missing child, the root stays attached to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: each id is searched only below it, and it is cast to
   * NestedScrollView. On success every field is non-null; otherwise the method throws and returns
   * nothing.
   */
  @NonNull
  public static FragmentCompleteProfileBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its id.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed. Views found before it go out of scope with the block's local variables.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in the
      // sequence is reported. For example, if both editEmail and tvTitle are absent, the message
      // names editEmail.
      id = R.id.edit6digit;
      // findChildViewById returns null when no child carries the id. The assignment to a
      // ZendeRoEditext is an unchecked cast, so a view with this id but another type fails with
      // ClassCastException, not the missing-view error.
      ZendeRoEditext verify6digitInput = ViewBindings.findChildViewById(rootView, id);
      if (verify6digitInput == null) {
        break missingId;
      }

      id = R.id.editDateOfBirth;
      ZendeRoEditext dateOfBirthInput = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthInput == null) {
        break missingId;
      }

      id = R.id.editEmail;
      ZendeRoEditext emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.editName;
      ZendeRoEditext nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.editPhoneNumber;
      ZendeRoEditext phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.editVerify6digit;
      ZendeRoEditext verify6digitInputStart = ViewBindings.findChildViewById(rootView, id);
      if (verify6digitInputStart == null) {
        break missingId;
      }

      id = R.id.glContentLeft;
      Guideline guidelineContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentLeft == null) {
        break missingId;
      }

      id = R.id.glContentRight;
      Guideline guidelineContentRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContentRight == null) {
        break missingId;
      }

      id = R.id.glNarrowRight;
      Guideline guidelineNarrowRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNarrowRight == null) {
        break missingId;
      }

      id = R.id.glSeePasscodeRight;
      Guideline guidelineSeePasscodeRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSeePasscodeRight == null) {
        break missingId;
      }

      id = R.id.glTickRight;
      Guideline guidelineTickRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTickRight == null) {
        break missingId;
      }

      id = R.id.gpProfile;
      Group profileGroup = ViewBindings.findChildViewById(rootView, id);
      if (profileGroup == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ZendeRoImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.imgCorrectPasscode;
      ZendeRoImageView correctPasscodeImage = ViewBindings.findChildViewById(rootView, id);
      if (correctPasscodeImage == null) {
        break missingId;
      }

      id = R.id.imgDateOfBirthNarrow;
      ZendeRoImageView dateOfBirthNarrowImage = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthNarrowImage == null) {
        break missingId;
      }

      id = R.id.imgGentleNarrow;
      ZendeRoImageView gentleNarrowImage = ViewBindings.findChildViewById(rootView, id);
      if (gentleNarrowImage == null) {
        break missingId;
      }

      id = R.id.imgSeePasscode;
      ZendeRoImageView seePasscodeImage = ViewBindings.findChildViewById(rootView, id);
      if (seePasscodeImage == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. The cast comes after the first nineteen lookups,
      // so a root that is not a NestedScrollView throws ClassCastException only once those
      // children have all been found.
      NestedScrollView pageScroll = (NestedScrollView) rootView;

      id = R.id.page;
      ConstraintLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.profileBackground;
      View profileBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundView == null) {
        break missingId;
      }

      id = R.id.profilePic;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.spGentle;
      NoDefaultSpinner gentleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gentleSpinner == null) {
        break missingId;
      }

      id = R.id.tv6digit;
      AppCompatTextView verify6digitText = ViewBindings.findChildViewById(rootView, id);
      if (verify6digitText == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      ZendeRoTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirthLabel;
      AppCompatTextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      AppCompatTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.tvGentleLabel;
      AppCompatTextView gentleLabel = ViewBindings.findChildViewById(rootView, id);
      if (gentleLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberLabel;
      AppCompatTextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvRemoveDateOfBirth;
      ZendeRoTextView removeDateOfBirthText = ViewBindings.findChildViewById(rootView, id);
      if (removeDateOfBirthText == null) {
        break missingId;
      }

      id = R.id.tvRemoveGentle;
      ZendeRoTextView removeGentleText = ViewBindings.findChildViewById(rootView, id);
      if (removeGentleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvVerify6digit;
      AppCompatTextView verify6digitLabel = ViewBindings.findChildViewById(rootView, id);
      if (verify6digitLabel == null) {
        break missingId;
      }

      id = R.id.view6digitUnderLine;
      ZendeRoView underline6digitView = ViewBindings.findChildViewById(rootView, id);
      if (underline6digitView == null) {
        break missingId;
      }

      id = R.id.viewDateUnderLine;
      ZendeRoView dateUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (dateUnderlineView == null) {
        break missingId;
      }

      id = R.id.viewEmailUnderLine;
      ZendeRoView emailUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (emailUnderlineView == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView imageBackView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewNameUnderLine;
      ZendeRoView nameUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (nameUnderlineView == null) {
        break missingId;
      }

      id = R.id.viewPhoneUnderLine;
      ZendeRoView phoneUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (phoneUnderlineView == null) {
        break missingId;
      }

      id = R.id.viewRemoveDateOfBirth;
      ZendeRoView removeDateOfBirthView = ViewBindings.findChildViewById(rootView, id);
      if (removeDateOfBirthView == null) {
        break missingId;
      }

      id = R.id.viewRemoveGentle;
      ZendeRoView removeGentleView = ViewBindings.findChildViewById(rootView, id);
      if (removeGentleView == null) {
        break missingId;
      }

      id = R.id.viewSeePasscode;
      ZendeRoView seePasscodeView = ViewBindings.findChildViewById(rootView, id);
      if (seePasscodeView == null) {
        break missingId;
      }

      id = R.id.viewSpinnerLine;
      ZendeRoView spinnerLineView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLineView == null) {
        break missingId;
      }

      id = R.id.viewVerify6digitUnderLine;
      ZendeRoView verify6digitUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (verify6digitUnderlineView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again here,
      // and this cannot fail because the same cast already succeeded for pageScroll.
      return new FragmentCompleteProfileBinding((NestedScrollView) rootView, verify6digitInput,
          dateOfBirthInput, emailInput, nameInput, phoneNumberInput, verify6digitInputStart,
          guidelineContentLeft, guidelineContentRight, guidelineNarrowRight,
          guidelineSeePasscodeRight, guidelineTickRight, profileGroup, imageBack, cameraImage,
          correctPasscodeImage, dateOfBirthNarrowImage, gentleNarrowImage, seePasscodeImage,
          loadingBar, pageScroll, pageLayout, profileBackgroundView, profileImage, gentleSpinner,
          verify6digitText, completeText, dateOfBirthLabel, emailLabel, gentleLabel, nameLabel,
          phoneNumberLabel, removeDateOfBirthText, removeGentleText, titleText, verify6digitLabel,
          underline6digitView, dateUnderlineView, emailUnderlineView, imageBackView, loadingView,
          nameUnderlineView, phoneUnderlineView, removeDateOfBirthView, removeGentleView,
          seePasscodeView, spinnerLineView, verify6digitUnderlineView);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/editEmail, so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
