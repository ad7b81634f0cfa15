package trips;

import com.caltalio.krishe.rental.features.trips.ui.TripsActivity;
import com.google.android.gms.maps.GoogleMap;
import com.krishe.rentalpartner.R;

import appserver.AppServer;
import support.AppTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;


import telematics.TelematicsFeeder;

/** An owner with one kit tractor (device 41) on the stand-in server, and the kit's day of work, for the trip tests. */
public final class KitDay {
  public static final String PHONE = "9876543210";
  public static final String KIT_KEY = "kit-key-41";
  public static final int DEVICE = 41;

  private KitDay() {}

  /** The owner and the kit tractor, as the server knows them before the app's login; the owner's user id. */
  public static int ownerWithKit(AppServer server) throws Exception {
    int uid = server.getState().addUser(PHONE, "Ravi", "1990-01-01").getId();
    JSONObject kit = new JSONObject().put("id", 7).put("device_pk", DEVICE).put("name", "KT-41").put("make", "Sonalika")
        .put("model", "DI 745").put("fb_key", KIT_KEY).put("feature_enables", 0).put("device_tz", "Asia/Kolkata");
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
        .put("name", "Blue").put("simha_tractor", kit));
    return uid;
  }

  /** The kit's records of today: a commute at 20 km/h (when asked), then a field of about 100 m x 100 m at 5 km/h. */
  public static void kitReportsADay(AppServer server, boolean withCommute) throws Exception {
    kitReportsADay(server, withCommute, new Date());
  }

  /** The same, on the day of `day`. */
  public static void kitReportsADay(AppServer server, boolean withCommute, Date day) throws Exception {
    TelematicsFeeder feeder = new TelematicsFeeder();
    feeder.setServer(server.getState());
    feeder.getDeviceIds().put(KIT_KEY, DEVICE);
    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day);
    long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(date + " 06:00:00").getTime();
    double[][] commute = {{18.5100, 73.8400}, {18.5150, 73.8450}, {18.5199, 73.8499}};
    if (withCommute) for (double[] p : commute) feeder.sendRealtime(KIT_KEY, p[0], p[1], 45, 20.0, true, 30.0, new Date(t += 60_000));
    double[][] field = {{18.5200, 73.8500}, {18.5200, 73.8509}, {18.5205, 73.8509}, {18.5209, 73.8509},
        {18.5209, 73.8504}, {18.5209, 73.8500}, {18.5204, 73.8500}, {18.5202, 73.8503}};
    for (double[] p : field) feeder.sendRealtime(KIT_KEY, p[0], p[1], 90, 5.0, true, 28.0, new Date(t += 300_000));
  }

  /** Waits until no request came for a while, the day's routes are in and the map draws `farms` farm outlines. */
  public static void settle(AppServer server, TripsActivity trips, int farms) throws Exception {
    int[] last = {-1, 0};
    AppTest.waitFor(() -> {
      int n = server.getRequests().size();
      last[1] = n == last[0] ? last[1] + 1 : 0;
      last[0] = n;
      return last[1] >= 12 && trips.getPresenter().getAllRoutesFetched() && mapOf(trips).getPolygons().size() == farms;
    });
  }

  public static GoogleMap mapOf(TripsActivity trips) {
    return AppTest.mapOf(trips, R.id.trips_map);
  }
}
