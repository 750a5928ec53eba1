/*
 * Binds the views of the fragment_dinn_points layout to typed final fields so callers reach them
 * without repeated lookups. A caller either has inflate build the layout and bind it, or passes an
 * already inflated tree to bind. Both paths end in bind, which resolves every child id in a fixed
 * order, stops at the first one absent and only then calls the private constructor. The binding
 * holds view references and no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Every public field is final and set once in the constructor, so a binding always points at the
 * tree it was built from; a new tree needs a new instance from bind.
 */
public final class FragmentDinnPointsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public root field,
   * since bind fills both from one cast of its argument.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView amount;

  public final AppCompatTextView balance;

  public final ConstraintLayout clDinnCash;

  public final Guideline glLeft;

  public final Guideline glRight;

  /**
   * A ConstraintLayout Group applies its visibility to each view the layout lists in it, so
   * changing this one field changes all of those views together.
   */
  public final Group gpDinnPoint;

  public final ZendeRoImageView imgBack;

  public final LoadingProgressBar lpbLoading;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it can never be the cause of
   * a missing-view failure.
   */
  public final ConstraintLayout root;

  public final AppCompatTextView topup;

  public final ZendeRoTextView topupButton;

  public final EpoxyRecyclerView topupItems;

  public final ZendeRoTextView tvHistory;

  public final AppCompatTextView tvP;

  public final AppCompatTextView tvTitle;

  public final ZendeRoView viewHistory;

  public final ZendeRoView viewImgBack;

  public final View viewLoading;

  /**
   * Private, so bind is the only way to get an instance, and every argument it passes has already
   * been checked non-null.
   */
  private FragmentDinnPointsBinding(ConstraintLayout rootView,
      AppCompatTextView amount, AppCompatTextView balance,
      ConstraintLayout clDinnCash, Guideline glLeft, Guideline glRight,
      Group gpDinnPoint, ZendeRoImageView imgBack,
      LoadingProgressBar lpbLoading, ConstraintLayout root,
      AppCompatTextView topup, ZendeRoTextView topupButton,
      EpoxyRecyclerView topupItems, ZendeRoTextView tvHistory,
      AppCompatTextView tvP, AppCompatTextView tvTitle,
      ZendeRoView viewHistory, ZendeRoView viewImgBack, View viewLoading) {
    this.rootView = rootView;
    this.amount = amount;
    this.balance = balance;
    this.clDinnCash = clDinnCash;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.gpDinnPoint = gpDinnPoint;
    this.imgBack = imgBack;
    this.lpbLoading = lpbLoading;
    this.root = root;
    this.topup = topup;
    this.topupButton = topupButton;
    this.topupItems = topupItems;
    this.tvHistory = tvHistory;
    this.tvP = tvP;
    this.tvTitle = tvTitle;
    this.viewHistory = viewHistory;
    this.viewImgBack = viewImgBack;
    this.viewLoading = viewLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only supplies layout parameters, then adds the view
   * by hand when asked; parent must be non-null when attachToParent is true, or addView throws.
   * The new tree then goes through the same checks as bind.
   */
  public static FragmentDinnPointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dinn_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id in the order below; for example, if
   * balance and topup are both missing, the message names balance because it is checked earlier.
   */
  public static FragmentDinnPointsBinding bind(View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    // The labeled block lets all lookups share the one error path after it; the return inside is
    // the only normal exit.
    missingId: {
      id = R.id.amount;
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

      id = R.id.gpDinnPoint;
      Group gpDinnPoint = ViewBindings.findChildViewById(rootView, id);
      if (gpDinnPoint == null) {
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

      // The root is cast, not looked up, and the cast sits among the lookups, so a root that is
      // not a ConstraintLayout fails with ClassCastException only if the eight lookups before it
      // all succeed.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      id = R.id.tvHistory;
      ZendeRoTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvP;
      AppCompatTextView tvP = ViewBindings.findChildViewById(rootView, id);
      if (tvP == null) {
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

      // Reached only after all seventeen lookups return non-null; rootView is passed twice, once
      // as the private root and once as the public root field.
      return new FragmentDinnPointsBinding((ConstraintLayout) rootView, amount, balance,
          clDinnCash, glLeft, glRight, gpDinnPoint, imgBack, lpbLoading, root, topup, topupButton,
          topupItems, tvHistory, tvP, tvTitle, viewHistory, viewImgBack, viewLoading);
    }
    // getResourceName gives the full package:type/entry name of the failing id, so the message
    // ends with something like the layout package followed by id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
