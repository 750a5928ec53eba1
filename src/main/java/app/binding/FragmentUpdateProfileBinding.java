/*
 * Gives typed access to the views of the fragment_update_profile layout. inflate builds the view
 * tree and passes its root to bind. bind finds forty-three required children by id in a fixed
 * order and aborts on the first one that is missing, naming it in a NullPointerException. The root
 * NestedScrollView is kept twice: as the private root that getRoot returns and as the public
 * scrollView field. It is taken by a cast, not by an id lookup, because the lookups only search
 * below the root.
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

public final class FragmentUpdateProfileBinding implements ViewBinding {
  /**
   * Same object as scrollView; returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the view with the same id name, like editName below.
   */
  @NonNull
  public final ZendeRoEditext editDateOfBirth;

  @NonNull
  public final ZendeRoEditext editName;

  /**
   * Guideline and Group are ConstraintLayout helpers that are also Views, so findChildViewById
   * returns them like any other child.
   */
  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glContentRight;

  @NonNull
  public final Guideline glNarrowRight;

  @NonNull
  public final Group gpProfile;

  /**
   * The image found under id imgBack. viewImgBack is a separate view with its own lookup.
   */
  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final ZendeRoImageView imgCamera;

  @NonNull
  public final ZendeRoImageView imgDateOfBirthNarrow;

  @NonNull
  public final ZendeRoImageView imgGentleNarrow;

  /**
   * Filled from id lpbLoading. viewLoading is a different view found separately.
   */
  @NonNull
  public final LoadingProgressBar lpbLoading;

  /**
   * Not looked up. bind casts the root itself, so this is the same instance that getRoot returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from id page. findChildViewById searches each child's whole subtree, so this view may
   * sit at any depth below the scroll root.
   */
  @NonNull
  public final ConstraintLayout page;

  @NonNull
  public final View profileBackground;

  @NonNull
  public final AppCompatImageView profilePic;

  /**
   * Filled from id spGentle; the field name differs from the id.
   */
  @NonNull
  public final NoDefaultSpinner gentleSpinner;

  /**
   * This field and the text fields after it come from ids with a tv prefix. For example,
   * dateOfBirthLabel comes from tvDateOfBirthLabel and delete from tvDelete.
   */
  @NonNull
  public final AppCompatTextView dateOfBirthLabel;

  @NonNull
  public final ZendeRoTextView delete;

  @NonNull
  public final ZendeRoTextView digitPassCode;

  @NonNull
  public final AppCompatTextView digitPassCodeLabel;

  @NonNull
  public final ZendeRoTextView email;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView gentleLabel;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final ZendeRoTextView phoneNumber;

  @NonNull
  public final AppCompatTextView phoneNumberLabel;

  @NonNull
  public final ZendeRoTextView removeDateOfBirth;

  @NonNull
  public final ZendeRoTextView removeGentle;

  @NonNull
  public final ZendeRoTextView save;

  /**
   * Filled from id tvTitle.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ZendeRoTextView verifyEmail;

  /**
   * The view-prefixed fields mix ZendeRoView and plain View types. Each field's type must be the
   * class the layout declares for that id, or a superclass of it; otherwise the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ZendeRoView viewDateUnderLine;

  @NonNull
  public final View viewDigitPassCodeUnderLine;

  @NonNull
  public final View viewEmailUnderLine;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ZendeRoView viewNameUnderLine;

  @NonNull
  public final View viewPhoneUnderLine;

  @NonNull
  public final ZendeRoView viewRemoveDateOfBirth;

  @NonNull
  public final ZendeRoView viewRemoveGentle;

  @NonNull
  public final ZendeRoView viewSave;

  @NonNull
  public final View viewSpinnerLine;

  @NonNull
  public final View viewTempDelete;

  @NonNull
  public final ZendeRoView viewVerifyEmail;

  /**
   * Several neighbouring parameters share a type, such as the ZendeRoTextView and ZendeRoView
   * runs, so swapping two of them still compiles. The order must match the argument list in
   * bind().
   */
  private FragmentUpdateProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ZendeRoEditext editDateOfBirth, @NonNull ZendeRoEditext editName,
      @NonNull Guideline glContentLeft, @NonNull Guideline glContentRight,
      @NonNull Guideline glNarrowRight, @NonNull Group gpProfile, @NonNull ZendeRoImageView imgBack,
      @NonNull ZendeRoImageView imgCamera, @NonNull ZendeRoImageView imgDateOfBirthNarrow,
      @NonNull ZendeRoImageView imgGentleNarrow, @NonNull LoadingProgressBar lpbLoading,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout page,
      @NonNull View profileBackground, @NonNull AppCompatImageView profilePic,
      @NonNull NoDefaultSpinner gentleSpinner, @NonNull AppCompatTextView dateOfBirthLabel,
      @NonNull ZendeRoTextView delete, @NonNull ZendeRoTextView digitPassCode,
      @NonNull AppCompatTextView digitPassCodeLabel, @NonNull ZendeRoTextView email,
      @NonNull AppCompatTextView emailLabel, @NonNull AppCompatTextView gentleLabel,
      @NonNull AppCompatTextView nameLabel, @NonNull ZendeRoTextView phoneNumber,
      @NonNull AppCompatTextView phoneNumberLabel, @NonNull ZendeRoTextView removeDateOfBirth,
      @NonNull ZendeRoTextView removeGentle, @NonNull ZendeRoTextView save,
      @NonNull AppCompatTextView title, @NonNull ZendeRoTextView verifyEmail,
      @NonNull ZendeRoView viewDateUnderLine, @NonNull View viewDigitPassCodeUnderLine,
      @NonNull View viewEmailUnderLine, @NonNull ZendeRoView viewImgBack, @NonNull View viewLoading,
      @NonNull ZendeRoView viewNameUnderLine, @NonNull View viewPhoneUnderLine,
      @NonNull ZendeRoView viewRemoveDateOfBirth, @NonNull ZendeRoView viewRemoveGentle,
      @NonNull ZendeRoView viewSave, @NonNull View viewSpinnerLine, @NonNull View viewTempDelete,
      @NonNull ZendeRoView viewVerifyEmail) {
    // Plain reference copies. bind has already checked every argument for null, so the @NonNull
    // fields hold for the binding's whole lifetime.
    this.rootView = rootView;
    this.editDateOfBirth = editDateOfBirth;
    this.editName = editName;
    this.glContentLeft = glContentLeft;
    this.glContentRight = glContentRight;
    this.glNarrowRight = glNarrowRight;
    this.gpProfile = gpProfile;
    this.imgBack = imgBack;
    this.imgCamera = imgCamera;
    this.imgDateOfBirthNarrow = imgDateOfBirthNarrow;
    this.imgGentleNarrow = imgGentleNarrow;
    this.lpbLoading = lpbLoading;
    // scrollView and rootView receive the same reference here.
    this.scrollView = scrollView;
    this.page = page;
    this.profileBackground = profileBackground;
    this.profilePic = profilePic;
    this.gentleSpinner = gentleSpinner;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.delete = delete;
    this.digitPassCode = digitPassCode;
    this.digitPassCodeLabel = digitPassCodeLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.gentleLabel = gentleLabel;
    this.nameLabel = nameLabel;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLabel = phoneNumberLabel;
    this.removeDateOfBirth = removeDateOfBirth;
    this.removeGentle = removeGentle;
    this.save = save;
    this.title = title;
    this.verifyEmail = verifyEmail;
    this.viewDateUnderLine = viewDateUnderLine;
    this.viewDigitPassCodeUnderLine = viewDigitPassCodeUnderLine;
    this.viewEmailUnderLine = viewEmailUnderLine;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewNameUnderLine = viewNameUnderLine;
    this.viewPhoneUnderLine = viewPhoneUnderLine;
    this.viewRemoveDateOfBirth = viewRemoveDateOfBirth;
    this.viewRemoveGentle = viewRemoveGentle;
    this.viewSave = viewSave;
    this.viewSpinnerLine = viewSpinnerLine;
    this.viewTempDelete = viewTempDelete;
    this.viewVerifyEmail = viewVerifyEmail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so the returned view is the layout root and
    // not parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_update_profile, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of fragment_update_profile. The first null lookup ends the labelled block,
   * and all later lookups are skipped.
   */
  @NonNull
  public static FragmentUpdateProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that the error below can name the missing view.
    int id;
    // For example, if the first eleven lookups succeed and page is missing, id holds R.id.page
    // when the break runs. The exception then names page, even though the scrollView cast just
    // before it succeeded.
    missingId: {
      id = R.id.editDateOfBirth;
      ZendeRoEditext editDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (editDateOfBirth == null) {
        break missingId;
      }

      id = R.id.editName;
      ZendeRoEditext editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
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

      id = R.id.glNarrowRight;
      Guideline glNarrowRight = ViewBindings.findChildViewById(rootView, id);
      if (glNarrowRight == null) {
        break missingId;
      }

      id = R.id.gpProfile;
      Group gpProfile = ViewBindings.findChildViewById(rootView, id);
      if (gpProfile == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ZendeRoImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgDateOfBirthNarrow;
      ZendeRoImageView imgDateOfBirthNarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDateOfBirthNarrow == null) {
        break missingId;
      }

      id = R.id.imgGentleNarrow;
      ZendeRoImageView imgGentleNarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgGentleNarrow == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById only searches below rootView and
      // would never return the root itself. This cast runs after the first eleven lookups, so a
      // root of the wrong class surfaces as ClassCastException only when those views exist. id is
      // not updated here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The lookups resume after the cast, and id is set again before each one so that the error
      // message stays accurate.
      id = R.id.page;
      ConstraintLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.profileBackground;
      View profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      id = R.id.profilePic;
      AppCompatImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // The spinner's id is spGentle, so a search of the layout for gentleSpinner finds nothing.
      id = R.id.spGentle;
      NoDefaultSpinner gentleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gentleSpinner == null) {
        break missingId;
      }

      id = R.id.tvDateOfBirthLabel;
      AppCompatTextView dateOfBirthLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthLabel == null) {
        break missingId;
      }

      // The ZendeRoTextView and AppCompatTextView lookups alternate through this run. Swapping two
      // declared types compiles, but the swapped lookup fails at runtime.
      id = R.id.tvDelete;
      ZendeRoTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tvDigitPassCode;
      ZendeRoTextView digitPassCode = ViewBindings.findChildViewById(rootView, id);
      if (digitPassCode == null) {
        break missingId;
      }

      id = R.id.tvDigitPassCodeLabel;
      AppCompatTextView digitPassCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (digitPassCodeLabel == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      ZendeRoTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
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

      id = R.id.tvPhoneNumber;
      ZendeRoTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberLabel;
      AppCompatTextView phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tvRemoveDateOfBirth;
      ZendeRoTextView removeDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (removeDateOfBirth == null) {
        break missingId;
      }

      id = R.id.tvRemoveGentle;
      ZendeRoTextView removeGentle = ViewBindings.findChildViewById(rootView, id);
      if (removeGentle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ZendeRoTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      ZendeRoTextView verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      // From here the lookups cover the view-prefixed ids. Their declared types switch between
      // ZendeRoView and View and must fit what the layout declares for each id.
      id = R.id.viewDateUnderLine;
      ZendeRoView viewDateUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDateUnderLine == null) {
        break missingId;
      }

      id = R.id.viewDigitPassCodeUnderLine;
      View viewDigitPassCodeUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDigitPassCodeUnderLine == null) {
        break missingId;
      }

      id = R.id.viewEmailUnderLine;
      View viewEmailUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailUnderLine == null) {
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

      id = R.id.viewNameUnderLine;
      ZendeRoView viewNameUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewNameUnderLine == null) {
        break missingId;
      }

      id = R.id.viewPhoneUnderLine;
      View viewPhoneUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewPhoneUnderLine == null) {
        break missingId;
      }

      id = R.id.viewRemoveDateOfBirth;
      ZendeRoView viewRemoveDateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveDateOfBirth == null) {
        break missingId;
      }

      id = R.id.viewRemoveGentle;
      ZendeRoView viewRemoveGentle = ViewBindings.findChildViewById(rootView, id);
      if (viewRemoveGentle == null) {
        break missingId;
      }

      id = R.id.viewSave;
      ZendeRoView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      id = R.id.viewSpinnerLine;
      View viewSpinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerLine == null) {
        break missingId;
      }

      // Required like every other view: if it is missing, the whole binding fails, even though no
      // other lookup depends on it.
      id = R.id.viewTempDelete;
      View viewTempDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewTempDelete == null) {
        break missingId;
      }

      id = R.id.viewVerifyEmail;
      ZendeRoView viewVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyEmail == null) {
        break missingId;
      }

      // Reached only after all forty-three lookups returned non-null. The cast repeats the one
      // that produced scrollView, so both arguments are the same object. The arguments follow the
      // constructor's parameter order exactly.
      return new FragmentUpdateProfileBinding((NestedScrollView) rootView, editDateOfBirth,
          editName, glContentLeft, glContentRight, glNarrowRight, gpProfile, imgBack, imgCamera,
          imgDateOfBirthNarrow, imgGentleNarrow, lpbLoading, scrollView, page, profileBackground,
          profilePic, gentleSpinner, dateOfBirthLabel, delete, digitPassCode, digitPassCodeLabel,
          email, emailLabel, gentleLabel, nameLabel, phoneNumber, phoneNumberLabel,
          removeDateOfBirth, removeGentle, save, title, verifyEmail, viewDateUnderLine,
          viewDigitPassCodeUnderLine, viewEmailUnderLine, viewImgBack, viewLoading,
          viewNameUnderLine, viewPhoneUnderLine, viewRemoveDateOfBirth, viewRemoveGentle, viewSave,
          viewSpinnerLine, viewTempDelete, viewVerifyEmail);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of inflate, and callers of either
    // method get no compile-time prompt to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
