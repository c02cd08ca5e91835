/*
 * Shows one store row with its name, a flag chosen from its locale code, and a radio button
 * marking the store currently in use. Tapping any row except the current store passes that store
 * to the adapter's listener. The radio's change listener recolours the name to match its checked
 * state.
 */
package app.viewholders

import android.content.Context
import android.util.Pair
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources5.flagResourceFor
import app.payment.braintree.NewsstandView
import app.ui.adapters.NewsstandAdapter
import app.ui.binding.InternationalStoresItemBinding
import com.calnovo.sdk.R
import ui.extensions.StringUtils2

/**
 * Which row is shown as selected depends on the id given at the latest bind.
 */
class NewsstandViewHolder(private val binding: InternationalStoresItemBinding, private var currentNewsstandId: Int) : RecyclerView.ViewHolder(binding.root) {

    // Locale codes look like "language_COUNTRY"; the pair holds (country, language).
    private fun getCountryAndLanguageCodeFromLocale(newsstandView: NewsstandView): Pair<String, String> {
        // A locale code without an underscore leaves both codes empty; for example, "en" gives
        // ("", "").
        var countryCode = ""
        var languageCode = ""
        if (newsstandView.localeCode.contains("_")) {
            // For example, "fr_CA" gives language "fr" and country "CA"; any parts after the
            // second are ignored.
            val localeCodes = newsstandView.localeCode.split("_".toRegex()).toTypedArray()
            languageCode = localeCodes[0]
            countryCode = localeCodes[1]
        }
        return Pair<String, String>(countryCode, languageCode)
    }

    public fun bindData(context: Context, newsstandView: NewsstandView, currentNewsstandId: Int, listener: NewsstandAdapter.OnNewsstandClickListener) {
        this.currentNewsstandId = currentNewsstandId
        // When StringUtils2.isEmpty reports the name as empty, the row shows blank text.
        binding.tvNewsstandCountryName.text = if (!StringUtils2.isEmpty(newsstandView.name)) newsstandView.name else ""

        val countryAndLanguageCode = getCountryAndLanguageCodeFromLocale(newsstandView)
        binding.ivCountryIcon.setImageResource(context.resources.flagResourceFor(countryAndLanguageCode.first, countryAndLanguageCode.second))

        // This listener is attached before isChecked is set, so a change in checked state during
        // this bind recolours the name.
        binding.radio.setOnCheckedChangeListener { _, checked ->
            val color = if (checked) ContextCompat.getColor(context, R.color.primary_neutral) else ContextCompat.getColor(context, R.color.secondary_label)
            binding.tvNewsstandCountryName.setTextColor(color)
        }

        // For example, store id 3 with current id 3 checks the radio, and any other id unchecks
        // it.
        binding.radio.isChecked = newsstandView.id == currentNewsstandId

        binding.root.setOnClickListener{
            // Tapping the store that is already selected does nothing.
            if(newsstandView.id != currentNewsstandId)
                listener.onClickNewsstand(newsstandView)
        }
    }
}
