/*
 * Shows map activities as rows of icon and name, filled through setList, which copies the given
 * list and redraws all rows. Tapping a row serializes that MapActivity to JSON with Gson and opens
 * MapViewActivity with it under EXTRA_JSON. This is the same extra key RecycleDetailActivity uses
 * to send a MaterialsInfo.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import gt.com.softlogic.soluciones_ecologicas.activities.MapViewActivity
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemMapActivityBinding
import gt.com.softlogic.soluciones_ecologicas.global.EXTRA_JSON
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.structures.MapActivity

class MapActivityAdapter : RecyclerView.Adapter<MapActivityAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ItemMapActivityBinding): RecyclerView.ViewHolder(binding.root)

    private val mList = arrayListOf<MapActivity>()

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMapActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val activity = mList[position]

        showImage(context, holder.binding.imgIcon, activity.iconUri, true)
        holder.binding.txtName.text = activity.name
        // The listener captures this row's item at bind time. Binding is redone whenever a holder
        // is reused, so a recycled row opens the item it currently shows.
        holder.binding.layoutHolder.setOnClickListener {
            gotoActivity(
                context,
                MapViewActivity::class.java,
                EXTRA_JSON to Gson().toJson(activity)
            )
        }
    }

    fun setList(list: List<MapActivity>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
