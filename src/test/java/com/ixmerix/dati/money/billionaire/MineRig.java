/*
 * Overrides coins() to 500 for the account-screen tests and adds request and view helpers. post
 * sends a JSON body to the test server and parses the JSON reply with Gson. friendJoins builds on
 * post: it registers a second device, then binds that account to the invite code. click and text
 * reach an activity's views by id.
 */
package com.ixmerix.dati.money.billionaire;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;



/** The account screens' tests: the backend stand-in and a signed-in user. */
public abstract class MineRig extends BackendRig {
    @Override
    protected int coins() {
        return 500;
    }

    /** Another user, on another device, who enters my invite code. */
    protected JsonObject friendJoins(String device) throws Exception {
        JsonObject in = new JsonObject();
        in.addProperty("device_id", device);
        in.addProperty("coin", 700);
        // The register reply nests the new account under "account". Its user_id and token are what
        // authorize the bind call below.
        JsonObject friend = post("/app_login/api/v1/register", in).getAsJsonObject("account");
        JsonObject bind = new JsonObject();
        bind.add("user_id", friend.get("user_id"));
        bind.add("token", friend.get("token"));
        bind.addProperty("invite_code", me.inviteCode);
        // The bind reply is ignored. A failed bind still fails the test, because post throws on an
        // error status.
        post("/invitation/api/v1/bind_invitation_code", bind);
        return friend;
    }

    protected JsonObject post(String path, JsonObject body) throws Exception {
        // No request method is set, so setDoOutput(true) turns HttpURLConnection's default into a
        // POST. getInputStream throws for an error status, so a rejected call ends the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    /** Clicks as the user does; the bound listeners take one click per frame. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
