/*
 * Keeps app-wide location flags in memory and reads or writes the location status in user
 * preferences.
 */
package app.location.state

import com.zendero.consumer.app.data.local.LocalData
import com.zendero.consumer.app.data.repositories.Status
import com.zendero.consumer.app.gps.EnterLocationStatus

object LocationStore {

    var status: Status = Status.Normal
    var locationChecked = false
    var isFakeLocation = false

    /**
     * Set when the object is first accessed, so the !! throws if preferences are not loaded by
     * then.
     */
    private var location: EnterLocationStatus = LocalData.userPreference!!.location

    fun readLocation(): EnterLocationStatus = LocalData.userPreference!!.location
    fun saveLocation(value: EnterLocationStatus) {
        LocalData.userPreference!!.location = value
        location = value
    }
}
