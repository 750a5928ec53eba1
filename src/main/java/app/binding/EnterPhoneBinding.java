/*
 * Inflates the fragment_enter_your_phone layout, or binds an already inflated root, and exposes
 * its views as typed fields. inflate creates the view tree and then calls bind, so a layout
 * missing any required id fails right away. bind looks up twenty children in a fixed order and
 * throws a NullPointerException naming the first one that is absent. It also stores the root
 * twice: once privately for getRoot, and once as the public rootLayout field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.hbb20.CountryCodePicker;

public final class EnterPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This field is filled from the id countryCodeContainer, not from an id matching the field name.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final Guideline glContentLeft;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final ZendeRoTextView nextButton;

  /**
   * This is not a child view: bind sets it to the root view itself, so rootLayout and getRoot()
   * return the same layout object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final ZendeRoTextView tvAnotherTime;

  @NonNull
  public final ZendeRoTextView tvRecoverAccount;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWarning;

  @NonNull
  public final ZendeRoView viewAnotherTime;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final View viewMiddleLine;

  @NonNull
  public final ZendeRoView viewRecoverAccount;

  @NonNull
  public final View viewUnderLine;

  /**
   * The constructor is private, so all instances come from bind. Every reference it receives has
   * already been checked for null there.
   */
  private EnterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull Guideline glContentLeft,
      @NonNull Guideline glTitle, @NonNull Guideline guideline, @NonNull ZendeRoImageView imgBack,
      @NonNull LoadingProgressBar lpbLoading, @NonNull ZendeRoTextView nextButton,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatEditText phoneNumber,
      @NonNull ZendeRoTextView tvAnotherTime, @NonNull ZendeRoTextView tvRecoverAccount,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvWarning, @NonNull ZendeRoView viewAnotherTime,
      @NonNull ZendeRoView viewImgBack, @NonNull View viewLoading, @NonNull View viewMiddleLine,
      @NonNull ZendeRoView viewRecoverAccount, @NonNull View viewUnderLine) {
    this.root = rootView;
    this.countryCodePicker = countryCodePicker;
    this.glContentLeft = glContentLeft;
    this.glTitle = glTitle;
    this.guideline = guideline;
    this.imgBack = imgBack;
    this.lpbLoading = lpbLoading;
    this.nextButton = nextButton;
    this.rootLayout = rootLayout;
    this.phoneNumber = phoneNumber;
    this.tvAnotherTime = tvAnotherTime;
    this.tvRecoverAccount = tvRecoverAccount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
    this.viewAnotherTime = viewAnotherTime;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
    this.viewMiddleLine = viewMiddleLine;
    this.viewRecoverAccount = viewRecoverAccount;
    this.viewUnderLine = viewUnderLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with attachToRoot false, so a non-null parent only supplies layout
   * params. The view is added by hand when attachToParent is true. If attachToParent is true and
   * parent is null, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static EnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_your_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a missing required id fails here, not later when a field
    // is used.
    return bind(root);
  }

  /**
   * Each lookup is typed by the local it fills. A view with a matching id but another class, for
   * example a plain EditText where AppCompatEditText is expected, throws a ClassCastException at
   * that assignment.
   */
  @NonNull
  public static EnterPhoneBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    // The ids are checked from countryCodeContainer down to viewUnderLine. When several are
    // missing, only the first one in this order is reported.
    missingId: {
      id = R.id.countryCodeContainer;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.glContentLeft;
      Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (glContentLeft == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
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

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ZendeRoTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The cast sits after the first seven lookups. For a root that is not a ConstraintLayout, a
      // missing imgBack is reported as a missing view, but if those seven are present a
      // ClassCastException is thrown here instead.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.phoneNumber;
      AppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tvAnotherTime;
      ZendeRoTextView tvAnotherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnotherTime == null) {
        break missingId;
      }

      id = R.id.tvRecoverAccount;
      ZendeRoTextView tvRecoverAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverAccount == null) {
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

      id = R.id.tvWarning;
      AppCompatTextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.viewAnotherTime;
      ZendeRoView viewAnotherTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAnotherTime == null) {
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

      id = R.id.viewRecoverAccount;
      ZendeRoView viewRecoverAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewRecoverAccount == null) {
        break missingId;
      }

      id = R.id.viewUnderLine;
      View viewUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderLine == null) {
        break missingId;
      }

      // This second cast yields the same object as rootLayout. It becomes the private root that
      // getRoot returns.
      return new EnterPhoneBinding((ConstraintLayout) rootView, countryCodePicker, glContentLeft,
          glTitle, guideline, imgBack, lpbLoading, nextButton, rootLayout, phoneNumber,
          tvAnotherTime, tvRecoverAccount, tvSubtitle, tvTitle, tvWarning, viewAnotherTime,
          viewImgBack, viewLoading, viewMiddleLine, viewRecoverAccount, viewUnderLine);
    }
    // The int id is turned into its full resource name, so the message points to the exact id that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
