/*
 * Gives typed access to fifteen child views of an existing view tree and to its ConstraintLayout
 * root, held twice as rootView and rootLayout. There is no inflate method, so callers create the
 * tree elsewhere and pass its root to bind. bind looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first missing id. Otherwise it passes all views to the
 * private constructor, and getRoot later returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

public final class RestaurantInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound from the id clAddress. It is a nested ConstraintLayout, distinct from the root, and
     * bind checks it before anything else.
     */
    @NonNull
    public final ConstraintLayout addressLayout;

    /**
     * Same object as rootView, since both come from casting the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelinePhoneRight;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final AppCompatImageView mapImage;

    @NonNull
    public final ZendeRoImageView phoneImage;

    /**
     * Typed as plain TextView, unlike the ZendeRoTextView fields; the view under this id only has
     * to be a TextView or subclass.
     */
    @NonNull
    public final TextView noLongerAvailableText;

    @NonNull
    public final ZendeRoTextView restaurantNameText;

    /**
     * addressText and countryCodeText are read from tvShoppingCartAddress and
     * tvShoppingCartCountryCode. Their field names do not match those ids, so edit the layout by
     * id, not by field name.
     */
    @NonNull
    public final ZendeRoTextView addressText;

    @NonNull
    public final ZendeRoTextView countryCodeText;

    @NonNull
    public final ZendeRoTextView stationText;

    /**
     * Also a plain TextView. Any TextView subclass under tvWalkTime passes bind, while a plain
     * TextView under an id bound to a ZendeRoTextView field would throw ClassCastException.
     */
    @NonNull
    public final TextView walkTimeText;

    @NonNull
    public final ZendeRoView phoneView;

    @NonNull
    public final ZendeRoView restaurantInfoView;

    @NonNull
    public final ZendeRoView restaurantNameView;

    /**
     * Three ConstraintLayout parameters come first. rootView and rootLayout are the same object,
     * so swapping those two changes nothing. Swapping addressLayout with either one still compiles
     * but binds the nested layout as the root, or the root as the child.
     */
    private RestaurantInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout rootLayout,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelinePhoneRight,
            @NonNull Guideline guidelineRight, @NonNull AppCompatImageView mapImage,
            @NonNull ZendeRoImageView phoneImage, @NonNull TextView noLongerAvailableText,
            @NonNull ZendeRoTextView restaurantNameText, @NonNull ZendeRoTextView addressText,
            @NonNull ZendeRoTextView countryCodeText, @NonNull ZendeRoTextView stationText,
            @NonNull TextView walkTimeText, @NonNull ZendeRoView phoneView,
            @NonNull ZendeRoView restaurantInfoView, @NonNull ZendeRoView restaurantNameView) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.rootLayout = rootLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelinePhoneRight = guidelinePhoneRight;
        this.guidelineRight = guidelineRight;
        this.mapImage = mapImage;
        this.phoneImage = phoneImage;
        this.noLongerAvailableText = noLongerAvailableText;
        this.restaurantNameText = restaurantNameText;
        this.addressText = addressText;
        this.countryCodeText = countryCodeText;
        this.stationText = stationText;
        this.walkTimeText = walkTimeText;
        this.phoneView = phoneView;
        this.restaurantInfoView = restaurantInfoView;
        this.restaurantNameView = restaurantNameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestaurantInfoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        missingId: {
            id = R.id.clAddress;
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            // The root is cast only after the clAddress lookup. A non-ConstraintLayout root that
            // lacks clAddress therefore throws the missing-view NullPointerException. One that has
            // clAddress throws ClassCastException here, before the remaining lookups.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.glLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.glPhoneRight;
            Guideline guidelinePhoneRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelinePhoneRight == null) {
                break missingId;
            }

            id = R.id.glRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.imgMap;
            AppCompatImageView mapImage = ViewBindings.findChildViewById(rootView, id);
            if (mapImage == null) {
                break missingId;
            }

            id = R.id.imgPhone;
            ZendeRoImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
            if (phoneImage == null) {
                break missingId;
            }

            // Looked up with the same generic call as the typed views. The declared TextView type
            // is what sets how strict this check is.
            id = R.id.tvNoLongerAvailable;
            TextView noLongerAvailableText = ViewBindings.findChildViewById(rootView, id);
            if (noLongerAvailableText == null) {
                break missingId;
            }

            id = R.id.tvRestaurantName;
            ZendeRoTextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
            if (restaurantNameText == null) {
                break missingId;
            }

            id = R.id.tvShoppingCartAddress;
            ZendeRoTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.tvShoppingCartCountryCode;
            ZendeRoTextView countryCodeText = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeText == null) {
                break missingId;
            }

            id = R.id.tvStation;
            ZendeRoTextView stationText = ViewBindings.findChildViewById(rootView, id);
            if (stationText == null) {
                break missingId;
            }

            id = R.id.tvWalkTime;
            TextView walkTimeText = ViewBindings.findChildViewById(rootView, id);
            if (walkTimeText == null) {
                break missingId;
            }

            id = R.id.viewPhone;
            ZendeRoView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.viewRestaurantInfo;
            ZendeRoView restaurantInfoView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantInfoView == null) {
                break missingId;
            }

            // Last lookup; once it passes, every argument to the constructor below is non-null.
            id = R.id.viewRestaurantName;
            ZendeRoView restaurantNameView = ViewBindings.findChildViewById(rootView, id);
            if (restaurantNameView == null) {
                break missingId;
            }

            return new RestaurantInfoBinding((ConstraintLayout) rootView, addressLayout, rootLayout,
                    guidelineLeft, guidelinePhoneRight, guidelineRight, mapImage, phoneImage,
                    noLongerAvailableText, restaurantNameText, addressText, countryCodeText,
                    stationText, walkTimeText, phoneView, restaurantInfoView, restaurantNameView);
        }
        // id holds the lookup that failed. For example, a missing tvStation means the ten lookups
        // before it passed and the four after it never ran, and the message gives its
        // package-qualified name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
