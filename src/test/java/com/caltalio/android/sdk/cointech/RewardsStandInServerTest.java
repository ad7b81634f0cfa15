package com.caltalio.android.sdk.cointech;

import static org.junit.Assert.*;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import appserver.AppServer;
import appserver.ServerState;
import com.caltalio.android.sdk.cointech.network.NetworkURL;
import com.caltalio.android.sdk.cointech.utils.NetworkUtils;
import java.util.HashMap;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The wallet jobs of the rewards library against the stand-in server (stubs/appserver): the coin balance
 * and offers it holds for the user, a claim that spends coins there, and the history it then lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RewardsStandInServerTest {
  AppServer server;
  ServerState state;

  @Before public void start() throws Exception {
    state = new ServerState();
    server = AppServer.start(0, state);
    NetworkURL.INSTANCE.setREWARD_Final_URL("http://127.0.0.1:" + server.getPort());
    NetworkURL.INSTANCE.setBASE_URL("http://127.0.0.1:" + server.getPort());
    NetworkUtils.INSTANCE.setProbeHost("127.0.0.1");
    NetworkUtils.INSTANCE.setProbePort(server.getPort());
    HashMap<String, Object> headers = new HashMap<>();
    headers.put("user-id", "42");
    CointechSdk.INSTANCE.setHeaderPair(headers);
    CointechSdk.INSTANCE.setBaseDb(com.google.firebase.database.FirebaseDatabase.getInstance("https://app-db.example/").getReference());
    CointechSdk.INSTANCE.setUserID("42");
    com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil.INSTANCE.initPreference(org.robolectric.RuntimeEnvironment.getApplication());
    state.wallet("42").setBalance(120);
    state.getOffers().put(new JSONObject().put("offer_id", 7).put("name", "Seed kit").put("coins_required", 50).put("is_enabled", true)
        .put("asset_url", "").put("asset_detail_url", "").put("offer_details", "about:blank").put("tnc", "about:blank"));
  }

  @After public void stop() { server.stop(); }

  interface Cond { boolean ok(); }
  static void waitFor(Cond c) throws Exception { for (int i = 0; i < 300 && !c.ok(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); } ShadowLooper.idleMainLooper(); }

  @Test public void walletClaimAndHistory() throws Exception {
    android.app.Activity wallet = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity.class).setup().get();
    TextView amount = wallet.findViewById(R.id.tv_amount);
    waitFor(() -> "120".contentEquals(amount.getText()));
    assertEquals("120", amount.getText().toString());

    Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity.class);
    i.putExtra("intent_offer_item", new com.caltalio.android.sdk.cointech.features.wallet.data.Offer("", 50, true, "Seed kit", 7, "about:blank", "", "about:blank"));
    android.app.Activity details = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity.class, i).setup().get();
    details.findViewById(R.id.btn_claim).performClick();
    waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog);
    assertTrue(ShadowDialog.getLatestDialog() instanceof com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog);
    assertEquals(70, state.wallet("42").getBalance());

    android.app.Activity history = Robolectric.buildActivity(com.caltalio.android.sdk.cointech.features.wallet.ui.RewardHistoryActivity.class).setup().get();
    RecyclerView rv = history.findViewById(R.id.rv_all_rewards);
    waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    assertEquals(1, rv.getAdapter().getItemCount());
  }
}
