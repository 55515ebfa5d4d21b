/*
 * Shows a pull-to-refresh list of channel groups that the user can join or leave, and hands
 * loading, membership changes and image lookups to a view model. onViewCreated sets up the list,
 * toolbar and refresh layout, then observes the view model's group and error streams before
 * calling its init to load data. The refresh spinner is switched on at setup and on each
 * membership change, and switched off whenever either stream emits. The adapter calls back into
 * this fragment through its Contract for membership toggles and images.
 */
package de.syrozo.nuernberg.mobil.crm.fragment.channels.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.navigation.findNavController
import de.lorrerel.shared.ui.ViewBindingFragment
import de.syrozo.nuernberg.mobil.crm.R
import de.syrozo.nuernberg.mobil.crm.databinding.FragmentSubscriptionsBinding
import de.syrozo.nuernberg.mobil.crm.di.MessengerKoinComponent
import de.syrozo.nuernberg.mobil.crm.model.backend.GroupResponse
import de.syrozo.nuernberg.mobil.crm.util.extensions.announceForAccessibility
import de.syrozo.nuernberg.mobil.crm.util.extensions.handleError
import de.syrozo.nuernberg.mobil.crm.util.extensions.setup
import de.syrozo.nuernberg.mobil.crm.util.extensions.setupColors
import de.syrozo.nuernberg.mobil.crm.util.imageloader.MessengerImageLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

/**
 * Screen for managing channel subscription
 */
class ChannelSubscriptionsFragment : ViewBindingFragment<FragmentSubscriptionsBinding>(),
    ChannelSubscriptionsAdapter.Contract, MessengerKoinComponent {

    private val viewModel by viewModel<ChannelSubscriptionsViewModel>()
    private val messengerImageLoader by inject<MessengerImageLoader>()

    /**
     * Built once per fragment instance, so a recreated view gets the same adapter again.
     * onDestroyView detaches it from the old view.
     */
    private val adapter by lazy {
        ChannelSubscriptionsAdapter(this, messengerImageLoader)
    }

    override fun bindView(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSubscriptionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withBinding {
            recyclerView.init()
            toolbar.init()
            swipeRefreshLayout.init()
            viewModel.observeStreams()
        }
    }

    override fun onDestroyView() {
        // Detaches the fragment-scoped adapter so it no longer points at the RecyclerView of a
        // destroyed view hierarchy.
        nullableBinding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    /**
     * Initializes the [RecyclerView] that shows the selectable channels
     */
    private fun RecyclerView.init() {
        layoutManager = LinearLayoutManager(this.context)
        adapter = this@ChannelSubscriptionsFragment.adapter
        setHasFixedSize(true)
    }

    /**
     * Initializes the toolbar
     */
    private fun Toolbar.init() {
        setup(getString(R.string.title_subscriptions))
        setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Initializes the swipe container that allows pull-to-refresh
     */
    private fun SwipeRefreshLayout.init() {
        // The spinner starts on because observeStreams triggers the first load. Only the group or
        // error observer turns it off.
        isRefreshing = true
        setOnRefreshListener {
            // A pull reruns the view model's init, and its result arrives through the observers
            // registered in observeStreams.
            viewModel.init()
        }
        setupColors()
    }

    /**
     * Initializes the view model and lifecycle logic
     */
    private fun ChannelSubscriptionsViewModel.observeStreams() = withBinding {
        groupStream().observe(viewLifecycleOwner) {
            // Replaces the adapter's data with each emitted group list.
            adapter.changeData(it)
            swipeRefreshLayout.isRefreshing = false
        }

        errorStream().observe(viewLifecycleOwner) {
            // Errors also end the refresh, so the spinner does not stay on after a failed load.
            handleError(it)
            swipeRefreshLayout.isRefreshing = false
        }

        // Called after both observers are attached, so the initial load's outcome reaches the UI
        // through them.
        init()
    }

    /**
     * Calls [ChannelSubscriptionsViewModel.changeMembership] with the given [GroupResponse] when a subscription is changed
     */
    override fun changeMembership(groupResponse: GroupResponse, to: Boolean, accessibilityText: String) {
        // The spinner is cleared only when the group or error stream next emits. The observer
        // below does not clear it.
        nullableBinding?.swipeRefreshLayout?.isRefreshing = true
        // Each toggle registers a new observer on the returned LiveData, tied to the view
        // lifecycle. Each emission announces the adapter-supplied text for accessibility.
        viewModel
            .changeMembership(groupResponse, to)
            .observe(viewLifecycleOwner) { announceForAccessibility(accessibilityText) }
    }

    /**
     * Calls [ChannelSubscriptionsViewModel.requestImage] with the given data
     * @see ChannelSubscriptionsViewModel.requestImage
     */
    override fun requestImage(uuid: UUID, imageView: AppCompatImageView, placeHolder: Int) =
        viewModel.requestImage(uuid, imageView, placeHolder)

    /**
     * Calls [ChannelSubscriptionsViewModel.getCachedImageUrl] with the given [imageId]
     */
    override fun getCachedImageUrl(imageId: UUID): String? = viewModel.getCachedImageUrl(imageId)
}
