/*
 * Binds each entry of searchResultsLive to a one-line TextView row. results() reads the live value
 * on every call, so the adapter shows a new list only after it is notified of the change. A tap
 * publishes a new Location to the shared AppState.
 */
package app.mapview.viewmodel

import android.location.Location
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.plates.AppState

/**
 * Lists the view model's city search results, each with the plate code of its district when one
 * was found. A tap makes the city's position the current location, just as a long-press on the
 * map does: the map moves there and the district around it is selected.
 */
class SearchResultAdapter(private val viewModel: MapViewModel) : RecyclerView.Adapter<SearchResultAdapter.ResultHolder>() {
    class ResultHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * A list that has not been set yet counts as empty.
     */
    private fun results() = viewModel.searchResultsLive.value ?: emptyList()

    override fun getItemCount() = results().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResultHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ResultHolder, position: Int) {
        val result = results()[position]
        val code = result.favorite?.plate?.code
        // For example, name Unna and code UN give Unna (UN); with no favourite or plate, the row
        // shows just the name.
        holder.text.text = if (code != null) "${result.name} ($code)" else result.name
        holder.text.setOnClickListener {
            viewModel.isHighlighted = false
            // The provider string only labels the Location; latitude and longitude come from the
            // result.
            val location = Location(LocationManager.GPS_PROVIDER)
            location.latitude = result.latitude
            location.longitude = result.longitude
            // Uses setValue, so this relies on the click listener running on the main thread.
            AppState.getInstance().locationData.value = location
        }
    }
}
