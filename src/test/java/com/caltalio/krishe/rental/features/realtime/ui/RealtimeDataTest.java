package com.caltalio.krishe.rental.features.realtime.ui;

import static org.junit.Assert.*;

import android.content.Context;

import com.caltalio.krishe.rental.Utilities.UtilityFunctions;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import telematics.TelematicsFeeder;

/**
 * Data behind the live-tracking screen (issue 14): the kit's record as the feeder writes it is read by the
 * app's decoder, and the last position the screen caches is what it draws first on the next opening.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RealtimeDataTest {

  @Test
  public void kitRecordFromTheFeederDecodesInTheApp() throws Exception {
    JSONObject realtime = new JSONObject()
        .put("latitude", 18.52).put("longitude", 73.85).put("orientation", 90).put("speed", 12.5)
        .put("status", 1).put("fuel_level_dashboard", 40).put("time_stamp", "2024-05-01 10:00:00");
    String payload = TelematicsFeeder.encodePayload(new JSONObject().put("realtime", realtime));

    JSONObject decoded = UtilityFunctions.decodeRealtimePayload(payload, 25, 20190101000000L);
    JSONObject r = decoded.getJSONObject("realtime");
    assertEquals(18.52, r.getDouble("latitude"), 1e-9);
    assertEquals(73.85, r.getDouble("longitude"), 1e-9);
    assertEquals(1, r.getInt("status") & 1);
    assertEquals("2024-05-01 10:00:00", r.getString("time_stamp"));
  }

  @Test
  public void storedLocationAndFuelAreReadBack() {
    Context ctx = RuntimeEnvironment.getApplication();
    RealtimeInteractorImpl interactor = new RealtimeInteractorImpl(ctx);
    interactor.storeLocation(7, 18.5, 73.8, 270.0, "2024-05-01 10:00:00");
    interactor.storeFuel(7, 35.0);

    List<String> cached = UtilityFunctions.getLatestLocationData(7, ctx);
    assertEquals(18.5, Double.parseDouble(cached.get(0)), 1e-9);
    assertEquals(73.8, Double.parseDouble(cached.get(1)), 1e-9);
    assertEquals(270.0, Double.parseDouble(cached.get(2)), 1e-9);
    assertEquals("2024-05-01 10:00:00", cached.get(3));
    assertEquals(35.0, UtilityFunctions.getCachedFuelLevel(7, ctx), 1e-6);
  }
}
