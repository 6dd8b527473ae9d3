/*
 * Starts StubServer at the app's API base URL and launches MainActivity under Robolectric with
 * native graphics. It then lets the main looper run for two seconds and draws the window into a
 * PNG at target/start-screen.png.
 */
package com.obrerel.placeandpeople

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File

/**
 * The start example, not a test: `mvn test -Dtest=AppStart` starts the stand-in server and
 * MainActivity, and saves what the screen shows to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // Started before the activity, so the activity's first requests reach the server.
        StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url))
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            val root = controller.get().window.decorView
            // Sized from the laid-out decor view; a zero width or height would make createBitmap
            // throw.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use {
                // PNG is lossless, so the quality value is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            println("Saved target/start-screen.png (${root.width}x${root.height})")
        }
    }
}
