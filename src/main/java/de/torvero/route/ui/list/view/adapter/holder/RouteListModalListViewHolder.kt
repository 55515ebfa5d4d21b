/*
 * Hosts a nested list of modal-type buttons inside a route list row. The nested list is given its
 * layout manager and spacing decoration once, at construction. Each render then installs a fresh
 * ModalListAdapter built from the state's modalUiStateList, passing on the click callback, which
 * receives the modal type and the clicked view.
 */
package de.torvero.route.ui.list.view.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvero.common.data.entity.SectionedRoute
import de.torvero.route.databinding.RouteModalListBinding
import de.torvero.route.ui.list.model.RoutesListUiState
import de.torvero.route.ui.list.view.adapter.ModalListAdapter
import de.torvero.route.ui.util.RouteListModalButtonLayoutManager
import de.torvero.route.ui.util.RouteModalTypeItemSpacingDecoration

class RouteListModalListViewHolder(
    parent: ViewGroup,
    private val binding: RouteModalListBinding = RouteModalListBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ),
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This runs once in init rather than in render because addItemDecoration appends a decoration
     * each time it is called. Binding it per render would stack the 15 spacing on recycled
     * holders.
     */
    init {
        binding.modalList.let {
            it.layoutManager =
                RouteListModalButtonLayoutManager(binding.root.context)
            it.addItemDecoration(RouteModalTypeItemSpacingDecoration(15))
        }
    }

    fun render(
        state: RoutesListUiState,
        onModalTypeClick: (SectionedRoute.ModalType, View) -> Unit
    ) {
        // A new adapter is created on every render, so the nested items are rebuilt from the
        // current state each time.
        binding.root.adapter = ModalListAdapter(
            modalList = state.modalUiStateList,
            onModalTypeClick = onModalTypeClick
        )
    }
}
