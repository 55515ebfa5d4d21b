/*
 * Builds a rounded alert dialog whose custom view shows a string-resource title and an
 * HTML-formatted body. The view is inflated once per builder and filled during construction. Its
 * close button is only wired when show() creates the dialog, which is then pinned to the top of
 * the screen.
 */
package de.torvero.map.core.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import de.torvero.common.ui.util.setHtml
import de.torvero.map.core.R
import de.torvero.map.core.databinding.MapDialogBinding

class MapDialog(context: Context, @StringRes title: Int, @StringRes text: Int) :
        AlertDialog.Builder(context, R.style.RoundedMaterialAlertDialog) {

    private val binding = MapDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.map_dialog, null))

    init {
        setView(binding.root)
        init(context, title, text)
    }

    private fun init(context: Context, @StringRes title: Int, @StringRes text: Int) {
        with(binding) {
            this.title.text = context.getString(title)
            this.text.setHtml(context.getString(text))
        }
    }

    override fun show(): AlertDialog {
        val dialog = super.show()
        dialog.window?.setGravity(Gravity.TOP)
        // The listener needs the created dialog, so it can only be set here.
        binding.close.setOnClickListener { dialog.dismiss() }
        return dialog
    }
}
