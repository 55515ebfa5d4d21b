/*
 * Shapes one edge of a Material shape into a raised flap: four arcs centered on the edge's center
 * climb from the baseline to a top line at minus the view height and come back down.
 */
package de.syrozo.nuernbergmobil.main.view.ui

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

import de.syrozo.nuernbergmobil.core.util.dpToPx

class FlapTreatment(private val viewSize: Array<Int>) : EdgeTreatment() {

    override fun getEdgePath(
        length: Float,
        center: Float,
        interpolation: Float,
        shapePath: ShapePath
    ) {
        // Only the first two entries are used, as width and height, and an array shorter than two
        // throws; width / 2 is integer division, so a width of 101 puts the flap's left side at
        // center - 50.
        val (width, height) = viewSize

        shapePath.reset(0f, 0f)

        // Top flap
        // to top
        val centerRectLeftX = center - width / 2
        shapePath.addArc(
            centerRectLeftX,
            -50.dpToPx.toFloat(),
            centerRectLeftX + 20.dpToPx,
            0f,
            90f,
            -30f
        )
        //  to new Top line
        shapePath.addArc(
            centerRectLeftX + 22.dpToPx,
            -height.toFloat(),
            centerRectLeftX + 40.dpToPx,
            -height.toFloat() + 18.dpToPx,
            90 + 140f,
            40f
        )
        shapePath.addArc(
            center + width / 2 - 42.dpToPx,
            -height.toFloat(),
            center + width / 2 - 22.dpToPx,
            -height.toFloat() + 18.dpToPx,
            90 + 180f,
            40f
        )
        shapePath.addArc(
            center + width / 2 - 20.dpToPx,
            -50.dpToPx.toFloat(),
            center + width / 2,
            0f,
            90f + 30f,
            -30f
        )
    }
}
