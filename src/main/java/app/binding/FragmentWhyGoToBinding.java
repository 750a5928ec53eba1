/*
 * Binds the why-go-to screen layout to typed fields for two guidelines, an image, a blur view, two
 * text views and a go-back view. inflate builds the layout, optionally attaches it, and hands the
 * root to bind. bind checks each of the seven children in a fixed order and throws a
 * NullPointerException naming the first id that is missing, so every field of a returned binding
 * is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentWhyGoToBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glImage;

  public final Guideline glTile;

  public final AppCompatImageView imgWhyGoTo;

  public final RealtimeBlurView rbView;

  public final ZendeRoTextView tvGoBack;

  public final AppCompatTextView tvTitle;

  public final ZendeRoView viewGoBack;

  /**
   * glImage and glTile are both Guidelines, and the positional call in bind must keep them in this
   * order or each field would hold the other guideline.
   */
  private FragmentWhyGoToBinding(ConstraintLayout rootView, Guideline glImage, Guideline glTile,
      AppCompatImageView imgWhyGoTo, RealtimeBlurView rbView, ZendeRoTextView tvGoBack,
      AppCompatTextView tvTitle, ZendeRoView viewGoBack) {
    this.rootView = rootView;
    this.glImage = glImage;
    this.glTile = glTile;
    this.imgWhyGoTo = imgWhyGoTo;
    this.rbView = rbView;
    this.tvGoBack = tvGoBack;
    this.tvTitle = tvTitle;
    this.viewGoBack = viewGoBack;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the root is added after inflation, so parent must be non-null in
   * that case.
   */
  public static FragmentWhyGoToBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_why_go_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWhyGoToBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // Guidelines are checked like visible views; a layout that drops one makes bind fail here.
      id = R.id.glImage;
      Guideline glImage = ViewBindings.findChildViewById(rootView, id);
      if (glImage == null) {
        break missingId;
      }

      id = R.id.glTile;
      Guideline glTile = ViewBindings.findChildViewById(rootView, id);
      if (glTile == null) {
        break missingId;
      }

      id = R.id.imgWhyGoTo;
      AppCompatImageView imgWhyGoTo = ViewBindings.findChildViewById(rootView, id);
      if (imgWhyGoTo == null) {
        break missingId;
      }

      // The blur view must exist in this layout even though other bindings also have an rbView;
      // ids are resolved inside this root only.
      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      ZendeRoTextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGoBack;
      ZendeRoView viewGoBack = ViewBindings.findChildViewById(rootView, id);
      if (viewGoBack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only when every lookup succeeded, so a wrong root
      // type throws ClassCastException rather than the missing-id error.
      return new FragmentWhyGoToBinding((ConstraintLayout) rootView, glImage, glTile, imgWhyGoTo,
          rbView, tvGoBack, tvTitle, viewGoBack);
    }
    // id still holds the lookup that failed, which getResourceName resolves so the message names
    // the child, for example tvGoBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
