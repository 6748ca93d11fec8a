/*
 * Tests the simpler screens. A home tile opens the reuse web page, and the eco-manager cards open
 * a browser. The news screen first shows the cache, then the fresh list, and a news image opens
 * the photo viewer.
 */
package gt.com.softlogic.soluciones_ecologicas

import android.content.Intent
import android.view.View
import gt.com.softlogic.soluciones_ecologicas.activities.EcoManagerActivity
import gt.com.softlogic.soluciones_ecologicas.activities.EcoNewsActivity
import gt.com.softlogic.soluciones_ecologicas.activities.MainActivity
import gt.com.softlogic.soluciones_ecologicas.activities.PhotoViewerActivity
import gt.com.softlogic.soluciones_ecologicas.activities.ReuseActivity
import gt.com.softlogic.soluciones_ecologicas.global.paperRead
import gt.com.softlogic.soluciones_ecologicas.global.paperWrite
import gt.com.softlogic.soluciones_ecologicas.structures.NewsInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {
    @Test
    fun ecoHomeTileLoadsTheReuseIdeasPage() {
        val main = launch(MainActivity::class.java)
        // The fifth menu tile opens ReuseActivity, whose WebView must load the reuse-ideas URL.
        main.mBinding.viewMenu5.performClick()
        val web = follow(main, ReuseActivity::class.java).mBinding.webView
        assertEquals("https://www.pinterest.com/example_user/reutilizar/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun ecoManagerCardsOpenThePortalInABrowser() {
        val screen = launch(EcoManagerActivity::class.java)
        // Each card must start ACTION_VIEW with its own URL. nextStartedActivity takes each Intent
        // off the queue, so each pass of the loop reads the Intent that its own click started.
        for ((card, url) in listOf(screen.mBinding.cardLogin to "https://app.greenportal.example",
                screen.mBinding.cardRegister to "https://app.greenportal.example/register")) {
            card.performClick()
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun newsShowTheCacheThenTheCurrentNewsAndOpenTheirPhoto() {
        // Seeds the cache with a single item titled "Vieja".
        paperWrite("PAPER_NEWS_LIST", arrayListOf(NewsInfo().apply { title = "Vieja" }))
        // The backend answers only once it is released, so the screen shows the cache first.
        val screen = synchronized(server) {
            launch(EcoNewsActivity::class.java)
                .also { assertEquals(listOf("Vieja"), it.mBinding.recyclerView.texts(R.id.txtTitle)) }
        }
        val list = screen.mBinding.recyclerView
        // Once the lock is released, the two fresh items replace the cached one, both in the list
        // and in Paper, with ids 1 and 2.
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Nuevo punto verde en Zona 1", "Taller de compostaje"), list.texts(R.id.txtTitle))
        assertEquals(listOf(1, 2), paperRead("PAPER_NEWS_LIST", arrayListOf<NewsInfo>()).map { it.id })
        // Tapping the first row's image opens the photo viewer with that item's URL in EXTRA_URL.
        // A non-null drawable shows the photo was set.
        list.row(0).findViewById<View>(R.id.imgImage).performClick()
        val photo = follow(screen, PhotoViewerActivity::class.java)
        assertEquals("https://app.ecoapp.example/storage/news/noticia1.png", photo.intent.getStringExtra("EXTRA_URL"))
        assertNotNull(photo.mBinding.imgPhoto.drawable)
    }
}
