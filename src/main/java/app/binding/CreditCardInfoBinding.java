/*
 * Holds typed references to the child views of a credit card info layout, found by id under a root
 * view that is already inflated. There is no inflate method here, so the caller inflates or
 * includes the layout and passes its root to bind. bind looks up nine required children in a fixed
 * order and stops at the first one that is absent. If all are found, it casts the root to
 * ConstraintLayout and passes everything to the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class CreditCardInfoBinding implements ViewBinding {
  /**
   * This is the same object as the rootView given to bind, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Group gpCardInfo;

  @NonNull
  public final ZendeRoImageView imgCreditCard;

  @NonNull
  public final ZendeRoTextView tvChangeCard;

  @NonNull
  public final ZendeRoTextView tvCreditCard;

  @NonNull
  public final ZendeRoTextView tvCreditCardDescription;

  @NonNull
  public final ZendeRoTextView tvNonceSessionExpired;

  @NonNull
  public final ZendeRoView viewChangeCard;

  @NonNull
  public final ZendeRoView viewCreditCard;

  @NonNull
  public final ZendeRoView viewCreditCardTapArea;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument; here the views are only stored.
   */
  private CreditCardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group gpCardInfo,
      @NonNull ZendeRoImageView imgCreditCard, @NonNull ZendeRoTextView tvChangeCard,
      @NonNull ZendeRoTextView tvCreditCard, @NonNull ZendeRoTextView tvCreditCardDescription,
      @NonNull ZendeRoTextView tvNonceSessionExpired, @NonNull ZendeRoView viewChangeCard,
      @NonNull ZendeRoView viewCreditCard, @NonNull ZendeRoView viewCreditCardTapArea) {
    this.root = rootView;
    this.gpCardInfo = gpCardInfo;
    this.imgCreditCard = imgCreditCard;
    this.tvChangeCard = tvChangeCard;
    this.tvCreditCard = tvCreditCard;
    this.tvCreditCardDescription = tvCreditCardDescription;
    this.tvNonceSessionExpired = tvNonceSessionExpired;
    this.viewChangeCard = viewChangeCard;
    this.viewCreditCard = viewCreditCard;
    this.viewCreditCardTapArea = viewCreditCardTapArea;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup is typed by the local it fills. A child whose id matches but whose class differs,
   * such as a plain View where a Group is expected, fails with a ClassCastException at that
   * assignment instead of being reported as missing.
   */
  @NonNull
  public static CreditCardInfoBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id so the error can name it.
    int id;
    // The ids are checked in the order written: gpCardInfo first, viewCreditCardTapArea last. When
    // several are absent, only the earliest one appears in the error.
    missingId: {
      id = R.id.gpCardInfo;
      Group gpCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (gpCardInfo == null) {
        break missingId;
      }

      id = R.id.imgCreditCard;
      ZendeRoImageView imgCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCreditCard == null) {
        break missingId;
      }

      id = R.id.tvChangeCard;
      ZendeRoTextView tvChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCard == null) {
        break missingId;
      }

      id = R.id.tvCreditCard;
      ZendeRoTextView tvCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCard == null) {
        break missingId;
      }

      id = R.id.tvCreditCardDescription;
      ZendeRoTextView tvCreditCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCardDescription == null) {
        break missingId;
      }

      id = R.id.tvNonceSessionExpired;
      ZendeRoTextView tvNonceSessionExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvNonceSessionExpired == null) {
        break missingId;
      }

      id = R.id.viewChangeCard;
      ZendeRoView viewChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeCard == null) {
        break missingId;
      }

      id = R.id.viewCreditCard;
      ZendeRoView viewCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCard == null) {
        break missingId;
      }

      id = R.id.viewCreditCardTapArea;
      ZendeRoView viewCreditCardTapArea = ViewBindings.findChildViewById(rootView, id);
      if (viewCreditCardTapArea == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found. A root that is not a
      // ConstraintLayout therefore throws a ClassCastException here, not the missing-view error.
      return new CreditCardInfoBinding((ConstraintLayout) rootView, gpCardInfo, imgCreditCard,
          tvChangeCard, tvCreditCard, tvCreditCardDescription, tvNonceSessionExpired,
          viewChangeCard, viewCreditCard, viewCreditCardTapArea);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
