/*
 * Lists every badge with icon, name and description, using data that paperRead fetches under
 * PAPER_BADGE_LIST. The list is read once, when the adapter is constructed, and there is no
 * setter. Badges stored afterwards therefore appear only in a newly created adapter.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemBadgeFullBinding
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_BADGE_LIST
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.structures.BadgeInfo

class BadgeFullAdapter : RecyclerView.Adapter<BadgeFullAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemBadgeFullBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * An empty ArrayList is passed as the fallback for when nothing is stored under the key.
     */
    private val mList = paperRead(PAPER_BADGE_LIST, arrayListOf<BadgeInfo>())

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBadgeFullBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        showImage(context, holder.binding.imgIcon, info.iconUri, true)
        holder.binding.txtName.text = info.name
        holder.binding.txtDescription.text = info.description
    }
}
