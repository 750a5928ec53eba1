/*
 * Stand-in for CommonSingletonModuleProvider of the Mapbox common SDK: its loader notes the
 * native libraries asked for (there is no native Mapbox code here) and its logger writes to
 * android.util.Log.
 */
package com.mapbox.common.core.module

import android.util.Log
import app.messages.Message
import app.messages.Tag

object CommonSingletonModuleProvider {
    val loaderInstance = LibraryLoader()
    val loggerInstance = Logger()

    class LibraryLoader {
        val loaded = mutableSetOf<String>()

        fun load(name: String) {
            loaded += name
        }
    }

    class Logger {
        fun i(tag: Tag, message: Message) {
            Log.i(tag.tag, message.message)
        }
    }
}
