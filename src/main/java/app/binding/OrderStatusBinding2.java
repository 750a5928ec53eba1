/*
 * Wraps an already inflated order-status layout whose root must itself be a ConstraintLayout. bind
 * treats that root both as the binding root and as the content layout. It then looks up 48 child
 * views by ID: one guideline, two images, nineteen numbered process texts, ten spacer views, an
 * address table, thirteen detail texts, a divider and a map view. The lookups run in a fixed
 * order, and the first ID not found aborts binding with an exception naming that ID. Only a
 * complete set reaches the private constructor. There is no inflate method, so callers must
 * inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendero.ZendeRoImageView;
import com.zendero.ZendeRoView;
import com.zendero.consumer.app.R;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance.
 */
public final class OrderStatusBinding2 implements ViewBinding {
    /**
     * Holds the same object as contentLayout, because bind passes the root for both constructor
     * slots.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView creditCardImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * mapImage and mapView are bound separately under the IDs imgMap and viewMap; bind requires
     * both.
     */
    @NonNull
    public final ZendeRoImageView mapImage;

    @NonNull
    public final ZendeRoView mapView;

    @NonNull
    public final TableLayout addressTable;

    @NonNull
    public final AppCompatTextView amountText;

    @NonNull
    public final AppCompatTextView creditCardText;

    @NonNull
    public final AppCompatTextView currencyText;

    @NonNull
    public final AppCompatTextView dinnCashText;

    @NonNull
    public final AppCompatTextView distanceText;

    /**
     * Typed as plain View, so the lookup in bind never fails on a type mismatch, only on a missing
     * ID.
     */
    @NonNull
    public final View dividerView;

    /**
     * A Guideline only positions other children, but it is still a required lookup: dropping it
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline dividerGuideline;

    @NonNull
    public final AppCompatTextView orderAcceptedText;

    @NonNull
    public final AppCompatTextView orderIdText;

    @NonNull
    public final AppCompatTextView orderJustNowText;

    @NonNull
    public final AppCompatTextView orderNameText;

    @NonNull
    public final AppCompatTextView orderPreparingText;

    @NonNull
    public final AppCompatTextView orderReadyText;

    @NonNull
    public final AppCompatTextView orderSubTitleText;

    @NonNull
    public final AppCompatTextView paidWithText;

    /**
     * The nineteen numbered texts are declared in string order (0, 1, 10 through 18, then 2
     * through 9), not numeric order. The constructor parameters and bind's lookups use that same
     * order, so each number is reached by its field name, never by position.
     */
    @NonNull
    public final AppCompatTextView process0;

    @NonNull
    public final AppCompatTextView process1;

    @NonNull
    public final AppCompatTextView process10;

    @NonNull
    public final AppCompatTextView process11;

    @NonNull
    public final AppCompatTextView process12;

    @NonNull
    public final AppCompatTextView process13;

    @NonNull
    public final AppCompatTextView process14;

    @NonNull
    public final AppCompatTextView process15;

    @NonNull
    public final AppCompatTextView process16;

    @NonNull
    public final AppCompatTextView process17;

    @NonNull
    public final AppCompatTextView process18;

    @NonNull
    public final AppCompatTextView process2;

    @NonNull
    public final AppCompatTextView process3;

    @NonNull
    public final AppCompatTextView process4;

    @NonNull
    public final AppCompatTextView process5;

    @NonNull
    public final AppCompatTextView process6;

    @NonNull
    public final AppCompatTextView process7;

    @NonNull
    public final AppCompatTextView process8;

    @NonNull
    public final AppCompatTextView process9;

    /**
     * The ten spacer fields are ordered alphabetically by their word names, not by number,
     * matching the lookup order in bind. All are plain View, so any view class in the layout
     * satisfies them.
     */
    @NonNull
    public final View spaceEight;

    @NonNull
    public final View spaceFive;

    @NonNull
    public final View spaceFour;

    @NonNull
    public final View spaceNine;

    @NonNull
    public final View spaceOne;

    @NonNull
    public final View spaceSeven;

    @NonNull
    public final View spaceSix;

    @NonNull
    public final View spaceTen;

    @NonNull
    public final View spaceThree;

    @NonNull
    public final View spaceTwo;

    /**
     * Takes 50 arguments, rootView and contentLayout first, then the 48 looked-up views in exactly
     * bind's lookup order. The field assignments below follow declaration order instead. Most
     * parameters are AppCompatTextView or View, so a transposed argument still compiles and
     * silently points one field at another view.
     */
    private OrderStatusBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Guideline dividerGuideline, @NonNull AppCompatImageView creditCardImage, @NonNull ZendeRoImageView mapImage, @NonNull AppCompatTextView process0, @NonNull AppCompatTextView process1, @NonNull AppCompatTextView process10, @NonNull AppCompatTextView process11, @NonNull AppCompatTextView process12, @NonNull AppCompatTextView process13, @NonNull AppCompatTextView process14, @NonNull AppCompatTextView process15, @NonNull AppCompatTextView process16, @NonNull AppCompatTextView process17, @NonNull AppCompatTextView process18, @NonNull AppCompatTextView process2, @NonNull AppCompatTextView process3, @NonNull AppCompatTextView process4, @NonNull AppCompatTextView process5, @NonNull AppCompatTextView process6, @NonNull AppCompatTextView process7, @NonNull AppCompatTextView process8, @NonNull AppCompatTextView process9, @NonNull View spaceEight, @NonNull View spaceFive, @NonNull View spaceFour, @NonNull View spaceNine, @NonNull View spaceOne, @NonNull View spaceSeven, @NonNull View spaceSix, @NonNull View spaceTen, @NonNull View spaceThree, @NonNull View spaceTwo, @NonNull TableLayout addressTable, @NonNull AppCompatTextView amountText, @NonNull AppCompatTextView creditCardText, @NonNull AppCompatTextView currencyText, @NonNull AppCompatTextView dinnCashText, @NonNull AppCompatTextView distanceText, @NonNull AppCompatTextView orderAcceptedText, @NonNull AppCompatTextView orderIdText, @NonNull AppCompatTextView orderJustNowText, @NonNull AppCompatTextView orderNameText, @NonNull AppCompatTextView orderPreparingText, @NonNull AppCompatTextView orderReadyText, @NonNull AppCompatTextView orderSubTitleText, @NonNull AppCompatTextView paidWithText, @NonNull View dividerView, @NonNull ZendeRoView mapView) {
        this.rootView = rootView;
        this.creditCardImage = creditCardImage;
        this.contentLayout = contentLayout;
        this.mapImage = mapImage;
        this.mapView = mapView;
        this.addressTable = addressTable;
        this.amountText = amountText;
        this.creditCardText = creditCardText;
        this.currencyText = currencyText;
        this.dinnCashText = dinnCashText;
        this.distanceText = distanceText;
        this.dividerView = dividerView;
        this.dividerGuideline = dividerGuideline;
        this.orderAcceptedText = orderAcceptedText;
        this.orderIdText = orderIdText;
        this.orderJustNowText = orderJustNowText;
        this.orderNameText = orderNameText;
        this.orderPreparingText = orderPreparingText;
        this.orderReadyText = orderReadyText;
        this.orderSubTitleText = orderSubTitleText;
        this.paidWithText = paidWithText;
        this.process0 = process0;
        this.process1 = process1;
        this.process10 = process10;
        this.process11 = process11;
        this.process12 = process12;
        this.process13 = process13;
        this.process14 = process14;
        this.process15 = process15;
        this.process16 = process16;
        this.process17 = process17;
        this.process18 = process18;
        this.process2 = process2;
        this.process3 = process3;
        this.process4 = process4;
        this.process5 = process5;
        this.process6 = process6;
        this.process7 = process7;
        this.process8 = process8;
        this.process9 = process9;
        this.spaceEight = spaceEight;
        this.spaceFive = spaceFive;
        this.spaceFour = spaceFour;
        this.spaceNine = spaceNine;
        this.spaceOne = spaceOne;
        this.spaceSeven = spaceSeven;
        this.spaceSix = spaceSix;
        this.spaceTen = spaceTen;
        this.spaceThree = spaceThree;
        this.spaceTwo = spaceTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires the root of an already inflated layout. Every one of the 48 IDs must exist among
     * the root's descendants, and each found view must match the declared type of its local
     * variable.
     */
    @NonNull
    public static OrderStatusBinding2 bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on any break it holds the ID that was just not
        // found.
        int id;
        // Any missing view breaks out to the exception below.
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException before a single ID is checked, never with the missing-view
            // exception.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = R.id.glDivider;
            // findChildViewById is generic, so its return type is inferred from this declaration.
            // A view of the wrong type surfaces as ClassCastException on this assignment, while a
            // missing view yields null and takes the break.
            Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (dividerGuideline == null) {
                break missingId;
            }
            // Each lookup repeats the same three steps: record the ID, search the descendants of
            // rootView, and break on null. A new required view needs all three plus a constructor
            // parameter in the matching position.
            id = R.id.imgCreditCard;
            AppCompatImageView creditCardImage = ViewBindings.findChildViewById(rootView, id);
            if (creditCardImage == null) {
                break missingId;
            }
            // imgMap is looked up as a ZendeRoImageView. The layout element must be that class or
            // a subclass, or the assignment throws.
            id = R.id.imgMap;
            ZendeRoImageView mapImage = ViewBindings.findChildViewById(rootView, id);
            if (mapImage == null) {
                break missingId;
            }
            // The process IDs are checked in string order. If process2 is missing, process0,
            // process1 and process10 through process18 are all found first, and the exception
            // names process2.
            id = R.id.process0;
            AppCompatTextView process0 = ViewBindings.findChildViewById(rootView, id);
            if (process0 == null) {
                break missingId;
            }
            id = R.id.process1;
            AppCompatTextView process1 = ViewBindings.findChildViewById(rootView, id);
            if (process1 == null) {
                break missingId;
            }
            // process10 comes right after process1 because the lookups sort by name, and the
            // constructor expects it in that same third position among the process arguments.
            id = R.id.process10;
            AppCompatTextView process10 = ViewBindings.findChildViewById(rootView, id);
            if (process10 == null) {
                break missingId;
            }
            id = R.id.process11;
            AppCompatTextView process11 = ViewBindings.findChildViewById(rootView, id);
            if (process11 == null) {
                break missingId;
            }
            id = R.id.process12;
            AppCompatTextView process12 = ViewBindings.findChildViewById(rootView, id);
            if (process12 == null) {
                break missingId;
            }
            id = R.id.process13;
            AppCompatTextView process13 = ViewBindings.findChildViewById(rootView, id);
            if (process13 == null) {
                break missingId;
            }
            id = R.id.process14;
            AppCompatTextView process14 = ViewBindings.findChildViewById(rootView, id);
            if (process14 == null) {
                break missingId;
            }
            id = R.id.process15;
            AppCompatTextView process15 = ViewBindings.findChildViewById(rootView, id);
            if (process15 == null) {
                break missingId;
            }
            id = R.id.process16;
            AppCompatTextView process16 = ViewBindings.findChildViewById(rootView, id);
            if (process16 == null) {
                break missingId;
            }
            id = R.id.process17;
            AppCompatTextView process17 = ViewBindings.findChildViewById(rootView, id);
            if (process17 == null) {
                break missingId;
            }
            // process18 is the last of the two-digit names; the single-digit names process2
            // through process9 follow.
            id = R.id.process18;
            AppCompatTextView process18 = ViewBindings.findChildViewById(rootView, id);
            if (process18 == null) {
                break missingId;
            }
            id = R.id.process2;
            AppCompatTextView process2 = ViewBindings.findChildViewById(rootView, id);
            if (process2 == null) {
                break missingId;
            }
            id = R.id.process3;
            AppCompatTextView process3 = ViewBindings.findChildViewById(rootView, id);
            if (process3 == null) {
                break missingId;
            }
            id = R.id.process4;
            AppCompatTextView process4 = ViewBindings.findChildViewById(rootView, id);
            if (process4 == null) {
                break missingId;
            }
            id = R.id.process5;
            AppCompatTextView process5 = ViewBindings.findChildViewById(rootView, id);
            if (process5 == null) {
                break missingId;
            }
            id = R.id.process6;
            AppCompatTextView process6 = ViewBindings.findChildViewById(rootView, id);
            if (process6 == null) {
                break missingId;
            }
            id = R.id.process7;
            AppCompatTextView process7 = ViewBindings.findChildViewById(rootView, id);
            if (process7 == null) {
                break missingId;
            }
            id = R.id.process8;
            AppCompatTextView process8 = ViewBindings.findChildViewById(rootView, id);
            if (process8 == null) {
                break missingId;
            }
            // process9 ends the numbered texts; if any of the nineteen is absent, binding has
            // already stopped before this point.
            id = R.id.process9;
            AppCompatTextView process9 = ViewBindings.findChildViewById(rootView, id);
            if (process9 == null) {
                break missingId;
            }
            id = R.id.spaceEight;
            // Spacer lookups assign to plain View, so a type mismatch cannot stop them, only a
            // missing ID.
            View spaceEight = ViewBindings.findChildViewById(rootView, id);
            if (spaceEight == null) {
                break missingId;
            }
            id = R.id.spaceFive;
            View spaceFive = ViewBindings.findChildViewById(rootView, id);
            if (spaceFive == null) {
                break missingId;
            }
            id = R.id.spaceFour;
            View spaceFour = ViewBindings.findChildViewById(rootView, id);
            if (spaceFour == null) {
                break missingId;
            }
            id = R.id.spaceNine;
            View spaceNine = ViewBindings.findChildViewById(rootView, id);
            if (spaceNine == null) {
                break missingId;
            }
            id = R.id.spaceOne;
            View spaceOne = ViewBindings.findChildViewById(rootView, id);
            if (spaceOne == null) {
                break missingId;
            }
            id = R.id.spaceSeven;
            View spaceSeven = ViewBindings.findChildViewById(rootView, id);
            if (spaceSeven == null) {
                break missingId;
            }
            id = R.id.spaceSix;
            View spaceSix = ViewBindings.findChildViewById(rootView, id);
            if (spaceSix == null) {
                break missingId;
            }
            id = R.id.spaceTen;
            View spaceTen = ViewBindings.findChildViewById(rootView, id);
            if (spaceTen == null) {
                break missingId;
            }
            id = R.id.spaceThree;
            View spaceThree = ViewBindings.findChildViewById(rootView, id);
            if (spaceThree == null) {
                break missingId;
            }
            // spaceTwo is the last spacer in alphabetical order. After it, the table and the
            // detail text views are checked.
            id = R.id.spaceTwo;
            View spaceTwo = ViewBindings.findChildViewById(rootView, id);
            if (spaceTwo == null) {
                break missingId;
            }
            // Only the table itself is bound; the rows and cells it holds are not bound here.
            id = R.id.tlAddress;
            TableLayout addressTable = ViewBindings.findChildViewById(rootView, id);
            if (addressTable == null) {
                break missingId;
            }
            // The thirteen detail texts are looked up in alphabetical ID order, from tvAmount
            // through tvPaidWith, which matches their constructor parameter order.
            id = R.id.tvAmount;
            AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.tvCreditCard;
            AppCompatTextView creditCardText = ViewBindings.findChildViewById(rootView, id);
            if (creditCardText == null) {
                break missingId;
            }
            id = R.id.tvCurrency;
            AppCompatTextView currencyText = ViewBindings.findChildViewById(rootView, id);
            if (currencyText == null) {
                break missingId;
            }
            // tvDinnCash is required like every other text. A layout variant without it makes bind
            // throw rather than leave the field null.
            id = R.id.tvDinnCash;
            AppCompatTextView dinnCashText = ViewBindings.findChildViewById(rootView, id);
            if (dinnCashText == null) {
                break missingId;
            }
            id = R.id.tvDistance;
            AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }
            id = R.id.tvOrderAccepted;
            AppCompatTextView orderAcceptedText = ViewBindings.findChildViewById(rootView, id);
            if (orderAcceptedText == null) {
                break missingId;
            }
            id = R.id.tvOrderId;
            AppCompatTextView orderIdText = ViewBindings.findChildViewById(rootView, id);
            if (orderIdText == null) {
                break missingId;
            }
            // tvOrderJustNow sits between tvOrderId and tvOrderName in both the lookup order and
            // the constructor's parameter order.
            id = R.id.tvOrderJustNow;
            AppCompatTextView orderJustNowText = ViewBindings.findChildViewById(rootView, id);
            if (orderJustNowText == null) {
                break missingId;
            }
            id = R.id.tvOrderName;
            AppCompatTextView orderNameText = ViewBindings.findChildViewById(rootView, id);
            if (orderNameText == null) {
                break missingId;
            }
            id = R.id.tvOrderPreparing;
            AppCompatTextView orderPreparingText = ViewBindings.findChildViewById(rootView, id);
            if (orderPreparingText == null) {
                break missingId;
            }
            id = R.id.tvOrderReady;
            AppCompatTextView orderReadyText = ViewBindings.findChildViewById(rootView, id);
            if (orderReadyText == null) {
                break missingId;
            }
            id = R.id.tvOrderSubTitle;
            AppCompatTextView orderSubTitleText = ViewBindings.findChildViewById(rootView, id);
            if (orderSubTitleText == null) {
                break missingId;
            }
            // tvPaidWith is the last text lookup. Only the divider and the map view remain after
            // it.
            id = R.id.tvPaidWith;
            AppCompatTextView paidWithText = ViewBindings.findChildViewById(rootView, id);
            if (paidWithText == null) {
                break missingId;
            }
            // Plain View again, so any class used for viewDivider in the layout is accepted.
            id = R.id.viewDivider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.viewMap;
            // Last lookup. Reaching the return below means all 48 IDs were found with matching
            // types.
            ZendeRoView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            // contentLayout is passed twice, filling both rootView and contentLayout, so getRoot
            // and the contentLayout field return the same object. The remaining arguments follow
            // the lookup order, which matches the constructor's parameter order one to one.
            return new OrderStatusBinding2(contentLayout, contentLayout, dividerGuideline, creditCardImage, mapImage, process0, process1, process10, process11, process12, process13, process14, process15, process16, process17, process18, process2, process3, process4, process5, process6, process7, process8, process9, spaceEight, spaceFive, spaceFour, spaceNine, spaceOne, spaceSeven, spaceSix, spaceTen, spaceThree, spaceTwo, addressTable, amountText, creditCardText, currencyText, dinnCashText, distanceText, orderAcceptedText, orderIdText, orderJustNowText, orderNameText, orderPreparingText, orderReadyText, orderSubTitleText, paidWithText, dividerView, mapView
            );
        }
        // Reached only through a break. id holds the first ID not found, and getResourceName gives
        // its package:id/entry form. For example, if tvOrderReady is absent, the name ends in
        // id/tvOrderReady.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
