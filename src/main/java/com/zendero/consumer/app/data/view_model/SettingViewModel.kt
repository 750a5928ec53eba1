/*
 * Holds the settings screen state in an MvRx view model and fills its async fields from
 * SettingRepository. The request methods share one pattern: build reducers, subscribe to a
 * repository Observable, set the field to Loading on subscribe, set it to Success with the mapped
 * data on each item and set it to Fail on error, then pass the subscription to bindView. Profile
 * and card responses are wrapped in ProfileSettingData together with the repository timestamp read
 * at mapping time. Page-setting flags are picked by name from the list getPageSetting returns.
 * setZennoLinStatus writes a flag and then calls getZennoLinStatus to read the flags back, and the
 * reset methods put fields back to Uninitialized without any request.
 */
package com.zendero.consumer.app.data.view_model

import app.util.bindView
import app.util.ioToMainThread
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.zendero.consumer.app.core.BaseViewModel
import com.zendero.consumer.app.data.model.IgnoreThrowable
import com.zendero.consumer.app.data.model.Level
import com.zendero.consumer.app.data.model.ProfileSettingResponse
import com.zendero.consumer.app.data.model.SettingResponse
import com.zendero.consumer.app.data.model.Status
import com.zendero.consumer.app.data.repositories.NonceCheckerRepository
import com.zendero.consumer.app.data.repositories.SettingRepository
import com.zendero.consumer.app.data.state.ProfileSettingData
import com.zendero.consumer.app.data.state.SettingState
import io.reactivex.Observable
import org.koin.android.ext.android.inject

/**
 * Built by the companion factory below, which supplies both repositories from the hosting
 * activity.
 */
class SettingViewModel(
    initialState: SettingState,
    internal val settingRepository: SettingRepository,
    val nonceRepo: NonceCheckerRepository
) : BaseViewModel<SettingState>(initialState) {

    /**
     * MvRx calls create to build the view model, and the repositories come from the activity's
     * Koin scope rather than from the caller.
     */
    companion object : MvRxViewModelFactory<SettingViewModel, SettingState> {

        override fun create(
            viewModelContext: ViewModelContext,
            state: SettingState
        ): SettingViewModel {
            // The by inject() delegates are lazy, so each repository is resolved when it is first
            // read in the constructor call below.
            val settingRepository: SettingRepository by viewModelContext.activity.inject()
            val nonceRepo: NonceCheckerRepository by viewModelContext.activity.inject()
            return SettingViewModel(
                initialState = state,
                settingRepository = settingRepository,
                nonceRepo = nonceRepo
            )
        }
    }

    /**
     * Stores an already known list as Success without any request. The repository timestamp is
     * read inside the reducer, so it is the value at the time the reducer runs, not when this
     * method is called.
     */
    fun setProfileSetting(input: List<ProfileSettingResponse.ProfileSetting>) {
        val setProfileSettingReducer: SettingState.() -> SettingState = {
            val timestamp = settingRepository.timestamp
            copy(profileSetting = Success(ProfileSettingData(input, timestamp)))
        }
        setState(setProfileSettingReducer)
    }

    /**
     * Loads the profile settings only for signed-in users: checkLevel decides, per emitted level,
     * whether to fetch, and concatMap keeps the fetches in the order the levels arrive.
     */
    fun getProfileSetting() {
        val getProfileSettingReducer1: SettingState.() -> SettingState = {
            copy(profileSetting = Loading())
        }
        // For Level.NoLogin the chain errors with IgnoreThrowable, which the error handler below
        // returns on without writing Fail. The other three levels fetch the settings.
        val init2 = settingRepository.checkLevel()
            .concatMap { level ->
                when (level) {
                    is Level.NoLogin -> Observable.error<ProfileSettingResponse>(IgnoreThrowable(level))

                    is Level.NotFinishProfile,
                    Level.NotFinishFirstOrder,
                    Level.FinishProfileAndFirstOrder -> settingRepository.getProfileSetting()
                }
            }

        val observable = init2
            .ioToMainThread()
            .concatMap {
                // data!! throws a NullPointerException when the response has no data, and that
                // error ends in the handler below as Fail. concatMap over Observable.just acts
                // like map here, pairing each response with the current timestamp.
                Observable.just(ProfileSettingData(it.data!!, settingRepository.timestamp))
            }

        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(getProfileSettingReducer1) }
            .doFinally {
                // This reducer returns the state unchanged, so finishing the stream changes no
                // field.
                val getProfileSettingReducer2: SettingState.() -> SettingState = {
                    this
                }
                setState(getProfileSettingReducer2)
            }
            .subscribe({ data ->
                val getProfileSettingReducer3: SettingState.() -> SettingState = {
                    copy(profileSetting = Success(data))
                }
                setState(getProfileSettingReducer3)
            }, {
                // IgnoreThrowable marks the not-signed-in case. Returning here leaves
                // profileSetting as doOnSubscribe set it.
                if (it is IgnoreThrowable) {
                    return@subscribe
                }

                val getProfileSettingReducer4: SettingState.() -> SettingState = {
                    copy(profileSetting = Fail(it))
                }
                setState(getProfileSettingReducer4)
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Same flow as getProfileSetting, but the level is not inspected: the settings are fetched for
     * every level that checkLevel emits.
     */
    fun getProfileSettingIncludeNotAMember() {
        val getProfileSettingIncludeNotAMemberReducer1: SettingState.() -> SettingState = {
            copy(profileSetting = Loading())
        }

        // Any failure falls back to the default settings for users who are not members
        val observable = settingRepository.checkLevel()
            .concatMap {
                // .map { it } passes each response through unchanged.
                settingRepository.getProfileSetting()
                    .map { it }
            }
            .ioToMainThread()
            .onErrorResumeNext { _: Throwable ->
                Observable.just(
                    ProfileSettingResponse(
                        Status(true, "", 200),
                        NoAMemberData.profileSetting
                    )
                )
            }
            .concatMap {
                // onErrorResumeNext sits above this step, so errors raised from here on, such as
                // data!! on a null data field, are not replaced by the fallback and instead reach
                // the error handler.
                Observable.just(ProfileSettingData(it.data!!, settingRepository.timestamp))
            }

        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(getProfileSettingIncludeNotAMemberReducer1) }
            .doFinally {
                val getProfileSettingIncludeNotAMemberReducer2: SettingState.() -> SettingState = {
                    this
                }
                setState(getProfileSettingIncludeNotAMemberReducer2)
            }
            .subscribe({ data ->
                val getProfileSettingIncludeNotAMemberReducer3: SettingState.() -> SettingState = {
                    copy(profileSetting = Success(data))
                }
                setState(getProfileSettingIncludeNotAMemberReducer3)
            }, {
                // Errors from checkLevel and getProfileSetting are replaced upstream, so this
                // branch only sees errors raised after the fallback.
                if (it is IgnoreThrowable) {
                    return@subscribe
                }

                val getProfileSettingIncludeNotAMemberReducer4: SettingState.() -> SettingState = {
                    copy(profileSetting = Fail(it))
                }
                setState(getProfileSettingIncludeNotAMemberReducer4)
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Puts profileSetting back to Uninitialized so the next observer does not see the previous
     * result.
     */
    fun resetProfileSetting() {
        val resetProfileSettingReducer: SettingState.() -> SettingState = {
            copy(profileSetting = Uninitialized)
        }
        setState(resetProfileSettingReducer)
    }

    /**
     * Progress goes to defaultCreditCard: Loading on subscribe, Success with the returned settings
     * and timestamp, and Fail with the thrown error.
     */
    fun setDefaultCreditCard(nonce: String, overrideCard: Boolean) {
        // Builds one reducer per error so that the Throwable is captured in the Fail value.
        val excerptReducer3: (Throwable) -> SettingState.() -> SettingState = {
            { copy(defaultCreditCard = Fail(it)) }
        }
        val setDefaultCreditCardReducer3: SettingState.() -> SettingState = {
            copy(defaultCreditCard = Loading())
        }

        val observable = settingRepository
            .setDefaultCreditCard(nonce, overrideCard)
            .ioToMainThread()
            .concatMap {
                Observable.just(ProfileSettingData(it.data!!, settingRepository.timestamp))
            }

        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(setDefaultCreditCardReducer3) }
            .doFinally {
                val setDefaultCreditCardReducer4: SettingState.() -> SettingState = {
                    this
                }
                setState(setDefaultCreditCardReducer4)
            }
            .subscribe({ data ->
                val setDefaultCreditCardReducer2: SettingState.() -> SettingState = {
                    copy(defaultCreditCard = Success(data))
                }
                setState(setDefaultCreditCardReducer2)
            }, {
                setState(excerptReducer3(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Uses the same repository call as setDefaultCreditCard with overrideCard false, but records
     * progress in addCreditCard instead of defaultCreditCard, so the two operations never
     * overwrite each other's state.
     */
    fun addCreditCard(nonce: String) {
        val excerptReducer3: (Throwable) -> SettingState.() -> SettingState = {
            { copy(addCreditCard = Fail(it)) }
        }
        val addCreditCardReducer3: SettingState.() -> SettingState = {
            copy(addCreditCard = Loading())
        }

        val observable = settingRepository.setDefaultCreditCard(nonce, false)
            .ioToMainThread()
            .concatMap {
                Observable.just(ProfileSettingData(it.data!!, settingRepository.timestamp))
            }

        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(addCreditCardReducer3) }
            .doFinally {
                val addCreditCardReducer4: SettingState.() -> SettingState = {
                    this
                }
                setState(addCreditCardReducer4)
            }
            .subscribe({ data ->
                val addCreditCardReducer2: SettingState.() -> SettingState = {
                    copy(addCreditCard = Success(data))
                }
                setState(addCreditCardReducer2)
            }, {
                setState(excerptReducer3(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Clears only addCreditCard, and defaultCreditCard keeps its value.
     */
    fun resetAddCard() {
        val resetAddCardReducer: SettingState.() -> SettingState = {
            copy(addCreditCard = Uninitialized)
        }
        setState(resetAddCardReducer)
    }

    /**
     * Saves the chosen type under the fixed key payment_default. Success holds the response's data
     * field itself rather than a ProfileSettingData wrapper.
     */
    fun setPayment(type: String) {
        val key = "payment_default"
        val setPaymentReducer1: SettingState.() -> SettingState = {
            copy(payment = Loading())
        }
        val setPaymentReducer2: SettingState.() -> SettingState = {
            this
        }
        val setPaymentReducer4: (Throwable) -> SettingState.() -> SettingState = {
            { copy(payment = Fail(it)) }
        }

        // Here doOnSubscribe and doFinally are attached before ioToMainThread, whereas the other
        // methods attach them after it.
        val observable = settingRepository
            .setPayment(key, type)
            .doOnSubscribe { setState(setPaymentReducer1) }
            .doFinally { setState(setPaymentReducer2) }
            .ioToMainThread()

        val setProfileSettingSubscriber = observable
            .subscribe({ data ->
                withState {
                    val setPaymentReducer3: SettingState.() -> SettingState = {
                        copy(payment = Success(data.data!!))
                    }
                    setState(setPaymentReducer3)
                }
            }, {
                setState(setPaymentReducer4(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Reads all page settings once and derives two flags by name. A flag is true only when its
     * value string equals "true". For example, level 1 with favorites_level_one set to "true" and
     * no tour_order entry gives tourOrderStatus false and burstStatus true.
     */
    fun getZennoLinStatus(level: Int) {
        val excerptReducer1: SettingState.() -> SettingState = {
            copy(zennoLinStatus = Loading())
        }
        val excerptReducer2: SettingState.() -> SettingState = {
            this
        }

        val excerptReducer3: (Throwable) -> SettingState.() -> SettingState = {
            { copy(zennoLinStatus = Fail(it)) }
        }

        val observable = settingRepository.getPageSetting().ioToMainThread()
        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(excerptReducer1) }
            .doFinally { setState(excerptReducer2) }
            .subscribe({ response ->
                val data = response.data!!
                val tourOrder = data.firstOrNull { it.setting.name == "tour_order" }
                val burstVisit = data.firstOrNull {
                    // A level outside 0..2 only matches a setting whose name is empty. These names
                    // must match the keys written by setZennoLinStatus.
                    when (level) {
                        0 -> it.setting.name == "favorites_level_zero"
                        1 -> it.setting.name == "favorites_level_one"
                        2 -> it.setting.name == "favorites_level_two"
                        else -> it.setting.name == ""
                    }
                }

                // firstOrNull keeps only the first match if a name repeats. A missing entry gives
                // null, and null == "true" is false.
                val tourOrderStatus = tourOrder?.value == "true"
                val burstStatus = burstVisit?.value == "true"

                val excerptReducer4: SettingState.() -> SettingState = {
                    copy(zennoLinStatus = Success(ZennoLinStatusData(tourOrderStatus, burstStatus, isReferralFirstTime() == true, null)))
                }
                // The Success state is set first, and then the response and level are handed to
                // ZennoLinResponse along with this view model.
                setState(excerptReducer4)
                ZennoLinResponse(level, this)(response)
            }, {
                // On error, zennoLinStatus becomes Fail first, and then the reducer built by
                // ZennoLinFailed is applied.
                setState(excerptReducer3(it))
                setState(ZennoLinFailed(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    fun isReferralFirstTimeVisit() {
        val excerptReducer1: SettingState.() -> SettingState = {
            copy(isReferralFirstTime = Loading())
        }
        val excerptReducer2: SettingState.() -> SettingState = {
            this
        }

        val excerptReducer3: (Throwable) -> SettingState.() -> SettingState = {
            { copy(isReferralFirstTime = Fail(it)) }
        }

        // This reads the same page settings as getZennoLinStatus but keeps only the
        // referral_first_time flag.
        val observable = settingRepository.getPageSetting().ioToMainThread()
        // Only a referral_first_time value of "true" gives true. A missing entry or any other
        // value gives Success(false), not Fail.
        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(excerptReducer1) }
            .doFinally { setState(excerptReducer2) }
            .subscribe({ response ->
                val isReferralFirstTime =
                    response.data!!.firstOrNull { it.setting.name == "referral_first_time" }?.value == "true"

                val excerptReducer4: SettingState.() -> SettingState = {
                    copy(isReferralFirstTime = Success(isReferralFirstTime))
                }
                setState(excerptReducer4)
            }, {
                setState(excerptReducer3(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Writes the value 1 under the level's key. After success it applies the response reducer and
     * then calls getZennoLinStatus with the same level, so zennoLinStatus ends with the flags read
     * back through getPageSetting. isClickedDinnCash is passed to that reducer only.
     */
    fun setZennoLinStatus(
        level: Int,
        isClickedDinnCash: Boolean = false
    ) {
        // These names must stay in step with the ones read in getZennoLinStatus. A level outside
        // 0..2 sends an empty key.
        val key = when (level) {
            0 -> "favorites_level_zero"
            1 -> "favorites_level_one"
            2 -> "favorites_level_two"
            else -> ""
        }
        val settingReducer1: SettingState.() -> SettingState = {
            copy(zennoLinStatus = Loading())
        }
        val settingReducer2: SettingState.() -> SettingState = {
            this
        }

        val excerptReducer3: (Throwable) -> SettingState.() -> SettingState = {
            { copy(zennoLinStatus = Fail(it)) }
        }

        val observable = settingRepository.setPageSetting(key, 1).ioToMainThread()
        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(settingReducer1) }
            .doFinally { setState(settingReducer2) }
            .subscribe({ setState(SettingViewModelSetZennoLinStatusResponseReducer(it, isClickedDinnCash)); getZennoLinStatus(level) }, {
                setState(excerptReducer3(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Writes 1 under referral_first_time. The response body is ignored, so Success(Unit) means
     * only that the call finished without error.
     */
    fun setReferralVisit() {
        val excerptReducer1: SettingState.() -> SettingState = {
            copy(isReferralFirstTimeVisit = Loading())
        }
        val excerptReducer2: SettingState.() -> SettingState = {
            this
        }

        // Takes the SettingResponse only to fit the reducer shape, and never reads it.
        val excerptReducer3: (SettingResponse) -> SettingState.() -> SettingState = {
            val excerptReducer4: SettingState.() -> SettingState = {
                copy(isReferralFirstTimeVisit = Success(Unit))
            }
            excerptReducer4
        }

        val excerptReducer5: (Throwable) -> SettingState.() -> SettingState = {
            { copy(isReferralFirstTimeVisit = Fail(it)) }
        }

        val observable = settingRepository.setPageSetting("referral_first_time", 1).ioToMainThread()
        val setProfileSettingSubscriber = observable
            .doOnSubscribe { setState(excerptReducer1) }
            .doFinally { setState(excerptReducer2) }
            .subscribe({ setState(excerptReducer3(it)) }, {
                setState(excerptReducer5(it))
            })
        setProfileSettingSubscriber.bindView(this)
    }

    /**
     * Clears both referral fields in one reducer so that the next write and the next flag read
     * both start from Uninitialized.
     */
    fun resetFirstVisit() {
        val excerptReducer1: SettingState.() -> SettingState = {
            copy(isReferralFirstTimeVisit = Uninitialized, isReferralFirstTime = Uninitialized)
        }

        setState(excerptReducer1)
    }

    fun resetShowBurst() {
        setState(SettingViewModelResetShowBurstReducer)
    }
}
