/*
 * Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), which no registry
 * here serves. The code only places it in a layout and never attaches a pager to it, so it is a
 * plain view.
 */
package com.rbrooks.indefinitepagerindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class IndefinitePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
