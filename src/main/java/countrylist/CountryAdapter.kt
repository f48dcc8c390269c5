/*
 * Shows a submitted list of Country values through ListAdapter, which diffs each new list against
 * the old one by identifier and by content.
 */
package countrylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.plates.Country
import com.welbelia.kennzeichen.R

/**
 * One row per country: plate code, flag and localized name.
 */
class CountryAdapter : ListAdapter<Country, CountryAdapter.CountryViewHolder>(SameCode) {

    class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val code: TextView = view.findViewById(R.id.countryCode)
        val flag: TextView = view.findViewById(R.id.countryFlag)
        val name: TextView = view.findViewById(R.id.countryName)
    }

    private object SameCode : DiffUtil.ItemCallback<Country>() {
        /**
         * The same identifier means the same row, so a row can move instead of being replaced;
         * equality then decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: Country, newItem: Country) =
            oldItem.identifier == newItem.identifier

        override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CountryViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
    )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = getItem(position)
        holder.code.text = country.identifier
        holder.flag.text = country.flag
        // setText with a resource id resolves the localized name at bind time.
        holder.name.setText(country.nameResId)
    }
}
