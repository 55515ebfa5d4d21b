/*
 * Shows groups of bikes as one scrolling list that you can pull down to refresh. NextBikeList
 * places a LazyColumn inside PullToRefreshM1 and hands each NextBikeSection to BikeSection.
 * BikeSection adds a sticky header, a rounded top cap, the bike rows with dividers between them,
 * and a rounded bottom cap, so each group looks like one card. User actions leave this code only
 * through onEvent: a pull sends OnRefresh and a tap on a row sends ItemClicked with that bike. The
 * caller owns the refreshing flag, so the spinner stays until the caller passes false.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package de.syrozo.nuernbergmobil.vehicle.view.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.entity.NextBikeSection
import de.syrozo.nuernbergmobil.R
import de.syrozo.nuernbergmobil.disruption.view.ui.composables.PullToRefreshM1
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.NMobilTheme
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.Spacing
import de.syrozo.nuernbergmobil.disruption.view.ui.theme.lightGray
import de.syrozo.nuernbergmobil.disruption.view.ui.util.asString
import de.syrozo.nuernbergmobil.vehicle.view.model.nextbike_viewmodel.NextBikesContract
import de.syrozo.nuernbergmobil.vehicle.view.ui.composables.testdata.NextBikePreviewParameterProvider
import de.syrozo.nuernbergmobil.vehicle.view.ui.ext.title

@Composable
internal fun NextBikeList(
    nextBikes: List<NextBikeSection>,
    refreshing: Boolean,
    onEvent: (NextBikesContract.Event) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // The pull gesture only sends OnRefresh. Nothing here sets refreshing, so the spinner depends
    // on the caller sending the new value.
    val pullRefreshState = rememberPullRefreshState(refreshing, { onEvent(NextBikesContract.Event.OnRefresh) })
    PullToRefreshM1(Modifier.fillMaxSize(), pullRefreshState, refreshing) {
        Box(Modifier.background(color = MaterialTheme.colors.lightGray()).fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(Spacing.l),
                state = lazyListState
            ) {
                // This loop runs inside the LazyColumn builder, so sections appear in the order of
                // nextBikes, one after another.
                for (section in nextBikes) {
                    BikeSection(section, onEvent)
                }
            }
        }
    }
}

private fun LazyListScope.BikeSection(
    section: NextBikeSection,
    onEvent: (NextBikesContract.Event) -> Unit
) {
    // Keys must be unique across the whole LazyColumn, so this depends on every section's toString
    // result being different.
    stickyHeader(key = section.toString()) { Header(section) }
    // The top cap and the bottom cap are separate items, so the rows between them can scroll under
    // the sticky header.
    item { RoundedCorner(RoundedCornerType.Top) }
    itemsIndexed(
        section.bikes,
        key = { _, bike -> bike.bikeNumber }
    ) { index, bike ->
        Column {
            NextBikeListItem(
                bike = bike,
                onEvent = onEvent
            )
            // With three bikes, lastIndex is 2, so dividers come after index 0 and index 1 and
            // none after the last row.
            if (index < section.bikes.lastIndex) Delimiter()
        }
    }
    item { RoundedCorner(RoundedCornerType.Bottom) }
}

@Composable
private fun Delimiter() {
    // The surface colour goes on before the padding, so the 1dp light gray line sits in a
    // surface-coloured strip Spacing.s high above and below it.
    Box(
        Modifier.background(MaterialTheme.colors.surface).padding(vertical = Spacing.s)
            .background(MaterialTheme.colors.lightGray())
            .fillMaxWidth()
            .height(1.dp)
    )
}

@Composable
private fun Header(section: NextBikeSection) {
    Box(
        Modifier
            .background(color = MaterialTheme.colors.lightGray())
            .fillMaxWidth()
            .padding(
                start = Spacing.m,
                top = Spacing.l,
                end = Spacing.m,
                bottom = Spacing.m
            )
    ) {
        Text(
            text = section.title().uppercase(),
            style = MaterialTheme.typography.h6
        )
    }
}

@Composable
private fun RoundedCorner(type: RoundedCornerType, radius: Dp = 8.dp) {
    // Only the two outer corners on the chosen side are rounded, so the caps join the
    // square-cornered rows without a gap.
    val shape = when (type) {
        RoundedCornerType.Top -> RoundedCornerShape(topStart = radius, topEnd = radius)
        RoundedCornerType.Bottom -> RoundedCornerShape(bottomStart = radius, bottomEnd = radius)
    }
    // Clip comes before background, so the fill itself gets the rounded corners. Its height is
    // Spacing.m.
    Box(
        Modifier
            .clip(shape = shape)
            .background(MaterialTheme.colors.surface)
            .fillMaxWidth()
            .height(Spacing.m)
    )
}

@Composable
private fun NextBikeListItem(bike: NextBike, onEvent: (NextBikesContract.Event) -> Unit) {
    val prefix = stringResource(R.string.nextbike_list_bike_item_prefix)
    Column(
        Modifier.background(MaterialTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = Spacing.m)
            .clickable { onEvent(NextBikesContract.Event.ItemClicked(bike)) }
    ) {
        Text(
            text = "$prefix ${bike.bikeNumber}",
            style = MaterialTheme.typography.subtitle1
        )
        // The title is kept to one line with an ellipsis, so every row keeps the same two-line
        // height.
        Text(
            text = bike.title.asString(),
            style = MaterialTheme.typography.subtitle2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun NextBikeListPreview(
    @PreviewParameter(NextBikePreviewParameterProvider::class) nextBikes: List<NextBikeSection>
) {
    NMobilTheme {
        // The preview uses sections from the provider, shows no spinner, and ignores events.
        NextBikeList(nextBikes = nextBikes, refreshing = false, onEvent = {})
    }
}
