/*
 * Gives typed, non-null references to five children of a ConstraintLayout-rooted view. bind looks
 * up each ID in a fixed order and calls the private constructor only when all are found, after
 * which the final fields stay set. The first absent ID stops the search and is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class ProfileEmptyCashBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ZendeRoTextView descriptionText;

  public final ZendeRoTextView zendeRoCashText;

  public final ZendeRoTextView profileText;

  public final ZendeRoView emptyDinnCashView;

  public final View profileView;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed
   * its null check there.
   */
  private ProfileEmptyCashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZendeRoTextView descriptionText, @NonNull ZendeRoTextView zendeRoCashText,
      @NonNull ZendeRoTextView profileText, @NonNull ZendeRoView emptyDinnCashView,
      @NonNull View profileView) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.zendeRoCashText = zendeRoCashText;
    this.profileText = profileText;
    this.emptyDinnCashView = emptyDinnCashView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Looks up every required child view; throws naming the first one that is missing.
  @NonNull
  public static ProfileEmptyCashBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id holding the ID just tried, so the
    // lookup order decides which ID is reported when several are missing.
    missingId: {
      id = R.id.tvEmptyZendeRoCashDescription;
      // findChildViewById searches beneath rootView, not rootView itself. A view of another class
      // under this ID throws ClassCastException here rather than the missing-view error.
      ZendeRoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvEmptyDinnCash;
      ZendeRoTextView zendeRoCashText = ViewBindings.findChildViewById(rootView, id);
      if (zendeRoCashText == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      ZendeRoTextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.viewEmptyDinnCash;
      ZendeRoView emptyDinnCashView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDinnCashView == null) {
        break missingId;
      }

      id = R.id.viewProfile;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      return new ProfileEmptyCashBinding((ConstraintLayout) rootView, descriptionText,
          zendeRoCashText, profileText, emptyDinnCashView, profileView);
    }
    // getResourceName gives the package:type/entry form, so a missing tvProfile yields a message
    // ending in id/tvProfile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
