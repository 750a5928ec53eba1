package com.zendero.consumer.app.ui.viewholder

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base of the Epoxy holders: keeps the item view Epoxy binds and finds each child view by id on
 * its first read.
 */
open class BaseItemHolder : EpoxyHolder() {
    lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View> bind(id: Int): ReadOnlyProperty<BaseItemHolder, V> = Lazy { holder, property ->
        holder.view.findViewById(id) as V?
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
    }

    protected fun <V : View> bindView(id: Int): ReadOnlyProperty<BaseItemHolder, V> = bind(id)

    private class Lazy<V>(private val initializer: (BaseItemHolder, KProperty<*>) -> V) :
        ReadOnlyProperty<BaseItemHolder, V> {
        private var value: Any? = null

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: BaseItemHolder, property: KProperty<*>): V {
            if (value == null) value = initializer(thisRef, property)
            return value as V
        }
    }
}
