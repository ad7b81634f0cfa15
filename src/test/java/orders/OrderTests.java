package orders;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.krishe.rental.AppDatabase;

import java.lang.reflect.Field;

import support.AppTest;

/** What the order and dealer tests share: the app's Room database dropped between tests, rows, fields, a query. */
final class OrderTests {
  private OrderTests() {}

  /**
   * AppDatabase keeps one instance per process; Robolectric gives each test a new application and files. Picasso's
   * context holder (a provider its AAR's manifest declares) is created here, as the app's start would.
   */
  static void dropDatabase() throws Exception {
    // UserPreferences: AppTest drops the one kept from an earlier test, but a background task still running from an
    // earlier test may make it again from that test's application; this test's one is put in place now.
    java.lang.reflect.Constructor<app.remote2.UserPreferences> prefs =
        app.remote2.UserPreferences.class.getDeclaredConstructor(android.content.Context.class);
    prefs.setAccessible(true);
    Field prefsInstance = app.remote2.UserPreferences.class.getDeclaredField("instance");
    prefsInstance.setAccessible(true);
    prefsInstance.set(null, prefs.newInstance(org.robolectric.RuntimeEnvironment.getApplication()));
    org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    Field f = AppDatabase.class.getDeclaredField("instance");
    f.setAccessible(true);
    AppDatabase db = (AppDatabase) f.get(null);
    if (db != null) db.close();
    f.set(null, null);
  }

  /** The first list on the screen that shows rows (waits for them), laid out so its rows exist. */
  static RecyclerView rows(Activity a) throws Exception {
    RecyclerView[] found = new RecyclerView[1];
    AppTest.waitFor(() -> (found[0] = find(a.getWindow().getDecorView())) != null);
    RecyclerView rv = found[0];
    if (rv == null) throw new AssertionError("no list with rows on " + a.getClass().getSimpleName());
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 1920);
    return rv;
  }

  private static RecyclerView find(View v) {
    if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() > 0)
      return (RecyclerView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      RecyclerView r = find(((ViewGroup) v).getChildAt(i));
      if (r != null) return r;
    }
    return null;
  }

  /** The texts shown under a view, joined by "|". */
  static String texts(View v) {
    if (v instanceof TextView) return ((TextView) v).getText() + "|";
    StringBuilder sb = new StringBuilder();
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
    return sb.toString();
  }

  /** A private field of a screen or dialog (its binding). */
  @SuppressWarnings("unchecked")
  static <T> T field(Object o, String name) throws Exception {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
      } catch (NoSuchFieldException ignored) {
      }
    }
    throw new NoSuchFieldException(name);
  }

  /** The first column of the first row of a query on the app's Room database (null if none). */
  static String sql(Context c, String query, Object... args) {
    try (Cursor cur = AppDatabase.Companion.getDatabase(c).query(query, args)) {
      return cur.moveToFirst() ? cur.getString(0) : null;
    }
  }
}
