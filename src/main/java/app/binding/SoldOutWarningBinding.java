/*
 * Gives typed, non-null access to the views of the fragment_sold_out_warning layout: a card, an
 * Epoxy list, three guidelines, an image, a blur view, texts and a background view. inflate
 * creates the tree and passes its root to bind. bind checks each id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The binding holds only
 * references into that tree and exposes the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class SoldOutWarningBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; it holds the same object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvSoldOut;

  /**
   * An EpoxyRecyclerView, so the lookup for this id fails with ClassCastException if the layout
   * uses another view class.
   */
  @NonNull
  public final EpoxyRecyclerView ervSoldOut;

  @NonNull
  public final Guideline glSoldOutLeft;

  @NonNull
  public final Guideline glSoldOutRight;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final AppCompatImageView imgSoldOut;

  /**
   * A RealtimeBlurView from an external widget library, bound by id like the platform views.
   */
  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ZendeRoTextView tvViewOrder;

  @NonNull
  public final View viewSoldOutBackground;

  /**
   * Private; bind calls it only after all eleven child lookups have returned non-null.
   */
  private SoldOutWarningBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSoldOut,
      @NonNull EpoxyRecyclerView ervSoldOut, @NonNull Guideline glSoldOutLeft,
      @NonNull Guideline glSoldOutRight, @NonNull Guideline glTop,
      @NonNull AppCompatImageView imgSoldOut, @NonNull RealtimeBlurView rbView,
      @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle,
      @NonNull ZendeRoTextView tvViewOrder, @NonNull View viewSoldOutBackground) {
    this.rootView = rootView;
    this.cvSoldOut = cvSoldOut;
    this.ervSoldOut = ervSoldOut;
    this.glSoldOutLeft = glSoldOutLeft;
    this.glSoldOutRight = glSoldOutRight;
    this.glTop = glTop;
    this.imgSoldOut = imgSoldOut;
    this.rbView = rbView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvViewOrder = tvViewOrder;
    this.viewSoldOutBackground = viewSoldOutBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoldOutWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; the parent is
    // used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_sold_out_warning, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root is bound whether or not it was attached, so the binding is identical in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static SoldOutWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched;
    // success returns from inside the block.
    missingId: {
      // Unlike layouts whose root is also a container field, every field here is found by an id
      // search of the root's descendants.
      id = R.id.cvSoldOut;
      CardView cvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (cvSoldOut == null) {
        break missingId;
      }

      id = R.id.ervSoldOut;
      EpoxyRecyclerView ervSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ervSoldOut == null) {
        break missingId;
      }

      id = R.id.glSoldOutLeft;
      Guideline glSoldOutLeft = ViewBindings.findChildViewById(rootView, id);
      if (glSoldOutLeft == null) {
        break missingId;
      }

      id = R.id.glSoldOutRight;
      Guideline glSoldOutRight = ViewBindings.findChildViewById(rootView, id);
      if (glSoldOutRight == null) {
        break missingId;
      }

      id = R.id.glTop;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.imgSoldOut;
      AppCompatImageView imgSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (imgSoldOut == null) {
        break missingId;
      }

      // If rbView is the only missing view, the six lookups before it succeed and the error names
      // the rbView id.
      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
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

      id = R.id.tvViewOrder;
      ZendeRoTextView tvViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOrder == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eleven views exist.
      id = R.id.viewSoldOutBackground;
      View viewSoldOutBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSoldOutBackground == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of any other type throws
      // ClassCastException only after every lookup has passed.
      return new SoldOutWarningBinding((ConstraintLayout) rootView, cvSoldOut, ervSoldOut,
          glSoldOutLeft, glSoldOutRight, glTop, imgSoldOut, rbView, tvSubtitle, tvTitle, tvViewOrder,
          viewSoldOutBackground);
    }
    // Reached only through a break. The numeric id becomes its resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
