// Stand-in for the Google Drive v3 REST service, served on loopback for tests; the app's real Drive
// client reaches it through the root URL setting (DriveFolderStore.ROOT_URL). It keeps files in
// memory, one set per bearer token, and serves what the app uses: list (with a mimeType query),
// create, update by resumable upload, and download (alt=media).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves an in-memory Drive on a free loopback port, where each request's Authorization header
 * selects its own file map, so tokens from GoogleAuthUtil ("standin-" plus account name) keep
 * accounts apart, and files and put reach the same map by rebuilding that header. An update takes
 * two requests: the first stores the new name and type under a fresh upload_id and answers with a
 * Location, and the second sends the content that replaces the file's bytes.
 */
public final class DriveStandIn {

    /** A stored Drive file. */
    public static final class StoredFile {
        public String id;
        public String name;
        public String mimeType;
        public long modifiedTime;
        public byte[] content = new byte[0];
    }

    private static final Pattern MIME_QUERY = Pattern.compile("mimeType\\s*=\\s*'([^']*)'");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, StoredFile>> filesByToken = new HashMap<>();
    private final Map<String, String[]> pendingUploads = new HashMap<>();
    private int nextId = 1;

    public DriveStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/drive/v3/files", this::handleFiles);
        server.createContext("/upload/drive/v3/files", this::handleUpload);
        server.start();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The files stored for an account signed in through the sign-in stand-in. */
    public synchronized List<StoredFile> files(String accountName) {
        return new ArrayList<>(store("Bearer standin-" + accountName).values());
    }

    /** Stores a file for an account, as another device of the same account would. */
    public synchronized StoredFile put(String accountName, String name, String mimeType, byte[] content) {
        StoredFile file = newFile(store("Bearer standin-" + accountName), name, mimeType);
        file.content = content;
        return file;
    }

    private Map<String, StoredFile> store(String authorization) {
        return filesByToken.computeIfAbsent(authorization, key -> new LinkedHashMap<>());
    }

    private StoredFile newFile(Map<String, StoredFile> files, String name, String mimeType) {
        StoredFile file = new StoredFile();
        file.id = "file" + nextId++;
        file.name = name;
        file.mimeType = mimeType;
        file.modifiedTime = System.currentTimeMillis();
        files.put(file.id, file);
        return file;
    }

    private static String method(HttpExchange exchange) {
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        return override != null ? override : exchange.getRequestMethod();
    }

    private static String fileId(HttpExchange exchange, String prefix) {
        String path = exchange.getRequestURI().getPath();
        return path.length() > prefix.length() + 1 ? path.substring(prefix.length() + 1) : null;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    private synchronized void handleFiles(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            WebServiceStandIn.respond(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"Login Required\"}}");
            return;
        }
        Map<String, StoredFile> files = store(auth);
        String id = fileId(exchange, "/drive/v3/files");
        String method = method(exchange);
        if (id == null && method.equals("GET")) {
            // Unlike Drive, only a mimeType equality term in the query filters the list, any other
            // terms are ignored, and the list is never split into pages.
            Matcher matcher = MIME_QUERY.matcher(exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery());
            String mimeType = matcher.find() ? matcher.group(1) : null;
            StringBuilder json = new StringBuilder("{\"files\":[");
            for (StoredFile file : files.values()) {
                if (mimeType == null || mimeType.equals(file.mimeType)) {
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append(toJson(file));
                }
            }
            WebServiceStandIn.respond(exchange, 200, json.append("]}").toString());
        } else if (id == null && method.equals("POST")) {
            JsonObject meta = gson.fromJson(new String(WebServiceStandIn.readBody(exchange), StandardCharsets.UTF_8), JsonObject.class);
            StoredFile file = newFile(files, meta.has("name") ? meta.get("name").getAsString() : "Untitled",
                    meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream");
            WebServiceStandIn.respond(exchange, 200, toJson(file));
        } else if (id != null && method.equals("GET") && "media".equals(query(exchange).get("alt"))) {
            StoredFile file = files.get(id);
            if (file == null) {
                WebServiceStandIn.respond(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"File not found\"}}");
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", file.mimeType);
            exchange.sendResponseHeaders(200, file.content.length == 0 ? -1 : file.content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.content);
            }
        } else {
            // Metadata-only updates, deletes and other calls that Drive accepts all get a 400
            // here.
            WebServiceStandIn.respond(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Not supported here\"}}");
        }
    }

    private synchronized void handleUpload(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange);
        String uploadId = params.get("upload_id");
        if (uploadId == null) {
            // Start of a resumable upload: the metadata comes now, the content with the next request.
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String id = fileId(exchange, "/upload/drive/v3/files");
            // Unlike Drive, a new file cannot be created by upload: the upload path must name a
            // file that already exists under the same token.
            if (auth == null || id == null || !store(auth).containsKey(id)) {
                WebServiceStandIn.respond(exchange, auth == null ? 401 : 404, "{\"error\":{\"message\":\"Cannot upload\"}}");
                return;
            }
            String body = new String(WebServiceStandIn.readBody(exchange), StandardCharsets.UTF_8);
            JsonObject meta = body.isEmpty() ? new JsonObject() : gson.fromJson(body, JsonObject.class);
            String name = meta.has("name") ? meta.get("name").getAsString() : null;
            String type = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            String newUploadId = "u" + nextId++;
            pendingUploads.put(newUploadId, new String[]{auth, id, name, type});
            exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files/" + id + "?uploadType=resumable&upload_id=" + newUploadId);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        String[] pending = pendingUploads.remove(uploadId);
        if (pending == null) {
            WebServiceStandIn.respond(exchange, 404, "{\"error\":{\"message\":\"Unknown upload\"}}");
            return;
        }
        StoredFile file = store(pending[0]).get(pending[1]);
        file.content = WebServiceStandIn.readBody(exchange);
        if (pending[2] != null) {
            file.name = pending[2];
        }
        if (pending[3] != null) {
            file.mimeType = pending[3];
        }
        file.modifiedTime = System.currentTimeMillis();
        WebServiceStandIn.respond(exchange, 200, toJson(file));
    }

    private String toJson(StoredFile file) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject json = new JsonObject();
        json.addProperty("id", file.id);
        json.addProperty("name", file.name);
        json.addProperty("mimeType", file.mimeType);
        json.addProperty("modifiedTime", format.format(new Date(file.modifiedTime)));
        return gson.toJson(json);
    }
}
