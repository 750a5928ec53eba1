/*
 * Binds the fragment_multiple_frames layout, a ConstraintLayout root holding a FrameLayout
 * container and a RealtimeBlurView, to typed fields. inflate builds the tree and hands it to bind,
 * which checks both children before calling the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentMultipleFramesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from a single cast of its argument.
   */
  public final ConstraintLayout root;

  public final FrameLayout fragmentContainer;

  public final RealtimeBlurView rbView;

  private FragmentMultipleFramesBinding(ConstraintLayout rootView,
      ConstraintLayout root, FrameLayout fragmentContainer,
      RealtimeBlurView rbView) {
    this.rootView = rootView;
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.rbView = rbView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMultipleFramesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters; the view is added by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multiple_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMultipleFramesBinding bind(View rootView) {
    // A missing child breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException even
      // when both children are present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      return new FragmentMultipleFramesBinding((ConstraintLayout) rootView, root, fragmentContainer,
          rbView);
    }
    // id holds whichever lookup failed; fragmentContainer is checked first, so it is the one named
    // when both children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
