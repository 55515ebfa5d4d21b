/*
 * Maps each NextBikeSection subtype to its localized heading string.
 */
package de.syrozo.nuernbergmobil.vehicle.view.ui.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.syrozo.core.vehicle.domain.entity.NextBikeSection
import de.syrozo.nuernbergmobil.R

/**
 * Because this when is an expression with no else branch, a new section subtype needs its own
 * branch here.
 */
@Composable
fun NextBikeSection.title(): String =
    when (this) {
        is NextBikeSection.Cargo -> stringResource(id = R.string.nextbike_list_cargo_title)
        is NextBikeSection.Normal -> stringResource(id = R.string.nextbike_list_normal_title)
    }
