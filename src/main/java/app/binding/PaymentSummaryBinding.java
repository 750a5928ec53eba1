/*
 * Gives typed access to the fifteen required child views of an already inflated layout whose root
 * is a ConstraintLayout, plus that root as container. Only bind is offered, so the caller inflates
 * the layout and passes its root. bind builds the result only after every child lookup succeeds.
 * The lookups run in a fixed order; the first id not found ends them, and its resource name goes
 * into a NullPointerException. The two Group fields are ConstraintLayout helpers for showing or
 * hiding sets of views together, while the Guideline fields mark layout positions rather than
 * visible content.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.consumer.app.R;

/**
 * Implements ViewBinding; getRoot and container return the same ConstraintLayout.
 */
public final class PaymentSummaryBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind stores its single cast of the root in both fields.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * A text view found under R.id.emptyView. It is the first lookup, so when several views are
     * absent the error names this one.
     */
    @NonNull
    public final AppCompatTextView emptyView;

    @NonNull
    public final Guideline guideLeft;

    @NonNull
    public final Guideline guideRight;

    /**
     * bind only checks that the two Group helpers exist under rootView; it does not read or check
     * the ids they reference.
     */
    @NonNull
    public final Group paidByCreditGroup;

    @NonNull
    public final Group pointsOnTheWayGroup;

    @NonNull
    public final AppCompatImageView creditCardImage;

    @NonNull
    public final AppCompatTextView creditCardDescriptionText;

    @NonNull
    public final AppCompatTextView currencyText;

    @NonNull
    public final AppCompatTextView dinnPointsText;

    @NonNull
    public final AppCompatTextView dinnPointsLabelText;

    @NonNull
    public final AppCompatTextView feeText;

    @NonNull
    public final AppCompatTextView orderTotalText;

    @NonNull
    public final AppCompatTextView orderTotalLabelText;

    @NonNull
    public final AppCompatTextView paidByCashText;

    @NonNull
    public final AppCompatTextView paidByCreditText;

    /**
     * Private, with seventeen parameters in the same order as the fields. bind passes the root
     * twice, once as rootView and once as container.
     */
    private PaymentSummaryBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ConstraintLayout container,
            @NonNull final AppCompatTextView emptyView,
            @NonNull final Guideline guideLeft,
            @NonNull final Guideline guideRight,
            @NonNull final Group paidByCreditGroup,
            @NonNull final Group pointsOnTheWayGroup,
            @NonNull final AppCompatImageView creditCardImage,
            @NonNull final AppCompatTextView creditCardDescriptionText,
            @NonNull final AppCompatTextView currencyText,
            @NonNull final AppCompatTextView dinnPointsText,
            @NonNull final AppCompatTextView dinnPointsLabelText,
            @NonNull final AppCompatTextView feeText,
            @NonNull final AppCompatTextView orderTotalText,
            @NonNull final AppCompatTextView orderTotalLabelText,
            @NonNull final AppCompatTextView paidByCashText,
            @NonNull final AppCompatTextView paidByCreditText) {

        this.rootView = rootView;
        this.container = container;
        this.emptyView = emptyView;
        this.guideLeft = guideLeft;
        this.guideRight = guideRight;
        this.paidByCreditGroup = paidByCreditGroup;
        this.pointsOnTheWayGroup = pointsOnTheWayGroup;
        this.creditCardImage = creditCardImage;
        this.creditCardDescriptionText = creditCardDescriptionText;
        this.currencyText = currencyText;
        this.dinnPointsText = dinnPointsText;
        this.dinnPointsLabelText = dinnPointsLabelText;
        this.feeText = feeText;
        this.orderTotalText = orderTotalText;
        this.orderTotalLabelText = orderTotalLabelText;
        this.paidByCashText = paidByCashText;
        this.paidByCreditText = paidByCreditText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Expects a ConstraintLayout root that contains every listed id. Otherwise it throws:
     * ClassCastException for the wrong root type, NullPointerException for the first absent id.
     */
    @NonNull
    public static PaymentSummaryBinding bind(@NonNull final View rootView) {

        // Cast first, so a wrong root type is reported before any lookup runs.
        final ConstraintLayout container = (ConstraintLayout) rootView;

        // id is set before each lookup and left alone after it, so at the throw it still names the
        // view whose lookup returned null.
        int id = R.id.emptyView;

        final AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);

        if (emptyView != null) {

            id = R.id.glLeft;

            final Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);

            if (guideLeft != null) {

                id = R.id.glRight;

                final Guideline guideRight = ViewBindings.findChildViewById(rootView, id);

                if (guideRight != null) {

                    id = R.id.gpPaidByCredit;

                    // The variable's Group type adds a cast at assignment, so a different view
                    // class under gpPaidByCredit fails here with ClassCastException.
                    final Group paidByCreditGroup = ViewBindings.findChildViewById(rootView, id);

                    if (paidByCreditGroup != null) {

                        id = R.id.gpPointsOnTheWay;

                        final Group pointsOnTheWayGroup = ViewBindings.findChildViewById(rootView, id);

                        if (pointsOnTheWayGroup != null) {

                            id = R.id.imgCreditCard;

                            final AppCompatImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);

                            if (creditCardImage != null) {

                                id = R.id.tvCreditCardDescription;

                                final AppCompatTextView creditCardDescriptionText = ViewBindings.findChildViewById(rootView, id);

                                if (creditCardDescriptionText != null) {

                                    id = R.id.tvCurrency;

                                    final AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);

                                    if (currencyText != null) {

                                        id = R.id.tvDinnPoints;

                                        // dinnPointsText and dinnPointsLabelText are looked up
                                        // separately; a layout that has only one of them fails at
                                        // the other.
                                        final AppCompatTextView dinnPointsText = ViewBindings.findChildViewById(rootView, id);

                                        if (dinnPointsText != null) {

                                            id = R.id.tvDinnPointsLabel;

                                            final AppCompatTextView dinnPointsLabelText = ViewBindings.findChildViewById(rootView, id);

                                            if (dinnPointsLabelText != null) {

                                                id = R.id.tvFee;

                                                final AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);

                                                if (feeText != null) {

                                                    id = R.id.tvOrderTotal;

                                                    final AppCompatTextView orderTotalText = ViewBindings.findChildViewById(rootView, id);

                                                    if (orderTotalText != null) {

                                                        id = R.id.tvOrderTotalLabel;

                                                        final AppCompatTextView orderTotalLabelText = ViewBindings.findChildViewById(rootView, id);

                                                        if (orderTotalLabelText != null) {

                                                            id = R.id.tvPaidByCash;

                                                            final AppCompatTextView paidByCashText = ViewBindings.findChildViewById(rootView, id);

                                                            if (paidByCashText != null) {

                                                                id = R.id.tvPaidByCredit;

                                                                final AppCompatTextView paidByCreditText = ViewBindings.findChildViewById(rootView, id);

                                                                if (paidByCreditText != null) {

                                                                    // Argument order must match the constructor exactly.
                                                                    // Ten of the values are AppCompatTextView, so a swap
                                                                    // would still compile and wire a text view to the
                                                                    // wrong field.
                                                                    return new PaymentSummaryBinding(
                                                                            (ConstraintLayout) rootView,
                                                                            container,
                                                                            emptyView,
                                                                            guideLeft,
                                                                            guideRight,
                                                                            paidByCreditGroup,
                                                                            pointsOnTheWayGroup,
                                                                            creditCardImage,
                                                                            creditCardDescriptionText,
                                                                            currencyText,
                                                                            dinnPointsText,
                                                                            dinnPointsLabelText,
                                                                            feeText,
                                                                            orderTotalText,
                                                                            orderTotalLabelText,
                                                                            paidByCashText,
                                                                            paidByCreditText);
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
                    }
                }
            }
        }

        // Example: if tvFee is the first missing id, eleven lookups have run, from emptyView
        // through tvDinnPointsLabel plus tvFee itself. id then equals R.id.tvFee, so the message
        // names tvFee.
        final String missingId = rootView.getResources().getResourceName(id);

        // Throwing instead of returning null means callers never receive a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
