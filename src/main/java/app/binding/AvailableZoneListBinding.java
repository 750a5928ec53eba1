/*
 * Connects the views of the fragment_available_zone_list layout to typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id, then either
 * returns a binding holding them all or throws naming the first id it could not find. The fields
 * are final and set once in the private constructor, so a binding can only come from bind or
 * inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvailableZoneListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView locationsList;

  @NonNull
  public final ZendeRoImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ZendeRoView backButtonView;

  private AvailableZoneListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView locationsList, @NonNull ZendeRoImageView backImage,
      @NonNull AppCompatTextView titleText, @NonNull ZendeRoView backButtonView) {
    this.rootView = rootView;
    this.locationsList = locationsList;
    this.backImage = backImage;
    this.titleText = titleText;
    this.backButtonView = backButtonView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableZoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout
    // parameters, and attaching happens below before the root is bound. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_available_zone_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableZoneListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw. The return is reached only when all four views are found, and no lookups run after
    // the first missing one.
    missingId: {
      id = R.id.ervLocations;
      EpoxyRecyclerView locationsList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (locationsList == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ZendeRoImageView backImage = (ZendeRoImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewImgBack;
      ZendeRoView backButtonView = (ZendeRoView) ViewBindings.findChildViewById(rootView, id);
      if (backButtonView == null) {
        break missingId;
      }

      return new AvailableZoneListBinding((ConstraintLayout) rootView, locationsList, backImage,
          titleText, backButtonView);
    }
    // For example, if imgBack is absent, id still holds R.id.imgBack, and getResourceName yields a
    // name of the form package:id/imgBack, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
