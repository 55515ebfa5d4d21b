/*
 * Builds an alert dialog for a saved home or work station, offering three actions: set it as
 * origin, set it as destination, or change it. The constructor inflates a custom layout, fills the
 * title from the station's name and locality, and attaches the caller's listeners to the layout's
 * buttons. These are plain views rather than dialog buttons, so tapping one does not dismiss the
 * dialog. The caller must close it in its own listener.
 */
package de.torvero.route.ui.favorite.view

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import de.torvero.common.data.entity.Station
import de.torvero.route.R
import de.torvero.route.databinding.DialogStaticStationBinding

class StaticStationDialog(
    context: Context,
    station: Station,
    type: StaticStationDialogType,
    onSetAsOrigin: View.OnClickListener,
    onSetAsDestination: View.OnClickListener,
    onChange: View.OnClickListener,
) : AlertDialog.Builder(context, R.style.MaterialAlertDialog) {

    private val binding: DialogStaticStationBinding =
        DialogStaticStationBinding.inflate(LayoutInflater.from(context))

    init {
        setView(binding.root)
        binding.title.text = context.getString(
            R.string.dialog_static_station_title_placeholder,
            station.name,
            station.locality
        )

        binding.dialogStaticStationStart.setOnClickListener(onSetAsOrigin)
        binding.dialogStaticStationDestination.setOnClickListener(onSetAsDestination)
        binding.dialogStaticStationEdit.run {
            setOnClickListener(onChange)

            // The edit label puts the home or work word, chosen from the type, into a shared
            // template.
            text = context.getString(
                R.string.dialog_static_station_edit_placeholder,
                context.getString(type.editStringRes())
            )
        }

        // Back presses and outside touches cannot close the dialog. It closes only through Cancel
        // or the caller's own handling.
        setCancelable(false)
        setNegativeButton(R.string.cancel, null)
    }

    /**
     * Maps each type to the word shown on the edit button.
     */
    @StringRes
    private fun StaticStationDialogType.editStringRes(
    ) = when (this) {
        StaticStationDialogType.HOME -> R.string.route_static_home
        StaticStationDialogType.WORK -> R.string.route_static_work
    }
}
