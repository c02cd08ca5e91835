/*
 * RecyclerView adapter that shows a list of perk strings as one text row per item, each row
 * inflated from a binding. updatePerks replaces the whole list and redraws every row.
 */
package perks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAycrPerkBinding

class PerksAdapter(
        private var perks: List<String>,
) : RecyclerView.Adapter<PerksAdapter.PerkViewHolder>() {

    class PerkViewHolder(
            private val binding: ItemAycrPerkBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun updateView(perk: String) {
            binding.perkText.text = perk
        }
    }

    override fun getItemCount(): Int {
        return perks.size
    }

    fun updatePerks(newPerks: List<String>) {
        perks = newPerks
        // Every row is redrawn because the new list is not diffed against the old one; the adapter
        // keeps the given list reference rather than a copy.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PerkViewHolder, position: Int) {
        holder.updateView(perks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PerkViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        return PerkViewHolder(ItemAycrPerkBinding.inflate(inflater, parent, false))
    }
}
