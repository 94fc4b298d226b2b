// Stands in for the partner backend: its REST API under /api/vendorApi/ and its socket.io server.
package com.valravel.stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory partner backend seeded from /data.json. HTTP on 127.0.0.1 (JDK HttpServer) and a
 * socket.io server (netty-socketio) on a second loopback port. Besides the app's API it offers
 * plain HTTP calls that act as the customer or the admin and emit the socket events the app
 * listens to. Every request runs while holding this object's lock; code reading state() from
 * outside synchronizes on the server too.
 */
public class StubServer {

    static final String API = "/api/vendorApi/";
    static final String NEW_ORDER = "restaurantRequest";
    static final String CANCEL_ORDER = "cancelOrderByUser";
    static final String ADMIN_STATUS = "requestStatusRestaurant";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject state;
    private final PartnerApi api;
    private HttpServer http;
    private ExecutorService pool;
    private SocketIOServer sio;
    private int socketPort;
    private Path uploads;
    private int uploadCount;

    private StubServer() {
        try (InputStream in = StubServer.class.getResourceAsStream("/data.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        api = new PartnerApi(state, this);
    }

    public static StubServer start(int httpPort, int socketPort) {
        StubServer s = new StubServer();
        try {
            s.uploads = Files.createTempDirectory("stub-uploads");
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), httpPort), 0);
            s.pool = Executors.newFixedThreadPool(4);
            s.http.setExecutor(s.pool);
            s.http.createContext("/", s::handle);
            s.http.start();
            if (socketPort == 0) {
                try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                    socketPort = free.getLocalPort();
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(socketPort);
        config.setBossThreads(1);
        config.setWorkerThreads(2);
        // Under java.vm.name=Dalvik (the tests' setting) netty gzips only with JZlib, which is absent.
        config.setHttpCompression(false);
        s.socketPort = socketPort;
        s.sio = new SocketIOServer(config);
        s.sio.start();
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return socketPort;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + API;
    }

    public String socketUrl() {
        return "http://127.0.0.1:" + socketPort + "/";
    }

    /** The live state (account, foods, orders, ...); synchronize on this server while using it. */
    public JsonObject state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        sio.stop();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? Integer.parseInt(args[1]) : 4000);
        System.out.println("Partner API: " + s.baseUrl());
        System.out.println("Socket.IO:   " + s.socketUrl());
    }

    /** Stores an uploaded image and returns the URL it is served at. */
    String saveUpload(String foodId, String fileName, byte[] data) {
        int dot = fileName.lastIndexOf('.');
        String name = "food_" + foodId + "_" + (++uploadCount) + (dot >= 0 ? fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : "");
        try {
            Files.write(uploads.resolve(name), data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "http://127.0.0.1:" + httpPort() + "/uploads/" + name;
    }

    private void emit(String event, String restaurantId) {
        sio.getBroadcastOperations().sendEvent(event, Collections.singletonMap("restaurantId", restaurantId));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            Req req = new Req(ex);
            if (path.startsWith("/uploads/")) {
                String name = path.substring("/uploads/".length());
                Path file = uploads.resolve(name);
                if (name.matches("[A-Za-z0-9_.]+") && !name.startsWith(".") && Files.exists(file)) {
                    send(ex, 200, Files.readAllBytes(file), name.endsWith(".png") ? "image/png" : "image/jpeg");
                } else {
                    send(ex, 404, new byte[0], "text/plain");
                }
                return;
            }
            Reply reply;
            synchronized (this) {
                if (path.startsWith(API)) {
                    reply = api.call(req.segments(path.substring(API.length())));
                } else if (path.startsWith("/stub/")) {
                    reply = stubCall(req.segments(path.substring("/stub/".length())));
                } else {
                    reply = new Reply(404, PartnerApi.msg(false, "Not found"));
                }
            }
            send(ex, reply.code, gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, gson.toJson(PartnerApi.msg(false, String.valueOf(e))).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The customer's and the admin's side: each changes an order and emits its socket event. */
    private Reply stubCall(Req r) {
        if (!r.method.equals("POST")) return new Reply(405, PartnerApi.msg(false, "Use POST"));
        String own = state.getAsJsonObject("account").get("authId").getAsString();
        String call = r.seg(0) + "/" + r.seg(1);
        if (call.equals("customer/place_order")) {
            String other = r.query("restaurantId");
            if (other != null && !other.equals(own)) {
                emit(NEW_ORDER, other);
                JsonObject payload = new JsonObject();
                payload.addProperty("restaurantId", other);
                return new Reply(200, payload);
            }
            JsonObject order = api.placeOrder();
            if (order == null) return new Reply(409, PartnerApi.msg(false, "No food item is available"));
            emit(NEW_ORDER, own);
            return new Reply(200, order);
        }
        if (!call.equals("customer/cancel_order") && !call.equals("admin/order_status")) {
            return new Reply(404, PartnerApi.msg(false, "Not found"));
        }
        JsonObject order = api.order(r.seg(2));
        if (order == null) return new Reply(404, PartnerApi.msg(false, "Order not found"));
        if (call.equals("customer/cancel_order")) {
            int status = order.get("status").getAsInt();
            if (status == 7 || status == 10) return new Reply(409, PartnerApi.msg(false, "Order is already closed"));
            order.addProperty("status", "10");
            emit(CANCEL_ORDER, own);
        } else {
            if (!r.seg(3).matches("[0-9]|10")) return new Reply(400, PartnerApi.msg(false, "Invalid status"));
            order.addProperty("status", r.seg(3));
            emit(ADMIN_STATUS, own);
        }
        return new Reply(200, order);
    }

    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** One request: method, path segments, query, headers and body, with the body parsers the API needs. */
    static final class Req {
        final String method;
        final byte[] body;
        private final HttpExchange ex;
        private final Map<String, List<String>> query;
        private String[] seg = new String[0];

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            body = ex.getRequestBody().readAllBytes();
            query = decodePairs(ex.getRequestURI().getRawQuery());
        }

        Req segments(String rest) {
            seg = rest.split("/");
            return this;
        }

        String seg(int i) {
            return i < seg.length ? URLDecoder.decode(seg[i], StandardCharsets.UTF_8) : "";
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String query(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        List<String> queryList(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        /** Form fields of an application/x-www-form-urlencoded body, first value of each. */
        Map<String, String> form() {
            Map<String, String> out = new HashMap<>();
            decodePairs(new String(body, StandardCharsets.UTF_8)).forEach((k, v) -> out.put(k, v.get(0)));
            return out;
        }

        JsonObject json() {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Parts of a multipart/form-data body by name. */
        Map<String, Part> multipart() {
            Map<String, Part> parts = new HashMap<>();
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(header("Content-Type")));
            if (!b.find()) return parts;
            byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attribute(head, "name");
                if (name != null) {
                    parts.put(name, new Part(attribute(head, "filename"), Arrays.copyOfRange(body, headEnd + 4, next - 2)));
                }
                pos = next;
            }
            return parts;
        }

        private static String attribute(String head, String key) {
            Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] what, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) {
                    if (data[i + j] != what[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static Map<String, List<String>> decodePairs(String raw) {
            Map<String, List<String>> out = new HashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
            return out;
        }
    }
}
