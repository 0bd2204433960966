package com.huawei.diagnosis.pluginsdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.huawei.hwdiagnosis.connection.webconnect.ConnectionService;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * An HTTP server on 127.0.0.1 that records each request and answers "got " + its body, and the
 * host's part of binding ConnectionService under Robolectric.
 */
final class LocalServer implements AutoCloseable {
    /**
     * One line per request: method, path and query, token header, body.
     */
    final BlockingQueue<String> requests = new LinkedBlockingQueue<>();

    private final HttpServer mServer;

    LocalServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " token="
                + exchange.getRequestHeaders().getFirst("token") + " body=" + body);
            byte[] answer = ("got " + body).getBytes(UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        mServer.start();
    }

    int port() {
        return mServer.getAddress().getPort();
    }

    String url() {
        return "http://127.0.0.1:" + port();
    }

    @Override
    public void close() {
        mServer.stop(0);
    }

    /**
     * Sets up the real ConnectionService, registers its binder for the bind, and returns a
     * WebConnectManager that has connected to it.
     */
    static WebConnectManager connect(Application app) {
        ConnectionService service = Robolectric.setupService(ConnectionService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
            new ComponentName(app, ConnectionService.class), service.onBind(null));
        WebConnectManager manager = new WebConnectManager(app, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    /**
     * Runs a request and waits for its one answer.
     */
    static String send(Consumer<WebConnectCallback> request) throws Exception {
        CompletableFuture<String> answer = new CompletableFuture<>();
        request.accept(answer::complete);
        return answer.get(20, TimeUnit.SECONDS);
    }
}
