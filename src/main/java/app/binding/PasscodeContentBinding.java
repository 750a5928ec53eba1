/*
 * Binds the fragment_content_passcode layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, six FloatingActionButtons and two text views. inflate creates the tree and
 * calls bind. bind casts the root, finds the nine children by id in the order clPasscode, fab1 to
 * fab6, tvSubTitle, tvTitle, and constructs the binding only if all of them exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendero.consumer.app.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PasscodeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind casts the one supplied view for both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clPasscode;

  /**
   * fab1 to fab6 are six separate fields, one per id; code that handles them as a group has to
   * list them itself, because this class keeps no collection of them.
   */
  @NonNull
  public final FloatingActionButton fab1;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final FloatingActionButton fab3;

  @NonNull
  public final FloatingActionButton fab4;

  @NonNull
  public final FloatingActionButton fab5;

  @NonNull
  public final FloatingActionButton fab6;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Called only from bind. fab1 to fab6 share one type, so swapping two of them in bind's call
   * still compiles but wires each field to the wrong button.
   */
  private PasscodeContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clPasscode, @NonNull FloatingActionButton fab1,
      @NonNull FloatingActionButton fab2, @NonNull FloatingActionButton fab3,
      @NonNull FloatingActionButton fab4, @NonNull FloatingActionButton fab5,
      @NonNull FloatingActionButton fab6, @NonNull AppCompatTextView tvSubTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.root = root;
    this.clPasscode = clPasscode;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.fab4 = fab4;
    this.fab5 = fab5;
    this.fab6 = fab6;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasscodeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the layout params suit it; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_content_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.clPasscode;
      ConstraintLayout clPasscode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPasscode == null) {
        break missingId;
      }

      id = R.id.fab1;
      FloatingActionButton fab1 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab1 == null) {
        break missingId;
      }

      id = R.id.fab2;
      FloatingActionButton fab2 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.fab3;
      FloatingActionButton fab3 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab3 == null) {
        break missingId;
      }

      id = R.id.fab4;
      FloatingActionButton fab4 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab4 == null) {
        break missingId;
      }

      id = R.id.fab5;
      FloatingActionButton fab5 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab5 == null) {
        break missingId;
      }

      id = R.id.fab6;
      FloatingActionButton fab6 = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab6 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every child lookup has returned a view.
      return new PasscodeContentBinding((ConstraintLayout) rootView, root, clPasscode, fab1, fab2,
          fab3, fab4, fab5, fab6, tvSubTitle, tvTitle);
    }
    // id is the first id not found: if fab1 to fab3 exist but fab4 does not, id is R.id.fab4, fab5
    // onward are never looked up, and the message ends with package:id/fab4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
