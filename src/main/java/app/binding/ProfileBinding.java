/*
 * Collects typed references to the fragment_profile layout's views, including an included
 * sub-layout wrapped in its own AccountStatusBinding. inflate builds the tree and passes it to
 * bind, which finds each required child in a fixed order, binds the included view by delegating to
 * AccountStatusBinding.bind and reuses the root as contentLayout. The first missing id ends the
 * search with a NullPointerException naming it; otherwise every field of the returned binding is
 * set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.cjj.MaterialRefreshLayout;
import com.zendero.ZendeRoTextView;
import com.zendero.consumer.app.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView profileRecyclerView;

  /**
   * A nested binding built from the view with id fragment_me_not_login; the included layout's own
   * views are reached through it.
   */
  @NonNull
  public final AccountStatusBinding notLoginBinding;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView profilePicImage;

  @NonNull
  public final MaterialRefreshLayout refreshLayout;

  @NonNull
  public final ZendeRoTextView levelText;

  private ProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView profileRecyclerView, @NonNull AccountStatusBinding notLoginBinding,
      @NonNull AppCompatTextView headerText, @NonNull View headerBackground,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView profilePicImage,
      @NonNull MaterialRefreshLayout refreshLayout, @NonNull ZendeRoTextView levelText) {
    this.rootView = rootView;
    this.profileRecyclerView = profileRecyclerView;
    this.notLoginBinding = notLoginBinding;
    this.headerText = headerText;
    this.headerBackground = headerBackground;
    this.contentLayout = contentLayout;
    this.profilePicImage = profilePicImage;
    this.refreshLayout = refreshLayout;
    this.levelText = levelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ervProfile;
      EpoxyRecyclerView profileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (profileRecyclerView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View so a missing include is reported here
      // by id, before the nested binding is attempted.
      id = R.id.fragment_me_not_login;
      View fragmentMeNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMeNotLogin == null) {
        break missingId;
      }
      // This call sits outside the break path, so anything it throws propagates out of bind
      // directly rather than through the missing-id message below.
      AccountStatusBinding notLoginBinding = AccountStatusBinding.bind(fragmentMeNotLogin);

      id = R.id.header;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.meHeaderBackground;
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a ConstraintLayout fails with
      // ClassCastException only after ervProfile, the include, header and meHeaderBackground were
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.profilePic;
      AppCompatImageView profilePicImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePicImage == null) {
        break missingId;
      }

      id = R.id.refresher;
      MaterialRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ZendeRoTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // contentLayout and the root argument are the same object, cast twice.
      return new ProfileBinding((ConstraintLayout) rootView, profileRecyclerView, notLoginBinding,
          headerText, headerBackground, contentLayout, profilePicImage, refreshLayout, levelText);
    }
    // Builds the message from the id of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
