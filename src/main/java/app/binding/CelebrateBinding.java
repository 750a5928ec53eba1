/*
 * Connects the views of the fragment_celebrate layout: a blur view and three included sub-layouts.
 * Each sub-layout is wrapped in its own binding by passing the found sub-root to that binding's
 * bind method. inflate creates the tree and delegates to bind. bind checks the children in field
 * order and throws naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CelebrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final SubLevel0Binding level0;

  @NonNull
  public final Level1CircleBinding2 level1;

  @NonNull
  public final Level2Binding2 level2;

  private CelebrateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull SubLevel0Binding level0,
      @NonNull Level1CircleBinding2 level1, @NonNull Level2Binding2 level2) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.level0 = level0;
    this.level1 = level1;
    this.level2 = level2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CelebrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_celebrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CelebrateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rbView;
      RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.sub_fragment_celebrate_level0;
      // The included layout is fetched as a plain View with no cast, and SubLevel0Binding.bind
      // receives it. Any exception that call throws leaves this method before level1 is looked up.
      View level0View = ViewBindings.findChildViewById(rootView, id);
      if (level0View == null) {
        break missingId;
      }
      SubLevel0Binding binding_level0 = SubLevel0Binding.bind(level0View);

      id = R.id.sub_fragment_celebrate_level1;
      View level1View = ViewBindings.findChildViewById(rootView, id);
      if (level1View == null) {
        break missingId;
      }
      Level1CircleBinding2 binding_level1 = Level1CircleBinding2.bind(level1View);

      id = R.id.sub_fragment_celebrate_level2;
      View level2View = ViewBindings.findChildViewById(rootView, id);
      if (level2View == null) {
        break missingId;
      }
      Level2Binding2 binding_level2 = Level2Binding2.bind(level2View);

      // This is reached only after the blur view and all three nested bindings are built. The root
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CelebrateBinding((ConstraintLayout) rootView, blurView, binding_level0,
          binding_level1, binding_level2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
