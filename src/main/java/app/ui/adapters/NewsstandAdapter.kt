package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.payment.braintree.NewsstandView
import app.ui.binding.InternationalStoresItemBinding
import app.viewholders.NewsstandViewHolder

/**
 * Lists newsstands for picking and marks the one whose id matches currentNewsstandId.
 */
class NewsstandAdapter(
    private val context: Context,
    private val dataset: List<NewsstandView>,
    private var currentNewsstandId: Int,
    private val listener: OnNewsstandClickListener
) : RecyclerView.Adapter<NewsstandViewHolder>() {

    interface OnNewsstandClickListener {
        fun onClickNewsstand(newsstand: NewsstandView)
    }

    /**
     * Create new views (invoked by the layout manager)
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsstandViewHolder {
        // create a new view
        val adapterLayout = InternationalStoresItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)

        // The holder gets the id as it stands now; each bind passes the current id again.
        return NewsstandViewHolder(
            binding = adapterLayout,
            currentNewsstandId = currentNewsstandId
        )
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(holder: NewsstandViewHolder, position: Int) {
        val item = dataset[position]

        holder.bindData(
            context = context,
            newsstandView = item,
            currentNewsstandId = currentNewsstandId,
            listener = listener
        )
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    override fun getItemCount() = dataset.size

    /**
     * Change currentNewsstandId
     */
    fun setCurrentNewsstandId(currentNewsstandId: Int) {
        this.currentNewsstandId = currentNewsstandId
        // A change of current id can alter any row, so every row is rebound instead of a single
        // one.
        notifyDataSetChanged()
    }

}
