/*
 * Hosts the map screen: the view inflates its overlay layout into itself, inserts the injected
 * delegate's map view at index 0 of the layout root so it sits beneath the overlay controls, and
 * exposes the delegate, the buttons and a zoom label to callers.
 */
package de.torvero.map.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.ui.RoundedImageButton
import de.torvero.map.core.databinding.MapViewBinding
import de.torvero.map.core.delegate.MapViewDelegate
import javax.inject.Inject

@AndroidEntryPoint
class CoreMapView : Hilt_CoreMapView {
    @Inject
    lateinit var delegate: MapViewDelegate

    private val binding: MapViewBinding = MapViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        // The binding initializer above has already run by this point, and delegate must be
        // injected before this line or the lateinit read throws.
        binding.root.addView(delegate.mapView(), 0)
    }

    fun mapView(): MapViewDelegate = delegate

    fun mapInfoButton(): ImageView = binding.mapInfo

    fun myLocationButton(): RoundedImageButton = binding.myLocation

    fun filterButton(): RoundedImageButton = binding.filter

    /**
     * The text is set even when the label is hidden in production.
     */
    fun setZoomLevel(zoom: Double, isProduction: Boolean) {
        binding.zoomLevel.apply {
            visibility = if (isProduction) View.GONE else View.VISIBLE
        }
        binding.zoomLevel.text = "Zoom level $zoom"
    }
}
