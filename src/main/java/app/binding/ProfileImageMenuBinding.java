/*
 * Binds the fragment_profile_image_menu layout, rooted at a RelativeLayout, to an object with one
 * field per view. inflate builds the tree and hands its root to bind. bind reuses the root as
 * rootCopy, looks up eight descendants by id and stores them through the private constructor. If
 * it cannot find an id, it throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoAvocadoTextView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * A view binding class for the layout 'fragment_profile_image_menu.xml'.
 * <p>
 * The original name of the file is "fragment_profile_image_menu.xml".
 */
@SuppressWarnings("all")
public final class ProfileImageMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not searched by id: bind assigns the root itself here, so rootCopy and getRoot refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootCopy;

  @NonNull
  public final LinearLayout llDotBackground;

  @NonNull
  public final LinearLayout llSelectFromLibrary;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final ZendeRoAvocadoTextView tvCancel;

  @NonNull
  public final ZendeRoAvocadoTextView tvRemove;

  @NonNull
  public final ZendeRoAvocadoTextView tvSelectFromLibrary;

  @NonNull
  public final AppCompatTextView tvSelectImageLabel;

  @NonNull
  public final ZendeRoAvocadoTextView tvTakePhoto;

  private ProfileImageMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootCopy, @NonNull LinearLayout llDotBackground,
      @NonNull LinearLayout llSelectFromLibrary, @NonNull RealtimeBlurView rbView,
      @NonNull ZendeRoAvocadoTextView tvCancel, @NonNull ZendeRoAvocadoTextView tvRemove,
      @NonNull ZendeRoAvocadoTextView tvSelectFromLibrary, @NonNull AppCompatTextView tvSelectImageLabel,
      @NonNull ZendeRoAvocadoTextView tvTakePhoto) {
    this.rootView = rootView;
    this.rootCopy = rootCopy;
    this.llDotBackground = llDotBackground;
    this.llSelectFromLibrary = llSelectFromLibrary;
    this.rbView = rbView;
    this.tvCancel = tvCancel;
    this.tvRemove = tvRemove;
    this.tvSelectFromLibrary = tvSelectFromLibrary;
    this.tvSelectImageLabel = tvSelectImageLabel;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because it receives the root through
   * addView after inflation.
   */
  @NonNull
  public static ProfileImageMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_image_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast comes first, so a tree whose top view is not a RelativeLayout throws
   * ClassCastException before any id is checked. The lookups then follow alphabetical field order:
   * if tvRemove and tvTakePhoto are both missing, the error names tvRemove.
   */
  @NonNull
  public static ProfileImageMenuBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      RelativeLayout rootCopy = (RelativeLayout) rootView;

      id = R.id.llDotBackground;
      LinearLayout llDotBackground = ViewBindings.findChildViewById(rootView, id);
      if (llDotBackground == null) {
        break missingId;
      }

      id = R.id.llSelectFromLibrary;
      LinearLayout llSelectFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFromLibrary == null) {
        break missingId;
      }

      // rbView is declared as RealtimeBlurView, so a view of another class under this id fails at
      // this assignment with ClassCastException.
      id = R.id.rbView;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ZendeRoAvocadoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      ZendeRoAvocadoTextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tvSelectFromLibrary;
      ZendeRoAvocadoTextView tvSelectFromLibrary = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromLibrary == null) {
        break missingId;
      }

      id = R.id.tvSelectImageLabel;
      AppCompatTextView tvSelectImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImageLabel == null) {
        break missingId;
      }

      // This is the eighth and last lookup; the binding is built only after it succeeds.
      id = R.id.tvTakePhoto;
      ZendeRoAvocadoTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as rootCopy; the repeated cast cannot fail,
      // because the one at the top of the block already passed.
      return new ProfileImageMenuBinding((RelativeLayout) rootView, rootCopy, llDotBackground,
          llSelectFromLibrary, rbView, tvCancel, tvRemove, tvSelectFromLibrary, tvSelectImageLabel,
          tvTakePhoto);
    }
    // Reached only by a break, with id still holding the missing view's id; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
