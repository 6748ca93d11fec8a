/*
 * Shows the saved map filters as a vertical list in a dialog. The adapter is built in onAttach,
 * which runs before onCreateView, so it already exists when the view binds it. The filter list is
 * read from Paper storage each time the view is created.
 */
package gt.com.softlogic.soluciones_ecologicas.dialogfragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gt.com.softlogic.soluciones_ecologicas.R
import gt.com.softlogic.soluciones_ecologicas.adapters.MapFilterAdapter
import gt.com.softlogic.soluciones_ecologicas.global.PAPER_MAP_FILTERS
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo

class MapFilterDialogFragment : DialogFragment() {

    private lateinit var recyclerView: RecyclerView
    var mAdapter: MapFilterAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The adapter is only created when the host implements OnFilterSelectedListener; for any
        // other host mAdapter stays null.
        if (context is MapFilterAdapter.OnFilterSelectedListener) {
            mAdapter = MapFilterAdapter(context,this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_map_filter, container, false)

        recyclerView = view.findViewById(R.id.recyclerViewMapFilters)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // filters stored with Paper
        val list = paperRead(PAPER_MAP_FILTERS, ArrayList<MaterialsInfo>())
        // With a null adapter the list stays empty, and the safe call skips setList.
        recyclerView.adapter = mAdapter
        mAdapter?.setList(list)

        return view
    }

    companion object {

        fun newInstance(): MapFilterDialogFragment {
            return MapFilterDialogFragment()
        }
    }
}
