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
 * The in-app web page: the page named by the "WebViewActivity.open_url" extra
 * (what home, forms and campaigns send) opens in the screen's WebView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WebViewScreenTest {

  /** The screen opened, as home, forms and campaigns open it, on a lead form. */
  private static WebViewActivity openLeadForm() {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
        .putExtra("WebViewActivity.open_url", "https://forms.example/lead?user=42");
    WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    return screen;
  }

  @Test
  public void opensThePageNamedByTheIntent() throws Exception {
    appserver.AppServer server = support.AppTest.startServer();
    WebViewActivity screen = openLeadForm();
    WebView webView = screen.findViewById(R.id.webview);
    assertEquals("https://forms.example/lead?user=42", shadowOf(webView).getLastLoadedUrl());
    assertTrue(webView.getSettings().getJavaScriptEnabled());
    server.stop();
  }
  /** An image of the page that fails to load leaves the page (and what was typed into it) in place; a failed page shows the offline message. */
  @Test
  public void onlyAFailedPageIsReplacedByTheOfflineMessage() throws Exception {
    appserver.AppServer server = support.AppTest.startServer();
    WebViewActivity screen = openLeadForm();
    WebView webView = screen.findViewById(R.id.webview);
    android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
    android.webkit.WebResourceError error = new android.webkit.WebResourceError() {
      @Override public int getErrorCode() { return android.webkit.WebViewClient.ERROR_HOST_LOOKUP; }
      @Override public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    client.onReceivedError(webView, request("https://forms.example/logo.png", false), error);
    assertNull(shadowOf(webView).getLastLoadData());
    assertEquals("https://forms.example/lead?user=42", shadowOf(webView).getLastLoadedUrl());

    client.onReceivedError(webView, request("https://forms.example/lead?user=42", true), error);
    assertTrue(shadowOf(webView).getLastLoadData().data.contains("Connect to the internet"));
    server.stop();
  }

  private static android.webkit.WebResourceRequest request(String url, boolean mainFrame) {
    return new android.webkit.WebResourceRequest() {
      @Override public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
      @Override public boolean isForMainFrame() { return mainFrame; }
      @Override public boolean isRedirect() { return false; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
    };
  }
}
