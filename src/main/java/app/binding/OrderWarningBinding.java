/*
 * Binds the views of the fragment_l0_order_warning layout into typed public fields. inflate builds
 * the view tree and hands its root to bind. bind alone looks up the twelve required children in a
 * fixed order and returns a binding only when every one is present. The first id not found stops
 * the search and is named in a NullPointerException, so a half-filled binding never exists. Unlike
 * CuriousLevelBinding, no container field holds the root; it is reached through getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Implements ViewBinding, so the root is reachable through getRoot from code that knows only the
 * interface.
 */
public final class OrderWarningBinding implements ViewBinding {

    /**
     * The root passed to bind, cast to ConstraintLayout only once every child lookup has passed.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    /**
     * imageBack and imageBackView are separate views, looked up under imgBack and viewImgBack;
     * both must exist for bind to succeed.
     */
    @NonNull
    public final ZendeRoImageView imageBack;

    @NonNull
    public final AppCompatImageView warningImage;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final ZendeRoTextView completeProfileText;

    @NonNull
    public final ZendeRoTextView placeOrderFirstText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView subtitle1Text;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ZendeRoTextView verifyEmailText;

    @NonNull
    public final ZendeRoView imageBackView;

    @NonNull
    public final ZendeRoView placeOrderFirstView;

    /**
     * Private: the only caller is bind, which ensures every argument is non-null before calling.
     */
    private OrderWarningBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final androidx.constraintlayout.widget.Guideline guideline,
            @NonNull final ZendeRoImageView imageBack,
            @NonNull final AppCompatImageView warningImage,
            @NonNull final RealtimeBlurView blurView,
            @NonNull final ZendeRoTextView completeProfileText,
            @NonNull final ZendeRoTextView placeOrderFirstText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatTextView subtitle1Text,
            @NonNull final AppCompatTextView titleText,
            @NonNull final ZendeRoTextView verifyEmailText,
            @NonNull final ZendeRoView imageBackView,
            @NonNull final ZendeRoView placeOrderFirstView) {

        this.rootView = rootView;
        this.guideline = guideline;
        this.imageBack = imageBack;
        this.warningImage = warningImage;
        this.blurView = blurView;
        this.completeProfileText = completeProfileText;
        this.placeOrderFirstText = placeOrderFirstText;
        this.subtitleText = subtitleText;
        this.subtitle1Text = subtitle1Text;
        this.titleText = titleText;
        this.verifyEmailText = verifyEmailText;
        this.imageBackView = imageBackView;
        this.placeOrderFirstView = placeOrderFirstView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The false third argument keeps the inflater from attaching the view, while a non-null parent
     * still supplies layout params for the root. The view is then attached by addView only when
     * attachToParent is true, and that case requires a non-null parent.
     */
    @NonNull
    public static OrderWarningBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {

        final View view = inflater.inflate(R.layout.fragment_l0_order_warning, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        // All checks happen in bind, so a layout lacking a required id fails the same way whether
        // it was inflated here or elsewhere.
        return bind(view);
    }

    @NonNull
    public static OrderWarningBinding bind(@NonNull final View rootView) {

        // Unlike CuriousLevelBinding, the root is not cast up front. A root of another type passes
        // every lookup and fails only at the cast in the constructor call, with
        // ClassCastException. If a child is missing, the NullPointerException comes first.
        int id = R.id.glIcon;

        // A null result means glIcon is absent, which skips straight to the error path with id
        // still set to R.id.glIcon.
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);

        if (guideline != null) {

            id = R.id.imgBack;

            final ZendeRoImageView imageBack = ViewBindings.findChildViewById(rootView, id);

            if (imageBack != null) {

                id = R.id.imgWarning;

                final AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);

                if (warningImage != null) {

                    // rbView is the same resource id that CuriousLevelBinding looks up; the lookup
                    // searches only under this rootView, so the two layouts do not affect each
                    // other.
                    id = R.id.rbView;

                    final RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);

                    if (blurView != null) {

                        id = R.id.tvCompleteProfile;

                        final ZendeRoTextView completeProfileText = ViewBindings.findChildViewById(rootView, id);

                        if (completeProfileText != null) {

                            id = R.id.tvPlaceOrderFirst;

                            final ZendeRoTextView placeOrderFirstText = ViewBindings.findChildViewById(rootView, id);

                            if (placeOrderFirstText != null) {

                                id = R.id.tvSubtitle;

                                final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                                if (subtitleText != null) {

                                    id = R.id.tvSubtitle1;

                                    final AppCompatTextView subtitle1Text = ViewBindings.findChildViewById(rootView, id);

                                    if (subtitle1Text != null) {

                                        id = R.id.tvTitle;

                                        final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);

                                        if (titleText != null) {

                                            id = R.id.tvVerifyEmail;

                                            final ZendeRoTextView verifyEmailText = ViewBindings.findChildViewById(rootView, id);

                                            if (verifyEmailText != null) {

                                                id = R.id.viewImgBack;

                                                final ZendeRoView imageBackView = ViewBindings.findChildViewById(rootView, id);

                                                if (imageBackView != null) {

                                                    id = R.id.viewPlaceOrderFirst;

                                                    final ZendeRoView placeOrderFirstView = ViewBindings.findChildViewById(rootView, id);

                                                    // The twelfth and last check; passing it is the only
                                                    // way out of bind other than the exception below.
                                                    if (placeOrderFirstView != null) {

                                                        return new OrderWarningBinding(
                                                                (ConstraintLayout) rootView,
                                                                guideline,
                                                                imageBack,
                                                                warningImage,
                                                                blurView,
                                                                completeProfileText,
                                                                placeOrderFirstText,
                                                                subtitleText,
                                                                subtitle1Text,
                                                                titleText,
                                                                verifyEmailText,
                                                                imageBackView,
                                                                placeOrderFirstView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: with tvSubtitle absent, the checks for glIcon through tvPlaceOrderFirst pass
        // and id is left at R.id.tvSubtitle. The message then ends with its full resource name, of
        // the form package:id/tvSubtitle.
        final String missingId = rootView.getResources().getResourceName(id);

        // concat builds the message, and the throw leaves the caller with no binding object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
