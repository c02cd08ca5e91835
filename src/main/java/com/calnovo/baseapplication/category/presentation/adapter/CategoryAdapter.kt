/*
 * Binds a list of CategoryEntity items to rows that show an image and a title, and reports row
 * taps to the click callback given at construction. setDataSet swaps in the whole list and redraws
 * every row. Each bind attaches a debounced click listener that passes the title view and that
 * row's entity.
 */
package com.calnovo.baseapplication.category.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.magazine.CategoryEntity
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.base.presentation.adapter.DetachClearingAdapter
import com.calnovo.baseapplication.base.presentation.extension.setClickListenerWithDebounce
import ui.extensions.ImageLoader
import ui.extensions.StringUtils2 as StringUtils
import com.calnovo.baseapplication.base.presentation.view.ItemViewHolder as CategoryViewHolder

class CategoryAdapter(private val context: Context, private var onItemClickedListener:
((View, CategoryEntity) -> Unit)): DetachClearingAdapter<CategoryViewHolder>() {
    private var dataSet: List<CategoryEntity> = ArrayList()

    /**
     * Supplies the constructor's context to the DetachClearingAdapter base.
     */
    override fun getContext(): Context {
        return context
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun setDataSet(dataset: List<CategoryEntity>) {
        // Stores the list as given, and notifyDataSetChanged rebinds all rows rather than
        // comparing items one by one.
        this.dataSet = dataset
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val currentCategoryItem = dataSet[position]
        // The listener captures the entity bound at this moment, so a tap reports the item from
        // this bind even after the list is replaced, until the row is bound again.
        holder.itemView.setClickListenerWithDebounce {
            val v = holder.itemView.findViewById<View>(R.id.tv_category_title)
            onItemClickedListener.invoke(v, currentCategoryItem)
        }
        // Categories without an image skip loading and clear the picture, so a recycled row does not
        // keep the previous row's picture.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_category_image)
        val image = currentCategoryItem.image
        if (image != null) {
            ImageLoader.load(imageView, StringUtils.toUri(image))
        } else {
            imageView.setImageDrawable(null)
        }
        holder.itemView.findViewById<TextView>(R.id.tv_category_title).text = currentCategoryItem.name
        // The accessibility label appends the a11y_category_button string straight after the name
        // with no separator. For example, a category named News gets News followed directly by
        // that text.
        holder.itemView.findViewById<TextView>(R.id.tv_category_title).contentDescription =
                currentCategoryItem.name + holder.itemView.findViewById<TextView>(R.id.tv_category_title).context.getString(R.string.a11y_category_button)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.category_recycler_item, parent, false)
        return CategoryViewHolder(view)
    }
}
