package com.zendero.consumer.app.ui.viewholder

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import app.util.DateFormatter2
import app.util.ioToMainThread

/**
 * Callbacks registered during bind share one timer, which fires immediately and then every 30
 * seconds.
 */
abstract class AutoRefreshModel<T : EpoxyHolder> : EpoxyModelWithHolder<T>() {

    private val disposables = CompositeDisposable()
    private val refreshCallbacks = mutableListOf<() -> Unit>()
    
    override fun bind(holder: T, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        (previouslyBoundModel as AutoRefreshModel<*>).disposables.clear()
        // Clearing before bind(holder) stops callbacks registered again during bind from being
        // duplicated.
        disposables.clear()
        refreshCallbacks.clear()
        bind(holder)
    }

    override fun unbind(holder: T) {
        super.unbind(holder)
        // clear() rather than dispose() keeps the composite reusable for the next bind.
        disposables.clear()
        refreshCallbacks.clear()
    }

    /** Call all registered refresh callbacks */
    private fun refreshAll() {
        refreshCallbacks.forEach { it.invoke() }
    }

    /**
     * Schedules periodic refresh for any custom logic you want.
     * The callback will be invoked every 30s.
     */
    protected fun scheduleRefresh(callback: () -> Unit) {
        refreshCallbacks.add(callback)

        // Only the first callback starts the timer, and later ones run on its ticks. Ticks
        // arriving while the main thread is busy are dropped.
        if (disposables.size() == 0) {
            disposables.add(
                Flowable.interval(0, 30, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .ioToMainThread()
                    .subscribe { refreshAll() }
            )
        }
    }

    /**
     * Binds an order date label and schedules it to refresh every 30s.
     * @param orderDate The order date string.
     * @param callback Lambda called with the updated label.
     */
    open fun bindOrderDateLabel(orderDate: String, callback: (String) -> Unit) {
        // Computed once per bind. Its text before "@" is reused on every tick.
        val initialLabel = DateFormatter2.formatDisplayDate(orderDate)
        scheduleLabelRefresh {
            val label = when {
                DateFormatter2.isSameDayAndMonth(orderDate) && DateFormatter2.isWithinLastHour(orderDate) ->
                    "| Placed ${DateFormatter2.formatTimeAgo(orderDate)}"

                DateFormatter2.isSameDayAndMonth(orderDate) ->
                    "| ${DateFormatter2.replaceTimeWithToday(
                        DateFormatter2.formatDisplayDate(orderDate),
                        initialLabel.split("@")[0]
                    )}"

                else ->
                    "| ${initialLabel}"
            }
            callback(label)
        }
    }

    /**
     * Schedules periodic refresh for any custom logic you want.
     * The callback will be invoked every 30s.
     */
    protected fun scheduleLabelRefresh(callback: () -> Unit) {
        refreshCallbacks.add(callback)

        if (disposables.size() == 0) {
            disposables.add(
                Flowable.interval(0, 30, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .ioToMainThread()
                    .subscribe { refreshAll() }
            )
        }
    }

}
