/*
 * Binds news items to rows showing a title, a description and an optional image. The adapter owns
 * its list and replaces it whole through setList. Tapping an image opens a viewer activity,
 * passing the same image address as an extra.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.softlogic.soluciones_ecologicas.activities.PhotoViewerActivity
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemEcoNewsBinding
import gt.com.softlogic.soluciones_ecologicas.global.EXTRA_URL
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.structures.NewsInfo

class NewsAdapter : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {

    /**
     * Holds its own copy of the items, so later adds or removals on the list passed to setList do
     * not reach the adapter.
     */
    private val mList = arrayListOf<NewsInfo>()

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEcoNewsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        holder.binding.txtTitle.text = info.title
        holder.binding.txtDescription.text = info.description
        // An empty image name hides the image view. Rows are recycled, so the other branch must
        // make the view visible again for rows that previously held no image.
        if (info.image.isEmpty()) {
            holder.binding.imgImage.visibility = View.GONE
        }else {
            holder.binding.imgImage.visibility = View.VISIBLE
            showImage(context, holder.binding.imgImage, "https://app.ecoapp.example/storage/news/${info.image}")
            holder.binding.imgImage.setOnClickListener {
                gotoActivity(context, PhotoViewerActivity::class.java, EXTRA_URL to "https://app.ecoapp.example/storage/news/${info.image}")
            }
        }
    }

    fun setList(list: List<NewsInfo>) {
        mList.clear()
        mList.addAll(list)
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemEcoNewsBinding): RecyclerView.ViewHolder(binding.root)
}
