/*
 * Draws one parking item as a bordered, rounded card: a top row with the type icon, name, an
 * optional map button and a favourite button, and a bottom row with the occupancy icon, its label
 * and a chevron. Every user action becomes a PdkContract event passed to the single onEvent
 * callback. Taps on the card itself are sent 200 ms late from a coroutine, while the map and
 * favourite buttons send their events at once.
 */
package de.syrozo.nuernbergmobil.disruption.view.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import de.syrozo.core.pdk.domain.entity.Pdk
import de.syrozo.core.pdk.domain.entity.hasLocation
import de.syrozo.nuernbergmobil.disruption.view.model.pdk.PdkContract
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.preview_data.PdkPreviewParameterProvider
import de.syrozo.nuernbergmobil.disruption.view.ui.mapper.icon
import de.syrozo.nuernbergmobil.disruption.view.ui.mapper.label
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Corner
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.lightGray
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delay in milliseconds between a tap on the card and sending OnItemClicked.
 */
private const val RIPPLE_ANIMATION_FINISHED_DELAY = 200L

/**
 * List item showing a [Pdk] with its occupancy state.
 */
@Composable
fun PdkItem(
    modifier: Modifier = Modifier,
    pdk: Pdk,
    marker: String,
    onEvent: (PdkContract.Event) -> Unit,
) {
    // The scope is cancelled when the item leaves the composition, so a tap whose 200 ms delay is
    // still running at that point never sends its event.
    val scope = rememberCoroutineScope()

    // One shape serves both border and clip, so the outline and the clipped ripple share the same
    // rounded corners.
    val shape = RoundedCornerShape(Corner.default)
    val borderColor = MaterialTheme.colors.lightGray()

    // Modifier order matters: clip comes before clickable so the ripple stays inside the rounded
    // corners, and padding comes after clickable so the whole card, padding included, reacts to
    // taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(2.dp, borderColor, shape)
            .clip(shape)
            .clickable(
                onClick = {
                    scope.launch {
                        // Let the ripple animation finish before the event is sent.
                        delay(RIPPLE_ANIMATION_FINISHED_DELAY)
                        // Each tap starts its own coroutine, so two quick taps send two
                        // OnItemClicked events.
                        onEvent(PdkContract.Event.OnItemClicked(pdk = pdk))
                    }
                })
            .padding(Spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The button lambdas call onEvent directly, without the card's delay; the map event
        // carries only the item's lat and lng.
        ParkingLotRow(
            pdk = pdk,
            marker = marker,
            onFavouriteClick = { onEvent(PdkContract.Event.OnFavouriteClicked(pdk)) },
            onMapIconClick = { onEvent(PdkContract.Event.OnMapIconClicked(pdk.lat, pdk.lng)) },
        )
        // Only the 12 dp top padding separates the status row from the row above it.
        StatusRow(
            state = pdk.occupancyState,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}

@Composable
private fun ParkingLotRow(
    pdk: Pdk,
    marker: String,
    onFavouriteClick: () -> Unit,
    onMapIconClick: () -> Unit
) {
    Row(
        modifier =
        Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Weight 1f lets the name take all width left over, which pushes the buttons to the row's
        // end.
        ParkingLot(
            name = pdk.name,
            marker = marker,
            type = pdk.parkingType,
            modifier = Modifier.weight(1f),
        )
        // hasLocation is computed from the Pdk here, so ButtonRow only sees plain booleans.
        ButtonRow(
            isFavourite = pdk.isFavourite,
            hasLocation = pdk.hasLocation(),
            onFavouriteClick = onFavouriteClick,
            onMapIconClick = onMapIconClick,
        )
    }
}

@Composable
private fun ParkingLot(
    name: String,
    marker: String,
    type: Pdk.ParkingType,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = type.icon()),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = name,
            modifier = Modifier
                .padding(start = Spacing.xm),
            style = MaterialTheme.typography.body2
        )
    }
}

@Composable
private fun ButtonRow(
    isFavourite: Boolean,
    hasLocation: Boolean,
    onFavouriteClick: () -> Unit,
    onMapIconClick: () -> Unit
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The map button is shown only when the item has a location, so OnMapIconClicked can only
        // be sent for such items; the favourite button is always shown.
        if (hasLocation) MapIconButton(onClick = onMapIconClick)

        FavouriteBgIconButton(
            isFavourite = isFavourite,
            onClick = onFavouriteClick,
        )
    }
}

@Composable
private fun StatusRow(
    state: Pdk.OccupancyState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Weight 1f pushes the chevron to the right edge of the row.
        OccupancyState(
            state = state,
            modifier = Modifier.weight(1f),
        )
        ShevronIcon()
    }
}

@Composable
private fun OccupancyState(
    state: Pdk.OccupancyState,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon has no content description; the state's text label next to it carries the
        // meaning.
        Image(
            painter = painterResource(id = state.icon()),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = state.label(),
            modifier = Modifier
                .padding(start = Spacing.xm),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Renders one preview per Pdk from the provider, with an empty marker and a callback that ignores
 * every event.
 */
@Preview(showBackground = true)
@Composable
private fun PdkItemPreview(
    @PreviewParameter(PdkPreviewParameterProvider::class) pdk: Pdk
) {
    NMobilTheme {
        PdkItem(
            pdk = pdk,
            marker = "",
            onEvent = {},
        )
    }
}
