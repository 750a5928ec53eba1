/*
 * Creates the main-looper dispatcher once, when this file's class loads, and provides the
 * Looper.asHandler helper it uses. mainDispatcher wraps an async main-looper Handler in
 * HandlerContext. Any Throwable during that setup leaves it null, so callers must handle a missing
 * dispatcher. asHandler chooses a static factory, a hidden constructor or a plain Handler,
 * depending on the SDK level.
 */
@file:JvmName("MainDispatchers")

package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

@JvmField
val mainDispatcher: AndroidMainDispatcher? = try {
    HandlerContext(Looper.getMainLooper().asHandler(true))
} catch (e: Throwable) {
    null
}

fun Looper.asHandler(async: Boolean): Handler {
    if (!async) {
        return Handler(this)
    }
    if (Build.VERSION.SDK_INT >= 28) {
        // Handler.createAsync is looked up reflectively from API 28 on.
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // The receiver is null because createAsync is a static method.
        return method.invoke(null, this) as Handler
    }
    try {
        return Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(this, null, true)
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to non-async constructor.
        return Handler(this)
    }
}
