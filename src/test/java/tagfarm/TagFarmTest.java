package tagfarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.order_value.ui.OrderValueInputActivity;
import com.caltalio.krishe.rental.features.select_contact.ui.SelectContactActivity;
import com.caltalio.krishe.rental.features.trips.ui.TripsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.krishe.rentalpartner.R;

import app.rental.tagfarm.OtpDialog;
import app.rental.tagfarm.TagFarmBottomSheet;
import app.remote2.AppConstants;
import appserver.AppServer;
import io.realm.Realm;

import java.util.LinkedHashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import support.AppTest;
import trips.KitDay;

/**
 * Farm tagging and the order value: with patch tagging on, the worked field tapped
 * on the day trip map opens the tagging sheet; the tag request and the farmer's OTP reach the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TagFarmTest {
  static final String PHONE = "9876543210";
  static final int DEVICE = 41;
  private AppServer server;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    realm.close();
  }

  @After
  public void stop() {
    server.stop();
    AppConstants.INSTANCE.setActionPopupsEnabled(false);
  }

  /**
   * An owner with a kit tractor and a rotavator (1500 per acre) signs in; the kit reports a field worked today; home
   * has patch tagging on. The field tapped on the day map opens the sheet, where the rotavator is chosen.
   */
  private TagFarmBottomSheet openSheetAndChooseService() throws Exception {
    int uid = KitDay.ownerWithKit(server);
    LinkedHashMap<Long, JSONObject> implement = new LinkedHashMap<>();
    implement.put(5L, new JSONObject().put("id", 5).put("name", "Rotavator").put("price_per_acre", 1500));
    server.getState().getImplements().put(String.valueOf(uid), implement);
    KitDay.kitReportsADay(server, false);
    AppTest.signIn(server, PHONE);
    AppConstants.INSTANCE.setActionPopupsEnabled(true); // home sets it from the campaign info (patch tagging on)
    // The owner's area unit is the hectare (its factor from acres in the app's settings).
    android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("key_unit_of_area", "Hectare").putFloat("key_area_conversion_factor", 0.404686f).commit();

    TripsActivity trips = Robolectric.buildActivity(TripsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), TripsActivity.class).putExtra("simha_tractor_id", DEVICE)).setup().get();
    GoogleMap map = AppTest.mapOf(trips, R.id.trips_map);
    AppTest.waitFor(() -> map.getPolygons().size() == 1 && map.getMarkers().size() == 1);
    assertEquals(1, map.getMarkers().size());
    map.clickMarker(map.getMarkers().get(0));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    AppTest.waitFor(() -> trips.getSupportFragmentManager().findFragmentByTag("tag_farm") != null);
    TagFarmBottomSheet sheet = (TagFarmBottomSheet) trips.getSupportFragmentManager().findFragmentByTag("tag_farm");
    // The sheet shows the farm's area in the owner's unit, as the map's farm panel does.
    String panelArea = ((android.widget.TextView) trips.findViewById(R.id.tv_marker_area)).getText().toString();
    assertEquals(panelArea.substring(0, panelArea.indexOf(' ')),
        sheet.getBinding().tvArea.getText().toString().substring(0, panelArea.indexOf(' ')));
    RecyclerView services = sheet.getBinding().rvSelectServiceDone;
    AppTest.waitFor(() -> services.getAdapter().getItemCount() == 1);
    services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    services.layout(0, 0, 1080, 1920);
    services.getChildAt(0).performClick();
    AppTest.waitFor(() -> "Rotavator".contentEquals(sheet.getBinding().tvSelectedServiceName.getText()));
    return sheet;
  }

  @Test
  public void tagSavesTheServiceFarmerAndTheOrderValueFromItsScreen() throws Exception {
    TagFarmBottomSheet sheet = openSheetAndChooseService();
    ShadowActivity trips = shadowOf(sheet.requireActivity());
    // The farmer, entered as a new one in the contact picker.
    sheet.getBinding().btnFarmerContact.performClick();
    ShadowActivity.IntentForResult toPicker = trips.getNextStartedActivityForResult();
    SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, toPicker.intent).setup().get();
    picker.findViewById(R.id.btn_new_farmer).performClick();
    ((EditText) picker.findViewById(R.id.et_name)).setText("Shankar");
    ((EditText) picker.findViewById(R.id.et_phone)).setText("9123456780");
    picker.findViewById(R.id.btn_farmer_contact).performClick();
    trips.receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

    // The order value on its screen: 1200, of which 500 received.
    sheet.getBinding().btnEnterOrderValue.performClick();
    ShadowActivity.IntentForResult toValue = trips.getNextStartedActivityForResult();
    assertEquals(1500.0, toValue.intent.getDoubleExtra("rate_per_acre", 0), 0.001);
    OrderValueInputActivity value = Robolectric.buildActivity(OrderValueInputActivity.class, toValue.intent).setup().get();
    value.binding.firstItemBinding.etExpense.setText("1200");
    value.binding.secondCheckBox.setChecked(true);
    value.binding.secondItemBinding.etExpense.setText("500");
    value.findViewById(R.id.btn_next).performClick();
    trips.receiveResult(toValue.intent, shadowOf(value).getResultCode(), shadowOf(value).getResultIntent());
    AppTest.waitFor(() -> "₹700".contentEquals(sheet.getBinding().tvPendingAmountValue.getText()));
    assertEquals("Shankar", sheet.getBinding().tvSelectedFarmerName.getText().toString());

    sheet.getBinding().btnSave.performClick();
    AppTest.waitFor(() -> !server.getState().getTagRequests().isEmpty());
    JSONObject saved = server.getState().getTagRequests().values().iterator().next();
    assertEquals(5, saved.getInt("implement_id"));
    assertEquals("Shankar", saved.getString("farmer_name"));
    assertEquals("9123456780", saved.getString("farmer_phone"));
    assertEquals(1200.0, saved.getDouble("order_value"), 0.001);
    assertEquals(500.0, saved.getDouble("received_order_value"), 0.001);
    assertEquals(DEVICE, saved.getInt("device_id"));
  }

  @Test
  public void savedTagCarriesTheChosenServiceName() throws Exception {
    TagFarmBottomSheet sheet = openSheetAndChooseService();
    sheet.getBinding().btnSave.performClick();
    AppTest.waitFor(() -> !server.getState().getTagRequests().isEmpty());
    JSONObject saved = server.getState().getTagRequests().values().iterator().next();
    assertEquals("Rotavator", saved.optString("service_name"));
  }

  @Test
  public void orderValueScreenTakesANumberTooLongForAnAmount() throws Exception {
    TagFarmBottomSheet sheet = openSheetAndChooseService();
    sheet.getBinding().btnEnterOrderValue.performClick();
    ShadowActivity.IntentForResult toValue = shadowOf(sheet.requireActivity()).getNextStartedActivityForResult();
    OrderValueInputActivity value = Robolectric.buildActivity(OrderValueInputActivity.class, toValue.intent).setup().get();
    // The order value keeps the digits that fit; a received amount that fits no amount is refused like one above it.
    value.binding.firstItemBinding.etExpense.setText("99999999999");
    assertEquals("999999999", value.binding.firstItemBinding.etExpense.getText().toString());
    value.binding.secondCheckBox.setChecked(true);
    value.binding.secondItemBinding.etExpense.setText("99999999999");
    assertEquals("", value.binding.secondItemBinding.etExpense.getText().toString());
  }

  @Test
  public void farmersOtpConfirmsTheSavedTag() throws Exception {
    TagFarmBottomSheet sheet = openSheetAndChooseService();
    sheet.getBinding().btnSave.performClick();
    AppTest.waitFor(() -> sheet.getBinding().btnEnterOtp.getVisibility() == View.VISIBLE);
    long id = server.getState().getTagRequests().keySet().iterator().next();
    String otp = server.getState().getTagOtps().get(id);

    sheet.getBinding().btnEnterOtp.performClick();
    AppTest.waitFor(() -> sheet.getChildFragmentManager().findFragmentByTag("tag_farm_otp") != null);
    OtpDialog dialog = (OtpDialog) sheet.getChildFragmentManager().findFragmentByTag("tag_farm_otp");
    EditText[] digits = {dialog.binding.digit1, dialog.binding.digit2, dialog.binding.digit3, dialog.binding.digit4};
    for (int i = 0; i < 4; i++) digits[i].setText(String.valueOf(otp.charAt(i)));
    dialog.binding.submitButton.performClick();
    AppTest.waitFor(() -> server.getState().getTagRequests().get(id).optBoolean("otp_verified"));
    assertTrue(server.getState().getTagRequests().get(id).optBoolean("otp_verified"));
    AppTest.waitFor(() -> sheet.getBinding().btnEnterOtp.getVisibility() == View.GONE);
    assertEquals(View.GONE, sheet.getBinding().btnEnterOtp.getVisibility());
  }
}
