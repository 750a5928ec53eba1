/*
 * Gives typed access to eleven child views of the fragment_mother_of_all layout. inflate builds
 * the view tree and passes the root to bind, which finds each child by id in the same order as the
 * constructor's parameters and only then builds the binding. If any lookup returns null, bind
 * throws a NullPointerException naming the first id not found, so the two factories never hand out
 * a binding with an unset child field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;
import com.zendero.consumer.app.ui.custom.view.NoScrollViewPager;
import com.github.mmin18.widget.RealtimeBlurView;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentMotherOfAllBinding implements ViewBinding {
    /**
     * Taken from bind's argument by cast and exposed only through getRoot; clBottomContent is a
     * separate ConstraintLayout found by id beneath this root.
     */
    private final ConstraintLayout rootView;

    public final CardStackView cardStackView;

    public final ConstraintLayout clBottomContent;

    /**
     * Typed as CoordinatorLayout: if the view under R.id.clError has another class, bind fails
     * with ClassCastException at its lookup, not with the missing-id exception.
     */
    public final CoordinatorLayout clError;

    public final Guideline glIndicator;

    public final Guideline glViewTop;

    public final AppCompatImageView imgShadow;

    public final LoadingProgressBar lpbLoading;

    public final RealtimeBlurView rbView;

    public final AppCompatTextView tvIndicator;

    public final View viewLoading;

    public final NoScrollViewPager vpExtension;

    /**
     * rootView and clBottomContent share a type, as do glIndicator and glViewTop, so swapping
     * either pair in the call from bind would still compile and wire the wrong view.
     */
    private FragmentMotherOfAllBinding(ConstraintLayout rootView, CardStackView cardStackView,
            ConstraintLayout clBottomContent, CoordinatorLayout clError, Guideline glIndicator,
            Guideline glViewTop, AppCompatImageView imgShadow, LoadingProgressBar lpbLoading,
            RealtimeBlurView rbView, AppCompatTextView tvIndicator, View viewLoading,
            NoScrollViewPager vpExtension) {
        this.rootView = rootView;
        this.cardStackView = cardStackView;
        this.clBottomContent = clBottomContent;
        this.clError = clError;
        this.glIndicator = glIndicator;
        this.glViewTop = glViewTop;
        this.imgShadow = imgShadow;
        this.lpbLoading = lpbLoading;
        this.rbView = rbView;
        this.tvIndicator = tvIndicator;
        this.viewLoading = viewLoading;
        this.vpExtension = vpExtension;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with parent but false lets the root take layout params from parent while still
     * returning the root itself; attaching is left to the addView below, which needs a non-null
     * parent when attachToParent is true.
     */
    public static FragmentMotherOfAllBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mother_of_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so with attachToParent true a missing id throws once the root
        // is already attached to parent.
        return bind(root);
    }

    /**
     * Each step writes its id before searching, so breaking out of the labeled block leaves id
     * naming the absent view and the first absent one in this order is the one reported; with
     * cardStackView and clBottomContent found but clError absent, the third check breaks with id
     * equal to R.id.clError.
     */
    public static FragmentMotherOfAllBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cardStackView;
            // The generic return of findChildViewById is cast by this assignment, so a view of the
            // wrong class under the id throws ClassCastException rather than yielding null.
            CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
            if (cardStackView == null) {
                break missingId;
            }

            id = R.id.clBottomContent;
            ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (clBottomContent == null) {
                break missingId;
            }

            id = R.id.clError;
            CoordinatorLayout clError = ViewBindings.findChildViewById(rootView, id);
            if (clError == null) {
                break missingId;
            }

            id = R.id.glIndicator;
            Guideline glIndicator = ViewBindings.findChildViewById(rootView, id);
            if (glIndicator == null) {
                break missingId;
            }

            id = R.id.glViewTop;
            Guideline glViewTop = ViewBindings.findChildViewById(rootView, id);
            if (glViewTop == null) {
                break missingId;
            }

            id = R.id.imgShadow;
            AppCompatImageView imgShadow = ViewBindings.findChildViewById(rootView, id);
            if (imgShadow == null) {
                break missingId;
            }

            id = R.id.lpbLoading;
            LoadingProgressBar lpbLoading = ViewBindings.findChildViewById(rootView, id);
            if (lpbLoading == null) {
                break missingId;
            }

            id = R.id.rbView;
            RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
            if (rbView == null) {
                break missingId;
            }

            id = R.id.tvIndicator;
            AppCompatTextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicator == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            View viewLoading = ViewBindings.findChildViewById(rootView, id);
            if (viewLoading == null) {
                break missingId;
            }

            id = R.id.vpExtension;
            NoScrollViewPager vpExtension = ViewBindings.findChildViewById(rootView, id);
            if (vpExtension == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentMotherOfAllBinding((ConstraintLayout) rootView, cardStackView, clBottomContent, clError, glIndicator, glViewTop, imgShadow, lpbLoading, rbView, tvIndicator, viewLoading, vpExtension);
        }
        // Only reached through a break; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
