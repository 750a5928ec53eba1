/*
 * Backs the relay with four PublishSubjects, one per setter, and builds each observable by
 * combining two of them with combineLatest. PublishSubjects keep no value, so a new subscriber
 * sees nothing until both sources emit after it subscribes. From then on, every emission from
 * either source produces a new combined value.
 */
package com.zendero.consumer.app.ui.fragments.dinn.points

import com.zendero.consumer.app.data.model.DincashOptionsResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject

class PointsRelayImpl : PointsRelay {

    private val optionsFlagSubject = PublishSubject.create<Boolean>()
    private val settingsFlagSubject = PublishSubject.create<Boolean>()
    private val optionsSubject = PublishSubject.create<DincashOptionsResponse.Data>()
    private val settingsSubject = PublishSubject.create<Boolean>()

    private fun pickOptions(dinnCashOptions: DincashOptionsResponse.Data, flag : Boolean): DincashOptionsResponse.Data {
        return dinnCashOptions
    }

    private fun anyTrue(first : Boolean, second : Boolean) : Boolean {
        return first || second
    }

    override fun observeOptions(): Observable<DincashOptionsResponse.Data> {
        // Emits the latest options each time either the options or the settings emit, so a
        // settings change re-delivers the current options.
        return Observable.combineLatest(optionsSubject, settingsSubject,BiFunction(this::pickOptions))
    }

    override fun setSettingsFlag(loading: Boolean) {
       settingsFlagSubject.onNext(loading)
    }

    override fun observeSettings(): Observable<Boolean> {
        // Example: an options flag of true and a settings flag of false combine to true, and two
        // false flags combine to false.
        return Observable.combineLatest(optionsFlagSubject, settingsFlagSubject, BiFunction(this::anyTrue))
    }

    /**
     * Each onNext causes its own combined emission: with both flags true, observers first see true
     * (false, true), then false.
     */
    override fun resetFlags() {
        optionsFlagSubject.onNext(false)
        settingsFlagSubject.onNext(false)
    }

    override fun setOptions(options: DincashOptionsResponse.Data) {
        optionsSubject.onNext(options)
    }

    override fun setOptionsFlag(loading: Boolean) {
        optionsFlagSubject.onNext(loading)
    }

    override fun setSettings(settings: Boolean) {
        settingsSubject.onNext(settings)
    }
}
