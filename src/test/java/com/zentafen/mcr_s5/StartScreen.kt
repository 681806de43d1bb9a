package com.zentafen.mcr_s5

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.time.LocalDate

/**
 * The start command (README, "Start"): starts the stand-in server, points the app at it with the
 * "mcr.server" setting, launches the launcher (LoadPageActivity) under Robolectric, follows the
 * screens it hands over to, and writes what the screen shows: the view tree as text to
 * target/start/screen.txt (and stdout), and a PNG of the window to target/start/screen.png when
 * native graphics draws. On the way it does what a user does: agrees to the privacy notice and logs
 * in as demo / demo123. The screens are named, not imported, so this compiles while they are left out.
 * Not named *Test, so `mvn test` runs it only when asked:
 *
 *     mvn -B -ntp test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen {

    @Test
    fun start() {
        val server = standin.StandInServer(USER, PASSWORD, LocalDate.now().plusDays(10))
        val port = server.start(0)
        System.setProperty("mcr.server", "http://127.0.0.1:$port")
        println("stand-in server on http://127.0.0.1:$port (user $USER, password $PASSWORD)")
        try {
            @Suppress("UNCHECKED_CAST")
            var activity: Activity = Robolectric.buildActivity(Class.forName(LAUNCHER) as Class<out Activity>).setup().get()
            var hops = 0
            while (true) {
                act(activity)
                val next = settle() ?: break
                val target = next.component?.className ?: break
                println("${activity.javaClass.simpleName} started $target")
                if (++hops > MAX_HOPS) break
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(target) as Class<out Activity>
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
            write(activity)
        } finally {
            server.stop()
            System.clearProperty("mcr.server")
        }
    }

    /** What a user does on the way in: agrees to the privacy notice, logs in. */
    private fun act(activity: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_submit)?.performClick()
        if (activity.javaClass.name == LOGIN) {
            activity.findViewById<EditText>(R.id.edUserName).setText(USER)
            activity.findViewById<EditText>(R.id.edPassword).setText(PASSWORD)
            activity.findViewById<View>(R.id.btnLogin).performClick()
        }
    }

    /**
     * Runs the main looper while the app's network and timer threads post to it, until the screen
     * starts another activity (returned) or WAIT_MS pass (null).
     */
    private fun settle(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            looper.idleFor(Duration.ofMillis(STEP_MS))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(STEP_MS)
        }
        looper.idle()
        return app.nextStartedActivity
    }

    private fun write(activity: Activity) {
        val out = File("target/start").apply { mkdirs() }
        val text = StringBuilder()
        text.append("screen: ").append(activity.javaClass.name).append('\n')
        dump(activity.window.decorView, 0, text)
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        for (dialog in dialogs) {
            text.append("dialog: ").append(dialog.javaClass.name).append('\n')
            dump(dialog.window!!.decorView, 0, text)
        }
        File(out, "screen.txt").writeText(text.toString())
        print(text)
        png(activity.window.decorView, File(out, "screen.png"))
        dialogs.forEachIndexed { i, dialog -> png(dialog.window!!.decorView, File(out, "screen-dialog$i.png")) }
    }

    /** One line per view: class, id name, text of a TextView, visibility; children indented. */
    private fun dump(view: View, depth: Int, text: StringBuilder) {
        text.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) {
            val name = try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                view.id.toString()
            }
            text.append(" #").append(name)
        }
        if (view is TextView && !view.text.isNullOrEmpty()) {
            text.append(" \"").append(view.text.toString().replace("\n", "\\n")).append('"')
        }
        text.append(' ').append(
            when (view.visibility) {
                View.VISIBLE -> "VISIBLE"
                View.INVISIBLE -> "INVISIBLE"
                else -> "GONE"
            }
        ).append('\n')
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, text)
        }
    }

    private fun png(view: View, file: File) {
        try {
            if (view.width == 0 || view.height == 0) {
                println("no PNG: ${file.name}: the view has no size")
                return
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("wrote ${file.path}")
        } catch (e: Throwable) {
            println("no PNG: ${file.name}: drawing failed: $e")
        }
    }

    companion object {
        private const val LAUNCHER = "com.zentafen.mcr_s5.activity.main.LoadPageActivity"
        private const val LOGIN = "com.zentafen.mcr_s5.activity.main.LoginActivity"
        private const val USER = "demo"
        private const val PASSWORD = "demo123"
        private const val WAIT_MS = 8000L
        private const val STEP_MS = 100L
        private const val MAX_HOPS = 3
    }
}
