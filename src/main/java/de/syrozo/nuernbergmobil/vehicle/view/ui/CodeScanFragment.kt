/*
 * Scans a vehicle QR code with the back camera inside a bottom sheet and passes the result to
 * VehicleTypeViewModel. The camera permission is requested only once the sheet first expands. If
 * it is granted, the preview shows and CameraX starts; if it is declined, a button leads to the
 * app settings, and coming back from there checks the permission again. Each decoded code is sent
 * to vehicleScan, and scanning stays off until the error dialog's action turns it back on. When
 * the observed state carries a vehicle, the fragment opens a notice or detail sheet and dismisses
 * itself.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.error.ui.showErrorWithAction
import de.torvero.common.ui.util.safeLaunchInFragment
import de.torvero.common.ui.util.show
import de.torvero.common.ui.util.viewBinding
import de.torvero.common.vehicle.data.entity.VehicleProvider
import de.torvero.common.vehicle.data.entity.VehicleType
import de.torvero.common.vehicle.data.entity.getProvider
import de.torvero.common.vehicle.view.model.IntermodalViewModel
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.databinding.CodeScanFragmentBinding
import de.syrozo.nuernbergmobil.vehicle.util.CameraQRAnalyzer
import de.syrozo.nuernbergmobil.vehicle.view.model.EnterCodeUiState
import de.syrozo.nuernbergmobil.vehicle.view.model.VehicleTypeViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CodeScanFragment : Hilt_CodeScanFragment<CodeScanFragmentBinding>(R.layout.code_scan_fragment) {

    override val binding by viewBinding(CodeScanFragmentBinding::bind)
    private val viewModel: VehicleTypeViewModel by viewModels()
    /**
     * Holds the last decoded barcode, trimmed. It is overwritten on every decoded frame, even
     * while scanning is disabled.
     */
    private var code: String = ""

    private val intermodalViewModel: IntermodalViewModel by activityViewModels()
    private var alterDialog: Dialog? = null
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * The launcher's result is ignored and the permission is read again, because the user may have
     * granted it in the settings screen. Only the granted case is handled, so a denial leaves the
     * settings button visible.
     */
    private val startSettingsForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val permitted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (permitted == PackageManager.PERMISSION_GRANTED) {
            cameraViewDisplay(true)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
            bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(
                    bottomSheet: View,
                    slideOffset: Float
                ) = Unit

                override fun onStateChanged(
                    bottomSheet: View,
                    newState: Int
                ) {
                    // The callback removes itself after the first expansion. Without that, every
                    // later re-expansion would ask for the permission and restart the camera
                    // again.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        checkRuntimePermission()
                        bottomSheetCallback?.let {
                            bottomSheetDialog.behavior.removeBottomSheetCallback(it)
                        }
                    }
                }
            }
            // The callback is non-null here because it was assigned just above.
            bottomSheetDialog.behavior.addBottomSheetCallback(bottomSheetCallback!!)
        }

        toolbar.setTitle(R.string.scanner_title)
        toolbar.setNavigationIcon(R.drawable.ic_modal_close)
        toolbar.setNavigationOnClickListener { dismiss() }

        actionSwitchToManual.setOnClickListener {
            parentFragmentManager.show(VehicleManualInputFragment())
            dismiss()
        }

        // Scan errors open a dialog whose action calls enableCodeScan. This undoes the
        // enableCodeScan(false) issued after each scan, so the analyzer accepts codes again.
        safeLaunchInFragment(this@CodeScanFragment, viewModel.errorScan()) { scanError ->
            alterDialog = view?.showErrorWithAction(scanError) {
                viewModel.enableCodeScan()
            }
        }

        openSettings.setOnClickListener {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity?.packageName)
            )
            startSettingsForResult.launch(intent)
        }

        safeLaunchInFragment(this@CodeScanFragment, viewModel.state) { state ->
            renderUiState(state)
        }
    }

    /**
     * Returns its input unchanged, and the collector ignores that value.
     */
    private fun renderUiState(uiState: EnterCodeUiState): EnterCodeUiState {
        binding.loading.isVisible = uiState.isLoading
        uiState.vehicle?.let { vehicle ->
            viewModel.setVehicle(vehicle)
            // For example, a CARGO_BIKE with no intermodal route details and no skip flag gets
            // RentalNoticeFragment. The same bike with route details set goes straight to
            // RentalDetailFragment.
            when {
                // cargo bike without intermodal route details -> show cargo bike notice first
                vehicle.type == VehicleType.CARGO_BIKE && intermodalViewModel.routeDetails() ==
                        null && !viewModel.shouldSkipCargoNotice() -> {
                    parentFragmentManager.show(RentalNoticeFragment())
                }

                else -> parentFragmentManager.show(RentalDetailFragment())
            }
            // Runs only when a vehicle is present, so a loading-only state keeps the scanner open.
            dismiss()
        }
        return uiState
    }

    private fun startCamera() = binding.run {
        context?.let { contextNotNull ->
            val cameraProviderFuture = ProcessCameraProvider.getInstance(contextNotNull)
            // The listener runs on the main executor, so the view and lifecycle calls inside it
            // happen on the UI thread.
            cameraProviderFuture.addListener({
                try {
                    // Used to bind the lifecycle of cameras to the lifecycle owner
                    val cameraProvider = cameraProviderFuture.get()

                    // Preview
                    val preview = Preview.Builder().build()

                    // Select back camera as a default
                    val cameraSelector = CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                    // A binding failure here is logged, and the torch listener is then never set.
                    try {
                        // QR code analysis
                        val imageAnalysis = ImageAnalysis.Builder()
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build()

                        // With Runnable::run as the executor, each analysis callback runs directly
                        // on the thread CameraX delivers frames on. KEEP_ONLY_LATEST drops frames
                        // that arrive while one is still being analyzed.
                        imageAnalysis.setAnalyzer(Runnable::run,
                            CameraQRAnalyzer { barCode ->
                                code = barCode.trim().toString()

                                // Only the first code accepted while scanning is enabled reaches
                                // the view model. Later frames just update code.
                                if (viewModel.scanEnabled()) {
                                    val codeIdentifier = code
                                        .run {
                                            // Keeps the text after the last slash, so "a/b/XY12"
                                            // gives "XY12". A code without a slash is kept whole.
                                            val lastIndexOf = lastIndexOf("/")
                                            if (lastIndexOf >= 0) substring(lastIndexOf + 1) else this
                                        }

                                    // The provider is derived from the stripped identifier, not
                                    // from the full scanned text.
                                    val provider = codeIdentifier.getProvider()
                                    viewModel.vehicleScan(
                                        when (provider) {
                                            // VAG_RAD vehicles are looked up by the full scanned
                                            // code, while every other provider uses only the
                                            // stripped identifier.
                                            VehicleProvider.VAG_RAD -> code
                                            else -> codeIdentifier
                                        }
                                    )
                                    // Turned off right after submitting, so that following frames
                                    // showing the same code do not send duplicate scans.
                                    viewModel.enableCodeScan(false)
                                }
                            })

                        preview.setSurfaceProvider(cameraView.surfaceProvider)

                        // Bind use cases to camera
                        val camera = cameraProvider.bindToLifecycle(
                            viewLifecycleOwner,
                            cameraSelector,
                            preview,
                            imageAnalysis
                        )
                        // The switch is wired to this bound camera instance. Each startCamera call
                        // replaces the listener with one for the newly bound camera.
                        actionLight.setOnCheckedChangeListener { _, isChecked ->
                            try {
                                camera.cameraControl.enableTorch(isChecked)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    } catch (exc: Exception) {
                        // The exception is also passed as a format argument to the message, which
                        // has no placeholder for it.
                        Timber.e(exc, "Error: Use case binding failed", exc)
                    }
                } catch (exc: Exception) {
                    // Covers failures while getting the camera provider from the future.
                    Timber.e(exc, "cameraProviderFutureError")
                }
            }, ContextCompat.getMainExecutor(contextNotNull))
        }
    }

    private fun checkRuntimePermission() {
        // Tied to the view lifecycle, so the request is dropped if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            this@CodeScanFragment.askPermission(Manifest.permission.CAMERA) { result ->
                if (result.isAccepted) {
                    cameraViewDisplay(true)
                }
            }.onDeclined {
                // A decline hides the camera and torch and shows the settings button instead.
                cameraViewDisplay(false)
            }
        }
    }

    /**
     * Keeps the settings button and the camera views mutually exclusive. For example, true shows
     * cameraView and actionLight and hides openSettings.
     */
    private fun cameraViewDisplay(permissionGranted: Boolean) {
        with(binding) {
            openSettings.isVisible = !permissionGranted
            cameraView.isVisible = permissionGranted
            actionLight.isGone = !permissionGranted

            // Both a granted prompt and a return from settings with the permission present start
            // the camera here.
            if (permissionGranted) startCamera()
        }
    }
}
