/*
 * Sends GsonRequests to a local HTTP server under Robolectric and checks which message the error
 * listener gets for a body that is not JSON, for a 500 and for a 401, and how many times the 401
 * path was hit. Each test starts a new server. send waits on the shared error field, which either
 * listener sets.
 */
package com.jalmetor.pj.erhuo.network;

import static org.junit.Assert.assertEquals;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {
    private HttpServer server;
    private String error;
    private final Reply refused = new Reply(401, "{}");

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and send reads it back from getAddress, so runs
        // never clash over a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/text", new Reply(200, "not json {"));
        server.createContext("/fail", new Reply(500, "{}"));
        server.createContext("/refused", refused);
        server.start();
        RequestQueueHolder.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void errorsReachTheErrorListenerWithTheirMessage() throws Exception {
        assertEquals("数据格式异常!", send("/text"));
        assertEquals("服务器响应异常!", send("/fail"));
    }

    @Test
    public void aRetriedRequestStopsAtItsOneRetry() throws Exception {
        // Volley retries a refused (401) request as it does a timed-out one, under the same policy
        assertEquals("HTTP的身份验证异常", send("/refused"));
        assertEquals(2, refused.hits);
    }

    private String send(String path) throws InterruptedException {
        // The field is reset so that a value left by the previous call cannot end the wait loop at
        // once.
        error = null;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        RequestQueueHolder.getQueue().add(new GsonRequest<Object>(url, Object.class, new HashMap<String, String>(),
                new Response.Listener<Object>() {
                    public void onResponse(Object response) {
                        error = "success";
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError e) {
                        error = new ErrorMessageResolver().getErrorMessage(e);
                    }
                }));
        // Volley posts its listener calls to the main looper, so each round sleeps to give the
        // network thread time and then idles the main looper to run them. 200 rounds of 25 ms end
        // after about five seconds, and send returns null if no listener ran.
        for (int i = 0; i < 200 && error == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return error;
    }

    private static class Reply implements HttpHandler {
        private final int status;
        private final String body;
        /**
         * The field is volatile because the server's thread increments it and the test thread
         * reads it.
         */
        private volatile int hits;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public void handle(HttpExchange exchange) throws java.io.IOException {
            hits++;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, not its character count, because it
            // becomes the Content-Length.
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }
}
