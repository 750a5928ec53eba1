package com.zendero.consumer.app.ui.activities

import android.location.Location

import com.zendero.consumer.app.data.model.Level

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function4

internal class FetchCombinedData(private val activity: BaseActivity) : (Location) -> ObservableSource<*> {
    private fun buildCombinedData(level: Level, userName: String, dayLeft: Int, location: Location): BaseActivity.CombineDataStep1 {
        return BaseActivity.CombineDataStep1(level, userName, dayLeft, location)
    }

    override fun invoke(location: Location): ObservableSource<*> {
        // zip pairs one item from each source and stops at the shortest, so
        // Observable.just(location) caps the output at one CombineDataStep1. An error from any
        // source fails the whole zip.
        return Observable.zip(
            BaseActivity.getOrderFor(activity).checkLevel(),
            BaseActivity.getOrderFor(activity).userName(),
            BaseActivity.getOrderFor(activity).getDayLeft(),
            Observable.just(location),
            Function4<Level, String, Int, Location, BaseActivity.CombineDataStep1>(::buildCombinedData)
        )
    }
}
