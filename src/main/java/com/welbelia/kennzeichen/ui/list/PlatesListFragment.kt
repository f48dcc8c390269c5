/*
 * Shows the plate entries of an activity-wide EntryListViewModel in a vertical RecyclerView and
 * keeps the rows in step with it. onCreateView gives the view model its favorites manager and
 * format string, builds the adapter with zoom and map callbacks, and observes three LiveData
 * sources: whole-list changes, a single changed row, and country-code changes, which recompute on
 * a background thread. onShareSelected scrolls the selected entry into view and calls share(true)
 * on the first scroll event; share builds an ACTION_SEND chooser from that entry.
 */
package com.welbelia.kennzeichen.ui.list

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ImageZoomFragment
import app.entries.EntryListViewModel
import app.entries.TagListAdapter as PlatesListItemAdapter
import app.dialog.ShareHelper
import com.welbelia.kennzeichen.R
import app.plates.AppState
import app.plates.FavoritesManager
import kotlin.concurrent.thread

class PlatesListFragment : ImageZoomFragment() {
    private lateinit var platesListViewModel: EntryListViewModel
    private lateinit var platesListItemAdapter: PlatesListItemAdapter
    private lateinit var allPlatesRecyclerView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so other fragments of the same activity see the same entries and
        // selection; both fields below are set again on every view creation.
        platesListViewModel = ViewModelProvider(requireActivity()).get(EntryListViewModel::class.java)
        platesListViewModel.favoritesManager = FavoritesManager.getInstance(requireContext())
        platesListViewModel.derivedFromFormat = getString(R.string.derived_from_format)

        val view: View = inflater.inflate(R.layout.fragment_plates_list, container, false)
        // Passes the container and expanded-image ids to the base class, whose zoomImageFromThumb
        // is handed to the adapter below.
        super.bindViews(view, R.id.plates_list_container, R.id.expanded_image)

        allPlatesRecyclerView = view.findViewById(R.id.all_plates_recycler_view)
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        allPlatesRecyclerView.setLayoutManager(linearLayoutManager)
        allPlatesRecyclerView.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        platesListItemAdapter = PlatesListItemAdapter(
            platesListViewModel,
            ::zoomImageFromThumb,
            ::gotoMap,
            requireActivity().supportFragmentManager
        )
        allPlatesRecyclerView.setAdapter(platesListItemAdapter)

        // attach a fast scroller to the list
        val fastScroller =
            me.zhanghai.android.fastscroll.FastScrollerBuilder(allPlatesRecyclerView).useMd2Style()
        // The adapter also serves as the fast scroller's popup text provider, so it must be built
        // before this line.
        fastScroller.setPopupTextProvider(platesListItemAdapter).build()

        // The emitted value is ignored; any change rebinds every visible row.
        platesListViewModel.entries.observe(viewLifecycleOwner
        ) { _ -> platesListItemAdapter.notifyDataSetChanged() }

        // Redraws only the one row at the emitted index; the cast holds because the adapter was
        // set to a PlatesListItemAdapter above.
        platesListViewModel.changedIndex.observe(viewLifecycleOwner
        ) { changedIndex ->
            val adapter = allPlatesRecyclerView.getAdapter() as PlatesListItemAdapter
            adapter.notifyItemChanged(changedIndex)
        }

        AppState.getInstance().getCountryCodeData().observe(viewLifecycleOwner)
        { _ ->
            thread(start = true) {
                platesListViewModel.onCountryCodeChanged()
            }
        }
        return view
    }

    override fun share(withScreenshot: Boolean) {
        // Does nothing when the fragment has no context or no entry is selected.
        context?.let {context->
            val selectedEntry = platesListViewModel.getSelectedEntry()
            if (selectedEntry != null) {
                // ShareHelper takes a list, so the single selected entry is wrapped in a
                // one-element list.
                val selectedEntries = listOf(selectedEntry)
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                val title = context.getString(R.string.share_title)
                    .format(selectedEntry.getPlate().getName())
                intent.putExtra(Intent.EXTRA_TITLE, title)
                intent.putExtra(Intent.EXTRA_SUBJECT, title)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    ShareHelper.buildShareText(
                        context,
                        selectedEntries
                    ) + context.getString(R.string.share_footer)
                )
                intent.setType("text/plain")
                // If no file URI can be created, the intent stays text/plain and is sent without
                // an attachment.
                if (withScreenshot) {
                    activity?.let {
                        ShareHelper.createShareFileUri(it)?.let { uri ->
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.setType("*/*")
                        }
                    }
                }
                // A null chooser title leaves the system's default heading.
                startActivity(Intent.createChooser(intent, null))
            }
        }
    }

    override fun onShareSelected() {
        // A selectedIndex of -1 means no entry is selected, so nothing is scrolled or shared.
        if (platesListViewModel.selectedIndex != -1) {
            // Places the selected row 100 pixels below the list's top edge rather than flush with
            // it.
            linearLayoutManager.scrollToPositionWithOffset(
                platesListViewModel.selectedIndex,
                100
            )
            // The share waits for the first scroll event, which follows the jump above.
            allPlatesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // One share per menu tap: the listener goes with its first scroll.
                    recyclerView.removeOnScrollListener(this)
                    activity?.let {
                        // On Android 10 (Q) and later no storage permission is asked for. On older
                        // versions the share runs only if ensureStoragePermission returns true, and it
                        // may launch the permission request instead.
                        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            || ShareHelper.ensureStoragePermission(it) { requestPermissionLauncher.launch(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) }
                        ) {
                            share(true)
                        }
                    }
                    // Posts a stopScroll 200 ms later on the current thread's looper to end any
                    // scroll still running after the share starts; if the thread has no looper,
                    // the scroll is left to finish.
                    val looper: Looper? = Looper.myLooper()
                    if (looper != null) {
                        Handler(looper).postDelayed(
                            { allPlatesRecyclerView.stopScroll() },
                            200L
                        )
                    }
                }
            })
        }
    }
}
