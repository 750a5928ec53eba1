/*
 * Binds the order-history sub-layout. inflate builds R.layout.sub_fragment_order_histroy and bind
 * requires three children under its root: an Epoxy list, a guideline and an image. It then returns
 * a binding holding those views together with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.consumer.app.R;

public final class SubFragmentOrderHistroyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Epoxy list for the order entries. Only the reference is held here; list setup happens in the
   * code that uses the binding.
   */
  @NonNull
  public final EpoxyRecyclerView ervOrder;

  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final AppCompatImageView imgEmpty;

  private SubFragmentOrderHistroyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView ervOrder, @NonNull Guideline glEmpty,
      @NonNull AppCompatImageView imgEmpty) {
    this.rootView = rootView;
    this.ervOrder = ervOrder;
    this.glEmpty = glEmpty;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFragmentOrderHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false. With attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.sub_fragment_order_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFragmentOrderHistroyBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Checks run ervOrder, then glEmpty, then imgEmpty, and the first missing one is the one
    // reported.
    missingId: {
      id = R.id.ervOrder;
      EpoxyRecyclerView ervOrder = ViewBindings.findChildViewById(rootView, id);
      if (ervOrder == null) {
        break missingId;
      }

      id = R.id.glEmpty;
      Guideline glEmpty = ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      AppCompatImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a wrong root type surfaces
      // as ClassCastException.
      return new SubFragmentOrderHistroyBinding((ConstraintLayout) rootView, ervOrder, glEmpty,
          imgEmpty);
    }
    // getResourceName gives the failing id as package:type/entry, so the message shows the view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
