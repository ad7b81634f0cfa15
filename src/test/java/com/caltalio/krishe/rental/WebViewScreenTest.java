package com.caltalio.krishe.rental;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.caltalio.krishe.rental.features.web_view.ui.WebViewActivity;
import com.krishe.rentalpartner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The in-app web page (issue 22 job 5): the page named by the "WebViewActivity.open_url" extra
 * (what home, forms and campaigns send) opens in the screen's WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebViewScreenTest {

  @Test
  public void opensThePageNamedByTheIntent() throws Exception {
    appserver.AppServer server = support.AppTest.startServer();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra("WebViewActivity.open_url", "https://forms.example/lead?user=42");
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    WebView webView = screen.findViewById(R.id.webview);
    assertEquals("https://forms.example/lead?user=42", shadowOf(webView).getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    server.stop();
  }
}
