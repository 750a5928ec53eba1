/*
 * Base for referral rows that maps a holder's referral views onto the slots that
 * ContactItemModel's holder asks for. A concrete holder supplies two layers as abstract views. The
 * content layer has an info icon, an info view, the phone text and a blur view. The second layer
 * has the number, the name, and a back image and view. Each getter override returns one of those
 * properties, so code written against the ContactItemHolder getters reaches the views that a
 * concrete holder binds.
 */
package com.zendero.consumer.app.ui.viewholder

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mmin18.widget.RealtimeBlurView
import com.zendero.ZendeRoConstraintLayout
import com.zendero.ZendeRoImageView
import com.zendero.ZendeRoView

/**
 * A referral row: the contact item whose two layers are the referral layouts' content and second
 * layer.
 */
abstract class ReferralItemBase<T : ReferralItemBase.ReferralItemBaseHolder> : ContactItemModel<T>() {

    abstract class ReferralItemBaseHolder : ContactItemModel.ContactItemHolder() {
        abstract val clContent: ZendeRoConstraintLayout
        abstract val imgInfo: ZendeRoImageView
        abstract val viewInfo: ZendeRoView
        abstract val tvPhone: AppCompatTextView
        abstract val rbView: RealtimeBlurView
        abstract val clSecondLayer: ConstraintLayout
        abstract val tvSecondLayerNumber: AppCompatTextView
        abstract val tvSecondLayerName: AppCompatTextView
        abstract val imgSecondLayerBack: ZendeRoImageView
        abstract val viewSecondLayerBack: ZendeRoView

        /**
         * The primary slots map to the content layer's info view and image, and the secondary
         * slots map to the second layer's back view and image.
         */
        override fun getPrimaryView() = viewInfo
        override fun getPrimaryImage() = imgInfo
        override fun getBlurView() = rbView
        override fun getSecondaryView() = viewSecondLayerBack
        override fun getSecondaryImage() = imgSecondLayerBack
        override fun getContentLayout(): ConstraintLayout = clContent
        override fun getSecondaryLayout() = clSecondLayer
        override fun getPhone() = tvPhone
    }
}
