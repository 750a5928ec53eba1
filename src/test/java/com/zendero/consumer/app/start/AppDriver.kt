package com.zendero.consumer.app.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location.state.LocationStore
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.withState
import com.google.gson.JsonObject
import com.zendero.consumer.app.data.view_model.ProfileViewModel
import com.zendero.consumer.app.data.model.SearchLocation
import com.zendero.consumer.app.data.model.SearchLocationType
import com.zendero.consumer.app.gps.EnterLocationStatus
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.io.File
import java.net.URLEncoder
import java.time.Duration

/**
 * Runs the app under Robolectric as Android starts it: the manifest's application (App), then
 * the launcher activity the manifest names, then each activity the app starts in turn. Background
 * threads (network, timers) run for real; the main looper is stepped along with them.
 */
class AppDriver {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<out Activity>? = null
    val current: Activity get() = controller!!.get()
    private var lastStart = 0L

    /** Intents the app sent outside itself (a store page, a browser), newest last. */
    val outsideIntents = mutableListOf<Intent>()

    /** The first exception that ended one of the app's threads (on a device, the app would crash). */
    private var crash: Throwable? = null

    fun launch(extras: Bundle? = null): AppDriver {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        intent.setClassName(app, launcher)
        extras?.let { intent.putExtras(it) }
        start(intent)
        return this
    }

    /** The activities under the current one, still alive (stopped), top last. */
    private val below = mutableListOf<ActivityController<out Activity>>()

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        controller?.let { previous ->
            previous.pause().stop()
            if (previous.get().isFinishing) previous.destroy() else below += previous
        }
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        controller = Robolectric.buildActivity(type, intent).setup()
        lastStart = System.currentTimeMillis()
    }

    /**
     * Steps the app for at most [seconds], starting the activities it asks for, until [done]
     * holds; with no condition, until the launcher has handed on (or shows a dialog) and no
     * activity has started for three seconds.
     */
    fun run(seconds: Long = 30, done: ((AppDriver) -> Boolean)? = null): AppDriver {
        val launcher = current.javaClass
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            draw()
            crash?.let { throw AssertionError("an app thread crashed", it) }
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                if (next.component?.packageName == app.packageName) start(next) else outsideIntents += next
                continue
            }
            if (done?.invoke(this) ?: ((current.javaClass != launcher || dialog() != null) && System.currentTimeMillis() - lastStart > 3000)) break
            Thread.sleep(50)
        }
        return this
    }

    /**
     * Draws the window and its dialog, as a device draws each frame (a pager's slide and other scrolls
     * advance only as they are drawn): each scaled into one pixel, so that no view counts as off screen
     * and next to nothing is painted.
     */
    private fun draw() = listOfNotNull(current.window.decorView, dialog()?.window?.decorView).filter { it.width > 0 && it.height > 0 }.forEach {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        canvas.scale(1f / it.width, 1f / it.height)
        it.draw(canvas)
    }

    /**
     * Returns to the activity under the current, finished one, as Android does: that activity
     * restarts, gets the finished one's result (if it was started for one) and resumes.
     */
    fun back(): AppDriver {
        val finished = controller!!.get()
        val under = below.removeAt(below.size - 1)
        controller!!.pause().stop().destroy()
        controller = under.restart()
        shadowOf(under.get()).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        under.resume()
        return this
    }

    /**
     * Ends the app as its process ends, for a test's @After: the RxJava work still running (a
     * request, a timer) stops with the threads of RxJava's shared schedulers, so that none of it
     * reaches the app of the next test in this JVM (the main looper's queue is cleared between
     * tests, not the threads). The view models' own new threads stay idle.
     */
    fun end() {
        Schedulers.shutdown()
        Thread.getAllStackTraces().keys.filter { it.name.startsWith("Rx") && !it.name.startsWith("RxNewThread") }.forEach { it.join(2000) }
        Schedulers.start()
    }

    /** Recreates the current activity, as a rotation does: its fragments come back from the saved state. */
    fun recreate(): AppDriver {
        controller!!.recreate()
        return this
    }

    /** Whether a visible fragment of the class named [name] is on screen. */
    fun shown(name: String) = fragments().any { it.javaClass.simpleName == name }

    /** The view [id] in the dialog on top, else in the current activity. */
    fun view(id: Int): View = dialog()?.findViewById(id) ?: current.findViewById(id)

    /**
     * Taps the row or button showing [text] as a finger does: the nearest view around it that takes clicks, or in a
     * list the row's own; with none around it (a label drawn on its own tap area), the view that takes a press on it.
     */
    fun tap(text: String) {
        fun find(view: View): View? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val label = (dialog()?.window?.decorView?.let(::find) ?: find(current.window.decorView))
            ?: error("no \"$text\" on screen:\n" + describe())
        var target = label
        while (!target.hasOnClickListeners() && target.parent is View && target.parent !is RecyclerView) target = target.parent as View
        if (target.parent !is View) return tap(pressed(label) ?: error("nothing takes a press on \"$text\":\n" + describe()))
        fun clickable(view: View): View? = if (view.hasOnClickListeners()) view else
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
        tap(clickable(target) ?: target)
    }

    /** Taps the view [id] of the window on top as a finger does (see the other [tap]). */
    fun tap(id: Int) = tap(view(id))

    /**
     * Taps [target] as a finger does: scrolls its scroll parents to it, then presses and lifts at
     * its centre through the window on top. Fails, saying why, when the view is not in that window,
     * not shown, has no size, lies outside the window, or lies under another view that takes the touch.
     */
    fun tap(target: View) {
        val root = dialog()?.window?.decorView ?: current.window.decorView
        check(target.rootView === root) { "${name(target)} is not in the window on top (${name(root)}):\n" + describe() }
        target.requestRectangleOnScreen(android.graphics.Rect(0, 0, target.width, target.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The finger meets the screen as the phone last drew it: a scroll that moves as it is drawn (a pager's page) has settled.
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        check(target.isShown) { "${name(target)} is not shown:\n" + describe() }
        check(target.width > 0 && target.height > 0) { "${name(target)} has no size (${target.width}x${target.height})" }
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        check(x >= 0 && y >= 0 && x < root.width && y < root.height) {
            "${name(target)} lies outside the ${root.width}x${root.height} window, its centre at ($x, $y)" }
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        val touched = touched(root)
        if (touched !== target) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_CANCEL, x, y, 0))
            error("${name(target)} at ($x, $y) lies under ${touched?.let(::name) ?: "nothing that takes the touch"}")
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Pulls [list] down from near its top as a finger does, through the window on top: a pull to refresh. */
    fun pull(list: View) {
        val root = dialog()?.window?.decorView ?: current.window.decorView
        check(list.isShown && list.height > 0) { "${name(list)} is not shown:\n" + describe() }
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val time = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 100, MotionEvent.ACTION_MOVE to 200,
            MotionEvent.ACTION_MOVE to 300, MotionEvent.ACTION_UP to 300).forEach { (action, dy) ->
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + dy, action, x, at[1] + 10f + dy, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The view that takes a press at the centre of [view], found by pressing there and cancelling. */
    private fun pressed(view: View): View? {
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = android.os.SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        return touched(root).also { root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)) }
    }

    /** The view that took the press going on under [root]: Android's own chain of touch targets, followed down. */
    private fun touched(root: View): View? {
        val first = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var view = root
        while (view is ViewGroup) {
            val next = first.get(view) ?: return view.takeIf { it.isClickable || it.isLongClickable }
            view = next.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(next) as View
        }
        return view
    }

    private fun name(view: View): String = view.javaClass.simpleName +
        (if (view.id > 0) " " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}") else "") +
        ((view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: "")

    /** The dialog on top: the last shown of those still showing. */
    fun dialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Visible fragments, nested ones indented under their parents. */
    fun fragments(): List<Fragment> {
        val found = mutableListOf<Fragment>()
        fun walk(list: List<Fragment>) {
            list.filter { it.isVisible }.forEach { found += it; walk(it.childFragmentManager.fragments) }
        }
        (current as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return found
    }

    /** The view model that the shown fragment [fragment]'s own getter [getter] gives. */
    @Suppress("UNCHECKED_CAST")
    fun <T> model(fragment: String, getter: String): T = fragments().first { it.javaClass.simpleName == fragment }
        .let { page -> page.javaClass.getDeclaredMethod(getter).apply { isAccessible = true }.invoke(page) as T }

    /** Runs until the restaurant page holds the signed-in profile: its "..." sheet offers Save and Report by it. */
    fun profileLoaded(): AppDriver =
        run(30) { withState(model<ProfileViewModel>("RestaurantDetailFragment", "getProfileViewModelValue")) { it.profileInfo() } != null }

    /** The texts shown on screen, the dialog's last. */
    fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(current.window.decorView)
        dialog()?.window?.decorView?.let { walk(it) }
        return found
    }

    fun describe(): String = buildString {
        append("activity: ").append(current.javaClass.name).append('\n')
        fragments().forEach { append("fragment: ").append(it.javaClass.name).append('\n') }
        dialog()?.let { append("dialog: ").append(it.javaClass.name).append('\n') }
        texts().forEach { append("text: ").append(it).append('\n') }
    }

    /** Draws the screen, with the dialog over it, into a PNG file. */
    fun savePng(file: File) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let { top ->
            canvas.translate((root.width - top.width) / 2f, (root.height - top.height) / 2f)
            top.draw(canvas)
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** One call to the backend stand-in's API, as the app makes it: the parsed JSON answer; an error answer fails the test. */
fun call(method: String, path: String, body: String? = null, type: String = "application/x-www-form-urlencoded") =
    (java.net.URL("http://127.0.0.1:8089/api/$path").openConnection() as java.net.HttpURLConnection).run {
        requestMethod = method
        if (body != null) {
            doOutput = true
            setRequestProperty("Content-Type", type)
            outputStream.use { it.write(body.toByteArray()) }
        }
        com.google.gson.JsonParser.parseString((if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()).asJsonObject.also { check(responseCode < 400) { "$path: $it" } }
    }

/** Signs a customer up through the API with [phone] and the SMS code the stand-in sent: the answer's data (id, token, ...). */
fun signUp(server: BackendServer, phone: String): JsonObject {
    val uuid = call("GET", "customers/mobile/verify?phone=" + URLEncoder.encode(phone, "UTF-8"))
        .getAsJsonObject("data").getAsJsonObject("details").get("verify_uuid").asString
    return call("POST", "customers/mobile/verify", "phone=" + URLEncoder.encode(phone, "UTF-8") +
        "&verify_uuid=$uuid&2fa_code=" + server.lastCode(phone)).getAsJsonObject("data")
}

/** Stores One Raffles Place, near restaurant 1, as the location picked earlier (J6). */
fun pickOneRafflesPlace() = LocationStore.saveLocation(EnterLocationStatus.ENTER(SearchLocation("place-1", "One Raffles Place 1 Raffles Place",
    "One Raffles Place", "1 Raffles Place", SearchLocationType.GOOGLE,
    SearchLocation.RecordPlace("place-1", "One Raffles Place", emptyList(), location = SearchLocation.RecordPlace.LatLng(1.28438, 103.85139)))))
