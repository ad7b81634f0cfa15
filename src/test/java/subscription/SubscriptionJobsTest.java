package subscription;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.activities.newscreens.PasscodeVerificationActivity;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionDetailsActivity;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionFailureActivity;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionRenewActivity;
import com.caltalio.krishe.rental.features.subscription.ui.SubscriptionSuccessActivity;
import com.krishe.rentalpartner.R;

import androidx.databinding.DataBindingUtil;

import app.correction.RechargeDialogFragment;
import app.databinding.DialogRechargePendingBinding;
import app.payment.PaymentDialogFragment;
import app.remote2.AppConstants;
import appserver.AppServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;

/** Subscription: the tractors' due dates, renewal with a coupon, success and failure screens. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobsTest {
  static final String PHONE = "9876543210";
  private AppServer server;
  private ActivityController<SubscriptionRenewActivity> renewing;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
  }

  @After
  public void stop() {
    server.stop();
  }

  /** An owner with one kit tractor signs in through the app (the login stores tractor_arr). */
  private void signedInOwner() throws Exception {
    signedInOwner("2099-01-01", true);
  }

  private void signedInOwner(String dueDate, boolean valid) throws Exception {
    signedInOwner(dueDate, valid, "Blue");
  }

  private void signedInOwner(String dueDate, boolean valid, String name) throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    JSONObject kit = new JSONObject().put("id", 7).put("device_pk", 41).put("name", "KT-41").put("make", "Sonalika")
        .put("model", "DI 745").put("fb_key", "kit-41").put("feature_enables", 0)
        .put("subscription", new JSONObject().put("flag", 1).put("is_valid", valid).put("due_date", dueDate)
            .put("referral_taken", new JSONObject().put("subscription_days", 0)).put("referral_given", new org.json.JSONArray()));
    server.getState().addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745")
        .put("name", name).put("simha_tractor", kit));
    AppTest.signIn(server, PHONE);
  }

  private SubscriptionRenewActivity renewScreenFromDetails() throws Exception {
    SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get();
    RecyclerView list = details.findViewById(R.id.recyclerViewTractorList);
    AppTest.waitFor(() -> list.getChildCount() > 0);
    assertEquals("Blue", ((TextView) list.getChildAt(0).findViewById(R.id.subscription_tractor_name)).getText().toString());
    list.getChildAt(0).findViewById(R.id.subscription_renew_button).performClick();
    Intent toRenew = AppTest.nextStarted();
    assertEquals(SubscriptionRenewActivity.class.getName(), toRenew.getComponent().getClassName());
    return (renewing = Robolectric.buildActivity(SubscriptionRenewActivity.class, toRenew).setup()).get();
  }

  /** A tractor saved with no name: its renew button says the tractor can't be fetched and the renew screen closes. */
  @Test
  public void renewingATractorWithNoNameClosesTheRenewScreen() throws Exception {
    signedInOwner("2099-01-01", true, "");
    SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get();
    RecyclerView list = details.findViewById(R.id.recyclerViewTractorList);
    AppTest.waitFor(() -> list.getChildCount() > 0);
    list.getChildAt(0).findViewById(R.id.subscription_renew_button).performClick();
    ActivityController<SubscriptionRenewActivity> renew =
        Robolectric.buildActivity(SubscriptionRenewActivity.class, AppTest.nextStarted()).create();
    // As on a device, a screen that finishes in onCreate is not started or resumed.
    if (!renew.get().isFinishing()) renew.start().resume();
    assertEquals(renew.get().getString(R.string.err_unable_to_fetch_tractors), ShadowToast.getTextOfLatestToast());
    assertTrue(renew.get().isFinishing());
  }

  /**
   * The renew screen brought back in a new process, where the tractor names are not loaded yet (the splash
   * loads them): view all plans says the tractor is not found.
   */
  @Test
  public void viewAllPlansForATractorNotLoadedSaysItIsNotFound() throws Exception {
    signedInOwner();
    SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get();
    RecyclerView list = details.findViewById(R.id.recyclerViewTractorList);
    AppTest.waitFor(() -> list.getChildCount() > 0);
    list.getChildAt(0).findViewById(R.id.subscription_renew_button).performClick();
    Intent toRenew = AppTest.nextStarted();
    AppConstants.pendingSyncCounts = null;
    SubscriptionRenewActivity renew = Robolectric.buildActivity(SubscriptionRenewActivity.class, toRenew).setup().get();
    renew.findViewById(R.id.btn_view_all_plans).performClick();
    assertEquals(renew.getString(R.string.tractor_not_found_error), ShadowToast.getTextOfLatestToast());
    assertNull(renew.getSupportFragmentManager().findFragmentByTag(RechargeDialogFragment.class.getName()));
  }

  /** Replace mode ("forceAdd"): a card's replace button opens the passcode screen to replace that card's kit. */
  @Test
  public void replaceModeOpensThePasscodeScreenForTheCardsDevice() throws Exception {
    signedInOwner();
    Intent replace = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailsActivity.class).putExtra("forceAdd", true);
    SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class, replace).setup().get();
    RecyclerView list = details.findViewById(R.id.recyclerViewTractorList);
    AppTest.waitFor(() -> list.getChildCount() > 0);
    list.getChildAt(0).findViewById(R.id.replace_current_tractor_button).performClick();
    Intent toPasscode = AppTest.nextStarted();
    assertEquals(PasscodeVerificationActivity.class.getName(), toPasscode.getComponent().getClassName());
    assertEquals(41, toPasscode.getIntExtra("device_id", -1));
    assertTrue(toPasscode.getBooleanExtra("replaceDevice", false));
  }

  @Test
  public void aCouponRenewsTheTractorOnceAndIsRefusedTheSecondTime() throws Exception {
    signedInOwner();
    server.getState().getCoupons().put("ABCDEF123456", 12);

    SubscriptionRenewActivity renew = renewScreenFromDetails();
    EditText coupon = renew.findViewById(R.id.et_coupon_code);
    coupon.setText("SHORT");
    renew.findViewById(R.id.btn_renew_subscription).performClick();
    assertNotNull(coupon.getError());

    coupon.setText("ABCDEF123456");
    renew.findViewById(R.id.btn_renew_subscription).performClick();
    Intent success = AppTest.nextStarted();
    assertEquals(SubscriptionSuccessActivity.class.getName(), success.getComponent().getClassName());
    assertEquals("2100-01-01", success.getStringExtra("subscription_due_date"));
    // The stored tractor carries the new due date.
    String stored = RuntimeEnvironment.getApplication()
        .getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).getString("tractor_arr", "");
    assertTrue(stored, stored.contains("2100-01-01"));

    SubscriptionRenewActivity again = renewScreenFromDetails();
    ((EditText) again.findViewById(R.id.et_coupon_code)).setText("ABCDEF123456");
    again.findViewById(R.id.btn_renew_subscription).performClick();
    Intent failure = AppTest.nextStarted();
    assertEquals(SubscriptionFailureActivity.class.getName(), failure.getComponent().getClassName());
    assertEquals("coupon already used", failure.getStringExtra("server_failure_message"));
  }

  /** The owner leaves the renew screen while a renewal is on its way: back on it, the renew button can be tapped again. */
  @Test
  public void theRenewButtonWorksAgainAfterTheScreenWasLeftDuringARenewal() throws Exception {
    signedInOwner();
    SubscriptionRenewActivity renew = renewScreenFromDetails();
    ((EditText) renew.findViewById(R.id.et_coupon_code)).setText("ABCDEF123456");
    renew.findViewById(R.id.btn_renew_subscription).performClick();
    assertFalse(renew.findViewById(R.id.btn_renew_subscription).isEnabled());
    renewing.pause().resume();
    assertTrue(renew.findViewById(R.id.btn_renew_subscription).isEnabled());
  }

  /**
   * Recharge from the renewal screen's "view all plans": the plans from the server, a renewal request gives a
   * payment link, the status is polled; it stays pending (unpaid) until the payment is made (the test's own call).
   */
  @Test
  public void rechargePlansLeadToAPaymentPageAndThePaidRechargeClosesTheDialog() throws Exception {
    signedInOwner("2031-05-20", true);
    server.getState().getRechargePlans().put("*", new JSONObject()
        .put("Yearly", new JSONObject().put("plan_id", 5).put("offer", 999).put("original price", 1299).put("validity_days", 365)));
    SubscriptionRenewActivity renew = renewScreenFromDetails();
    renew.findViewById(R.id.btn_view_all_plans).performClick();
    AppTest.waitFor(() -> renew.getSupportFragmentManager().findFragmentByTag(RechargeDialogFragment.class.getName()) != null);
    RechargeDialogFragment dialog = (RechargeDialogFragment) renew.getSupportFragmentManager()
        .findFragmentByTag(RechargeDialogFragment.class.getName());
    assertNotNull(dialog);
    DialogRechargePendingBinding binding = DataBindingUtil.getBinding(dialog.requireView());
    RecyclerView plans = binding.rcPlans;
    AppTest.waitFor(() -> plans.getChildCount() == 1);
    assertEquals(1, plans.getChildCount());

    plans.getChildAt(0).performClick();
    AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag(PaymentDialogFragment.class.getName()) != null);
    PaymentDialogFragment payment = (PaymentDialogFragment) dialog.getChildFragmentManager()
        .findFragmentByTag(PaymentDialogFragment.class.getName());
    assertNotNull(payment);
    assertEquals(1, server.getState().getRecharges().size());
    long rechargeId = server.getState().getRecharges().keySet().iterator().next();

    payment.requireView().findViewById(R.id.btn_payment_pay).performClick();
    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertTrue(page.getDataString().endsWith("pay/" + rechargeId));
    // Unpaid: the first poll answers pending, and the dialog stays with its pending state.
    String poll = "GET /simha/recharge/get_recharge_status/41";
    AppTest.waitFor(() -> server.getRequests().contains(poll));
    AppTest.waitFor(() -> false);
    assertTrue(server.getRequests().contains(poll));
    assertEquals(android.view.View.VISIBLE, binding.actionContainer.getVisibility());
    assertEquals(android.view.View.GONE, binding.rcPlans.getVisibility());
    assertTrue(dialog.isAdded());

    server.getState().markRechargePaid(rechargeId);
    for (int i = 0; i < 4 && dialog.isAdded(); i++) AppTest.waitFor(() -> !dialog.isAdded());
    assertFalse(dialog.isAdded());
    // The year is added to the due date the subscription screen shows (not counted from today).
    RecyclerView list = Robolectric.buildActivity(SubscriptionDetailsActivity.class).setup().get()
        .findViewById(R.id.recyclerViewTractorList);
    AppTest.waitFor(() -> list.getChildCount() > 0
        && ((TextView) list.getChildAt(0).findViewById(R.id.subscription_end_date)).getText().toString().contains("2032"));
    assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.subscription_end_date)).getText().toString()
        .endsWith("19/05/2032"));
  }

  /** A kit with no due date on record: choosing a plan asks for the renewal and opens its payment. */
  @Test
  public void aPlanForAKitWithNoDueDateOpensItsPayment() throws Exception {
    RechargeDialogFragment dialog = chooseTheYearlyPlan(null);
    AppTest.waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag(PaymentDialogFragment.class.getName()) != null);
    assertEquals(1, server.getState().getRecharges().size());
    assertNotNull(dialog.getChildFragmentManager().findFragmentByTag(PaymentDialogFragment.class.getName()));
  }

  /** The cut-off: once the due date is more than three months past, choosing a plan sends no renewal request. */
  @Test
  public void noRenewalIsRequestedOnceTheDueDateIsMoreThanThreeMonthsPast() throws Exception {
    RechargeDialogFragment dialog = chooseTheYearlyPlan("2020-01-01");
    AppTest.waitFor(() -> !server.getState().getRecharges().isEmpty());
    assertTrue(server.getState().getRecharges().isEmpty());
    assertNull(dialog.getChildFragmentManager().findFragmentByTag(PaymentDialogFragment.class.getName()));
  }

  /** An owner whose kit is due on dueDate picks the one yearly plan in the renew screen's plan list. */
  private RechargeDialogFragment chooseTheYearlyPlan(String dueDate) throws Exception {
    signedInOwner(dueDate, false);
    server.getState().getRechargePlans().put("*", new JSONObject()
        .put("Yearly", new JSONObject().put("plan_id", 5).put("offer", 999).put("original price", 1299).put("validity_days", 365)));
    SubscriptionRenewActivity renew = renewScreenFromDetails();
    renew.findViewById(R.id.btn_view_all_plans).performClick();
    AppTest.waitFor(() -> renew.getSupportFragmentManager().findFragmentByTag(RechargeDialogFragment.class.getName()) != null);
    RechargeDialogFragment dialog = (RechargeDialogFragment) renew.getSupportFragmentManager()
        .findFragmentByTag(RechargeDialogFragment.class.getName());
    RecyclerView plans = ((DialogRechargePendingBinding) DataBindingUtil.getBinding(dialog.requireView())).rcPlans;
    AppTest.waitFor(() -> plans.getChildCount() == 1);
    plans.getChildAt(0).performClick();
    return dialog;
  }
}
