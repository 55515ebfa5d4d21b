/*
 * Exception that carries a string resource id for its message, with a default.
 */
package de.torvero.common.exceptions

import androidx.annotation.StringRes
import de.torvero.common.R

class NoRefreshDataAvailableException(
    @StringRes val messageId: Int = R.string.route_details_no_refresh_data_available
) : Exception()
