package com.elbero.hta;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.elbero.hta.stub.BackendStub;
import com.elbero.hta.util.CacheUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The host's part in tests: the backend stand-in (started once per JVM, the base-URL setting
 * pointed at it), permissions the device would grant, the main looper idled until a condition
 * holds, and activities started by the app brought up as Android would.
 */
public final class AppHost {
    private AppHost() {
    }

    private static BackendStub stub;
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();
    private static Application sTestApp;
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Starts the backend stand-in once per JVM. Its first call in a test (a new Application) also
     * closes the screens an earlier test left open, so their windows don't lay out inside this one.
     */
    public static String backend() {
        if (app() != sTestApp) {
            closeEarlierScreens();
            sTestApp = app();
        }
        String url = System.getProperty("hta.backend");
        if (url == null) {
            stub = BackendStub.start();
            url = stub.baseUrl();
            System.setProperty("hta.backend", url);
        }
        return url;
    }

    /** Posts one backend endpoint ("getopuslist" = /app/getopuslist.php) with the given fields. */
    public static JsonObject call(String endpoint, String... fields) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            body.addProperty(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(backend() + "/app/" + endpoint + ".php")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=utf-8"))).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static byte[] download(String url) {
        try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static void closeEarlierScreens() {
        for (ActivityController<?> controller : STARTED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed by the app itself
            }
        }
        STARTED.clear();
    }

    /** The backend stand-in itself, for tests that set how long its codes live. */
    public static BackendStub stub() {
        backend();
        return stub;
    }

    /**
     * The device's media player: every URL plays as a 2 s track (Robolectric's MediaPlayer plays
     * nothing by itself).
     */
    public static void mediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 10));
    }

    /** The session a password login stores (AccountLoginActivity), for tests that start signed in. */
    public static void signIn(String phone) {
        CacheUtil.INSTANCE.setIsLogin(true);
        CacheUtil.INSTANCE.setToken("token-" + phone);
        CacheUtil.INSTANCE.setUserId(phone);
        CacheUtil.INSTANCE.setMobile(phone);
        CacheUtil.INSTANCE.SetUserName(phone);
        CacheUtil.INSTANCE.setUser(phone);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** Idles the main looper until the condition holds; fails after timeoutMs. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings up an activity of the app with the given intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            STARTED.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(new Intent(app(), cls));
    }

    /** Waits for the next activity the app starts and brings it up. */
    public static <T extends Activity> T next(Class<T> expected, long timeoutMs) {
        Intent[] found = new Intent[1];
        idleUntil(() -> (found[0] = shadowOf(app()).getNextStartedActivity()) != null, timeoutMs);
        if (!expected.getName().equals(found[0].getComponent().getClassName())) {
            throw new AssertionError("started " + found[0].getComponent().getClassName());
        }
        return start(found[0]);
    }

    /** Where the view lies on the screen. */
    public static Rect onScreen(View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);
        return new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
    }

    /** Fails when two of the views, as laid out on the screen, overlap. */
    public static void assertApart(View... views) {
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                if (Rect.intersects(onScreen(views[i]), onScreen(views[j]))) {
                    throw new AssertionError(views[i] + " overlaps " + views[j]);
                }
            }
        }
    }
}
