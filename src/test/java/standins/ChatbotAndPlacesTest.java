package standins;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.location.ui.LocationMarkerActivity;
import com.caltalio.krishe.rental.features.location.ui.LocationMarkerActivityV2;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.firebase.database.FirebaseDatabase;
import com.krishe.rentalpartner.R;
import com.yellowmessenger.ymchat.YMChatActivity;
import com.yellowmessenger.ymchat.models.YMConfig;

import appserver.AppServer;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import support.AppTest;

/** The chatbot (a home campaign tile of type ymChat) and the place search of the location screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChatbotAndPlacesTest {
  static final String PHONE = "9876543210";
  private AppServer server;
  private Application app;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void aChatbotTileOnHomeOpensTheBotItNames() throws Exception {
    int userId = server.getState().addUser(PHONE, "Ravi", "1990-01-01").getId();
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745").put("name", "Blue")
        .put("simha_tractor", new JSONObject().put("id", 7).put("device_pk", 41).put("name", "KT-41").put("fb_key", "kit-key-41")
            .put("feature_enables", 0).put("app_mask_flags", new JSONObject().put("fuel", 1))
            .put("subscription", new JSONObject().put("flag", 1).put("is_valid", true).put("due_date", "2099-01-01"))));
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class, AppTest.signIn(server, PHONE)).setup().get();
    // The campaign console publishes a help tile whose link names the bot.
    Map<String, Object> tile = new HashMap<>();
    tile.put("type", "ymChat");
    tile.put("click_url", "bot-x1500");
    tile.put("screen", "home");
    tile.put("title", "Ask us");
    tile.put("campaign_type", "crop");
    tile.put("campaign_id", "tile-bot");
    tile.put("visible", true);
    tile.put("item_pos", 1);
    FirebaseDatabase.getInstance("https://app-db.example/").getReference("live_campaigns/" + userId).child("tile-bot").setValue(tile);
    RecyclerView tiles = home.findViewById(R.id.rv_crops);
    AppTest.waitFor(() -> tiles.getAdapter().getItemCount() == 1);
    tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    tiles.layout(0, 0, 1080, tiles.getMeasuredHeight());
    tiles.findViewHolderForAdapterPosition(0).itemView.performClick();

    Intent chat = AppTest.nextStarted();
    assertEquals(YMChatActivity.class.getName(), chat.getComponent().getClassName());
    YMConfig config = (YMConfig) chat.getSerializableExtra(YMChatActivity.EXTRA_CONFIG);
    assertEquals("bot-x1500", config.getBotId());
    assertEquals(String.valueOf(userId), config.getUserId());
    YMChatActivity screen = Robolectric.buildActivity(YMChatActivity.class, chat).setup().get();
    assertFalse(screen.isFinishing());
  }

  /** A new owner (no tractor yet) signs in and reaches the location screen. */
  private LocationMarkerActivityV2 locationScreenOfANewOwner() throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    Intent toLocation = AppTest.signIn(server, PHONE);
    LocationMarkerActivityV2 screen = Robolectric.buildActivity(LocationMarkerActivityV2.class, toLocation).setup().get();
    ShadowLooper.idleMainLooper();
    return screen;
  }

  @Test
  public void aSearchedPlaceIsMarkedAndSentAsTheOwnersLocation() throws Exception {
    LocationMarkerActivityV2 screen = locationScreenOfANewOwner();
    // The owner taps the search box and picks a place in the search screen.
    screen.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).requireView().performClick();
    Intent toSearch = AppTest.nextStarted();
    AutocompleteActivity search = Robolectric.buildActivity(AutocompleteActivity.class, toSearch).setup().get();
    LatLng pune = new LatLng(18.5204, 73.8567);
    search.choose(Place.builder().setId("p1").setName("Shivajinagar").setAddress("Shivajinagar, Pune").setLatLng(pune).build());
    ShadowActivity searched = shadowOf(search);
    shadowOf(screen).receiveResult(toSearch, searched.getResultCode(), searched.getResultIntent());
    ShadowLooper.idleMainLooper();

    GoogleMap map = AppTest.mapOf(screen, R.id.map);
    assertEquals(pune, map.getCameraPosition().target);
    assertEquals("Shivajinagar, Pune", ((TextView) screen.findViewById(R.id.tet_address)).getText().toString());
    screen.findViewById(R.id.btn_submit).performClick();
    AppTest.waitFor(() -> !server.getState().getUserLocations().isEmpty());
    JSONObject sent = server.getState().getUserLocations().get(0);
    assertEquals(18.5204, sent.getDouble("latitude"), 1e-6);
    assertEquals(73.8567, sent.getDouble("longitude"), 1e-6);
  }

  @Test
  public void aTappedSpotOnTheMapIsSentAsTheOwnersLocation() throws Exception {
    LocationMarkerActivityV2 screen = locationScreenOfANewOwner();
    GoogleMap map = AppTest.mapOf(screen, R.id.map);

    LatLng field = new LatLng(18.6011, 73.7641);
    map.click(field);
    ShadowLooper.idleMainLooper();
    assertEquals(field, map.getCameraPosition().target);
    screen.findViewById(R.id.btn_submit).performClick();
    AppTest.waitFor(() -> !server.getState().getUserLocations().isEmpty());
    JSONObject sent = server.getState().getUserLocations().get(0);
    assertEquals(18.6011, sent.getDouble("latitude"), 1e-6);
    assertEquals(73.7641, sent.getDouble("longitude"), 1e-6);
  }

  /** A GPS fix at the given spot, as the device's GPS reports it. */
  private static Location fix(double latitude, double longitude) {
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude);
    fix.setLongitude(longitude);
    fix.setTime(System.currentTimeMillis());
    return fix;
  }

  /** The older location screen follows GPS until the owner taps a spot; later fixes keep the tapped spot, which is returned. */
  @Test
  public void aSpotTappedOnTheOlderLocationScreenStaysWhileGpsFixesArrive() throws Exception {
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    LocationMarkerActivity screen = Robolectric.buildActivity(LocationMarkerActivity.class).setup().get();
    LocationManager gps = screen.getSystemService(LocationManager.class);
    GoogleMap map = AppTest.mapOf(screen, R.id.map);
    shadowOf(gps).simulateLocation(fix(18.5204, 73.8567));
    ShadowLooper.idleMainLooper();
    assertEquals(new LatLng(18.5204, 73.8567), map.getCameraPosition().target);
    map.click(new LatLng(18.6011, 73.7641));
    shadowOf(gps).simulateLocation(fix(18.5205, 73.8568));
    ShadowLooper.idleMainLooper();
    screen.findViewById(R.id.btn_submit).performClick();
    assertEquals(18.6011, shadowOf(screen).getResultIntent().getDoubleExtra("latitude", 0), 1e-6);
    assertEquals(73.7641, shadowOf(screen).getResultIntent().getDoubleExtra("longitude", 0), 1e-6);
  }

  /** The older location screen stops before any GPS fix: its "fetching" dialog closes with it. */
  @Test
  public void theOlderLocationScreensFetchingDialogClosesWhenItStopsBeforeAFix() throws Exception {
    shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    ActivityController<LocationMarkerActivity> screen = Robolectric.buildActivity(LocationMarkerActivity.class).setup();
    android.app.Dialog fetching = ShadowDialog.getLatestDialog();
    assertTrue(fetching.isShowing());
    screen.pause().stop();
    assertFalse(fetching.isShowing());
  }
}
