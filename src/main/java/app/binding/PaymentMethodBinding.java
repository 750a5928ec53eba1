/*
 * Binds the fragment_payment_method layout, exposing three nested card layouts, a Group helper,
 * images, text views, line views and loading views as final fields. inflate builds the tree
 * unattached and hands the root to bind. bind resolves twenty-six descendants in a fixed order,
 * takes layoutMain from the root itself, and constructs the binding only if every lookup succeeds.
 * A missing child stops the search and is reported by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.SFUIMediumTextView;

/**
 * Instances exist only through bind, so each of the twenty-seven public fields is non-null and
 * final for the binding's lifetime.
 */
public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the next two layouts are found by id below the root, unlike layoutMain, which is the
   * root.
   */
  @NonNull
  public final ConstraintLayout clCreditCard;

  @NonNull
  public final ConstraintLayout clDinnCash;

  @NonNull
  public final ConstraintLayout clNoInfoCreditCard;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * A ConstraintLayout helper that references other views by id rather than containing them. Only
   * the helper itself is bound here.
   */
  @NonNull
  public final Group gpPaymentMethod;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCard;

  @NonNull
  public final AppCompatImageView imgCreditCard;

  @NonNull
  public final AppCompatImageView imgDinnCash;

  @NonNull
  public final AppCompatImageView imgNoInfoCreditCard;

  /**
   * A custom progress view from the app's ui package. bind only requires that a view of this type
   * exists under R.id.lpbLoading.
   */
  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final ZendeRoTextView tvCreditCard;

  @NonNull
  public final AppCompatTextView tvCreditCardDescription;

  @NonNull
  public final ZendeRoTextView tvDinnCash;

  @NonNull
  public final ZendeRoTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final ZendeRoTextView tvNoInfoCreditCard;

  @NonNull
  public final SFUIMediumTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoTextView tvTopUpLimit;

  @NonNull
  public final ZendeRoView viewEdit;

  @NonNull
  public final ZendeRoView viewImgBack;

  /**
   * This and the other plain View fields accept any View subtype at their ids, since no narrower
   * type is requested.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * A plain View distinct from lpbLoading; the two are bound from separate ids and both must
   * exist.
   */
  @NonNull
  public final View viewLoading;

  @NonNull
  public final ZendeRoView viewTopUp;

  /**
   * The constructor does no checks of its own and relies on bind having found every view, so
   * nothing else may construct the binding.
   */
  private PaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCreditCard, @NonNull ConstraintLayout clDinnCash,
      @NonNull ConstraintLayout clNoInfoCreditCard, @NonNull ConstraintLayout layoutMain,
      @NonNull Group gpPaymentMethod, @NonNull ZendeRoImageView imgBack,
      @NonNull AppCompatImageView imgCard, @NonNull AppCompatImageView imgCreditCard,
      @NonNull AppCompatImageView imgDinnCash, @NonNull AppCompatImageView imgNoInfoCreditCard,
      @NonNull LoadingProgressBar lpbLoading, @NonNull ZendeRoTextView tvCreditCard,
      @NonNull AppCompatTextView tvCreditCardDescription, @NonNull ZendeRoTextView tvDinnCash,
      @NonNull ZendeRoTextView tvEdit, @NonNull AppCompatTextView tvEmpty,
      @NonNull ZendeRoTextView tvNoInfoCreditCard, @NonNull SFUIMediumTextView tvSubtitle,
      @NonNull AppCompatTextView tvTitle, @NonNull ZendeRoTextView tvTopUpLimit,
      @NonNull ZendeRoView viewEdit, @NonNull ZendeRoView viewImgBack, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLoading,
      @NonNull ZendeRoView viewTopUp) {
    this.rootView = rootView;
    this.clCreditCard = clCreditCard;
    this.clDinnCash = clDinnCash;
    this.clNoInfoCreditCard = clNoInfoCreditCard;
    this.layoutMain = layoutMain;
    this.gpPaymentMethod = gpPaymentMethod;
    this.imgBack = imgBack;
    this.imgCard = imgCard;
    this.imgCreditCard = imgCreditCard;
    this.imgDinnCash = imgDinnCash;
    this.imgNoInfoCreditCard = imgNoInfoCreditCard;
    this.lpbLoading = lpbLoading;
    this.tvCreditCard = tvCreditCard;
    this.tvCreditCardDescription = tvCreditCardDescription;
    this.tvDinnCash = tvDinnCash;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvNoInfoCreditCard = tvNoInfoCreditCard;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTopUpLimit = tvTopUpLimit;
    this.viewEdit = viewEdit;
    this.viewImgBack = viewImgBack;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLoading = viewLoading;
    this.viewTopUp = viewTopUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout root, which bind casts. An attachToParent of
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Three nested layouts are checked before the root cast at layoutMain, so a missing
      // clCreditCard is reported even when the root is of the wrong type.
      id = R.id.clCreditCard;
      ConstraintLayout clCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (clCreditCard == null) {
        break missingId;
      }

      id = R.id.clDinnCash;
      ConstraintLayout clDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (clDinnCash == null) {
        break missingId;
      }

      id = R.id.clNoInfoCreditCard;
      ConstraintLayout clNoInfoCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (clNoInfoCreditCard == null) {
        break missingId;
      }

      // Cast, not looked up, because ViewBindings.findChildViewById only searches the root's
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here, after
      // the first three lookups have passed.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.gpPaymentMethod;
      Group gpPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (gpPaymentMethod == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgCard;
      AppCompatImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.imgCreditCard;
      AppCompatImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.imgDinnCash;
      AppCompatImageView imgDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (imgDinnCash == null) {
        break missingId;
      }

      id = R.id.imgNoInfoCreditCard;
      AppCompatImageView imgNoInfoCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInfoCreditCard == null) {
        break missingId;
      }

      // Typed to LoadingProgressBar, so if the view at this id is of another class, the assignment
      // fails with ClassCastException rather than a missing-id error.
      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.tvCreditCard;
      ZendeRoTextView tvCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tvCreditCardDescription;
      AppCompatTextView tvCreditCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardDescription == null) {
        break missingId;
      }

      id = R.id.tvDinnCash;
      ZendeRoTextView tvDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnCash == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      ZendeRoTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvNoInfoCreditCard;
      ZendeRoTextView tvNoInfoCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInfoCreditCard == null) {
        break missingId;
      }

      // tvSubtitle is an SFUIMediumTextView, the app's own text view class, unlike the AppCompat
      // and ZendeRo text views around it.
      id = R.id.tvSubtitle;
      SFUIMediumTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The resource id is spelled tvTopUPLimit while the field is tvTopUpLimit, so an error for
      // this view shows the resource spelling.
      id = R.id.tvTopUPLimit;
      ZendeRoTextView tvTopUpLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUpLimit == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      ZendeRoView viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewLine3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // This is the final lookup, so passing it means every argument to the constructor below is
      // non-null.
      id = R.id.viewTopUp;
      ZendeRoView viewTopUp = ViewBindings.findChildViewById(rootView, id);
      if (viewTopUp == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many parameters share a type, such as
      // the ZendeRoTextView and View ones, so a swap would compile but bind the wrong views.
      return new PaymentMethodBinding((ConstraintLayout) rootView, clCreditCard, clDinnCash,
          clNoInfoCreditCard, layoutMain, gpPaymentMethod, imgBack, imgCard, imgCreditCard,
          imgDinnCash, imgNoInfoCreditCard, lpbLoading, tvCreditCard, tvCreditCardDescription,
          tvDinnCash, tvEdit, tvEmpty, tvNoInfoCreditCard, tvSubtitle, tvTitle, tvTopUpLimit,
          viewEdit, viewImgBack, viewLine1, viewLine2, viewLine3, viewLoading, viewTopUp);
    }
    // id holds the id of the lookup that failed. For a missing viewLine2 the message ends in
    // :id/viewLine2, and for the top-up limit text it ends in :id/tvTopUPLimit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
