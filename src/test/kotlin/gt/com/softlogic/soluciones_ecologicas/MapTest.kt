/*
 * Robolectric tests of the map screens: the activity list, the map of gathering centers with its
 * material filter, and the dialog that opens a center's page. openMap launches the map for one
 * activity passed as JSON under EXTRA_JSON, and markers reaches the map fragment's view, whose
 * first child holds one row per drawn center. Holding the server in synchronized(server) lets a
 * test see what the cache alone shows before the server's list arrives.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import gt.com.softlogic.soluciones_ecologicas.activities.MapActivitiesActivity
import gt.com.softlogic.soluciones_ecologicas.activities.MapViewActivity
import gt.com.softlogic.soluciones_ecologicas.dialogfragments.WebViewDialogFragment
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.structures.GatheringCenter
import gt.com.softlogic.soluciones_ecologicas.structures.MapActivity
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MapTest : AppTest() {
    private fun openMap(): MapViewActivity {
        // The name becomes the header title; with a material picked, the material is appended to
        // it.
        val activity = Gson().toJson(MapActivity().apply { id = 1; name = "Reciclaje" })
        return launch(MapViewActivity::class.java, Intent(app, MapViewActivity::class.java).putExtra("EXTRA_JSON", activity))
    }

    /**
     * The map fragment's view; its child 0 holds the center rows the tests read.
     */
    private fun markers(map: MapViewActivity) = map.supportFragmentManager.findFragmentById(R.id.map)!!.view as ViewGroup

    @Test
    fun activitiesShowTheCacheThenTheServerListAndOpenTheMap() {
        // A stale one-entry cache, so the first render can be told apart from the server's list.
        paperWrite("PAPER_MAP_ACTIVITY", arrayListOf(MapActivity().apply { name = "Vieja" }))
        // The backend answers only once it is released, so the screen shows the cache first.
        val list = synchronized(server) {
            launch(MapActivitiesActivity::class.java).mBinding.recyclerView
                .also { assertEquals(listOf("Vieja"), it.texts(R.id.txtName)) }
        }
        // Once the monitor is released, the server answers and the list grows to its four
        // activities.
        waitUntil { list.adapter!!.itemCount == 4 }
        val names = listOf("Reciclaje", "Compostaje", "Donación", "Reparación")
        assertEquals(names, list.texts(R.id.txtName))
        // The server's list also replaces the cached one.
        assertEquals(names, paperRead("PAPER_MAP_ACTIVITY", arrayListOf<MapActivity>()).map { it.name })
        list.row(1).performClick()
        // The row's context is the list screen; the map it started shows the tapped activity's
        // name.
        val map = follow(list.context as MapActivitiesActivity, MapViewActivity::class.java)
        assertEquals("Compostaje", map.mBinding.txtTitle.text.toString())
    }

    @Test
    fun mapShowsTheCentresOfTheActivityAndFiltersThemByMaterial() {
        val map = openMap()
        val rows = markers(map).getChildAt(0) as ViewGroup
        fun centres() = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.txtTitle).text.toString() }
        // Both requests finish on their own, so the wait covers both: three centers drawn and five
        // materials cached.
        waitUntil { centres().size == 3 && paperRead("PAPER_MAP_FILTERS", arrayListOf<MaterialsInfo>()).size == 5 }
        assertEquals("Reciclaje", map.mBinding.txtTitle.text.toString())
        assertEquals(listOf("Punto Verde Zona 1", "Centro de Acopio Zona 4", "Recicladora Mixco"), centres())

        map.mBinding.btnFilter.performClick()
        // A wait that is already met only idles the main looper, letting the filter dialog be
        // added.
        waitUntil { true }
        val filters = map.supportFragmentManager.findFragmentByTag("mapFilterDialog")!!.requireView()
            .findViewById<RecyclerView>(R.id.recyclerViewMapFilters)
        assertEquals(listOf("Plástico", "Papel y cartón", "Vidrio", "Metal", "Electrónicos"), filters.texts(R.id.txtName))
        filters.row(3).performClick()
        // Picking a material sets the title and the header colour; only two centers remain once
        // the map updates.
        assertEquals("Reciclaje - Metal", map.mBinding.txtTitle.text.toString())
        assertEquals(Color.parseColor("#757575"), (map.mBinding.layoutHeader.background as ColorDrawable).color)
        waitUntil { centres().size == 2 }
        assertEquals(listOf("Centro de Acopio Zona 4", "Recicladora Mixco"), centres())

        // Tapping a center row opens its page dialog; the expected url carries the center's id and
        // its colour without the hash.
        rows.getChildAt(1).performClick()
        waitUntil { true }
        val page = map.supportFragmentManager.fragments.filterIsInstance<WebViewDialogFragment>().single().requireView()
        assertEquals("Recicladora Mixco", page.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals("https://maps.example/catalogs/gathering_centers/4?color=F9A825",
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun mapDrawsTheCachedCentresOnceItIsReadyBeforeTheServerAnswers() {
        // One cached center with a name and a type colour, the only data the map can draw while
        // the server is held.
        paperWrite("PAPER_MAP_LIST", arrayListOf(GatheringCenter().apply { name = "Vieja"; type.color = "#2E7D32" }))
        // The backend answers only once it is released, so only the cache can fill the map.
        val rows = synchronized(server) {
            val map = openMap()
            // Idles so the map becomes ready while the server still cannot answer.
            waitUntil { true }
            markers(map).getChildAt(0) as ViewGroup
        }
        // Exactly one row: the cached center, drawn without the server's answer.
        assertEquals(1, rows.childCount)
        assertEquals("Vieja", rows.getChildAt(0).findViewById<TextView>(R.id.txtTitle).text.toString())
    }
}
