/*
 * Contract for a relay that carries Dincash options and a settings value to observers, plus two
 * loading flags that observers read as one combined flag.
 */
package com.zendero.consumer.app.ui.fragments.dinn.points

import com.zendero.consumer.app.data.model.DincashOptionsResponse
import io.reactivex.Observable

interface PointsRelay {

    fun observeOptions() : Observable<DincashOptionsResponse.Data>

    fun setSettingsFlag(loading : Boolean)

    fun observeSettings() : Observable<Boolean>

    fun resetFlags()

    fun setOptions(options : DincashOptionsResponse.Data)

    fun setOptionsFlag(loading: Boolean)

    fun setSettings(settings : Boolean)
}
