// Stand-in for the map SDK's native side (MapLibre's renderer, libmapbox-gl), which the JVM can't load: Robolectric
// shadows of its GL surface and of NativeMapView's native methods, named in src/test/resources/robolectric.properties
// and used by the start and the tests. It draws nothing. The map's surface counts as created once its view is
// attached, so the map becomes ready; a style set counts as loaded; the camera (target, zoom, bearing, tilt, padding)
// is kept as moveCamera, animateCamera and newLatLngBounds set it, and each change is reported finished (an animated
// one after its duration), so the camera-idle listeners run; coordinates and the map view's pixels convert by Web
// Mercator (512 px tiles) at the view's size, flat (the tilt is kept, not drawn); the markers added are kept (their icons centred on
// their places) and those whose place lies in a touched rectangle are found. Queries for rendered features find none: the zones and the
// style's layers are the renderer's drawing and stay out.
package stubs.map

import android.graphics.PointF
import android.graphics.RectF
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.View
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.Polygon
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.renderer.glsurfaceview.MapboxGLSurfaceView
import com.mapbox.mapboxsdk.style.layers.CircleLayer
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.sources.Source
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** The map's GL surface: no GL thread; attached to a window, its surface counts as created. */
@Implements(MapboxGLSurfaceView::class, isInAndroidSdk = false)
class ShadowMapboxGLSurfaceView : ShadowSurfaceView() {
    @RealObject
    private lateinit var view: MapboxGLSurfaceView

    @Implementation
    protected fun setRenderer(renderer: GLSurfaceView.Renderer) {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) = renderer.onSurfaceCreated(null, null)
            override fun onViewDetachedFromWindow(view: View) = Unit
        })
    }

    @Implementation
    protected fun setRenderMode(renderMode: Int) = Unit

    @Implementation
    protected fun requestRender() = Unit

    @Implementation
    protected fun onPause() = Unit

    @Implementation
    protected fun onResume() = Unit
}

/** NativeMapView's native methods: the map's camera, its projection, its markers and its style's loading. */
@Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView", isInAndroidSdk = false)
class ShadowNativeMapView {
    @RealObject
    private lateinit var map: Any
    private val handler = Handler(Looper.getMainLooper())
    private val pixelRatio get() = ReflectionHelpers.getField<Float>(map, "pixelRatio").toDouble()

    // the view's size and the padding (top, left, bottom, right) in the map's pixels (dp), as the SDK hands them
    private var width = 0.0
    private var height = 0.0
    private var padding = DoubleArray(4)
    private var target = LatLng(0.0, 0.0)
    private var zoom = 0.0
    private var bearing = 0.0
    private var pitch = 0.0
    private var minZoom = 0.0
    private var maxZoom = 25.5
    private var style: String? = null

    /** The finish of the running camera animation, reported when it ends or when another change cuts it short. */
    private var animation: Runnable? = null
    private var nextId = 0L
    private val points = mutableMapOf<Long, LatLng>()
    private val iconHeights = mutableMapOf<String, Double>()

    private fun call(name: String, vararg args: ClassParameter<*>) {
        ReflectionHelpers.callInstanceMethod<Any>(map, name, *args)
    }

    private fun finishAnimation() {
        animation?.let { handler.removeCallbacks(it); animation = null; it.run() }
    }

    @Implementation
    protected fun nativeDestroy() {
        handler.removeCallbacksAndMessages(null)
        animation = null
    }

    @Implementation
    protected fun nativeResizeView(width: Int, height: Int) {
        this.width = width.toDouble()
        this.height = height.toDouble()
    }

    // the style loads at once, as from a cache
    @Implementation
    protected fun nativeSetStyleUrl(url: String) = loadStyle(url)

    @Implementation
    protected fun nativeSetStyleJson(json: String) = loadStyle(json)

    private fun loadStyle(style: String) {
        this.style = style
        handler.post { call("onDidFinishLoadingStyle"); call("onDidFinishLoadingMap") }
    }

    @Implementation
    protected fun nativeGetStyleUrl(): String? = style

    @Implementation
    protected fun nativeGetStyleJson(): String? = style

    // the camera

    /** Sets what the change gives (-1 keeps a value, as the SDK passes an unset one). */
    private fun set(angle: Double, latitude: Double, longitude: Double, pitch: Double, zoom: Double, padding: DoubleArray?) {
        target = LatLng(latitude, longitude)
        if (angle != -1.0 && !angle.isNaN()) bearing = angle
        if (pitch != -1.0 && !pitch.isNaN()) this.pitch = pitch
        if (zoom != -1.0 && !zoom.isNaN()) this.zoom = zoom.coerceIn(minZoom, maxZoom)
        if (padding != null) this.padding = padding.copyOf()
    }

    @Implementation
    protected fun nativeJumpTo(angle: Double, latitude: Double, longitude: Double, pitch: Double, zoom: Double, padding: DoubleArray?) {
        finishAnimation()
        call("onCameraWillChange", ClassParameter.from(Boolean::class.javaPrimitiveType, false))
        set(angle, latitude, longitude, pitch, zoom, padding)
        call("onCameraDidChange", ClassParameter.from(Boolean::class.javaPrimitiveType, false))
    }

    /** An animated change: the camera is at its end at once; the change is reported finished after [duration]. */
    private fun animate(duration: Long, change: () -> Unit) {
        finishAnimation()
        call("onCameraWillChange", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        change()
        val finish = Runnable { animation = null; call("onCameraDidChange", ClassParameter.from(Boolean::class.javaPrimitiveType, true)) }
        animation = finish
        handler.postDelayed(finish, duration.coerceAtLeast(0))
    }

    @Implementation
    protected fun nativeEaseTo(
        angle: Double, latitude: Double, longitude: Double, duration: Long, pitch: Double, zoom: Double,
        padding: DoubleArray?, easing: Boolean,
    ) = animate(duration) { set(angle, latitude, longitude, pitch, zoom, padding) }

    @Implementation
    protected fun nativeFlyTo(
        angle: Double, latitude: Double, longitude: Double, duration: Long, pitch: Double, zoom: Double, padding: DoubleArray?,
    ) = animate(duration) { set(angle, latitude, longitude, pitch, zoom, padding) }

    @Implementation
    protected fun nativeSetLatLng(latitude: Double, longitude: Double, padding: DoubleArray?, duration: Long) =
        animate(duration) { set(-1.0, latitude, longitude, -1.0, -1.0, padding) }

    @Implementation
    protected fun nativeCancelTransitions() = finishAnimation()

    @Implementation
    protected fun nativeGetCameraPosition(): CameraPosition = CameraPosition.Builder()
        .target(target).zoom(zoom).bearing(bearing).tilt(pitch)
        .padding(padding[1] * pixelRatio, padding[0] * pixelRatio, padding[3] * pixelRatio, padding[2] * pixelRatio)
        .build()

    @Implementation
    protected fun nativeGetLatLng(): LatLng = target

    @Implementation
    protected fun nativeGetZoom(): Double = zoom

    @Implementation
    protected fun nativeGetBearing(): Double = bearing

    @Implementation
    protected fun nativeGetPitch(): Double = pitch

    @Implementation
    protected fun nativeSetMinZoom(zoom: Double) {
        minZoom = zoom
    }

    @Implementation
    protected fun nativeGetMinZoom(): Double = minZoom

    @Implementation
    protected fun nativeSetMaxZoom(zoom: Double) {
        maxZoom = zoom
    }

    @Implementation
    protected fun nativeGetMaxZoom(): Double = maxZoom

    /** The camera that shows [bounds] whole inside the view less the padding (top, left, bottom, right). */
    @Implementation
    protected fun nativeGetCameraForLatLngBounds(
        bounds: LatLngBounds, top: Double, left: Double, bottom: Double, right: Double, bearing: Double, tilt: Double,
    ): CameraPosition {
        val northEast = world(bounds.latitudeNorth, bounds.longitudeEast, 0.0)
        val southWest = world(bounds.latitudeSouth, bounds.longitudeWest, 0.0)
        val fit = min(log2((width - left - right) / (northEast.x - southWest.x)), log2((height - top - bottom) / (southWest.y - northEast.y)))
        val centre = unproject((northEast.x + southWest.x) / 2, (northEast.y + southWest.y) / 2, 0.0)
        return CameraPosition.Builder()
            .target(centre).zoom(if (fit.isFinite()) fit.coerceIn(minZoom, maxZoom) else zoom)
            .bearing(if (bearing < 0) this.bearing else bearing).tilt(if (tilt < 0) pitch else tilt)
            .padding(left * pixelRatio, top * pixelRatio, right * pixelRatio, bottom * pixelRatio)
            .build()
    }

    // the projection: Web Mercator of 512 px tiles, the camera's target at the middle of the view less its padding

    private class Point(val x: Double, val y: Double)

    private fun world(latitude: Double, longitude: Double, zoom: Double): Point {
        val size = 512 * 2.0.pow(zoom)
        val phi = Math.toRadians(latitude.coerceIn(-85.05112878, 85.05112878))
        return Point((longitude + 180) / 360 * size, (1 - ln(tan(PI / 4 + phi / 2)) / PI) / 2 * size)
    }

    private fun unproject(x: Double, y: Double, zoom: Double): LatLng {
        val size = 512 * 2.0.pow(zoom)
        return LatLng(Math.toDegrees(2 * atan(exp(PI * (1 - 2 * y / size))) - PI / 2), x / size * 360 - 180)
    }

    private val centreX get() = padding[1] + (width - padding[1] - padding[3]) / 2
    private val centreY get() = padding[0] + (height - padding[0] - padding[2]) / 2

    private fun pixel(latitude: Double, longitude: Double): Point {
        val point = world(latitude, longitude, zoom)
        val middle = world(target.latitude, target.longitude, zoom)
        val dx = point.x - middle.x
        val dy = point.y - middle.y
        val angle = Math.toRadians(bearing)
        return Point(centreX + dx * cos(angle) + dy * sin(angle), centreY - dx * sin(angle) + dy * cos(angle))
    }

    private fun latLng(x: Double, y: Double): LatLng {
        val sx = x - centreX
        val sy = y - centreY
        val angle = Math.toRadians(bearing)
        val middle = world(target.latitude, target.longitude, zoom)
        return unproject(middle.x + sx * cos(angle) - sy * sin(angle), middle.y + sx * sin(angle) + sy * cos(angle), zoom)
    }

    @Implementation
    protected fun nativePixelForLatLng(latitude: Double, longitude: Double): PointF =
        pixel(latitude, longitude).let { PointF(it.x.toFloat(), it.y.toFloat()) }

    @Implementation
    protected fun nativeLatLngForPixel(x: Float, y: Float): LatLng = latLng(x.toDouble(), y.toDouble())

    @Implementation
    protected fun nativePixelsForLatLngs(input: DoubleArray, output: DoubleArray, pixelRatio: Float) {
        for (i in input.indices step 2) pixel(input[i], input[i + 1]).let {
            output[i] = it.x * pixelRatio
            output[i + 1] = it.y * pixelRatio
        }
    }

    @Implementation
    protected fun nativeLatLngsForPixels(input: DoubleArray, output: DoubleArray, pixelRatio: Float) {
        for (i in input.indices step 2) latLng(input[i] / pixelRatio, input[i + 1] / pixelRatio).let {
            output[i] = it.latitude
            output[i + 1] = it.longitude
        }
    }

    @Implementation
    protected fun nativeGetMetersPerPixelAtLatitude(latitude: Double, zoom: Double): Double =
        cos(Math.toRadians(latitude)) * 2 * PI * 6378137 / (512 * 2.0.pow(zoom))

    // the annotations: markers by their place; lines and shapes get their ids

    @Implementation
    protected fun nativeAddMarkers(markers: Array<Marker>): LongArray =
        LongArray(markers.size) { nextId++.also { id -> points[id] = markers[it].position } }

    @Implementation
    protected fun nativeUpdateMarker(markerId: Long, latitude: Double, longitude: Double, iconId: String?) {
        if (markerId in points) points[markerId] = LatLng(latitude, longitude)
    }

    // a marker's icon lies centred on its place
    @Implementation
    protected fun nativeAddAnnotationIcon(symbol: String, width: Int, height: Int, scale: Float, pixels: ByteArray) {
        iconHeights[symbol] = height / scale.toDouble()
    }

    @Implementation
    protected fun nativeGetTopOffsetPixelsForAnnotationSymbol(symbol: String): Double = -(iconHeights[symbol] ?: 0.0) / 2

    @Implementation
    protected fun nativeAddPolylines(polylines: Array<Polyline>): LongArray = LongArray(polylines.size) { nextId++ }

    @Implementation
    protected fun nativeAddPolygons(polygons: Array<Polygon>): LongArray = LongArray(polygons.size) { nextId++ }

    @Implementation
    protected fun nativeRemoveAnnotations(ids: LongArray) {
        ids.forEach { points.remove(it) }
    }

    /** The markers whose place lies in [rect] (the map's pixels). */
    @Implementation
    protected fun nativeQueryPointAnnotations(rect: RectF): LongArray =
        points.filterValues { pixel(it.latitude, it.longitude).let { p -> p.x in rect.left.toDouble()..rect.right.toDouble() && p.y in rect.top.toDouble()..rect.bottom.toDouble() } }
            .keys.toLongArray()

    @Implementation
    protected fun nativeQueryShapeAnnotations(rect: RectF): LongArray = LongArray(0)
}

/** A layer that the SDK's own code adds to the style (the location puck's): its id, source and layout, kept. */
@Implements(Layer::class, isInAndroidSdk = false)
open class ShadowLayer {
    protected var id: String? = null
    protected var sourceId: String? = null
    private val layout = mutableMapOf<String, Any?>()

    @Implementation
    protected fun nativeGetId(): String? = id

    @Implementation
    protected fun nativeGetSourceId(): String? = sourceId

    @Implementation
    protected fun nativeGetVisibility(): Any? = layout["visibility"] ?: "visible"

    @Implementation
    protected fun nativeSetLayoutProperty(name: String, value: Any?) {
        layout[name] = value
    }

    protected fun init(layerId: String, sourceId: String) {
        id = layerId
        this.sourceId = sourceId
    }
}

@Implements(SymbolLayer::class, isInAndroidSdk = false)
class ShadowSymbolLayer : ShadowLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) = init(layerId, sourceId)
}

@Implements(CircleLayer::class, isInAndroidSdk = false)
class ShadowCircleLayer : ShadowLayer() {
    @Implementation
    protected fun initialize(layerId: String, sourceId: String) = init(layerId, sourceId)
}

/** A source that the SDK's own code adds to the style: its id, kept. */
@Implements(Source::class, isInAndroidSdk = false)
open class ShadowSource {
    protected var id: String? = null

    @Implementation
    protected fun nativeGetId(): String? = id
}

@Implements(GeoJsonSource::class, isInAndroidSdk = false)
class ShadowGeoJsonSource : ShadowSource() {
    @Implementation
    protected fun initialize(sourceId: String, options: Any?) {
        id = sourceId
    }
}
