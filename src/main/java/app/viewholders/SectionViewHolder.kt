/*
 * Binds a section heading row by putting the given text into its title view.
 */
package app.viewholders

import app.ui.binding.TitleSectionPreferencesItemBinding

class SectionViewHolder(private val binding: TitleSectionPreferencesItemBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(text: String) {
        binding.titleSectionText.setText(text)
    }
}
