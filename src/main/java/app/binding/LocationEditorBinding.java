/*
 * Wraps the fragment_location_editor layout, whose top view is a CoordinatorLayout, in an object
 * that holds typed references to its views. inflate creates the tree, attaches it to the parent
 * when asked, and delegates to bind. bind finds 17 descendants by id, reuses the root itself for
 * the coordinatorLayout field, and passes them all to the private constructor. A missing id ends
 * bind with a NullPointerException naming that id, and no binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

/**
 * A view binding class for the layout 'fragment_location_editor.xml'.
 * <p>
 * The original name of the file is "fragment_location_editor.xml".
 */
@SuppressWarnings("all")
public final class LocationEditorBinding implements ViewBinding {
  /**
   * This is the same object as coordinatorLayout; both come from the view handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  /**
   * Not looked up by id: bind fills this field with the root view cast to CoordinatorLayout, so it
   * and getRoot always return the same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ZendeRoEditext editLocation;

  /**
   * Declared as EpoxyRecyclerView, so a view of another class under this id, even a plain
   * RecyclerView, fails in bind with ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView ervLocation;

  @NonNull
  public final ZendeRoImageView imgActiveLocationSmall;

  @NonNull
  public final ZendeRoImageView imgCancelSearch;

  @NonNull
  public final AppCompatImageView imgRollup;

  @NonNull
  public final ZendeRoImageView imgSearch;

  @NonNull
  public final ZendeRoImageView openBar;

  @NonNull
  public final ZendeRoTextView tvActiveLocation;

  @NonNull
  public final AppCompatTextView tvTellUsYourLocation;

  @NonNull
  public final ZendeRoTextView tvTurnOnLocation;

  @NonNull
  public final ZendeRoView viewActiveLocation;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ZendeRoView viewCancelSearch;

  @NonNull
  public final View viewEdit;

  @NonNull
  public final ZendeRoView viewOpenBar;

  @NonNull
  public final ZendeRoView viewTurnOnLocation;

  /**
   * Parameter order must match the constructor call at the end of bind. Several parameters share a
   * type (ZendeRoImageView, ZendeRoView, View), so a swapped pair still compiles.
   */
  private LocationEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clBottomSheet, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ZendeRoEditext editLocation, @NonNull EpoxyRecyclerView ervLocation,
      @NonNull ZendeRoImageView imgActiveLocationSmall, @NonNull ZendeRoImageView imgCancelSearch,
      @NonNull AppCompatImageView imgRollup, @NonNull ZendeRoImageView imgSearch,
      @NonNull ZendeRoImageView openBar, @NonNull ZendeRoTextView tvActiveLocation,
      @NonNull AppCompatTextView tvTellUsYourLocation, @NonNull ZendeRoTextView tvTurnOnLocation,
      @NonNull ZendeRoView viewActiveLocation, @NonNull View viewBackground,
      @NonNull ZendeRoView viewCancelSearch, @NonNull View viewEdit,
      @NonNull ZendeRoView viewOpenBar, @NonNull ZendeRoView viewTurnOnLocation) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.editLocation = editLocation;
    this.ervLocation = ervLocation;
    this.imgActiveLocationSmall = imgActiveLocationSmall;
    this.imgCancelSearch = imgCancelSearch;
    this.imgRollup = imgRollup;
    this.imgSearch = imgSearch;
    this.openBar = openBar;
    this.tvActiveLocation = tvActiveLocation;
    this.tvTellUsYourLocation = tvTellUsYourLocation;
    this.tvTurnOnLocation = tvTurnOnLocation;
    this.viewActiveLocation = viewActiveLocation;
    this.viewBackground = viewBackground;
    this.viewCancelSearch = viewCancelSearch;
    this.viewEdit = viewEdit;
    this.viewOpenBar = viewOpenBar;
    this.viewTurnOnLocation = viewTurnOnLocation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a new tree. With attachToParent true, parent must be non-null, because it
   * receives the root through addView.
   */
  @NonNull
  public static LocationEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout parameters while still
    // returning the CoordinatorLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_location_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of the field names, so the error reports the first
   * missing id in that order. For example, with viewEdit and openBar both absent, the message
   * names openBar.
   */
  @NonNull
  public static LocationEditorBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.clBottomSheet;
      ConstraintLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      // This cast runs after only one lookup, so a root that is not a CoordinatorLayout fails here
      // with ClassCastException before the later ids are checked. If clBottomSheet is also
      // missing, the missing-id error comes out instead, because that check runs first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.editLocation;
      ZendeRoEditext editLocation = ViewBindings.findChildViewById(rootView, id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.ervLocation;
      EpoxyRecyclerView ervLocation = ViewBindings.findChildViewById(rootView, id);
      if (ervLocation == null) {
        break missingId;
      }

      // Four fields share the ZendeRoImageView type, so type checking alone cannot tell these
      // lookups apart; only the id decides which view lands in which field.
      id = R.id.imgActiveLocationSmall;
      ZendeRoImageView imgActiveLocationSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgActiveLocationSmall == null) {
        break missingId;
      }

      id = R.id.imgCancelSearch;
      ZendeRoImageView imgCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgCancelSearch == null) {
        break missingId;
      }

      id = R.id.imgRollup;
      AppCompatImageView imgRollup = ViewBindings.findChildViewById(rootView, id);
      if (imgRollup == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ZendeRoImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.openBar;
      ZendeRoImageView openBar = ViewBindings.findChildViewById(rootView, id);
      if (openBar == null) {
        break missingId;
      }

      id = R.id.tvActiveLocation;
      ZendeRoTextView tvActiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveLocation == null) {
        break missingId;
      }

      id = R.id.tvTellUsYourLocation;
      AppCompatTextView tvTellUsYourLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTellUsYourLocation == null) {
        break missingId;
      }

      id = R.id.tvTurnOnLocation;
      ZendeRoTextView tvTurnOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOnLocation == null) {
        break missingId;
      }

      id = R.id.viewActiveLocation;
      ZendeRoView viewActiveLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveLocation == null) {
        break missingId;
      }

      // viewBackground and viewEdit are plain View fields, so their lookups can fail only on a
      // missing id, never on type.
      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.viewCancelSearch;
      ZendeRoView viewCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewCancelSearch == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      View viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewOpenBar;
      ZendeRoView viewOpenBar = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenBar == null) {
        break missingId;
      }

      // This is the last of the 17 lookups; reaching the return means every id was found.
      id = R.id.viewTurnOnLocation;
      ZendeRoView viewTurnOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewTurnOnLocation == null) {
        break missingId;
      }

      // The first two arguments are the same object, once as the root and once as the
      // coordinatorLayout local from the earlier cast. This second cast cannot fail, because that
      // one already succeeded.
      return new LocationEditorBinding((CoordinatorLayout) rootView, clBottomSheet, coordinatorLayout,
          editLocation, ervLocation, imgActiveLocationSmall, imgCancelSearch, imgRollup, imgSearch,
          openBar, tvActiveLocation, tvTellUsYourLocation, tvTurnOnLocation, viewActiveLocation,
          viewBackground, viewCancelSearch, viewEdit, viewOpenBar, viewTurnOnLocation);
    }
    // Converts the id kept by the failing step into its resource name, so the error text points to
    // the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
