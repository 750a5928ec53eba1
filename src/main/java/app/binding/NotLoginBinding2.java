/*
 * Binds an already inflated ConstraintLayout root to its title guideline, images, text views and
 * why-should-I view. There is no inflate method, so callers supply the root to bind. bind uses the
 * root itself as contentLayout, then resolves eight descendants in a fixed order. It builds the
 * binding only if all are found and otherwise throws a NullPointerException naming the first
 * missing id.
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

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class NotLoginBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child: bind stores the cast root here, so contentLayout and getRoot return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up by R.id.glTitle, so renaming the field does not change which view it holds; the
   * layout id is what must match.
   */
  @NonNull
  public final Guideline titleGuideline;

  @NonNull
  public final ZendeRoImageView imgFakeEmptyMenu;

  @NonNull
  public final AppCompatImageView imgNotLogin;

  @NonNull
  public final ZendeRoTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvNotLoginSubtitle;

  @NonNull
  public final AppCompatTextView tvNotLoginTitle;

  @NonNull
  public final ZendeRoTextView tvNotLoginWhyShouldI;

  @NonNull
  public final ZendeRoView viewNotLoginWhyShouldI;

  private NotLoginBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline titleGuideline,
      @NonNull ZendeRoImageView imgFakeEmptyMenu, @NonNull AppCompatImageView imgNotLogin,
      @NonNull ZendeRoTextView tvLogin, @NonNull AppCompatTextView tvNotLoginSubtitle,
      @NonNull AppCompatTextView tvNotLoginTitle, @NonNull ZendeRoTextView tvNotLoginWhyShouldI,
      @NonNull ZendeRoView viewNotLoginWhyShouldI) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleGuideline = titleGuideline;
    this.imgFakeEmptyMenu = imgFakeEmptyMenu;
    this.imgNotLogin = imgNotLogin;
    this.tvLogin = tvLogin;
    this.tvNotLoginSubtitle = tvNotLoginSubtitle;
    this.tvNotLoginTitle = tvNotLoginTitle;
    this.tvNotLoginWhyShouldI = tvNotLoginWhyShouldI;
    this.viewNotLoginWhyShouldI = viewNotLoginWhyShouldI;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotLoginBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // Taken by cast because ViewBindings.findChildViewById only searches below the root. A root
      // of another type throws ClassCastException here, before any child is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // A Guideline is a ConstraintLayout helper view, yet it is required like any visible child,
      // and bind fails if the layout lacks it.
      id = R.id.glTitle;
      Guideline titleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleGuideline == null) {
        break missingId;
      }

      id = R.id.imgFakeEmptyMenu;
      ZendeRoImageView imgFakeEmptyMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgFakeEmptyMenu == null) {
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

      id = R.id.tvNotLoginWhyShouldI;
      ZendeRoTextView tvNotLoginWhyShouldI = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLoginWhyShouldI == null) {
        break missingId;
      }

      id = R.id.viewNotLoginWhyShouldI;
      ZendeRoView viewNotLoginWhyShouldI = ViewBindings.findChildViewById(rootView, id);
      if (viewNotLoginWhyShouldI == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Several share a type, so a swap
      // would still compile but bind the wrong views.
      return new NotLoginBinding2((ConstraintLayout) rootView, contentLayout, titleGuideline,
          imgFakeEmptyMenu, imgNotLogin, tvLogin, tvNotLoginSubtitle, tvNotLoginTitle,
          tvNotLoginWhyShouldI, viewNotLoginWhyShouldI);
    }
    // After a break, id names the lookup that returned null. For example, R.id.glTitle when the
    // guideline is absent gives a message ending in :id/glTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
