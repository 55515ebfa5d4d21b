/*
 * Supplies the display resolution from the application context's screen metrics.
 */
package de.torvero.common.map.data.repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DisplayResolutionRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : DisplayResolutionRepository {

    /**
     * Android density is dpi divided by 160, so density 2.0 gives 320.0 dots per inch.
     */
    override fun resolution(): Double =
        context.resources.displayMetrics.density * 160.0
}
