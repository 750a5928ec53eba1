/*
 * Each track call writes one info-level line, tagged Analytics, holding the event's toString;
 * default is one shared instance.
 */
package analytics

import android.util.Log

/**
 * Records the app's events in the log; no analytics service is attached.
 */
class AnalyticsTracker {
    fun track(event: SelectedDate) {
        Log.i("Analytics", event.toString())
    }

    companion object {
        val default = AnalyticsTracker()
    }
}
