/*
 * Binds the fragment_tutorial layout: a ViewPager with a page indicator, text views for about,
 * continue, terms and privacy policy, two further AppCompat text views and two ZendeRo views.
 * inflate creates the tree unattached and passes its root to bind. bind resolves all ten children
 * in a fixed order and builds the binding only when each exists; otherwise it throws with the
 * first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.rd.PageIndicatorView;

/**
 * No field here is the root itself; the root is reachable only through getRoot.
 */
public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A page indicator from the com.rd library. This class only holds it and does not link it to
   * vpTutorial.
   */
  @NonNull
  public final PageIndicatorView pivTutorial;

  @NonNull
  public final ZendeRoTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAnd;

  @NonNull
  public final ZendeRoTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final ZendeRoTextView tvPrivacyPolicy;

  @NonNull
  public final ZendeRoTextView tvTermsConditions;

  @NonNull
  public final ZendeRoView viewPrivacyPolicy;

  @NonNull
  public final ZendeRoView viewTerm;

  /**
   * An androidx ViewPager; this class sets no adapter on it.
   */
  @NonNull
  public final ViewPager vpTutorial;

  /**
   * Private, so only bind calls it, after every lookup has succeeded.
   */
  private TutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView pivTutorial, @NonNull ZendeRoTextView tvAbout,
      @NonNull AppCompatTextView tvAnd, @NonNull ZendeRoTextView tvContinue,
      @NonNull AppCompatTextView tvPoint, @NonNull ZendeRoTextView tvPrivacyPolicy,
      @NonNull ZendeRoTextView tvTermsConditions, @NonNull ZendeRoView viewPrivacyPolicy,
      @NonNull ZendeRoView viewTerm, @NonNull ViewPager vpTutorial) {
    this.rootView = rootView;
    this.pivTutorial = pivTutorial;
    this.tvAbout = tvAbout;
    this.tvAnd = tvAnd;
    this.tvContinue = tvContinue;
    this.tvPoint = tvPoint;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsConditions = tvTermsConditions;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewTerm = viewTerm;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself for bind; attachment, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups start with the indicator and end with the pager. The first null ends the search,
      // so only one missing id is reported even if several are absent.
      id = R.id.pivTutorial;
      PageIndicatorView pivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (pivTutorial == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      ZendeRoTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      AppCompatTextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      ZendeRoTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      ZendeRoTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvTermsConditions;
      ZendeRoTextView tvTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.viewPrivacyPolicy;
      ZendeRoView viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.viewTerm;
      ZendeRoView viewTerm = ViewBindings.findChildViewById(rootView, id);
      if (viewTerm == null) {
        break missingId;
      }

      // This is the final lookup, so passing it means all ten children exist.
      id = R.id.vpTutorial;
      ViewPager vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type raises ClassCastException.
      return new TutorialBinding((ConstraintLayout) rootView, pivTutorial, tvAbout, tvAnd,
          tvContinue, tvPoint, tvPrivacyPolicy, tvTermsConditions, viewPrivacyPolicy, viewTerm,
          vpTutorial);
    }
    // With vpTutorial absent, for example, id is R.id.vpTutorial and the message ends in
    // :id/vpTutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
