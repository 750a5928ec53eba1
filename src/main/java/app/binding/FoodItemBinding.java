/*
 * Connects the single list view of the fragment_food_item layout, whose root is a LinearLayout, to
 * a typed field. inflate builds the tree, and bind looks up the list, throwing with the id's
 * resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoodItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodList;

  private FoodItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView foodList) {
    this.rootView = rootView;
    this.foodList = foodList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is inflated unattached and
    // then added with parent.addView.
    View root = inflater.inflate(R.layout.fragment_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.epvFoods;
      // The list is cast to RecyclerView, so a view of another class under this id raises
      // ClassCastException rather than the missing-view error.
      RecyclerView foodList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      return new FoodItemBinding((LinearLayout) rootView, foodList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
