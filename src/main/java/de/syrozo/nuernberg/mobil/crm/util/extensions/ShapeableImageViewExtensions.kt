/*
 * Rounds the corners of a chat image according to its index in a group and whether the customer
 * sent it, using the chat bubble radius from resources. The flavour configuration decides each top
 * corner separately. Both bottom corners share one decision based on index and group size.
 */
package de.syrozo.nuernberg.mobil.crm.util.extensions

import android.content.Context
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.flavourdepententconfig.FlavourDependentConfiguration

fun ShapeableImageView.setCorners(
    itemIndex: Int,
    itemsSize: Int,
    isCustomer: Boolean,
    context: Context,
    flavourDependentConfiguration: FlavourDependentConfiguration
) {
    // getDimension returns the value in pixels.
    val cornerDp = context.resources.getDimension(R.dimen.chat_bubble_corner_radius)
    with(flavourDependentConfiguration) {
        val topLeft =
            if (shouldMessageImageTopLeftCornerBeRounded(itemIndex, isCustomer)) cornerDp else 0f
        val topRight =
            if (shouldMessageImageTopRightCornerBeRounded(itemIndex, isCustomer)) cornerDp else 0f
        val bottomLeft =
            if (shouldMessageImageBottomCornerBeRounded(itemIndex, itemsSize)) cornerDp else 0f
        val bottomRight = bottomLeft

        // Starts from the current shape model, so only the four corners change. Corners that are
        // not rounded get radius 0.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, topLeft)
            .setTopRightCorner(CornerFamily.ROUNDED, topRight)
            .setBottomLeftCorner(CornerFamily.ROUNDED, bottomLeft)
            .setBottomRightCorner(CornerFamily.ROUNDED, bottomRight)
            .build()
    }

    // setPadding takes pixels, so this is one pixel on each side.
    setPadding(1,1,1,1)
}
