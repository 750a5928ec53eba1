/*
 * Gives typed access to six child views of the fragment_referral_expired layout. inflate builds
 * the view tree and passes its root to bind, which finds each child by id and only then builds the
 * binding. A missing id ends bind with a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class FragmentReferralExpiredBinding implements ViewBinding {
    /**
     * Taken from bind's argument by cast and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Field names differ from their ids: recyclerView comes from R.id.ervExpired, imageBack from
     * R.id.imgBack, titleText from R.id.tvTitle, viewImageBack from R.id.viewImgBack, loadingView
     * from R.id.viewLoading and loadingProgressBar from R.id.lpbLoading.
     */
    public final EpoxyRecyclerView recyclerView;

    public final ZendeRoImageView imageBack;

    public final LoadingProgressBar loadingProgressBar;

    public final AppCompatTextView titleText;

    public final ZendeRoView viewImageBack;

    public final View loadingView;

    private FragmentReferralExpiredBinding(ConstraintLayout rootView,
            EpoxyRecyclerView recyclerView, ZendeRoImageView imageBack,
            LoadingProgressBar loadingProgressBar, AppCompatTextView titleText,
            ZendeRoView viewImageBack, View loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.imageBack = imageBack;
        this.loadingProgressBar = loadingProgressBar;
        this.titleText = titleText;
        this.viewImageBack = viewImageBack;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with parent but false sets the root's layout params from parent and returns the
     * root; the addView below attaches it, so parent must be non-null when attachToParent is true.
     */
    public static FragmentReferralExpiredBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_referral_expired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes id before searching, so a break leaves id naming the absent view; with
     * ervExpired found and imgBack absent, the second check breaks with id equal to R.id.imgBack.
     */
    public static FragmentReferralExpiredBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ervExpired;
            EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ZendeRoImageView imageBack = ViewBindings.findChildViewById(rootView, id);
            if (imageBack == null) {
                break missingId;
            }

            id = R.id.lpbLoading;
            LoadingProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.viewImgBack;
            ZendeRoView viewImageBack = ViewBindings.findChildViewById(rootView, id);
            if (viewImageBack == null) {
                break missingId;
            }

            id = R.id.viewLoading;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the layout root is not a ConstraintLayout.
            return new FragmentReferralExpiredBinding((ConstraintLayout) rootView, recyclerView,
                    imageBack, loadingProgressBar, titleText, viewImageBack, loadingView);
        }
        // Only reached through a break; getResourceName gives the missing id's package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
