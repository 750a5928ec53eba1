/*
 * Binds the third tutorial page layout. inflate builds R.layout.fragment_tutorial_content_3 and
 * passes the root to bind, which requires four children under it and returns a binding holding
 * them. The root is reachable both through getRoot and through the public rootViewAlias field, and
 * both hold the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;

public final class FragmentTutorialContent3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field. bind obtains it by casting the root
   * rather than by a lookup, because findChildViewById never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout rootViewAlias;

  @NonNull
  public final Guideline glImage;

  @NonNull
  public final AppCompatImageView imgPickup;

  @NonNull
  public final AppCompatTextView tvOrderReady;

  @NonNull
  public final View viewPickup;

  private FragmentTutorialContent3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootViewAlias, @NonNull Guideline glImage,
      @NonNull AppCompatImageView imgPickup, @NonNull AppCompatTextView tvOrderReady,
      @NonNull View viewPickup) {
    this.rootView = rootView;
    this.rootViewAlias = rootViewAlias;
    this.glImage = glImage;
    this.imgPickup = imgPickup;
    this.tvOrderReady = tvOrderReady;
    this.viewPickup = viewPickup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialContent3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the page root itself; attaching, when requested,
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_tutorial_content_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialContent3Binding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException at once, before any child is checked.
      ConstraintLayout rootViewAlias = (ConstraintLayout) rootView;
      id = R.id.glImage;
      Guideline glImage = ViewBindings.findChildViewById(rootView, id);
      if (glImage == null) {
        break missingId;
      }

      id = R.id.imgPickup;
      AppCompatImageView imgPickup = ViewBindings.findChildViewById(rootView, id);
      if (imgPickup == null) {
        break missingId;
      }

      id = R.id.tvOrderReady;
      AppCompatTextView tvOrderReady = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReady == null) {
        break missingId;
      }

      id = R.id.viewPickup;
      View viewPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewPickup == null) {
        break missingId;
      }

      return new FragmentTutorialContent3Binding((ConstraintLayout) rootView, rootViewAlias,
          glImage, imgPickup, tvOrderReady, viewPickup);
    }
    // After a break, id holds the first failing lookup in the order glImage, imgPickup,
    // tvOrderReady, viewPickup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
