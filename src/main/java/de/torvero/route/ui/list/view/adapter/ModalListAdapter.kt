/*
 * Shows one item per modal option from the given list, with its title, duration, price and a
 * background that marks whether it is selected. Tapping an item passes its type and the tapped
 * view to onModalTypeClick. The adapter only reads modalList and keeps no state of its own.
 */
package de.torvero.route.ui.list.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.route.R
import de.torvero.route.databinding.ModalTypeItemBinding
import de.torvero.route.ui.list.model.RoutesListUiState

internal class ModalListAdapter(
    private val modalList: List<RoutesListUiState.ModalUiState>,
    private val onModalTypeClick: (type: SectionedRoute.ModalType, view: View) -> Unit
) : RecyclerView.Adapter<ModalListAdapter.ModalViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ModalTypeItemBinding.inflate(inflater, parent, false)
        return ModalViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModalViewHolder, position: Int): Unit = with(holder) {
        val modalState = modalList[position]
        this.binding.apply {
            modalTypeTv.text = root.context.getString(modalState.titleResId)
            modalTypeView.background = ContextCompat.getDrawable(
                this@with.binding.root.context,
                when (modalState.isSelected) {
                    true -> R.drawable.route_settings_type_background_selected
                    false -> R.drawable.route_settings_type_background_not_selected
                }
            )
            modalTypeView.setOnClickListener {
                onModalTypeClick(modalState.type, it)
            }
            // Null duration and price become empty text, which setModalField shows without a
            // background.
            modalDuration.setModalField(modalState.duration ?: "")
            modalPrice.setModalField(modalState.price ?: "", hadBackground = false)
            // The spinner shows only for an option that is loading and not selected. For example,
            // isLoading true with isSelected false gives VISIBLE, while a selected option that is
            // loading shows no spinner.
            modalLoading.visibility =
                if (modalState.isLoading && !modalState.isSelected) View.VISIBLE else View.GONE
        }
    }

    /**
     * Empty text or "-" gets no background, for example a duration of "-" is drawn plain while any
     * other non-empty value gets route_time_bg. hadBackground false, as used for price, always
     * clears the background.
     */
    private fun TextView.setModalField(text: String, hadBackground: Boolean = true) {
        if (text == "" || text == "-" || !hadBackground) {
            background = null
        } else {
            setBackgroundResource(R.drawable.route_time_bg)
        }
        this.text = text
    }

    override fun getItemCount(): Int = modalList.size

    internal class ModalViewHolder(val binding: ModalTypeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
