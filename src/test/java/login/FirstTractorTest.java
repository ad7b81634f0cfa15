package login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.Utilities.NetworkUtils;
import com.caltalio.krishe.rental.activities.newscreens.RegistrationLinkSimhaActivity;
import com.caltalio.krishe.rental.features.add_tractor.ui.AddRentalTractorActivity;
import com.caltalio.krishe.rental.features.implement.ui.addimplement.AddImplementActivity;
import com.caltalio.krishe.rental.features.location.ui.LocationMarkerActivityV2;
import com.krishe.rentalpartner.R;

import app.auth.UserPrefs;
import appserver.AppServer;
import appserver.ServerState;
import support.AppTest;

import java.util.Arrays;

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
import org.robolectric.shadows.ShadowToast;

/**
 * A new owner's first tractor: location, rental tractors, implements, then the kit
 * question, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FirstTractorTest {
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
  }

  @After
  public void stop() {
    server.stop();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T first(View v, Class<T> type) {
    if (type.isInstance(v)) return (T) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = first(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The first row of the form's list once its make/type choices have arrived; picks the first choice and names it. */
  private static View fillFirstRow(android.app.Activity screen, String name) throws Exception {
    RecyclerView list = first(screen.findViewById(android.R.id.content), RecyclerView.class);
    AppTest.waitFor(() -> list.getChildCount() > 0
        && ((AutoCompleteTextView) list.getChildAt(0).findViewById(R.id.act_company)).getAdapter() != null);
    View row = list.getChildAt(0);
    AutoCompleteTextView choices = row.findViewById(R.id.act_company);
    choices.getOnItemClickListener().onItemClick(null, choices, 0, 0);
    ((EditText) row.findViewById(R.id.et_rental_tractor_name)).setText(name);
    return row;
  }

  @Test
  public void aNewOwnerMarksTheLocationAddsATractorAndImplementsThenIsAskedForTheKit() throws Exception {
    ServerState.User user = server.getState().addUser("9876543210", "Ravi", "1990-01-01");
    server.getState().getTractorModels().put("Mahindra", Arrays.asList("575 DI", "275 DI"));
    server.getState().getImplementModels().put("Rotavator", new JSONArray().put("RT-6"));
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

    Intent toLocation = AppTest.signIn(server, "9876543210");
    assertEquals(LocationMarkerActivityV2.class.getName(), toLocation.getComponent().getClassName());
    LocationMarkerActivityV2 location = Robolectric.buildActivity(LocationMarkerActivityV2.class, toLocation).setup().get();
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(18.52);
    here.setLongitude(73.85);
    here.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    AppTest.waitFor(() -> false);
    location.findViewById(R.id.btn_submit).performClick();

    Intent toTractors = AppTest.nextStarted();
    assertEquals(AddRentalTractorActivity.class.getName(), toTractors.getComponent().getClassName());
    JSONObject stored = server.getState().getUserLocations().get(0);
    assertEquals(18.52, stored.getDouble("latitude"), 1e-6);
    assertEquals(user.getId(), stored.getInt("rental_user_id"));
    assertEquals(73.85, UserPrefs.getUserLongitude(app), 1e-6);

    AddRentalTractorActivity tractors = Robolectric.buildActivity(AddRentalTractorActivity.class, toTractors).setup().get();
    View row = fillFirstRow(tractors, "");
    // A tractor without a name is not sent.
    tractors.findViewById(R.id.btn_next).performClick();
    assertEquals("Please fill all the fields!", ShadowToast.getTextOfLatestToast());
    assertFalse(server.getRequests().contains("POST /tractor/add/"));
    ((EditText) row.findViewById(R.id.et_rental_tractor_name)).setText("Blue");
    // With no connection the form says so and can be sent again.
    NetworkUtils.probeHost = "offline.invalid";
    tractors.findViewById(R.id.btn_next).performClick();
    AppTest.waitFor(() -> app.getString(R.string.no_internet).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    NetworkUtils.probeHost = "127.0.0.1";
    tractors.findViewById(R.id.btn_next).performClick();

    Intent toImplements = AppTest.nextStarted();
    assertEquals(AddImplementActivity.class.getName(), toImplements.getComponent().getClassName());
    JSONObject tractor = user.getTractors().getJSONObject(0);
    assertEquals("Mahindra", tractor.getString("make"));
    assertEquals("575 DI", tractor.getString("model"));
    assertEquals("Blue", tractor.getString("name"));
    JSONObject kept = new JSONArray(app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
        .getString("tractor_arr", "[]")).getJSONObject(0);
    assertEquals(tractor.getInt("id"), kept.getInt("id"));

    AddImplementActivity implementsScreen = Robolectric.buildActivity(AddImplementActivity.class, toImplements).setup().get();
    fillFirstRow(implementsScreen, "Rota");
    implementsScreen.findViewById(R.id.submit_button).performClick();

    assertEquals(RegistrationLinkSimhaActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
    JSONObject implement = server.getState().getImplements().get(String.valueOf(user.getId())).values().iterator().next();
    assertEquals("Rota", implement.getString("name"));
    assertEquals("Rotavator", implement.getString("imp_type"));
  }
}
