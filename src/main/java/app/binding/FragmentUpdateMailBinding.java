/*
 * Gives typed access to the fragment_update_mail layout: 38 child views found by id, plus the root
 * held in two fields. inflate builds the view tree and hands the root to bind. bind casts the
 * root, then runs the lookups in the same order as the constructor's parameters, which is sorted
 * by id name. It calls the constructor only after every lookup succeeds. The first lookup that
 * returns null stops bind with a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentUpdateMailBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same object as contentLayout because bind passes the root for
     * both.
     */
    private final ConstraintLayout rootView;

    /**
     * Not found by id but cast from the root in bind, so it is the root itself and not a nested
     * layout.
     */
    public final ConstraintLayout contentLayout;

    public final AppCompatEditText editStep1;

    public final ZendeRoTextView five;

    public final ZendeRoTextView four;

    public final Guideline glContentLeft;

    public final Guideline glContentRight;

    public final Guideline glDigitalLeft;

    public final Guideline glDigitalRight;

    public final Guideline glTitleLeft;

    public final Guideline glTitleRight;

    /**
     * A ConstraintLayout Group: setting its visibility applies to the views it references in the
     * layout, so code can show or hide those views together through this one field.
     */
    public final Group gpStep2;

    public final ZendeRoImageView imgBack;

    public final LoadingProgressBar lpbLoading;

    public final ZendeRoTextView one;

    /**
     * Typed as AppCompatEditText like editStep1; a view of another class under R.id.otp makes bind
     * throw ClassCastException at its lookup rather than the missing-id exception.
     */
    public final AppCompatEditText otp;

    public final RealtimeBlurView rbView;

    public final ZendeRoTextView six;

    public final ZendeRoTextView three;

    public final ZendeRoTextView tvResend;

    public final AppCompatTextView tvStep1Label;

    public final ZendeRoTextView tvStep1Next;

    public final AppCompatTextView tvStep1Title;

    public final AppCompatTextView tvStep2Label;

    public final AppCompatTextView tvStep2Title;

    public final AppCompatTextView tvTitle;

    public final ZendeRoTextView tvUpdateEmail;

    public final ZendeRoTextView two;

    public final ZendeRoView viewDigitals;

    public final ZendeRoTextView viewFiveLine;

    public final ZendeRoTextView viewFourLine;

    public final ZendeRoView viewImgBack;

    /**
     * Held as plain View, like viewStep1UnderLine, so any view class under this id is accepted,
     * unlike the typed fields.
     */
    public final View viewLoading;

    public final ZendeRoTextView viewOneLine;

    public final ZendeRoView viewResend;

    public final ZendeRoTextView viewSixLine;

    public final ZendeRoView viewStep1Next;

    public final View viewStep1UnderLine;

    public final ZendeRoTextView viewThreeLine;

    public final ZendeRoTextView viewTwoLine;

    /**
     * Many parameters share a type (ZendeRoTextView, Guideline, AppCompatTextView, ZendeRoView).
     * Swapping two in a call still compiles and silently wires the wrong view, so the call in bind
     * must follow this list exactly.
     */
    private FragmentUpdateMailBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            AppCompatEditText editStep1, ZendeRoTextView five, ZendeRoTextView four,
            Guideline glContentLeft, Guideline glContentRight, Guideline glDigitalLeft,
            Guideline glDigitalRight, Guideline glTitleLeft, Guideline glTitleRight, Group gpStep2,
            ZendeRoImageView imgBack, LoadingProgressBar lpbLoading, ZendeRoTextView one,
            AppCompatEditText otp, RealtimeBlurView rbView, ZendeRoTextView six, ZendeRoTextView three,
            ZendeRoTextView tvResend, AppCompatTextView tvStep1Label, ZendeRoTextView tvStep1Next,
            AppCompatTextView tvStep1Title, AppCompatTextView tvStep2Label,
            AppCompatTextView tvStep2Title, AppCompatTextView tvTitle, ZendeRoTextView tvUpdateEmail,
            ZendeRoTextView two, ZendeRoView viewDigitals, ZendeRoTextView viewFiveLine,
            ZendeRoTextView viewFourLine, ZendeRoView viewImgBack, View viewLoading,
            ZendeRoTextView viewOneLine, ZendeRoView viewResend, ZendeRoTextView viewSixLine,
            ZendeRoView viewStep1Next, View viewStep1UnderLine, ZendeRoTextView viewThreeLine,
            ZendeRoTextView viewTwoLine) {
        // bind supplies the same root for rootView and contentLayout, so both fields hold one
        // object.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.editStep1 = editStep1;
        this.five = five;
        this.four = four;
        this.glContentLeft = glContentLeft;
        this.glContentRight = glContentRight;
        this.glDigitalLeft = glDigitalLeft;
        this.glDigitalRight = glDigitalRight;
        this.glTitleLeft = glTitleLeft;
        this.glTitleRight = glTitleRight;
        this.gpStep2 = gpStep2;
        this.imgBack = imgBack;
        this.lpbLoading = lpbLoading;
        this.one = one;
        this.otp = otp;
        this.rbView = rbView;
        this.six = six;
        this.three = three;
        this.tvResend = tvResend;
        this.tvStep1Label = tvStep1Label;
        this.tvStep1Next = tvStep1Next;
        this.tvStep1Title = tvStep1Title;
        this.tvStep2Label = tvStep2Label;
        this.tvStep2Title = tvStep2Title;
        this.tvTitle = tvTitle;
        this.tvUpdateEmail = tvUpdateEmail;
        this.two = two;
        this.viewDigitals = viewDigitals;
        this.viewFiveLine = viewFiveLine;
        this.viewFourLine = viewFourLine;
        this.viewImgBack = viewImgBack;
        this.viewLoading = viewLoading;
        this.viewOneLine = viewOneLine;
        this.viewResend = viewResend;
        this.viewSixLine = viewSixLine;
        this.viewStep1Next = viewStep1Next;
        this.viewStep1UnderLine = viewStep1UnderLine;
        this.viewThreeLine = viewThreeLine;
        this.viewTwoLine = viewTwoLine;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent with false gives the root layout params from parent and returns the root
     * instead of parent; attaching is done by the addView below, which needs a non-null parent
     * when attachToParent is true.
     */
    public static FragmentUpdateMailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_update_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so with attachToParent true a layout missing any of the 38 ids
        // throws once the root is already attached.
        return bind(root);
    }

    /**
     * Lookups run in sorted id-name order, so when several ids are absent the one reported is the
     * earliest in that order, not the first one in the layout file.
     */
    public static FragmentUpdateMailBinding bind(View rootView) {
        int id;
        // Each lookup writes its id before searching, so a break out of this block leaves id
        // holding the view that was not found.
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before any missing-id check.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // If editStep1 is absent, the break here leaves id equal to R.id.editStep1 and no
            // later lookup runs.
            id = R.id.editStep1;
            AppCompatEditText editStep1 = ViewBindings.findChildViewById(rootView, id);
            if (editStep1 == null) {
                break missingId;
            }

            id = R.id.five;
            // findChildViewById is generic and this assignment casts its result, so a view of
            // another class under R.id.five throws ClassCastException instead of returning null.
            ZendeRoTextView five = ViewBindings.findChildViewById(rootView, id);
            if (five == null) {
                break missingId;
            }

            id = R.id.four;
            ZendeRoTextView four = ViewBindings.findChildViewById(rootView, id);
            if (four == null) {
                break missingId;
            }

            // Six Guideline lookups follow; their names all map directly to their ids, so a
            // missing one is reported under the same name as its field.
            id = R.id.glContentLeft;
            Guideline glContentLeft = ViewBindings.findChildViewById(rootView, id);
            if (glContentLeft == null) {
                break missingId;
            }

            id = R.id.glContentRight;
            Guideline glContentRight = ViewBindings.findChildViewById(rootView, id);
            if (glContentRight == null) {
                break missingId;
            }

            id = R.id.glDigitalLeft;
            Guideline glDigitalLeft = ViewBindings.findChildViewById(rootView, id);
            if (glDigitalLeft == null) {
                break missingId;
            }

            id = R.id.glDigitalRight;
            Guideline glDigitalRight = ViewBindings.findChildViewById(rootView, id);
            if (glDigitalRight == null) {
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

            id = R.id.gpStep2;
            // Group is a ConstraintLayout helper, but it is still found by id like any child view
            // and must be present for bind to succeed.
            Group gpStep2 = ViewBindings.findChildViewById(rootView, id);
            if (gpStep2 == null) {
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
            ZendeRoTextView one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.otp;
            AppCompatEditText otp = ViewBindings.findChildViewById(rootView, id);
            if (otp == null) {
                break missingId;
            }

            id = R.id.rbView;
            RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
            if (rbView == null) {
                break missingId;
            }

            id = R.id.six;
            ZendeRoTextView six = ViewBindings.findChildViewById(rootView, id);
            if (six == null) {
                break missingId;
            }

            id = R.id.three;
            ZendeRoTextView three = ViewBindings.findChildViewById(rootView, id);
            if (three == null) {
                break missingId;
            }

            id = R.id.tvResend;
            // If every earlier id was found but tvResend is absent, the break leaves id equal to
            // R.id.tvResend, and the exception message ends with that id's resource name.
            ZendeRoTextView tvResend = ViewBindings.findChildViewById(rootView, id);
            if (tvResend == null) {
                break missingId;
            }

            id = R.id.tvStep1Label;
            AppCompatTextView tvStep1Label = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Label == null) {
                break missingId;
            }

            id = R.id.tvStep1Next;
            ZendeRoTextView tvStep1Next = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Next == null) {
                break missingId;
            }

            id = R.id.tvStep1Title;
            AppCompatTextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Title == null) {
                break missingId;
            }

            id = R.id.tvStep2Label;
            AppCompatTextView tvStep2Label = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2Label == null) {
                break missingId;
            }

            id = R.id.tvStep2Title;
            AppCompatTextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2Title == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUpdateEmail;
            ZendeRoTextView tvUpdateEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateEmail == null) {
                break missingId;
            }

            id = R.id.two;
            ZendeRoTextView two = ViewBindings.findChildViewById(rootView, id);
            if (two == null) {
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
            // Unlike the other lookups, this one and the one for viewStep1UnderLine cast only to
            // View, so the null check is their only failure path.
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            id = R.id.viewOneLine;
            ZendeRoTextView viewOneLine = ViewBindings.findChildViewById(rootView, id);
            if (viewOneLine == null) {
                break missingId;
            }

            id = R.id.viewResend;
            ZendeRoView viewResend = ViewBindings.findChildViewById(rootView, id);
            if (viewResend == null) {
                break missingId;
            }

            id = R.id.viewSixLine;
            ZendeRoTextView viewSixLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSixLine == null) {
                break missingId;
            }

            id = R.id.viewStep1Next;
            ZendeRoView viewStep1Next = ViewBindings.findChildViewById(rootView, id);
            if (viewStep1Next == null) {
                break missingId;
            }

            id = R.id.viewStep1UnderLine;
            View viewStep1UnderLine = ViewBindings.findChildViewById(rootView, id);
            if (viewStep1UnderLine == null) {
                break missingId;
            }

            id = R.id.viewThreeLine;
            ZendeRoTextView viewThreeLine = ViewBindings.findChildViewById(rootView, id);
            if (viewThreeLine == null) {
                break missingId;
            }

            id = R.id.viewTwoLine;
            // Last lookup: passing this check means all 38 ids were found and the constructor is
            // called.
            ZendeRoTextView viewTwoLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTwoLine == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which also matches the lookup
            // order above. contentLayout comes from the cast at the top of the block rather than a
            // lookup, so the root is passed twice.
            return new FragmentUpdateMailBinding((ConstraintLayout) rootView, contentLayout,
                    editStep1, five, four, glContentLeft, glContentRight, glDigitalLeft,
                    glDigitalRight, glTitleLeft, glTitleRight, gpStep2, imgBack, lpbLoading, one, otp,
                    rbView, six, three, tvResend, tvStep1Label, tvStep1Next, tvStep1Title, tvStep2Label,
                    tvStep2Title, tvTitle, tvUpdateEmail, two, viewDigitals, viewFiveLine, viewFourLine,
                    viewImgBack, viewLoading, viewOneLine, viewResend, viewSixLine, viewStep1Next,
                    viewStep1UnderLine, viewThreeLine, viewTwoLine);
        }
        // Only reached through a break, so id is set to the missing view; getResourceName turns it
        // into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
