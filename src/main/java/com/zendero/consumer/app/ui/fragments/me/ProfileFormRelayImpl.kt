/*
 * Joins the parts of a profile form through Rx PublishSubjects: submit methods push a profile,
 * settings list or payment token, and the set*Ready methods push per-section flags.
 * observeCompleteData and observeReady each combine three subjects with combineLatest, so nothing
 * is emitted until all three have produced a value, after which any new value re-emits with the
 * latest of the others. PublishSubjects keep no history, so observers must subscribe before values
 * are pushed.
 */
package com.zendero.consumer.app.ui.fragments.me

import com.zendero.consumer.app.data.model.Profile
import com.zendero.consumer.app.data.model.ProfileSettingResponse.ProfileSetting
import com.zendero.consumer.app.data.model.TokenPaymentResponse
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject

class ProfileFormRelayImpl : ProfileFormRelay {

    /**
     * Per-section flags feeding observeReady; only values pushed while it is subscribed count.
     */
    private val profileReadySubject = PublishSubject.create<Boolean>()
    private val settingsReadySubject = PublishSubject.create<Boolean>()
    private val paymentReadySubject = PublishSubject.create<Boolean>()

    /**
     * Data streams feeding observeCompleteData; submitting again replaces that part in the next
     * combined PageData.
     */
    private val profileSubject = PublishSubject.create<Profile>()
    private val settingsSubject = PublishSubject.create<List<ProfileSetting>>()
    private val tokenSubject = PublishSubject.create<TokenPaymentResponse.Data>()

    private fun anyReady(
        profileReady: Boolean,
        settingsReady: Boolean,
        paymentReady: Boolean
    ): Boolean {
        // True if at least one section flag is true, for example (false, true, false) gives true.
        return profileReady || settingsReady || paymentReady
    }

    private fun toCompleteData(
        profile: Profile,
        settingsList: List<ProfileSetting>,
        token: TokenPaymentResponse.Data
    ): PageData {
        return PageData(profile, settingsList, token)
    }

    override fun observeCompleteData(): Observable<PageData> {
        return Observable.combineLatest(
            profileSubject,
            settingsSubject,
            tokenSubject,
            Function3 {
                profile: Profile,
                settingsList: List<ProfileSetting>,
                token: TokenPaymentResponse.Data
                ->
                toCompleteData(
                    profile,
                    settingsList,
                    token
                )
            })
    }

    override fun submitProfile(profile: Profile) {
        profileSubject.onNext(profile)
    }

    override fun setSettingsReady(ready: Boolean) {
        settingsReadySubject.onNext(ready)
    }

    override fun observeReady(): Observable<Boolean> {
        return Observable.combineLatest(
            profileReadySubject,
            settingsReadySubject,
            paymentReadySubject,
            Function3<Boolean, Boolean, Boolean, Boolean> {
                profileDataReady: Boolean,
                settingsReady: Boolean,
                paymentReady: Boolean ->
                anyReady(profileDataReady, settingsReady, paymentReady)
            })
    }

    /**
     * Pushing false on all three makes observeReady emit even if some flag was never set; from
     * (true, true, true) a subscriber sees true, true, then false.
     */
    override fun resetReady() {
        profileReadySubject.onNext(false)
        settingsReadySubject.onNext(false)
        paymentReadySubject.onNext(false)
    }

    override fun submitPaymentToken(data: TokenPaymentResponse.Data) {
        tokenSubject.onNext(data)
    }

    override fun setProfileReady(loading: Boolean) {
        profileReadySubject.onNext(loading)
    }

    override fun setPaymentReady(loading: Boolean) {
        paymentReadySubject.onNext(loading)
    }

    override fun submitSettings(settings: List<ProfileSetting>) {
        settingsSubject.onNext(settings)
    }
}
