/*
 * Defines the three Abo kinds, each carrying a string resource id for its display name; Parcelable
 * so values can travel in bundles.
 */
package de.lorrerel.abo.feature.abo.domain.model

import android.os.Parcelable
import de.lorrerel.abo.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AboType(val aboNameResId: Int) : Parcelable {
    VagAbo(R.string.abo_vag),
    DbRegioAbo(R.string.abo_db_regio),
    InfraAbo(R.string.abo_infra);
}
