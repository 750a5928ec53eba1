/*
 * Binds the referral-prompt layout, which holds a card stack, a loading bar, a blur view and a
 * plain view, to typed fields. inflate builds the layout, optionally attaches it, and passes the
 * root to bind. bind requires all four children and throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentReferralPromptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CardStackView cardStackView;

  public final LoadingProgressBar lpbLoading;

  public final RealtimeBlurView rbView;

  public final View viewLoading;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentReferralPromptBinding(ConstraintLayout rootView, CardStackView cardStackView,
      LoadingProgressBar lpbLoading, RealtimeBlurView rbView, View viewLoading) {
    this.rootView = rootView;
    this.cardStackView = cardStackView;
    this.lpbLoading = lpbLoading;
    this.rbView = rbView;
    this.viewLoading = viewLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, because the view is added to it directly.
   */
  public static FragmentReferralPromptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_referral_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReferralPromptBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // Lookups run in a fixed order; if both cardStackView and rbView are missing, only
      // cardStackView is reported.
      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.lpbLoading;
      LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpbLoading == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a wrong root type shows up as a
      // ClassCastException here.
      return new FragmentReferralPromptBinding((ConstraintLayout) rootView, cardStackView,
          lpbLoading, rbView, viewLoading);
    }
    // Reached only through a break, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
