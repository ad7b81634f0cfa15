package implements

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.BusinessCardItemBinding
import app.databinding.ExpenseListBinding
import app.databinding.ProfileFormBinding
import app.databinding.ToolbarBinding
import app.cards.ActionDialogFragment
import appserver.AppServer
import com.caltalio.krishe.rental.features.businessCards.BusinessCardViewActivity
import com.caltalio.krishe.rental.features.businessCards.EditBusinessCardActivity
import com.caltalio.krishe.rental.features.businessCards.GalleryBusinessCardActivity
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import support.AppTest
import java.util.Locale

/** Business cards: gallery → edit → view and share, saved to and read from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BusinessCardsTest {
    private lateinit var server: AppServer
    private var uid = ""

    @Before
    fun start() {
        server = AppTest.startServer()
        uid = server.state.addUser(PHONE, "Ravi", "1990-01-01").id.toString()
        server.state.addTractor(PHONE, JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745").put("name", "Blue"))
        assertEquals(RentalHomeActivity::class.java.name, AppTest.signIn(server, PHONE).component!!.className)
    }

    @After
    fun stop() {
        server.stop()
        clearFileProviderRoots()
    }

    /** FileProvider keeps each authority's roots process-wide: drop those of another test's application. */
    private fun clearFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()

    private fun <T : ViewDataBinding> bindingOf(activity: android.app.Activity): T =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun cardIsChosenFilledSavedSharedAndListed() {
        server.dispatch("POST", "/implements/$uid/add/", emptyMap(), emptyMap(),
            JSONObject().put("name", "Rotavator").put("imp_type", "Rotavator").put("model", "Fieldco:RT-5").put("price_per_acre", 900).toString().toByteArray())
        val app = RuntimeEnvironment.getApplication()

        // The gallery: choose the first design.
        val gallery = Robolectric.buildActivity(GalleryBusinessCardActivity::class.java, Intent()).setup().get()
        AppTest.waitFor { gallery.serviceList != null }
        assertEquals(1, gallery.serviceList!!.size)
        val designs = bindingOf<ExpenseListBinding>(gallery).primaryList
        ImplementsTest.layout(designs)
        DataBindingUtil.getBinding<BusinessCardItemBinding>(designs.getChildAt(0))!!.cardContainer.performClick()
        val toEdit = AppTest.nextStarted()
        assertEquals(EditBusinessCardActivity::class.java.name, toEdit.component!!.className)

        // The form: name, business, location from the device, the priced service preselected.
        val edit = Robolectric.buildActivity(EditBusinessCardActivity::class.java, toEdit).setup().get()
        val form = bindingOf<ProfileFormBinding>(edit)
        form.nameInput.setText("Ravi Kumar")
        form.businessNameInput.setText("Ravi Tractors")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 18.52; longitude = 73.85; time = System.currentTimeMillis() }
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        val address = Address(Locale.ENGLISH).apply { setAddressLine(0, "Main Road"); locality = "Pune"; adminArea = "MH"; postalCode = "411001" }
        val geocoder = EditBusinessCardActivity::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(edit) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(address))
        form.fetchLocationLayout.performClick()
        AppTest.waitFor { form.locationInput.text.toString().contains("Pune") }
        assertEquals("Main Road,  Pune,  MH,  411001", form.locationInput.text.toString())
        form.saveButton.performClick()

        val toView = AppTest.nextStarted()
        assertEquals(BusinessCardViewActivity::class.java.name, toView.component!!.className)
        val saved = synchronized(server.state) { server.state.businessCards[uid]!!.single() }
        assertEquals(1, saved.getInt("card_variant_id"))
        assertEquals("Ravi Kumar", saved.getString("name"))
        assertEquals("Ravi Tractors", saved.getJSONObject("metadata").getString("service_name"))
        assertEquals("Main Road,  Pune,  MH,  411001", saved.getJSONObject("metadata").getString("address"))
        assertEquals(gallery.serviceList!![0].implementId, saved.getJSONArray("services").getInt(0))

        // The card: shared to WhatsApp as a picture.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        clearFileProviderRoots()
        val view = Robolectric.buildActivity(BusinessCardViewActivity::class.java, toView).setup().get()
        bindingOf<ToolbarBinding>(view).actionBar.performClick()
        val share = AppTest.nextStarted()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.whatsapp", share.`package`)
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM))

        // Back in the gallery, the saved card is read from the server.
        val again = Robolectric.buildActivity(GalleryBusinessCardActivity::class.java, Intent()).setup().get()
        AppTest.waitFor { again.cardAdapter!!.businessCards.size == 1 }
        assertEquals("Ravi Kumar", again.cardAdapter!!.businessCards[0].name)
    }

    /** Back on the card form asks whether to leave; the question is open when the form is rebuilt (rotation), and Leave still leaves. */
    @Test
    fun leaveQuestionOutlivesTheFormBeingRecreated() {
        val gallery = Robolectric.buildActivity(GalleryBusinessCardActivity::class.java, Intent()).setup().get()
        AppTest.waitFor { gallery.serviceList != null }
        val designs = bindingOf<ExpenseListBinding>(gallery).primaryList
        ImplementsTest.layout(designs)
        DataBindingUtil.getBinding<BusinessCardItemBinding>(designs.getChildAt(0))!!.cardContainer.performClick()
        val edit = Robolectric.buildActivity(EditBusinessCardActivity::class.java, AppTest.nextStarted()).setup()
        edit.get().onBackPressed()
        val tag = ActionDialogFragment::class.java.name
        AppTest.waitFor { edit.get().supportFragmentManager.findFragmentByTag(tag) != null }
        edit.recreate()
        (edit.get().supportFragmentManager.findFragmentByTag(tag) as ActionDialogFragment).binding.optionOne.performClick()
        assertTrue(edit.get().isFinishing)
    }

    companion object {
        const val PHONE = "9812345671"
    }
}
