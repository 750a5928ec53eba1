/*
 * Binds the fragment_tutorial_content_2 layout, a ConstraintLayout root with a guideline, an
 * image, a text view and a plain view, into final typed fields. inflate builds the tree and calls
 * bind. bind checks the four children by id in order and fails on the first absent one with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Tutorial2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the supplied view once for each of the two
   * fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final AppCompatImageView imgOrder;

  @NonNull
  public final AppCompatTextView tvSubtitleDesc;

  @NonNull
  public final View viewOrder;

  private Tutorial2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull Guideline glImage, @NonNull AppCompatImageView imgOrder,
      @NonNull AppCompatTextView tvSubtitleDesc, @NonNull View viewOrder) {
    this.rootView = rootView;
    this.root = root;
    this.glImage = glImage;
    this.imgOrder = imgOrder;
    this.tvSubtitleDesc = tvSubtitleDesc;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutorial2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the layout params suit it; if
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tutorial_content_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutorial2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before the lookups, so a root of another class throws ClassCastException
      // before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.glImage;
      Guideline glImage = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glImage == null) {
        break missingId;
      }

      id = R.id.imgOrder;
      AppCompatImageView imgOrder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgOrder == null) {
        break missingId;
      }

      id = R.id.tvSubtitleDesc;
      AppCompatTextView tvSubtitleDesc =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDesc == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      // Not cast, so a view of any class under viewOrder satisfies this lookup.
      View viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      return new Tutorial2Binding((ConstraintLayout) rootView, root, glImage, imgOrder,
          tvSubtitleDesc, viewOrder);
    }
    // id is the lookup that failed: with glImage and imgOrder present but tvSubtitleDesc absent,
    // the message ends with package:id/tvSubtitleDesc, and viewOrder is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
