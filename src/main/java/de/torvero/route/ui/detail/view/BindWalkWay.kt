/*
 * Binds one walking segment of a route to its list row. It shows the connection warning and either
 * the walk text or the transfer time, then a wait time, then the timeline lines and time label for
 * the row's position in the list. It also shows icons for elevator, escalator or stairs and tints
 * the dot with the segment's transport color. The walk and transfer texts pass through
 * withColoredValue, which colors the part after ": ".
 */
package de.torvero.route.ui.detail.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import de.torvero.common.data.entity.PartialRoute
import de.torvero.common.data.util.getTimeFormatted
import de.torvero.common.ui.util.transportTypeColor
import de.torvero.common.ui.util.walkWayTimeNotEnough
import de.torvero.common.util.number
import de.torvero.route.R
import de.torvero.route.databinding.RouteDetailsListWalkwayBinding

/**
 * Binds [item] to [RouteDetailsListWalkwayBinding]
 */
fun bindWalkway(
    binding: RouteDetailsListWalkwayBinding,
    item: PartialRoute,
    itemPosition: RouteDetailsListAdapter.ItemPosition
) {
    val res = binding.root.resources

    binding.root.setViewBackground(itemPosition)
    // Reset first, because the branches below only ever make waitTime visible; without this, a
    // reused row could keep a wait time from an earlier item.
    binding.waitTime.isGone = true

    // Missing values become 0, and the checks below treat 0 as "nothing to show".
    val duration = item.waitingDuration?.toInt() ?: 0
    val distance = item.distanceInMeter?.toInt() ?: 0
    val walkDuration = item.walkDuration?.toInt() ?: 0
    // A null flag counts as no missed connection; a missed connection switches the value color to
    // colorPrimaryDark and shows the warning.
    val isMissedConnection = item.possibleMissedConnection == true
    val textColor =
        if (isMissedConnection) R.color.colorPrimaryDark else R.color.black
    binding.warning.isVisible = isMissedConnection

    // For example, distance 120 and walkDuration 3 use the distance-and-time text, distance 0 and
    // walkDuration 3 use the time-only text, and both 0 hide the walk text and may show the
    // transfer time instead.
    when {
        distance > 0 && walkDuration > 0 -> {
            binding.walkWay.isVisible = true
            binding.walkWay.text = res.getString(
                R.string.route_details_item_distance_time_walkway,
                distance,
                walkDuration
            ).withColoredValue(binding.root.context, textColor)
        }
        walkDuration > 0 -> {
            binding.walkWay.isVisible = true
            binding.walkWay.text = res.getString(
                R.string.route_details_item_walkway,
                walkDuration
            ).withColoredValue(binding.root.context, textColor)
        }
        else -> {
            binding.walkWay.isGone = true

            // Walk way time is not enough, show the transfer time instead.
            if (item.walkWayTimeNotEnough()) {
                binding.waitTime.isVisible = true
                binding.waitTime.text = res.getString(
                    R.string.route_details_item_transfer_time_title,
                    item.transferTime?.toInt() ?: 0
                )
                    .withColoredValue(binding.root.context, textColor)
            }
        }
    }

    // Runs after the branch above, so a positive waiting duration overwrites any transfer-time
    // text with an uncolored wait-time text. It hides the field when transferTime is negative on a
    // missed connection.
    if (duration > 0) {
        binding.waitTime.isVisible =
            !(item.transferTime.number() < 0f && isMissedConnection)
        binding.waitTime.text =
            res.getString(R.string.route_details_item_wait_time, duration)
    }

    // Single and Last show the arrival time and First the departure time, while Middle shows no
    // time. Last keeps partialRouteView's space but hides it so the end destination marker lines
    // up.
    when (itemPosition) {
        RouteDetailsListAdapter.ItemPosition.Single -> {
            binding.topLine.isGone = true
            binding.bottomLine.isGone = true
            binding.walkStart.isVisible = true
            binding.walkStart.text = item.arrivalDate?.getTimeFormatted()
            binding.partialRouteView.isVisible = true
            binding.endDestination.isGone = true
        }
        RouteDetailsListAdapter.ItemPosition.First -> {
            binding.topLine.isGone = true
            binding.bottomLine.isVisible = true
            binding.walkStart.isVisible = true
            binding.walkStart.text = item.departureDate?.getTimeFormatted()
            binding.partialRouteView.isVisible = true
            binding.endDestination.isGone = true
        }
        RouteDetailsListAdapter.ItemPosition.Middle -> {
            binding.topLine.isVisible = true
            binding.bottomLine.isVisible = true
            binding.walkStart.isGone = true
            binding.partialRouteView.isVisible = true
            binding.endDestination.isGone = true
        }
        RouteDetailsListAdapter.ItemPosition.Last -> {
            binding.topLine.isVisible = true
            binding.bottomLine.isGone = true
            binding.walkStart.isVisible = true
            binding.walkStart.text = item.arrivalDate?.getTimeFormatted()
            binding.partialRouteView.isInvisible = true
            binding.endDestination.isVisible = true
        }
    }

    binding.partialRouteView.init(ContentType.WalkWay, item.transportTypeColor())

    val walkingTypes = item.walkingTypes
    // A null walkingTypes list hides the icon; either direction of a walking type is enough to
    // show its icon.
    binding.elevator.isVisible = walkingTypes?.let {
        it.contains(PartialRoute.WalkingType.ELEVATOR_DOWN) || it.contains(PartialRoute.WalkingType.ELEVATOR_UP)
    }
        ?: false
    binding.escalator.isVisible = walkingTypes?.let {
        it.contains(PartialRoute.WalkingType.ESCALATOR_DOWN) || it.contains(PartialRoute.WalkingType.ESCALATOR_UP)
    }
        ?: false
    binding.stair.isVisible = walkingTypes?.let {
        it.contains(PartialRoute.WalkingType.STAIRS_DOWN) || it.contains(PartialRoute.WalkingType.STAIRS_UP)
    }
        ?: false
    binding.dot.background.setColorFilter(
        PorterDuffColorFilter(item.transportTypeColor(), PorterDuff.Mode.SRC_ATOP)
    )

}

/**
 * Format the string to colored value spannable String
 * @return a colored Spannable String
 */
private fun String.withColoredValue(
    context: Context,
    @ColorRes colorId: Int = R.color.colorAccent
): SpannableString {
    // Colors only strings that split into exactly two parts on ": ". A string with no separator or
    // with two separators is returned uncolored.
    return when (val split = split(": ").takeIf { it.size == 2 }) {
        null -> SpannableString(this)
        else -> {
            val (first, second) = split

            SpannableString(this).apply {
                // Plus 2 skips the ": " separator. For "Walk: 5 min", first is "Walk" (length 4),
                // so start is 6 and end is 6 + 5 = 11, which covers "5 min".
                val start = first.length + 2
                val end = start + second.length

                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            colorId
                        )
                    ),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    }
}
