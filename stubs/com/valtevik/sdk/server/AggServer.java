/*
 * Stand-in for the aggregator's game server, which is not rebuilt here. It answers the login check
 * (/unite/auth) and role signs (/unite/channelRoleUpV2) in the {"code","msg","data"} form, after
 * recomputing each request's sign with the app key over the fields the client signs: sorted,
 * "&key=" app key, lower-case MD5, as STSSAggJsonUtils.reqDataMD5. A wrong sign gets code 0.
 * Runs by itself, with the app key of src/main/assets/stss_config.properties:
 *   java -cp target/classes com.valtevik.sdk.server.AggServer 18080
 */
package com.valtevik.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.valtevik.sdk.utils.EncryptUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class AggServer {

  /** HttpParamsUtils.getRequestSign: channel_uid only once a token exists. */
  private static final String[] AUTH_FIELDS =
      {"game_id", "channel_id", "imei", "channel_uid", "uid", "access_token"};
  /** HttpSignUtils.getSign. */
  private static final String[] ROLE_FIELDS =
      {"game_id", "channel_id", "channel_uid", "role_id", "os", "extension"};

  private final String appKey;
  private HttpServer server;

  public AggServer(String appKey) {
    this.appKey = appKey;
  }

  public void start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/unite/auth", exchange -> answer(exchange, AUTH_FIELDS));
    server.createContext("/unite/channelRoleUpV2", exchange -> answer(exchange, ROLE_FIELDS));
    server.start();
  }

  public void stop() {
    server.stop(0);
  }

  private void answer(HttpExchange exchange, String[] signedFields) throws IOException {
    Map<String, String> form = new HashMap<String, String>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      String[] nameValue = pair.split("=", 2);
      form.put(decode(nameValue[0]), nameValue.length > 1 ? decode(nameValue[1]) : "");
    }
    String reply;
    if (!sign(form, signedFields).equals(form.get("sign"))) {
      reply = "{\"code\":0,\"msg\":\"sign error\"}";
    } else if (signedFields == AUTH_FIELDS) {
      String uid = form.get("uid");
      reply = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"game_uid\":\""
          + EncryptUtils.md5(form.get("game_id") + ":" + uid).substring(0, 12)
          + "\",\"channel_uid\":\"" + uid
          + "\",\"token\":\"" + EncryptUtils.md5(uid + form.get("access_token") + appKey)
          + "\"}}";
    } else {
      reply = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"sign\":\""
          + EncryptUtils.md5(form.get("role_id") + form.get("extension") + appKey) + "\"}}";
    }
    byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(bytes);
    }
  }

  private String sign(Map<String, String> form, String[] fields) {
    Map<String, String> signed = new TreeMap<String, String>();
    for (String field : fields) {
      if (form.containsKey(field)) {
        signed.put(field, form.get(field));
      }
    }
    StringBuilder builder = new StringBuilder();
    for (Map.Entry<String, String> entry : signed.entrySet()) {
      builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
    }
    builder.append("key=").append(appKey);
    return EncryptUtils.md5(builder.toString()).toLowerCase();
  }

  private static String decode(String text) {
    return URLDecoder.decode(text, StandardCharsets.UTF_8);
  }

  public static void main(String[] args) throws IOException {
    Properties settings = new Properties();
    try (Reader reader = new InputStreamReader(
        new FileInputStream("src/main/assets/stss_config.properties"), StandardCharsets.UTF_8)) {
      settings.load(reader);
    }
    new AggServer(settings.getProperty("stss_appKey")).start(Integer.parseInt(args[0]));
    System.out.println("AggServer on 127.0.0.1:" + args[0]);
  }
}
