/*
 * Shows RankingInfo entries in a RecyclerView. setList copies the entries into the private list
 * and redraws everything, and each bound row shows the entry's ranking and name joined by a dash,
 * with its points below.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemRankingBinding
import gt.com.softlogic.soluciones_ecologicas.structures.RankingInfo

class RankingAdapter : RecyclerView.Adapter<RankingAdapter.ViewHolder>() {
    private val mList = ArrayList<RankingInfo>()

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRankingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = mList[position]
        // For an entry with ranking 3, the text reads "3 - " followed by the name.
        holder.binding.txtName.text = "${info.ranking} - ${info.name}"
        holder.binding.txtPoints.text = info.points.toString()
    }

    inner class ViewHolder(val binding: ItemRankingBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The items are copied rather than the caller's list being kept, so later changes to that list
     * show only after another setList call.
     */
    fun setList(list: List<RankingInfo>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
