/*
 * Sends each CameraX analysis frame to a default ML Kit barcode scanner, which detects every
 * supported format. The callback then receives the raw value of each barcode found, possibly
 * several per frame, and barcodes with no raw value are skipped.
 */
package de.syrozo.nuernbergmobil.vehicle.util

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

import timber.log.Timber

class CameraQRAnalyzer(
    private val onQrCodesDetected: (qrCode: String) -> Unit
) : ImageAnalysis.Analyzer {

    private val scanner = BarcodeScanning.getClient()

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        mediaImage?.let {
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            scanner.process(image)
                .addOnSuccessListener { barcodes ->
                    barcodes.forEach { barCode ->
                        barCode.rawValue?.let(onQrCodesDetected)
                    }
                }
                .addOnFailureListener {
                    Timber.e(it)
                }.addOnCompleteListener {
                    // The frame is closed only once the scan has finished, whether it succeeded or
                    // failed. Until it is closed, CameraX delivers no further frames to this
                    // analyzer.
                    imageProxy.close()
                }
        }
    }
}
