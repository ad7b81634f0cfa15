package service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltalio.krishe.rental.Services.FetchAddressIntentService;
import com.caltalio.krishe.rental.features.servicing.ui.ServicingActivity;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.BookService;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.LocateServiceStation;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.OnsiteServiceDashboard;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.RegisterOnsiteService;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.ServiceChargeActivity;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.ServiceDetails;
import com.caltalio.krishe.rental.features.servicing.ui.mahindra_onsite_service.ServiceFeedback;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.krishe.rentalpartner.R;

import appserver.AppServer;
import appserver.ServerState;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/**
 * Onsite service booking from the onsite dashboard, with the booking address reverse-geocoded by
 * FetchAddressIntentService.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = PlaceBook.class)
public class OnsiteServiceTest {
  private AppServer server;
  private Application app;
  private ServerState state;

  @Before
  public void start() throws Exception {
    app = RuntimeEnvironment.getApplication();
    server = AppTest.startServer();
    Owner.freshRealm();
    state = server.getState();
    PlaceBook.reset();
    PlaceBook.add("Shivaji Nagar, Pune", 18.530, 73.847);
    state.getServiceStations()
        .put(new JSONObject().put("ServiceStationId", 11).put("ServiceStationName", "Pune Tractors").put("Branch", "Pune")
            .put("Latitude", "18.52").put("Longitude", "73.86").put("Address1", "FC Road, Pune"))
        .put(new JSONObject().put("ServiceStationId", 12).put("ServiceStationName", "Nashik Motors").put("Branch", "Nashik")
            .put("Latitude", "20.00").put("Longitude", "73.79").put("Address1", "MG Road, Nashik"));
  }

  @After
  public void stop() {
    server.stop();
  }

  /** Signs in, registers for onsite service by OTP from the servicing screen, and returns the dashboard it opens. */
  private ActivityController<OnsiteServiceDashboard> dashboard() throws Exception {
    Owner.signIn(server);
    ServicingActivity servicing = Robolectric.buildActivity(ServicingActivity.class,
        new Intent(app, ServicingActivity.class).putExtra("DEVICE_ID", Owner.DEVICE_PK)).setup().get();
    servicing.findViewById(R.id.onsite_service_button).performClick();
    RegisterOnsiteService register = Robolectric.buildActivity(RegisterOnsiteService.class, AppTest.nextStarted()).setup().get();
    Owner.phoneHasPushToken(app);
    ((EditText) register.findViewById(R.id.input_number_onsite_reg)).setText(Owner.PHONE);
    register.findViewById(R.id.register_button).performClick();
    AppTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog otp = ShadowAlertDialog.getLatestAlertDialog();
    ((EditText) otp.findViewById(R.id.input_otp)).setText(state.getOnsiteOtps().get(Owner.PHONE));
    otp.findViewById(R.id.button_done).performClick();
    ActivityController<OnsiteServiceDashboard> dash = Robolectric.buildActivity(OnsiteServiceDashboard.class, AppTest.nextStarted()).setup();
    // The tabs' first loads land before the test changes the desk's requests (a late answer would clear a later one).
    AppTest.waitFor(() -> dash.get().getSupportFragmentManager().getFragments().stream().map(f -> f.getView() == null ? null
        : (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) f.getView().findViewById(R.id.swipe_refresh_layout))
        .noneMatch(r -> r != null && r.isRefreshing()));
    return dash;
  }

  /** The phone's position (location allowed when the app asked at its start). */
  private void phoneIsAt(double latitude, double longitude) {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(latitude);
    here.setLongitude(longitude);
    here.setTime(System.currentTimeMillis());
    shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
  }

  private static RecyclerView list(Activity screen, int id) throws Exception {
    RecyclerView list = screen.findViewById(id);
    AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    return list;
  }

  private static void pick(int item) {
    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getListView().performItemClick(null, item, item);
  }

  /** Looks up the stations near the form's address and chooses the nearest one's info window on the map. */
  private static void chooseNearestStation(BookService book) throws Exception {
    book.findViewById(R.id.input_service_station).performClick();
    AppTest.waitFor(() -> shadowOf(book).peekNextStartedActivityForResult() != null);
    Intent toStations = shadowOf(book).getNextStartedActivityForResult().intent;
    LocateServiceStation stations = Robolectric.buildActivity(LocateServiceStation.class, toStations).setup().get();
    GoogleMap map = AppTest.mapOf(stations, R.id.map_fragment);
    AppTest.waitFor(() -> map.getMarkers().size() == 3);
    List<Marker> markers = map.getMarkers();
    Marker nearest = markers.get(1);
    assertEquals("Pune Tractors", ((JSONObject) nearest.getTag()).getString("ServiceStationName"));
    map.clickInfoWindow(nearest);
    assertTrue(stations.isFinishing());
    shadowOf(book).receiveResult(toStations, shadowOf(stations).getResultCode(), shadowOf(stations).getResultIntent());
  }

  /** A request the service desk already has for this user (as its own app would have left it). */
  private JSONObject deskRequest(String no, String status) throws Exception {
    int uid = state.getOnsiteUsers().get(Owner.PHONE).getInt("UserId");
    JSONObject r = new JSONObject().put("ServiceId", 90).put("ServiceNo", no).put("CustomerName", "Ravi")
        .put("CustomerMobileNo", Owner.PHONE).put("TractorSrNo", Owner.CHASSIS).put("ServiceStationId", 11)
        .put("ServiceStationName", "Pune Tractors").put("Branch", "Pune").put("ServiceStationAddress", "FC Road, Pune")
        .put("ServiceStationLatitude", "18.52").put("ServiceStationLongitude", "73.86").put("DealerCode", "D11")
        .put("Location", "Shivaji Nagar, Pune").put("ReqLatitude", "18.53").put("ReqLongitude", "73.847")
        .put("ServiceDate", "2026-12-10").put("ServiceTime", "10:30 AM").put("Description", "Oil leak")
        .put("ServiceType", "Scheduled Service").put("CreatedBy", uid).put("IsAssignToMech", "True").put("MechName", "Suresh")
        .put("MechMobileNo", "9000000001").put("ExpectedDate", "2026-12-10").put("ExpectedTime", "11:00 AM")
        .put("EstimatedTime", "20 min").put("EstimatedDistance", "4 km").put("FLAMobileNo", "9000000002")
        .put("Status", status).put("Avg", "null");
    state.getServiceRequests().put(no, r);
    return r;
  }

  @Test
  public void bookingAServiceAtTheNearestStationListsItAmongActiveRequests() throws Exception {
    ActivityController<OnsiteServiceDashboard> dash = dashboard();
    phoneIsAt(18.531, 73.848);

    dash.get().findViewById(R.id.fab).performClick();
    BookService book = Robolectric.buildActivity(BookService.class, AppTest.nextStarted()).setup().get();

    // The form asks for the phone's address: FetchAddressIntentService reverse-geocodes the position.
    Intent lookup = shadowOf(app).getNextStartedService();
    assertEquals(FetchAddressIntentService.class.getName(), lookup.getComponent().getClassName());
    Robolectric.buildService(FetchAddressIntentService.class, lookup).create().startCommand(0, 1);
    EditText address = book.findViewById(R.id.input_address);
    AppTest.waitFor(() -> "Shivaji Nagar, Pune".contentEquals(address.getText()));
    assertEquals("Shivaji Nagar, Pune", address.getText().toString());

    book.findViewById(R.id.input_serial_number).performClick();
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    pick(0);
    assertEquals(Owner.CHASSIS, ((EditText) book.findViewById(R.id.input_serial_number)).getText().toString());

    // Stations near the address, nearest first, on a map; choosing one's info window fills the form.
    chooseNearestStation(book);
    assertEquals("Pune Tractors", ((EditText) book.findViewById(R.id.input_service_station)).getText().toString());

    ((EditText) book.findViewById(R.id.input_request_desc)).setText("Oil leak near the pump");
    book.findViewById(R.id.input_service_type).performClick();
    pick(0);
    book.findViewById(R.id.input_select_date).performClick();
    Calendar tomorrow = Calendar.getInstance();
    tomorrow.add(Calendar.DAY_OF_MONTH, 1);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
    date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTest.waitFor(() -> !date.isShowing());
    book.findViewById(R.id.input_select_time).performClick();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(10, 30);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTest.waitFor(() -> !time.isShowing());

    book.findViewById(R.id.button_submit_request).performClick();
    AppTest.waitFor(book::isFinishing);
    assertTrue(book.isFinishing());
    assertEquals(1, state.getServiceRequests().size());
    JSONObject booked = state.getServiceRequests().values().iterator().next();
    assertEquals("Pune Tractors", booked.getString("ServiceStationName"));
    assertEquals(Owner.CHASSIS, booked.getString("TractorSrNo"));
    assertEquals("Shivaji Nagar, Pune", booked.getString("Location"));

    // Back on the dashboard, the active tab lists the new request.
    dash.pause().resume();
    RecyclerView active = list(dash.get(), R.id.active_requests);
    assertEquals(1, active.getAdapter().getItemCount());
    assertEquals(booked.getString("ServiceNo"),
        ((TextView) Owner.row(active, 0).findViewById(R.id.request_id)).getText().toString());
  }

  @Test
  public void aPositionWithNoKnownAddressLeavesTheAddressToTheUser() throws Exception {
    ActivityController<OnsiteServiceDashboard> dash = dashboard();
    phoneIsAt(21.0, 79.0);
    PlaceBook.reset();
    dash.get().findViewById(R.id.fab).performClick();
    BookService book = Robolectric.buildActivity(BookService.class, AppTest.nextStarted()).setup().get();
    Robolectric.buildService(FetchAddressIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    String noAddress = app.getString(R.string.no_address_found);
    AppTest.waitFor(() -> Owner.shows(book.getWindow().getDecorView(), noAddress));
    assertTrue(Owner.shows(book.getWindow().getDecorView(), noAddress));
    assertEquals("", ((EditText) book.findViewById(R.id.input_address)).getText().toString());
  }

  @Test
  public void rescheduleAndCancelAnActiveRequest() throws Exception {
    ActivityController<OnsiteServiceDashboard> dash = dashboard();
    deskRequest("SR90", "RE");
    dash.pause().resume();
    RecyclerView active = list(dash.get(), R.id.active_requests);

    // Reschedule: the booking form opens with the request, a new time goes to the service desk.
    Owner.row(active, 0).findViewById(R.id.reschedule_request).performClick();
    Intent toReschedule = AppTest.nextStarted();
    BookService book = Robolectric.buildActivity(BookService.class, toReschedule).setup().get();
    assertEquals("Oil leak", ((EditText) book.findViewById(R.id.input_request_desc)).getText().toString());
    book.findViewById(R.id.input_select_time).performClick();
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(15, 0);
    time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTest.waitFor(() -> !time.isShowing());
    chooseNearestStation(book);
    book.findViewById(R.id.button_submit_request).performClick();
    AppTest.waitFor(book::isFinishing);
    assertEquals("RS", state.getServiceRequests().get("SR90").getString("Status"));
    assertEquals("03:00 PM", state.getServiceRequests().get("SR90").getString("ServiceTime"));

    // Cancel with one of the service desk's reasons.
    state.getCancelReasons().put("Issue resolved");
    Owner.row(active, 0).findViewById(R.id.cancel_request).performClick();
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    pick(0);
    AppTest.waitFor(() -> "Issue resolved".equals(state.getServiceRequests().get("SR90").optString("CancelReason")));
    assertEquals("R", state.getServiceRequests().get("SR90").getString("Status"));
    // The dashboard reloads the active tab: the cancelled request has left it.
    AppTest.waitFor(() -> active.getAdapter().getItemCount() == 0);
    assertEquals(0, active.getAdapter().getItemCount());
  }

  @Test
  public void aCompletedJobShowsItsChargesAndTakesFeedback() throws Exception {
    ActivityController<OnsiteServiceDashboard> dash = dashboard();
    deskRequest("SR91", "C");
    state.getJobDoneDetails().put("SR91", new JSONObject().put("ServiceCharges", "500").put("SparesCharges", "1200")
        .put("OilCharges", "300").put("LabourCharges", "400").put("Total", "2400").put("ActualReceived", "2000")
        .put("Balance", "400").put("PartDetail", "Oil seal").put("JobDoneDistance", "4 km").put("MechRemark", "Seal replaced")
        .put("ReqCloseDate", "2026-12-10"));
    state.getFeedbackQuestions()
        .put(new JSONObject().put("QuestionId", 1).put("Question", "Anything to add?"))
        .put(new JSONObject().put("QuestionId", 2).put("Question", "Mechanic's behaviour"))
        .put(new JSONObject().put("QuestionId", 3).put("Question", "Time taken"))
        .put(new JSONObject().put("QuestionId", 4).put("Question", "Quality of work"))
        .put(new JSONObject().put("QuestionId", 5).put("Question", "Charges"));

    // Back on the dashboard, the ongoing tab lists the completed job.
    dash.pause().resume();
    ((ViewPager) dash.get().findViewById(R.id.pager)).setCurrentItem(1);
    RecyclerView ongoing = list(dash.get(), R.id.ongoing_requests);
    assertEquals("SR91", ((TextView) Owner.row(ongoing, 0).findViewById(R.id.request_id)).getText().toString());

    // Details, then the job's charges.
    Owner.row(ongoing, 0).findViewById(R.id.service_card).performClick();
    ServiceDetails details = Robolectric.buildActivity(ServiceDetails.class, AppTest.nextStarted()).setup().get();
    details.findViewById(R.id.more_details).performClick();
    ServiceChargeActivity charges = Robolectric.buildActivity(ServiceChargeActivity.class, AppTest.nextStarted()).setup().get();
    assertEquals("2400", ((TextView) charges.findViewById(R.id.total_charges)).getText().toString());
    assertEquals("Seal replaced", ((TextView) charges.findViewById(R.id.mechanic_remark)).getText().toString());

    // Rating the service: the feedback form with the desk's questions.
    Owner.row(ongoing, 0).findViewById(R.id.rating_container).performClick();
    ServiceFeedback feedback = Robolectric.buildActivity(ServiceFeedback.class, AppTest.nextStarted()).setup().get();
    TextView q2 = feedback.findViewById(R.id.question_2_label);
    AppTest.waitFor(() -> "Mechanic's behaviour".contentEquals(q2.getText()));
    int[] bars = {R.id.question_2_rating, R.id.question_3_rating, R.id.question_4_rating, R.id.question_5_rating};
    for (int id : bars) ((RatingBar) feedback.findViewById(id)).setRating(4f);
    ((EditText) feedback.findViewById(R.id.input_review)).setText("Quick work");
    feedback.findViewById(R.id.button_submit_feedback).performClick();
    AppTest.waitFor(feedback::isFinishing);
    assertEquals("FR", state.getServiceRequests().get("SR91").getString("Status"));
    JSONArray answers = state.getServiceFeedback().get(0).getJSONArray("QueAnsList");
    assertEquals(5, answers.length());

    // Once rated it is listed with the completed requests.
    dash.pause().resume();
    ((ViewPager) dash.get().findViewById(R.id.pager)).setCurrentItem(2);
    RecyclerView completed = list(dash.get(), R.id.completed_requests);
    assertEquals("SR91", ((TextView) Owner.row(completed, 0).findViewById(R.id.request_id)).getText().toString());
  }
}
