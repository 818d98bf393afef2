/*
 * Builds a form-encoded body from the eleven event values in FIELDS order and posts it to the
 * stored server address joined with the method name. It reads the whole reply into callback.answer
 * as UTF-8. A network or HTTP error status reaches the caller as an IOException, and callback is
 * then left unchanged.
 */
package network;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import util.ListItem;

/**
 * Posts the ad SDK's events to the ad server, at its address plus the event's method, and hands the
 * server's answer to the callback. The address is a setting: SERVER_KEY in the PREFS preferences.
 */
public class EventSender {
    public static final String PREFS = "ads";
    public static final String SERVER_KEY = "server";
    /**
     * The i-th name pairs with the i-th value built in sendEvent, so both arrays must keep eleven
     * entries in the same order.
     */
    public static final String[] FIELDS = {"type", "session", "action", "detail", "ad", "language", "sdk",
            "version", "package", "extra1", "extra2"};
    public final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    public void sendEvent(Context context, String method, int type, String sessionId, String action,
                          String detailId, String adId, String language, String sdkVersion, String appVersion,
                          String packageName, String extra1, String extra2, ListItem callback) throws IOException {
        String[] values = {String.valueOf(type), sessionId, action, detailId, adId, language, sdkVersion,
                appVersion, packageName, extra1, extra2};
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < FIELDS.length; i++) {
            // The first pair gets no ampersand, and each value is URL-encoded, so a click event
            // begins type=2&session=0&action=click&detail=41&ad=7&, as the ad test checks; a null
            // value makes URLEncoder throw a NullPointerException.
            body.append(i == 0 ? "" : "&").append(FIELDS[i]).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
        }
        // With no stored address the empty default leaves only the method as the URL, which new
        // URL rejects with a MalformedURLException, itself an IOException.
        String server = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SERVER_KEY, "");
        HttpURLConnection connection = (HttpURLConnection) new URL(server + method).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream output = connection.getOutputStream();
            output.write(body.toString().getBytes("UTF-8"));
            output.close();
            InputStream input = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                answer.write(buffer, 0, length);
            }
            input.close();
            callback.answer = answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
