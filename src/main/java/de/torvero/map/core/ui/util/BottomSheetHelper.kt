/*
 * Keeps a map's camera padding in step with a Material bottom sheet laid over it. bind stores the
 * sheet's behavior and asks the caller whether TalkBack is on, which picks the starting state and
 * locks dragging. Once the map is ready, bind sets the initial camera with a bottom margin derived
 * from the sheet, registers a sheet callback through autoResize, and applies the stored state. The
 * behavior, the callback and the last settled state are kept between calls, and destroy later
 * unregisters the callback.
 */
package de.torvero.map.core.ui.util

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isInvisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.torvero.map.core.R
import de.torvero.map.core.delegate.MapDelegate
import de.torvero.map.core.model.ICameraPosition
import de.torvero.map.core.ui.CoreMapView

class BottomSheetHelper(resources: Resources) {

    /**
     * Pixel size of the sheet's peek strip, used both for the initial bottom padding and for each
     * camera recomputation.
     */
    private val peekHeight: Int = resources.getDimensionPixelSize(R.dimen.listPeekHeight)

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var callBack: BottomSheetBehavior.BottomSheetCallback? = null
    /**
     * Last settled sheet state. It is set by the TalkBack check and by sheet callbacks, and
     * applied to the behavior only inside onMapReady.
     */
    private var state: Int? = null
    /**
     * Top camera margin in pixels, kept as a float and passed to every camera computation.
     */
    private val mapMarginTop = resources.getDimension(R.dimen.status_bar_height)

    fun bind(
        mapView: CoreMapView,
        bottomSheet: View,
        cameraPosition: ICameraPosition? = null,
        bottomSheetState: Int? = null,
        isTalkBackEnabled: ((Boolean) -> Unit) -> Unit,
        onMapReadyCallback: (MapDelegate) -> Unit,
        cameraPositionCallback: ((ICameraPosition) -> Unit) = {},
    ) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior?.saveFlags = BottomSheetBehavior.SAVE_ALL
        // If the caller runs this lambda after the map is ready, the chosen state is only stored
        // and never applied to the behavior.
        isTalkBackEnabled {
            if (it) {
                this.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                this.state = bottomSheetState ?: BottomSheetBehavior.STATE_HALF_EXPANDED
            }
            // With TalkBack on, the sheet is forced open, cannot be dragged, and the map is
            // hidden.
            bottomSheetBehavior?.isDraggable = !it
            mapView.isInvisible = it
        }

        mapView.mapView().onMapReady { map ->
            val bottomSheetOffset: Double = bottomSheet.height.times(0.4)
            // Equals 0.4 × sheet height + 0.6 × peekHeight; for example, height 1000 and peek 100
            // give 400 + 100 − 40 = 460 px.
            val mapPaddingBottom: Double = bottomSheetOffset + peekHeight - (peekHeight.times(0.4))
            map.initDefaultLocation(
                cameraPosition,
                marginBottom = mapPaddingBottom,
                marginTop = mapMarginTop.toDouble()
            )
            // Updated by sheet callbacks so the location button centers using the padding of the
            // latest settled state.
            var newCameraPosition: ICameraPosition? = map.cameraPosition()
            cameraPositionCallback(map.cameraPosition())
            // The root view's height, not the map's, feeds the per-slide camera calculation.
            mapView.rootView?.let {
                autoResize(
                    view = it,
                    mapboxMap = map,
                    peekHeight = peekHeight,
                    onStateChanged = { state -> this.state = state },
                    cameraPositionCallback = {
                        newCameraPosition = it
                        cameraPositionCallback(it)
                    })
            }
            mapView.myLocationButton().getImageButton.setOnClickListener {
                val position = newCameraPosition
                map.renderLocation(padding = position?.padding)
            }
            // Dragging and settling are transient, so only settled states are pushed back to the
            // behavior.
            state?.let {
                if (isValidState(it)) {
                    bottomSheetBehavior?.state = it
                }
            }
            onMapReadyCallback.invoke(map)
        }
    }

    private fun autoResize(
        view: View,
        mapboxMap: MapDelegate,
        peekHeight: Int,
        onStateChanged: ((Int) -> Unit),
        cameraPositionCallback: (ICameraPosition) -> Unit,
    ) {
        // A one-shot pre-draw listener; the explicit dispatch below makes it fire immediately
        // instead of waiting for the next frame.
        view.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the callback is added only once; returning true lets the draw
                // continue.
                view.viewTreeObserver?.removeOnPreDrawListener(this)
                callBack = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // The camera tracks the slide only up to offset 0.4, which matches the 0.4
                        // factor in the initial padding; further up, it stays where it was last
                        // moved.
                        if (slideOffset <= 0.4) {
                            val newCameraPosition = getNewCameraPosition(slideOffset)
                            // A null result from newCameraPosition leaves the camera unmoved.
                            mapboxMap.newCameraPosition(newCameraPosition).let {
                                if (it != null) {
                                    mapboxMap.moveCamera(it)
                                }
                            }
                        }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (isValidState(newState)) {
                            onStateChanged(newState)
                            // Collapsed maps to offset 0; every other settled state, including
                            // expanded or hidden, reports the position for 0.4.
                            val newCameraPosition = getNewCameraPosition(offset(newState))
                            cameraPositionCallback(newCameraPosition)
                        }
                    }

                    private fun getNewCameraPosition(slideOffset: Float): ICameraPosition =
                        mapboxMap.getNewCameraPosition(
                            height = view.height,
                            peekHeight = peekHeight,
                            slideOffset = slideOffset,
                            mapMarginTop = mapMarginTop
                        )

                    private fun offset(newState: Int) = if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        0.0f
                    } else {
                        0.4f
                    }
                }
                // Stored in callBack so destroy can unregister the same instance.
                bottomSheetBehavior?.addBottomSheetCallback(callBack!!)
                return true
            }

        })

        view.viewTreeObserver?.dispatchOnPreDraw() // registers the bottom sheet callback right away
    }

    private fun isValidState(state: Int) =
        state != BottomSheetBehavior.STATE_SETTLING && state != BottomSheetBehavior.STATE_DRAGGING

    /**
     * Does nothing if the map never became ready, since no callback was created.
     */
    fun destroy() {
        callBack?.let { bottomSheetBehavior?.removeBottomSheetCallback(it) }
    }
}
