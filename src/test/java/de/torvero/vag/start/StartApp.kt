package de.torvero.vag.start

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.di.AboKoinDiHolder
import de.lorrerel.bmm.di.BmmKoinDiHolder
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinDiHolder
import de.rendavia.networktime.TimeProviders
import de.torvero.common.auth.FakeAndroidKeyStore
import de.torvero.geocoding.maptiler.di.MapTilerModule
import de.torvero.vag.di.MapConfigModule
import de.torvero.vag.di.ServerConfigModule
import de.torvero.vag.di.ServerSetting
import de.torvero.vag.main.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubs.ParkingRoutes
import stubs.StubServer
import stubs.WalletRoutes

/**
 * Starts the app as a device would: the stand-in server, then the launcher activity (the splash),
 * then whatever it opens; plays the steps of -Dsteps and leaves what the screen shows in
 * target/start (or -Dstart.out): screen.txt (the texts on screen, each with its view's id) and
 * screen.png. Not a test of its own (surefire's default names leave it out of `mvn test`):
 *
 *     mvn -B test -Dtest=StartApp -Dsteps="tap:tabTicket;back"
 *
 * Steps, separated by ';': `tap:<view id name or text>`, `type:<view id name>=<text>`, `back`,
 * `wait:<milliseconds>`. The shown dialogs count as screen too; an activity that finishes hands its
 * result to the one that started it, which becomes the current screen again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The map SDK draws through its native library, which the JVM can't load: instrumented by Robolectric, its native
// methods do nothing, so the map stays blank while the rest of the app runs
@Config(qualifiers = "w360dp-h640dp-mdpi", instrumentedPackages = ["com.mapbox.mapboxsdk"])
class StartApp {

    companion object {
        lateinit var server: StubServer
            private set
        private lateinit var ntp: WalletRoutes.NtpServer

        /** Before the application starts, so its settings point at the stand-in server. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Robolectric has no AndroidKeyStore, which the app keeps its keys in
            FakeAndroidKeyStore.install()
            server = StubServer.start()
            // the ticket wallet's network time, from the NTP stand-in of this machine
            ntp = WalletRoutes.NtpServer().also { TimeProviders.ntpServers = listOf(it.address) }
            // Made before the first test of this JVM, the server's TLS is the JDK's, which reads its table of curves
            // on first use; each test then puts Robolectric's Conscrypt first, whose EC parameters refuse the
            // JDK's binary-field curves (ECFieldF2m) and so break every later handshake. Read the table now.
            StubServer.sslContext().createSSLEngine()
            System.setProperty(ServerSetting.HOST_PROPERTY, "localhost")
            System.setProperty(ServerSetting.PORT_PROPERTY, server.port.toString())
            System.setProperty(de.rendavia.ticketmanager.core.TicketManagerDependencyGraph.PORT_PROPERTY, server.port.toString())
            System.setProperty(ServerSetting.PDK_API_KEY_PROPERTY, ParkingRoutes.apiKey)
            System.setProperty(MapTilerModule.HOST_PROPERTY, "localhost:${server.port}")
            System.setProperty(MapConfigModule.MAPTILER_KEY_PROPERTY, "stub-key")
            System.setProperty(
                ServerConfigModule.WALLET_KEY_PROPERTY,
                StubServer.gson.fromJson(StubServer.data("wallet-backends.json"), JsonObject::class.java)
                    .getAsJsonObject("nuernbergmobil-live")["applicationKey"].asString,
            )
            // The libraries keep the Koin graph of their first startUp for the process; a test class of the same
            // Robolectric sandbox is a new process start with a new server, so their next startUp builds anew
            listOf(AboKoinDiHolder, BmmKoinDiHolder, MessengerKoinDiHolder).forEach { holder ->
                holder.javaClass.getDeclaredField("koinApplication").apply { isAccessible = true }.set(holder, null)
            }
            // AboApi, an object, keeps what its `by inject()` lazies took from the first graph (a client of an earlier
            // server) and its cache of subscriptions: let them inject from the next graph
            AboApi.clearGermanyTicketSubscriptionsCache()
            AboApi.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { field ->
                val lazy = field.apply { isAccessible = true }.get(AboApi) as Lazy<*>
                if (!lazy.isInitialized()) return@forEach
                val type = lazy.value!!::class
                val reinject: () -> Any = { AboKoinDiHolder.koinApplication.koin.get(type) }
                lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, reinject)
                lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                    .set(lazy, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            ntp.stop()
        }
    }

    /**
     * [startServer] before a test class and [stopServer] after it, for the classes that start the app:
     * `companion object { @JvmField @ClassRule val server = StartApp.ServerRule() }`.
     */
    class ServerRule : ExternalResource() {
        override fun before() = startServer()
        override fun after() = stopServer()
    }

    private val out = File(System.getProperty("start.out") ?: "target/start")

    /** An activity the start opened, with the intent that started it if it was started for a result. */
    private class Opened(val controller: ActivityController<out Activity>, val forResult: Intent?)

    /** The opened activities, the current screen last. */
    private val opened = mutableListOf<Opened>()

    private val activity: Activity get() = opened.last().controller.get()

    @Test
    fun start() {
        // Frames come only as the start advances the clock, so a running animation can't keep the looper busy
        ShadowChoreographer.setPaused(true)
        opened += Opened(Robolectric.buildActivity(SplashActivity::class.java).setup(), null)
        settle(1_200)
        followActivities()
        System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            println("step: $step")
            play(step)
            settle(600)
            followActivities()
        }
        record()
    }

    private fun play(step: String) {
        val name = step.substringBefore(':')
        val argument = step.substringAfter(':', "")
        when (name) {
            "tap" -> tap(find(argument) ?: error("nothing to tap: $argument"))
            "type" -> {
                val (id, text) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                (find(id) as? EditText ?: error("no field $id")).setText(text)
            }
            // the dialog on top takes Back first, as on a device
            "back" -> dialogs().lastOrNull()?.onBackPressed()
                ?: (activity as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
            "wait" -> settle(argument.toLong())
            else -> error("unknown step: $step")
        }
    }

    /**
     * Runs the main looper for [millis] of its clock, letting the stand-in server answer meanwhile; each step of
     * the clock draws a frame.
     */
    private fun settle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val frame = ShadowChoreographer.getFrameDelay()
        var left = millis
        repeat(3) { looper.idle(); Thread.sleep(50) }
        while (left > 0) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            left -= 100
        }
        repeat(3) { looper.idleFor(frame); Thread.sleep(50) }
    }

    /**
     * Opens the activities that the current one started, and goes back from one that finished to the one below
     * it, as the system does.
     */
    private fun followActivities() {
        while (true) {
            val started = shadowOf(activity).nextStartedActivity
            if (started != null) open(started)
            else if (activity.isFinishing && opened.size > 1) close(opened.last())
            else return
        }
    }

    private fun open(intent: Intent) {
        // the queue of the intents started for a result holds them in the same order, without the others
        val forResult = shadowOf(activity).peekNextStartedActivityForResult()?.takeIf { it.intent.filterEquals(intent) }
            ?.let { shadowOf(activity).nextStartedActivityForResult.intent }
        // an intent for another app (a browser, the dialer ...) leaves the current screen as it is
        val component = intent.component ?: return println("started outside the app: $intent")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        val below = opened.last()
        below.controller.pause()
        opened += Opened(Robolectric.buildActivity(type, intent).setup(), forResult)
        if (below.controller.get().isFinishing) close(below) else below.controller.stop()
        settle(600)
    }

    /**
     * Destroys [finished] (the current activity, or a paused one below the current), handing its result to the
     * activity below it if that started it for one; that one comes back to the screen if [finished] was on it.
     */
    private fun close(finished: Opened) {
        val index = opened.indexOf(finished)
        val caller = opened.getOrNull(index - 1)?.controller
        val current = index == opened.lastIndex
        if (current) finished.controller.pause().also { caller?.restart() }
        finished.forResult?.let { request ->
            val result = shadowOf(finished.controller.get())
            shadowOf(caller!!.get()).receiveResult(request, result.resultCode, result.resultIntent)
        }
        if (current) caller?.resume()
        finished.controller.stop().destroy()
        opened.remove(finished)
        settle(600)
    }

    /** The activity's window and the windows of the dialogs and sheets shown over it, in the order they came. */
    private fun roots(): List<View> = listOf(activity.window.decorView) + dialogs().mapNotNull { it.window?.decorView }

    private fun dialogs(): List<Dialog> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it).let { owner -> owner == null || owner == activity } }

    private fun ownerOf(dialog: Dialog): Activity? =
        generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    private fun find(target: String): View? {
        val all = roots().asReversed().flatMap { views(it) }
        // the app's ids, then the platform's (the buttons of an alert dialog: button1 ...)
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
            .takeIf { it != 0 } ?: activity.resources.getIdentifier(target, "id", "android")
        return all.firstOrNull { id != 0 && it.id == id }
            ?: all.firstOrNull { it is TextView && it.text.toString() == target }
            ?: all.firstOrNull { it is TextView && it.text.toString().contains(target, ignoreCase = true) }
            ?: all.firstOrNull { it.contentDescription?.toString() == target }
    }

    /**
     * Taps [view] as a finger does: the topmost clickable view at its centre that doesn't hold it (a click area laid
     * over it) takes the click, else the nearest clickable view from it up, or else the row of a list (ListView,
     * ExpandableListView ...) that holds it takes the list's item click.
     */
    private fun tap(view: View) {
        val holders = generateSequence(view.parent as? View) { it.parent as? View }.toSet()
        val centre = view.screenRect().run { centerX() to centerY() }
        views(view.rootView).lastOrNull { it.isClickable && it !in holders && it.screenRect().contains(centre.first, centre.second) }
            ?.let { it.performClick(); return }
        for (each in generateSequence(view) { it.parent as? View }) {
            if (each.isClickable) {
                each.performClick()
                return
            }
            val list = each.parent as? AbsListView ?: continue
            val position = list.getPositionForView(each)
            list.performItemClick(each, position, list.getItemIdAtPosition(position))
            return
        }
        view.performClick()
    }

    private fun View.screenRect(): Rect =
        IntArray(2).also { getLocationOnScreen(it) }.let { (x, y) -> Rect(x, y, x + width, y + height) }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "-" else runCatching { activity.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    private fun record() {
        out.mkdirs()
        val texts = roots().flatMap { views(it) }.mapNotNull { view ->
            when {
                view is TextView && view.text.isNotBlank() -> "${idName(view)}: ${view.text}"
                view !is TextView && !view.contentDescription.isNullOrBlank() -> "${idName(view)} [${view.contentDescription}]"
                else -> null
            }
        }
        File(out, "screen.txt").writeText(
            "activity: ${activity.javaClass.name}\n" + texts.joinToString("\n", postfix = "\n")
        )
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        roots().drop(1).forEach { dialog ->
            val canvas = Canvas(bitmap)
            val location = IntArray(2).also { dialog.getLocationOnScreen(it) }
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            dialog.draw(canvas)
        }
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(out, "screen.txt").absolutePath}\n" + File(out, "screen.txt").readText())
    }
}
