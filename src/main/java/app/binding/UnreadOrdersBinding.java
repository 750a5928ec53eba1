/*
 * Binds the fragment_unread_orders layout, whose root is a RelativeLayout, to a ViewPager and a
 * nested OrderItemBinding. inflate builds the tree and calls bind. bind finds the
 * sub_order_ready_hint view, wraps it with OrderItemBinding.bind, then finds the pager. Whichever
 * id is missing first is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zendero.consumer.app.R;

/**
 * A ViewBinding for R.layout.fragment_unread_orders
 */
public final class UnreadOrdersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a binding, not a view: bind gives the view found under sub_order_ready_hint to
     * OrderItemBinding.bind and keeps what that returns.
     */
    @NonNull
    public final OrderItemBinding subOrderReadyHint;

    @NonNull
    public final ViewPager vpUnreadOrder;

    private UnreadOrdersBinding(@NonNull RelativeLayout rootView,
            @NonNull OrderItemBinding subOrderReadyHint, @NonNull ViewPager vpUnreadOrder) {
        this.rootView = rootView;
        this.subOrderReadyHint = subOrderReadyHint;
        this.vpUnreadOrder = vpUnreadOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UnreadOrdersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // before bind runs.
        View root = inflater.inflate(R.layout.fragment_unread_orders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnreadOrdersBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id when the view is missing.
        int id;
        missingId: {
            id = R.id.sub_order_ready_hint;
            View subOrderReadyHint = ViewBindings.findChildViewById(rootView, id);
            if (subOrderReadyHint == null) {
                break missingId;
            }
            // The null check above runs first, so an absent hint view is reported under
            // sub_order_ready_hint. Any exception from this nested bind propagates before
            // vpUnreadOrder is looked up.
            OrderItemBinding binding_subOrderReadyHint = OrderItemBinding.bind(subOrderReadyHint);

            id = R.id.vpUnreadOrder;
            ViewPager vpUnreadOrder = ViewBindings.findChildViewById(rootView, id);
            if (vpUnreadOrder == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a root of another type throws
            // ClassCastException only after both lookups succeed.
            return new UnreadOrdersBinding((RelativeLayout) rootView, binding_subOrderReadyHint,
                    vpUnreadOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
