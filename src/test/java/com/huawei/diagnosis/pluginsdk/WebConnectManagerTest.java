/*
 * Tests WebConnectManager against LocalServer under Robolectric. The cases cover how a
 * default-server request is built, that failed and WLAN-only-off-Wi-Fi requests answer null, that
 * nothing is sent before connecting or after disconnecting, how URL config keys are read, and that
 * reconnecting drops a base URL set earlier. Most tests bind a fresh manager through
 * LocalServer.connect and close their server with try-with-resources. Answers are awaited through
 * send, which fails the test when no callback comes within 20 seconds.
 */
package com.huawei.diagnosis.pluginsdk;

import static com.huawei.diagnosis.pluginsdk.LocalServer.send;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebConnectManagerTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void defaultServerRequestCarriesTokenParamsAndBody() throws Exception {
        try (LocalServer server = new LocalServer()) {
            WebConnectManager manager = LocalServer.connect(mApp);
            assertTrue(manager.isConnected());
            // This URL has no port, so the server's port is passed separately; the expected
            // request line shows the request reached the server and kept the /diag path.
            manager.setBaseUrl("http://127.0.0.1/diag", server.port());
            Map<String, String> params = new LinkedHashMap<>();
            // The space checks that query values are form-encoded, arriving as a+b; the
            // LinkedHashMap fixes id before v so the query string can be compared exactly.
            params.put("id", "a b");
            params.put("v", "1");

            assertEquals("got {\"x\":1}", send(cb -> manager.connectDefaultServer("t1", params, "{\"x\":1}", cb)));
            assertEquals("POST /diag?id=a+b&v=1 token=t1 body={\"x\":1}", server.requests.poll());
        }
    }

    @Test
    public void failedRequestAnswersNull() throws Exception {
        // The server is started and closed at once, so the request goes to a local port that no
        // longer has a listener.
        LocalServer server = new LocalServer();
        server.close();
        WebConnectManager manager = LocalServer.connect(mApp);

        assertNull(send(cb -> manager.connectCustomServer(server.url(), "d", cb)));
        // An unparsable URL also answers null through the callback rather than throwing.
        assertNull(send(cb -> manager.connectCustomServer("no url", "d", cb)));
    }

    @Test
    public void wlanOnlyRequestIsSentOnlyOnWifi() throws Exception {
        try (LocalServer server = new LocalServer()) {
            WebConnectManager manager = LocalServer.connect(mApp);
            // The last argument of connectByApnServer marks a request as WLAN-only. On cellular
            // such a request answers null without reaching the server, while the same request with
            // false goes through.
            setActiveTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            assertNull(send(cb -> manager.connectByApnServer(server.url(), "mobile", cb, true)));
            assertTrue(server.requests.isEmpty());
            assertEquals("got any", send(cb -> manager.connectByApnServer(server.url(), "any", cb, false)));
            assertEquals("POST / token=null body=any", server.requests.poll());

            setActiveTransport(NetworkCapabilities.TRANSPORT_WIFI);
            assertEquals("got wifi", send(cb -> manager.connectByApnServer(server.url(), "wifi", cb, true)));
            assertEquals("POST / token=null body=wifi", server.requests.poll());
        }
    }

    @Test
    public void requestsBeforeConnectDoNothing() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // Unlike in LocalServer.connect, no service binder is registered before this manager
            // is built, and isConnected stays false below.
            WebConnectManager manager = new WebConnectManager(mApp, false, null);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> answers = new CopyOnWriteArrayList<>();
            manager.setBaseUrl(server.url(), 0);
            manager.connectDefaultServer("t", "d", answers::add);
            manager.connectDefaultServer("t", new LinkedHashMap<>(), "d", answers::add);
            manager.connectCustomServer(server.url(), "d", answers::add);
            manager.connectByApnServer(server.url(), "d", answers::add, false);

            assertFalse(manager.isConnected());
            // The 300 ms wait gives a stray request time to arrive; none of the four request kinds
            // may reach the server or fire its callback.
            assertNull(server.requests.poll(300, TimeUnit.MILLISECONDS));
            assertTrue(answers.isEmpty());
        }
    }

    @Test
    public void requestsAfterDisconnectDoNothing() throws Exception {
        try (LocalServer server = new LocalServer()) {
            WebConnectManager manager = LocalServer.connect(mApp);
            manager.disconnect();
            List<String> answers = new CopyOnWriteArrayList<>();
            manager.connectCustomServer(server.url(), "d", answers::add);

            assertFalse(manager.isConnected());
            assertNull(server.requests.poll(300, TimeUnit.MILLISECONDS));
            assertTrue(answers.isEmpty());
        }
    }

    @Test
    public void getUrlByKeyReadsShippedConfig() {
        // No bound service is needed to read the URL config; an unknown key gives an empty string,
        // not null.
        WebConnectManager manager = new WebConnectManager(mApp, false, null);

        assertEquals("http://localhost:8080", manager.getUrlByKey(mApp, "defaultServer"));
        assertEquals("", manager.getUrlByKey(mApp, "missing"));
    }

    @Test
    public void reconnectUndoesSetBaseUrl() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // A downloaded copy of the URL config, as new as the asset, points the default here.
            Files.write(new File(mApp.getFilesDir(), "url_config.json").toPath(),
                ("{\"defaultServer\":\"" + server.url() + "/default\"}").getBytes(UTF_8));
            WebConnectManager manager = LocalServer.connect(mApp);
            manager.setBaseUrl(server.url() + "/set", 0);
            send(cb -> manager.connectDefaultServer("t", "1", cb));
            manager.disconnect();
            // Idling the main looper lets the new bind complete before the second send.
            manager.connect(null);
            shadowOf(Looper.getMainLooper()).idle();
            send(cb -> manager.connectDefaultServer("t", "2", cb));

            // The first request used the URL from setBaseUrl; after reconnecting, the default
            // comes from the downloaded config again, so the earlier setting did not survive.
            assertEquals("POST /set token=t body=1", server.requests.poll());
            assertEquals("POST /default token=t body=2", server.requests.poll());
        }
    }

    /**
     * Gives the active network only the given transport, the state the WLAN-only test switches
     * between cellular and Wi-Fi.
     */
    private void setActiveTransport(int transport) {
        ConnectivityManager manager = mApp.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(transport);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }
}
