/*
 * Tests the materials list, its detail and map screens, and the parseColor and parseJsonObject
 * helpers. The list must arrive with six materials, and the same six must be cached under
 * PAPER_MATERIAL_LIST. One row only shows a toast. Another row leads to the detail screen and then
 * to the map, where each marker becomes a row.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import gt.com.softlogic.soluciones_ecologicas.activities.MapViewActivity
import gt.com.softlogic.soluciones_ecologicas.activities.RecycleActivity
import gt.com.softlogic.soluciones_ecologicas.activities.RecycleDetailActivity
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.parseColor
import gt.com.softlogic.soluciones_ecologicas.global.parseJsonObject
import gt.com.softlogic.soluciones_ecologicas.structures.MaterialsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RecycleTest : AppTest() {
    @Test
    fun materialsComeFromTheServerAndOpenTheirDetailAndMap() {
        val screen = launch(RecycleActivity::class.java)
        val list = screen.mBinding.recyclerView
        waitUntil { list.adapter!!.itemCount == 6 }
        assertEquals("Plástico", list.texts(R.id.txtName)[0])
        assertEquals(6, paperRead("PAPER_MATERIAL_LIST", arrayListOf<MaterialsInfo>()).size)
        // The sixth material opens no screen and only shows a toast that starts with "Seguimos
        // buscando".
        list.row(5).performClick()
        assertTrue(toast()!!.startsWith("Seguimos buscando"))
        assertNull(shadowOf(screen).nextStartedActivity)

        list.row(0).performClick()
        val detail = follow(screen, RecycleDetailActivity::class.java)
        assertEquals("Plástico", detail.mBinding.txtTitle.text.toString())
        // The header background takes the material's colour, #1E88E5.
        assertEquals(Color.parseColor("#1E88E5"), (detail.mBinding.layoutHeader.background as ColorDrawable).color)
        detail.mBinding.viewGoMap.performClick()
        val map = follow(detail, MapViewActivity::class.java)
        assertEquals("Plástico", map.mBinding.txtTitle.text.toString())
        // The GoogleMap stub draws its markers as rows of a LinearLayout, the first child of the
        // map fragment's view. Rows are rebuilt on a later looper turn, so the test must wait for
        // two rows, one per marker.
        val rows = (map.supportFragmentManager.findFragmentById(R.id.map)!!.view as ViewGroup).getChildAt(0) as ViewGroup
        waitUntil { rows.childCount == 2 }
        assertEquals(2, rows.childCount)
    }

    @Test
    fun detailWithoutAMaterialClosesWithAToast() {
        // Launched without a material extra, the detail screen shows "Invalid Info" and finishes.
        val detail = launch(RecycleDetailActivity::class.java)
        assertEquals("Invalid Info", toast())
        assertTrue(detail.isFinishing)
    }

    @Test
    fun colourAndJsonRulesFallBack() {
        assertEquals(Color.rgb(0x1E, 0x88, 0xE5), parseColor("#1E88E5"))
        // Only the "#RRGGBB" form is accepted. An alpha prefix, a missing '#', the short form and
        // a colour name all give black; c is passed as the assertion message.
        for (c in listOf("#FF1E88E5", "A1E88E5", "#FFF", "red")) assertEquals(c, Color.BLACK, parseColor(c))
        // A null, empty or truncated JSON string gives null.
        for (j in listOf(null, "", "{\"name\":")) assertNull(parseJsonObject(j, MaterialsInfo::class.java))
        // An Intent can be passed as well; its EXTRA_JSON string is parsed.
        assertEquals("Vidrio", parseJsonObject(Intent().putExtra("EXTRA_JSON", "{\"name\":\"Vidrio\"}"), MaterialsInfo::class.java)!!.name)
    }
}
