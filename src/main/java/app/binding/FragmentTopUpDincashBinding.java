/*
 * Gives typed fields for the child views of the fragment_top_up_dincash layout that it lists.
 * inflate creates the layout and passes its root to bind, which looks up nineteen IDs beneath the
 * root in a fixed order and also keeps the root itself as topupLayout. A missing ID ends the
 * lookups and raises a NullPointerException naming it. Otherwise the private constructor stores
 * each reference once, and the final fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentTopUpDincashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView balance;

  @NonNull
  public final ConstraintLayout clDinnCash;

  @NonNull
  public final AppCompatTextView currency;

  /**
   * glLeft and glRight are Guidelines, zero-size helpers that position other views in the
   * ConstraintLayout and draw nothing.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references by ID.
   */
  @NonNull
  public final Group gpDinnCash;

  @NonNull
  public final ZendeRoImageView imgBack;

  @NonNull
  public final LoadingProgressBar lpbLoading;

  @NonNull
  public final ConstraintLayout topupLayout;

  @NonNull
  public final AppCompatTextView topup;

  @NonNull
  public final ZendeRoTextView topupButton;

  /**
   * An Epoxy RecyclerView; its rows come from models that callers set, not from this binding.
   */
  @NonNull
  public final EpoxyRecyclerView topupItems;

  @NonNull
  public final AppCompatTextView tvExceedPrice;

  @NonNull
  public final AppCompatTextView tvFullStop;

  @NonNull
  public final ZendeRoTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoView viewHistory;

  @NonNull
  public final ZendeRoView viewImgBack;

  @NonNull
  public final View viewLoading;

  /**
   * Private, so instances come only from bind or inflate; it takes the looked-up views without
   * checking them, in the same order bind passes them.
   */
  private FragmentTopUpDincashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView balance,
      @NonNull ConstraintLayout clDinnCash, @NonNull AppCompatTextView currency,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull Group gpDinnCash,
      @NonNull ZendeRoImageView imgBack, @NonNull LoadingProgressBar lpbLoading,
      @NonNull ConstraintLayout topupLayout, @NonNull AppCompatTextView topup,
      @NonNull ZendeRoTextView topupButton, @NonNull EpoxyRecyclerView topupItems,
      @NonNull AppCompatTextView tvExceedPrice, @NonNull AppCompatTextView tvFullStop,
      @NonNull ZendeRoTextView tvHistory, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoView viewHistory, @NonNull ZendeRoView viewImgBack,
      @NonNull View viewLoading) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.clDinnCash = clDinnCash;
    this.currency = currency;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.gpDinnCash = gpDinnCash;
    this.imgBack = imgBack;
    this.lpbLoading = lpbLoading;
    this.topupLayout = topupLayout;
    this.topup = topup;
    this.topupButton = topupButton;
    this.topupItems = topupItems;
    this.tvExceedPrice = tvExceedPrice;
    this.tvFullStop = tvFullStop;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
    this.viewHistory = viewHistory;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopUpDincashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root rather than parent; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_up_dincash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopUpDincashBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before its lookup, so on a break id still holds the ID that failed.
    // Lookups run in the listed order, so only the first missing view is reported and a second one
    // surfaces on the next run.
    missingId: {
      id = R.id.amount;
      // findChildViewById returns null when nothing beneath rootView has the ID; the result is
      // typed by this assignment, so a view of another class here throws ClassCastException
      // instead.
      AppCompatTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balance;
      AppCompatTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.clDinnCash;
      ConstraintLayout clDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (clDinnCash == null) {
        break missingId;
      }

      id = R.id.currency;
      AppCompatTextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.glLeft;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.gpDinnCash;
      Group gpDinnCash = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnCash == null) {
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

      // The cast comes after nine lookups, so a root that is not a ConstraintLayout is reported by
      // ClassCastException only once amount through lpbLoading were all found.
      ConstraintLayout topupLayout = (ConstraintLayout) rootView;

      id = R.id.topup;
      AppCompatTextView topup = ViewBindings.findChildViewById(rootView, id);
      if (topup == null) {
        break missingId;
      }

      id = R.id.topupButton;
      ZendeRoTextView topupButton = ViewBindings.findChildViewById(rootView, id);
      if (topupButton == null) {
        break missingId;
      }

      id = R.id.topupItems;
      EpoxyRecyclerView topupItems = ViewBindings.findChildViewById(rootView, id);
      if (topupItems == null) {
        break missingId;
      }

      // Example: if the layout lacks tvExceedPrice, id is R.id.tvExceedPrice when the break runs
      // and the thrown message names that entry, while tvFullStop onward are never checked.
      id = R.id.tvExceedPrice;
      AppCompatTextView tvExceedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExceedPrice == null) {
        break missingId;
      }

      id = R.id.tvFullStop;
      AppCompatTextView tvFullStop = ViewBindings.findChildViewById(rootView, id);
      if (tvFullStop == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      ZendeRoTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewHistory;
      ZendeRoView viewHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewHistory == null) {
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

      // The root is cast again for rootView; topupLayout receives the same reference.
      return new FragmentTopUpDincashBinding((ConstraintLayout) rootView, amount, balance,
          clDinnCash, currency, glLeft, glRight, gpDinnCash, imgBack, lpbLoading, topupLayout,
          topup, topupButton, topupItems, tvExceedPrice, tvFullStop, tvHistory, tvTitle,
          viewHistory, viewImgBack, viewLoading);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
