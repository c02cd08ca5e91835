package auth

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** AuthOptionViewHolder, it wraps a single element within recycler view.* */
class AuthOptionViewHolder(itemView:View): RecyclerView.ViewHolder(itemView)
