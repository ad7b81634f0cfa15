package service;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.fuel.ui.FuelActivity;
import com.caltalio.krishe.rental.features.home.ui.HomeActivity;
import com.krishe.rentalpartner.R;

import appserver.AppServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import support.AppTest;

/** Fuel statistics, opened from the home screen's fuel card. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FuelStatsTest {
  private AppServer server;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    Owner.freshRealm();
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void fuelCardShowsTheWeeksDistanceAreaAndFuelEvents() throws Exception {
    FuelActivity fuel = fuelScreenFromHome(new JSONObject()
        .put("distance", 12345.0).put("area", 40468.6).put("total_fuel", 36.4).put("patch_fuel", 30.0).put("commute_fuel", 6.4)
        .put("refuel", new JSONArray().put("2026-12-10 08:00:00")).put("theft", new JSONArray().put("2026-12-12 22:30:00"))
        .put("lowfuel", new JSONArray()));
    TextView kms = fuel.findViewById(R.id.kms);
    AppTest.waitFor(() -> "12.3".contentEquals(kms.getText()));
    assertEquals("12.3", kms.getText().toString());
    assertEquals("10.0", ((TextView) fuel.findViewById(R.id.acres)).getText().toString());
    RecyclerView history = fuel.findViewById(R.id.recycler_view_fuel_history);
    assertEquals(2, history.getAdapter().getItemCount());
    // Newest first: the theft on the 12th before the refuel on the 10th.
    assertEquals("THEFT", ((TextView) Owner.row(history, 0).findViewById(R.id.notification_text)).getText().toString());
  }

  /** A week's summary that lacks one of its event lists is not stored half-written: the fuel screen shows no week's stats. */
  @Test
  public void aSummaryMissingAnEventListIsNotStored() throws Exception {
    FuelActivity fuel = fuelScreenFromHome(new JSONObject()
        .put("distance", 12345.0).put("area", 40468.6).put("total_fuel", 36.4).put("patch_fuel", 30.0).put("commute_fuel", 6.4)
        .put("refuel", new JSONArray().put("2026-12-10 08:00:00")).put("theft", new JSONArray()));
    AppTest.waitFor(() -> server.getRequests().stream().anyMatch(r -> r.startsWith("GET /fuel/summary")));
    AppTest.waitFor(() -> false);
    assertFalse(fuel.isFinishing());
    assertEquals("0.0", ((TextView) fuel.findViewById(R.id.kms)).getText().toString());
    assertNull(((RecyclerView) fuel.findViewById(R.id.recycler_view_fuel_history)).getAdapter());
  }

  /** The signed-in owner (location allowed when the app asked at its start) opens the fuel card on home; the server holds summary. */
  private FuelActivity fuelScreenFromHome(JSONObject summary) throws Exception {
    Owner.signIn(server);
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
    server.getState().getFuelSummaries().put(String.valueOf(Owner.TRACTOR_ID), summary);

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    home.findViewById(R.id.fuel_container).performClick();
    Intent toFuel = AppTest.nextStarted();
    while (toFuel != null && !FuelActivity.class.getName().equals(toFuel.getComponent().getClassName())) {
      toFuel = AppTest.nextStarted();
    }
    assertNotNull(toFuel);
    return Robolectric.buildActivity(FuelActivity.class, toFuel).setup().get();
  }
}
