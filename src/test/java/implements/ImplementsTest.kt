package implements

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import app.databinding.AddDealerDialogBinding
import app.databinding.DialogAddImplementBinding
import app.databinding.DealerItemBinding
import com.caltalio.krishe.rental.Utilities.UtilityFunctions
import com.caltalio.krishe.rental.features.dealer.ui.newui.DealerImplementListActivity
import app.databinding.DialogModifyTractorBinding
import app.databinding.ImplementItemBinding
import app.databinding.OrderDetailBinding
import app.databinding.TractorBinding
import com.caltalio.krishe.rental.activities.newscreens.EditTractorProfileActivity
import com.caltalio.krishe.rental.features.home.ui.HomeActivity
import com.caltalio.krishe.rental.features.implement.ui.implementbank.ImplementBankActivity
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorViewModel
import com.caltalio.krishe.rental.features.modify_tractor.ui.ModifyRentalTractorsActivity
import com.caltalio.krishe.rental.features.settings.ui.SettingsActivity
import androidx.lifecycle.ViewModelProvider
import databinding.ActivityModifyRentalTractorsBinding
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import appserver.AppServer
import com.caltalio.krishe.rental.features.implement.ui.implement.ImplementActivity
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.AppTest

/** The owner's implements: the screens home opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ImplementsTest {
    private lateinit var server: AppServer
    private var uid = ""

    @Before
    fun start() {
        server = AppTest.startServer()
        val user = server.state.addUser(PHONE, "Ravi", "1990-01-01")
        uid = user.id.toString()
        server.state.addTractor(PHONE, JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745").put("name", "Blue")
            .put("simha_tractor", JSONObject().put("id", 7).put("device_pk", 41).put("name", "Blue").put("make", "Sonalika").put("model", "DI 745")
                .put("year", "2019").put("purchase_date", "2019-04-01").put("fb_key", "kit-41")))
    }

    private fun signIn(krisheDealer: Boolean = false) {
        server.state.user(PHONE)!!.isKrisheDealer = krisheDealer
        val home = AppTest.signIn(server, PHONE)
        assertEquals(RentalHomeActivity::class.java.name, home.component!!.className)
    }

    @After
    fun stop() {
        server.stop()
        // The login's flag lives in a process-wide object; later tests in this JVM start without it.
        app.remote2.AppConstants.firstLaunch = false
    }

    @Test
    fun myImplementsListAddEditAndSwitchAvailability() {
        signIn()
        server.state.implementModels.put("Rotavator", JSONArray().put("Fieldco:RT-5").put("Fieldco:RT-7"))
        server.dispatch("POST", "/implements/$uid/add/", emptyMap(), emptyMap(),
            JSONObject().put("name", "Old rotavator").put("imp_type", "Rotavator").put("model", "Fieldco:RT-5").put("price_per_acre", 900)
                .put("tractor_fk_id", 3).toString().toByteArray())

        assertEquals(ImplementActivity::class.java, UtilityFunctions.getImplementActivityClass())
        val screen = Robolectric.buildActivity(ImplementActivity::class.java, Intent()).setup().get()
        val list = find(screen.window.decorView, RecyclerView::class.java)!!
        AppTest.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        // Add one through the form.
        screen.findViewById<View>(com.krishe.rentalpartner.R.id.fab_add_implement).performClick()
        var form = dialogBinding(screen)
        AppTest.waitFor { form.typeSpinner.adapter.count > 0 }
        // Without a name the form asks for all fields and adds nothing.
        form.priceInput.setText("1200")
        form.saveButton.performClick()
        assertEquals("Check all fields before adding", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        form.nameInput.setText("New rotavator")
        form.saveButton.performClick()
        AppTest.waitFor { live().size == 2 }
        val added = live().first { it.optString("name") == "New rotavator" }
        assertEquals("Rotavator", added.optString("imp_type"))
        assertEquals(1200, added.optInt("price_per_acre"))
        AppTest.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)

        // Edit the first one: a new rate, then switch it off.
        layout(list)
        // The implement attached to the tractor names it.
        val attached = (0 until list.childCount).map { DataBindingUtil.getBinding<ImplementItemBinding>(list.getChildAt(it))!! }
            .first { it.plateText.text.toString() == "Old rotavator" }
        AppTest.waitFor { attached.statusText.text.isNotEmpty() }
        assertEquals("41 Blue", attached.statusText.text.toString())
        val row = DataBindingUtil.getBinding<ImplementItemBinding>(list.getChildAt(0))!!
        val first = live().first { it.optString("name") == row.plateText.text.toString() }
        row.itemLayout.performClick()
        form = dialogBinding(screen)
        AppTest.waitFor { form.typeSpinner.adapter.count > 0 }
        form.priceInput.setText("999")
        form.saveButton.performClick()
        AppTest.waitFor { first.optInt("price_per_acre") == 999 }
        assertEquals(999, first.optInt("price_per_acre"))
        AppTest.waitFor { screen.supportFragmentManager.fragments.none { it is DialogFragment } }
        row.itemLayout.performClick()
        form = dialogBinding(screen)
        AppTest.waitFor { form.typeSpinner.adapter.count > 0 }
        form.enabledSwitch.isChecked = false
        AppTest.waitFor { !first.optBoolean("is_available", true) }
        assertFalse(first.optBoolean("is_available", true))
    }

    @Test
    fun editingAnImplementKeepsItsModelAndTypesWithoutModelsAreLeftOut() {
        signIn()
        server.state.implementModels.put("Rotavator", JSONArray().put("Fieldco:RT-5").put("Fieldco:RT-7")).put("Harrow", JSONArray())
        server.dispatch("POST", "/implements/$uid/add/", emptyMap(), emptyMap(),
            JSONObject().put("name", "Old rotavator").put("imp_type", "Rotavator").put("model", "Fieldco:RT-7").put("price_per_acre", 900)
                .toString().toByteArray())
        val screen = Robolectric.buildActivity(ImplementActivity::class.java, Intent()).setup().get()
        val list = find(screen.window.decorView, RecyclerView::class.java)!!
        AppTest.waitFor { list.adapter!!.itemCount == 1 }
        layout(list)
        DataBindingUtil.getBinding<ImplementItemBinding>(list.getChildAt(0))!!.itemLayout.performClick()
        val form = dialogBinding(screen)
        AppTest.waitFor { form.typeSpinner.adapter.count > 0 }
        assertEquals(1, form.typeSpinner.adapter.count)
        form.priceInput.setText("950")
        form.saveButton.performClick()
        val stored = live().single()
        AppTest.waitFor { stored.optInt("price_per_acre") == 950 }
        assertEquals(950, stored.optInt("price_per_acre"))
        assertEquals("Fieldco:RT-7", stored.optString("model"))
    }

    @Test
    fun krisheDealersImplementsOpenInTheCategoryListAndAreAddedAndSwitchedOff() {
        signIn(krisheDealer = true)
        server.state.implementModels.put("Post Harvest", JSONArray().put("Fieldco:Straw Reaper"))
        server.dispatch("POST", "/implements/$uid/add/", emptyMap(), emptyMap(),
            JSONObject().put("name", "Reaper").put("imp_type", "Post Harvest").put("price_per_acre", 700).toString().toByteArray())
        assertEquals(DealerImplementListActivity::class.java, UtilityFunctions.getImplementActivityClass())
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val screen = Robolectric.buildActivity(DealerImplementListActivity::class.java, Intent()).setup().get()
        val list = find(screen.window.decorView, RecyclerView::class.java) { it.adapter != null }!!
        AppTest.waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)

        screen.findViewById<View>(com.krishe.rentalpartner.R.id.fab_add_implement).performClick()
        var form = dealerForm(screen)
        form.dealerNameInput.setText("Baler")
        form.nameInput.setText("650")
        form.radioTwo.isChecked = true
        AppTest.waitFor { false }
        form.saveButton.performClick()
        AppTest.waitFor { live().size == 2 }
        val added = live().first { it.optString("name") == "Baler" }
        assertEquals(650, added.optInt("price_per_acre"))
        assertEquals(screen.getString(com.krishe.rentalpartner.R.string.category_krish_e), added.optString("category"))

        layout(list)
        val row = DataBindingUtil.getBinding<DealerItemBinding>(list.getChildAt(0))!!
        row.rootLayout.performClick()
        form = dealerForm(screen)
        val first = live().first { it.optString("name") == row.addressText.text.toString() }
        form.statusSwitch.isChecked = !first.optBoolean("is_available", true)
        AppTest.waitFor { !first.optBoolean("is_available", true) }
        assertFalse(first.optBoolean("is_available", true))
    }

    @Test
    fun dealersImplementIsAddedWithTheServersTypeAndModelAndAnEditKeepsItsOwn() {
        signIn(krisheDealer = true)
        server.state.implementModels.put("Rotavator", JSONArray().put("Fieldco:RT-5"))
        server.dispatch("POST", "/implements/$uid/add/", emptyMap(), emptyMap(),
            JSONObject().put("name", "Harrow").put("imp_type", "Harrow").put("model", "Fieldco:H-2").put("price_per_acre", 500).toString().toByteArray())
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val screen = Robolectric.buildActivity(DealerImplementListActivity::class.java, Intent()).setup().get()
        val list = find(screen.window.decorView, RecyclerView::class.java) { it.adapter != null }!!
        AppTest.waitFor { list.adapter!!.itemCount == 1 }

        screen.findViewById<View>(com.krishe.rentalpartner.R.id.fab_add_implement).performClick()
        var form = dealerForm(screen)
        form.dealerNameInput.setText("Rota")
        form.nameInput.setText("650")
        form.radioTwo.isChecked = true
        AppTest.waitFor { false }
        form.saveButton.performClick()
        AppTest.waitFor { live().size == 2 }
        val added = live().first { it.optString("name") == "Rota" }
        assertEquals("Rotavator", added.optString("imp_type"))
        assertEquals("Fieldco:RT-5", added.optString("model"))

        AppTest.waitFor { list.adapter!!.itemCount == 2 }
        layout(list)
        (0 until list.childCount).map { DataBindingUtil.getBinding<DealerItemBinding>(list.getChildAt(it))!! }
            .first { it.addressText.text.toString() == "Harrow" }.rootLayout.performClick()
        form = dealerForm(screen)
        form.nameInput.setText("550")
        form.radioTwo.isChecked = true
        AppTest.waitFor { false }
        form.saveButton.performClick()
        val harrow = live().first { it.optString("name") == "Harrow" }
        AppTest.waitFor { harrow.optInt("price_per_acre") == 550 }
        assertEquals(550, harrow.optInt("price_per_acre"))
        assertEquals("Harrow", harrow.optString("imp_type"))
        assertEquals("Fieldco:H-2", harrow.optString("model"))
    }

    /** The dealer's form is open on the harrow when the list is rebuilt (rotation): the rebuilt form edits that harrow. */
    @Test
    fun dealersImplementFormOutlivesTheListBeingRecreated() {
        signIn(krisheDealer = true)
        server.dispatch("POST", "/implements/$uid/add/", emptyMap(), emptyMap(),
            JSONObject().put("name", "Harrow").put("imp_type", "Harrow").put("price_per_acre", 500).toString().toByteArray())
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val screen = Robolectric.buildActivity(DealerImplementListActivity::class.java, Intent()).setup()
        val list = find(screen.get().window.decorView, RecyclerView::class.java) { it.adapter != null }!!
        AppTest.waitFor { list.adapter!!.itemCount == 1 }
        layout(list)
        DataBindingUtil.getBinding<DealerItemBinding>(list.getChildAt(0))!!.rootLayout.performClick()
        dealerForm(screen.get())
        screen.recreate()
        val form = dealerForm(screen.get())
        assertEquals("Harrow", form.dealerNameInput.text.toString())
        form.nameInput.setText("550")
        form.radioTwo.isChecked = true
        form.saveButton.performClick()
        val harrow = live().single()
        AppTest.waitFor { harrow.optInt("price_per_acre") == 550 }
        assertEquals(550, harrow.optInt("price_per_acre"))
    }

    private fun dealerForm(activity: FragmentActivity): AddDealerDialogBinding {
        AppTest.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.isResumed && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.last { it is DialogFragment && it.isResumed }
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    @Test
    fun implementBankShowsDealersImplementsAndCallsTheDealer() {
        signIn()
        val dealer = server.state.addUser("9800000001", "Kisan Dealer")
        server.state.dealerImplements[dealer.id.toString()] = linkedMapOf(1L to JSONObject().put("id", 1).put("implement_type", "Harvester")
            .put("price", 1500).put("price_unit", "acre").put("is_available", true).put("dealer_location", "Pune"))

        val screen = Robolectric.buildActivity(ImplementBankActivity::class.java, Intent()).setup().get()
        val binding = DataBindingUtil.getBinding<OrderDetailBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        AppTest.waitFor { binding.list.adapter?.itemCount == 1 }
        assertEquals(1, binding.list.adapter!!.itemCount)
        assertEquals("Kisan Dealer", binding.titleText.text.toString())

        binding.image.performClick()
        val dial = AppTest.nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9800000001", dial.data.toString())
        AppTest.waitFor { synchronized(server.state) { server.state.loggedEvents.any { it.optString("path") == "/implements/bank_click/" } } }
        assertTrue(synchronized(server.state) { server.state.loggedEvents.any { it.optString("path") == "/implements/bank_click/" } })
    }

    @Test
    fun rentalTractorsAreAddedAndEdited() {
        signIn()
        server.state.tractorModels["Sonalika"] = mutableListOf("DI 745", "DI 750")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent()).setup().get()
        settings.findViewById<View>(com.krishe.rentalpartner.R.id.btn_edit_tractors).performClick()
        val toTractors = AppTest.nextStarted()
        assertEquals(ModifyRentalTractorsActivity::class.java.name, toTractors.component!!.className)
        val screen = Robolectric.buildActivity(ModifyRentalTractorsActivity::class.java, toTractors).setup().get()
        val binding = DataBindingUtil.getBinding<ActivityModifyRentalTractorsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val vm = ViewModelProvider(screen)[ModifyRentalTractorViewModel::class.java]
        AppTest.waitFor { binding.rvTractors.adapter?.itemCount == 1 && vm.manufacturerModels.isNotEmpty() }
        assertEquals(1, binding.rvTractors.adapter!!.itemCount)

        // Edit the tractor: a new name and a rate per acre.
        layout(binding.rvTractors)
        DataBindingUtil.getBinding<TractorBinding>(binding.rvTractors.getChildAt(0))!!.itemLayout.performClick()
        var form = sheetBinding(screen)
        form.priceInput.setText("Red")
        form.nameInput.setText("800")
        form.saveButton.performClick()
        val tractor = server.state.user(PHONE)!!.tractors.getJSONObject(0)
        AppTest.waitFor { tractor.optString("name") == "Red" }
        assertEquals("Red", tractor.optString("name"))
        assertEquals(800, tractor.optInt("price_per_acre"))
        AppTest.waitFor { screen.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).getString("tractor_arr", "")!!.contains("\"Red\"") }
        assertTrue(screen.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).getString("tractor_arr", "")!!.contains("\"Red\""))

        // Add a second one.
        binding.btnAddTractor.performClick()
        form = sheetBinding(screen)
        form.priceInput.setText("Green")
        form.saveButton.performClick()
        AppTest.waitFor { server.state.user(PHONE)!!.tractors.length() == 2 }
        assertEquals("Green", server.state.user(PHONE)!!.tractors.getJSONObject(1).optString("name"))
        AppTest.waitFor { binding.rvTractors.adapter?.itemCount == 2 }
        assertEquals(2, binding.rvTractors.adapter!!.itemCount)
    }

    /** The add sheet is open when the tractors screen is rebuilt (rotation): the rebuilt sheet still adds a tractor. */
    @Test
    fun tractorSheetOutlivesTheScreenBeingRecreated() {
        signIn()
        server.state.tractorModels["Sonalika"] = mutableListOf("DI 745", "DI 750")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, Intent()).setup().get()
        settings.findViewById<View>(com.krishe.rentalpartner.R.id.btn_edit_tractors).performClick()
        val screen = Robolectric.buildActivity(ModifyRentalTractorsActivity::class.java, AppTest.nextStarted()).setup()
        val vm = ViewModelProvider(screen.get())[ModifyRentalTractorViewModel::class.java]
        AppTest.waitFor { vm.manufacturerModels.isNotEmpty() }
        DataBindingUtil.getBinding<ActivityModifyRentalTractorsBinding>(screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.btnAddTractor.performClick()
        sheetBinding(screen.get())
        screen.recreate()
        val form = sheetBinding(screen.get())
        assertEquals("Sonalika", form.typeDropdown.text.toString())
        form.priceInput.setText("Green")
        form.saveButton.performClick()
        AppTest.waitFor { server.state.user(PHONE)!!.tractors.length() == 2 }
        assertEquals("Green", server.state.user(PHONE)!!.tractors.getJSONObject(1).optString("name"))
    }

    @Test
    fun tractorProfileIsEditedWithMakeAndModelFromTheServer() {
        signIn()
        server.state.tractorModels["Sonalika"] = mutableListOf("DI 745")
        server.state.tractorModels["Mahindra"] = mutableListOf("575 DI", "275 DI")
        val screen = Robolectric.buildActivity(EditTractorProfileActivity::class.java, Intent()).setup().get()
        val make = screen.findViewById<TextView>(com.krishe.rentalpartner.R.id.edit_tractor_make)
        val model = screen.findViewById<TextView>(com.krishe.rentalpartner.R.id.edit_tractor_model)
        assertEquals("Sonalika", make.text.toString())

        make.performClick()
        pick("Mahindra")
        assertEquals("Mahindra", make.text.toString())
        assertEquals("", model.text.toString())
        model.performClick()
        pick("275 DI")
        assertEquals("275 DI", model.text.toString())

        screen.findViewById<TextView>(com.krishe.rentalpartner.R.id.edit_tractor_name).text = "Blue Star"
        screen.findViewById<TextView>(com.krishe.rentalpartner.R.id.add_tractor_engine_hours).text = "1200"
        find(screen.window.decorView, android.widget.Button::class.java) { it.text == screen.getString(com.krishe.rentalpartner.R.string.start_save) }!!.performClick()

        val next = AppTest.nextStarted()
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        val kit = server.state.user(PHONE)!!.tractors.getJSONObject(0).getJSONObject("simha_tractor")
        assertEquals("Mahindra", kit.optString("manufacturer"))
        assertEquals("275 DI", kit.optString("model"))
        assertEquals("1200", kit.optString("engine_hours"))
        assertEquals("Blue Star", server.state.user(PHONE)!!.tractors.getJSONObject(0).optString("name"))
    }

    /** Picks the named row of the make/model dialog on screen. */
    private fun pick(name: String) {
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(com.krishe.rentalpartner.R.id.recyclerViewList)
        AppTest.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        layout(list)
        val row = find(list, TextView::class.java) { it.text.toString() == name }!!
        (row.parent as View).performClick()
        AppTest.waitFor { true }
    }

    private fun sheetBinding(activity: FragmentActivity): DialogModifyTractorBinding {
        AppTest.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.isResumed && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.last { it is DialogFragment && it.isResumed }
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    private fun live(): List<JSONObject> = synchronized(server.state) { server.state.implements[uid]?.values?.toList() ?: emptyList() }

    private fun dialogBinding(activity: FragmentActivity): DialogAddImplementBinding {
        AppTest.waitFor { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.last { it is DialogFragment }
        return DataBindingUtil.getBinding(dialog.requireView())!!
    }

    companion object {
        const val PHONE = "9812345670"

        fun <T : View> find(v: View, type: Class<T>, ok: (T) -> Boolean = { true }): T? {
            if (type.isInstance(v) && ok(type.cast(v)!!)) return type.cast(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), type, ok)?.let { return it }
            return null
        }

        fun layout(v: View) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, 1080, 1920)
        }
    }
}
