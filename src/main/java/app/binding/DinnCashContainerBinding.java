/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root, a frame
 * container, a title text, and two image/view pairs (backImage/backView and
 * switchImage/switchView). inflate creates the view tree and passes its root to bind. bind looks
 * up six child IDs in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that ID. Only when all six are present does bind call the private
 * constructor. After that, callers reach the root through getRoot and the children through the
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

/**
 * ViewBinding class for fragment_dinn_cash_container layout.
 */
public final class DinnCashContainerBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    // Views from fragment_dinn_cash_container.xml
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ZendeRoImageView backImage;

    @NonNull
    public final ZendeRoView backView;

    @NonNull
    public final ZendeRoImageView switchImage;

    @NonNull
    public final ZendeRoView switchView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameter order differs from both the field order and bind's lookup order. The two image
     * parameters share a type, as do the two view parameters, so swapped arguments still compile
     * but bind one view's field to the other view.
     */
    private DinnCashContainerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout fragmentContainer,
            @NonNull ZendeRoImageView backImage,
            @NonNull ZendeRoImageView switchImage,
            @NonNull AppCompatTextView titleText,
            @NonNull ZendeRoView backView,
            @NonNull ZendeRoView switchView) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.backImage = backImage;
        this.switchImage = switchImage;
        this.titleText = titleText;
        this.backView = backView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates this binding from layout file.
     * Standard ViewBinding inflation pattern.
     */
    @NonNull
    public static DinnCashContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the parent supply layout parameters
        // for the new root. Attaching is left to the explicit addView below, so it happens only
        // when the caller asks.
        View root = inflater.inflate(R.layout.fragment_dinn_cash_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so when attachToParent is true a missing ID throws with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Binds views from an inflated layout root.
     * This method finds all view IDs in the layout and creates references to them.
     */
    @NonNull
    public static DinnCashContainerBinding bind(@NonNull View rootView) {
        View view;
        int id;

        // The labeled block lets every failed lookup jump straight to the error path. id always
        // holds the lookup that just ran, so the exception names the first missing view. For
        // example, if fragmentContainer and imgBack are found but imgSwitch is not, id is
        // R.id.imgSwitch when the block is left.
        missingId: {
            // Find fragmentContainer (FrameLayout)
            id = R.id.fragmentContainer;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup.
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // If a view with this ID exists but has another type, the cast throws
            // ClassCastException instead of the missing-view exception.
            FrameLayout fragmentContainer = (FrameLayout) view;

            // Find imgBack (ZendeRoImageView)
            id = R.id.imgBack;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoImageView backImage = (ZendeRoImageView) view;

            // Find imgSwitch (ZendeRoImageView)
            id = R.id.imgSwitch;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoImageView switchImage = (ZendeRoImageView) view;

            // Find tvTitle (AppCompatTextView)
            id = R.id.tvTitle;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            AppCompatTextView titleText = (AppCompatTextView) view;

            // Find viewImgBack (ZendeRoView)
            id = R.id.viewImgBack;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoView backView = (ZendeRoView) view;

            // Find viewImgSwitch (ZendeRoView)
            id = R.id.viewImgSwitch;
            view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            ZendeRoView switchView = (ZendeRoView) view;

            // The root is cast only here, after all six lookups succeed. Arguments follow the
            // constructor's parameter order, not the lookup order above.
            return new DinnCashContainerBinding(
                    (ConstraintLayout) rootView,
                    fragmentContainer,
                    backImage,
                    switchImage,
                    titleText,
                    backView,
                    switchView);
        }
        // Reached only through a break. getResourceName turns the ID left in id into its fully
        // qualified package:id/entry name, so the message identifies the exact layout entry that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
