/*
 * A shell around the fragment in R.id.frame. The back key, activity results and permission results
 * are all forwarded to that fragment, so it must sit in R.id.frame for any of them to reach it.
 */
package com.zendero.consumer.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.zendero.consumer.app.R
import com.zendero.consumer.app.ui.fragments.enter.location.EnterLocationFragment
import kotlinx.parcelize.Parcelize

/**
 * Hosts EnterLocationFragment (layout activity_enter_location). Callers put the page they come
 * from under "FROM_PAGE"; the picked status comes back under "ENTER_LOCATION_TYPE".
 */
class EnterLocationActivity : BaseActivity() {

    /**
     * Looked up again on every access. It is null while R.id.frame holds no fragment.
     */
    private val hostFragment: EnterLocationFragment?
        get() = supportFragmentManager.findFragmentById(R.id.frame) as EnterLocationFragment?

    override fun handleEvent(event: ActivityEvent) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enter_location)
    }

    override fun onBackPressed() {
        // When the fragment is present, back goes to clickLocationButton. super.onBackPressed runs
        // only when no fragment is found, or when that call yields null.
        hostFragment?.clickLocationButton() ?: super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity's own handling runs first; the fragment gets the same request code, result
        // and data afterwards.
        hostFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        hostFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Each case is a parcelable singleton that can go into an intent. value returns the object
     * itself.
     */
    sealed class FROM : Parcelable {
        @Parcelize
        object DISCOVER : FROM()

        @Parcelize
        object TUTORIAL : FROM()

        @Parcelize
        object GOTO : FROM()

        @Parcelize
        object RESTAURANT : FROM()

        val value: FROM get() = this
    }
}
