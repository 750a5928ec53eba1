/*
 * Holds typed references to the views of the sub_fragment_dinn_cash_history layout: a
 * ConstraintLayout root holding an EpoxyRecyclerView, a Guideline and an image view. Callers
 * either call inflate, which builds the view tree and passes it to bind, or pass an already
 * inflated root straight to bind. bind finds each required child by id before it calls the private
 * constructor, so a built instance holds no null view.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DinnCashHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView ervCash;

  @NonNull
  public final Guideline glEmpty;

  @NonNull
  public final AppCompatImageView imgEmpty;

  private DinnCashHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView ervCash, @NonNull Guideline glEmpty,
      @NonNull AppCompatImageView imgEmpty) {
    this.rootView = rootView;
    this.ervCash = ervCash;
    this.glEmpty = glEmpty;
    this.imgEmpty = imgEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DinnCashHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent without
    // adding the view yet. When attachToParent is true, parent must not be null, because addView
    // is then called on it.
    View root = inflater.inflate(R.layout.sub_fragment_dinn_cash_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DinnCashHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ervCash;
      EpoxyRecyclerView ervCash = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ervCash == null) {
        break missingId;
      }

      id = R.id.glEmpty;
      Guideline glEmpty = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glEmpty == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      AppCompatImageView imgEmpty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DinnCashHistoryBinding((ConstraintLayout) rootView, ervCash, glEmpty, imgEmpty);
    }
    // id still holds the lookup that failed: if ervCash is found but glEmpty is not, id is
    // R.id.glEmpty and the message ends with a name of the form package:id/glEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
