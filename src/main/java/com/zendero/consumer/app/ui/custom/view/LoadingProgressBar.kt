/*
 * Composite view that inflates the loading layout into itself while it is being constructed. It
 * keeps references to the progress bar and the background view from that layout.
 */
package com.zendero.consumer.app.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import com.zendero.consumer.app.R

class LoadingProgressBar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private lateinit var progressBar: ContentLoadingProgressBar
    private lateinit var loadingBackground: View
    private fun initViews(context: Context, attributeSet: AttributeSet) {
        // Passing this as the root attaches the inflated layout as children and returns this view,
        // so the lookups below search those children.
        val view = inflate(context, R.layout.loading, this)
        progressBar = view.findViewById(R.id.clpbLoading)
        loadingBackground = view.findViewById(R.id.viewLoadingBackground)
    }

    /**
     * Runs after property initializers, so both lateinit fields are assigned before any other code
     * can reach them.
     */
    init {
        initViews(context, attrs)
    }
}
