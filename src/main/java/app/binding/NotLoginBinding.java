/*
 * Gives typed access to a title guideline, an image, a login text view and the title and subtitle
 * texts of an already inflated ConstraintLayout. bind is the only entry point, because the
 * constructor is private. It casts the root, checks the five children in a fixed order, and either
 * throws naming the first absent ID or returns a holder whose root and rootLayout refer to the
 * same view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

/**
 * {@link ViewBinding} class for the not-logged-in layout.
 */
public final class NotLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same instance as root; both are taken from the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline glTitle;

  /**
   * Image child of the root, typed as AppCompatImageView so AppCompat image methods are available
   * without a cast.
   */
  @NonNull
  public final AppCompatImageView imgNotLogin;

  @NonNull
  public final ZendeRoTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNotLoginSubtitle;

  @NonNull
  public final AppCompatTextView tvNotLoginTitle;

  private NotLoginBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline glTitle, @NonNull AppCompatImageView imgNotLogin,
      @NonNull ZendeRoTextView tvLogin, @NonNull AppCompatTextView tvNotLoginSubtitle,
      @NonNull AppCompatTextView tvNotLoginTitle) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.glTitle = glTitle;
    this.imgNotLogin = imgNotLogin;
    this.tvLogin = tvLogin;
    this.tvNotLoginSubtitle = tvNotLoginSubtitle;
    this.tvNotLoginTitle = tvNotLoginTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast comes first, so a wrong root type shows up as ClassCastException before any child
      // is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.glTitle;
      // The lookup order is glTitle, imgNotLogin, tvLogin, tvNotLoginSubtitle, tvNotLoginTitle,
      // and it decides which ID is reported when several are absent: with tvLogin and
      // tvNotLoginTitle both missing, only tvLogin is named.
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgNotLogin;
      AppCompatImageView imgNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (imgNotLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      ZendeRoTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvNotLoginSubtitle;
      AppCompatTextView tvNotLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNotLoginTitle;
      AppCompatTextView tvNotLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginTitle == null) {
        break missingId;
      }

      // Reached only after all five children were found; the holder stores these exact view
      // instances.
      return new NotLoginBinding((ConstraintLayout) rootView, rootLayout, glTitle, imgNotLogin,
          tvLogin, tvNotLoginSubtitle, tvNotLoginTitle);
    }
    // getResourceName turns the int ID into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
