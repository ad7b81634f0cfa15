package orders;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.features.order.ui.AddOrderActivity;
import com.caltalio.krishe.rental.features.order.ui.OrdersActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.krishe.rentalpartner.R;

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

/** The owner's orders: an owner signs in through the app and opens the orders from the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrdersJobsTest {
  static final String PHONE = "9822233344";
  static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
  private AppServer server;
  private ServerState state;
  private ServerState.User user;
  private ActivityController<OrdersActivity> ordersScreen;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    state = server.getState();
    OrderTests.dropDatabase();
    user = state.addUser(PHONE, "Ravi", "1990-01-01");
    // What the home screen reads on its way: the location the owner granted at sign-up, the in-app update rule.
    shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.setServerValue("app_update",
        "{\"latestVersionCode\":307,\"minVersionCode\":300,\"checkForUpdateCount\":5}");
  }

  @After
  public void stop() {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.clearServerValues();
    server.stop();
  }

  private LinkedHashMap<Long, JSONObject> serverOrders() {
    return state.getOrders().computeIfAbsent(String.valueOf(user.getId()), k -> new LinkedHashMap<>());
  }

  /** The owner (one rental tractor, one order today) signs in; home's orders button opens the orders list. */
  private OrdersActivity ordersFromHome() throws Exception {
    state.addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745").put("name", "Blue")
        .put("simha_tractor", new JSONObject().put("id", 7).put("device_pk", 41).put("name", "KT-41").put("fb_key", "kit-key-41")
            .put("feature_enables", 0).put("app_mask_flags", new JSONObject().put("fuel", 1))
            .put("subscription", new JSONObject().put("flag", 1).put("is_valid", true).put("due_date", "2099-01-01"))));
    serverOrders().put(11L, new JSONObject().put("id", 11).put("tid", 3).put("start_date", TODAY).put("start_time", TODAY + " 10:00:00")
        .put("farmer_name", "Suresh").put("farmer_phone", "9000000001").put("bill_amount", 1500).put("area", "2")
        .put("paid", false).put("completed", false).put("cancelled", false).put("updated_at", TODAY + " 08:00:00"));
    Intent home = AppTest.signIn(server, PHONE);
    assertEquals(RentalHomeActivity.class.getName(), home.getComponent().getClassName());
    RentalHomeActivity homeScreen = Robolectric.buildActivity(RentalHomeActivity.class, home).setup().get();
    homeScreen.findViewById(R.id.orders_button).performClick();
    Intent toOrders = AppTest.nextStarted();
    assertEquals(OrdersActivity.class.getName(), toOrders.getComponent().getClassName());
    return (ordersScreen = Robolectric.buildActivity(OrdersActivity.class, toOrders).setup()).get();
  }

  @Test
  public void ordersListMarksAnOrderCompleteAndPaid() throws Exception {
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    AppTest.waitFor(() -> OrderTests.texts(rv).contains("Suresh"));
    assertTrue(OrderTests.texts(rv).contains("Suresh"));

    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "rootLayout").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
    OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding"),
        "completeButton").performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    AppTest.waitFor(() -> serverOrders().get(11L).optBoolean("completed"));
    assertTrue(serverOrders().get(11L).optBoolean("completed"));
    AppTest.waitFor(() -> "1".equals(OrderTests.sql(orders, "SELECT completed FROM OrderItem WHERE id = ?", 11)));
    assertEquals("1", OrderTests.sql(orders, "SELECT completed FROM OrderItem WHERE id = ?", 11));

    // The bill dialog after completion: paid online.
    AlertDialog bill = (AlertDialog) ShadowDialog.getLatestDialog();
    bill.findViewById(R.id.cl_completed_yes).performClick();
    AppTest.waitFor(() -> serverOrders().get(11L).optBoolean("paid"));
    assertTrue(serverOrders().get(11L).optBoolean("paid"));
    // Then the bill: paid online, the order's amount.
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.total_text) != null);
    android.app.Dialog paid = ShadowDialog.getLatestDialog();
    AppTest.waitFor(() -> "₹1500".equals(((android.widget.TextView) paid.findViewById(R.id.total_text)).getText().toString()));
    assertEquals("₹1500", ((android.widget.TextView) paid.findViewById(R.id.total_text)).getText().toString());
    assertEquals("Online", ((android.widget.TextView) paid.findViewById(R.id.payment_method_input)).getText().toString());
  }

  @Test
  public void addOrderFormSendsTheOrderToTheServerAndRoom() throws Exception {
    OrdersActivity orders = ordersFromHome();
    OrderTests.<View>field(OrderTests.field(orders, "binding"), "submitButton").performClick();
    Intent toForm = AppTest.nextStarted();
    assertEquals(AddOrderActivity.class.getName(), toForm.getComponent().getClassName());
    AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class, toForm).setup().get();
    Object b = OrderTests.field(form, "binding");

    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, 3);
    OrderTests.<View>field(b, "typeInput").performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    // The reminder picker opened and cancelled leaves the order without a reminder.
    OrderTests.<View>field(b, "subtitleText").performClick();
    ShadowDialog.getLatestDialog().cancel();
    OrderTests.<android.widget.EditText>field(b, "nameInput").setText("Mahesh");
    OrderTests.<android.widget.EditText>field(b, "phoneInput").setText("9000000002");
    OrderTests.<android.widget.EditText>field(b, "addressInput").setText("3");
    OrderTests.<android.widget.EditText>field(b, "cityInput").setText("2100");
    OrderTests.<View>field(b, "resetButton").performClick();
    assertTrue(form.isFinishing());

    shadowOf(orders).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
    AppTest.waitFor(() -> serverOrders().size() == 2);
    JSONObject added = null;
    for (JSONObject o : serverOrders().values()) if ("Mahesh".equals(o.optString("farmer_name"))) added = o;
    assertNotNull(added);
    assertEquals(date, added.getString("start_date"));
    assertEquals(2100, added.getInt("bill_amount"));
    assertEquals(3, added.getInt("tractor_fk_id"));
    assertTrue(added.isNull("remind_at"));
    // The success dialog names the order's tractor.
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.order.dialog.OrderSuccessDialog);
    assertEquals("41 Blue", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.plate_text)).getText().toString());
    AppTest.waitFor(() -> OrderTests.sql(orders, "SELECT farmerName FROM OrderItem WHERE startDate = ?", date) != null);
    assertEquals("Mahesh", OrderTests.sql(orders, "SELECT farmerName FROM OrderItem WHERE startDate = ?", date));
    // The success dialog closes by its word.
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.order.dialog.OrderSuccessDialog);
    android.app.Dialog success = ShadowDialog.getLatestDialog();
    android.widget.TextView close = success.findViewById(R.id.name_text);
    assertEquals(orders.getString(R.string.ok), close.getText().toString());
    close.performClick();
    assertFalse(success.isShowing());
  }

  /** An implement picked in the order form is saved with the order, though an unavailable one stands before it. */
  @Test
  public void addOrderFormSavesTheImplementPicked() throws Exception {
    LinkedHashMap<Long, JSONObject> imps = new LinkedHashMap<>();
    imps.put(21L, new JSONObject().put("id", 21).put("name", "Harrow").put("model", "H-2").put("is_available", false).put("user_id", user.getId()));
    imps.put(22L, new JSONObject().put("id", 22).put("name", "Rotavator").put("model", "RX-5").put("is_available", true).put("user_id", user.getId()));
    state.getImplements().put(String.valueOf(user.getId()), imps);
    OrdersActivity orders = ordersFromHome();
    OrderTests.<View>field(OrderTests.field(orders, "binding"), "submitButton").performClick();
    Intent toForm = AppTest.nextStarted();
    AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class, toForm).setup().get();
    Object b = OrderTests.field(form, "binding");

    OrderTests.<View>field(b, "backButton").performClick();
    android.widget.AutoCompleteTextView implement = OrderTests.field(b, "stateInput");
    assertEquals("Rotavator", implement.getAdapter().getItem(0));
    implement.getOnItemClickListener().onItemClick(null, implement, 0, 0);
    OrderTests.<View>field(b, "typeInput").performClick();
    ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    OrderTests.<android.widget.EditText>field(b, "nameInput").setText("Mahesh");
    OrderTests.<android.widget.EditText>field(b, "phoneInput").setText("9000000002");
    OrderTests.<android.widget.EditText>field(b, "addressInput").setText("3");
    OrderTests.<android.widget.EditText>field(b, "cityInput").setText("2100");
    OrderTests.<View>field(b, "resetButton").performClick();

    shadowOf(orders).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    AppTest.waitFor(() -> serverOrders().size() == 2);
    JSONObject added = null;
    for (JSONObject o : serverOrders().values()) if ("Mahesh".equals(o.optString("farmer_name"))) added = o;
    assertEquals(22, added.getInt("implement_fk_id"));
  }

  /** An owner with no tractor yet (the login stored none) opens the orders, as an order notification does: the order form opens with no tractor to pick. */
  @Test
  public void addOrderFormOpensForAnOwnerWithNoTractor() throws Exception {
    AppTest.signIn(server, PHONE);
    OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class,
        new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrdersActivity.class)).setup().get();
    OrderTests.<View>field(OrderTests.field(orders, "binding"), "submitButton").performClick();
    AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class, AppTest.nextStarted()).setup().get();
    assertEquals(0, OrderTests.<android.widget.AutoCompleteTextView>field(OrderTests.field(form, "binding"), "countryInput").getAdapter().getCount());
  }

  @Test
  public void hubOwnerBooksAnImplementForAFarmer() throws Exception {
    user.setHub(true);
    user.setKrisheDealer(true);
    LinkedHashMap<Long, JSONObject> imps = new LinkedHashMap<>();
    imps.put(21L, new JSONObject().put("id", 21).put("name", "Rotavator").put("model", "RX-5").put("imp_type", "Rotavator")
        .put("price_per_acre", 800).put("is_available", true).put("user_id", user.getId()));
    state.getImplements().put(String.valueOf(user.getId()), imps);
    state.getKskUsers().put("9000000009", "Ramesh");
    OrdersActivity orders = ordersFromHome();
    OrderTests.<View>field(OrderTests.field(orders, "binding"), "submitButton").performClick();
    Intent toPicker = AppTest.nextStarted();
    assertEquals(com.caltalio.krishe.rental.features.dealer.ui.newui.DealerImplementActivity.class.getName(),
        toPicker.getComponent().getClassName());
    Activity picker = Robolectric.buildActivity(com.caltalio.krishe.rental.features.dealer.ui.newui.DealerImplementActivity.class,
        toPicker).setup().get();
    OrderTests.rows(picker).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.logo_image).performClick();
    Intent toForm = AppTest.nextStarted();
    Activity form = Robolectric.buildActivity(com.caltalio.krishe.rental.features.dealer.ui.newui.AddImplBookingActivityV2.class,
        toForm).setup().get();
    Object b = OrderTests.field(form, "binding");

    Calendar day = Calendar.getInstance();
    day.add(Calendar.DAY_OF_MONTH, 4);
    OrderTests.<View>field(b, "actStartDate").performClick();
    DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
    datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    // The reminder picker opened and cancelled leaves the booking without a reminder.
    OrderTests.<View>field(b, "tvReminder").performClick();
    ShadowDialog.getLatestDialog().cancel();
    // A lone decimal point is reported like any unusable area, not taken.
    OrderTests.<android.widget.EditText>field(b, "tetArea").setText(".");
    OrderTests.<View>field(b, "btnSubmitOrder").performClick();
    assertEquals("Please enter either valid area or duration", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertFalse(form.isFinishing());
    OrderTests.<android.widget.EditText>field(b, "tetArea").setText("2.5");
    assertEquals("2000", OrderTests.<android.widget.EditText>field(b, "etBill").getText().toString());
    OrderTests.<android.widget.EditText>field(b, "actName").setText("Mahesh");
    OrderTests.<android.widget.EditText>field(b, "actPhone").setText("9000000002");
    OrderTests.<android.widget.EditText>field(b, "actRePhone").setText("9000000009");
    AppTest.waitFor(() -> "Ramesh".contentEquals(OrderTests.<android.widget.EditText>field(b, "actReName").getText()));
    OrderTests.<View>field(b, "btnSubmitOrder").performClick();

    Intent back = AppTest.nextStarted();
    assertEquals(OrdersActivity.class.getName(), back.getComponent().getClassName());
    JSONObject added = null;
    for (JSONObject o : serverOrders().values()) if ("Mahesh".equals(o.optString("farmer_name"))) added = o;
    assertNotNull(added);
    assertEquals(21, added.getInt("implement_fk_id"));
    assertEquals(2000, added.getInt("bill_amount"));
    assertEquals("Ramesh", added.getString("assigned_re_name"));
    assertTrue(added.isNull("remind_at"));
    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(day.getTime());
    assertEquals("Mahesh", OrderTests.sql(form, "SELECT farmerName FROM OrderItem WHERE startDate = ?", date));
  }

  @Test
  public void orderPhotoIsUploadedToTheBlobStoreAndAttached() throws Exception {
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "actionIcon").performClick();
    Intent toPicker = AppTest.nextStarted();
    assertEquals(com.esafirm.imagepicker.features.ImagePickerActivity.class.getName(), toPicker.getComponent().getClassName());

    java.io.File photo = new java.io.File(orders.getCacheDir(), "field.jpg");
    byte[] bytes = "a field photo".getBytes("UTF-8");
    java.nio.file.Files.write(photo.toPath(), bytes);
    java.util.ArrayList<com.esafirm.imagepicker.model.Image> picked = new java.util.ArrayList<>();
    picked.add(new com.esafirm.imagepicker.model.Image(0, "field.jpg", photo.getPath()));
    shadowOf(orders).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked));

    AppTest.waitFor(() -> serverOrders().get(11L).optJSONArray("images") != null && serverOrders().get(11L).optJSONArray("images").length() > 0);
    String url = serverOrders().get(11L).getJSONArray("images").getString(0);
    byte[] stored = null;
    for (java.util.Map.Entry<String, byte[]> e : state.getBlobs().entrySet()) if (e.getKey().endsWith(url)) stored = e.getValue();
    assertNotNull(stored);
    assertArrayEquals(bytes, stored);
  }

  @Test
  public void orderSheetCancelsTheOrder() throws Exception {
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "rootLayout").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
    OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding"),
        "cancelButton").performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_order_yes).performClick();
    AppTest.waitFor(() -> serverOrders().get(11L).optBoolean("cancelled"));
    assertTrue(serverOrders().get(11L).optBoolean("cancelled"));
    AppTest.waitFor(() -> "1".equals(OrderTests.sql(orders, "SELECT cancelled FROM OrderItem WHERE id = ?", 11)));
    assertEquals("1", OrderTests.sql(orders, "SELECT cancelled FROM OrderItem WHERE id = ?", 11));
  }

  /** The order's sheet, then the filter sheet, is open when the screen is rebuilt (rotation): each comes back as it was. */
  @Test
  public void sheetsOutliveTheScreenBeingRecreated() throws Exception {
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "rootLayout").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
    ordersScreen.recreate();
    Object sheet = OrderTests.field(ordersScreen.get().getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding");
    assertEquals(TODAY, OrderTests.<android.widget.TextView>field(sheet, "startDateText").getText().toString());

    OrdersActivity rebuilt = ordersScreen.get();
    OrderTests.<View>field(OrderTests.field(rebuilt, "binding"), "sortInput").performClick();
    AppTest.waitFor(() -> rebuilt.getSupportFragmentManager().findFragmentByTag("OrderFilterBottomSheet") != null);
    OrderTests.<View>field(OrderTests.field(rebuilt.getSupportFragmentManager().findFragmentByTag("OrderFilterBottomSheet"), "binding"), "labelEnd").performClick();
    ordersScreen.recreate();
    OrderTests.<View>field(OrderTests.field(ordersScreen.get().getSupportFragmentManager().findFragmentByTag("OrderFilterBottomSheet"), "binding"), "applyButton").performClick();
    assertEquals(orders.getString(R.string.completed), OrderTests.<android.widget.TextView>field(OrderTests.field(ordersScreen.get(), "binding"), "sortInput").getText().toString());
  }

  /** An order completed but not yet paid: an unknown farmer is offered as a new customer, and the stored customer's ledger opens. */
  @Test
  public void unpaidOrderOfAnUnknownFarmerAddsHimAndOpensHisLedger() throws Exception {
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "rootLayout").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
    OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding"),
        "completeButton").performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTest.waitFor(() -> serverOrders().get(11L).optBoolean("completed") && ShadowDialog.getLatestDialog().findViewById(R.id.cl_completed_no) != null);
    // Completing stores the farmer as a customer; here he is not in the ledger (his row removed) when the owner says unpaid.
    AppTest.waitFor(() -> OrderTests.sql(orders, "SELECT name FROM Customer WHERE mobile = ?", "9000000001") != null);
    com.caltalio.krishe.rental.AppDatabase.Companion.getDatabase(orders).getOpenHelper().getWritableDatabase()
        .execSQL("DELETE FROM Customer WHERE mobile = ?", new Object[] {"9000000001"});
    ShadowDialog.getLatestDialog().findViewById(R.id.cl_completed_no).performClick();

    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("AddCustomerDialog") != null);
    androidx.fragment.app.DialogFragment add =
        (androidx.fragment.app.DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("AddCustomerDialog");
    assertNotNull(add);
    assertEquals("9000000001", ((android.widget.EditText) add.requireView().findViewById(R.id.et_customer_phone)).getText().toString());
    add.requireView().findViewById(R.id.btn_submit).performClick();
    assertEquals("Suresh", OrderTests.sql(orders, "SELECT name FROM Customer WHERE mobile = ?", "9000000001"));

    Intent toLedger = AppTest.nextStarted();
    assertEquals(com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer.AccCustomerActivity.class.getName(),
        toLedger.getComponent().getClassName());
    assertTrue(toLedger.getBooleanExtra("from_order_screen", false));
    assertEquals("9000000001", ((app.dao.CustomerDao.CustomerDisplay) toLedger.getSerializableExtra("customer")).getMobile());
    assertEquals(11, ((com.caltalio.krishe.rental.models.OrderItem) toLedger.getSerializableExtra("order")).getId());
  }

  /** An order of a farmer already in the ledger, completed but not paid: his ledger opens and lists the order's sale. */
  @Test
  public void unpaidOrderOpensTheFarmersLedgerWithTheOrdersSale() throws Exception {
    OrdersActivity orders = ordersFromHome();
    synchronized (state) { serverOrders().get(11L).put("implement", "Rotavator"); }
    RecyclerView rv = OrderTests.rows(orders);
    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "rootLayout").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
    OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding"),
        "completeButton").performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppTest.waitFor(() -> serverOrders().get(11L).optBoolean("completed") && ShadowDialog.getLatestDialog().findViewById(R.id.cl_completed_no) != null);
    AppTest.waitFor(() -> OrderTests.sql(orders, "SELECT amount FROM `Transaction` WHERE orderId = ?", 11) != null);
    ShadowDialog.getLatestDialog().findViewById(R.id.cl_completed_no).performClick();

    Intent toLedger = AppTest.nextStarted();
    assertEquals(com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer.AccCustomerActivity.class.getName(),
        toLedger.getComponent().getClassName());
    // The ledger looks the farmer's photo up in the phone book (empty here).
    Robolectric.buildContentProvider(money.CustomerAccountsTest.EmptyContactsProvider.class).create(android.provider.ContactsContract.AUTHORITY);
    Activity ledger = Robolectric.buildActivity(
        com.caltalio.krishe.rental.activities.newscreens.AccountingCustomer.AccCustomerActivity.class, toLedger).setup().get();
    RecyclerView sales = ledger.findViewById(R.id.rv_transaction);
    AppTest.waitFor(() -> sales.getAdapter() != null && sales.getAdapter().getItemCount() == 1);
    sales.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    sales.layout(0, 0, 1080, 1920);
    String row = OrderTests.texts(sales.findViewHolderForAdapterPosition(0).itemView);
    assertTrue(row, row.contains("1,500") && row.contains("Rotavator"));
  }

  /** Two completed, unpaid orders of farmers in the ledger, one after the other: each opens its farmer's ledger (the first not again). */
  @Test
  public void secondUnpaidOrderOpensItsFarmersLedgerToo() throws Exception {
    serverOrders().put(12L, new JSONObject().put("id", 12).put("tid", 3).put("start_date", TODAY).put("start_time", TODAY + " 11:00:00")
        .put("farmer_name", "Ganesh").put("farmer_phone", "9000000003").put("bill_amount", 900).put("area", "1")
        .put("paid", false).put("completed", false).put("cancelled", false).put("updated_at", TODAY + " 08:00:00"));
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    AppTest.waitFor(() -> OrderTests.texts(rv).contains("Suresh") && OrderTests.texts(rv).contains("Ganesh"));
    for (String[] farmer : new String[][] {{"Suresh", "9000000001"}, {"Ganesh", "9000000003"}}) {
      int row = 0;
      while (!OrderTests.texts(rv.findViewHolderForAdapterPosition(row).itemView).contains(farmer[0])) row++;
      OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(row), "binding"), "rootLayout").performClick();
      AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
      OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding"),
          "completeButton").performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppTest.waitFor(() -> OrderTests.sql(orders, "SELECT name FROM Customer WHERE mobile = ?", farmer[1]) != null
          && ShadowDialog.getLatestDialog().findViewById(R.id.cl_completed_no) != null);
      ShadowDialog.getLatestDialog().findViewById(R.id.cl_completed_no).performClick();
      Intent toLedger = AppTest.nextStarted();
      assertEquals(farmer[1], ((app.dao.CustomerDao.CustomerDisplay) toLedger.getSerializableExtra("customer")).getMobile());
      ordersScreen.pause().stop().restart().start().resume();  // back from the ledger
    }
  }

  /** The order sheet's edit opens the order form; the changed bill is saved on the server. */
  @Test
  public void orderSheetEditsTheOrder() throws Exception {
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    OrderTests.<View>field(OrderTests.field(rv.findViewHolderForAdapterPosition(0), "binding"), "rootLayout").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet") != null);
    OrderTests.<View>field(OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderItemBottomSheet"), "binding"),
        "editButton").performClick();
    Intent toForm = AppTest.nextStarted();
    assertEquals(AddOrderActivity.class.getName(), toForm.getComponent().getClassName());
    AddOrderActivity form = Robolectric.buildActivity(AddOrderActivity.class, toForm).setup().get();
    OrderTests.<android.widget.EditText>field(OrderTests.field(form, "binding"), "cityInput").setText("1800");
    OrderTests.<View>field(OrderTests.field(form, "binding"), "resetButton").performClick();
    assertTrue(form.isFinishing());

    shadowOf(orders).receiveResult(toForm, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    AppTest.waitFor(() -> serverOrders().get(11L).optInt("bill_amount") == 1800);
    assertEquals(1800, serverOrders().get(11L).getInt("bill_amount"));
  }

  /** The filter sheet's date range shows the orders of the days picked on the calendar (done ones too); its filter keeps the completed. */
  @Test
  public void filterAndDateRangeNarrowTheList() throws Exception {
    org.threeten.bp.LocalDate later = org.threeten.bp.LocalDate.now().plusDays(5);
    serverOrders().put(12L, new JSONObject().put("id", 12).put("tid", 3).put("start_date", TODAY).put("start_time", TODAY + " 12:00:00")
        .put("farmer_name", "Girish").put("farmer_phone", "9000000003").put("bill_amount", 900).put("area", "1")
        .put("paid", false).put("completed", true).put("cancelled", false).put("updated_at", TODAY + " 08:00:00"));
    serverOrders().put(13L, new JSONObject().put("id", 13).put("tid", 3).put("start_date", later.toString())
        .put("start_time", later + " 09:00:00").put("farmer_name", "Kiran").put("farmer_phone", "9000000004").put("bill_amount", 700)
        .put("area", "1").put("paid", false).put("completed", false).put("cancelled", false).put("updated_at", TODAY + " 08:00:00"));
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    AppTest.waitFor(() -> rv.getAdapter().getItemCount() == 2);
    assertTrue(OrderTests.texts(rv).contains("Kiran"));

    applyFilter(orders, "labelType");
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.dialogs.CalendarRangeDialog);
    app.databinding.CalendarBinding calendar = OrderTests.field(ShadowDialog.getLatestDialog(), "binding");
    calendar.calendarView.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.today());
    calendar.calendarView.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.from(later.minusDays(2)));
    calendar.confirmButton.performClick();
    AppTest.waitFor(() -> OrderTests.texts(OrderTests.rows(orders)).contains("Girish"));
    String shown = OrderTests.texts(OrderTests.rows(orders));
    assertTrue(shown, shown.contains("Girish") && shown.contains("Suresh") && !shown.contains("Kiran"));

    applyFilter(orders, "labelEnd");
    AppTest.waitFor(() -> rv.getAdapter().getItemCount() == 1);
    assertEquals(1, rv.getAdapter().getItemCount());
    assertTrue(OrderTests.texts(OrderTests.rows(orders)).contains("Girish"));
  }

  /** A day picked on the orders' calendar reloads the list; the filter still shown keeps narrowing it. */
  @Test
  public void dayPickedUnderTheCompletedFilterShowsOnlyItsCompletedOrders() throws Exception {
    serverOrders().put(12L, new JSONObject().put("id", 12).put("tid", 3).put("start_date", TODAY).put("start_time", TODAY + " 12:00:00")
        .put("farmer_name", "Girish").put("farmer_phone", "9000000003").put("bill_amount", 900).put("area", "1")
        .put("paid", false).put("completed", true).put("cancelled", false).put("updated_at", TODAY + " 08:00:00"));
    OrdersActivity orders = ordersFromHome();
    RecyclerView rv = OrderTests.rows(orders);
    AppTest.waitFor(() -> OrderTests.texts(rv).contains("Suresh"));

    applyFilter(orders, "labelEnd");
    java.util.List<com.caltalio.krishe.rental.models.OrderItem> shown = OrderTests.field(orders, "displayedOrders");
    AppTest.waitFor(() -> shown.stream().noneMatch(o -> "Suresh".equals(o.getFarmerName())));

    OrderTests.<View>field(OrderTests.field(orders, "binding"), "statusInput").performClick();
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof app.dialogs.CalendarRangeDialog);
    app.databinding.CalendarBinding calendar = OrderTests.field(ShadowDialog.getLatestDialog(), "binding");
    calendar.calendarView.onDateClicked(com.prolificinteractive.materialcalendarview.CalendarDay.today());
    java.util.List<com.caltalio.krishe.rental.models.OrderItem> all = OrderTests.field(orders, "allOrders");
    AppTest.waitFor(() -> all.stream().anyMatch(o -> "Girish".equals(o.getFarmerName())));
    String texts = OrderTests.texts(OrderTests.rows(orders));
    assertTrue(texts, texts.contains("Girish") && !texts.contains("Suresh"));
  }

  /** Opens the orders' filter sheet, picks the named label and applies it. */
  private static void applyFilter(OrdersActivity orders, String label) throws Exception {
    OrderTests.<View>field(OrderTests.field(orders, "binding"), "sortInput").performClick();
    AppTest.waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("OrderFilterBottomSheet") != null);
    Object sheet = OrderTests.field(orders.getSupportFragmentManager().findFragmentByTag("OrderFilterBottomSheet"), "binding");
    OrderTests.<View>field(sheet, label).performClick();
    OrderTests.<View>field(sheet, "applyButton").performClick();
  }
}
