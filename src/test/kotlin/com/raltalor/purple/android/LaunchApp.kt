/*
 * Resolves the launcher from the package manager's launch intent rather than naming it, and
 * follows at most one started activity. It then prints the visible view tree and renders the
 * window and any dialogs into a PNG. The stub server rule runs first so the check at start-up has
 * a server to reach. Native graphics mode and the fixed screen qualifiers let the bitmap be drawn
 * at a known size.
 */
package com.raltalor.purple.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Not a test (Surefire's patterns skip the name): the program's start, as the README runs it. It
 * starts the stub catalog server, launches the launcher activity, follows it to the catalog screen
 * when the check allows, prints what the screen shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @get:Rule
    val stub = StubServerRule()

    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<PurpleApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        var activity: Activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Waits until the launcher either finishes, meaning it moved on, or shows a dialog,
        // meaning the check stopped it.
        idleUntil { activity.isFinishing || dialogs(activity).isNotEmpty() }
        // When the launcher started another activity, that one is built and becomes the screen;
        // otherwise the launcher stays the screen.
        shadowOf(activity).nextStartedActivity?.let { next ->
            val screen = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(screen, next).setup().get()
            // `idleUntil { true }` runs the main looper once, so the new screen's posted work runs
            // before the dump.
            idleUntil { true }
        }
        println("screen: ${activity.javaClass.simpleName}")
        dump(activity.window.decorView, "  ")
        dialogs(activity).forEach { dialog ->
            println("dialog:")
            dump(dialog.window!!.decorView, "  ")
        }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // Dialogs live in windows of their own, so each is drawn over the activity's bitmap to
        // appear in the screenshot.
        dialogs(activity).forEach { dialog -> dialog.window!!.decorView.let { it.draw(Canvas(bitmap)) } }
        val out = File("target/screenshots/launch.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }

    /**
     * Dialogs shown from nested fragments, such as a navigation host's children, sit in child
     * fragment managers, so one level of children is searched as well.
     */
    private fun dialogs(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }
        .mapNotNull { (it as? androidx.fragment.app.DialogFragment)?.dialog }

    private fun dump(view: View, indent: String) {
        // Invisible and gone views are skipped with their whole subtree, so the dump lists only
        // what is shown.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName}$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
