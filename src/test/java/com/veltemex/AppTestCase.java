package com.veltemex;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.standin.backend.BackendServer;
import com.utils.SpUtils;
import com.veltemex.start.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs each test against a fresh backend stand-in on the port the app's setting names (waiting
 * while another run holds it), and signs a seeded user in the way the app stores a login.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        long end = System.currentTimeMillis() + 300_000;
        while (server == null) {
            try {
                server = BackendServer.start(BackendServer.configuredPort());
            } catch (IllegalStateException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /** Signs the user with this phone in by SMS code and stores the tokens as the app does. */
    protected void signIn(String phone) throws Exception {
        post("/api/public/token/verify_code", "{\"phoneNumber\":\"" + phone + "\"}");
        JsonObject token = post("/api/public/token/phone", "{\"phoneNumber\":\"" + phone
                + "\",\"verifyCode\":\"" + server.lastCode(phone) + "\"}")
                .getAsJsonObject("data").getAsJsonObject("token");
        SpUtils.put("token_type", token.get("tokenType").getAsString(), "account");
        SpUtils.put("access_token", token.get("value").getAsString(), "account");
        SpUtils.put("refresh_token", token.getAsJsonObject("refreshToken").get("value").getAsString(),
                "account");
    }

    private JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
