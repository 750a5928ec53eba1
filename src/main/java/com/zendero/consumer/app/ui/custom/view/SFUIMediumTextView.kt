/*
 * Text view that sets a medium font loaded from app resources. The two-argument constructor
 * delegates to the three-argument one, so the font is applied there and then again after it.
 */
package com.zendero.consumer.app.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zendero.consumer.app.R
import resources.ResourceLoader

class SFUIMediumTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        applyTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyTypeface()
    }

    private fun applyTypeface() {
        // Style 0 is Typeface.NORMAL, so the font is used as loaded, with no synthetic bold or
        // italic.
        setTypeface(ResourceLoader.getFont(context, R.font.sf_ui_display_medium), 0)
    }
}
