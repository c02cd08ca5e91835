// Stand-in for the Gravity recommendation client's GravityClient (the vendor jar is not served
// here): posts JSON with HttpURLConnection and Gson to <remote URL>/addEvents and
// <remote URL>/getItemRecommendation. The system property gravity.remoteUrl, when set, overrides
// the URL given to setRemoteUrl.
package com.gravityrd.recengclient.webshop;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gravityrd.receng.web.webshop.jsondto.GravityEvent;
import com.gravityrd.receng.web.webshop.jsondto.GravityItemRecommendation;
import com.gravityrd.receng.web.webshop.jsondto.GravityRecommendationContext;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GravityClient {
  private static final String TAG = "GravityClient";
  /** Sends the asynchronous events one after the other, in order. */
  private static final Executor EVENT_SENDER = Executors.newSingleThreadExecutor(runnable -> {
    Thread thread = new Thread(runnable, TAG);
    thread.setDaemon(true);
    return thread;
  });

  private final Gson gson = new Gson();
  private String remoteUrl;
  private String userName;
  private String password;

  public void setRemoteUrl(String remoteUrl) {
    this.remoteUrl = remoteUrl;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  /** With async the events are sent in the background and a failure is only logged. */
  public void addEvents(GravityEvent[] events, boolean async) throws IOException {
    String body = gson.toJson(events);
    if (!async) {
      post("addEvents", body);
      return;
    }
    EVENT_SENDER.execute(() -> {
      try {
        post("addEvents", body);
      } catch (IOException e) {
        Log.w(TAG, "Sending events failed", e);
      }
    });
  }

  public GravityItemRecommendation getItemRecommendation(String userId, String cookieId,
      GravityRecommendationContext context) throws IOException {
    JsonObject request = gson.toJsonTree(context).getAsJsonObject();
    request.addProperty("userId", userId);
    request.addProperty("cookieId", cookieId);
    return gson.fromJson(post("getItemRecommendation", request.toString()),
        GravityItemRecommendation.class);
  }

  /** Answers the body of a 200 answer; any other status is an IOException. */
  private String post(String method, String body) throws IOException {
    String url = System.getProperty("gravity.remoteUrl", remoteUrl);
    HttpURLConnection connection = (HttpURLConnection) new URL(url + "/" + method).openConnection();
    try {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
      if (userName != null) {
        String credentials = userName + ":" + (password == null ? "" : password);
        connection.setRequestProperty("Authorization", "Basic "
            + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
      }
      try (OutputStream out = connection.getOutputStream()) {
        out.write(body.getBytes(StandardCharsets.UTF_8));
      }
      int status = connection.getResponseCode();
      if (status != 200) {
        throw new IOException("Gravity " + method + " answered HTTP " + status);
      }
      try (InputStream in = connection.getInputStream()) {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
    } finally {
      connection.disconnect();
    }
  }
}
