/*
 * Holds typed references to the views of the fragment_passcode layout, so callers reach them
 * without their own lookups. inflate builds the layout and hands its root to bind. bind finds the
 * nested bottom sheet and the blur view, wraps the sheet in a PasscodeBinding, and fails on the
 * first absent ID; the constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentPasscodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasscodeBinding bottomSheetPasscode;

  @NonNull
  public final ConstraintLayout clPasscode;

  @NonNull
  public final RealtimeBlurView rbView;

  private FragmentPasscodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasscodeBinding bottomSheetPasscode, @NonNull ConstraintLayout clPasscode,
      @NonNull RealtimeBlurView rbView) {
    this.rootView = rootView;
    this.bottomSheetPasscode = bottomSheetPasscode;
    this.clPasscode = clPasscode;
    this.rbView = rbView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout itself, which bind
    // casts to ConstraintLayout, and the root is then added by hand; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasscodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_passcode;
      View bottomSheetPasscode = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPasscode == null) {
        break missingId;
      }
      // Whatever PasscodeBinding.bind throws passes straight out of this method.
      PasscodeBinding binding_bottomSheetPasscode = PasscodeBinding.bind(bottomSheetPasscode);

      ConstraintLayout clPasscode = (ConstraintLayout) rootView;

      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      return new FragmentPasscodeBinding((ConstraintLayout) rootView, binding_bottomSheetPasscode,
          clPasscode, rbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
