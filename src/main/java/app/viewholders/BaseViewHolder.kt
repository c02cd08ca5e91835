/*
 * Open base class that wraps a row view as a RecyclerView holder.
 */
package app.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder @JvmOverloads constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

}
