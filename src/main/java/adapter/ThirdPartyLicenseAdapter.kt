/*
 * Binds a fixed list of LibraryLicense entries into a RecyclerView, one row per entry, each row
 * inflated from ThirdPartyLibraryItemBinding. The item count is the list size, and
 * onBindViewHolder fills a reused holder's two text views from the entry at its position.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings2.LibraryLicense
import app.ui.binding.ThirdPartyLibraryItemBinding

/**
 * Shows each third-party library as its name above its license text.
 */
class ThirdPartyLicenseAdapter(private val libraryLicenses: List<LibraryLicense>) :
    RecyclerView.Adapter<ThirdPartyLicenseAdapter.ViewHolder>() {

    class ViewHolder(val binding: ThirdPartyLibraryItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated without attaching, since the RecyclerView adds each row to itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ThirdPartyLibraryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val libraryLicense = libraryLicenses[position]
        holder.binding.viewThirdPartyLibraryItemNameTv.text = libraryLicense.name
        holder.binding.viewThirdPartyLibraryItemLicenseTv.text = libraryLicense.license
    }

    override fun getItemCount() = libraryLicenses.size
}
