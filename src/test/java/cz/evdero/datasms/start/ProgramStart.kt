// Starts the program under Robolectric as a device does (README, Start): MyApplication, the
// launcher screen with its permissions granted, the screen it leads to; the app's server URL
// setting points at the stand-ins of stubs/server. Prints what that screen shows and draws it to
// target/start-screen.png. -Dstart.registered=true registers through the wizard first.
package cz.evdero.datasms.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.evdero.datasms.registration.launchApp
import cz.evdero.datasms.registration.preparePhone
import cz.evdero.datasms.registration.registerThroughWizard
import cz.evdero.datasms.registration.settle
import cz.evdero.datasms.stubs.MxServerStub
import cz.evdero.datasms.stubs.PushStub
import java.io.File
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics makes decor.draw write real pixels into the bitmap. Without it the saved picture
 * would not show the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ProgramStart {

    @Test
    fun start() {
        val push = PushStub()
        MxServerStub(push).start().use { mx ->
            if (System.getProperty("start.registered").toBoolean()) {
                registerThroughWizard(mx, push)
            } else {
                preparePhone(mx)
                push.newToken()
            }
            val screen = launchApp().get()
            settle()
            show(screen)
        }
    }

    private fun show(screen: Activity) {
        val decor = screen.window.decorView
        println("screen: ${screen.javaClass.simpleName}")
        println("title: ${screen.title}")
        texts(decor).forEach { println("  $it") }
        // The decor must already be laid out: Bitmap.createBitmap throws on a width or height of
        // 0.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        // The quality argument is ignored for PNG, which is lossless. The target directory must
        // already exist.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.path} (${bitmap.width}x${bitmap.height})")
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a hidden group drops its
        // whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // Children are walked depth-first in child order, so texts print in layout order.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // as the tests run (pom, surefire)
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            // The exit status is 1 when any failure is reported, 0 otherwise.
            val result = JUnitCore.runClasses(ProgramStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
