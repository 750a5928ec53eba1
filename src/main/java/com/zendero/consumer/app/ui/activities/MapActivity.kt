/*
 * Shows a full-screen layout with a transparent status bar and hosts one fragment in frame. Clicks
 * are passed on to that fragment's own child fragments, and every activity event is ignored.
 */
package com.zendero.consumer.app.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zendero.consumer.app.R

class MapActivity : BaseActivity() {

    override fun handleEvent(event: ActivityEvent) {

    }

    private val frameFragmentLazy: Lazy<Fragment?> = lazy {
        supportFragmentManager.findFragmentById(R.id.frame)
    }
    private val hostFragment: Fragment? by frameFragmentLazy

    override fun finish() {
        super.finish()
        overridePendingTransition (R.anim.close_enter_anim, R.anim.close_exit_anim)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition (R.anim.enter_anim, R.anim.exit_anim)
        window.addFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // make full transparent statusBar
        window.apply {
            // Clearing the flag added just above leaves the translucent flag off. The net result
            // is a layout that extends under the status bar, dark status icons, and a status bar
            // drawn transparent.
            clearFlags (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags (WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.activity_map)
    }

    /**
     * Clicks go to the children of the frame fragment, not to the frame fragment itself.
     */
    fun onViewClick(v: View) {
        hostFragment?.childFragmentManager?.fragments?.forEach {
            if (it is View.OnClickListener) {
                it.onClick(v)
            }
        }
    }
}
