/*
 * Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here
 * serves. The code only places it in layouts, so it is a plain RecyclerView that shows whatever
 * adapter and layout manager it is given.
 */
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * Any layout manager is accepted here, while the library's view rejects all but
 * CardStackLayoutManager.
 */
open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs)
