package orders;

import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.dealer.data.vo.DealerOrderItem;
import com.caltalio.krishe.rental.features.dealer.ui.AddImplBookingActivityV2;
import com.caltalio.krishe.rental.features.dealer.ui.DealerDashboardActivity;
import com.caltalio.krishe.rental.features.dealer.ui.DealerImplementActivity;
import com.caltalio.krishe.rental.features.dealer.ui.DealerImplementListActivity;
import com.caltalio.krishe.rental.features.dealer.ui.DealerOrdersActivity;
import com.krishe.rentalpartner.R;

import app.databinding.AddFormBinding;
import app.databinding.ImplementFormBinding;
import appserver.AppServer;
import appserver.ServerState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** The dealer side: a dealer signs in through the app and works from the dealer home. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DealerJobsTest {
  static final String PHONE = "9811122233";
  static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
  private AppServer server;
  private ServerState state;
  private String dealer;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    state = server.getState();
    OrderTests.dropDatabase();
  }

  @After
  public void stop() {
    server.stop();
  }

  /** A dealer with a rotavator (per acre) and a booking for today signs in; returns the dealer home. */
  private DealerDashboardActivity dealerHome() throws Exception {
    ServerState.User user = state.addUser(PHONE, "Dealer Ram", "1980-01-01");
    user.setDealer(true);
    dealer = String.valueOf(user.getId());
    LinkedHashMap<Long, JSONObject> imps = new LinkedHashMap<>();
    imps.put(501L, new JSONObject().put("id", 501).put("implement_type", "Rotavator").put("category", "Dealer")
        .put("price", 1200).put("price_unit", "acre").put("price_per_acre", 1200).put("is_available", true));
    state.getDealerImplements().put(dealer, imps);
    LinkedHashMap<String, JSONObject> orders = new LinkedHashMap<>();
    orders.put("D-1", new JSONObject().put("id", 901).put("order_id", "D-1").put("dealer_fk", user.getId())
        .put("implement_fk", 501).put("user_name", "Suresh").put("user_phone", "9000000001").put("area", "2")
        .put("start_date", TODAY).put("bill_amount", 2400).put("pricing_type", "acre")
        .put("isCancelled", false).put("isCompleted", false).put("isPaid", false).put("isDeleted", false));
    state.getDealerOrders().put(dealer, orders);

    Intent home = AppTest.signIn(server, PHONE);
    assertEquals(DealerDashboardActivity.class.getName(), home.getComponent().getClassName());
    return Robolectric.buildActivity(DealerDashboardActivity.class, home).setup().get();
  }

  @Test
  public void dealerHomeShowsTodaysBookingsFromTheServer() throws Exception {
    DealerDashboardActivity home = dealerHome();
    RecyclerView rv = OrderTests.rows(home);
    assertEquals(1, rv.getAdapter().getItemCount());
    AppTest.waitFor(() -> OrderTests.texts(rv).contains("Suresh"));
    assertTrue(OrderTests.texts(rv).contains("Suresh"));
  }

  @Test
  public void bookingsScreenMarksABookingComplete() throws Exception {
    DealerDashboardActivity home = dealerHome();
    home.findViewById(R.id.tv_all_orders).performClick();
    Intent toOrders = AppTest.nextStarted();
    DealerOrdersActivity orders = Robolectric.buildActivity(DealerOrdersActivity.class, toOrders).setup().get();
    RecyclerView rv = OrderTests.rows(orders);
    rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.previous_btn).performClick();
    AppTest.waitFor(() -> state.getDealerOrders().get(dealer).get("D-1").optBoolean("isCompleted"));
    assertTrue(state.getDealerOrders().get(dealer).get("D-1").optBoolean("isCompleted"));
    AppTest.waitFor(() -> "1".equals(OrderTests.sql(orders, "SELECT completed FROM DealerOrderItem WHERE id = ?", 901)));
    assertEquals("1", OrderTests.sql(orders, "SELECT completed FROM DealerOrderItem WHERE id = ?", 901));
  }

  @Test
  public void bookingSheetCancelsABooking() throws Exception {
    DealerDashboardActivity home = dealerHome();
    home.findViewById(R.id.tv_all_orders).performClick();
    DealerOrdersActivity orders = Robolectric.buildActivity(DealerOrdersActivity.class, AppTest.nextStarted()).setup().get();
    OrderTests.rows(orders).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("DealerOrderSheet") != null);
    OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("DealerOrderSheet"), "binding"),
        "deleteButton").performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_order_yes).performClick();
    AppTest.waitFor(() -> state.getDealerOrders().get(dealer).get("D-1").optBoolean("isCancelled"));
    assertTrue(state.getDealerOrders().get(dealer).get("D-1").optBoolean("isCancelled"));
    AppTest.waitFor(() -> "1".equals(OrderTests.sql(orders, "SELECT cancelled FROM DealerOrderItem WHERE id = ?", 901)));
    assertEquals("1", OrderTests.sql(orders, "SELECT cancelled FROM DealerOrderItem WHERE id = ?", 901));
  }

  /** The booking's sheet is open when the bookings screen is rebuilt (rotation): the rebuilt sheet shows the same booking. */
  @Test
  public void bookingSheetOutlivesTheScreenBeingRecreated() throws Exception {
    DealerDashboardActivity home = dealerHome();
    home.findViewById(R.id.tv_all_orders).performClick();
    ActivityController<DealerOrdersActivity> screen = Robolectric.buildActivity(DealerOrdersActivity.class, AppTest.nextStarted()).setup();
    OrderTests.rows(screen.get()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
    AppTest.waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("DealerOrderSheet") != null);
    screen.recreate();
    Object sheet = OrderTests.field(screen.get().getSupportFragmentManager().findFragmentByTag("DealerOrderSheet"), "binding");
    assertEquals("Rotavator", OrderTests.<TextView>field(sheet, "implementText").getText().toString());
  }

  @Test
  public void dealerBooksAnImplementForAFarmer() throws Exception {
    DealerDashboardActivity home = dealerHome();
    home.findViewById(R.id.add_booking_dealer_btn).performClick();
    Intent toPicker = AppTest.nextStarted();
    DealerImplementActivity picker = Robolectric.buildActivity(DealerImplementActivity.class, toPicker).setup().get();
    RecyclerView rv = OrderTests.rows(picker);
    rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.logo_image).performClick();
    Intent toForm = AppTest.nextStarted();
    AddImplBookingActivityV2 form = Robolectric.buildActivity(AddImplBookingActivityV2.class, toForm).setup().get();
    AddFormBinding b = OrderTests.field(form, "binding");

    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, 2);
    b.fuelInput.performClick();
    DatePickerDialog picked = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picked.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    picked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    b.modelInput.setText("Mahesh");
    b.mileageInput.setText("9000000002");
    b.capacityInput.setText(".");
    b.saveButton.performClick();
    assertEquals("Please enter either valid area or duration", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    b.capacityInput.setText("1.5");
    assertEquals("1800", b.notesInput.getText().toString());
    b.saveButton.performClick();

    Intent back = AppTest.nextStarted();
    assertEquals(DealerDashboardActivity.class.getName(), back.getComponent().getClassName());
    DealerOrderItem saved = (DealerOrderItem) back.getSerializableExtra("dealer_order");
    JSONObject onServer = state.getDealerOrders().get(dealer).get(saved.getOrderId());
    assertEquals("Mahesh", onServer.getString("user_name"));
    assertEquals(1800, onServer.getInt("bill_amount"));
    assertEquals(501, onServer.getInt("implement_fk"));
    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
    assertEquals("Mahesh", OrderTests.sql(form, "SELECT userName FROM DealerOrderItem WHERE startDate = ?", date));
  }

  @Test
  public void dealerAddsAnImplementToTheirList() throws Exception {
    state.getDealerImplementTypes().put("Cultivator");
    DealerDashboardActivity home = dealerHome();
    home.findViewById(R.id.iv_truck).performClick();
    Intent toList = AppTest.nextStarted();
    DealerImplementListActivity listScreen = Robolectric.buildActivity(DealerImplementListActivity.class, toList).setup().get();
    OrderTests.rows(listScreen);
    OrderTests.<View>field(OrderTests.field(listScreen, "binding"), "addImplementButton").performClick();
    AppTest.waitFor(() -> listScreen.getSupportFragmentManager().findFragmentByTag("ImplementFormDialog") != null);
    DialogFragment dialog = (DialogFragment) listScreen.getSupportFragmentManager().findFragmentByTag("ImplementFormDialog");
    ImplementFormBinding f = OrderTests.field(dialog, "binding");
    f.typeInput.setText("Cultivator");
    f.acreInput.setText("900");
    f.dealerCategory.setChecked(true);
    f.submitButton.performClick();

    AppTest.waitFor(() -> state.getDealerImplements().get(dealer).size() == 2);
    JSONObject added = null;
    for (JSONObject o : state.getDealerImplements().get(dealer).values()) if (o.optString("implement_type").equals("Cultivator")) added = o;
    assertNotNull(added);
    assertEquals(900, added.getInt("price_per_acre"));
    assertEquals("acre", added.getString("price_unit"));
    RecyclerView rv = OrderTests.rows(listScreen);
    AppTest.waitFor(() -> rv.getAdapter().getItemCount() == 2);
    assertEquals(2, rv.getAdapter().getItemCount());
  }

  /** The form is open on the dealer's rotavator when the list is rebuilt (rotation): the rebuilt form edits that rotavator. */
  @Test
  public void implementFormOutlivesTheListBeingRecreated() throws Exception {
    DealerDashboardActivity home = dealerHome();
    home.findViewById(R.id.iv_truck).performClick();
    ActivityController<DealerImplementListActivity> list = Robolectric.buildActivity(DealerImplementListActivity.class, AppTest.nextStarted()).setup();
    androidx.databinding.DataBindingUtil.<app.databinding.DealerItemBinding>getBinding(
        OrderTests.rows(list.get()).findViewHolderForAdapterPosition(0).itemView).rootLayout.performClick();
    AppTest.waitFor(() -> list.get().getSupportFragmentManager().findFragmentByTag("ImplementFormDialog") != null);
    list.recreate();
    ImplementFormBinding f = OrderTests.field(list.get().getSupportFragmentManager().findFragmentByTag("ImplementFormDialog"), "binding");
    assertEquals("Rotavator", f.typeInput.getText().toString());
    f.acreInput.setText("1300");
    f.submitButton.performClick();
    JSONObject rotavator = state.getDealerImplements().get(dealer).get(501L);
    AppTest.waitFor(() -> rotavator.optInt("price_per_acre") == 1300);
    assertEquals(1300, rotavator.optInt("price_per_acre"));
    assertEquals(1, state.getDealerImplements().get(dealer).size());
  }
}
