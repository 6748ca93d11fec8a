/*
 * Lists materials by name inside a dialog so one can be picked as a map filter. The owner supplies
 * an OnFilterSelectedListener and the DialogFragment that hosts the list. setList copies the
 * materials in and redraws everything.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemMapFilterBinding
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

class MapFilterAdapter(private val listener: OnFilterSelectedListener, private val fragment: DialogFragment) :
    RecyclerView.Adapter<MapFilterAdapter.ViewHolder>() {
    interface OnFilterSelectedListener {
        fun onFilterSelected(info: MaterialsInfo)
    }

    inner class ViewHolder(val binding: ItemMapFilterBinding): RecyclerView.ViewHolder(binding.root)

    private val mList = arrayListOf<MaterialsInfo>()

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMapFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val info = mList[position]

        holder.binding.txtName.text = info.name
        // The listener is told first and the dialog is dismissed after, so the selection is
        // delivered before the fragment closes. A tap reports the whole MaterialsInfo, not just
        // its name.
        holder.binding.layoutHolder.setOnClickListener {
            listener.onFilterSelected(info)
            fragment.dismiss()
        }
    }

    fun setList(list: List<MaterialsInfo>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
