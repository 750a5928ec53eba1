/*
 * Binds a map-screen layout. inflate creates the layout with the parent's layout parameters,
 * attaches it only on request, and hands the root to bind. bind looks up fifteen child views in
 * alphabetical ID order: two guidelines, four images, a frame container, a shadowed banner layout,
 * five texts and two views. It stops at the first ID it cannot find and throws with that ID's
 * name. Only a complete set reaches the private constructor, whose parameters follow the same
 * order as the lookups. Afterwards the public final fields expose each view, and getRoot returns
 * the root as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.ShadowConstraintLayout;
import com.zendero.consumer.app.R;

/**
 * ViewBinding class for fragment_map_restaurant layout.
 */
public final class RestaurantMapBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. The public fields below are declared in a different order from
     * both the constructor parameters and the lookups, so only the names keep fields and views
     * aligned.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // Views from fragment_map_restaurant.xml
    @NonNull
    public final ZendeRoView backView;

    @NonNull
    public final ZendeRoImageView backImage;

    /**
     * Bound from R.id.map as a plain FrameLayout. Any content placed inside it at run time is not
     * part of this binding.
     */
    @NonNull
    public final FrameLayout mapContainer;

    /**
     * Bound from slBanner. The layout element must be a ShadowConstraintLayout or a subclass, or
     * bind throws ClassCastException at its cast.
     */
    @NonNull
    public final ShadowConstraintLayout bannerLayout;

    @NonNull
    public final ZendeRoView callView;

    @NonNull
    public final ZendeRoImageView callImage;

    @NonNull
    public final AppCompatTextView mrtText;

    @NonNull
    public final AppCompatTextView mrtLabelText;

    @NonNull
    public final AppCompatTextView postalCodeText;

    @NonNull
    public final AppCompatTextView restaurantAddressText;

    @NonNull
    public final AppCompatTextView restaurantTitleText;

    /**
     * Both banner guidelines are required lookups even though they only position other views.
     * Removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline bannerLeftGuideline;

    @NonNull
    public final Guideline bannerRightGuideline;

    @NonNull
    public final ZendeRoImageView navigateImage;

    @NonNull
    public final ZendeRoImageView locationImage;

    /**
     * Parameters follow bind's alphabetical lookup order, root first. Several share a type (four
     * image views, five texts, two views, two guidelines), so swapping two arguments of the same
     * type compiles but binds the wrong views.
     */
    private RestaurantMapBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Guideline bannerLeftGuideline,
            @NonNull Guideline bannerRightGuideline,
            @NonNull ZendeRoImageView backImage,
            @NonNull ZendeRoImageView callImage,
            @NonNull ZendeRoImageView locationImage,
            @NonNull ZendeRoImageView navigateImage,
            @NonNull FrameLayout mapContainer,
            @NonNull ShadowConstraintLayout bannerLayout,
            @NonNull AppCompatTextView mrtText,
            @NonNull AppCompatTextView mrtLabelText,
            @NonNull AppCompatTextView postalCodeText,
            @NonNull AppCompatTextView restaurantAddressText,
            @NonNull AppCompatTextView restaurantTitleText,
            @NonNull ZendeRoView callView,
            @NonNull ZendeRoView backView) {
        this.rootView = rootView;
        this.bannerLeftGuideline = bannerLeftGuideline;
        this.bannerRightGuideline = bannerRightGuideline;
        this.backImage = backImage;
        this.callImage = callImage;
        this.locationImage = locationImage;
        this.navigateImage = navigateImage;
        this.mapContainer = mapContainer;
        this.bannerLayout = bannerLayout;
        this.mrtText = mrtText;
        this.mrtLabelText = mrtLabelText;
        this.postalCodeText = postalCodeText;
        this.restaurantAddressText = restaurantAddressText;
        this.restaurantTitleText = restaurantTitleText;
        this.callView = callView;
        this.backView = backView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this binding from layout file.
     * Standard ViewBinding inflation pattern.
     */
    @NonNull
    public static RestaurantMapBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the parent supply layout parameters
        // for the new root. The explicit addView below attaches the root only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_map_restaurant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing ID throws with the root already added to
        // parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Binds views from an inflated layout root.
     * This method finds all view IDs in the layout and creates references to them.
     */
    @NonNull
    public static RestaurantMapBinding bind(@NonNull View rootView) {
        View view;
        int id;

        // Every failed lookup breaks to the error path below with id still set. For example, if
        // imgCall is missing, the two guidelines and imgBack are found first, and id is
        // R.id.imgCall when the block is left.
        missingId: {
            // Find glBannerLeft (Guideline)
            id = R.id.glBannerLeft;
            // findChildViewById searches the descendants of rootView and returns null when
            // rootView is not a ViewGroup. In that case the first lookup already breaks and names
            // glBannerLeft.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            Guideline bannerLeftGuideline = (Guideline) view;

            // Find glBannerRight (Guideline)
            id = R.id.glBannerRight;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            Guideline bannerRightGuideline = (Guideline) view;

            // Find imgBack (ZendeRoImageView)
            id = R.id.imgBack;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoImageView backImage = (ZendeRoImageView) view;

            // Find imgCall (ZendeRoImageView)
            id = R.id.imgCall;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoImageView callImage = (ZendeRoImageView) view;

            // Find imgLocation (ZendeRoImageView)
            id = R.id.imgLocation;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoImageView locationImage = (ZendeRoImageView) view;

            // Find imgNavigate (ZendeRoImageView)
            id = R.id.imgNavigate;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoImageView navigateImage = (ZendeRoImageView) view;

            // Find map (FrameLayout)
            id = R.id.map;
            // The container uses the ID map, not a name ending in Container. Both the layout and
            // this lookup depend on that exact ID.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            FrameLayout mapContainer = (FrameLayout) view;

            // Find slBanner (ShadowConstraintLayout)
            id = R.id.slBanner;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // If slBanner exists as another view class, this cast throws ClassCastException rather
            // than the missing-view exception.
            ShadowConstraintLayout bannerLayout = (ShadowConstraintLayout) view;

            // Find tvMRT (AppCompatTextView)
            id = R.id.tvMRT;
            // tvMRT sorts before tvMRTLabel, so if both are missing only tvMRT is named in the
            // exception.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatTextView mrtText = (AppCompatTextView) view;

            // Find tvMRTLabel (AppCompatTextView)
            id = R.id.tvMRTLabel;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatTextView mrtLabelText = (AppCompatTextView) view;

            // Find tvPostalCode (AppCompatTextView)
            id = R.id.tvPostalCode;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatTextView postalCodeText = (AppCompatTextView) view;

            // Find tvRestaurantAddress (AppCompatTextView)
            id = R.id.tvRestaurantAddress;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatTextView restaurantAddressText = (AppCompatTextView) view;

            // Find tvRestaurantTitle (AppCompatTextView)
            id = R.id.tvRestaurantTitle;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatTextView restaurantTitleText = (AppCompatTextView) view;

            // Find viewCall (ZendeRoView)
            id = R.id.viewCall;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoView callView = (ZendeRoView) view;

            // Find viewImgBack (ZendeRoView)
            id = R.id.viewImgBack;
            // Last lookup. Reaching the return below means all fifteen IDs were found and each
            // cast succeeded.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoView backView = (ZendeRoView) view;

            // The root is cast only after every child lookup succeeds. A root of another type
            // therefore fails here with ClassCastException, after the lookups.
            return new RestaurantMapBinding(
                    (ConstraintLayout) rootView,
                bannerLeftGuideline,
                bannerRightGuideline,
                backImage,
                callImage,
                locationImage,
                    navigateImage,
                    mapContainer,
                    bannerLayout,
                    mrtText,
                    mrtLabelText,
                    postalCodeText,
                    restaurantAddressText,
                    restaurantTitleText,
                    callView,
                    backView);
        }
        // Reached only through a break. getResourceName converts the ID left in id to its
        // package:id/entry name, so the message points at the first missing element of
        // fragment_map_restaurant.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
