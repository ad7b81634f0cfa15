package com.caltalio.android.sdk.cointech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import appserver.AppServer;
import appserver.ServerState;
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity;
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity;
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment;
import com.caltalio.android.sdk.cointech.features.wallet.ui.OffersFragment;
import com.caltalio.android.sdk.cointech.features.wallet.ui.RewardHistoryActivity;
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity;
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog;
import com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity;
import com.caltalio.krishe.rental.features.rental_home.ui.RentalHomeActivity;
import com.google.firebase.database.FirebaseDatabase;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import support.AppTest;

/**
 * The rewards library's jobs against the stand-in server (stubs/appserver), with nothing pointed at it but the app's one
 * setting (AppTest.startServer): an owner signed in through the app's login opens the wallet from a home tile (balance,
 * offers, a claim, the history), reveals a pending reward, has a campaign click logged, and refers the contacts tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RewardsStandInServerTest {
  static final String PHONE = "9876543210";
  AppServer server;
  ServerState state;
  String uid;
  Intent toHome;

  @Before public void start() throws Exception {
    server = AppTest.startServer();
    state = server.getState();
    uid = String.valueOf(state.addUser(PHONE, "Ravi", "1990-01-01").getId());
    state.addTractor(PHONE, new JSONObject().put("id", 3).put("make", "Sonalika").put("model", "DI 745").put("name", "Blue"));
    state.wallet(uid).setBalance(120);
    state.getOffers().put(new JSONObject().put("offer_id", 7).put("name", "Seed kit").put("coins_required", 50).put("is_enabled", true)
        .put("asset_url", "").put("asset_detail_url", "").put("offer_details", "about:blank").put("tnc", "about:blank"));
    // The owner granted location when the app asked during sign-up (home reads the last location for the village).
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    toHome = AppTest.signIn(server, PHONE);
    assertEquals(RentalHomeActivity.class.getName(), toHome.getComponent().getClassName());
  }

  @After public void stop() { server.stop(); }

  /** Taps the row (or the view of it that takes taps, when one is named). */
  private static void clickItem(RecyclerView list, int position, int... target) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    (target.length == 0 ? row : row.findViewById(target[0])).performClick();
    ShadowLooper.idleMainLooper();
  }

  private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
    for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
    return null;
  }

  /** Home's coins tile (a campaign the console publishes for the owner) opens the wallet. */
  private WalletActivity openWalletFromHome() throws Exception {
    publishHomeTile("coins-1", "wallet", Collections.emptyMap());
    clickHomeTile();
    Intent toWallet = AppTest.nextStarted();
    assertEquals(WalletActivity.class.getName(), toWallet.getComponent().getClassName());
    return Robolectric.buildActivity(WalletActivity.class, toWallet).setup().get();
  }

  /** An image of the library for a reward's asset (the reward dialog loads each asset's picture). */
  private static String image(int drawable) {
    return "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + drawable;
  }

  /** A two-step scratch card worth the coins given, held for the user by the rewards server. */
  private void seedReward(int id, String title, int coins, String source) throws Exception {
    JSONObject cta = new JSONObject().put("click_url", "").put("text", "Scratch").put("type", "").put("cta_ui_type", "button");
    JSONArray assets = new JSONArray()
        .put(new JSONObject().put("index", 0).put("title", title).put("asset_url", image(R.drawable.ic_e_coin)).put("asset_finish_image", image(R.drawable.ic_pause))
            .put("asset_finish_text", "").put("asset_id", "a").put("asset_type", "image").put("reveal_reward", true).put("default_loader", "").put("cta", cta))
        .put(new JSONObject().put("index", 1).put("title", "You won").put("asset_url", image(R.drawable.ic_cancel)).put("asset_finish_image", image(R.drawable.ic_pause))
            .put("asset_finish_text", "You won " + coins + " coins").put("asset_id", "b").put("asset_type", "image").put("reveal_reward", false).put("default_loader", "").put("cta", cta));
    JSONObject reward = new JSONObject().put("reward_type", "COIN").put("meta", new JSONObject().put("amount", coins)).put("source", source);
    state.wallet(uid).getRewards().put(id, new JSONObject().put("data", new JSONObject().put("assets", assets).put("reward", reward)));
  }

  @Test public void walletFromHomeShowsBalanceAndOffersClaimsAndListsHistory() throws Exception {
    WalletActivity wallet = openWalletFromHome();
    TextView amount = wallet.findViewById(R.id.tv_amount);
    AppTest.waitFor(() -> "120".contentEquals(amount.getText()));
    assertEquals("120", amount.getText().toString());
    OffersFragment offers = fragment(wallet, OffersFragment.class);
    RecyclerView shop = offers.binding.rvBestOffers;
    AppTest.waitFor(() -> shop.getAdapter().getItemCount() == 1);
    assertEquals(1, shop.getAdapter().getItemCount());

    clickItem(shop, 0, R.id.container_main);
    Intent toDetails = AppTest.nextStarted();
    assertEquals(OfferDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
    android.app.Activity details = Robolectric.buildActivity(OfferDetailsActivity.class, toDetails).setup().get();
    details.findViewById(R.id.btn_claim).performClick();
    AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OfferSuccessDialog);
    assertTrue(ShadowDialog.getLatestDialog() instanceof OfferSuccessDialog);
    assertEquals(70, state.wallet(uid).getBalance());

    android.app.Activity history = Robolectric.buildActivity(RewardHistoryActivity.class).setup().get();
    RecyclerView rv = history.findViewById(R.id.rv_all_rewards);
    AppTest.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    assertEquals(1, rv.getAdapter().getItemCount());
  }

  @Test public void pendingRewardIsRevealedAndCredited() throws Exception {
    seedReward(5, "Scratch me", 10, "game");
    WalletActivity wallet = openWalletFromHome();
    RecyclerView pending = fragment(wallet, OffersFragment.class).binding.rvAllRewards;
    AppTest.waitFor(() -> pending.getAdapter().getItemCount() == 1);
    clickItem(pending, 0, R.id.cv_main);
    RewardDialogFragment d = (RewardDialogFragment) wallet.getSupportFragmentManager().findFragmentByTag(RewardDialogFragment.class.getName());
    assertNotNull(d);
    AppTest.waitFor(() -> d.getView() != null && "Scratch me".contentEquals(((TextView) d.getView().findViewById(R.id.tv_game_title)).getText()));
    assertEquals("Scratch me", ((TextView) d.getView().findViewById(R.id.tv_game_title)).getText().toString());
    d.getView().findViewById(R.id.btn_cta).performClick();
    TextView won = d.getView().findViewById(R.id.tv_won_text);
    AppTest.waitFor(() -> won.getText().toString().contains("You won 10"));
    assertEquals("You won 10 coins", won.getText().toString());
    assertEquals(130, state.wallet(uid).getBalance());

    // Closing the card refreshes the wallet: the coins are in, the reward is no longer pending.
    d.getView().findViewById(R.id.iv_close).performClick();
    TextView amount = wallet.findViewById(R.id.tv_amount);
    AppTest.waitFor(() -> "130".contentEquals(amount.getText()) && pending.getAdapter().getItemCount() == 0);
    assertEquals("130", amount.getText().toString());
    assertEquals(0, pending.getAdapter().getItemCount());
  }

  /** A campaign tile the console publishes for the owner's home screen in the rewards database. */
  private void publishHomeTile(String id, String type, Map<String, Object> more) {
    Map<String, Object> tile = new HashMap<>();
    tile.put("type", type);
    tile.put("screen", "home");
    tile.put("title", id);
    tile.put("campaign_type", "crop");
    tile.put("campaign_id", id);
    tile.put("visible", true);
    tile.put("item_pos", 1);
    tile.putAll(more);
    FirebaseDatabase.getInstance("https://app-db.example/").getReference("live_campaigns/" + uid).child(id).setValue(tile);
  }

  private RentalHomeActivity clickHomeTile() throws Exception {
    RentalHomeActivity home = Robolectric.buildActivity(RentalHomeActivity.class, toHome).setup().get();
    RecyclerView tiles = home.findViewById(com.krishe.rentalpartner.R.id.rv_crops);
    AppTest.waitFor(() -> tiles.getAdapter().getItemCount() == 1);
    clickItem(tiles, 0);
    return home;
  }

  @Test public void campaignClickOnHomeIsLogged() throws Exception {
    WalletActivity wallet = openWalletFromHome();
    AppTest.waitFor(() -> { synchronized (state) { return !state.getLoggedEvents().isEmpty(); } });
    // The wallet's balance lands before the server stops: a refresh that failed later would reach the next test's start.
    AppTest.waitFor(() -> "120".contentEquals(((TextView) wallet.findViewById(R.id.tv_amount)).getText()));
    synchronized (state) {
      assertEquals(1, state.getLoggedEvents().size());
      JSONObject event = state.getLoggedEvents().get(0);
      assertEquals("/logs/events/campaign/", event.getString("path"));
      JSONObject body = new JSONObject(event.getString("body"));
      assertEquals("click", body.getString("event_type"));
      assertEquals(uid, body.get("user_id").toString());
      assertEquals("coins-1", body.getJSONObject("campaign_metadata").getString("campaign_id"));
    }
  }

  /** The phone's contacts (ContactsContract), read a page at a time by name as the contacts screen asks. */
  public static class PhoneBook extends ContentProvider {
    static final String[][] PEOPLE = {{"1", "Anil", "+91 55501 00001"}, {"2", "Bala", "5550100002"}, {"3", "Chetan", "5550100003"}};
    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
      if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
        MatrixCursor phones = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String[] p : PEOPLE) if (p[0].equals(args[0])) phones.addRow(new Object[] {p[0], p[2]});
        return phones;
      }
      Matcher offset = Pattern.compile("OFFSET (\\d+)").matcher(sortOrder);
      MatrixCursor people = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
      for (int i = offset.find() ? Integer.parseInt(offset.group(1)) : 0; i < PEOPLE.length; i++)
        if (args == null || PEOPLE[i][1].contains(args[0])) people.addRow(new Object[] {PEOPLE[i][0], PEOPLE[i][1], "1"});
      return people;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
  }

  @Test public void referralSendsOnlyTheTappedContactAndRunsTheRewardThatFollows() throws Exception {
    Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
    state.setReferralSettings(new JSONObject().put("demo_video_url", "").put("reward_type", "COIN")
        .put("whatsapp_reminder_text", "Hi {lead_name}").put("is_district_enabled", false));
    seedReward(9, "Referral bonus", 25, "referral");
    Map<String, Object> refer = new HashMap<>();
    refer.put("view_type", "button");
    refer.put("text", "Refer friends");
    refer.put("dl_metadata", Collections.singletonMap("type", "phonebook"));
    Map<String, Object> more = new HashMap<>();
    Map<String, Object> link = new HashMap<>();
    link.put("type", "referral");
    link.put("action_key", "3");
    more.put("dl_metadata", link);
    more.put("cta", Collections.singletonList(refer));
    publishHomeTile("refer-1", "deeplink", more);
    clickHomeTile();

    Intent toRefer = AppTest.nextStarted();
    assertEquals(ReferAndEarnActivity.class.getName(), toRefer.getComponent().getClassName());
    ReferAndEarnActivity refer1 = Robolectric.buildActivity(ReferAndEarnActivity.class, toRefer).setup().get();
    ShadowLooper.idleMainLooper();
    refer1.findViewById(R.id.btn_refer_friends).performClick();
    Intent toContacts = shadowOf(refer1).getNextStartedActivityForResult().intent;
    assertEquals(SelectMultipleContactsActivity.class.getName(), toContacts.getComponent().getClassName());

    ActivityController<SelectMultipleContactsActivity> controller = Robolectric.buildActivity(SelectMultipleContactsActivity.class, toContacts).setup();
    SelectMultipleContactsActivity contacts = controller.get();
    AppTest.waitFor(() -> contacts.getAdapter().getItemCount() == 3);
    // The owner steps out to the phone's contacts app and comes back: the screen reloads its first page.
    controller.pause().stop().restart().start().resume();
    for (int i = 0; i < 10; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
    assertEquals(3, contacts.getAdapter().getItemCount());
    assertEquals(0, contacts.getAdapter().getTotalSelectedCount());

    clickItem(contacts.findViewById(R.id.rc_contact_list), 1, R.id.cb_select);
    assertEquals(1, contacts.getAdapter().getTotalSelectedCount());
    // the submit button ignores taps within a second of the last one (the clock starts near 0 here)
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    contacts.findViewById(R.id.btn_submit).performClick();

    // The server holds the referral of Bala alone and answers with the reward that follows it, which the screen runs.
    AppTest.waitFor(() -> contacts.getSupportFragmentManager().findFragmentByTag(SelectMultipleContactsActivity.class.getName()) != null);
    synchronized (state) {
      JSONArray referred = state.wallet(uid).getReferrals();
      assertEquals(1, referred.length());
      assertEquals("5550100002", referred.getJSONObject(0).getString("person_phone"));
    }
    RewardDialogFragment d = (RewardDialogFragment) contacts.getSupportFragmentManager().findFragmentByTag(SelectMultipleContactsActivity.class.getName());
    assertNotNull(d);
    AppTest.waitFor(() -> d.getView() != null && "Referral bonus".contentEquals(((TextView) d.getView().findViewById(R.id.tv_game_title)).getText()));
    assertEquals("Referral bonus", ((TextView) d.getView().findViewById(R.id.tv_game_title)).getText().toString());
  }
}
