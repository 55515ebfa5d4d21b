package de.torvero.vag.start

import android.content.Intent
import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mapbox.mapboxsdk.maps.MapView
import de.torvero.vag.R
import de.torvero.vag.main.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity as the app starts it (under AppApplication, on the stand-in server that StartApp.startServer() points
 * the settings at), started with [intent]; its tabs, fragments and the texts it shows.
 */
open class MainScreen(intent: Intent? = null) {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    val activity: MainActivity = controller.get().also { settle() }
    val tabs: BottomNavigationView get() = activity.findViewById(R.id.bottomNavigationView)

    init {
        // FileProvider keeps the roots of the first app that it served for the whole JVM, but each test's app has data
        // directories of its own: the roots are read again for this one.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Runs the main looper for [millis] of its clock, letting the stand-in server answer meanwhile. */
    fun settle(millis: Long = 500) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((millis / 100).toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
    }

    fun waitFor(what: String, shows: () -> Any? = { null }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; there is ${shows()}" }
            settle(100)
        }
    }

    fun back() = activity.onBackPressedDispatcher.onBackPressed().also { settle() }

    /** Every fragment of the activity, the sheets shown over it included. */
    fun fragments(manager: FragmentManager = activity.supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The screen of type [F] shown at this moment, if one is. */
    inline fun <reified F : Fragment> showing(): F? = fragments().filterIsInstance<F>().lastOrNull { it.isResumed }

    /** The screen of type [F] shown now, once its fragment transaction ran. */
    inline fun <reified F : Fragment> shown(): F {
        waitFor("a ${F::class.simpleName}", { fragments().map { "${it.javaClass.simpleName} ${it.lifecycle.currentState}" } }) { showing<F>() != null }
        return showing()!!
    }

    /** The map view on screen. */
    val map: MapView get() = activity.findViewById<View>(R.id.core_map_view).let { generateSequence(it) { (it as? ViewGroup)?.getChildAt(0) } }
        .filterIsInstance<MapView>().first()

    /** Taps the marker [title] once the map shows it, as a finger does on the map. */
    fun tapMarker(title: String) {
        var place: PointF? = null
        waitFor("the marker $title", { Finger.markers(map).map { it.first.title } }) {
            place = Finger.markers(map).firstOrNull { it.first.title == title }?.second
            place != null
        }
        place!!.let { Finger.touch(map, it.x, it.y) }
        settle(700)
    }

    fun texts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty())
}
