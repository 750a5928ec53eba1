/*
 * Full-screen close-app dialog that inflates its layout and swallows the back key, so back presses
 * cannot dismiss it. It picks the white navigation bar.
 */
package com.zendero.consumer.app.ui.fragments.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zendero.consumer.app.R

/**
 * Close-app dialog that consumes the back key
 */
class CloseAppDialogFragment : BaseApiDialogFragment() {
    
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        dialog?.setOnKeyListener { di, intValue, event -> isBackKey(di, intValue, event) }
    }
    
    /**
     * Returns true for both the down and up events of the back key, which consumes them. Other
     * keys return false and get default handling.
     */
    private fun isBackKey(di: DialogInterface, intValue: Int, event: KeyEvent) = intValue == KeyEvent.KEYCODE_BACK
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_close_app, container, false)
    }
    
    override fun getNavigationBarColor(): Int = R.color.navigation_bar_color_white
    
}
