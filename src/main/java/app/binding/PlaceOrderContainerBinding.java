/*
 * Binds three required views of the fragment_place_order_container layout under its
 * ConstraintLayout root: a FrameLayout, a LoadingProgressBar and a plain View. inflate creates the
 * tree and calls bind, which checks each id in turn and throws a NullPointerException naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;
import com.zendero.consumer.app.ui.custom.view.LoadingProgressBar;

public final class PlaceOrderContainerBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Typed FrameLayout, so the view under R.id.fragmentContainer must be one, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LoadingProgressBar loadingBar;

    @NonNull
    public final View loadingView;

    private PlaceOrderContainerBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout fragmentContainer,
            @NonNull final LoadingProgressBar loadingBar,
            @NonNull final View loadingView) {

        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loadingBar = loadingBar;
        this.loadingView = loadingView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, then adds the view to parent only when attachToParent is true;
     * that case needs a non-null parent.
     */
    @NonNull
    public static PlaceOrderContainerBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {

        final View view = inflater.inflate(R.layout.fragment_place_order_container, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * The root is cast to ConstraintLayout only after all three lookups succeed, so a missing
     * child is reported even when the root type is also wrong.
     */
    @NonNull
    public static PlaceOrderContainerBinding bind(@NonNull final View rootView) {

        int id = R.id.fragmentContainer;

        final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);

        if (fragmentContainer != null) {

            id = R.id.lpbLoading;

            final LoadingProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);

            if (loadingBar != null) {

                id = R.id.viewLoading;

                final View loadingView = ViewBindings.findChildViewById(rootView, id);

                if (loadingView != null) {

                    return new PlaceOrderContainerBinding(
                            (ConstraintLayout) rootView,
                            fragmentContainer,
                            loadingBar,
                            loadingView);
                }
            }
        }

        // Example: with lpbLoading absent, id stays R.id.lpbLoading and viewLoading is never
        // looked up.
        final String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
