/*
 * Lists recyclable materials in a RecyclerView and reacts to taps on them. setList copies the
 * entries into the private list and redraws. Each bound row is colored from the material, shows
 * its name and icon, and gets a click listener. The listener logs a screen-view event to Firebase
 * Analytics, then opens RecycleDetailActivity with the material as JSON, or shows a message if the
 * material is disabled.
 */
package gt.com.softlogic.soluciones_ecologicas.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import gt.com.softlogic.soluciones_ecologicas.ApplicationClass
import gt.com.softlogic.soluciones_ecologicas.activities.RecycleDetailActivity
import gt.com.softlogic.soluciones_ecologicas.databinding.ItemRecycleBinding
import gt.com.softlogic.soluciones_ecologicas.global.EXTRA_JSON
import gt.com.softlogic.soluciones_ecologicas.global.gotoActivity
import gt.com.softlogic.soluciones_ecologicas.global.parseColor
import gt.com.softlogic.soluciones_ecologicas.global.showImage
import gt.com.softlogic.soluciones_ecologicas.global.showToasty
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

class RecycleAdapter : RecyclerView.Adapter<RecycleAdapter.ViewHolder>() {
    private val mList = ArrayList<MaterialsInfo>()

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRecycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context

        val info = mList[position]
        holder.binding.layoutHolder.setBackgroundColor(info.color.parseColor())
        holder.binding.txtName.text = info.name
        context.showImage(holder.binding.imgIcon, info.icon_full, true)

        // The listener captures this position's info and is replaced on every bind, so a recycled
        // holder never acts on a previous row's material.
        holder.binding.layoutHolder.setOnClickListener {
            ApplicationClass.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "Reciclá - ${info.name}")
            }

            gotoRecycleDetailActivity(context, info)
        }
    }

    //Ir a Reciclá
    private fun gotoRecycleDetailActivity(context: Context, info: MaterialsInfo) {
        // Only enabled materials open the detail screen. The whole MaterialsInfo travels as a JSON
        // string under EXTRA_JSON, so the receiving activity must parse it back with the same
        // field names.
        if (info.enabled) {
            context.gotoActivity(RecycleDetailActivity::class.java, EXTRA_JSON to Gson().toJson(info))
        } else {
            // Disabled materials stay in the list, but a tap only shows this notice asking for a
            // company that recycles them.
            context.showToasty("Seguimos buscando quien recicle estos materiales.\n" +
                    "Si conoces alguna empresa que lo haga, favor escribirnos a contacto@ejemplo.example.\n" +
                    "Y estaremos actualizando la informacion.\n"
            )
        }
    }

    inner class ViewHolder(val binding: ItemRecycleBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the contents with a copy of the given list, then rebinds every row.
     */
    fun setList(list: List<MaterialsInfo>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }
}
