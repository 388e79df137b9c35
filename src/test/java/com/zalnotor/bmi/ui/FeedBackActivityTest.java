/*
 * Runs the feedback screen against a local HttpServer on a free port, whose address reaches the
 * app through the feedback.url system property. serve() records each POST body and replies with a
 * fixed status. submit() fills the screen's fields, presses submit and polls the main looper until
 * the activity finishes or the wait runs out. The tests then check the JSON body, the toast and
 * whether the screen closed.
 */
package com.zalnotor.bmi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalnotor.bmi.R;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    /**
     * A CopyOnWriteArrayList, because the server's handler thread adds bodies while the test
     * thread reads them.
     */
    private final List<String> posted = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /** A feedback server on 127.0.0.1 answering every POST with the given status; the app is pointed at it. */
    private void serve(int status) throws Exception {
        // Port 0 lets the system pick a free port; the actual one is read back when building the
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/currency/api/v1/feedback", exchange -> {
            posted.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // Set after start() so the bound port is known.
        System.setProperty("feedback.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/currency/api/v1/feedback");
    }

    @After
    public void stop() {
        // A test may end before serve() was called, leaving server null.
        if (server != null) {
            server.stop(0);
        }
    }

    /** Types the message and contact, submits, and waits for the screen to close (10 s; 0.3 s without a message). */
    private static FeedBackActivity submit(String message, String contact) throws InterruptedException {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.feedBackInput.setText(message);
        activity.feedBackContact.setText(contact);
        activity.submitBtn.performClick();
        // An empty message is expected not to send anything, so only six 50 ms rounds are waited
        // before checking the screen is still open.
        for (int i = 0; i < (message.isEmpty() ? 6 : 200) && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void sendsMessageAndContactThenThanksAndCloses() throws Exception {
        serve(200);
        FeedBackActivity activity = submit("Please add a dark theme", "me@example.com");
        assertEquals("Feedback", activity.titleName.getText().toString());
        // After setup, the message field is expected to hold focus.
        assertTrue(activity.feedBackInput.isFocused());
        // The body is a JSON object with content and contact keys.
        JSONObject json = new JSONObject(posted.get(0));
        assertEquals("Please add a dark theme", json.getString("content"));
        assertEquals("me@example.com", json.getString("contact"));
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyMessageSendsNothing() throws Exception {
        serve(200);
        FeedBackActivity activity = submit("", "me@example.com");
        assertTrue(posted.isEmpty());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedOrUnreachableServerShowsFailure() throws Exception {
        // A 400 reply still closes the screen, but with the failure toast.
        serve(400);
        FeedBackActivity activity = submit("Crashes on start", "");
        assertEquals(1, posted.size());
        assertEquals(activity.getString(R.string.feedback_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // With the server stopped the connection itself fails, and the same failure toast and
        // close are expected; the property still points at the stopped port.
        server.stop(0);
        ShadowToast.reset();
        activity = submit("Crashes on start", "");
        assertEquals(activity.getString(R.string.feedback_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
