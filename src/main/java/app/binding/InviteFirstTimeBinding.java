/*
 * Maps an already inflated ConstraintLayout root to typed references for its three guidelines, two
 * image views, four text views and one ZendeRoView, failing fast if any of them is absent. bind
 * casts the given view, looks each child up by resource id in alphabetical order of id name and,
 * on the first null, leaves the labeled block and throws a NullPointerException naming that id.
 * Only when all ten lookups succeed does it call the private constructor, which stores the
 * references in final fields. The same root object is kept both as the private rootView behind
 * getRoot and as the public root field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The type Invite first time binding.
 */
public final class InviteFirstTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as root because bind passes its one cast view for
   * both.
   */
  private final ConstraintLayout rootView;

  /**
   * The Root.
   */
  public final ConstraintLayout root;

  /**
   * The Gl icon.
   */
  public final Guideline glIcon;

  /**
   * The Gl sub title.
   */
  public final Guideline glSubTitle;

  /**
   * The Gl title.
   */
  public final Guideline glTitle;

  /**
   * The Img first time back.
   */
  public final ZendeRoImageView imgFirstTimeBack;

  /**
   * The Img icon.
   */
  public final AppCompatImageView imgIcon;

  /**
   * The Tv first time title.
   */
  public final AppCompatTextView tvFirstTimeTitle;

  /**
   * The Tv invite.
   */
  public final ZendeRoTextView tvInvite;

  /**
   * The Tv subtitle.
   */
  public final AppCompatTextView tvSubtitle;

  /**
   * The Tv text.
   */
  public final AppCompatTextView tvText;

  /**
   * The View first time img back.
   */
  public final ZendeRoView viewFirstTimeImgBack;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument it passes has
   * already been null-checked.
   */
  private InviteFirstTimeBinding(ConstraintLayout rootView, ConstraintLayout root, Guideline glIcon,
      Guideline glSubTitle, Guideline glTitle, ZendeRoImageView imgFirstTimeBack,
      AppCompatImageView imgIcon, AppCompatTextView tvFirstTimeTitle, ZendeRoTextView tvInvite,
      AppCompatTextView tvSubtitle, AppCompatTextView tvText, ZendeRoView viewFirstTimeImgBack) {
    this.rootView = rootView;
    this.root = root;
    this.glIcon = glIcon;
    this.glSubTitle = glSubTitle;
    this.glTitle = glTitle;
    this.imgFirstTimeBack = imgFirstTimeBack;
    this.imgIcon = imgIcon;
    this.tvFirstTimeTitle = tvFirstTimeTitle;
    this.tvInvite = tvInvite;
    this.tvSubtitle = tvSubtitle;
    this.tvText = tvText;
    this.viewFirstTimeImgBack = viewFirstTimeImgBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Bind invite first time binding.
   *
   * @param rootView the root view
   * @return the invite first time binding
   */
  @NonNull
  public static InviteFirstTimeBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException here, before any child
    // lookup runs.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each lookup leaves the block on the first missing child view.
    int id;
    // id keeps the last id tried, so after a break it names the absent view: if glIcon and
    // glSubTitle are found but glTitle is not, id is R.id.glTitle when control reaches the throw.
    missingId:
    {
      id = R.id.glIcon;
      // The generic lookup casts to the local's declared type on assignment, so a view with this
      // id but an unrelated class throws ClassCastException here rather than taking the break.
      Guideline glIcon = ViewBindings.findChildViewById(rootView, id);
      if (glIcon == null) {
        break missingId;
      }

      id = R.id.glSubTitle;
      Guideline glSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (glSubTitle == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgFirstTimeBack;
      ZendeRoImageView imgFirstTimeBack = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstTimeBack == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvFirstTimeTitle;
      AppCompatTextView tvFirstTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvInvite;
      ZendeRoTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewFirstTimeImgBack;
      ZendeRoView viewFirstTimeImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstTimeImgBack == null) {
        break missingId;
      }

      // Arguments are matched by position: tvFirstTimeTitle, tvSubtitle and tvText all share
      // AppCompatTextView, so swapping any two would still compile and wire the wrong view.
      return new InviteFirstTimeBinding((ConstraintLayout) rootView, root, glIcon, glSubTitle,
          glTitle, imgFirstTimeBack, imgIcon, tvFirstTimeTitle, tvInvite, tvSubtitle, tvText,
          viewFirstTimeImgBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result of bind; the message carries the full resource name from
    // getResourceName, for example one ending in id/glTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
