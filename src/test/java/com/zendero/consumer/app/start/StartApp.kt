/*
 * Starts BackendServer on port 8089, launches the app, lets it run for start.seconds, then saves
 * the reached screen as a PNG and prints its description; the finally block stops the server
 * whichever step throws.
 */
package com.zendero.consumer.app.start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer
import java.io.File

/**
 * The start command (see the README): starts the backend stand-in on the port the app's settings
 * name, runs the app from its launcher, prints the screen it reached and draws it to a PNG
 * (-Dstart.png, default target/start-screen.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start(8089)
        try {
            // Kotlin evaluates the receiver first, so the app is already launched when
            // start.seconds is parsed; a value that is not a whole number throws
            // NumberFormatException after launch but before run.
            val driver = AppDriver().launch().run(System.getProperty("start.seconds", "30").toLong())
            val png = File(System.getProperty("start.png", "target/start-screen.png"))
            driver.savePng(png)
            println("=== screen reached\n" + driver.describe() + "png: " + png.absolutePath)
        } finally {
            server.stop()
        }
    }
}
