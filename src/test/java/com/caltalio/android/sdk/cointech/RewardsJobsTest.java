package com.caltalio.android.sdk.cointech;

import static org.junit.Assert.*;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;
import com.caltalio.android.sdk.cointech.databinding.*;
import androidx.recyclerview.widget.RecyclerView;
import com.caltalio.android.sdk.cointech.CointechSdk;

import com.caltalio.android.sdk.cointech.utils.NetworkUtils;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The rewards library's jobs, each started the way the app reaches it, with the rewards,
 * campaign and log calls answered by a small HTTP server on loopback inside the test and Firebase
 * by the in-memory stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RewardsJobsTest {
  com.sun.net.httpserver.HttpServer server;
  final Map<String, String> routes = new HashMap<>();
  final List<String> seen = Collections.synchronizedList(new ArrayList<>());

  @Before public void start() throws Exception {
    server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", ex -> {
      String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
      String req = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
      seen.add(key + " " + req);
      String b = routes.getOrDefault(key, "{\"status\":false,\"message\":\"no route " + key + "\"}");
      byte[] body = b.getBytes("UTF-8");
      ex.getResponseHeaders().add("Content-Type", "application/json");
      ex.sendResponseHeaders(200, body.length); ex.getResponseBody().write(body); ex.close();
    });
    server.start();
    int port = server.getAddress().getPort();
    // The app's one setting: the library's requests for its hosts follow it, as the app's own do.
    app.remote2.AppConstants.BASE_URL = "http://127.0.0.1:" + port;
    NetworkUtils.INSTANCE.setProbeHost("127.0.0.1");
    NetworkUtils.INSTANCE.setProbePort(port);
    CointechSdk.INSTANCE.setHeaderPair(new HashMap<>());
    CointechSdk.INSTANCE.setBaseDb(com.google.firebase.database.FirebaseDatabase.getInstance("https://app-db.example/").getReference());
    CointechSdk.INSTANCE.setUserID("42");
    com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil.INSTANCE.initPreference(org.robolectric.RuntimeEnvironment.getApplication());
  }
  @After public void stop() { server.stop(0); }

  interface Cond { boolean ok(); }
  static void waitFor(Cond c) throws Exception { for (int i = 0; i < 300 && !c.ok(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); } ShadowLooper.idleMainLooper(); }

  @Test public void walletShowsBalance() throws Exception {
    routes.put("POST /rewards/all/42/", "{\"status\":true,\"message\":\"ok\",\"data\":{\"balance\":120,\"offers\":[{\"asset_url\":\"\",\"coins_required\":50,\"is_enabled\":true,\"name\":\"Seed kit\",\"offer_id\":7,\"offer_details\":\"about:blank\",\"asset_detail_url\":\"\",\"tnc\":\"about:blank\"}],\"claimed_offers\":[{\"asset_url\":\"\",\"bg_color\":\"#E8F5E9\",\"claim_date\":\"2024-05-01 10:00:00\",\"coins_required\":50,\"icon_url\":\"\",\"offer_id\":6,\"status\":\"PENDING\",\"status_text\":\"On the way\",\"text_color\":\"#1B5E20\",\"txn_ref\":\"r1\"}],\"rewards\":[]}}");
    androidx.fragment.app.FragmentActivity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity.class).setup().get();
    TextView amount = a.findViewById(R.id.tv_amount);
    waitFor(() -> "120".contentEquals(amount.getText()));
    assertTrue(seen.toString(), seen.toString().contains("POST /rewards/all/42/"));
    assertEquals("120", amount.getText().toString());
    a.findViewById(R.id.cl_claimed_offers_container).performClick();
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    com.caltalio.android.sdk.cointech.features.wallet.ui.ClaimedOffersFragment claimed = null;
    for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
      if (f instanceof com.caltalio.android.sdk.cointech.features.wallet.ui.ClaimedOffersFragment) claimed = (com.caltalio.android.sdk.cointech.features.wallet.ui.ClaimedOffersFragment) f;
    assertNotNull(claimed);
    final com.caltalio.android.sdk.cointech.features.wallet.ui.ClaimedOffersFragment claimedPage = claimed;
    waitFor(() -> claimedPage.binding.rvBestOffers.getAdapter().getItemCount() == 1);
    assertEquals(1, claimedPage.binding.rvBestOffers.getAdapter().getItemCount());
  }

  @Test public void coinsBindingShowsAmount() {
    android.content.Context ctx = new android.view.ContextThemeWrapper(org.robolectric.RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar);
    AvailableKrisheCoinsSdkBinding b = AvailableKrisheCoinsSdkBinding.inflate(LayoutInflater.from(ctx));
    b.setAmount("25");
    b.executePendingBindings();
    assertEquals("25", b.tvAmount.getText().toString());
  }

  @Test public void allLayoutsInflate() throws Exception {
    android.content.Context ctx = new android.view.ContextThemeWrapper(org.robolectric.RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light_NoActionBar);
    StringBuilder failed = new StringBuilder();
    for (java.lang.reflect.Field f : R.layout.class.getFields()) {
      String n = f.getName();
      String cls = null;
      StringBuilder sb = new StringBuilder();
      for (String p : n.split("_")) sb.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
      try { Class.forName("com.caltalio.android.sdk.cointech.databinding." + sb + "BindingImpl"); } catch (ClassNotFoundException e) { continue; }
      if (n.equals("activity_refer_and_earn_sdk") || true) {
        try {
          Object binding = Class.forName("com.caltalio.android.sdk.cointech.databinding." + sb + "Binding")
              .getMethod("inflate", LayoutInflater.class).invoke(null, LayoutInflater.from(ctx));
          assertNotNull(n, binding);
        } catch (Throwable t) { Throwable c = t; while (c.getCause() != null) c = c.getCause(); failed.append(n).append(": ").append(c).append("\n"); }
      }
    }
    assertEquals("", failed.toString());
  }

  @Test public void faq() throws Exception {
    routes.put("GET /wallet/faqs/", "{\"status\":true,\"message\":\"ok\",\"data\":{\"asset\":{\"type\":\"video\",\"url\":\"https://www.youtube.com/watch?v=abcdefgh\"},\"contact\":\"5550100\",\"faqs\":[{\"How do I earn?\":[\"Use the app\"],\"How to spend?\":[\"Claim an offer\"]}]}}");
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.faq.RewardsFAQActivity.class).setup().get();
    RecyclerView rv = a.findViewById(R.id.rv_faq);
    waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    assertEquals(2, rv.getAdapter().getItemCount());
  }

  @Test public void history() throws Exception {
    routes.put("GET /wallet/transaction/history/42/", "{\"status\":true,\"message\":\"ok\",\"data\":{\"data\":[{\"txn_ref\":\"t1\",\"txn_type\":\"CREDIT\",\"source\":\"referral\",\"amount\":50,\"status\":\"SUCCESS\"}]}}");
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.RewardHistoryActivity.class).setup().get();
    RecyclerView rv = a.findViewById(R.id.rv_all_rewards);
    waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    assertEquals(1, rv.getAdapter().getItemCount());
  }

  @Test public void claimOffer() throws Exception {
    routes.put("POST /offers/claim/", "{\"status\":true,\"message\":\"ok\",\"data\":{\"txn_ref\":\"x\",\"updated_balance\":70}}");
    Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity.class);
    i.putExtra("intent_offer_item", new com.caltalio.android.sdk.cointech.features.wallet.data.Offer("", 50, true, "Seed kit", 7, "about:blank", "", "about:blank"));
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity.class, i).setup().get();
    a.findViewById(R.id.btn_claim).performClick();
    waitFor(() -> !seen.isEmpty() && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog);
    assertTrue(seen.toString(), seen.get(seen.size()-1).startsWith("POST /offers/claim/ {\"user_id\":42,\"offer_id\":7}"));
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog);
  }

  @Test public void rewardReveal() throws Exception {
    String img = "android.resource://" + org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.ic_e_coin;
    String fin = "android.resource://" + org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.ic_pause;
    String img2 = "android.resource://" + org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + "/" + R.drawable.ic_cancel;
    String cta = "\"cta\":{\"click_url\":\"\",\"text\":\"Scratch\",\"type\":\"\",\"cta_ui_type\":\"button\"}";
    routes.put("POST /rewards/detail/5", "{\"status\":true,\"message\":\"ok\",\"data\":{\"assets\":["
        + "{\"index\":0,\"title\":\"Scratch me\",\"asset_url\":\"" + img + "\",\"asset_finish_image\":\"" + fin + "\",\"asset_finish_text\":\"\",\"asset_id\":\"a\",\"asset_type\":\"image\",\"reveal_reward\":true,\"default_loader\":\"\"," + cta + "},"
        + "{\"index\":1,\"title\":\"You won\",\"asset_url\":\"" + img2 + "\",\"asset_finish_image\":\"" + fin + "\",\"asset_finish_text\":\"You won 10 coins\",\"asset_id\":\"b\",\"asset_type\":\"image\",\"reveal_reward\":false,\"default_loader\":\"\"," + cta + "}],"
        + "\"reward\":{\"reward_id\":5,\"reward_type\":\"COIN\",\"meta\":{\"amount\":10,\"asset\":null}}}}");
    routes.put("POST /rewards/reveal/5", "{\"status\":true,\"message\":\"ok\",\"data\":null}");
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment d = com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment.Companion.getInstance(5L, null);
    d.show(host.getSupportFragmentManager(), "r");
    waitFor(() -> d.getView() != null && "Scratch me".contentEquals(((TextView) d.getView().findViewById(R.id.tv_game_title)).getText()));
    assertEquals("Scratch me", ((TextView) d.getView().findViewById(R.id.tv_game_title)).getText().toString());
    d.getView().findViewById(R.id.btn_cta).performClick();
    TextView won = d.getView().findViewById(R.id.tv_won_text);
    waitFor(() -> won.getText().toString().contains("You won 10"));
    assertTrue(seen.toString(), seen.toString().contains("POST /rewards/reveal/5"));
    assertEquals("You won 10 coins", won.getText().toString());
  }

  @Test public void referAndEarn() throws Exception {
    routes.put("POST /referral/list", "{\"status\":true,\"message\":\"ok\",\"data\":{\"total\":100,\"demo_video_url\":\"\",\"reward_type\":\"COIN\",\"whatsapp_reminder_text\":\"Hi {lead_name}\",\"is_district_enabled\":false,\"referrals\":[{\"person_name\":\"Ravi\",\"person_phone\":\"5550100111\",\"status\":\"PENDING\",\"status_message\":\"Pending\",\"referral_date\":\"2024-05-01 10:00:00\"}]}}");
    routes.put("GET /referral/faqs/3/", "{\"status\":true,\"message\":\"ok\",\"data\":{\"faqs\":{\"Q1\":[\"A1\"]}}}");
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel c = new com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel();
    com.caltalio.android.sdk.cointech.features.data.vo.MetaData m = new com.caltalio.android.sdk.cointech.features.data.vo.MetaData();
    m.setAction_key("3"); m.setType("referral");
    c.setDlMetadata(m);
    com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity.Companion.setReferralBaseCampaign(c);
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity.class).setup().get();
    RecyclerView hist = a.findViewById(R.id.rc_refer_history);
    RecyclerView faq = a.findViewById(R.id.rc_faq_questions);
    waitFor(() -> hist.getAdapter().getItemCount() == 1 && faq.getAdapter().getItemCount() == 1);
    assertTrue(seen.toString(), seen.toString().contains("POST /referral/list {\"user_id\":42,\"referral_id\":3"));
    assertEquals(1, hist.getAdapter().getItemCount());
    assertEquals(1, faq.getAdapter().getItemCount());
  }

  @Test public void storePage() throws Exception {
    Map<String, Object> section = new HashMap<>();
    section.put("screen", "store_screen"); section.put("visible", true); section.put("campaign_type", "section"); section.put("title", "Seeds"); section.put("campaign_id", "s1");
    section.put("item_position", 1);
    Map<String, Object> tile = new HashMap<>();
    tile.put("screen", "store_screen"); tile.put("visible", true); tile.put("campaign_type", "video_tile"); tile.put("title", "Tile"); tile.put("image_url", "https://img.example/a.png"); tile.put("campaign_id", "t1");
    section.put("tile_data", Collections.singletonList(tile));
    com.google.firebase.database.DatabaseReference ref = com.google.firebase.database.FirebaseDatabase.getInstance("https://app-db.example/").getReference().child("live_campaigns").child("42").child("s1");
    ref.setValue(section);
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage.class).setup().get();
    android.widget.LinearLayout s1 = a.findViewById(R.id.section1);
    waitFor(() -> s1.getChildCount() >= 2);
    assertTrue("children " + s1.getChildCount(), s1.getChildCount() >= 2);
    int shown = s1.getChildCount();
    // A store page opened once more and closed (as on going back) no longer follows the console.
    org.robolectric.android.controller.ActivityController<com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage> closed =
        Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage.class).setup();
    android.widget.LinearLayout closedS1 = closed.get().findViewById(R.id.section1);
    waitFor(() -> closedS1.getChildCount() >= 2);
    closed.pause().stop().destroy();
    // The console renames the section while the page is open: the page shows the new title in place of the old, once.
    section.put("title", "Seeds and saplings");
    ref.setValue(section);
    waitFor(() -> { for (int i = 0; i < s1.getChildCount(); i++) if (s1.getChildAt(i) instanceof TextView && "Seeds and saplings".contentEquals(((TextView) s1.getChildAt(i)).getText())) return true; return false; });
    assertEquals(shown, s1.getChildCount());
    assertEquals("Seeds and saplings", ((TextView) s1.getChildAt(0)).getText().toString());
    assertEquals("Seeds", ((TextView) closedS1.getChildAt(0)).getText().toString());
  }

  @Test public void imageCtaDialogRunsItsCta() throws Exception {
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    com.caltalio.android.sdk.cointech.features.data.vo.Cta cta = new com.caltalio.android.sdk.cointech.features.data.vo.Cta();
    cta.setText("Open wallet"); cta.setType("wallet");
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel c = campaign("image_dialog_cta", "");
    c.setImageUrl("https://img.example/a.png"); c.setCta(Collections.singletonList(cta));
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, c, null);
    waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageCtaDialog);
    android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    d.findViewById(R.id.btn_cta).performClick();
    waitFor(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
    Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
    assertNotNull(next);
    assertEquals(com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity.class.getName(), next.getComponent().getClassName());
  }

  @Test public void campaignClickWallet() throws Exception {
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel c = new com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel();
    c.setType("wallet"); c.setCampaignType("in_app_dialog"); c.setCampaignId("c9"); c.setTitle("w");
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, c, null);
    waitFor(() -> org.robolectric.Shadows.shadowOf(host).peekNextStartedActivity() != null);
    assertEquals(com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity.class.getName(), org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    waitFor(() -> seen.size() > 0);
    assertTrue(seen.toString(), seen.toString().contains("POST /logs/events/campaign/"));
  }

  @Test public void campaignClickAudioAndImage() throws Exception {
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel audio = new com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel();
    audio.setType("audio"); audio.setCampaignType("in_app_dialog"); audio.setCampaignId("a1"); audio.setTitle("Tip"); audio.setSubTitle("Listen");
    audio.setClickUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/tip.mp3");
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, audio, null);
    waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("audioTag") != null);
    assertTrue(host.getSupportFragmentManager().findFragmentByTag("audioTag") instanceof com.caltalio.android.sdk.cointech.features.ui.customdialog.AudioPlaybackDialog);

    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel image = new com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel();
    image.setType("no_url_image_dialog"); image.setCampaignType("in_app_dialog"); image.setCampaignId("i1"); image.setImageUrl("https://img.example/a.png");
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, image, null);
    waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageDialog);
    assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.ui.customdialog.ImageDialog);
  }

  /** The audio dialog is open when its screen is rebuilt (rotation): it comes back with its title. */
  @Test public void audioDialogOutlivesItsScreenBeingRecreated() throws Exception {
    org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen =
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
    screen.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel audio = campaign("audio", "http://127.0.0.1:" + server.getAddress().getPort() + "/tip.mp3");
    audio.setTitle("Tip"); audio.setSubTitle("Listen");
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(screen.get(), screen.get(), audio, null);
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("audioTag") != null);
    screen.recreate();
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("audioTag") != null);
    TextView title = screen.get().getSupportFragmentManager().findFragmentByTag("audioTag").requireView().findViewById(R.id.tv_title);
    assertEquals("Tip", title.getText().toString());
  }

  /** The share-video popup is open when its screen is rebuilt (rotation): it comes back with its title. */
  @Test public void sharePopupOutlivesItsScreenBeingRecreated() throws Exception {
    org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> screen =
        Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
    screen.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(screen.get(), screen.get(), campaign("popup_share", "https://www.youtube.com/watch?v=abcdefghijk"), null);
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("popup_share") != null);
    screen.recreate();
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag("popup_share") != null);
    TextView title = screen.get().getSupportFragmentManager().findFragmentByTag("popup_share").requireView().findViewById(R.id.tv_title);
    assertEquals("T", title.getText().toString());
  }

  /** The referral help video opened with its YouTube link plays the video the link names. */
  @Test public void referralVideoOpenedWithItsLinkPlaysThatVideo() throws Exception {
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    com.caltalio.android.sdk.cointech.features.referral.utils.ReferAndEarnViewUtils.INSTANCE.openYoutubeVideo(host, "https://www.youtube.com/watch?v=abcdefghijk");
    waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("youtube_video") != null);
    assertEquals("abcdefghijk", host.getSupportFragmentManager().findFragmentByTag("youtube_video").requireArguments().getString("arg_video_id"));
  }

  @Test public void referralSubmit() throws Exception {
    routes.put("POST /referral/submit", "{\"status\":true,\"message\":\"ok\",\"is_game\":false,\"game_id\":0}");
    Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity.class);
    i.putExtra("user_id", 42);
    i.putExtra("referral_id", 3);
    i.putExtra("current_lang", "en");
    i.putParcelableArrayListExtra("submitted_referrals", new ArrayList<com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel>());
    i.putExtra("is_district_allowed", false);
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity.class, i).setup().get();
    ((TextView) a.findViewById(R.id.et_name)).setText("Ravi");
    ((TextView) a.findViewById(R.id.et_phone)).setText("5550100111");
    a.findViewById(R.id.btn_farmer_contact).performClick();
    // the submit button ignores taps within a second of the last one (the clock starts near 0 here)
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    a.findViewById(R.id.btn_submit).performClick();
    waitFor(() -> a.isFinishing());
    assertTrue(seen.toString(), seen.toString().contains("POST /referral/submit {\"user_id\":42,\"referral_id\":3,\"referrals\":[{\"person_name\":\"Ravi\",\"person_phone\":\"5550100111\""));
    assertEquals(112, org.robolectric.Shadows.shadowOf(a).getResultCode());
    assertTrue(org.robolectric.Shadows.shadowOf(a).getResultIntent().getBooleanExtra(com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity.KEY_REFERRAL_SUBMITTED_FLAG, false));
  }

  /** The contacts permission note is open when the screen is rebuilt (rotation): it comes back, and "Not now" closes it. */
  @Test public void contactPermissionNoteOutlivesTheScreenBeingRecreated() throws Exception {
    Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity.class);
    i.putExtra("user_id", 42); i.putExtra("referral_id", 3); i.putExtra("current_lang", "en");
    i.putParcelableArrayListExtra("submitted_referrals", new ArrayList<com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel>());
    org.robolectric.android.controller.ActivityController<com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity> screen =
        Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity.class, i).setup();
    String tag = com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity.class.getName();
    screen.get().findViewById(R.id.btn_add_from_phonebook).performClick();
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
    screen.recreate();
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag(tag) != null);
    screen.get().getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.btn_not_now).performClick();
    waitFor(() -> screen.get().getSupportFragmentManager().findFragmentByTag(tag) == null);
    assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(tag));
  }

  @Test public void referralHistoryOffersARemindForPendingRowsBelowPaidOnes() throws Exception {
    ArrayList<com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel> list = new ArrayList<>();
    for (int i = 0; i < 12; i++) {
      com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel m = new com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel();
      m.setPersonName("Friend " + i); m.setPersonPhone("55501001" + (10 + i)); m.setReferralDate("2024-05-01 10:00:00");
      m.setStatus(i < 6 ? "SUCCESS" : "PENDING"); m.setStatusMessage(i < 6 ? "Paid" : "Pending");
      list.add(m);
    }
    Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferralHistoryActivity.class);
    i.putExtra("coin_type_key", "COIN"); i.putExtra("total_coins_key", 300);
    i.putExtra("referral_history_key", list); i.putExtra("whatsapp_reminder_key", "Hi {lead_name}");
    android.app.Activity a = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferralHistoryActivity.class, i).setup().get();
    RecyclerView rv = a.findViewById(R.id.rc_refer_history);
    rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 800);
    assertEquals(android.view.View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_remind).getVisibility());
    // The owner scrolls down to the referrals still pending.
    for (int k = 0; k < 40; k++) rv.scrollBy(0, 100);
    for (int p = 6; p < 12; p++) {
      RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
      if (h != null) assertEquals("row " + p, android.view.View.VISIBLE, h.itemView.findViewById(R.id.btn_remind).getVisibility());
    }
    assertNotNull(rv.findViewHolderForAdapterPosition(11));
  }

  @Test public void appUpdatePrompt() throws Exception {
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil.INSTANCE.setInAppUpdateCounter(5);
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.Companion.setServerValue("app_update", "{\"minVersionCode\":0,\"latestVersionCode\":0,\"checkForUpdateCount\":3}");
    // the home screen activates the fetched config (fetchAndActivate) before it checks for an update
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.Companion.getInstance().fetchAndActivate();
    ShadowLooper.idleMainLooper();
    CointechSdk.INSTANCE.checkAppUpdate(host, host, "en", "app_update");
    waitFor(() -> com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil.INSTANCE.getInAppUpdateCounter() == 0);
    assertEquals(0, com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil.INSTANCE.getInAppUpdateCounter());

    com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil.INSTANCE.setInAppUpdateCounter(1);
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.Companion.setServerValue("app_update", "{\"minVersionCode\":0,\"latestVersionCode\":99999,\"checkForUpdateCount\":3}");
    // the home screen activates the fetched config (fetchAndActivate) before it checks for an update
    com.google.firebase.remoteconfig.FirebaseRemoteConfig.Companion.getInstance().fetchAndActivate();
    ShadowLooper.idleMainLooper();
    CointechSdk.INSTANCE.checkAppUpdate(host, host, "en", "app_update");
    waitFor(() -> { try { CointechSdk.INSTANCE.getInAppUpdate(); return true; } catch (Throwable e) { return false; } });
    assertNotNull(CointechSdk.INSTANCE.getInAppUpdate());
  }

  private com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel campaign(String type, String clickUrl) {
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel c = new com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel();
    c.setType(type); c.setCampaignType("in_app_dialog"); c.setCampaignId(type); c.setTitle("T"); c.setSubTitle("S"); c.setClickUrl(clickUrl);
    return c;
  }

  @Test public void campaignClickOtherTypes() throws Exception {
    androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
    host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
    org.robolectric.shadows.ShadowActivity sa = org.robolectric.Shadows.shadowOf(host);
    // a form opens in the library's web view
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, campaign("form", "https://form.example/f1"), null);
    waitFor(() -> sa.peekNextStartedActivity() != null);
    Intent form = sa.getNextStartedActivity();
    assertEquals(com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity.class.getName(), form.getComponent().getClassName());
    assertEquals("https://form.example/f1", form.getStringExtra("jotFormLink"));
    // a store-screen deep link opens the store page
    com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel store = campaign("deeplink", "");
    com.caltalio.android.sdk.cointech.features.data.vo.MetaData m = new com.caltalio.android.sdk.cointech.features.data.vo.MetaData();
    m.setType("store_screen"); store.setDlMetadata(m);
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, store, null);
    waitFor(() -> sa.peekNextStartedActivity() != null);
    assertEquals(com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage.class.getName(), sa.getNextStartedActivity().getComponent().getClassName());
    // a YouTube video plays in the video dialog, with its id taken from the link
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, campaign("video", "https://www.youtube.com/watch?v=abcdefghijk"), null);
    waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("youtube") != null);
    androidx.fragment.app.Fragment video = host.getSupportFragmentManager().findFragmentByTag("youtube");
    assertTrue(video instanceof com.caltalio.android.sdk.cointech.features.ui.customdialog.YoutubeVideoDialog);
    assertEquals("abcdefghijk", video.requireArguments().getString("arg_video_id"));
    // a reward campaign opens the reward dialog for the reward id in its link
    com.caltalio.android.sdk.cointech.utils.CoinClickHandlerKt.cointechSdkHandleCampaignType(host, host, campaign("reward", "5"), null);
    waitFor(() -> host.getSupportFragmentManager().findFragmentByTag(com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment.class.getName()) != null);
    assertNotNull(host.getSupportFragmentManager().findFragmentByTag(com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment.class.getName()));
  }
}
