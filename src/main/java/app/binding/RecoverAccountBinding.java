/*
 * Binds the fragment_recover_account layout, whose root must be a ConstraintLayout, to
 * twenty-eight typed fields: the root twice, as rootView and layout, plus twenty-six children
 * found by id. inflate builds the tree and hands its root to bind. bind casts the root first, then
 * looks up each child in a fixed order and, once all are present, passes them by position to the
 * private constructor. The first absent child stops the lookups and is reported by resource name
 * in a NullPointerException. Views from the external country-picker and blur libraries are found
 * by the same generic lookup as the platform and app views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoEditext;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hbb20.CountryCodePicker;

/**
 * A ViewBinding for R.layout.fragment_recover_account
 */
public final class RecoverAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot, and the same object as layout, since bind fills both from the one root
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    /**
     * Bound from the id countryCodeContainer, not an id named after the field, so a layout change
     * must keep that id on a CountryCodePicker.
     */
    @NonNull
    public final CountryCodePicker countryCodePicker;

    /**
     * edit6digit and editEmail are ZendeRoEditext, while phoneNumber is AppCompatEditText. Each
     * declared type must match, or be a superclass of, the class in the layout, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ZendeRoEditext edit6digit;

    @NonNull
    public final ZendeRoEditext editEmail;

    /**
     * First of seven Guideline fields. bind fetches them one after another, from glCountryFlagLeft
     * through guideline, and a missing one stops the lookups before imgBack and every later view.
     */
    @NonNull
    public final Guideline glCountryFlagLeft;

    @NonNull
    public final Guideline glLabelLeft;

    @NonNull
    public final Guideline glTitleLeft;

    @NonNull
    public final Guideline glTitleRight;

    @NonNull
    public final Guideline glUnderLineLeft;

    @NonNull
    public final Guideline glUnderLineRight;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ZendeRoImageView imgBack;

    /**
     * Shares its id name with the field, unlike countryCodePicker. It is looked up after all
     * guidelines and imgBack, so its absence is reported only when those are present.
     */
    @NonNull
    public final LoadingProgressBar lpbLoading;

    @NonNull
    public final AppCompatEditText phoneNumber;

    /**
     * RealtimeBlurView comes from an external library. If the layout puts another class under
     * rbView, bind throws ClassCastException at this lookup, not the missing-view message.
     */
    @NonNull
    public final RealtimeBlurView rbView;

    @NonNull
    public final AppCompatTextView tv6digit;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final AppCompatTextView tvMobile;

    @NonNull
    public final ZendeRoTextView tvNext;

    @NonNull
    public final AppCompatTextView tvSomeErrors;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final ZendeRoView view6digitUnderLine;

    @NonNull
    public final ZendeRoView viewEmailUnderLine;

    @NonNull
    public final ZendeRoView viewImgBack;

    /**
     * viewLoading and viewMiddleLine are plain View, so any view class under their ids is
     * accepted. Narrowing either type would make bind reject layouts it now accepts.
     */
    @NonNull
    public final View viewLoading;

    @NonNull
    public final View viewMiddleLine;

    @NonNull
    public final ZendeRoView viewUnderLine;

    private RecoverAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull CountryCodePicker countryCodePicker, @NonNull ZendeRoEditext edit6digit,
            @NonNull ZendeRoEditext editEmail, @NonNull Guideline glCountryFlagLeft,
            @NonNull Guideline glLabelLeft, @NonNull Guideline glTitleLeft,
            @NonNull Guideline glTitleRight, @NonNull Guideline glUnderLineLeft,
            @NonNull Guideline glUnderLineRight, @NonNull Guideline guideline,
            @NonNull ZendeRoImageView imgBack, @NonNull LoadingProgressBar lpbLoading,
            @NonNull AppCompatEditText phoneNumber, @NonNull RealtimeBlurView rbView,
            @NonNull AppCompatTextView tv6digit, @NonNull AppCompatTextView tvEmail,
            @NonNull AppCompatTextView tvMobile, @NonNull ZendeRoTextView tvNext,
            @NonNull AppCompatTextView tvSomeErrors, @NonNull AppCompatTextView tvTitle,
            @NonNull ZendeRoView view6digitUnderLine, @NonNull ZendeRoView viewEmailUnderLine,
            @NonNull ZendeRoView viewImgBack, @NonNull View viewLoading,
            @NonNull View viewMiddleLine, @NonNull ZendeRoView viewUnderLine) {
        this.rootView = rootView;
        this.layout = layout;
        this.countryCodePicker = countryCodePicker;
        this.edit6digit = edit6digit;
        this.editEmail = editEmail;
        this.glCountryFlagLeft = glCountryFlagLeft;
        this.glLabelLeft = glLabelLeft;
        this.glTitleLeft = glTitleLeft;
        this.glTitleRight = glTitleRight;
        this.glUnderLineLeft = glUnderLineLeft;
        this.glUnderLineRight = glUnderLineRight;
        this.guideline = guideline;
        this.imgBack = imgBack;
        this.lpbLoading = lpbLoading;
        this.phoneNumber = phoneNumber;
        this.rbView = rbView;
        this.tv6digit = tv6digit;
        this.tvEmail = tvEmail;
        this.tvMobile = tvMobile;
        this.tvNext = tvNext;
        this.tvSomeErrors = tvSomeErrors;
        this.tvTitle = tvTitle;
        this.view6digitUnderLine = view6digitUnderLine;
        this.viewEmailUnderLine = viewEmailUnderLine;
        this.viewImgBack = viewImgBack;
        this.viewLoading = viewLoading;
        this.viewMiddleLine = viewMiddleLine;
        this.viewUnderLine = viewUnderLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater gets parent only to build layout params for the root; attachment happens
     * afterwards by addView, and only when attachToParent is true. With attachToParent true,
     * parent must be non-null, or addView throws NullPointerException. bind then checks all
     * twenty-six children of the new tree.
     */
    @NonNull
    public static RecoverAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_recover_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecoverAccountBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        missingId: {
            // This cast runs before any child lookup, unlike layouts whose root is cast only at
            // construction. A root that is not a ConstraintLayout fails here with
            // ClassCastException, whatever children it has.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // Lookups follow the field order, so only the first absent id is reported. For
            // example, a tree missing both edit6digit and tvTitle reports edit6digit, and
            // tvTitle's absence shows only after edit6digit is restored.
            id = R.id.countryCodeContainer;
            CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (countryCodePicker == null) {
                break missingId;
            }

            id = R.id.edit6digit;
            ZendeRoEditext edit6digit = ViewBindings.findChildViewById(rootView, id);
            if (edit6digit == null) {
                break missingId;
            }

            id = R.id.editEmail;
            ZendeRoEditext editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.glCountryFlagLeft;
            Guideline glCountryFlagLeft = ViewBindings.findChildViewById(rootView, id);
            if (glCountryFlagLeft == null) {
                break missingId;
            }

            id = R.id.glLabelLeft;
            Guideline glLabelLeft = ViewBindings.findChildViewById(rootView, id);
            if (glLabelLeft == null) {
                break missingId;
            }

            id = R.id.glTitleLeft;
            Guideline glTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (glTitleLeft == null) {
                break missingId;
            }

            id = R.id.glTitleRight;
            Guideline glTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (glTitleRight == null) {
                break missingId;
            }

            id = R.id.glUnderLineLeft;
            Guideline glUnderLineLeft = ViewBindings.findChildViewById(rootView, id);
            if (glUnderLineLeft == null) {
                break missingId;
            }

            id = R.id.glUnderLineRight;
            Guideline glUnderLineRight = ViewBindings.findChildViewById(rootView, id);
            if (glUnderLineRight == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ZendeRoImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.lpbLoading;
            LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
            if (lpbLoading == null) {
                break missingId;
            }

            id = R.id.phoneNumber;
            AppCompatEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            id = R.id.rbView;
            RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
            if (rbView == null) {
                break missingId;
            }

            id = R.id.tv6digit;
            AppCompatTextView tv6digit = ViewBindings.findChildViewById(rootView, id);
            if (tv6digit == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvMobile;
            AppCompatTextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            // tvNext is a ZendeRoTextView, while the other tv lookups are AppCompatTextView. Keep
            // each local type in step with its field and constructor parameter.
            id = R.id.tvNext;
            ZendeRoTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tvSomeErrors;
            AppCompatTextView tvSomeErrors = ViewBindings.findChildViewById(rootView, id);
            if (tvSomeErrors == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view6digitUnderLine;
            ZendeRoView view6digitUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (view6digitUnderLine == null) {
                break missingId;
            }

            id = R.id.viewEmailUnderLine;
            ZendeRoView viewEmailUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (viewEmailUnderLine == null) {
                break missingId;
            }

            id = R.id.viewImgBack;
            ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
            if (viewImgBack == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            id = R.id.viewMiddleLine;
            View viewMiddleLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMiddleLine == null) {
                break missingId;
            }

            // Last lookup; when it succeeds, every one of the twenty-six children was found, and
            // the constructor call below cannot receive a null.
            id = R.id.viewUnderLine;
            ZendeRoView viewUnderLine = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderLine == null) {
                break missingId;
            }

            // Arguments are positional and many share a type (seven Guidelines, several
            // AppCompatTextViews and ZendeRoViews), so reordering them here or in the constructor
            // still compiles but binds the wrong views.
            return new RecoverAccountBinding((ConstraintLayout) rootView, layout, countryCodePicker,
                    edit6digit, editEmail, glCountryFlagLeft, glLabelLeft, glTitleLeft,
                    glTitleRight, glUnderLineLeft, glUnderLineRight, guideline, imgBack, lpbLoading,
                    phoneNumber, rbView, tv6digit, tvEmail, tvMobile, tvNext, tvSomeErrors,
                    tvTitle, view6digitUnderLine, viewEmailUnderLine, viewImgBack, viewLoading,
                    viewMiddleLine, viewUnderLine);
        }
        // getResourceName yields the package-qualified name of the failing id. For example, a
        // missing viewUnderLine is reported only after the other twenty-five lookups have all
        // passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
