/*
 * Picks and renders cart stock alerts. resolveAlertType sorts counts of menu options, items and
 * option quantities into one of the singleton kinds, or null, and uses two private helpers for the
 * one/all/certain wording. applyAlertDetails then writes the matching title, body and okay-button
 * label into a OneButtonDialog; it also accepts PlaceOrderAlertType.LimitedItems.
 */
package com.zendero.consumer.app.ui.fragments.cart

import android.os.Parcelable
import com.zendero.consumer.app.R
import app.dialog.OneButtonDialog
import kotlinx.parcelize.Parcelize

sealed class AlertType : Parcelable {

    companion object Companion {
        // Returns LimitedForAnItem, LimitedForTheItem, LimitedForAllItems, LimitedForCertainItems
        private fun itemLimitType(totalItems: Int, limitedItems: Int) : AlertType {

            // With a single item, limitedItems above 1 picks the indefinite wording, and 0 or 1
            // picks the definite one; otherwise equal counts mean all, so (3,3) gives
            // LimitedForAllItems and (3,1) gives LimitedForCertainItems.
            return if (totalItems == 1) {
                if (limitedItems > 1)
                    LimitedForAnItem
                else
                    LimitedForTheItem
            } else {
                if (limitedItems == totalItems)
                    LimitedForAllItems
                else
                    LimitedForCertainItems
            }
        }

        // Returns LimitedForAnOption, LimitedForTheOption, LimitedForAllOptions, LimitedForCertainOptions
        private fun optionLimitType(totalMenuOptions: Int, limitedMenuOptions: Int) : AlertType {

            // Same rule as itemLimitType over option counts: (1,2) gives LimitedForAnOption and
            // (4,4) gives LimitedForAllOptions.
            return if (totalMenuOptions == 1) {
                if (limitedMenuOptions > 1)
                    LimitedForAnOption
                else
                    LimitedForTheOption
            } else {
                if (limitedMenuOptions == totalMenuOptions)
                    LimitedForAllOptions
                else
                    LimitedForCertainOptions
            }
        }

        /**
         * Mutates and returns the same dialog, so calls can be chained; title and body come from
         * separate exhaustive whens, so a new subtype needs a branch in each.
         */
        fun applyAlertDetails(orderAlert: OneButtonDialog, alertType: AlertType): OneButtonDialog {
            val alertTitle = when(alertType) {
                LimitedForTheItem,
                LimitedForAnItem,
                LimitedForCertainItems,
                LimitedForAllItems,
                LimitedForTheOption,
                LimitedForAnOption,
                LimitedForCertainOptions,
                LimitedForAllOptions,
                LimitedBothItemAndOption,
                LimitedBothItemsAndOptions,
                is PlaceOrderAlertType.LimitedItems -> {
                    "Limited quantity"
                }
                // Only the four sold-out kinds get the "Sold out" title.
                MenuOptionSoldOut, TheMenuOptionSoldOut,
                    CertainMenuOptionsSoldOut, AllMenuOptionsSoldOut -> {
                    "Sold out"
                }
            }
            orderAlert.setDialogTitle(alertTitle)

            // Only PlaceOrderAlertType.LimitedItems builds its body from data, so qty 3 gives "3
            // qty. remaining."; every other kind has fixed text.
            val alertBody = when(alertType) {
                LimitedForTheItem -> {
                    "Limited qty. remaining\nfor the item."
                }
                LimitedForAnItem -> {
                    "Limited qty. remaining\nfor an item."
                }
                LimitedForCertainItems -> {
                    "Limited qty. remaining\nfor certain items."
                }
                LimitedForAllItems -> {
                    "Limited qty. remaining\nfor all items."
                }
                LimitedForTheOption -> {
                    "Limited qty. remaining\nfor the menu option."
                }
                LimitedForAnOption -> {
                    "Limited qty. remaining\nfor a menu option."
                }
                LimitedForCertainOptions -> {
                    "Limited qty. remaining\nfor certain menu options."
                }
                LimitedForAllOptions -> {
                    "Limited qty. remaining\nfor all menu options."
                }
                LimitedBothItemAndOption -> {
                    "Limited qty. remaining for\nboth the item and menu option."
                }
                LimitedBothItemsAndOptions -> {
                    "Limited qty. remaining for\nboth item and menu options."
                }
                MenuOptionSoldOut -> {
                    "A menu option is sold out."
                }
                TheMenuOptionSoldOut -> {
                    "The menu option is sold out."
                }
                CertainMenuOptionsSoldOut -> {
                    "Certain menu options are sold out."
                }
                AllMenuOptionsSoldOut -> {
                    "All menu options are sold out."
                }
                is PlaceOrderAlertType.LimitedItems -> {
                    "${alertType.qty} qty. remaining."
                }
            }
            orderAlert.setBody(alertBody)

            // Only the button label comes from string resources, and it is passed to setMessage.
            val okayButton = orderAlert.context.getString(R.string.dialog_okay_button)
            orderAlert.setMessage(okayButton)
            return orderAlert
        }

        /**
         * Branches test the first three counts as zero or positive, and the first match wins; all
         * three zero, or any of them negative, matches no branch and yields null.
         */
        fun resolveAlertType(totalMenuOptions: Int, totalItems: Int, qtyMenuOptions: Int, limitedMenuOptions: Int, limitedItems: Int): AlertType? {
            return when {
                // With only option quantities, qtyMenuOptions stands in as the option total for
                // optionLimitType.
                totalMenuOptions == 0 && totalItems == 0 && qtyMenuOptions > 0 -> {
                    optionLimitType(qtyMenuOptions, limitedMenuOptions)
                }
                totalMenuOptions == 0 && totalItems > 0 && qtyMenuOptions == 0 -> {
                    itemLimitType(totalItems, limitedItems)
                }
                // Exactly one limited item and one limited option give the singular message; any
                // other pair, such as (2,1), gives the plural one.
                totalMenuOptions == 0 && totalItems > 0 && qtyMenuOptions > 0 -> {
                    if (limitedItems == 1 && limitedMenuOptions == 1)
                        LimitedBothItemAndOption
                    else
                        LimitedBothItemsAndOptions
                }
                (totalMenuOptions > 0 && totalItems == 0 && qtyMenuOptions == 0) -> {
                    // Sold-out wording is chosen only here, when options exist but there are no
                    // items or option quantities; it follows the same one/all/certain rule as
                    // itemLimitType.
                    if (totalMenuOptions == 1) {
                        if (limitedMenuOptions > 1)
                            MenuOptionSoldOut
                        else
                            TheMenuOptionSoldOut
                    } else {
                        if (limitedMenuOptions == totalMenuOptions)
                            AllMenuOptionsSoldOut
                        else
                            CertainMenuOptionsSoldOut
                    }
                }
                (totalMenuOptions > 0 && totalItems == 0 && qtyMenuOptions > 0) -> {
                    optionLimitType(qtyMenuOptions, limitedMenuOptions)
                }
                (totalMenuOptions > 0 && totalItems > 0 && qtyMenuOptions == 0) -> {
                    // When items are present alongside options, only the item counts decide the
                    // result, whether or not qtyMenuOptions is set.
                    itemLimitType(totalItems, limitedItems)
                }
                (totalMenuOptions > 0 && totalItems > 0 && qtyMenuOptions > 0) -> {
                    itemLimitType(totalItems, limitedItems)
                }
                else -> null
            }
        }
    }

    /**
     * Each kind is a stateless parcelable singleton, so it can be put in a Bundle and is matched
     * by identity in the whens above.
     */
    @Parcelize
    object LimitedForTheItem : AlertType()

    @Parcelize
    object LimitedForAnItem : AlertType()

    @Parcelize
    object LimitedForCertainItems : AlertType()

    @Parcelize
    object LimitedForAllItems : AlertType()

    @Parcelize
    object LimitedForTheOption : AlertType()

    @Parcelize
    object LimitedForAnOption : AlertType()

    @Parcelize
    object LimitedForCertainOptions : AlertType()

    @Parcelize
    object LimitedForAllOptions : AlertType()

    @Parcelize
    object LimitedBothItemAndOption : AlertType()

    @Parcelize
    object LimitedBothItemsAndOptions : AlertType()

    /**
     * The four sold-out kinds below are produced only by resolveAlertType's options-only branch.
     */
    @Parcelize
    object MenuOptionSoldOut : AlertType()

    @Parcelize
    object TheMenuOptionSoldOut : AlertType()

    @Parcelize
    object CertainMenuOptionsSoldOut : AlertType()

    @Parcelize
    object AllMenuOptionsSoldOut : AlertType()
}
