/*
 * Holds typed references to the views of the fragment_curious layout, so callers avoid repeated id
 * lookups. Callers either inflate the layout through inflate, which then calls bind, or pass an
 * already inflated root straight to bind. bind looks up each of the eleven required children by id
 * in a fixed order. It builds the instance through the private constructor only when every one is
 * found. The first absent id ends the search and is reported in a NullPointerException, and every
 * field is final and assigned once.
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
 * Implements ViewBinding, so code that knows only the interface can still reach the layout root
 * through getRoot.
 */
public final class CuriousLevelBinding implements ViewBinding {

    /**
     * The same object as container; it stays private and is exposed only through getRoot, typed as
     * ConstraintLayout because bind casts the root to that type.
     */
    @NonNull private final ConstraintLayout rootView;

    /**
     * The root view itself rather than a child: bind casts rootView and stores that cast here as
     * well, so container and getRoot() are always the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;

    @NonNull
    public final AppCompatImageView levelImage;

    @NonNull
    public final ZendeRoImageView levelImageBack;

    @NonNull
    public final RealtimeBlurView blurView;

    @NonNull
    public final ZendeRoTextView completeProfileText;

    @NonNull
    public final AppCompatTextView curiousText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ZendeRoTextView verifyEmailText;

    @NonNull
    public final AppCompatTextView warningText;

    @NonNull
    public final ZendeRoView backgroundView;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null; the fields are never reassigned afterwards.
     */
    private CuriousLevelBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout container,
            @NonNull final Guideline guideline,
            @NonNull final AppCompatImageView levelImage,
            @NonNull final ZendeRoImageView levelImageBack,
            @NonNull final RealtimeBlurView blurView,
            @NonNull final ZendeRoTextView completeProfileText,
            @NonNull final AppCompatTextView curiousText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatTextView titleText,
            @NonNull final ZendeRoTextView verifyEmailText,
            @NonNull final AppCompatTextView warningText,
            @NonNull final ZendeRoView backgroundView) {

        this.rootView = rootView;
        this.container = container;
        this.guideline = guideline;
        this.levelImage = levelImage;
        this.levelImageBack = levelImageBack;
        this.blurView = blurView;
        this.completeProfileText = completeProfileText;
        this.curiousText = curiousText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.verifyEmailText = verifyEmailText;
        this.warningText = warningText;
        this.backgroundView = backgroundView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, so the inflater can still use parent to build layout
     * params for the root, then adds the view itself when attachToParent is true. That branch
     * needs a non-null parent; a null parent with true throws a NullPointerException at addView.
     */
    @NonNull
    public static CuriousLevelBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {

        final View view = inflater.inflate(R.layout.fragment_curious, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        // Delegates to bind, so inflating and binding share one lookup path and the same
        // missing-view error.
        return bind(view);
    }

    @NonNull
    public static CuriousLevelBinding bind(@NonNull final View rootView) {

        // The cast comes before any lookup, so a root that is not a ConstraintLayout fails here
        // with ClassCastException before any child is checked.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        // id always holds the id being searched for; on failure it still names the first view not
        // found, which the message after the nested checks reports.
        int id = R.id.glLevelCurious;

        // findChildViewById returns null when no view with this id is found under rootView. The
        // result is cast to the variable's type at assignment, so a view of another class with the
        // same id throws ClassCastException instead.
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);

        if (guideline != null) {

            id = R.id.imgLevel;

            final AppCompatImageView levelImage = ViewBindings.findChildViewById(rootView, id);

            if (levelImage != null) {

                id = R.id.imgLevelBack;

                final ZendeRoImageView levelImageBack = ViewBindings.findChildViewById(rootView, id);

                if (levelImageBack != null) {

                    id = R.id.rbView;

                    final RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);

                    if (blurView != null) {

                        id = R.id.tvLevelCompleteProfile;

                        final ZendeRoTextView completeProfileText = ViewBindings.findChildViewById(rootView, id);

                        if (completeProfileText != null) {

                            id = R.id.tvLevelCurious;

                            final AppCompatTextView curiousText = ViewBindings.findChildViewById(rootView, id);

                            if (curiousText != null) {

                                id = R.id.tvLevelSubtitle;

                                final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);

                                if (subtitleText != null) {

                                    id = R.id.tvLevelTitle;

                                    final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);

                                    if (titleText != null) {

                                        id = R.id.tvLevelVerifyEmail;

                                        final ZendeRoTextView verifyEmailText = ViewBindings.findChildViewById(rootView, id);

                                        if (verifyEmailText != null) {

                                            id = R.id.tvLevelWarning;

                                            final AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);

                                            if (warningText != null) {

                                                id = R.id.viewLevelImgBack;

                                                final ZendeRoView backgroundView = ViewBindings.findChildViewById(rootView, id);

                                                if (backgroundView != null) {

                                                    // Reached only when all eleven lookups succeed;
                                                    // rootView is cast a second time here, which cannot
                                                    // fail after the earlier cast.
                                                    return new CuriousLevelBinding(
                                                            (ConstraintLayout) rootView,
                                                            container,
                                                            guideline,
                                                            levelImage,
                                                            levelImageBack,
                                                            blurView,
                                                            completeProfileText,
                                                            curiousText,
                                                            subtitleText,
                                                            titleText,
                                                            verifyEmailText,
                                                            warningText,
                                                            backgroundView);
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

        // Example: if imgLevel and tvLevelWarning are both absent, the search stops at imgLevel
        // and id still equals R.id.imgLevel, so only that full package:type/entry name appears in
        // the message.
        final String missingId = rootView.getResources().getResourceName(id);

        // The exception signals that the layout lacks a required view, so callers get an exception
        // rather than a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
