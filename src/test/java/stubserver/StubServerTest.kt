package stubserver

import com.daltenix.lyricalstatus.retrofit.RetrofitInterfaces
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import java.util.zip.ZipInputStream

/** The rules of the stand-in servers that the feed, category, search and premium screens rest on, read through the app's API. */
class StubServerTest {
    private val templateServer = TemplateServer()
    private val quotesServer = QuotesServer()
    private val api = service("http://127.0.0.1:${templateServer.start(0)}/api/v5/")
    private val quotesApi = service("http://127.0.0.1:${quotesServer.start(0)}/api/v4/")

    private fun service(url: String) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create()).build().create(RetrofitInterfaces::class.java)

    @After
    fun stop() {
        templateServer.stop()
        quotesServer.stop()
    }

    private suspend fun catPage(loaded: String, sortBy: String) =
        api.getTemplates("lyrical_photo_status", loaded, sortBy, "1").body()!!.videoRefactor!!.videoList!!.map { it.id }

    @Test
    fun homeFeedPagesByLoadedIdsUpToAnEmptyPage() = runBlocking {
        var loaded = ""
        val pages = ArrayList<List<Int>>()
        do {
            val body = api.getTemplates1("lyrical_photo_status", "newest", loaded).body()!!
            assertTrue(body.isStatus)
            assertEquals(3, body.videoRefactor!!.catArrayList!!.size)
            assertEquals("8", body.videoRefactor!!.listSize)
            val ids = body.videoRefactor!!.videoList!!.map { it.id }
            ids.forEach { loaded += ",$it" }
            pages.add(ids)
        } while (ids.isNotEmpty())
        assertEquals((16 downTo 1).toList(), pages.flatten())
        assertEquals(listOf(8, 8, 0), pages.map { it.size })
    }

    @Test
    fun categorySortsAndCreatedCountDrivesPopular() = runBlocking {
        assertEquals(listOf(1, 2, 4, 6, 8, 10, 11, 13), catPage("", "oldest"))
        assertEquals(listOf(16, 15), catPage(",1,2,4,6,8,10,11,13", "newest"))
        assertEquals(listOf(2, 4, 13, 11, 1, 8, 16, 6), catPage("", "popular"))
        repeat(5) { api.countIncrement(10) }
        assertEquals(listOf(2, 4, 13, 11, 1, 8, 16, 10), catPage("", "popular"))
        val first = catPage("", "random")
        val second = catPage(first.joinToString(","), "random")
        assertEquals(listOf(1, 2, 4, 6, 8, 10, 11, 13, 15, 16), (first + second).sorted())
    }

    @Test
    fun searchPagesThroughTitlesAndCategories() = runBlocking {
        val pages = (1..3).map { api.getSearchVideo("lyrical_photo_status", "love", it).body()!! }
        assertEquals(listOf("true", "true", "false"), pages.map { it.status })
        assertEquals(listOf(8, 3, 0), pages.map { it.templates.size })
        assertTrue(pages[0].templates.any { it.title == "Lost Love" })
    }

    @Test
    fun premiumImagesPageByThirtyAndStarredKeepsTheSentIds() {
        val pages = (1..3).map { quotesApi.getPremiumImageList("device", 2, it).execute().body()!! }
        assertEquals(listOf("success", "success", "failed"), pages.map { it.result })
        assertEquals(listOf(30, 5, 0), pages.map { it.arrayList.size })
        val starred = quotesApi.getStaredImageList("device", "40,3,999", 1).execute().body()!!
        assertEquals(listOf(40, 3), starred.arrayList.map { it.id })
        assertEquals(listOf(200, 120), starred.arrayList[1].let { listOf(it.width, it.height) })
        assertTrue(starred.arrayList[1].imageUrl.endsWith("/files/bg3.png"))
    }

    @Test
    fun templateZipHoldsWhatTheVideoMakerReads() = runBlocking {
        val template = api.getTemplates1("lyrical_photo_status", "newest", "").body()!!.videoRefactor!!.videoList!![0]
        val names = ZipInputStream(URL(template.zipUrl).openStream()).use { zip ->
            generateSequence { zip.nextEntry?.name }.toList()
        }
        assertEquals(listOf("", "template.json", "output.mp4", "photo1.png", "photo2.png").map { "template_16/$it" }, names)
        assertEquals("template_16.zip", template.zipFileName)
    }
}
