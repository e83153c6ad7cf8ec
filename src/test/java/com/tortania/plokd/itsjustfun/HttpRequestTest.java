/*
 * Checks HttpRequest against a local MockWebServer. Each test builds a request and enqueues it
 * with a ResponseBodyConverter. The converter's overridden method records the result, and whether
 * it ran on the main looper, into answer. awaitAnswer then drives the main looper until answer[0]
 * is set. The success test then inspects what the server recorded, and the failure test checks
 * that nothing reached the server.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

import app.activity.holders.ResponseBodyConverter;
import http.HttpRequest;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {

    private MockWebServer server;
    /**
     * Shared by the anonymous callbacks and the assertions. Slot 0 is also the completion flag
     * that awaitAnswer polls, so a callback that stored null there would look like no answer at
     * all.
     */
    private final Object[] answer = new Object[2]; // what reached the callback, and whether on the main thread

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        // Port 0 lets the system pick a free port on the loopback address; the tests read it back
        // through server.url.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Waits at most about five seconds (200 rounds of 25 ms) and returns quietly on timeout,
     * leaving the assertions to fail. Idling each round runs whatever was posted to the main
     * looper, which otherwise stays queued while the test thread sleeps.
     */
    private void awaitAnswer() throws InterruptedException {
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void bodyReachesOnSuccessOnTheMainThreadAndParamsArePostedAsAForm() throws Exception {
        server.enqueue(new MockResponse().setBody("hello"));
        HttpRequest request = new HttpRequest();
        request.url = server.url("/search").toString();
        request.addHeader("User-Agent", "test");
        request.addParam("q", "led");
        request.build().enqueue(new ResponseBodyConverter(1) {
            @Override
            public void onSuccess(Object response, int code) {
                answer[0] = response;
                answer[1] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        awaitAnswer();

        assertEquals("hello", answer[0]);
        assertEquals(true, answer[1]);
        RecordedRequest recorded = server.takeRequest();
        assertEquals("POST", recorded.getMethod());
        assertEquals("test", recorded.getHeader("User-Agent"));
        assertEquals("q=led", recorded.getBody().readUtf8());
    }

    @Test
    public void emptyUrlReachesOnErrorOnTheMainThread() throws Exception {
        HttpRequest request = new HttpRequest();
        request.url = "";
        request.build().enqueue(new ResponseBodyConverter(1) {
            @Override
            public void onFailure(Exception e) {
                answer[0] = e;
                answer[1] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        awaitAnswer();

        assertTrue(answer[0] instanceof IllegalArgumentException);
        assertEquals(true, answer[1]);
        // The empty URL ends in an IllegalArgumentException before any connection is made, yet the
        // error is still delivered on the main thread.
        assertEquals(0, server.getRequestCount());
    }
}
