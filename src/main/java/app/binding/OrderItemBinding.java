/*
 * Gives typed access to a ShadowConstraintLayout-rooted view and four required children found by
 * id. Only bind is offered, so the caller supplies a tree inflated elsewhere; bind returns a
 * binding only when every child is present and otherwise throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ShadowConstraintLayout;
import com.zendero.consumer.app.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ShadowConstraintLayout rootView;

  /**
   * The same object as the private root, exposed publicly.
   */
  @NonNull
  public final ShadowConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView orderContentText;

  @NonNull
  public final AppCompatTextView orderIdText;

  @NonNull
  public final AppCompatTextView orderTitleText;

  @NonNull
  public final View orderView;

  private OrderItemBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ShadowConstraintLayout contentLayout, @NonNull AppCompatTextView orderContentText,
      @NonNull AppCompatTextView orderIdText, @NonNull AppCompatTextView orderTitleText,
      @NonNull View orderView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.orderContentText = orderContentText;
    this.orderIdText = orderIdText;
    this.orderTitleText = orderTitleText;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException before
      // any id is checked; id needs no value yet because no break occurs before its first
      // assignment.
      ShadowConstraintLayout contentLayout = (ShadowConstraintLayout) rootView;

      id = R.id.tvOrderContent;
      AppCompatTextView orderContentText = ViewBindings.findChildViewById(rootView, id);
      if (orderContentText == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      AppCompatTextView orderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleText == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, so any widget carrying this id is accepted.
      View orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      return new OrderItemBinding((ShadowConstraintLayout) rootView, contentLayout,
          orderContentText, orderIdText, orderTitleText, orderView);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
