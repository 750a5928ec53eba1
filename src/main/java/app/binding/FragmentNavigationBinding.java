/*
 * Wraps the fragment_navigation layout, whose root is itself the BottomNavigation, so bind has no
 * children to look up and only checks and casts the view it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.navigation.BottomNavigation;

public final class FragmentNavigationBinding implements ViewBinding {
  @NonNull
  private final BottomNavigation rootView;

  @NonNull
  public final BottomNavigation navigation;

  private FragmentNavigationBinding(@NonNull BottomNavigation rootView,
      @NonNull BottomNavigation navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public BottomNavigation getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationBinding bind(@NonNull View rootView) {
    // Runtime guard behind the @NonNull annotation, since a Java caller can still pass null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and navigation end up as the same object. A root that is not a BottomNavigation
    // fails here with ClassCastException.
    BottomNavigation navigation = (BottomNavigation) rootView;

    return new FragmentNavigationBinding((BottomNavigation) rootView, navigation);
  }
}
