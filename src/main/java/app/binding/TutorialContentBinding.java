/*
 * Binds the fragment_tutorial_content layout into thirteen typed child fields plus the
 * ConstraintLayout root, which is stored both privately and as container. inflate creates the tree
 * and calls bind. bind casts the root, looks up each child id in a fixed order, and builds the
 * binding only when all are found. The first id not found stops the search and is named in a
 * NullPointerException, so no caller ever holds a partly filled binding. Four fields share the
 * type YuantiSCRegularTextView, so only their ids tell them apart.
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

import com.airbnb.lottie.LottieAnimationView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.YuantiSCRegularTextView;
import com.zendero.consumer.app.ui.custom.view.enter.location.EnterLocationLayout;

/**
 * Implements ViewBinding; getRoot returns the same object as container.
 */
public final class TutorialContentBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Looked up first, so when several ids are absent the error names ellLocation.
     */
    @NonNull
    public final EnterLocationLayout locationLayout;

    @NonNull
    public final Guideline guidelineLottieRight;

    @NonNull
    public final Guideline guidelineView;

    @NonNull
    public final AppCompatImageView locationResultImage;

    /**
     * A LottieAnimationView from the Lottie library; bind only finds it under R.id.laLocation and
     * does not load or start any animation.
     */
    @NonNull
    public final LottieAnimationView locationAnimation;

    @NonNull
    public final AppCompatTextView checkingText;

    @NonNull
    public final YuantiSCRegularTextView connectText;

    @NonNull
    public final AppCompatTextView denyText;

    @NonNull
    public final YuantiSCRegularTextView locationHereHintText;

    @NonNull
    public final YuantiSCRegularTextView locationNotHereHintText;

    @NonNull
    public final YuantiSCRegularTextView locationTapMeHintText;

    @NonNull
    public final AppCompatTextView subtitleDescText;

    /**
     * Typed as a plain View, so any view class under R.id.viewLocation satisfies the lookup; only
     * its absence makes bind fail.
     */
    @NonNull
    public final View locationView;

    /**
     * Private; the call in bind must pass arguments in this parameter order, since several
     * parameters share a type and a swap would still compile.
     */
    private TutorialContentBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout container,
            @NonNull final EnterLocationLayout locationLayout,
            @NonNull final Guideline guidelineLottieRight,
            @NonNull final Guideline guidelineView,
            @NonNull final AppCompatImageView locationResultImage,
            @NonNull final LottieAnimationView locationAnimation,
            @NonNull final AppCompatTextView checkingText,
            @NonNull final YuantiSCRegularTextView connectText,
            @NonNull final AppCompatTextView denyText,
            @NonNull final YuantiSCRegularTextView locationHereHintText,
            @NonNull final YuantiSCRegularTextView locationNotHereHintText,
            @NonNull final YuantiSCRegularTextView locationTapMeHintText,
            @NonNull final AppCompatTextView subtitleDescText,
            @NonNull final View locationView) {

        this.rootView = rootView;
        this.container = container;
        this.locationLayout = locationLayout;
        this.guidelineLottieRight = guidelineLottieRight;
        this.guidelineView = guidelineView;
        this.locationResultImage = locationResultImage;
        this.locationAnimation = locationAnimation;
        this.checkingText = checkingText;
        this.connectText = connectText;
        this.denyText = denyText;
        this.locationHereHintText = locationHereHintText;
        this.locationNotHereHintText = locationNotHereHintText;
        this.locationTapMeHintText = locationTapMeHintText;
        this.subtitleDescText = subtitleDescText;
        this.locationView = locationView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passing false keeps inflate from attaching the view, while parent, if given, still shapes
     * the root's layout params. addView then attaches the view only on request and needs a
     * non-null parent.
     */
    @NonNull
    public static TutorialContentBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {

        final View view = inflater.inflate(R.layout.fragment_tutorial_content, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static TutorialContentBinding bind(@NonNull final View rootView) {

        // Cast before any lookup: a root that is not a ConstraintLayout fails here with
        // ClassCastException, and none of the thirteen ids is checked.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        // id tracks the current lookup and is left unchanged on a null result, which is how the
        // error below names the right view.
        int id = R.id.ellLocation;

        final EnterLocationLayout locationLayout = ViewBindings.findChildViewById(rootView, id);

        if (locationLayout != null) {

            id = R.id.glLottieRight;

            final Guideline guidelineLottieRight = ViewBindings.findChildViewById(rootView, id);

            if (guidelineLottieRight != null) {

                id = R.id.glView;

                final Guideline guidelineView = ViewBindings.findChildViewById(rootView, id);

                if (guidelineView != null) {

                    id = R.id.imgLocationResult;

                    final AppCompatImageView locationResultImage = ViewBindings.findChildViewById(rootView, id);

                    if (locationResultImage != null) {

                        id = R.id.laLocation;

                        final LottieAnimationView locationAnimation = ViewBindings.findChildViewById(rootView, id);

                        if (locationAnimation != null) {

                            id = R.id.tvChecking;

                            final AppCompatTextView checkingText = ViewBindings.findChildViewById(rootView, id);

                            if (checkingText != null) {

                                id = R.id.tvConnect;

                                // Assigning to a YuantiSCRegularTextView casts the found view, so
                                // a different text view with id tvConnect throws
                                // ClassCastException here rather than the missing-view error.
                                final YuantiSCRegularTextView connectText = ViewBindings.findChildViewById(rootView, id);

                                if (connectText != null) {

                                    id = R.id.tvDeny;

                                    final AppCompatTextView denyText = ViewBindings.findChildViewById(rootView, id);

                                    if (denyText != null) {

                                        // Each of the three hint views is required; a layout that
                                        // has only some of them fails at the first absent one in
                                        // this order: here, not-here, tap-me.
                                        id = R.id.tvLocationHereHint;

                                        final YuantiSCRegularTextView locationHereHintText = ViewBindings.findChildViewById(rootView, id);

                                        if (locationHereHintText != null) {

                                            id = R.id.tvLocationNotHereHint;

                                            final YuantiSCRegularTextView locationNotHereHintText = ViewBindings.findChildViewById(rootView, id);

                                            if (locationNotHereHintText != null) {

                                                id = R.id.tvLocationTapMeHint;

                                                final YuantiSCRegularTextView locationTapMeHintText = ViewBindings.findChildViewById(rootView, id);

                                                if (locationTapMeHintText != null) {

                                                    id = R.id.tvSubtitleDesc;

                                                    final AppCompatTextView subtitleDescText = ViewBindings.findChildViewById(rootView, id);

                                                    if (subtitleDescText != null) {

                                                        id = R.id.viewLocation;

                                                        final View locationView = ViewBindings.findChildViewById(rootView, id);

                                                        if (locationView != null) {

                                                            // Reached only after all thirteen checks pass; the
                                                            // arguments must match the constructor parameters
                                                            // one for one.
                                                            return new TutorialContentBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    container,
                                                                    locationLayout,
                                                                    guidelineLottieRight,
                                                                    guidelineView,
                                                                    locationResultImage,
                                                                    locationAnimation,
                                                                    checkingText,
                                                                    connectText,
                                                                    denyText,
                                                                    locationHereHintText,
                                                                    locationNotHereHintText,
                                                                    locationTapMeHintText,
                                                                    subtitleDescText,
                                                                    locationView);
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
        }

        // Example: if tvDeny and viewLocation are both absent, the search ends at tvDeny after
        // eight lookups. id equals R.id.tvDeny, so the message names only that id.
        final String missingId = rootView.getResources().getResourceName(id);

        // The exception takes the place of a null return, so code holding a TutorialContentBinding
        // can use every field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
