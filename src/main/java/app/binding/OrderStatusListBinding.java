/*
 * Wraps the fragment_order_statuslist layout: four guidelines, a back image and its companion
 * view, a RecyclerView, a RealtimeBlurView and a title text. inflate creates the tree without
 * attaching it, adds it to the parent on request, then calls bind. bind resolves nine children by
 * id in a fixed order and returns a holder with fields that never change, or throws naming the
 * first missing id. The root is cast only once every lookup has passed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class OrderStatusListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four required guidelines; removing any of them from the layout makes bind throw, even
   * though they only position other views.
   */
  @NonNull
  public final Guideline glCardLeft;

  @NonNull
  public final Guideline glCardRight;

  @NonNull
  public final Guideline glCardTop;

  @NonNull
  public final Guideline glTitle;

  @NonNull
  public final ZendeRoImageView imgBack;

  /**
   * The list view on this screen; callers attach its adapter and layout manager through this
   * field.
   */
  @NonNull
  public final RecyclerView orderStatusListRecyclerView;

  /**
   * Must be a RealtimeBlurView in the layout, since the typed lookup in bind throws
   * ClassCastException for any other class.
   */
  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final ZendeRoView viewImgBack;

  /**
   * Private, so every instance comes from bind with all nine children already checked non-null.
   */
  private OrderStatusListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCardLeft, @NonNull Guideline glCardRight, @NonNull Guideline glCardTop,
      @NonNull Guideline glTitle, @NonNull ZendeRoImageView imgBack,
      @NonNull RecyclerView orderStatusListRecyclerView, @NonNull RealtimeBlurView rbView,
      @NonNull AppCompatTextView tvOrderStatus, @NonNull ZendeRoView viewImgBack) {
    this.rootView = rootView;
    this.glCardLeft = glCardLeft;
    this.glCardRight = glCardRight;
    this.glCardTop = glCardTop;
    this.glTitle = glTitle;
    this.imgBack = imgBack;
    this.orderStatusListRecyclerView = orderStatusListRecyclerView;
    this.rbView = rbView;
    this.tvOrderStatus = tvOrderStatus;
    this.viewImgBack = viewImgBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own top view, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_order_statuslist, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and parent must then be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.glCardLeft;
      // First lookup, so a layout missing every child reports glCardLeft.
      Guideline glCardLeft = ViewBindings.findChildViewById(rootView, id);
      if (glCardLeft == null) {
        break missingId;
      }

      id = R.id.glCardRight;
      Guideline glCardRight = ViewBindings.findChildViewById(rootView, id);
      if (glCardRight == null) {
        break missingId;
      }

      id = R.id.glCardTop;
      Guideline glCardTop = ViewBindings.findChildViewById(rootView, id);
      if (glCardTop == null) {
        break missingId;
      }

      id = R.id.glTitle;
      Guideline glTitle = ViewBindings.findChildViewById(rootView, id);
      if (glTitle == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.orderStatusListRecyclerView;
      // The id name is matched exactly: renaming it in the layout without renaming it here makes
      // this lookup return null.
      RecyclerView orderStatusListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusListRecyclerView == null) {
        break missingId;
      }

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
      if (viewImgBack == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, so a wrong root type fails with
      // ClassCastException after all nine children are found.
      return new OrderStatusListBinding((ConstraintLayout) rootView, glCardLeft, glCardRight,
          glCardTop, glTitle, imgBack, orderStatusListRecyclerView, rbView, tvOrderStatus,
          viewImgBack);
    }
    // id holds the last id tried; for example, with all four guidelines present and imgBack
    // absent, the message names imgBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
