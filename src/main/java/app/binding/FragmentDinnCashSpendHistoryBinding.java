/*
 * Gives typed access to the child views of the fragment_dinn_cash_spend_history layout. inflate
 * builds the view tree and hands its root to bind, which looks up eight children by id in a fixed
 * order and only then calls the private constructor that stores them. A missing id makes bind
 * throw a NullPointerException naming the first id it could not find, so a binding returned by
 * either factory has every child field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoTextView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentDinnCashSpendHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so it is the same
     * object as that view.
     */
    private final ConstraintLayout rootView;

    public final EpoxyRecyclerView cashRecyclerView;

    public final Guideline emptyGuideline;

    public final AppCompatImageView emptyImage;

    public final LoadingProgressBar loadingProgressBar;

    public final ZendeRoTextView spentText;

    public final View headBackgroundView;

    public final View loadingView;

    public final ZendeRoView spentView;

    private FragmentDinnCashSpendHistoryBinding(ConstraintLayout rootView,
            EpoxyRecyclerView cashRecyclerView, Guideline emptyGuideline, AppCompatImageView emptyImage,
            LoadingProgressBar loadingProgressBar, ZendeRoTextView spentText,
            View headBackgroundView, View loadingView, ZendeRoView spentView) {
        this.rootView = rootView;
        this.cashRecyclerView = cashRecyclerView;
        this.emptyGuideline = emptyGuideline;
        this.emptyImage = emptyImage;
        this.loadingProgressBar = loadingProgressBar;
        this.spentText = spentText;
        this.headBackgroundView = headBackgroundView;
        this.loadingView = loadingView;
        this.spentView = spentView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent while inflating with false gives the root layout params from parent but
     * returns the root itself rather than parent; the addView below does the attaching, so parent
     * must be non-null when attachToParent is true.
     */
    public static FragmentDinnCashSpendHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dinn_cash_spend_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true, bind runs after addView, so a missing id throws only once
        // the root is already inside parent.
        return bind(root);
    }

    /**
     * Each step stores its id before searching, so a break out of the labeled block leaves id
     * holding the view that was not found; with ervCash present and glEmpty absent, the second
     * check breaks with id equal to R.id.glEmpty.
     */
    public static FragmentDinnCashSpendHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ervCash;
            // findChildViewById is generic, so assigning its result to a typed local casts it: a
            // view of another class under this id throws ClassCastException instead of taking the
            // null path.
            EpoxyRecyclerView cashRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (cashRecyclerView == null) {
                break missingId;
            }

            id = R.id.glEmpty;
            Guideline emptyGuideline = ViewBindings.findChildViewById(rootView, id);
            if (emptyGuideline == null) {
                break missingId;
            }

            id = R.id.imgEmpty;
            AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            id = R.id.lpbLoading;
            LoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.tvSpent;
            ZendeRoTextView spentText = ViewBindings.findChildViewById(rootView, id);
            if (spentText == null) {
                break missingId;
            }

            id = R.id.viewHeadBackground;
            View headBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (headBackgroundView == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.viewSpent;
            ZendeRoView spentView = ViewBindings.findChildViewById(rootView, id);
            if (spentView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentDinnCashSpendHistoryBinding((ConstraintLayout) rootView,
                    cashRecyclerView, emptyGuideline, emptyImage, loadingProgressBar, spentText,
                    headBackgroundView, loadingView, spentView);
        }
        // Only reached through a break, so id is the missing view; getResourceName gives its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
