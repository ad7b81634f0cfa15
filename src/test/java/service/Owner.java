package service;

import appserver.AppServer;

import org.json.JSONObject;

import support.AppTest;

/** The owner these tests sign in as: one rental tractor (id 3) with a Mahindra kit tractor (id 7, device 41). */
final class Owner {
  private Owner() {}

  static final String PHONE = "9876543210";
  static final int TRACTOR_ID = 3;
  static final int KIT_ID = 7;
  static final int DEVICE_PK = 41;
  static final String KIT_KEY = "kit-key-41";
  static final String CHASSIS = "MBNAA41ACHR00041";

  /**
   * The phone's registration with Firebase Cloud Messaging, as made at an earlier start (the FCM servers can't be
   * reached here): the token Firebase Messaging keeps in its own store and hands out without asking them.
   */
  static void phoneHasPushToken(android.content.Context context) throws Exception {
    com.google.firebase.FirebaseOptions options = com.google.firebase.FirebaseApp.getInstance().getOptions();
    String sender = options.getGcmSenderId() != null ? options.getGcmSenderId() : options.getApplicationId().split(":")[1];
    String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    java.lang.reflect.Method getStore = com.google.firebase.messaging.FirebaseMessaging.class
        .getDeclaredMethod("getStore", android.content.Context.class);
    getStore.setAccessible(true);
    Object store = getStore.invoke(null, context);
    java.lang.reflect.Method save = store.getClass()
        .getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
    save.setAccessible(true);
    save.invoke(store, "", sender, "push-token-" + PHONE, version);
  }

  /** Realm's stand-in keeps its stores for the whole test JVM; each test starts, as a fresh install does, with none. */
  static void freshRealm() {
    io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
    realm.executeTransaction(r -> r.deleteAll());
    realm.close();
  }

  /** Seeds the owner on the stand-in server and signs in through the app's login and OTP screens; returns the screen the login opens. */
  static android.content.Intent signIn(AppServer server) throws Exception {
    server.getState().addUser(PHONE, "Ravi", "1990-01-01");
    JSONObject kit = new JSONObject().put("id", KIT_ID).put("device_pk", DEVICE_PK).put("name", "KT-41")
        .put("make", "Mahindra").put("model", "575 DI").put("fb_key", KIT_KEY).put("chassis", CHASSIS)
        .put("onboard_last_service_date", "2026-10-01").put("feature_enables", 0)
        .put("app_mask_flags", new JSONObject().put("fuel", 1).put("fuel_consumption", 1))
        .put("fuel_range_params", new JSONObject().put("start_fuel", 0).put("end_fuel", 55).put("fuel_accuracy", 2));
    server.getState().addTractor(PHONE, new JSONObject().put("id", TRACTOR_ID).put("make", "Mahindra")
        .put("model", "575 DI").put("name", "Blue").put("simha_tractor", kit));
    return AppTest.signIn(server, PHONE);
  }

  /** Whether the view or one inside it shows the text. */
  static boolean shows(android.view.View view, String text) {
    if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
    }
    return false;
  }


  /** The list's row at the position, as its adapter makes and binds it. */
  @SuppressWarnings("unchecked")
  static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> adapter = (androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) list.getAdapter();
    androidx.recyclerview.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }

}
