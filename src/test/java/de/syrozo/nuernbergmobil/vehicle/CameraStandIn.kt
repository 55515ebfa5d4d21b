// Stand-ins for the devices behind the code scanner (CodeScanFragment, CameraQRAnalyzer): the camera is a frame
// source that renders a QR code (ZXing's encoder) into a YUV_420_888 image and hands it over as CameraX's
// ImageProxy; ML Kit's barcode decoder runs only on a device (a native library or Play services' module), so
// under Robolectric ShadowBarcodeScanning gives BarcodeScanning.getClient() a scanner that decodes the frame's
// luminance with ZXing (com.google.zxing:core), answering through ML Kit's own Task and Barcode types.
package de.syrozo.nuernbergmobil.vehicle

import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The camera: one frame showing [text] as a QR code; [closed] tells whether the analyzer released it. */
class CameraFrame(text: String, private val size: Int = 240) {
    init {
        // What ML Kit's init provider does on a device with the registrars its manifests name (InputImage logs through it).
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
    }

    var closed = false
        private set

    private val luminance: ByteArray = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size).let { matrix ->
        ByteArray(size * size) { i -> if (matrix[i % size, i / size]) 0 else 255.toByte() }
    }

    private class Plane(private val bytes: ByteArray, private val rowStride: Int) : Image.Plane() {
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    private val image = object : Image() {
        private val planes = arrayOf<Image.Plane>(
            Plane(luminance, size),
            Plane(ByteArray(size * size / 4) { 128.toByte() }, size / 2),
            Plane(ByteArray(size * size / 4) { 128.toByte() }, size / 2),
        )
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getWidth() = size
        override fun getHeight() = size
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = planes
        override fun close() = Unit
        override fun getCropRect() = Rect(0, 0, size, size)
    }

    private val info = proxy<ImageInfo> { name, _ -> if (name == "getRotationDegrees") 0 else if (name == "getTimestamp") 0L else null }

    /** The frame as CameraX hands it to an ImageAnalysis.Analyzer. */
    val imageProxy: ImageProxy = proxy { name, _ ->
        when (name) {
            "getImage" -> image
            "getImageInfo" -> info
            "getFormat" -> ImageFormat.YUV_420_888
            "getWidth", "getHeight" -> size
            "getCropRect" -> Rect(0, 0, size, size)
            "close" -> { closed = true; null }
            else -> null
        }
    }
}

private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

/** ML Kit's barcode client, decoding the luminance plane of a media image with ZXing. */
@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner = proxy { name, args ->
            when {
                name == "process" && args?.singleOrNull() is InputImage -> decode(args[0] as InputImage)
                name == "getDetectorType" -> 1
                else -> null
            }
        }

        private fun decode(input: InputImage): Task<List<Barcode>> {
            val image = input.mediaImage ?: return Tasks.forResult(emptyList())
            val plane = image.planes[0]
            val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.duplicate().get(it) }
            val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            val text = try {
                MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: NotFoundException) {
                return Tasks.forResult(emptyList())
            }
            val barcode = Barcode(proxy<BarcodeSource> { name, _ ->
                when (name) {
                    "getRawValue", "getDisplayValue" -> text
                    "getFormat" -> Barcode.FORMAT_QR_CODE
                    "getValueType" -> Barcode.TYPE_TEXT
                    else -> null
                }
            })
            return Tasks.forResult(listOf(barcode))
        }
    }
}
