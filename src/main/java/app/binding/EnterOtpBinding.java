/*
 * Connects the views of the fragment_enter_otp layout to typed fields, so callers can use them
 * without looking each one up again. inflate builds the layout, optionally adds it to a parent,
 * and then passes the root to bind. bind looks up each required child by resource id in a fixed
 * order. The first lookup that returns null stops construction with a NullPointerException that
 * names that id. When every lookup succeeds, the private constructor only stores the references,
 * and nothing is reassigned afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

/**
 * Instances are immutable holders created only through bind, so every public field is non-null
 * once an instance exists.
 */
public final class EnterOtpBinding implements ViewBinding {
    /**
     * Holds the same object as rootLayout, because bind casts the one root view for both
     * arguments; getRoot is the only way to reach it through this field.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView editPhoneNumber, tvError, tvSubtitle, tvTitle;
    public final AppCompatEditText otp;
    /**
     * Not found by id: bind takes it directly from the root view, so it is the root rather than a
     * child of it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Field names differ from the ids they come from, for example digitOne comes from R.id.one and
     * digitFive from R.id.five. The six fields ending in Line are declared with the same custom
     * text view type as the digits.
     */
    public final ZendeRoTextView continueButton, digitFive, digitFour, digitOne, digitSix, digitThree, digitTwo, tvReciprocal, viewFiveLine, viewFourLine,
            viewOneLine, viewSixLine, viewThreeLine, viewTwoLine;
    public final ZendeRoImageView imgBack;
    public final ZendeRoView viewDigitals, viewImgBack, viewReciprocal;
    /**
     * Each guideline field comes from an id with a gl prefix, for example guideContentLeft from
     * R.id.glContentLeft and guideTitle from R.id.glTitle.
     */
    public final Guideline guideContentLeft, guideContentRight, guideDigitalLeft, guideDigitalRight, guideTitle;
    public final LoadingProgressBar lpbLoading;
    public final View viewLoading;

    /**
     * The parameter order differs from the field declaration order and must match the single call
     * in bind. Many parameters share a type, so swapping two of them would still compile but would
     * attach views to the wrong fields.
     */
    private EnterOtpBinding(ConstraintLayout rootView, ZendeRoTextView continueButton, AppCompatTextView editPhoneNumber, ZendeRoTextView digitFive,
                            ZendeRoTextView digitFour, Guideline guideContentLeft, Guideline guideContentRight, Guideline guideDigitalLeft,
                            Guideline guideDigitalRight, Guideline guideTitle, ZendeRoImageView imgBack, LoadingProgressBar lpbLoading, ZendeRoTextView digitOne,
                            AppCompatEditText otp, ConstraintLayout rootLayout, ZendeRoTextView digitSix, ZendeRoTextView digitThree, AppCompatTextView tvError,
                            ZendeRoTextView tvReciprocal, AppCompatTextView tvSubtitle, AppCompatTextView tvTitle, ZendeRoTextView digitTwo, ZendeRoView viewDigitals,
                            ZendeRoTextView viewFiveLine, ZendeRoTextView viewFourLine, ZendeRoView viewImgBack, View viewLoading, ZendeRoTextView viewOneLine,
                            ZendeRoView viewReciprocal, ZendeRoTextView viewSixLine, ZendeRoTextView viewThreeLine, ZendeRoTextView viewTwoLine) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.editPhoneNumber = editPhoneNumber;
        this.digitFive = digitFive;
        this.digitFour = digitFour;
        this.guideContentLeft = guideContentLeft;
        this.guideContentRight = guideContentRight;
        this.guideDigitalLeft = guideDigitalLeft;
        this.guideDigitalRight = guideDigitalRight;
        this.guideTitle = guideTitle;
        this.imgBack = imgBack;
        this.lpbLoading = lpbLoading;
        this.digitOne = digitOne;
        this.otp = otp;
        this.rootLayout = rootLayout;
        this.digitSix = digitSix;
        this.digitThree = digitThree;
        this.tvError = tvError;
        this.tvReciprocal = tvReciprocal;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.digitTwo = digitTwo;
        this.viewDigitals = viewDigitals;
        this.viewFiveLine = viewFiveLine;
        this.viewFourLine = viewFourLine;
        this.viewImgBack = viewImgBack;
        this.viewLoading = viewLoading;
        this.viewOneLine = viewOneLine;
        this.viewReciprocal = viewReciprocal;
        this.viewSixLine = viewSixLine;
        this.viewThreeLine = viewThreeLine;
        this.viewTwoLine = viewTwoLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root that bind received, which is the view a caller displays or adds to a
        // hierarchy.
        return rootView;
    }

    public static EnterOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so LayoutInflater returns the layout root
        // itself rather than the parent, and bind gets the view it expects. A non-null parent
        // still supplies the layout parameters for the root.
        View root = inflater.inflate(R.layout.fragment_enter_otp, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws before
            // bind runs.
            parent.addView(root);
        }
        // Once attached, the root is already in the parent when the lookups run, but the lookups
        // search only under the root, so they are not affected.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout. A root of another type fails with ClassCastException at
     * the cast below, but only if all the lookups before it succeed first.
     */
    public static EnterOtpBinding bind(View rootView) {
        // Always holds the id of the lookup being attempted, so the failure path after the labeled
        // block can report which view was missing.
        int id;

        // A break out of this labeled block skips the constructor call and goes straight to the
        // exception at the end. Falling out of the block normally cannot happen, because its last
        // statement returns.
        missingId:
        {
            // The order of the checks decides which view is reported. For example, if both
            // R.id.five and R.id.four are missing, the error names five, because it is looked up
            // first.
            id = R.id.continueButton;
            // The generic return type is inferred from the local variable. A view that exists but
            // has an incompatible class therefore fails with ClassCastException at this
            // assignment, not by returning null.
            ZendeRoTextView continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.editPhoneNumber;
            AppCompatTextView editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (editPhoneNumber == null) {
                break missingId;
            }

            id = R.id.five;
            ZendeRoTextView digitFive = ViewBindings.findChildViewById(rootView, id);
            if (digitFive == null) {
                break missingId;
            }

            id = R.id.four;
            ZendeRoTextView digitFour = ViewBindings.findChildViewById(rootView, id);
            if (digitFour == null) {
                break missingId;
            }

            id = R.id.glContentLeft;
            Guideline guideContentLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideContentLeft == null) {
                break missingId;
            }

            id = R.id.glContentRight;
            Guideline guideContentRight = ViewBindings.findChildViewById(rootView, id);
            if (guideContentRight == null) {
                break missingId;
            }

            id = R.id.glDigitalLeft;
            Guideline guideDigitalLeft = ViewBindings.findChildViewById(rootView, id);
            if (guideDigitalLeft == null) {
                break missingId;
            }

            id = R.id.glDigitalRight;
            Guideline guideDigitalRight = ViewBindings.findChildViewById(rootView, id);
            if (guideDigitalRight == null) {
                break missingId;
            }

            id = R.id.glTitle;
            Guideline guideTitle = ViewBindings.findChildViewById(rootView, id);
            if (guideTitle == null) {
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

            id = R.id.one;
            ZendeRoTextView digitOne = ViewBindings.findChildViewById(rootView, id);
            if (digitOne == null) {
                break missingId;
            }

            id = R.id.otp;
            AppCompatEditText otp = ViewBindings.findChildViewById(rootView, id);
            if (otp == null) {
                break missingId;
            }

            // This step does no lookup and does not change id. It is the point where a root that
            // is not a ConstraintLayout throws, after the first thirteen views have been found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.six;
            ZendeRoTextView digitSix = ViewBindings.findChildViewById(rootView, id);
            if (digitSix == null) {
                break missingId;
            }

            id = R.id.three;
            ZendeRoTextView digitThree = ViewBindings.findChildViewById(rootView, id);
            if (digitThree == null) {
                break missingId;
            }

            id = R.id.tvError;
            AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }

            id = R.id.tvReciprocal;
            ZendeRoTextView tvReciprocal = ViewBindings.findChildViewById(rootView, id);
            if (tvReciprocal == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.two;
            ZendeRoTextView digitTwo = ViewBindings.findChildViewById(rootView, id);
            if (digitTwo == null) {
                break missingId;
            }

            id = R.id.viewDigitals;
            ZendeRoView viewDigitals = ViewBindings.findChildViewById(rootView, id);
            if (viewDigitals == null) {
                break missingId;
            }

            id = R.id.viewFiveLine;
            ZendeRoTextView viewFiveLine = ViewBindings.findChildViewById(rootView, id);
            if (viewFiveLine == null) {
                break missingId;
            }

            id = R.id.viewFourLine;
            ZendeRoTextView viewFourLine = ViewBindings.findChildViewById(rootView, id);
            if (viewFourLine == null) {
                break missingId;
            }

            id = R.id.viewImgBack;
            ZendeRoView viewImgBack = ViewBindings.findChildViewById(rootView, id);
            if (viewImgBack == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            // Declared as a plain View, so any view class with this id passes the check.
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            id = R.id.viewOneLine;
            ZendeRoTextView viewOneLine = ViewBindings.findChildViewById(rootView, id);
            if (viewOneLine == null) {
                break missingId;
            }

            id = R.id.viewReciprocal;
            ZendeRoView viewReciprocal = ViewBindings.findChildViewById(rootView, id);
            if (viewReciprocal == null) {
                break missingId;
            }

            id = R.id.viewSixLine;
            ZendeRoTextView viewSixLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSixLine == null) {
                break missingId;
            }

            id = R.id.viewThreeLine;
            ZendeRoTextView viewThreeLine = ViewBindings.findChildViewById(rootView, id);
            if (viewThreeLine == null) {
                break missingId;
            }

            id = R.id.viewTwoLine;
            ZendeRoTextView viewTwoLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTwoLine == null) {
                break missingId;
            }

            // The root is cast again here for the rootView argument, and this cast cannot fail
            // because the same cast already succeeded for rootLayout.
            return new EnterOtpBinding((ConstraintLayout) rootView, continueButton, editPhoneNumber, digitFive, digitFour, guideContentLeft, guideContentRight,
                    guideDigitalLeft, guideDigitalRight, guideTitle, imgBack, lpbLoading, digitOne, otp, rootLayout, digitSix, digitThree, tvError, tvReciprocal,
                    tvSubtitle, tvTitle, digitTwo, viewDigitals, viewFiveLine, viewFourLine, viewImgBack, viewLoading, viewOneLine, viewReciprocal, viewSixLine,
                    viewThreeLine, viewTwoLine);
        }
        // Reached only when a required view is missing; id holds the one that failed.
        String name = rootView.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry form. An id that is unknown to the
        // resources would throw Resources.NotFoundException on the line above before this message
        // is built.
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
