package com.zentafen.mcr_s5

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.custom.NumberPickerView
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils

import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

/**
 * Base of the job tests: a stand-in server per test (user demo / demo123), the app pointed at it
 * through the "mcr.server" setting, and the steps a user takes: log in, open a screen, wait for the
 * answer. The start screens are named, not imported, so this base compiles while they are left out.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    lateinit var server: standin.StandInServer
    /** The app's requests (run on the io scheduler) and their answers (run on the main thread) not yet run. */
    private val pending = AtomicInteger()

    @Before
    fun startServer() {
        RxJavaPlugins.setScheduleHandler { task ->
            pending.incrementAndGet()
            Runnable { try { task.run() } finally { pending.decrementAndGet() } }
        }
        server = standin.StandInServer(USER, PASSWORD, LocalDate.now().plusDays(30))
        server.start(0)
        System.setProperty("mcr.server", server.baseUrl())
    }

    /** True once every request the app made has been answered on its screen (a list's next page too). */
    fun answered() = pending.get() == 0

    @After
    fun stopServer() {
        // requests still open answer here: an answer run later comes in the next test's start, where the main
        // looper runs before there is an application (its Toast.show throws, and Bugly's handler ends the JVM)
        waitUntil { pending.get() == 0 }
        server.stop()
        System.clearProperty("mcr.server")
        // the app keeps its preferences in a process-wide singleton; each test has a new application
        // likewise its database helper (each test has a new database)
        for (single in listOf(SharedPreferencesUtils::class.java, com.zentafen.mcr_s5.db.DatabaseHelper::class.java))
            single.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // and its album helper, bound to the first screen that asks (BaseActivity.onDestroy drops it; tests destroy none)
        com.zentafen.mcr_s5.utils.AlbumUtils.setAlbumUtils(null)
    }

    /** Runs the main looper until [condition] holds; fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 30000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out after $timeoutMs ms")
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Types [user] and [password] into the login screen and presses its login button; returns the screen. */
    fun typeLogin(user: String = USER, password: String = PASSWORD): Activity {
        @Suppress("UNCHECKED_CAST")
        val login = launch(Class.forName(LOGIN) as Class<Activity>)
        type(login.findViewById<EditText>(R.id.edUserName), user)
        type(login.findViewById<EditText>(R.id.edPassword), password)
        tap(login.findViewById(R.id.btnLogin))
        return login
    }

    /** Logs in as a user does; returns the Intent that starts MainActivity (the stored session is set). */
    fun login(): Intent {
        typeLogin()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        waitUntil(30000) {
            next = app.nextStartedActivity ?: next
            next?.component?.className == MAIN
        }
        return next!!
    }

    /**
     * Starts the app from its launcher as a user does: agrees to the privacy notice, logs in, and
     * answers the main screen (its home tab shown).
     */
    fun startApp(): Activity {
        @Suppress("UNCHECKED_CAST")
        var screen: Activity = launch(Class.forName(LAUNCHER) as Class<Activity>)
        while (screen.javaClass.name != MAIN) {
            ShadowLooper.idleMainLooper()
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.btn_submit)?.let { tap(it) }
            if (screen.javaClass.name == LOGIN) {
                type(screen.findViewById<EditText>(R.id.edUserName), USER)
                type(screen.findViewById<EditText>(R.id.edPassword), PASSWORD)
                tap(screen.findViewById(R.id.btnLogin))
            }
            screen = follow(30000)
        }
        return screen
    }

    /** Waits for the screen the app starts next and brings it up with the Intent the app gave it. */
    fun follow(timeoutMs: Long = 30000): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        waitUntil(timeoutMs) { next = app.nextStartedActivity; next?.component != null }
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** From the main screen: the home tab's "更多应用" (app centre), then the app named [title]; answers its screen. */
    fun openApp(main: Activity, title: String): Activity {
        press(main.window.decorView, "更多应用")
        val centre = follow()
        waitUntil { texts(centre.window.decorView).lines().contains(title) }
        scrollTo(centre.window.decorView, title)
        press(centre.window.decorView, title)
        return follow()
    }

    /** Every text the view tree shows, one per line. */
    fun texts(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString() + "\n"
        view is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * Scrolls as a user does: moves the first list or scroll view under [root] that can still go
     * down by half its height, a layout pass after each step, until a text with [text] is on screen.
     */
    fun scrollTo(root: View, text: String) {
        fun onScreen(v: View): Boolean = v.visibility == View.VISIBLE && when (v) {
            is TextView -> v.text.contains(text) && v.getGlobalVisibleRect(Rect())
            is ViewGroup -> (0 until v.childCount).any { onScreen(v.getChildAt(it)) }
            else -> false
        }
        repeat(50) {
            ShadowLooper.idleMainLooper()
            if (onScreen(root)) return
            scrollable(root)?.run { scrollBy(0, maxOf(height / 2, 1)) } ?: throw AssertionError("no \"$text\" shown")
        }
        throw AssertionError("no \"$text\" shown after 50 steps")
    }

    /** The first shown list or scroll view under [v] that can still go down ([direction] 1) or up (-1). */
    private fun scrollable(v: View, direction: Int = 1): View? = when {
        v !is ViewGroup || v.visibility != View.VISIBLE -> null   // not a text: one scrolls within itself
        v.canScrollVertically(direction) -> v
        else -> (0 until v.childCount).firstNotNullOfOrNull { scrollable(v.getChildAt(it), direction) }
    }

    /**
     * Reads as a user does: every text [root] shows while its first list or scroll view goes from its top down
     * to its end, half its height a step, one per line; leaves it at its top again.
     */
    fun readList(root: View): List<String> {
        ShadowLooper.idleMainLooper()
        val list = scrollable(root) ?: scrollable(root, -1) ?: return texts(root).lines()
        list.scrollBy(0, -1_000_000)
        val seen = ArrayList<String>()
        for (step in 0 until 50) {
            ShadowLooper.idleMainLooper()
            seen += texts(root).lines()
            if (!list.canScrollVertically(1)) break
            list.scrollBy(0, maxOf(list.height / 2, 1))
        }
        list.scrollBy(0, -1_000_000)
        ShadowLooper.idleMainLooper()
        return seen
    }

    /** As [nextPageFails] for the list that holds the first view under [root] with the text [row], once shown. */
    fun nextPageFails(root: View, row: String) {
        val found = ArrayList<View>()
        waitUntil { root.findViewsWithText(found, row, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
        nextPageFails(found.first())
    }

    /**
     * The network gone while paging down: once the app's requests are answered, stops the server, then scrolls
     * the list that holds [row] to its end until its footer says the next page failed (not loading for ever).
     */
    fun nextPageFails(row: View) {
        var v = row
        while (v !is RecyclerView) v = v.parent as View
        val list = v
        waitUntil { answered() }
        server.stop()
        val failed = list.context.getString(com.chad.library.R.string.brvah_load_failed)
        waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); texts(list).contains(failed) }
    }

    /** Clicks the first shown view under [root] whose text is [text] (a dialog button, a list row). */
    fun press(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // a list row's text sits inside the view that holds the click listener
        var v: View? = reach(find(root) ?: throw AssertionError("no \"$text\" shown"))
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: find(root))!!.performClick()
    }

    /**
     * Brings [v] into sight as a finger would (each scrolling parent scrolls until it shows) and answers it;
     * fails unless a user can see and reach it: shown up to its window, of some width and height, inside the window.
     */
    fun <V : View> reach(v: V): V {
        val seen = Rect()
        fun inSight() = v.isShown && v.width > 0 && v.height > 0 && v.getGlobalVisibleRect(seen) && !seen.isEmpty
        for (step in 0 until 10) {   // a scrolling parent still laying out new rows scrolls on its next pass
            ShadowLooper.idleMainLooper()
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            ShadowLooper.idleMainLooper()
            if (inSight()) return v
            Thread.sleep(20)
        }
        val name = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)
        throw AssertionError("$name can't be reached: shown ${v.isShown}, ${v.width}x${v.height}, in sight $seen")
    }

    /** How far down the screen [v] stands (its top, on screen). */
    fun top(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]

    /** The word a user reads right before [field] on its line (brought into sight): its label, shown, left of it, their heights overlapping. */
    fun label(field: View): String {
        val row = reach(field).parent as ViewGroup
        val label = row.getChildAt(row.indexOfChild(field) - 1) as TextView
        val (l, f) = listOf(label, field).map { v -> IntArray(2).also { v.getLocationOnScreen(it) } }
        org.junit.Assert.assertTrue(label.isShown && label.width > 0 && l[0] + label.width <= f[0] && l[1] < f[1] + field.height && f[1] < l[1] + label.height)
        return label.text.toString()
    }

    /** Taps [v] as a finger does (see [reach]). */
    fun tap(v: View) { reach(v).performClick() }

    /** Lays a finger on the middle of [v] (see [reach]): whichever view there takes taps gets it, as on a phone. */
    fun touch(v: View) {
        val at = IntArray(2).also { reach(v).getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            v.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
    }

    /**
     * Turns [wheel] to its row [index] as a finger does (see [reach]): swipes within the wheel's sight, each from its
     * edge past the touch slop and on a row (a third of the wheel) at a time, slowly enough not to fling; up turns it on.
     */
    fun turn(wheel: NumberPickerView, index: Int) {
        val seen = Rect().also { reach(wheel).getChildAt(0).getGlobalVisibleRect(it) }
        val row = (wheel.getChildAt(0).height / 3f).roundToInt()
        var t = SystemClock.uptimeMillis()
        while (wheel.value != index) {
            val (was, step) = wheel.value to if (wheel.value < index) -1 else 1
            var y = if (step < 0) seen.bottom - 1 else seen.top
            val down = t
            fun finger(action: Int) = wheel.rootView.dispatchTouchEvent(MotionEvent.obtain(down, t, action, seen.exactCenterX(), y.toFloat(), 0)).also { t += 1000 }
            finger(MotionEvent.ACTION_DOWN)
            y += step * (ViewConfiguration.get(wheel.context).scaledTouchSlop + 1)
            finger(MotionEvent.ACTION_MOVE)
            while (wheel.value != index && y + step * row in seen.top until seen.bottom) { y += step * row; finger(MotionEvent.ACTION_MOVE) }
            finger(MotionEvent.ACTION_UP)
            if (wheel.value == was) throw AssertionError("wheel stuck at ${wheel.value} of ${wheel.displayedValues.size}, not turning to $index")
        }
    }

    /** Types [text] into [v] as a user does (see [reach]). */
    fun type(v: TextView, text: CharSequence) = reach(v).setText(text)

    companion object {
        const val USER = "demo"
        const val PASSWORD = "demo123"
        const val LOGIN = "com.zentafen.mcr_s5.activity.main.LoginActivity"
        const val LAUNCHER = "com.zentafen.mcr_s5.activity.main.LoadPageActivity"
        const val MAIN = "com.zentafen.mcr_s5.activity.main.MainActivity"
    }
}
