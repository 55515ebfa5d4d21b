package de.torvero.vag.start

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.text.Spannable
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.mapbox.mapboxsdk.maps.MapView
import de.lorrerel.abo.AboApi
import de.lorrerel.abo.di.AboKoinDiHolder
import de.lorrerel.bmm.di.BmmKoinDiHolder
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinDiHolder
import de.rendavia.networktime.TimeProviders
import de.torvero.common.auth.FakeAndroidKeyStore
import de.torvero.common.location.ShadowGoogleApiAvailability
import de.torvero.common.location.ShadowLocationServices
import de.torvero.common.location.devicePosition
import de.torvero.geocoding.maptiler.di.MapTilerModule
import de.torvero.vag.di.MapConfigModule
import de.torvero.vag.di.ServerConfigModule
import de.torvero.vag.di.ServerSetting
import de.torvero.vag.main.SplashActivity
import java.io.File
import java.time.Duration
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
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
 * Steps, separated by ';': `tap:<view id name or text or marker title>`, `press:<view id name or text>` (a long press;
 * on the map, at its middle), a map's markers and a text's links and clickable spans taking a touch at their place,
 * `type:<view id name>=<text>`, `back`, `wait:<milliseconds>`. The shown dialogs and popup windows count as screen too, and so do the nodes of
 * Compose content and the pages of web views; an activity that finishes hands its result to the one that
 * started it, which becomes the current screen again. The device is a phone in Nürnberg: German (Germany), in
 * Europe/Berlin, with a location (the stand-in of Play services' fused provider, at -Dstart.location) whose
 * permission its user allows when the app asks, and a gallery whose one picture (-Dstart.picture) its user picks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The map SDK draws through its native library, which the JVM can't load: instrumented by Robolectric, its native side
// is the stand-in of stubs/map (robolectric.properties), which draws nothing but keeps the camera and the markers
@Config(
    qualifiers = "de-rDE-w360dp-h640dp-mdpi", instrumentedPackages = ["com.mapbox.mapboxsdk"],
    shadows = [ShadowGoogleApiAvailability::class, ShadowLocationServices::class],
)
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

    /** The last permission request that the device's user answered. */
    private var answered: ShadowActivity.PermissionsRequest? = null

    @Test
    fun start() {
        // Frames come only as the start advances the clock, so a running animation can't keep the looper busy
        ShadowChoreographer.setPaused(true)
        // the time zone of a phone in Nürnberg (its language comes with the qualifiers), with location on
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Europe/Berlin"))
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).run {
            setLocationEnabled(true)
            // its satellites find the same position as Play services (the map's location puck reads them)
            simulateLocation(Location(devicePosition()).apply { provider = LocationManager.GPS_PROVIDER })
        }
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
            "tap", "press" -> when (val found = find(argument) ?: error("nothing to $name: $argument")) {
                is SemanticsNode -> click(found, name == "press")
                is MapPlace -> Finger.touch(found.map, found.at.x, found.at.y, name == "press")
                else -> tap(found as View, name == "press", argument)
            }
            "type" -> {
                val (id, text) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                // the field with that id, or the first field of the container that holds the label showing it
                val field = generateSequence(find(id) as? View) { it.parent as? View }
                    .firstNotNullOfOrNull { holder -> views(holder).firstOrNull { it is EditText } } as? EditText
                (field ?: error("no field $id")).setText(text)
            }
            "drag" -> Finger.drag((find(argument) as? View)?.takeIf { it.visible() != null } ?: error("nothing to drag: $argument"))
            "back" -> back()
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
            allowLocation()
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            left -= 100
        }
        repeat(3) { looper.idleFor(frame); Thread.sleep(50) }
    }

    /** The device's user allows the location when the app asks for it (a request for nothing else). */
    private fun allowLocation() {
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered } ?: return
        val permissions = request.requestedPermissions
        if (permissions.any { "LOCATION" !in it }) return
        answered = request
        shadowOf(activity.application).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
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
        // the device's gallery: its user picks its one picture (-Dstart.picture) for the app that asks for an image
        if (forResult != null && intent.action == Intent.ACTION_GET_CONTENT && intent.type.orEmpty().startsWith("image/")) {
            val picture = File(System.getProperty("start.picture") ?: "src/main/res/drawable/img_error_state.png").absoluteFile
            return shadowOf(activity).receiveResult(forResult, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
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

    /** The window on top takes Back first, as on a device: a popup window (a spinner's list) or a dialog, then the activity. */
    private fun back() {
        val top = roots().last()
        val dialog = dialogs().lastOrNull { it.window?.decorView == top }
        when {
            dialog != null -> dialog.onBackPressed()
            // a popup's window takes the key and closes
            top != activity.window.decorView ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            else -> (activity as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.onBackPressed()
        }
    }

    /**
     * The activity's window and the windows shown over it, the top one last: the dialogs and sheets in the order
     * they came, each (and the activity's) followed by the popup windows (a spinner's list, a balloon) shown from its
     * views, which lie over it.
     */
    private fun roots(): List<View> {
        val windows = WindowManagerGlobal.getInstance().windowViews
        return (listOf(activity.window.decorView) + dialogs().mapNotNull { it.window?.decorView }).flatMap { decor ->
            // a popup's window is laid out with the token of the window that it was shown from
            listOf(decor) + windows.filter { it.isShown && (it.layoutParams as? WindowManager.LayoutParams)?.token == decor.windowToken }
        }
    }

    private fun dialogs(): List<Dialog> =
        ShadowDialog.getShownDialogs().filter { it.isShowing && ownerOf(it).let { owner -> owner == null || owner == activity } }

    private fun ownerOf(dialog: Dialog): Activity? =
        generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    /**
     * The nodes of [view]'s Compose content, merged as a user sees them. Robolectric's windows count as hidden, so
     * nothing draws them, and Compose lays out a lazy list's new items only when drawn: that pass is run here first.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> =
        (view as? ViewRootForTest)?.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.orEmpty()

    private val SemanticsNode.texts
        get() = (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text }

    private val SemanticsNode.descriptions get() = config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().filter { it.isNotBlank() }

    /**
     * The view or Compose node that [target] names, of the windows on top first: by id, else by the text it shows,
     * else by its description. What a page's part off screen holds counts if a scroll container or list holds it;
     * a list's rows not laid out yet come as the list is scrolled through, as a finger does.
     */
    private fun find(target: String): Any? = findShown(target) ?: findInLists(target)

    /** A place on a map view: a marker's. */
    private class MapPlace(val map: MapView, val at: PointF)

    private fun findShown(target: String): Any? {
        val all = roots().asReversed().flatMap { views(it) }.filter { it.reachable() }.flatMap { listOf(it) + nodes(it) }
        // the app's ids, then the platform's (the buttons of an alert dialog: button1 ...)
        val id = activity.resources.getIdentifier(target, "id", activity.packageName)
            .takeIf { it != 0 } ?: activity.resources.getIdentifier(target, "id", "android")
        fun texts(item: Any) = (item as? SemanticsNode)?.texts ?: listOfNotNull((item as? TextView)?.text?.toString())
        fun descriptions(item: Any) = (item as? SemanticsNode)?.descriptions ?: listOfNotNull((item as View).contentDescription?.toString())
        // by id, one on screen first (a list's rows repeat ids, and some of them are empty or scrolled away)
        val withId = all.filter { id != 0 && (it as? View)?.id == id }
        return (withId.firstOrNull { (it as View).visible() != null } ?: withId.firstOrNull())
            ?: all.firstOrNull { target in texts(it) }
            ?: all.filterIsInstance<MapView>().firstNotNullOfOrNull { map ->
                Finger.markers(map).firstOrNull { it.first.title == target }?.let { MapPlace(map, it.second) }
            }
            ?: all.firstOrNull { item -> texts(item).any { it.contains(target, ignoreCase = true) } }
            ?: all.firstOrNull { target in descriptions(it) }
    }

    private fun findInLists(target: String): Any? {
        val shown = roots().asReversed().flatMap { views(it) }.filter { it.visible() != null }
        for (list in shown.filter { (it is RecyclerView || it is AbsListView) && it.scrolls() }) for (direction in listOf(1, -1)) {
            var steps = 0
            while (steps++ < 100 && (list.canScrollVertically(direction) || list.canScrollHorizontally(direction))) {
                val vertical = list.canScrollVertically(direction)
                val by = direction * (if (vertical) list.height else list.width) / 2
                when {
                    list is AbsListView -> list.scrollListBy(by)
                    vertical -> list.scrollBy(0, by)
                    else -> list.scrollBy(by, 0)
                }
                shadowOf(Looper.getMainLooper()).idle()
                findShown(target)?.let { return it }
            }
        }
        // a Compose list composes its items as it scrolls
        for (list in shown.flatMap { nodes(it) }.filter { SemanticsActions.ScrollBy in it.config }) for (direction in listOf(1f, -1f)) {
            val range = list.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) ?: continue
            var steps = 0
            while (steps++ < 100 && if (direction > 0) range.value() < range.maxValue() else range.value() > 0) {
                list.config[SemanticsActions.ScrollBy].action!!(0f, direction * list.size.height / 2)
                settle(300)
                findShown(target)?.let { return it }
            }
        }
        return null
    }

    /** A container that a finger scrolls (a pager's pages turn, they don't scroll). */
    private fun View.scrolls() = this is ScrollView || this is NestedScrollView || this is HorizontalScrollView ||
        this is AbsListView || this is RecyclerView && parent !is ViewPager2

    /** On screen, or in a scroll container or list that can bring it there and that is itself reachable. */
    private fun View.reachable(): Boolean =
        visible() != null || generateSequence(parent as? View) { it.parent as? View }.firstOrNull { it.scrolls() }?.reachable() == true

    /** The part of the view that its parents leave on screen, in its window's coordinates, or null. */
    private fun View.visible(): Rect? = Rect().takeIf { getGlobalVisibleRect(it) }

    /**
     * Taps (or [long] presses) a Compose node through its click action, or the nearest node holding it that has one;
     * a disabled one does nothing.
     */
    private fun click(node: SemanticsNode, long: Boolean) {
        val key = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        val holder = generateSequence(node) { it.parent }.firstOrNull { key in it.config } ?: error("nothing to tap at ${node.texts}")
        if (SemanticsProperties.Disabled in holder.config) println("disabled: nothing happens") else holder.config[key].action!!()
    }

    /**
     * Taps [view] as a finger does: it first scrolls the view into view in the scroll containers and lists that hold
     * it; then the topmost clickable view whose part on screen holds the centre of the view's part on screen and that
     * doesn't hold it (a click area laid over it, or under it in its container) takes the click, else the nearest
     * clickable view from it up, or else the row of a list (ListView, ExpandableListView ...) that holds it takes the
     * list's item click. A [long] press goes the same way to the views that take touches (clickable or long-clickable)
     * and long-clicks the one that takes it. A disabled view that takes the touch does nothing, as under a finger.
     */
    private fun tap(view: View, long: Boolean = false, target: String? = null) {
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        val takes = { it: View -> it.isClickable || long && it.isLongClickable }
        val holders = generateSequence(view.parent as? View) { it.parent as? View }.toSet()
        val taker = view.visible()?.let { shown ->
            // the views laid over it come after it, and those of its container under it before it (a row's click
            // area); the ones before lie below (a sheet's touch_outside)
            views(view.rootView).let { all -> all.drop(all.indexOf(view.parent as? View ?: view)) }
                .lastOrNull { takes(it) && it !in holders && it.visible()?.contains(shown.centerX(), shown.centerY()) == true }
        } ?: generateSequence(view) { it.parent as? View }.firstOrNull { takes(it) || !long && it.parent is AbsListView } ?: view
        val list = taker.parent as? AbsListView
        when {
            !taker.isEnabled -> println("disabled: nothing happens")
            taker is MapView -> Finger.middle(taker)?.let { Finger.touch(taker, it.x, it.y, long) }
            view is TextView && view.movementMethod != null && view.text is Spannable ->
                Finger.place(view, target).let { Finger.touch(view, it.x, it.y, long) }
            long -> taker.performLongClick()
            list != null && !takes(taker) -> list.getPositionForView(taker).let { list.performItemClick(taker, it, list.getItemIdAtPosition(it)) }
            else -> taker.performClick()
        }
    }

    private fun idName(view: View): String =
        if (view.id == View.NO_ID) "-" else runCatching { activity.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    private fun record() {
        out.mkdirs()
        val texts = roots().flatMap { views(it) }.flatMap { view ->
            listOfNotNull(
                when {
                    view is WebView -> "${idName(view)}: web page " + shadowOf(view).run {
                        lastLoadedUrl ?: lastLoadDataWithBaseURL?.let { "(${it.mimeType}, ${it.data.length} characters)" } ?: "(nothing loaded)"
                    }
                    view is TextView && view.text.isNotBlank() -> "${idName(view)}: ${view.text}"
                    view !is TextView && !view.contentDescription.isNullOrBlank() -> "${idName(view)} [${view.contentDescription}]"
                    else -> null
                }
            ) + (view as? MapView)?.let { map -> Finger.markers(map).map { "marker: ${it.first.title}" } }.orEmpty() + nodes(view).filter { it.texts.isNotEmpty() || it.descriptions.isNotEmpty() }
                .map { node -> "compose: " + (node.texts.joinToString(" | ") + node.descriptions.joinToString("") { " [$it]" }).trim() }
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
