/*
 * Shows the saved favorites in a RecyclerView, lets the user swipe rows away and shares the list
 * as text, optionally with an image. The view model is scoped to the activity and gets its manager
 * and format string each time the view is created, before the background load starts. Changes
 * reach the list through three LiveData observers: a full refresh, a changed selection and a
 * removed row. Removals, loading and statistics run on plain threads, and their results go back to
 * the UI thread through runOnUiThread, where the binding may already be gone.
 */
package com.welbelia.kennzeichen.ui.favorites

import android.Manifest
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welbelia.kennzeichen.R
import app.plates.AppState
import app.plates.FavoritesManager
import app.dialog.ImageZoomFragment
import app.dialog.ShareHelper
import app.dialog.SpacingItemDecoration
import app.binding.ResultCardBinding
import app.favorites.ui.FavoritesAdapter as FavoritesListItemAdapter
import kotlin.concurrent.thread

// FavoritesFragment befuellt und pflegt die Liste der gespeicherten Favoriten.
class FavoritesFragment : ImageZoomFragment() {

    // ViewModel-Instanz fuer die Favoritensicht.
    private lateinit var favoritesViewModel: FavoritesViewModel

    // RecyclerView-Adapter fuer die Favoritenliste.
    private lateinit var favoritesListItemAdapter: FavoritesListItemAdapter

    // View-Binding des Layouts.
    private var binding: ResultCardBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws a NullPointerException.
     */
    private val requiredBinding: ResultCardBinding
        get() = binding!!

    /**
     * Erzeugt das Layout und verbindet RecyclerView, LiveData und
     * Swipe-Geste mit dem ViewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, so the same instance survives recreation of this fragment's view
        // and keeps its loaded data.
        favoritesViewModel = ViewModelProvider(requireActivity()).get(FavoritesViewModel::class.java)
        // Must be set before the loadFavorites thread below starts, because that thread uses the
        // view model.
        favoritesViewModel.favoritesManager = FavoritesManager.getInstance(requireContext())

        favoritesViewModel.derivedFromFormat = getString(R.string.derived_from_format)

        binding = ResultCardBinding.inflate(inflater, container, false)
        val view = requiredBinding.root

        // Passes the zoom container and zoom image ids to the base class, which receives
        // ::zoomImageFromThumb calls from the adapter.
        bindViews(view, R.id.zoom_container, R.id.zoom_image)

        // The list is looked up by id on the inflated root and not through a binding property.
        val favoritesList = view.findViewById<RecyclerView>(R.id.favorites_list)
        favoritesList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        val spacing = SpacingItemDecoration(
            resources.getDimensionPixelSize(R.dimen.list_spacing_start),
            resources.getDimensionPixelSize(R.dimen.list_spacing_top),
            resources.getDimensionPixelSize(R.dimen.list_spacing_end),
            resources.getDimensionPixelSize(R.dimen.list_spacing_bottom)
        )
        favoritesList.addItemDecoration(spacing)
        // The adapter receives the view model and two function references, one for zooming a
        // thumbnail and one for gotoMap.
        favoritesListItemAdapter = FavoritesListItemAdapter(favoritesViewModel, ::zoomImageFromThumb, ::gotoMap)
        favoritesList.adapter = favoritesListItemAdapter

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // they never touch a cleared binding.
        favoritesViewModel.favorites.observe(viewLifecycleOwner) {
            favoritesListItemAdapter.notifyDataSetChanged()
            updateCounts()
            updateEmptyState()
        }
        // The emitted value is used as an adapter position, so only that one row is rebound.
        favoritesViewModel.selection.observe(viewLifecycleOwner) { position ->
            val adapter = favoritesList.adapter as FavoritesListItemAdapter
            adapter.notifyItemChanged(position)
        }
        // A single-row removal animation is used here, and counts and the empty footer are
        // refreshed the same way as after a full reload.
        favoritesViewModel.removals.observe(viewLifecycleOwner) { position ->
            val adapter = favoritesList.adapter as FavoritesListItemAdapter
            adapter.notifyItemRemoved(position)

            updateCounts()
            updateEmptyState()
        }
        // Wischen nach links oder rechts entfernt den Favoriten.
        val icon: Drawable? = context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_delete) }
        // Drag flags are 0, so rows cannot be dragged, and swiping works in both directions.
        val swipeHandler = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Never reached for dragging because no drag directions are enabled.
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                // A null result leaves the swipe without any removal.
                val favorite = favoritesViewModel.getFavoriteAt(position)

                if (favorite != null) {
                    thread {
                        // Das Entfernen des Eintrags erfolgt asynchron, die UI-Aktualisierung
                        // anschliessend wieder im Hauptthread.
                        favoritesViewModel.removeFavorite(favorite)

                        // If the fragment is detached by then, activity is null and the counts are
                        // not refreshed; updateCounts itself starts another thread.
                        activity?.runOnUiThread {
                            updateCounts()
                        }
                    }
                }
            }

            // Created once with the callback and reused for every drawn frame.
            private val background = ColorDrawable(Color.RED)
            // The dimension is a Float in pixels and toInt truncates it, for example 16.8 becomes
            // 16.
            private val iconMargin = resources.getDimension(R.dimen.swipe_icon_margin).toInt()

            // Das Icon wird immer weiss gezeichnet; ab Android 10 ueber einen BlendModeColorFilter.
            init {
                icon?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        it.colorFilter = BlendModeColorFilter(Color.WHITE, BlendMode.SRC_ATOP)
                    } else {
                        it.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            }

            // Zeichnet beim Swipe den roten Hintergrund inklusive Icon ein.
            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                val itemView = viewHolder.itemView
                // Rows that are no longer bound to an adapter position get no background or icon.
                if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                    return
                }
                // For a left swipe dX is negative, e.g. right 1080 and dX -200 gives a red strip
                // from 880 to 1080; a right swipe draws it from the left edge.
                background.setBounds(
                    if (dX > 0) itemView.left else itemView.right + dX.toInt(),
                    itemView.top,
                    if (dX > 0) itemView.left + dX.toInt() else itemView.right,
                    itemView.bottom
                )
                background.draw(c)

                icon?.let {
                    // Example: top 100, bottom 300, icon width 48 give iconTop 100 + (200 - 48) /
                    // 2 = 176 and iconBottom 224.
                    val itemHeight = itemView.bottom - itemView.top
                    // Die Hoehe des Icons wird aus seiner Breite abgeleitet.
                    val iconTop = itemView.top + (itemHeight - it.intrinsicWidth) / 2
                    val iconBottom = iconTop + it.intrinsicWidth
                    // With margin 32, a right swipe on a row starting at 0 places the icon from 32
                    // to 80; a left swipe on a row ending at 1080 places it from 1000 to 1048.
                    val iconRight = if (dX > 0) itemView.left + iconMargin + it.intrinsicWidth else itemView.right - iconMargin
                    val iconLeft = iconRight - it.intrinsicWidth
                    it.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                    it.draw(c)
                }
                // Called last so the default translation moves the row by dX over the strip and
                // icon drawn beneath it.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        // Attaching binds the callback to this list, so the swipe gesture works only on the
        // favorites list.
        ItemTouchHelper(swipeHandler).attachToRecyclerView(favoritesList)

        // Results reach the screen through the favorites observer above, not through this thread.
        thread {
            // Favoriten im Hintergrund neu laden.
            favoritesViewModel.loadFavorites()
        }

        return view
    }

    /**
     * Teilt alle gespeicherten Favoriten als Text. Mit `withScreenshot = true` wird
     * zusaetzlich ein Bild angehaengt, sofern dafuer eine URI verfuegbar ist.
     */
    override fun share(withScreenshot: Boolean) {
        val context = context ?: return
        // Sharing stops silently while the fragment is detached or before the favorites have been
        // loaded.
        val favorites = favoritesViewModel.favorites.value ?: return

        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        val title = context.getString(R.string.share_title, context.getString(R.string.favorites_title))
        intent.putExtra(Intent.EXTRA_TITLE, title)
        intent.putExtra(Intent.EXTRA_SUBJECT, title)

        val text = ShareHelper.buildShareText(context, favorites) +
                context.getString(R.string.share_footer)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.type = "text/plain"

        if (withScreenshot) {
            // ShareHelper decides whether a URI can be made; a null result leaves a text-only
            // share.
            val uri = activity?.let { ShareHelper.createShareFileUri(it) }
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // The type is widened because the text now travels together with a file stream.
                intent.type = "*/*"
            }
        }

        // A null chooser title lets the system use its default heading.
        startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Teilt die Favoriten inklusive Bild; vor Android 10 wird dafuer
     * zunaechst die Schreibberechtigung sichergestellt.
     */
    override fun onShareSelected() {
        val favorites = favoritesViewModel.favorites.value ?: return

        // An empty list is never shared.
        if (favorites.size <= 0) {
            return
        }
        val activity = activity ?: return

        // From Android 10 on, the check is skipped entirely; before that, a false result from
        // ensureStoragePermission ends the share, and the helper receives a callback that launches
        // the storage permission request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !ShareHelper.ensureStoragePermission(activity) {
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }) {
            return
        }
        share(withScreenshot = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, which is why background callbacks
        // check binding for null.
        binding = null
    }

    /**
     * Blendet den Footer ein, solange keine Favoriten vorhanden sind.
     */
    private fun updateEmptyState() {
        // A list that is not yet loaded counts as zero items, so the footer is visible until data
        // arrives.
        val hasItems = (favoritesViewModel.favorites.value?.size ?: 0) > 0
        requiredBinding.footerView.visibility = if (hasItems) View.GONE else View.VISIBLE
    }

    /**
     * Laedt die Statistiken fuer DE, AT und CH im Hintergrund und zeigt sie an;
     * AT und CH werden nur bei aktivem proData angezeigt.
     */
    private fun updateCounts() {
        thread {
            // proData is a nullable Boolean here; comparing with == true treats null the same as
            // false.
            val showCount = AppState.getInstance().proData.value
            // All three statistics are computed off the main thread, including AT and CH even when
            // they stay hidden.
            val statisticsDE = favoritesViewModel.getStatistics("DE")
            val statisticsAT = favoritesViewModel.getStatistics("AT")
            val statisticsCH = favoritesViewModel.getStatistics("CH")
            activity?.runOnUiThread {
                // Nothing is shown once the view is gone.
                val binding = binding ?: return@runOnUiThread

                binding.deStatsLayout.visibility = View.VISIBLE
                binding.deAllPlatesView.text = statisticsDE.allPlates
                binding.deCityDistrictView.text = statisticsDE.cityDistrictPlates
                binding.deSpecialPlatesView.text = statisticsDE.specialPlates

                // The same visibility is applied to the AT and CH layouts and all their fields, so
                // both country blocks are shown or hidden together.
                val propVisibility = if (showCount == true) View.VISIBLE else View.GONE
                binding.atStatsLayout.visibility = propVisibility
                binding.atAllPlatesView.visibility = propVisibility
                binding.atCityDistrictView.visibility = propVisibility
                binding.atSpecialPlatesView.visibility = propVisibility

                binding.chStatsLayout.visibility = propVisibility
                binding.chAllPlatesView.visibility = propVisibility
                binding.chCityDistrictView.visibility = propVisibility
                binding.chSpecialPlatesView.visibility = propVisibility

                // AT and CH texts are written only when visible; while hidden they keep whatever
                // text they had before.
                if (showCount == true) {
                    binding.atAllPlatesView.text = statisticsAT.allPlates
                    binding.atCityDistrictView.text = statisticsAT.cityDistrictPlates
                    binding.atSpecialPlatesView.text = statisticsAT.specialPlates

                    binding.chAllPlatesView.text = statisticsCH.allPlates
                    binding.chCityDistrictView.text = statisticsCH.cityDistrictPlates
                    binding.chSpecialPlatesView.text = statisticsCH.specialPlates
                }
            }
        }
    }
}
