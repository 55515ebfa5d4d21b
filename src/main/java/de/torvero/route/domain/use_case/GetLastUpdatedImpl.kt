/*
 * Builds a localized last-updated label. It reads the newest stored timestamp from the repository,
 * formats it with formatLastUpdatedTime, and puts the result into the route_details_refresh_date
 * string resource.
 */
package de.torvero.route.domain.use_case

import android.content.res.Resources
import de.torvero.route.R
import de.torvero.route.data.repository.LastUpdatedRepository
import de.torvero.route.ui.util.formatLastUpdatedTime
import javax.inject.Inject

class GetLastUpdatedImpl @Inject constructor(
    private val resources: Resources,
    private val repository: LastUpdatedRepository,
) : GetLastUpdated {

    /**
     * Narrows the interface's nullable String to a non-null one, so this implementation never
     * returns null.
     */
    override operator fun invoke(): String {
        return resources.getString(
            R.string.route_details_refresh_date,
            formatLastUpdatedTime(resources, repository.getLatestLastUpdated())
        )
    }
}
