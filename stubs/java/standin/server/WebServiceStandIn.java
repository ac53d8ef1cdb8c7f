// Stand-in for the app's web service (promotion codes and feedback), served on loopback for tests;
// the app reaches it through the base URL setting (WebserviceImpl.BASE_URL). It refuses every
// promotion code (code 101, not found) and stores every feedback message it is sent.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Records the decoded form fields of each promotion and feedback request in public lists that
 * tests can read, and answers with a fixed reply whatever the method or content. Its readBody and
 * respond helpers are shared with DriveStandIn, and readBody unzips the body when Content-Encoding
 * is gzip.
 */
public final class WebServiceStandIn {
    private static final String APP = "/apps/com.example.expensemanager";

    private final HttpServer server;
    /** Form fields of each request received, in order. */
    public final List<Map<String, String>> promotionRequests = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());

    public WebServiceStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(APP + "/service/promotion/codes/register", exchange -> {
            promotionRequests.add(readForm(exchange));
            respond(exchange, 200, "{\"code\":101,\"message\":\"Unknown promotion code\"}");
        });
        server.createContext(APP + "/feedback", exchange -> {
            feedback.add(readForm(exchange));
            respond(exchange, 200, "{}");
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream body = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(body);
        }
        try (InputStream in = body) {
            return in.readAllBytes();
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(readBody(exchange), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    static void respond(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
