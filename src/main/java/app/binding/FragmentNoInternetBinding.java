/*
 * Binds the no-internet screen layout to typed fields for its guideline, image, two text views and
 * try-again view. inflate builds the layout, optionally attaches it, and delegates to bind. bind
 * checks each child in a fixed order and throws a NullPointerException naming the first missing
 * id, so a returned binding always has every field set.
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
import com.zendero.consumer.app.R;

public final class FragmentNoInternetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline glTitle;

  public final AppCompatImageView imgNoInternet;

  public final AppCompatTextView tvSubtitle;

  public final AppCompatTextView tvTitle;

  public final ZendeRoTextView tvTryAgain;

  /**
   * tvSubtitle and tvTitle share a type, so their argument order in bind's call decides which
   * field gets which view; a swap would compile.
   */
  private FragmentNoInternetBinding(ConstraintLayout rootView, Guideline glTitle,
      AppCompatImageView imgNoInternet, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle,
      ZendeRoTextView tvTryAgain) {
    this.rootView = rootView;
    this.glTitle = glTitle;
    this.imgNoInternet = imgNoInternet;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater and adds the view itself, so parent is used for layout params and
   * must be non-null when attachToParent is true.
   */
  public static FragmentNoInternetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNoInternetBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      // The guideline is the first lookup, so a layout missing several children reports glTitle if
      // it is among them.
      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgNoInternet;
      AppCompatImageView imgNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (imgNoInternet == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      ZendeRoTextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new FragmentNoInternetBinding((ConstraintLayout) rootView, glTitle, imgNoInternet,
          tvSubtitle, tvTitle, tvTryAgain);
    }
    // id still holds the value that caused the break, which getResourceName resolves into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
