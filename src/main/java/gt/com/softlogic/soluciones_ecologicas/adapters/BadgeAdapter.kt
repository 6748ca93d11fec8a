/*
 * Renders badges as an icon plus a name, from a list that setList replaces as a whole. Active
 * badges are drawn in yellow and inactive ones in white, used both as the icon tint and as the
 * name's text color.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemBadgeBinding
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.structures.BadgeInfo

class BadgeAdapter : RecyclerView.Adapter<BadgeAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemBadgeBinding): RecyclerView.ViewHolder(binding.root)

    private val mList = arrayListOf<BadgeInfo>()

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        showImage(context, holder.binding.imgIcon, info.iconUri, true)

        // The text color below writes this condition negated with the branches swapped. Both still
        // resolve to yellow when active and white otherwise, so the icon and the name always
        // match.
        val color = if (info.active) R.color.yellow_color else R.color.white_color
        holder.binding.imgIcon.imageTintList = ContextCompat.getColorStateList(context, color)
        holder.binding.txtName.setTextColor(ContextCompat.getColor(context, if (!info.active) R.color.white_color else R.color.yellow_color))
        holder.binding.txtName.text = info.name
    }

    /**
     * Copies the items into mList, so later changes to the caller's list do not show until setList
     * runs again. notifyDataSetChanged then redraws every row.
     */
    fun setList(list: List<BadgeInfo>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
