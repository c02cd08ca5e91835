/*
 * Renders a list of regions through an ArrayAdapter, showing each region's name in both the
 * selected view and the drop-down rows through one shared binder.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import region.Region

class RegionArrayAdapter(
    context: Context,
    private val resource: Int,
    private val regions: List<Region>
) : ArrayAdapter<Region>(context, resource, regions) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(regions[position], convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(regions[position], convertView, parent)
    }

    private fun bindView(
        region: Region,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled view is reused; resource must inflate to a TextView root, or the cast throws
        // ClassCastException.
        val view =
            convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        (view as TextView).text = region.name
        return view
    }
}
