/*
 * Binds the three required children of the dinndin_edittext row to typed fields; inflate builds
 * the row and passes its own root to bind, which finds each child by id and throws on the first
 * one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;

/**
 * Binding for dinndin_edittext, the row that ZendeRoEditTextLine inflates into itself.
 */
public final class EditTextLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView primaryView;

  @NonNull
  public final AppCompatTextView secondaryView;

  @NonNull
  public final View touchArea;

  private EditTextLineBinding(@NonNull View rootView, @NonNull AppCompatTextView primaryView,
      @NonNull AppCompatTextView secondaryView, @NonNull View touchArea) {
    this.rootView = rootView;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.touchArea = touchArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the row still gets layout params from it, then the
    // row is added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dinndin_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextLineBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view; a
    // layout without touchArea gets past both text views and ends with a message carrying
    // touchArea's resource name.
    missingId: {
      id = R.id.primaryView;
      AppCompatTextView primaryView = ViewBindings.findChildViewById(rootView, id);
      if (primaryView == null) {
        break missingId;
      }

      id = R.id.secondaryView;
      AppCompatTextView secondaryView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryView == null) {
        break missingId;
      }

      id = R.id.touchArea;
      View touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      return new EditTextLineBinding(rootView, primaryView, secondaryView, touchArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
