/*
 * Lets the user search for a station and pick one for the mode the caller started it with.
 * getStartIntent writes a SearchMode into the Intent, and onCreate reads it back to pick the
 * toolbar title, header text and input hint. Text typed into the field is sent to the view model's
 * search. The view model's state stream then drives the loading indicator, the adapter's rows and
 * error dialogs. Tapping a row hands the station and mode to the view model, then finishes with
 * RESULT_OK and no result data.
 */
package de.torvero.station.ui.view

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.torvero.common.config.AppFeature
import de.torvero.common.data.State
import de.torvero.common.error.ui.showError
import de.torvero.common.ui.util.dividerItemDecoration
import de.torvero.common.ui.util.hideKeyboard
import de.torvero.common.ui.util.initTarif
import de.lorrerel.shared.utils.extensions.makeTransparentStatusBar
import de.torvero.common.ui.util.safeLaunchInActivity
import de.torvero.station.R
import de.torvero.station.data.entity.SearchMode
import de.torvero.station.databinding.StationSearchActivityBinding
import de.torvero.station.ui.model.StationSearchActivityViewModel
import javax.inject.Inject

@AndroidEntryPoint
class StationSearchActivity : Hilt_StationSearchActivity() {

    companion object {
        /**
         * Pairs with SearchMode.detachFrom in onCreate, so callers should start this screen only
         * through this intent or the mode cannot be read back.
         */
        fun getStartIntent(context: Context, searchMode: SearchMode): Intent =
            Intent(context, StationSearchActivity::class.java)
                .apply { searchMode.attachTo(this) }
    }

    /**
     * Built on first use, which is setContentView in onCreate; no thread locking is used, so it
     * must only be touched on the main thread.
     */
    private val binding: StationSearchActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        StationSearchActivityBinding.inflate(layoutInflater)
    }

    private lateinit var listAdapter: StationSearchAdapter

    private val viewModel: StationSearchActivityViewModel by viewModels()

    /**
     * Set in onCreate before anything else reads it; the adapter's click lambda reads it later,
     * after it is set.
     */
    lateinit var searchMode: SearchMode

    @Inject
    lateinit var appFeature: AppFeature

    /**
     * Holds the dialog from the latest error state so onDestroy can dismiss it with the activity.
     */
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read first because the station list request, the adapter's click handler and all three
        // title and hint blocks below depend on it.
        searchMode = SearchMode.detachFrom(intent)
        viewModel.updateStationsList(searchMode)

        setContentView(binding.root)

        listAdapter = StationSearchAdapter(
            onClick = {
                viewModel.load(it, searchMode)
                setResult(RESULT_OK)
                finish()
            },
            onFavoriteClick = {
                viewModel.toggleFavorite(it)
            }
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // preset view based on search mode
        supportActionBar?.setTitle(
            getString(
                when (searchMode) {
                    SearchMode.RouteDestinationFromSearch -> R.string.station_search_title_destination
                    SearchMode.RouteOrigin -> R.string.station_search_title_origin
                    SearchMode.RouteDestination -> R.string.station_search_title_destination
                    SearchMode.RouteVia -> R.string.station_search_title_via
                    SearchMode.Departure -> R.string.station_search_title_departure
                    SearchMode.Ticketing -> R.string.station_search_title_ticketing
                    SearchMode.TicketingEndStation -> R.string.station_search_title_ticketing
                    else -> R.string.search_station
                }
            )
        )

        // Each state emission switches the UI; Loading only shows the spinner and leaves the
        // current rows in place.
        safeLaunchInActivity(viewModel.state) {
            when (it) {
                is State.Loading -> {
                    binding.loading.visibility = View.VISIBLE
                }
                is State.Idle -> {
                    binding.loading.visibility = View.GONE
                    // A null payload counts as an empty list, so the adapter is cleared and the
                    // empty view is shown.
                    listAdapter.setData(it.data ?: emptyList())
                    binding.emptyView.visibility = if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                is State.Error -> {
                    binding.loading.visibility = View.GONE
                    // Error dialogs are shown on the fragment container, which is visible only
                    // while the query is empty (see below).
                    dialog = binding.fragmentContainer.showError(it.error)
                }
            }
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(binding.list.context)
            addItemDecoration(dividerItemDecoration(false))
            adapter = listAdapter
        }

        // The callback receives the typed text. An empty query hides the result list and shows the
        // fragment container instead; any other text shows the list.
        binding.editText.initTarif {
            // Hidden on every keystroke until the next Idle state decides again whether results
            // are empty.
            binding.emptyView.visibility = View.GONE
            viewModel.search(it)
            binding.fragmentContainer.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.list.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
        // The keyboard is hidden only for a Done action that comes with a key event. The event is
        // consumed exactly when one is present, so actions with a null event fall through to the
        // default handling.
        binding.editText.setOnEditorActionListener { _, actionId, event ->
            if (event != null) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editText.hideKeyboard()
                }
            }
            event != null
        }
        showKeyboard(binding.editText)

        // preset view based on search mode
        binding.title.setText(
            when (searchMode) {
                SearchMode.RouteDestinationFromSearch -> R.string.station_search_header_title_destination
                SearchMode.RouteOrigin -> R.string.station_search_header_title_origin
                SearchMode.RouteDestination -> R.string.station_search_header_title_destination
                SearchMode.RouteVia -> R.string.station_search_header_title_via
                SearchMode.Departure -> R.string.station_search_header_title_departure
                SearchMode.Ticketing -> R.string.station_search_header_title_ticketing
                SearchMode.TicketingEndStation -> R.string.station_search_header_title_ticketing
                else -> R.string.header_hint_station
            }
        )
        binding.editText.setHint(
            when (searchMode) {
                SearchMode.RouteDestinationFromSearch -> R.string.station_search_header_hint_destination
                SearchMode.RouteOrigin -> R.string.station_search_header_hint_origin
                SearchMode.RouteDestination -> R.string.station_search_header_hint_destination
                SearchMode.RouteVia -> R.string.station_search_header_hint_via
                SearchMode.Departure -> R.string.station_search_header_hint_departure
                SearchMode.Ticketing -> R.string.station_search_header_hint_ticketing
                SearchMode.TicketingEndStation -> R.string.station_search_header_hint_ticketing
                else -> R.string.search_hint
            }
        )
    }

    override fun onResume() {
        super.onResume()
        makeTransparentStatusBar(false)
    }

    override fun onPause() {
        // Closes the soft keyboard before the activity loses focus, so it does not stay open over
        // the next screen.
        binding.editText.hideKeyboard()
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Focus is taken first so the input method has a target. The safe cast skips the call if the
     * service is missing or of another type, and flag 0 asks for no special show mode.
     */
    private fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        editText.context
            ?.getSystemService(Context.INPUT_METHOD_SERVICE)
            ?.let { it as? InputMethodManager }
            ?.showSoftInput(editText, 0)
    }

}
