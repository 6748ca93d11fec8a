/*
 * Tests the barcode screen from end to end. scan draws an EAN-13 code into a synthetic camera
 * preview frame and hands it to the scanner's preview callback. It then waits for the result
 * layout. A known code must show its material and lead to the map; an unknown code must show the
 * not-found text.
 */
package gt.com.softlogic.soluciones_ecologicas

import androidx.core.view.isVisible
import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import gt.com.softlogic.soluciones_ecologicas.activities.MapViewActivity
import gt.com.softlogic.soluciones_ecologicas.activities.RecyclableActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RecyclableTest : AppTest() {
    /** Shows the back camera a barcode of [code] and waits for the answer. */
    private fun scan(code: String): RecyclableActivity {
        val screen = launch(RecyclableActivity::class.java)
        // mCodeScanner is private, so it is read by reflection. Its camera is non-null only once
        // the preview has been started.
        val camera = (RecyclableActivity::class.java.getDeclaredField("mCodeScanner")
            .apply { isAccessible = true }.get(screen) as CodeScanner).camera!!
        val size = camera.parameters.previewSize
        val bits = EAN13Writer().encode(code, BarcodeFormat.EAN_13, size.width, size.height)
        // An NV21 frame holds width×height luminance bytes followed by half as many chroma bytes,
        // so a 640×480 preview needs 460800 bytes. The chroma bytes are set to 128, which is
        // neutral.
        val frame = ByteArray(size.width * size.height * 3 / 2) { 128.toByte() }
        // Bar modules get luminance 0 (black) and all others get -1, which is 0xFF (white). Only
        // this luminance plane is read by the decoder.
        for (y in 0 until size.height) for (x in 0 until size.width) frame[y * size.width + x] = if (bits[x, y]) 0 else -1
        // This calls onPreviewFrame directly on the test thread, so decoding happens during this
        // call.
        shadowOf(camera).invokePreviewCallback(frame)
        waitUntil { screen.mBinding.layoutResult.isVisible }
        return screen
    }

    @Test
    fun knownProductShowsItsMaterialAndOpensTheMap() {
        val screen = scan("7401000000015")
        assertEquals("Plástico", screen.mBinding.txtName.text.toString())
        assertEquals(app.getString(R.string.alert_recyclable), screen.mBinding.txtRecyclable.text.toString())
        screen.mBinding.viewGoMap.performClick()
        assertEquals("Plástico", follow(screen, MapViewActivity::class.java).mBinding.txtTitle.text.toString())
    }

    @Test
    fun unknownProductIsNotFound() {
        // An unknown product must show the not-found text and hide the recyclable layout.
        val b = scan("7401000000091").mBinding
        assertTrue(b.txtNotFound.isVisible)
        assertFalse(b.layoutRecyclable.isVisible)
    }
}
