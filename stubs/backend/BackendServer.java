/*
 * Stand-in for the app's REST backend (the "pstr-api" service), which can't be had here. A small HTTP server on
 * this machine (JDK's com.sun.net.httpserver) that keeps real state: users and passwords, master data, tasks,
 * merchants, outlets and places from the JSON files in stubs/backend/data, tokens it issues, checks, renews, revokes
 * and lets expire, and the drafts, deployments and images the app sends. Every reply is the app's envelope
 * {result, errorCode, errorMessage, payload}. The app's endpoint setting (system property pstr.api.endpoint)
 * points at baseUrl().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    private static final String ROOT = "/pstr-api/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonArray users;
    private final JsonObject masterData;
    private final JsonArray tasks = new JsonArray();
    private final JsonArray merchants;
    private final JsonArray outlets;
    private final JsonArray places;
    private final Map<String, String> config = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, JsonObject> drafts = new LinkedHashMap<>();
    private final Map<String, JsonObject> deployments = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final int postponeLimit;
    /** Seconds an access token lives; the app renews it before it runs out. */
    public volatile int tokenLifetime = 3600;
    /** While true, data/getFullMasterData answers result false (a master-data service that is down). */
    public volatile boolean masterDataDown;
    /** Every request path the server was asked, in order (for a person or a test to see what the app did). */
    public final List<String> requests = new ArrayList<>();

    private static final class Session {
        final JsonObject user;
        final String accessToken;
        final String refreshToken;
        final long expiresAt;

        Session(JsonObject user, int lifetime, String refreshToken) {
            this.user = user;
            this.accessToken = UUID.randomUUID().toString();
            this.refreshToken = refreshToken;
            this.expiresAt = System.currentTimeMillis() + lifetime * 1000L;
        }
    }

    public BackendServer(File dataDir) throws IOException {
        users = read(dataDir, "users.json").getAsJsonArray();
        masterData = read(dataDir, "masterdata.json").getAsJsonObject();
        JsonObject stores = read(dataDir, "merchants.json").getAsJsonObject();
        merchants = stores.getAsJsonArray("merchants");
        outlets = stores.getAsJsonArray("outlets");
        places = read(dataDir, "places.json").getAsJsonArray();
        for (Map.Entry<String, JsonElement> e : read(dataDir, "config.json").getAsJsonObject().entrySet()) {
            config.put(e.getKey(), e.getValue().getAsString());
        }
        JsonObject taskData = read(dataDir, "tasks.json").getAsJsonObject();
        postponeLimit = taskData.get("postponeLimit").getAsInt();
        for (JsonElement t : taskData.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject().deepCopy();
            // tasks are kept relative to today: schdDayOffset days from today, at schdHour GMT
            LocalDate day = LocalDate.now().plusDays(task.remove("schdDayOffset").getAsLong());
            long hour = task.remove("schdHour").getAsLong();
            task.addProperty("schdDt", day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli() + hour * 3600_000L);
            task.addProperty("postponed", 0);
            tasks.add(task);
        }
        for (JsonElement d : read(dataDir, "deployments.json").getAsJsonArray()) {
            deployments.put(d.getAsJsonObject().get("dploymtId").getAsString(), d.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(ROOT, this::handle);
    }

    private static JsonElement read(File dir, String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    /** Sets a remote-configuration value (config/configuration/list). */
    public synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public synchronized List<JsonObject> tasks() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : tasks) list.add(t.getAsJsonObject());
        return list;
    }

    public synchronized Map<String, JsonObject> drafts() {
        return new LinkedHashMap<>(drafts);
    }

    public synchronized Map<String, JsonObject> deployments() {
        return new LinkedHashMap<>(deployments);
    }

    public synchronized List<JsonObject> merchants() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement m : merchants) list.add(m.getAsJsonObject());
        return list;
    }

    /** Runs the server on its own, for a person to try the app against: prints its base URL. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(new File(args.length > 0 ? args[0] : "stubs/backend/data")).start();
        System.out.println(backend.baseUrl());
        Thread.currentThread().join();
    }

    private static final class Reply extends Exception {
        final int status;
        final String code;

        Reply(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        String method = exchange.getRequestMethod();
        byte[] body = readAll(exchange.getRequestBody());
        int status = 200;
        JsonObject envelope = new JsonObject();
        byte[] raw = null;
        synchronized (this) {
            requests.add(method + " " + path);
            try {
                Object payload = route(exchange, method, path, body);
                if (payload instanceof byte[]) {
                    raw = (byte[]) payload;
                } else {
                    envelope.addProperty("result", true);
                    envelope.addProperty("errorCode", "");
                    envelope.addProperty("errorMessage", "");
                    envelope.add("payload", payload == null ? JsonNull.INSTANCE : (JsonElement) payload);
                }
            } catch (Reply r) {
                status = r.status;
                envelope.addProperty("result", false);
                envelope.addProperty("errorCode", r.code);
                envelope.addProperty("errorMessage", r.getMessage());
                envelope.add("payload", JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                status = 400;
                envelope.addProperty("result", false);
                envelope.addProperty("errorCode", "400");
                envelope.addProperty("errorMessage", "Bad request: " + e);
                envelope.add("payload", JsonNull.INSTANCE);
            }
        }
        byte[] out = raw != null ? raw : GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private Object route(HttpExchange exchange, String method, String path, byte[] body) throws Reply {
        switch (path) {
            case "auth/login":
                return login(json(body));
            case "auth/renewToken":
                return renew(json(body));
            case "auth/revokeToken":
                session(exchange);
                revoke(new String(body, StandardCharsets.UTF_8).trim());
                return null;
            default:
                break;
        }
        Session session = session(exchange);
        String[] parts = path.split("/");
        switch (path) {
            case "config/configuration/list": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> e : config.entrySet()) {
                    JsonObject kv = new JsonObject();
                    kv.addProperty("key", e.getKey());
                    kv.addProperty("value", e.getValue());
                    list.add(kv);
                }
                JsonObject payload = new JsonObject();
                payload.add("cnfgns", list);
                return payload;
            }
            case "data/getFullMasterData":
                if (!json(body).has("loadFromDvcCtry")) throw new Reply(200, "400", "loadFromDvcCtry missing");
                if (masterDataDown) throw new Reply(200, "503", "Master data unavailable");
                return masterData;
            case "task/list":
                return taskList(session, json(body));
            case "task":
                if (!"PUT".equals(method)) break;
                return postpone(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray());
            case "deployment/getDeploymentDetail": {
                JsonObject deployment = deployments.get(json(body).get("dployId").getAsString());
                if (deployment == null) throw new Reply(404, "404", "No such deployment");
                return withoutOwner(deployment);
            }
            case "merchant/search":
                return searchMerchants(json(body).get("keyword").getAsString());
            case "merchant/create":
                return createMerchant(json(body));
            case "outlet/create":
                return saveOutlet(json(body), null);
            case "outlet/update": {
                JsonObject req = json(body);
                return saveOutlet(req, req.get("outltId").getAsString());
            }
            case "utility/reverseGeocode":
                return reverseGeocode(query(exchange));
            case "deployment/draft/create":
                return saveDraft(session, multipart(exchange, body));
            case "deployment/draft/list":
                return draftList(session);
            case "deployment/create":
                return publish(session, multipart(exchange, body));
            case "deployment/getUserMobileDeployments":
                return deploymentList(session);
            default:
                if (path.startsWith("outlet/search/merchant/")) return outletsOf(parts[3]);
                if (path.startsWith("deployment/draft/image/")) {
                    byte[] image = images.get(parts[3]);
                    if (image == null) throw new Reply(404, "404", "No such image");
                    return image;
                }
                if (path.startsWith("deployment/draft/delete/")) {
                    drafts.remove(parts[3]);
                    return null;
                }
        }
        throw new Reply(404, "404", "Unknown endpoint " + method + " " + path);
    }

    // ---- authentication ----

    private JsonObject login(JsonObject req) throws Reply {
        String name = req.get("userName").getAsString();
        for (JsonElement u : users) {
            JsonObject user = u.getAsJsonObject();
            if (!user.get("userName").getAsString().equalsIgnoreCase(name)) continue;
            if (!user.get("password").getAsString().equals(req.get("staticCredential").getAsString())) break;
            if (user.has("errorCode")) throw new Reply(403, user.get("errorCode").getAsString(), "Login refused");
            Session session = new Session(user, tokenLifetime, UUID.randomUUID().toString());
            accessTokens.put(session.accessToken, session);
            refreshTokens.put(session.refreshToken, session);
            JsonObject info = new JsonObject();
            for (String key : new String[]{"email", "firstNm", "lastNm", "orgNm", "prvlgs", "uuid", "staffSchdEnbld", "ctries"}) {
                info.add(key, user.get(key));
            }
            info.addProperty("dvcUid", req.get("deviceId").getAsString());
            JsonObject payload = new JsonObject();
            payload.add("tknInfo", tokenInfo(session));
            payload.add("usrInfo", info);
            return payload;
        }
        throw new Reply(401, "1001", "Invalid user id or password");
    }

    private JsonObject tokenInfo(Session session) {
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", session.accessToken);
        token.addProperty("expiresIn", (session.expiresAt - System.currentTimeMillis()) / 1000);
        token.addProperty("refreshToken", session.refreshToken);
        token.addProperty("status", "ACTIVE");
        token.addProperty("tokenType", "Bearer");
        return token;
    }

    /** A new access token; the earlier ones stay valid until they expire, and the refresh token until it is revoked. */
    private JsonObject renew(JsonObject req) throws Reply {
        Session old = refreshTokens.get(req.get("refreshToken").getAsString());
        if (old == null) throw new Reply(401, "1007", "Refresh token unknown or revoked");
        Session session = new Session(old.user, tokenLifetime, old.refreshToken);
        accessTokens.put(session.accessToken, session);
        refreshTokens.put(session.refreshToken, session);
        return tokenInfo(session);
    }

    /** Ends the session: its refresh token and every access token issued with it. */
    private void revoke(String accessToken) {
        Session session = accessTokens.get(accessToken);
        if (session == null) return;
        refreshTokens.remove(session.refreshToken);
        accessTokens.values().removeIf(s -> s.refreshToken.equals(session.refreshToken));
    }

    /** Ends every session, as the service does when a token is revoked elsewhere; the next call answers 401. */
    public synchronized void revokeAll() {
        accessTokens.clear();
        refreshTokens.clear();
    }

    private Session session(HttpExchange exchange) throws Reply {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Session session = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            throw new Reply(401, "401", "Unauthorized");
        }
        return session;
    }

    // ---- tasks ----

    private JsonObject taskList(Session session, JsonObject req) {
        long start = Long.parseLong(req.get("startDt").getAsString());
        long end = Long.parseLong(req.get("endDt").getAsString());
        List<String> assignees = new ArrayList<>();
        for (JsonElement a : req.getAsJsonArray("assigneeId")) assignees.add(a.getAsString());
        JsonArray matching = new JsonArray();
        for (JsonElement t : tasks) {
            JsonObject task = t.getAsJsonObject();
            long when = task.get("schdDt").getAsLong();
            if (assignees.contains(task.getAsJsonObject("usr").get("uuid").getAsString()) && when >= start && when <= end) {
                JsonObject copy = task.deepCopy();
                copy.remove("postponed");
                matching.add(copy);
            }
        }
        JsonObject page = req.getAsJsonObject("page");
        int number = page.get("pageNumber").getAsInt();
        int size = page.get("size").getAsInt();
        JsonArray slice = new JsonArray();
        for (int i = number * size; i < Math.min(matching.size(), (number + 1) * size); i++) slice.add(matching.get(i));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalPages", (matching.size() + size - 1) / size);
        pageInfo.addProperty("totalSize", matching.size());
        JsonObject payload = new JsonObject();
        payload.add("pageInfo", pageInfo);
        payload.add("tsks", slice);
        return payload;
    }

    private JsonArray postpone(JsonArray reqs) throws Reply {
        JsonArray ids = new JsonArray();
        for (JsonElement r : reqs) {
            JsonObject req = r.getAsJsonObject();
            JsonObject task = find(tasks, "tskId", req.get("tskId").getAsString());
            if (task == null) throw new Reply(404, "404", "No such task");
            if (task.get("postponed").getAsInt() >= postponeLimit) {
                throw new Reply(400, "4004", "The task was postponed " + postponeLimit + " times already");
            }
            task.addProperty("postponed", task.get("postponed").getAsInt() + 1);
            task.add("schdDt", req.get("schdDt"));
            task.addProperty("staCd", "POSTPONED");
            ids.add(req.get("tskId"));
        }
        return ids;
    }

    // ---- merchants, outlets, places ----

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private JsonArray searchMerchants(String keyword) {
        JsonArray found = new JsonArray();
        for (JsonElement m : merchants) {
            if (m.getAsJsonObject().get("mrchNm").getAsString().toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT))) {
                found.add(m);
            }
        }
        return found;
    }

    private JsonObject createMerchant(JsonObject req) {
        JsonObject merchant = new JsonObject();
        merchant.addProperty("mrchId", "M" + UUID.randomUUID());
        merchant.add("mrchNm", req.get("mrchNm"));
        merchant.add("mrchTypId", req.get("mrchTypId"));
        merchant.add("mrchSubTypId", req.get("mrchSubTypId"));
        merchant.addProperty("enbld", true);
        merchants.add(merchant);
        return merchant;
    }

    private JsonObject saveOutlet(JsonObject req, String outletId) throws Reply {
        JsonObject outlet = outletId == null ? null : find(outlets, "outltId", outletId);
        if (outletId != null && outlet == null) throw new Reply(404, "404", "No such outlet");
        if (outlet == null) {
            if (find(merchants, "mrchId", req.get("mrchId").getAsString()) == null) throw new Reply(404, "404", "No such merchant");
            outlet = new JsonObject();
            outlet.addProperty("outltId", "O" + UUID.randomUUID());
            outlet.addProperty("latitd", req.has("latitd") ? req.get("latitd").getAsDouble() : 0.0);
            outlet.addProperty("longitd", req.has("longitd") ? req.get("longitd").getAsDouble() : 0.0);
            outlet.addProperty("enbld", true);
            outlets.add(outlet);
        }
        for (String key : new String[]{"mrchId", "outltNm", "ctryId", "zoneId", "addr", "pstlCd"}) {
            if (req.has(key)) outlet.add(key, req.get(key));
        }
        return outlet;
    }

    private JsonArray outletsOf(String merchantId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : outlets) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("mrchId").getAsString().equals(merchantId)) continue;
            JsonObject outlet = new JsonObject();
            for (String key : new String[]{"outltId", "outltNm", "ctryId", "zoneId", "addr", "pstlCd"}) outlet.add(key, o.get(key));
            outlet.add("merchantId", o.get("mrchId"));
            outlet.add("latitude", o.get("latitd"));
            outlet.add("longitude", o.get("longitd"));
            outlet.add("enabledStatus", o.get("enbld"));
            found.add(outlet);
        }
        return found;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String q = exchange.getRequestURI().getRawQuery();
        if (q == null) return params;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return params;
    }

    /** The places of the given country within each place's radius (metres) of the point. */
    private JsonArray reverseGeocode(Map<String, String> q) {
        double lat = Double.parseDouble(q.get("latitude"));
        double lng = Double.parseDouble(q.get("longitude"));
        JsonArray found = new JsonArray();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject();
            if (!place.get("countryCode3").getAsString().equalsIgnoreCase(q.get("countryCode3"))) continue;
            double dLat = Math.toRadians(place.get("latitude").getAsDouble() - lat);
            double dLng = Math.toRadians(place.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
            if (6371000 * Math.sqrt(dLat * dLat + dLng * dLng) > place.get("radius").getAsDouble()) continue;
            JsonObject address = new JsonObject();
            for (String key : new String[]{"city", "country", "formattedStreetAddress", "postCode", "state"}) address.add(key, place.get(key));
            found.add(address);
        }
        return found;
    }

    // ---- drafts and deployments ----

    private static final class Part {
        String name;
        String fileName;
        byte[] data;
    }

    private static List<Part> multipart(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] marker = boundary.getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, marker, 0);
        while (pos >= 0) {
            int start = pos + marker.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, marker, headersEnd);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                for (String attr : line.split(";")) {
                    String a = attr.trim();
                    if (a.startsWith("name=")) part.name = a.substring(5).replace("\"", "");
                    if (a.startsWith("filename=")) part.fileName = a.substring(9).replace("\"", "");
                }
            }
            int dataEnd = next - 2; // the CRLF before the boundary
            part.data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Stores the uploaded photos under new keys and returns posImgLst with imgKey, imgNm and typNm. */
    private JsonArray storeImages(List<Part> parts, JsonArray declared) {
        Map<String, String> keys = new HashMap<>();
        for (Part part : parts) {
            if ("image".equals(part.name) && part.fileName != null && part.data.length > 0) {
                String key = UUID.randomUUID().toString();
                images.put(key, part.data);
                keys.put(part.fileName, key);
            }
        }
        JsonArray list = new JsonArray();
        if (declared == null) return list;
        for (JsonElement e : declared) {
            JsonObject img = e.getAsJsonObject().deepCopy();
            String name = img.has("imgNm") && !img.get("imgNm").isJsonNull() ? img.get("imgNm").getAsString() : null;
            String key = keys.get(name);
            if (key == null && img.has("imgKey") && !img.get("imgKey").isJsonNull()) key = img.get("imgKey").getAsString();
            if (key == null) continue;
            img.addProperty("imgKey", key);
            list.add(img);
        }
        return list;
    }

    private static JsonObject jsonPart(List<Part> parts, String name) {
        for (Part part : parts) {
            if (name.equals(part.name)) return json(part.data);
        }
        throw new IllegalArgumentException("part " + name + " missing");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject saveDraft(Session session, List<Part> parts) throws Reply {
        JsonObject req = jsonPart(parts, "json");
        String draftId = str(req, "draftId");
        if (draftId == null || draftId.isEmpty()) draftId = "D" + UUID.randomUUID();
        // a new merchant or outlet in the draft is created, so that the app takes back the service's ids
        if (str(req, "mrchId") == null || str(req, "mrchId").isEmpty()) {
            req.addProperty("mrchId", createMerchant(req).get("mrchId").getAsString());
        }
        JsonObject outlet = req.has("outlt") && req.get("outlt").isJsonObject() ? req.getAsJsonObject("outlt") : null;
        if ((str(req, "outltId") == null || str(req, "outltId").isEmpty()) && outlet != null) {
            outlet.addProperty("mrchId", req.get("mrchId").getAsString());
            req.addProperty("outltId", saveOutlet(outlet, null).get("outltId").getAsString());
        }
        JsonObject draft = req.deepCopy();
        draft.remove("draftId");
        draft.add("cntcless", draft.remove("isCntcless"));
        draft.add("posImgLst", storeImages(parts, req.getAsJsonArray("posImgLst")));
        draft.addProperty("lastMdfdDttm", System.currentTimeMillis());
        draft.addProperty("publDttm", "");
        for (String list : new String[]{"comptrEntryLst", "dployPosItmLst", "pymtOptnLst"}) {
            if (!draft.has(list) || draft.get(list).isJsonNull()) draft.add(list, new JsonArray());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("draftId", draftId);
        entry.addProperty("enbld", true);
        entry.add("draft", draft);
        entry.addProperty("owner", session.user.get("uuid").getAsString());
        drafts.put(draftId, entry);
        return withoutOwner(entry);
    }

    private static JsonObject withoutOwner(JsonObject o) {
        JsonObject copy = o.deepCopy();
        copy.remove("owner");
        return copy;
    }

    private JsonArray draftList(Session session) {
        JsonArray list = new JsonArray();
        for (JsonObject d : drafts.values()) {
            if (d.get("owner").getAsString().equals(session.user.get("uuid").getAsString())) list.add(withoutOwner(d));
        }
        return list;
    }

    private String nameOf(String listKey, String idKey, String id, String nameKey) {
        JsonObject o = id == null ? null : find(masterData.getAsJsonArray(listKey), idKey, id);
        return o == null ? "" : o.get(nameKey).getAsString();
    }

    private JsonObject posItem(String id) {
        JsonObject item = new JsonObject();
        item.addProperty("posItmId", id);
        JsonObject master = id == null ? null : find(masterData.getAsJsonArray("posItmLst"), "posItmId", id);
        item.addProperty("posItmNm", master == null ? "" : master.get("posItmNm").getAsString());
        item.addProperty("posItmGrpNm", master == null ? "" : nameOf("posItmGrpLst", "itmGrpId", master.get("posItmGrpId").getAsString(), "itmGrpNm"));
        return item;
    }

    private JsonObject publish(Session session, List<Part> parts) throws Reply {
        JsonObject req = jsonPart(parts, "deploymentJson");
        JsonObject outlet = find(outlets, "outltId", str(req, "outltId"));
        if (outlet == null) throw new Reply(404, "404", "No such outlet");
        JsonObject merchant = find(merchants, "mrchId", outlet.get("mrchId").getAsString());
        String id = "P" + UUID.randomUUID();
        JsonObject d = new JsonObject();
        d.addProperty("dploymtId", id);
        d.addProperty("enbld", true);
        for (String key : new String[]{"cntcInfo", "comptrFdbk", "desgntnId", "dploydDttm", "latitd", "longitd", "note",
                "nonDployRsn", "projId", "publDttm", "remrk", "visaAcptnc", "usrId"}) {
            d.add(key, req.has(key) ? req.get(key) : JsonNull.INSTANCE);
        }
        if (req.has("longtitd")) d.add("longitd", req.get("longtitd"));
        d.add("cnctPrsn", req.get("cntcPrsn"));
        d.add("isCnctless", req.get("isCntcless"));
        JsonObject out = new JsonObject();
        for (String key : new String[]{"addr", "ctryId", "enbld", "latitd", "longitd", "mrchId", "outltId", "outltNm", "pstlCd"}) {
            out.add(key, outlet.get(key));
        }
        JsonObject country = new JsonObject();
        country.add("ctryId", outlet.get("ctryId"));
        country.addProperty("ctryNm", nameOf("ctryLst", "ctryId", str(outlet, "ctryId"), "ctryNm"));
        out.add("ctry", country);
        out.addProperty("zoneNm", nameOf("zoneLst", "zoneId", str(outlet, "zoneId"), "zoneNm"));
        JsonObject mrch = new JsonObject();
        mrch.addProperty("enbld", true);
        mrch.add("mrchId", outlet.get("mrchId"));
        mrch.add("mrchNm", merchant == null ? JsonNull.INSTANCE : merchant.get("mrchNm"));
        mrch.add("mrchTyp", merchant == null ? JsonNull.INSTANCE : merchant.get("mrchTypId"));
        mrch.add("mrchSubTyp", merchant == null ? JsonNull.INSTANCE : merchant.get("mrchSubTypId"));
        out.add("mrch", mrch);
        d.add("outlt", out);
        JsonArray items = new JsonArray();
        if (req.has("dployPosItmLst") && req.get("dployPosItmLst").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("dployPosItmLst")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("dployId", id);
                item.addProperty("enbld", true);
                JsonObject location = new JsonObject();
                location.add("itmLocId", r.get("locnId"));
                location.addProperty("itmLocNm", nameOf("itmLocnLst", "itmLocnId", str(r, "locnId"), "itmLocnNm"));
                item.add("itmLoc", location);
                item.add("itmQty", r.get("itmQty"));
                item.add("nonDployRsn", r.has("nonDployRsn") ? r.get("nonDployRsn") : JsonNull.INSTANCE);
                item.add("posItm", posItem(str(r, "posItmId")));
                item.add("remrk", r.has("remrk") ? r.get("remrk") : JsonNull.INSTANCE);
                items.add(item);
            }
        }
        d.add("dployPosItmLst", items);
        Map<String, JsonObject> competitors = new LinkedHashMap<>();
        if (req.has("comptrEntryLst") && req.get("comptrEntryLst").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("comptrEntryLst")) {
                JsonObject r = e.getAsJsonObject();
                String cid = str(r, "comptrId");
                JsonObject c = competitors.get(cid);
                if (c == null) {
                    c = new JsonObject();
                    c.addProperty("comptrId", cid);
                    c.addProperty("comptrNm", nameOf("comptrLst", "comptrId", cid, "comptrNm"));
                    c.add("posItmLst", new JsonArray());
                    competitors.put(cid, c);
                }
                if (str(r, "itmId") != null) c.getAsJsonArray("posItmLst").add(posItem(str(r, "itmId")));
            }
        }
        JsonArray comptrs = new JsonArray();
        for (JsonObject c : competitors.values()) comptrs.add(c);
        d.add("comptrEntryLst", comptrs);
        JsonArray options = new JsonArray();
        if (req.has("pymtOptnLst") && req.get("pymtOptnLst").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("pymtOptnLst")) {
                JsonObject option = new JsonObject();
                option.addProperty("pymtOptnId", e.getAsString());
                option.addProperty("pymtOptnNm", nameOf("pymtOptnLst", "pymtOptnId", e.getAsString(), "pymtOptnNm"));
                options.add(option);
            }
        }
        d.add("pymtOptnLst", options);
        d.add("posImgLst", storeImages(parts, req.getAsJsonArray("posImgLst")));
        d.addProperty("owner", session.user.get("uuid").getAsString());
        deployments.put(id, d);
        if (str(req, "draftId") != null) drafts.remove(str(req, "draftId"));
        return withoutOwner(d);
    }

    private JsonArray deploymentList(Session session) {
        JsonArray list = new JsonArray();
        for (JsonObject d : deployments.values()) {
            if (!d.get("owner").getAsString().equals(session.user.get("uuid").getAsString())) continue;
            JsonObject row = new JsonObject();
            row.add("dploydDttm", d.get("dploydDttm"));
            row.add("dploymtId", d.get("dploymtId"));
            row.add("mrchNm", d.getAsJsonObject("outlt").getAsJsonObject("mrch").get("mrchNm"));
            row.add("outltNm", d.getAsJsonObject("outlt").get("outltNm"));
            row.add("projId", d.get("projId"));
            list.add(row);
        }
        return list;
    }
}
