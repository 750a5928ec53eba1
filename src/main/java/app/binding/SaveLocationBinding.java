/*
 * Holds typed references to the views of the save-location fragment, whose root is a
 * CoordinatorLayout that contains a bottom-sheet ConstraintLayout. inflate builds the tree from
 * R.layout.fragment_save_location and passes it to bind. bind checks twelve required ids in a
 * fixed order and builds the holder only when all are present. The first absent id stops it, and
 * that id's resource name is thrown in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class SaveLocationBinding implements ViewBinding {
  /**
   * Same object as coordinator; getRoot returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under clBottomSheet, a child of the root rather than the root itself.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ZendeRoEditext editSaveLocation;

  @NonNull
  public final ZendeRoImageView imgSaveLocation;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddress2;

  @NonNull
  public final AppCompatTextView tvBuildingName;

  @NonNull
  public final ZendeRoTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final ZendeRoTextView tvSave;

  @NonNull
  public final ZendeRoView viewCancel;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ZendeRoView viewSave;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private SaveLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull CoordinatorLayout coordinator,
      @NonNull ZendeRoEditext editSaveLocation, @NonNull ZendeRoImageView imgSaveLocation,
      @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvAddress2,
      @NonNull AppCompatTextView tvBuildingName, @NonNull ZendeRoTextView tvCancel,
      @NonNull AppCompatTextView tvLabel, @NonNull ZendeRoTextView tvSave,
      @NonNull ZendeRoView viewCancel, @NonNull View viewLine, @NonNull ZendeRoView viewSave) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.coordinator = coordinator;
    this.editSaveLocation = editSaveLocation;
    this.imgSaveLocation = imgSaveLocation;
    this.tvAddress = tvAddress;
    this.tvAddress2 = tvAddress2;
    this.tvBuildingName = tvBuildingName;
    this.tvCancel = tvCancel;
    this.tvLabel = tvLabel;
    this.tvSave = tvSave;
    this.viewCancel = viewCancel;
    this.viewLine = viewLine;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, root is the layout's own root, which bind needs; parent only provides layout
    // parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_save_location, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so on a break it holds the id that was missing, and later ids
    // are skipped.
    missingId: {
      // The bottom sheet is checked before the root is cast, so an absent clBottomSheet is
      // reported even when the root has the wrong type.
      id = R.id.clBottomSheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // This cast runs only after the bottom sheet was found; a root that is not a
      // CoordinatorLayout then fails with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.editSaveLocation;
      // The typed local relies on the view found under editSaveLocation being of that class.
      ZendeRoEditext editSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (editSaveLocation == null) {
        break missingId;
      }

      id = R.id.imgSaveLocation;
      ZendeRoImageView imgSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveLocation == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress2;
      AppCompatTextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tvBuildingName;
      AppCompatTextView tvBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildingName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ZendeRoTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ZendeRoTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      ZendeRoView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is kept as a plain View, so only base View methods apply to it.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSave;
      ZendeRoView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; rootView and coordinator are the same
      // object.
      return new SaveLocationBinding((CoordinatorLayout) rootView, bottomSheet, coordinator,
          editSaveLocation, imgSaveLocation, tvAddress, tvAddress2, tvBuildingName, tvCancel,
          tvLabel, tvSave, viewCancel, viewLine, viewSave);
    }
    // With tvAddress2 absent, the message ends in id/tvAddress2, and tvBuildingName and the ids
    // after it are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers see the same exception type for any absent
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
