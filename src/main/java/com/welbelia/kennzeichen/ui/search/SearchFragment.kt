/*
 * Runs a plate search screen whose state lives in an activity-scoped SearchViewModel, so the last
 * query and results outlive the view. Each text change starts a background search through the
 * ViewModel, and LiveData observers bound to the view lifecycle push results, result text,
 * restored queries and single-row changes back into the views. A country code held by the AppState
 * singleton switches between two input panels and, when it differs from the ViewModel's, clears
 * the query and results. Sharing hides the keyboard, waits briefly, checks storage permission on
 * older releases, then sends the results as text, optionally with a file.
 */
package com.welbelia.kennzeichen.ui.search

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ItemAdapter as SearchResultsItemAdapter
import adapter.SearchViewModel
import androidx.recyclerview.widget.RecyclerView
import app.countrypicker.ui.DimenResIds
import app.countrypicker.ui.IdResIds
import app.countrypicker.ui.LayoutResIds
import app.countrypicker.ui.StringResIds
import app.dialog.ImageZoomFragment
import app.dialog.ShareHelper
import app.dialog.SpacingItemDecoration
import app.plates.AppState
import app.plates.FavoritesManager
import kotlin.concurrent.thread

class SearchFragment : ImageZoomFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Get the ViewModel
        searchViewModel = ViewModelProvider(this.requireActivity()).get(SearchViewModel::class.java)
        // Set the FavoritesManager for the SearchFragment
        searchViewModel.setFavoritesManager(FavoritesManager.getInstance(this.requireContext()))
        // Set the resource text for the message to display.
        searchViewModel.setMessageText(getString(StringResIds.search_message))

        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutResIds.fragment_search, container, false)

        // Initialize base views
        super.bindViews(view, IdResIds.zoom_container, IdResIds.expanded_image)
        // Initialize views
        searchEditText = view.findViewById(IdResIds.search_edit_text)
        clearButton = view.findViewById(IdResIds.clear_button)
        // Add an InputFilter to convert lowercase characters to uppercase
        searchEditText.filters = searchEditText.filters + InputFilter.AllCaps()
        // set focus into search box
        searchEditText.requestFocus()

        searchEditText.setTextIsSelectable(false)
        searchEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Fires on every edit, including the setText and clear calls this fragment
                    // makes itself, so restoring or clearing the query also starts a search.
                    val query = s.toString()
                    clearButton.visibility =
                        if (query.isNotEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // Each change runs the search on its own thread, off the main thread; results
                    // reach the list only through the getSearchResults observer below.
                    thread(start = true) { searchViewModel.search(query) }
                }
            },
        )

        clearButton.setOnClickListener {
            // Clearing goes through onTextChanged with an empty query, which hides this button and
            // runs a search for the empty string.
            searchEditText.text.clear()
            searchEditText.requestFocus()
        }

        val resultView = view.findViewById<TextView>(IdResIds.result_text)
        searchViewModel.getResultText().observe(viewLifecycleOwner) { value -> resultView.text = value }

        // Initialize RecyclerView
        val recyclerView = view.findViewById<RecyclerView>(IdResIds.results_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter =
            SearchResultsItemAdapter(searchViewModel, this::zoomImageFromThumb, this::gotoMap, this.requireActivity().supportFragmentManager)
        with(this.resources) {
            val spacing = getDimensionPixelSize(DimenResIds.spacing)
            val spacingPlate = getDimensionPixelSize(DimenResIds.spacing_plate)
            val spacingPlateRight = getDimensionPixelSize(DimenResIds.spacing_plate_right)
            val spacingFavoriteEnd = getDimensionPixelSize(DimenResIds.spacing_favorite_end)
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    spacing,
                    spacingPlate,
                    spacingPlateRight,
                    spacingFavoriteEnd,
                ),
            )
        }

        // Any new result list redraws every row; the observer ignores the value itself.
        searchViewModel.getSearchResults().observe(viewLifecycleOwner) { _ -> recyclerView.adapter?.notifyDataSetChanged() }
        // Because the ViewModel is scoped to the activity, a query typed before the view was
        // recreated is still there; it is put back with the cursor at its end and searched again
        // with the second argument true, while setText also fires the TextWatcher's own search.
        if (searchViewModel.getLastQuery().isNotEmpty()) {
            searchEditText.setText(searchViewModel.getLastQuery())
            searchEditText.setSelection(searchViewModel.getLastQuery().length)
            clearButton.visibility = View.VISIBLE
            // Load the previous result
            thread(start = true) { searchViewModel.search(searchViewModel.getLastQuery(), true) }
        }
        // reset runs only after the restore above has read getLastQuery.
        searchViewModel.reset()
        searchViewModel.getQueryText().observe(
            viewLifecycleOwner,
        ) { value -> if (value.isNotEmpty()) {
            searchEditText.setText(value)
            searchEditText.setSelection(value.length)
            clearButton.visibility = View.VISIBLE
        }
        }

        // Redraws just the row at the reported position instead of the whole list.
        searchViewModel.getChangedPosition().observe(viewLifecycleOwner) { value ->
            (recyclerView.adapter as SearchResultsItemAdapter).notifyItemChanged(value)
        }

        view.findViewById<RelativeLayout>(IdResIds.country_selector)
            .setOnClickListener { openCountrySelection() }
        val countryTextView = view.findViewById<TextView>(IdResIds.country_text)
        val swissPanel = view.findViewById<LinearLayout>(IdResIds.swiss_panel)
        val defaultPanel = view.findViewById<LinearLayout>(IdResIds.default_panel)
        // The observer also fires with the current value once the view starts, so the panels are
        // set on first display; INVISIBLE rather than GONE keeps the hidden panel's space in the
        // layout.
        AppState.getInstance().getCountryCodeData().observe(viewLifecycleOwner) { countryCode ->
            // Handle the country code change here
            if (countryCode == "CH") {
                swissPanel.visibility = View.VISIBLE
                defaultPanel.visibility = View.INVISIBLE
            } else {
                swissPanel.visibility = View.INVISIBLE
                defaultPanel.visibility = View.VISIBLE
                // When getCountryLabel returns null, the label from the previous country stays on
                // screen.
                val plateLetters = searchViewModel.getCountryLabel(countryCode)
                if (plateLetters != null) {
                    countryTextView.text = plateLetters
                }
            }
            // Only a real change resets the search: going from "DE" to "AT" stores "AT", empties
            // the box, drops the results and hides the clear button, while a repeated delivery of
            // the same code leaves the query alone.
            if (searchViewModel.getCountryCode() != countryCode) {
                searchViewModel.setCountryCode(countryCode)
                // Clear the search text
                searchEditText.text.clear()
                // Clear the old search results
                searchViewModel.clearResults()
                clearButton.visibility = View.GONE
            }
        }

        return view
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hide the share item when in the Search fragment.
        val shareItem = menu.findItem(IdResIds.action_share)
        // findItem returns null when the menu has no such item, and the call is then skipped.
        shareItem?.let {
            it.isVisible = false // Hide the item
        }
    }

    /**
     * Shares the current results through a chooser. The title uses the first result's position
     * name. With withScreenshot set, a file from createShareFileUri is attached when available. Nothing
     * happens when the context or the results are null. An empty list sends only the MIME type.
     */
    override fun share(withScreenshot: Boolean) {
        this.context?.let { context ->
            val data = searchViewModel.getSearchResults().value
            data.let {
                if (it != null) {
                    val intent =
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            // The title is formatted from share_title with the first result's
                            // plate name, and the body is ShareHelper's text for the whole list
                            // followed by the footer resource.
                            if (it.isNotEmpty()) {
                                val title = context.getString(StringResIds.share_title)
                                val titleText =
                                    String.format(
                                        title,
                                        it[0].getPlate().getName(),
                                    )
                                putExtra(Intent.EXTRA_TITLE, titleText)
                                putExtra(Intent.EXTRA_SUBJECT, titleText)
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    ShareHelper.buildShareText(
                                        context,
                                        it,
                                    ) + context.getString(StringResIds.share_footer),
                                )
                            }
                            type = "text/plain"
                            if (withScreenshot) {
                                // The cursor is hidden while createShareFileUri works on the
                                // activity and shown again afterwards, so it does not appear in
                                // what that call produces.
                                searchEditText.isCursorVisible = false
                                this@SearchFragment.activity?.let { ctx ->
                                    ShareHelper.createShareFileUri(ctx)?.let { fileUri ->
                                        putExtra(Intent.EXTRA_STREAM, fileUri)
                                        type = "*/*"
                                    }
                                }
                                searchEditText.isCursorVisible = true
                            }
                        }
                    startActivity(
                        Intent.createChooser(intent, null),
                    )
                }
            }
        }
    }

    override fun onShareSelected() {
        // Inside run, the bare return on a missing activity leaves onShareSelected itself.
        kotlin.run {
            val act = activity ?: return
            val inputMethodManager =
                act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = act.currentFocus
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)

            // The 200 ms delay on the current thread's looper gives the keyboard time to close
            // before share(true); with no looper on this thread nothing is posted or shared.
            Looper.myLooper()?.let { looper ->
                Handler(looper).postDelayed(
                    {
                        // Below Android 10 ensureStoragePermission is consulted; when it returns
                        // false, its callback launches the permission request and this method
                        // stops without sharing or retrying.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (!ShareHelper.ensureStoragePermission(act) {
                                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            ) {
                                return@postDelayed
                            }
                        }
                        share(true)
                    },
                    200L,
                )
            }
        }
    }

    /**
     * Assigned in onCreateView; the listeners, observers and share read them afterwards, and
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var searchEditText: EditText
    private lateinit var clearButton: ImageView
}
