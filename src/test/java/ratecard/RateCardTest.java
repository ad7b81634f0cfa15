package ratecard;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;


import app.databinding.ContentListBinding;
import com.caltalio.krishe.rental.models.MarkerInformation;
import com.krishe.rentalpartner.R;

import app.ratecard.ActionDialog;
import app.ratecard.EditImplementRateSheet;
import app.ratecard.RateCardActivity;
import app.remote2.UserPreferences;
import app.rental.tagfarm.TagFarmBottomSheet;
import appserver.AppServer;

import java.util.Calendar;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import support.AppTest;

/** Implement rate card: set a rate in the sheet, saved on the server; then remove it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RateCardTest {
  private static final String PHONE = "9812345673";
  private AppServer server;
  private String uid;

  @Before
  public void start() throws Exception {
    server = AppTest.startServer();
    uid = String.valueOf(server.getState().addUser(PHONE, "Ravi", "1990-01-01").getId());
    AppTest.signIn(server, PHONE);
  }

  @After
  public void stop() {
    server.stop();
  }

  private EditImplementRateSheet tapRow(RateCardActivity screen, RecyclerView list) throws Exception {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    list.getChildAt(0).performClick();
    AppTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(EditImplementRateSheet.class.getName()) != null);
    return (EditImplementRateSheet) screen.getSupportFragmentManager().findFragmentByTag(EditImplementRateSheet.class.getName());
  }

  /** The texts a row shows, each with a width. */
  private static java.util.List<String> shownTexts(View v, java.util.List<String> out) {
    if (v instanceof android.widget.TextView && v.getWidth() > 0 && ((android.widget.TextView) v).getText().length() > 0) out.add(((android.widget.TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) shownTexts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  /** Each implement row of the rate card takes the list's width and shows its name and rate; a tap opens its sheet. */
  @Test
  public void rowsShowNameAndRateAndATapOpensTheSheet() throws Exception {
    for (String name : new String[] {"Rotavator", "Cultivator"})
      server.dispatch("POST", "/implements/" + uid + "/add/", Collections.emptyMap(), Collections.emptyMap(),
          new JSONObject().put("name", name).put("imp_type", name).toString().getBytes());
    synchronized (server.getState()) {
      for (JSONObject implement : server.getState().getImplements().get(uid).values()) implement.put("rate", 250).put("rate_type", "acre");
    }
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TagFarmBottomSheet.newInstance(new MarkerInformation(), 41, Calendar.getInstance()).show(host.getSupportFragmentManager(), "tag_farm");
    AppTest.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("tag_farm") != null);
    ((TagFarmBottomSheet) host.getSupportFragmentManager().findFragmentByTag("tag_farm")).binding.tvEditRateCard.performClick();
    RateCardActivity screen = Robolectric.buildActivity(RateCardActivity.class, AppTest.nextStarted()).setup().get();
    ContentListBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    AppTest.waitFor(() -> binding.secondaryList.getChildCount() == 2);

    RecyclerView list = binding.secondaryList;
    assertTrue(list.getWidth() > 0);
    String[] names = {"Rotavator", "Cultivator"};
    for (int i = 0; i < 2; i++) {
      View row = list.getChildAt(i);
      assertEquals(list.getWidth(), row.getWidth());
      java.util.List<String> texts = shownTexts(row, new java.util.ArrayList<>());
      assertTrue(texts.toString(), texts.contains(names[i]));
      assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("\u20B9250 per ")));
    }
    list.getChildAt(1).performClick();
    AppTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(EditImplementRateSheet.class.getName()) != null);
    EditImplementRateSheet sheet = (EditImplementRateSheet) screen.getSupportFragmentManager().findFragmentByTag(EditImplementRateSheet.class.getName());
    assertEquals("Cultivator", sheet.requireArguments().getString("implement_name"));
    assertEquals("250", sheet.binding.etAmount.etExpense.getText().toString());
  }

  @Test
  public void rateIsSetInTheSheetAndRemoved() throws Exception {
    server.dispatch("POST", "/implements/" + uid + "/add/", Collections.emptyMap(), Collections.emptyMap(),
        new JSONObject().put("name", "Rotavator").put("imp_type", "Rotavator").toString().getBytes());
    JSONObject implement = server.getState().getImplements().get(uid).values().iterator().next();
    // The way in: the farm-tagging sheet's tv_edit_rate_card (the sheet on a bare host; TagFarmTest opens it from the trip map).
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TagFarmBottomSheet.newInstance(new MarkerInformation(), 41, Calendar.getInstance()).show(host.getSupportFragmentManager(), "tag_farm");
    AppTest.waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("tag_farm") != null);
    android.widget.TextView link = ((TagFarmBottomSheet) host.getSupportFragmentManager().findFragmentByTag("tag_farm")).binding.tvEditRateCard;
    assertEquals(host.getString(R.string.tagfarm_edit_rate_card), link.getText().toString());
    link.performClick();
    Intent toRateCard = AppTest.nextStarted();
    assertEquals(RateCardActivity.class.getName(), toRateCard.getComponent().getClassName());
    RateCardActivity screen = Robolectric.buildActivity(RateCardActivity.class, toRateCard).setup().get();
    ContentListBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

    // The onboarding shows until it is closed once (the "dontshow" preference).
    AppTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(ActionDialog.class.getName()) != null);
    ActionDialog onboarding = (ActionDialog) screen.getSupportFragmentManager().findFragmentByTag(ActionDialog.class.getName());
    assertEquals(screen.getString(R.string.rate_onboarding_confirm), onboarding.binding.confirmButton.getText().toString());
    onboarding.binding.confirmButton.performClick();
    assertEquals("dontshow", UserPreferences.Companion.getInstance(screen).getString("rate_card_onboarding_1", null));

    // The implement without a rate: tap it, enter 250 per acre, add.
    AppTest.waitFor(() -> binding.primaryList.getAdapter().getItemCount() == 1);
    EditImplementRateSheet sheet = tapRow(screen, binding.primaryList);
    assertEquals(screen.getString(R.string.rate_type_area), sheet.binding.percentRadio.getText().toString());
    assertEquals(screen.getString(R.string.per_hour), sheet.binding.fixedRadio.getText().toString());
    sheet.binding.etAmount.etExpense.setText("250");
    sheet.binding.percentRadio.setChecked(true);
    sheet.binding.saveButton.performClick();
    AppTest.waitFor(() -> binding.secondaryList.getAdapter().getItemCount() == 1);
    synchronized (server.getState()) {
      assertEquals(250.0, implement.getDouble("rate"), 0.0);
      assertEquals("acre", implement.getString("rate_type"));
    }
    assertEquals(View.GONE, binding.headerLayout.getVisibility());

    // Now listed with its rate: tap it and change the rate type to per hour (the two types are one choice).
    sheet = tapRow(screen, binding.secondaryList);
    assertEquals("250", sheet.binding.etAmount.etExpense.getText().toString());
    assertTrue(sheet.binding.percentRadio.isChecked());
    sheet.binding.fixedRadio.performClick();
    assertFalse(sheet.binding.percentRadio.isChecked());
    sheet.binding.saveButton.performClick();
    AppTest.waitFor(() -> { synchronized (server.getState()) { return "hour".equals(implement.optString("rate_type")); } });
    synchronized (server.getState()) { assertEquals("hour", implement.getString("rate_type")); }

    // Then remove the rate.
    sheet = tapRow(screen, binding.secondaryList);
    assertEquals(screen.getString(R.string.rate_remove), sheet.binding.hintText.getText().toString());
    sheet.binding.hintText.performClick();
    AppTest.waitFor(() -> binding.primaryList.getAdapter().getItemCount() == 1);
    synchronized (server.getState()) { assertTrue(implement.getBoolean("deleted")); }
    assertEquals(0, binding.secondaryList.getAdapter().getItemCount());
  }
}
