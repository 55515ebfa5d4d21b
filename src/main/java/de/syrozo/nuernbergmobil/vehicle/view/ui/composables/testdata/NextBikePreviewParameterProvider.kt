/*
 * Supplies sample NextBike sections to Compose previews as a single value: one list holding a
 * Cargo section with three bikes, followed by a Normal section with six bikes.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.composables.testdata

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import de.syrozo.core.vehicle.data.entity.NextBike
import de.syrozo.core.vehicle.domain.entity.NextBikeSection

/**
 * Each element of values becomes one preview, so this provider yields exactly one preview state;
 * adding another list to the sequence adds another preview, for example an empty list or a single
 * section.
 */
class NextBikePreviewParameterProvider : PreviewParameterProvider<List<NextBikeSection>> {
    /**
     * The bikes mix Station and Floating spot types and cover both title variants. The floating
     * cargo bike uses Title.Floating, while the floating normal bikes carry
     * PlaceName("Free-Floating"), so a preview shows both ways a floating spot can be labelled.
     * Bike 789 has a long German title to check how long names wrap or are cut in the layout. The
     * sections come in the order Cargo then Normal, so a preview shows them in that order as
     * given.
     */
    override val values =
        sequenceOf(
            listOf(
                NextBikeSection.Cargo(
                    listOf(
                        NextBike(
                            bikeNumber = "123",
                            bikeType = NextBike.BikeType.Cargo,
                            spotType = NextBike.SpotType.Station,
                            title = NextBike.Title.PlaceName("Station 1"),
                        ),
                        NextBike(
                            bikeNumber = "456",
                            bikeType = NextBike.BikeType.Cargo,
                            spotType = NextBike.SpotType.Floating,
                            title = NextBike.Title.Floating,
                        ),
                        NextBike(
                            bikeNumber = "789",
                            bikeType = NextBike.BikeType.Cargo,
                            spotType = NextBike.SpotType.Station,
                            title =
                            NextBike.Title.PlaceName(
                                "Dies ist ein sehr langer Titel zum prüfen, ob er richtig behandelt wird.",
                            ),
                        ),
                    ),
                ),
                NextBikeSection.Normal(
                    listOf(
                        NextBike(
                            bikeNumber = "100",
                            bikeType = NextBike.BikeType.Normal,
                            spotType = NextBike.SpotType.Station,
                            title = NextBike.Title.PlaceName("Station 3"),
                        ),
                        NextBike(
                            bikeNumber = "200",
                            bikeType = NextBike.BikeType.Normal,
                            spotType = NextBike.SpotType.Floating,
                            title = NextBike.Title.PlaceName("Free-Floating"),
                        ),
                        NextBike(
                            bikeNumber = "300",
                            bikeType = NextBike.BikeType.Normal,
                            spotType = NextBike.SpotType.Station,
                            title = NextBike.Title.PlaceName("Station 4"),
                        ),
                        NextBike(
                            bikeNumber = "400",
                            bikeType = NextBike.BikeType.Normal,
                            spotType = NextBike.SpotType.Station,
                            title = NextBike.Title.PlaceName("Station 5"),
                        ),
                        NextBike(
                            bikeNumber = "500",
                            bikeType = NextBike.BikeType.Normal,
                            spotType = NextBike.SpotType.Floating,
                            title = NextBike.Title.PlaceName("Free-Floating"),
                        ),
                        NextBike(
                            bikeNumber = "600",
                            bikeType = NextBike.BikeType.Normal,
                            spotType = NextBike.SpotType.Station,
                            title = NextBike.Title.PlaceName("Station 6"),
                        ),
                    ),
                ),
            ),
        )
}
