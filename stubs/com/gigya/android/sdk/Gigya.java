// Stand-in for the Gigya SDK's Gigya (SAP CDC sign-in service, not served here). It is no client of
// the service: accounts registered while the app runs are kept in memory, login answers for them
// with an account object of the class given to getInstance(Class), made by Gson from the account's
// JSON, and logout ends the session.
package com.gigya.android.sdk;

import android.app.Application;
import android.content.Context;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The real SDK keeps its session across app restarts and sends every call to the service; here
 * accounts and the session live only in this process-wide instance.
 */
public class Gigya<T> {
  // The error codes the app's callbacks check for
  private static final int VALIDATION_ERROR = 400009;
  private static final int LOGIN_ID_EXISTS = 400003;
  private static final int INVALID_LOGIN = 403042;
  private static final int UNKNOWN_LOGIN_ID = 403047;
  /** The site's partner secret (Base64); the publisher's server (the backend stand-in) has it. */
  private static final String SITE_SECRET = "c3OvoyUgfN3iE2CRJWZweDLxw7DndqD9";

  private static Application application;
  private static Gigya<?> instance;

  private final Gson gson = new Gson();
  /** Registered accounts by lower-case login id. */
  private final Map<String, Account> accounts = new ConcurrentHashMap<>();
  private Class<?> accountClass = Object.class;
  private volatile Account session;

  public static synchronized void setApplication(Application app) {
    application = app;
  }

  public static synchronized Gigya<?> getInstance() {
    if (instance == null) {
      instance = new Gigya<>();
    }
    return instance;
  }

  @SuppressWarnings("unchecked")
  public static synchronized <V> Gigya<V> getInstance(Class<V> accountClass) {
    Gigya<V> gigya = (Gigya<V>) getInstance();
    gigya.accountClass = accountClass;
    return gigya;
  }

  public Context getContext() {
    return application;
  }

  /**
   * Only accounts registered through this instance can sign in, checked by a plain password
   * comparison rather than by the service.
   */
  public void login(String loginId, String password, GigyaLoginCallback<T> callback) {
    Account account = accounts.get(key(loginId));
    if (account == null || !account.password.equals(password)) {
      callback.onError(error(INVALID_LOGIN, 403, "Invalid LoginID", null));
      return;
    }
    session = account;
    callback.onSuccess(accountObject(account));
  }

  /**
   * Each parameter becomes a field of the account's JSON (JSONObject values by their text), with the
   * email added to the profile. A login id already registered answers the service's validation error.
   */
  public void register(String email, String password, Map<String, Object> params,
      GigyaLoginCallback<T> callback) {
    JsonObject json = new JsonObject();
    for (Map.Entry<String, Object> param : params.entrySet()) {
      Object value = param.getValue();
      json.add(param.getKey(), value instanceof String
          ? new JsonPrimitive((String) value) : JsonParser.parseString(String.valueOf(value)));
    }
    JsonObject profile = json.has("profile") ? json.getAsJsonObject("profile") : new JsonObject();
    profile.addProperty("email", email);
    json.add("profile", profile);
    // The service assigns UIDs in the real SDK; here each registration gets a random UUID with its
    // dashes removed.
    json.addProperty("UID", UUID.randomUUID().toString().replace("-", ""));

    Account account = new Account(password, json);
    if (accounts.putIfAbsent(key(email), account) != null) {
      JsonObject validationError = new JsonObject();
      validationError.addProperty("errorCode", LOGIN_ID_EXISTS);
      validationError.addProperty("message", "Login identifier exists");
      validationError.addProperty("fieldName", "email");
      JsonArray validationErrors = new JsonArray();
      validationErrors.add(validationError);
      callback.onError(error(VALIDATION_ERROR, 400, "Validation error", validationErrors));
      return;
    }
    session = account;
    callback.onSuccess(accountObject(account));
  }

  /** No mail is sent: a registered login id answers status 200, any other the unknown-id error. */
  public void forgotPassword(String email, GigyaCallback<GigyaApiResponse> callback) {
    if (accounts.containsKey(key(email))) {
      callback.onSuccess(new GigyaApiResponse(200));
    } else {
      callback.onError(error(UNKNOWN_LOGIN_ID, 403, "Login identifier does not exist", null));
    }
  }

  /**
   * Clears only the local session; the real SDK also ends it on the service.
   */
  public void logout() {
    session = null;
  }

  /**
   * The account's JSON carries the service's names: UID, and UIDSignature signed over
   * "signatureTimestamp_UID" as the service signs, Base64(HMAC-SHA1) keyed by the site's secret.
   */
  @SuppressWarnings("unchecked")
  private T accountObject(Account account) {
    JsonObject json = account.json.deepCopy();
    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    try {
      // The real SDK receives UIDSignature and signatureTimestamp from the service; here they are
      // computed locally with the key held in this class.
      Mac mac = Mac.getInstance("HmacSHA1");
      mac.init(new SecretKeySpec(Base64.getDecoder().decode(SITE_SECRET), "HmacSHA1"));
      String signed = timestamp + "_" + json.get("UID").getAsString();
      byte[] signature = mac.doFinal(signed.getBytes(StandardCharsets.UTF_8));
      json.addProperty("UIDSignature", Base64.getEncoder().encodeToString(signature));
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
    json.addProperty("signatureTimestamp", timestamp);
    return (T) gson.fromJson(json, accountClass);
  }

  private static GigyaError error(int errorCode, int statusCode, String message,
      JsonElement validationErrors) {
    JsonObject data = new JsonObject();
    data.addProperty("errorCode", errorCode);
    data.addProperty("errorMessage", message);
    data.addProperty("statusCode", statusCode);
    if (validationErrors != null) {
      data.add("validationErrors", validationErrors);
    }
    return new GigyaError(errorCode, message, data.toString());
  }

  private static String key(String loginId) {
    return loginId.trim().toLowerCase(Locale.ROOT);
  }

  private static final class Account {
    final String password;
    final JsonObject json;

    Account(String password, JsonObject json) {
      this.password = password;
      this.json = json;
    }
  }
}
