/*
 * Models the rows of a list as a sealed Parcelable hierarchy. Each subclass passes its ViewType
 * ordinal up as viewType, which an adapter can use to choose a row layout. FavRestaurantMenu
 * carries a menu and a restaurant, while the two singletons carry no data. Each subclass supplies
 * its own CREATOR, whose createFromParcel must read values in the same order that writeToParcel
 * wrote them.
 */
package com.zendero.consumer.app.ui.adapters

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import annotations.TypeMarker

import com.zendero.consumer.app.data.model.Menu
import com.zendero.consumer.app.data.model.Restaurant

import app.ui.order.ViewType

/**
 * viewType stores an ordinal, so reordering the ViewType entries changes the number each subclass
 * reports.
 */
sealed class FavRestaurantMenuAdapterObject(val viewType: Int) : Parcelable {

    @TypeMarker
    data class FavRestaurantMenu(val menu: Menu, val restaurant: Restaurant) :
        FavRestaurantMenuAdapterObject(ViewType.MENU.ordinal){
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Menu goes through writeParcelable, which also records its class, while restaurant
             * writes its fields directly with no class header, so the creator must read each one
             * in its matching way.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeParcelable(menu, flags)
                restaurant.writeToParcel(out, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<FavRestaurantMenu> = object : Parcelable.Creator<FavRestaurantMenu> {
                    override fun createFromParcel(parcel: Parcel): FavRestaurantMenu {
                        // The menu is read first and the Restaurant creator then consumes the
                        // bytes that follow; swapping the two would misread both, and !! throws if
                        // a null menu was written.
                        return FavRestaurantMenu(
                            parcel.readParcelable<Menu>(FavRestaurantMenu::class.java.classLoader)!!,
                            parcelableCreator<Restaurant>().createFromParcel(parcel)
                        )
                    }

                    override fun newArray(size: Int): Array<FavRestaurantMenu?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    @TypeMarker
    object NavigateView :
        FavRestaurantMenuAdapterObject(ViewType.NAVIGATE_VIEW.ordinal) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // One int is written here; the creator reads it back and discards it, so reads and
            // writes stay in step.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<NavigateView> = object : Parcelable.Creator<NavigateView> {
            // apply returns the existing singleton, so unparcelling never makes a second
            // NavigateView instance.
            override fun createFromParcel(parcel: Parcel) = NavigateView.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<NavigateView?> {
                return arrayOfNulls(size)
            }
        }
    }

    @TypeMarker
    object GotoUpperEmpty :
        FavRestaurantMenuAdapterObject(ViewType.GOTO_UPPER_EMPTY.ordinal) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GotoUpperEmpty> = object : Parcelable.Creator<GotoUpperEmpty> {
            // Like NavigateView, this reads the single int and hands back the same GotoUpperEmpty
            // object.
            override fun createFromParcel(parcel: Parcel) = GotoUpperEmpty.apply {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<GotoUpperEmpty?> {
                return arrayOfNulls(size)
            }
        }

    }


}
