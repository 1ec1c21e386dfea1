/*
 * Stand-in for the app's servers, which can't be had: the API host (every ApiService call and the
 * "token" endpoint), the profile-picture host (UserSession.getProfilePictureUrl) and the ip-api
 * country lookup ("json"), all on one port of 127.0.0.1. The catalogue (countries, schools,
 * categories, videos, plans, notifications, ranks, address ranges) comes from stubs/server/catalogue.json; users,
 * sessions, playlists, watch later, history, points, comments, messages and subscriptions are kept
 * in memory from what clients send. Written from the app's callers; JDK HttpServer and Gson only.
 */
package com.cybevex.biology.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

public final class StubServer {

    private static final long SESSION_MILLIS = 14L * 24 * 3600 * 1000;
    private static StubServer shared;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final JsonObject data;
    private final String base;

    private final Map<String, User> users = new LinkedHashMap<>();      // by lower-case e-mail
    private final Map<String, Session> sessions = new HashMap<>();      // by access token
    private final Map<String, byte[]> pictures = new HashMap<>();       // by path below the host
    private final Map<Integer, Integer> opens = new HashMap<>();        // video id -> times opened
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> mails = new ArrayList<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private int nextId = 1;

    static final class User {
        String id, email, fullName, passwordHash, picture;
        long countryId, medicalSchoolId, totalPoints;
        boolean free = true;
        int totalComments;
        final Set<String> providers = new LinkedHashSet<>();
        final Set<Integer> pointVideos = new LinkedHashSet<>();
        final List<Integer> watchLater = new ArrayList<>();
        final List<Integer> history = new ArrayList<>();
        final List<Playlist> playlists = new ArrayList<>();
        final List<JsonObject> purchases = new ArrayList<>();
        final List<JsonObject> notices = new ArrayList<>();
    }

    static final class Playlist {
        int id;
        String name;
        final Map<Integer, Integer> items = new LinkedHashMap<>();     // playlist item id -> video id
    }

    static final class Session {
        User user;
        long expires;
    }

    /** An answer: status, content type and body. */
    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        String range;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Failure extends RuntimeException {
        final Reply reply;

        Failure(Reply reply) {
            this.reply = reply;
        }
    }

    private StubServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::exchange);
        http.start();
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        base = "http://" + host + ":" + http.getAddress().getPort() + "/";
    }

    /** Starts a server on a free port with the given catalogue file. */
    public static StubServer start(String dataFile) throws IOException {
        return new StubServer(dataFile);
    }

    /** The one server of this JVM, started on first use with stubs/server/catalogue.json (or -Dstub.data). */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(System.getProperty("stub.data", Paths.get(System.getProperty("basedir", "."), "stubs/server/catalogue.json").toString()));
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(shared().url());
    }

    /** The address to give the app as "app.server", ending in "/". */
    public String url() {
        return base;
    }

    // ---- what tests may look at (JSON text) ----

    /** "messages", "mails", "logs" or "comments": contact messages, reset mails, subscription logs, comments. */
    public synchronized String stored(String what) {
        switch (what) {
            case "messages": return gson.toJson(messages);
            case "mails": return gson.toJson(mails);
            case "logs": return gson.toJson(logs);
            case "comments": return gson.toJson(comments);
            default: throw new IllegalArgumentException(what);
        }
    }

    /** Everything kept for the user with this e-mail (watch later, history, playlists, points, ...), or null. */
    public synchronized String user(String email) {
        User u = users.get(email.toLowerCase(Locale.ROOT));
        return u == null ? null : gson.toJson(u);
    }

    // ---- HTTP plumbing ----

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            URI uri = ex.getRequestURI();
            // "~/Uploads/x" behind the host's "/" arrives as "//Uploads/x", which URI reads as an authority.
            String path = (uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() : "") + uri.getRawPath();
            List<String> seg = new ArrayList<>();
            for (String s : path.split("/")) {
                if (!s.isEmpty()) seg.add(URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"));
            }
            Map<String, String> f = form(uri.getRawQuery());
            f.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            synchronized (this) {
                reply = route(ex, ex.getRequestMethod(), seg, f);
            }
        } catch (Failure e) {
            reply = e.reply;
        } catch (RuntimeException e) {
            reply = message(400, "The request is invalid.");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.code == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        if (reply.range != null) ex.getResponseHeaders().set("Content-Range", reply.range);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> f = new HashMap<>();
        if (raw == null || raw.isEmpty()) return f;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return f;
    }

    private Reply json(int code, Object body) {
        return new Reply(code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply ok() {
        return new Reply(200, "application/json; charset=utf-8", new byte[0]);
    }

    private Reply message(int code, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return json(code, o);
    }

    private static Failure fail(Reply reply) {
        return new Failure(reply);
    }

    // ---- routes ----

    private Reply route(HttpExchange ex, String method, List<String> s, Map<String, String> f) throws IOException {
        String p = String.join("/", s).toLowerCase(Locale.ROOT);
        String first = s.isEmpty() ? "" : s.get(0).toLowerCase(Locale.ROOT);
        if (method.equals("POST") && p.equals("token")) return token(f);
        // Always answers for the caller's own address; ip-api also answers json/{address} for
        // another address, which falls through to 404 here.
        if (method.equals("GET") && p.equals("json")) return ipLookup(ex);
        if (method.equals("GET") && s.size() == 2 && first.equals("videos")) return videoFile(ex, s.get(1));
        if (method.equals("GET") && s.size() == 2 && first.equals("thumbnails")) return thumbnail(s.get(1));
        if (method.equals("GET") && pictures.containsKey(p)) return new Reply(200, pictureType(pictures.get(p)), pictures.get(p));
        if (s.size() < 2 || !first.equals("api")) return message(404, "No resource matches the request.");

        switch (method + " " + p) {
            case "POST api/account/register": return register(f);
            case "POST api/account/externalsignin": return externalSignIn(f);
            case "POST api/account/registerexternaltoken": return registerExternal(f);
            case "POST api/account/forgotusernamepassword": return forgot(f);
            case "GET api/country": return json(200, strip(data.getAsJsonArray("countries"), "schools"));
        }
        if (method.equals("GET") && s.size() == 4 && p.startsWith("api/country/getscholls/")) {
            JsonObject country = country(number(s.get(3)));
            return country == null ? message(404, "The country is not known.") : json(200, country.get("schools"));
        }

        User u = authorise(ex);
        if (u == null) return message(401, "Authorization has been denied for this request.");
        String op = s.size() > 2 ? s.get(2).toLowerCase(Locale.ROOT) : "";
        switch (method + " " + s.get(1).toLowerCase(Locale.ROOT) + "/" + op) {
            case "POST account/changepassword": return changePassword(u, f);
            case "POST user/updateuserprofile": return updateProfile(u, f);
            case "GET user/getuserwatchhistory": return json(200, videos(u.history, lang(s, 3), null));
            case "GET user/getusernotificationsandroid": return notifications(u);
            case "POST user/addlearningpoint": return learningPoint(u, f);
            case "GET user/gettoprankedusers": return ranked(number(s.get(3)), number(s.get(4)));
            case "GET user/getusersubscriptiondetail": return subscriptionDetail(u);
            case "POST user/updateusersubscription": return subscribe(u, f);
            case "POST user/logandroidsubscription": return log(u, f);
            case "POST user/usercontactusrequest": return contact(u, f);
            case "GET subscription/getallsubscriptions": return json(200, data.get("plans"));
            case "POST videocomment/addvideocomment": return comment(u, f, null);
            case "POST videocomment/addvideocommentreply": return comment(u, f, f.get("parentCommentId"));
            case "GET video/getplaylist": return playlists(u);
            case "POST video/createplaylist": return createPlaylist(u, f);
            case "POST video/addvideotoplaylist": return addToPlaylist(u, f);
            case "DELETE video/deletevideofromplaylist": return removeFromPlaylist(u, f);
            case "DELETE video/deleteplaylist": return deletePlaylist(u, f);
            case "DELETE video/deletevideofromwatchlater": return removeWatchLater(u, f);
            case "POST video/addtowatchlater": return addWatchLater(u, s);
            case "GET video/getvideosincategory": return inCategory(s);
            case "GET video/getrelatedvideos": return related(u, s);
            case "GET video/getplaylistvideos": return playlistVideos(u, s);
            case "GET video/searchvideo": return search(s);
        }
        if (s.get(1).equalsIgnoreCase("category") && method.equals("GET") && s.size() == 3) return categories(s.get(2));
        if (s.get(1).equalsIgnoreCase("video") && method.equals("GET") && s.size() >= 4 && s.size() <= 6) return byType(u, s);
        return message(404, "No resource matches the request.");
    }

    private static String lang(List<String> s, int index) {
        if (s.size() != index + 1) throw fail(new Reply(404, "text/plain", new byte[0]));
        return s.get(index);
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            throw fail(new Reply(400, "application/json", "{\"message\":\"The value is not valid.\"}".getBytes(StandardCharsets.UTF_8)));
        }
    }

    // ---- users and sessions ----

    private User authorise(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        Session session = sessions.get(h.substring(7).trim());
        if (session == null || session.expires < System.currentTimeMillis()) return null;
        return session.user;
    }

    private String hash(String email, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((email.toLowerCase(Locale.ROOT) + "\n" + password).getBytes(StandardCharsets.UTF_8));
            return new BigInteger(1, d).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String date(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static String now() {
        return date("yyyy-MM-dd'T'HH:mm:ss.SSS", System.currentTimeMillis());
    }

    /** Checks the fields that a new account needs; an answer to send back, or null. */
    private Reply checkAccount(String email, String fullName, String countryId, String schoolId) {
        if (blank(fullName)) return message(400, "The Full Name field is required.");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return message(400, "The Email field is not a valid e-mail address.");
        if (users.containsKey(email.toLowerCase(Locale.ROOT))) return message(400, "Email '" + email + "' is already taken.");
        if (countryId != null && country(number(countryId)) == null) return message(400, "The country is not known.");
        if (schoolId != null && number(schoolId) != 0 && school(number(schoolId)) == null) return message(400, "The medical school is not known.");
        return null;
    }

    private User newUser(Map<String, String> f) {
        User u = new User();
        u.id = new BigInteger(64, random).toString(16);
        u.email = f.get("email").trim();
        u.fullName = f.get("fullName").trim();
        u.countryId = f.get("countryId") == null ? 0 : number(f.get("countryId"));
        u.medicalSchoolId = f.get("medicalSchoolId") == null ? 0 : number(f.get("medicalSchoolId"));
        users.put(u.email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    private Reply register(Map<String, String> f) {
        Reply error = checkAccount(f.get("email"), f.get("fullName"), f.get("countryId"), f.get("medicalSchoolId"));
        if (error != null) return error;
        String password = f.get("password");
        if (password == null || password.length() < 6) return message(400, "The Password must be at least 6 characters long.");
        if (!password.equals(f.get("confirmPassword"))) return message(400, "The password and confirmation password do not match.");
        User u = newUser(f);
        u.passwordHash = hash(u.email, password);
        return ok();
    }

    private Reply token(Map<String, String> f) {
        JsonObject error = new JsonObject();
        if (!"password".equals(f.get("grant_type"))) {
            error.addProperty("error", "unsupported_grant_type");
            return json(400, error);
        }
        User u = f.get("username") == null ? null : users.get(f.get("username").trim().toLowerCase(Locale.ROOT));
        if (u == null || u.passwordHash == null || f.get("password") == null || !u.passwordHash.equals(hash(u.email, f.get("password")))) {
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "The user name or password is incorrect.");
            return json(400, error);
        }
        return json(200, session(u));
    }

    private Reply externalSignIn(Map<String, String> f) {
        if (blank(f.get("provider")) || blank(f.get("token"))) return message(400, "The provider and token are required.");
        User u = f.get("email") == null ? null : users.get(f.get("email").trim().toLowerCase(Locale.ROOT));
        if (u == null) return message(404, "No user is registered with this external login.");
        u.providers.add(f.get("provider"));
        return json(200, session(u));
    }

    private Reply registerExternal(Map<String, String> f) {
        if (blank(f.get("provider")) || blank(f.get("token"))) return message(400, "The provider and token are required.");
        Reply error = checkAccount(f.get("email"), f.get("fullName"), f.get("countryId"), f.get("medicalSchoolId"));
        if (error != null) return error;
        User u = newUser(f);
        u.providers.add(f.get("provider"));
        return json(200, session(u));
    }

    private Reply forgot(Map<String, String> f) {
        User u = f.get("email") == null ? null : users.get(f.get("email").trim().toLowerCase(Locale.ROOT));
        if (u == null) return message(404, "No user is registered with this e-mail.");
        JsonObject mail = new JsonObject();
        mail.addProperty("to", u.email);
        mail.addProperty("userName", u.email);
        mail.addProperty("sent", now());
        mails.add(mail);
        return ok();
    }

    private Reply changePassword(User u, Map<String, String> f) {
        String next = f.get("newPassword");
        if (u.passwordHash == null || f.get("oldPassword") == null || !u.passwordHash.equals(hash(u.email, f.get("oldPassword"))))
            return message(400, "Incorrect password.");
        if (next == null || next.length() < 6) return message(400, "The New password must be at least 6 characters long.");
        if (!next.equals(f.get("confirmPassword"))) return message(400, "The new password and confirmation password do not match.");
        u.passwordHash = hash(u.email, next);
        return ok();
    }

    /** The session the app stores: the token and the user's profile. */
    private JsonObject session(User u) {
        String token = new BigInteger(160, random).toString(32);
        Session session = new Session();
        session.user = u;
        long issued = System.currentTimeMillis();
        session.expires = issued + SESSION_MILLIS;
        sessions.put(token, session);
        JsonObject o = profile(u);
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", SESSION_MILLIS / 1000 - 1);
        o.addProperty("userName", u.email);
        o.addProperty("medicalSchoolId", u.medicalSchoolId);
        o.addProperty("countryId", u.countryId);
        o.addProperty(".issued", date("EEE, dd MMM yyyy HH:mm:ss 'GMT'", issued));
        o.addProperty(".expires", date("EEE, dd MMM yyyy HH:mm:ss 'GMT'", session.expires));
        o.addProperty("totalComments", u.totalComments);
        o.addProperty("totalWatchLaters", u.watchLater.size());
        o.addProperty("totalPlaylists", u.playlists.size());
        o.add("ranks", data.get("ranks"));
        o.addProperty("IsFreeUser", u.free);
        o.addProperty("IsWebUser", false);
        return o;
    }

    /** What others may see of a user: in rankings and comments. */
    private JsonObject profile(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("fullName", u.fullName);
        o.addProperty("profilePicture", u.picture);
        o.addProperty("totalPoints", u.totalPoints);
        String level = null;
        for (JsonElement rank : data.getAsJsonArray("ranks")) {
            if (rank.getAsJsonObject().get("totalPointsRequired").getAsLong() <= u.totalPoints) level = rank.getAsJsonObject().get("name").getAsString();
        }
        o.addProperty("userLevel", level);
        return o;
    }

    private Reply updateProfile(User u, Map<String, String> f) {
        if (f.containsKey("medicalSchoolId") && school(number(f.get("medicalSchoolId"))) == null) return message(400, "The medical school is not known.");
        byte[] image = null;
        if (f.containsKey("imageBase64String")) {
            String text = f.get("imageBase64String");
            try {
                image = Base64.getMimeDecoder().decode(text.substring(text.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                return message(400, "The picture is not valid base64.");
            }
            if (image.length == 0 || pictureType(image) == null) return message(400, "The picture is not a PNG or JPEG image.");
        }
        if (!blank(f.get("fullName"))) u.fullName = f.get("fullName").trim();
        if (f.containsKey("medicalSchoolId")) u.medicalSchoolId = number(f.get("medicalSchoolId"));
        if (image != null) {
            String name = "Uploads/Profile/" + u.id + "-" + (nextId++) + (pictureType(image).endsWith("png") ? ".png" : ".jpg");
            pictures.put(name.toLowerCase(Locale.ROOT), image);
            u.picture = "~/" + name;
        }
        // The reply echoes only the fields the client sent.
        JsonObject o = new JsonObject();
        if (f.containsKey("fullName")) o.addProperty("fullName", u.fullName);
        if (f.containsKey("medicalSchoolId")) o.addProperty("medicalSchoolId", u.medicalSchoolId);
        if (image != null) o.add("imageBase64String", gson.toJsonTree(u.picture));
        return json(200, o);
    }

    private static String pictureType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "image/jpeg";
        return null;
    }

    private Reply ranked(int page, int size) {
        if (page < 1 || size < 1) return message(400, "The page is not valid.");
        List<JsonObject> list = users.values().stream()
                .sorted(Comparator.comparingLong((User x) -> -x.totalPoints).thenComparing(x -> x.fullName))
                .skip((long) (page - 1) * size).limit(size).map(this::profile).collect(Collectors.toList());
        return json(200, list);
    }

    private Reply subscriptionDetail(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("isFreeUser", u.free);
        return json(200, o);
    }

    private Reply subscribe(User u, Map<String, String> f) {
        JsonObject plan = null;
        for (JsonElement e : data.getAsJsonArray("plans")) {
            if (e.getAsJsonObject().get("subscriptionId").getAsString().equals(f.get("subscriptionId"))) plan = e.getAsJsonObject();
        }
        if (plan == null) return message(400, "The subscription is not known.");
        if (blank(f.get("purchaseToken"))) return message(400, "The purchase token is required.");
        JsonObject purchase = new JsonObject();
        f.forEach(purchase::addProperty);
        u.purchases.add(purchase);
        u.free = false;
        notice(u, "Your " + plan.get("name").getAsString() + " subscription is active.");
        return ok();
    }

    private Reply log(User u, Map<String, String> f) {
        JsonObject o = new JsonObject();
        o.addProperty("user", u.email);
        o.addProperty("logData", f.get("logData"));
        o.addProperty("time", now());
        logs.add(o);
        return ok();
    }

    private Reply contact(User u, Map<String, String> f) {
        if (blank(f.get("message"))) return message(400, "The Message field is required.");
        JsonObject o = new JsonObject();
        o.addProperty("from", u.email);
        o.addProperty("message", f.get("message"));
        o.addProperty("time", now());
        messages.add(o);
        return json(200, "Thank you, " + u.fullName + ". Your message #" + messages.size() + " has been received.");
    }

    private void notice(User u, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("description", text);
        o.addProperty("notificationTime", now());
        u.notices.add(o);
    }

    private Reply notifications(User u) {
        List<JsonObject> list = new ArrayList<>(u.notices);
        for (JsonElement e : data.getAsJsonArray("notifications")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject o) -> o.get("notificationTime").getAsString()).reversed());
        return json(200, list);
    }

    // ---- catalogue ----

    private JsonObject country(int id) {
        for (JsonElement e : data.getAsJsonArray("countries")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject school(int id) {
        for (JsonElement c : data.getAsJsonArray("countries")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("schools")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray strip(JsonArray list, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove(key);
            out.add(o);
        }
        return out;
    }

    private JsonObject video(int id) {
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw fail(message(404, "The video is not known."));
    }

    private List<JsonObject> catalogue(String lang) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("language").getAsString().equalsIgnoreCase(lang)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private int views(JsonObject v) {
        return v.get("views").getAsInt() + opens.getOrDefault(v.get("id").getAsInt(), 0);
    }

    /** A video as the app reads it; itemId is its playlist item's id, or null. */
    private JsonObject toJson(JsonObject v, Integer itemId) {
        int id = v.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", v.get("title").getAsString());
        for (JsonElement c : data.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsInt() == v.get("categoryId").getAsInt()) o.add("categoryName", c.getAsJsonObject().get("name"));
        }
        o.add("duration", v.get("duration"));
        o.add("description", v.get("description"));
        o.addProperty("thumbnailURL", base + "thumbnails/" + id + ".png");
        o.addProperty("previewURL", base + "videos/" + id + ".mp4");
        o.addProperty("totalViews", views(v));
        o.add("isFreeVideo", v.get("free"));
        if (itemId != null) o.addProperty("playListVideoId", itemId);
        return o;
    }

    private List<JsonObject> videos(List<Integer> ids, String lang, Map<Integer, Integer> items) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject v = video(ids.get(i));
            if (v.get("language").getAsString().equalsIgnoreCase(lang)) list.add(toJson(v, items == null ? null : new ArrayList<>(items.keySet()).get(i)));
        }
        return list;
    }

    private Reply categories(String lang) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("totalVideos", catalogue(lang).stream().filter(v -> v.get("categoryId").getAsInt() == o.get("id").getAsInt()).count());
            out.add(o);
        }
        return json(200, out);
    }

    /** api/video/{type}/{languageCode}, /{type}/{total}/{languageCode} and /{type}/{total}/{languageCode}/{isFreeVideos}. */
    private Reply byType(User u, List<String> s) {
        String type = s.get(2).toLowerCase(Locale.ROOT);
        int total = s.size() == 4 ? Integer.MAX_VALUE : number(s.get(3));
        String lang = s.get(s.size() == 4 ? 3 : 4);
        boolean freeOnly = s.size() == 6 && Boolean.parseBoolean(s.get(5));
        List<JsonObject> list = catalogue(lang);
        switch (type) {
            case "getfeaturedvideos": list.removeIf(v -> !v.get("featured").getAsBoolean()); break;
            case "getlatestvideos": list.sort(Comparator.comparing((JsonObject v) -> v.get("added").getAsString()).reversed()); break;
            case "gettopvideos": list.sort(Comparator.comparingInt(v -> -views(v))); break;
            case "gettrendingvideos": list.sort(Comparator.comparingInt((JsonObject v) -> -opens.getOrDefault(v.get("id").getAsInt(), 0))
                    .thenComparing(Comparator.comparing((JsonObject v) -> v.get("added").getAsString()).reversed())); break;
            case "getfreevideos": list.removeIf(v -> !v.get("free").getAsBoolean()); break;
            case "getwatchlater": return json(200, videos(u.watchLater, lang, null));
            default: return message(404, "No resource matches the request.");
        }
        return json(200, list.stream().filter(v -> !freeOnly || v.get("free").getAsBoolean()).limit(total)
                .map(v -> toJson(v, null)).collect(Collectors.toList()));
    }

    private Reply inCategory(List<String> s) {
        int category = number(s.get(3));
        return json(200, catalogue(lang(s, 4)).stream().filter(v -> v.get("categoryId").getAsInt() == category)
                .map(v -> toJson(v, null)).collect(Collectors.toList()));
    }

    /** The video page asks for these when a video is opened: it counts as a view and goes into the history. */
    private Reply related(User u, List<String> s) {
        JsonObject video = video(number(s.get(3)));
        int id = video.get("id").getAsInt();
        opens.merge(id, 1, Integer::sum);
        watched(u, id);
        return json(200, catalogue(lang(s, 4)).stream()
                .filter(v -> v.get("categoryId").getAsInt() == video.get("categoryId").getAsInt() && v.get("id").getAsInt() != id)
                .map(v -> toJson(v, null)).collect(Collectors.toList()));
    }

    private static void watched(User u, int id) {
        u.history.remove(Integer.valueOf(id));
        u.history.add(0, id);
    }

    private Reply search(List<String> s) {
        String q = s.get(3).toLowerCase(Locale.ROOT).trim();
        return json(200, catalogue(lang(s, 4)).stream()
                .filter(v -> (v.get("title").getAsString() + " " + v.get("description").getAsString()).toLowerCase(Locale.ROOT).contains(q))
                .map(v -> toJson(v, null)).collect(Collectors.toList()));
    }

    private Reply learningPoint(User u, Map<String, String> f) {
        int id = video(number(f.get("videoId"))).get("id").getAsInt();
        if (u.pointVideos.add(id)) u.totalPoints++;
        watched(u, id);
        JsonObject o = new JsonObject();
        o.addProperty("totalPoints", u.totalPoints);
        return json(200, o);
    }

    // ---- watch later and playlists ----

    private Reply addWatchLater(User u, List<String> s) {
        int id = video(number(lang(s, 3))).get("id").getAsInt();
        if (!u.watchLater.contains(id)) u.watchLater.add(0, id);
        return ok();
    }

    private Reply removeWatchLater(User u, Map<String, String> f) {
        return u.watchLater.remove(Integer.valueOf(number(f.get("videoId")))) ? ok() : message(404, "The video is not in watch later.");
    }

    private Playlist playlist(User u, String id) {
        int n = number(id);
        for (Playlist p : u.playlists) {
            if (p.id == n) return p;
        }
        throw fail(message(404, "The playlist is not known."));
    }

    private JsonObject toJson(Playlist p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        return o;
    }

    private Reply playlists(User u) {
        return json(200, u.playlists.stream().map(this::toJson).collect(Collectors.toList()));
    }

    private Reply createPlaylist(User u, Map<String, String> f) {
        if (blank(f.get("name"))) return message(400, "The Name field is required.");
        for (Playlist p : u.playlists) {
            if (p.name.equalsIgnoreCase(f.get("name").trim())) return message(400, "A playlist with this name exists.");
        }
        Playlist p = new Playlist();
        p.id = nextId++;
        p.name = f.get("name").trim();
        u.playlists.add(p);
        return json(200, toJson(p));
    }

    private Reply addToPlaylist(User u, Map<String, String> f) {
        Playlist p = playlist(u, f.get("playListId"));
        int video = video(number(f.get("videoId"))).get("id").getAsInt();
        if (p.items.containsValue(video)) return message(400, "The video is already in this playlist.");
        int item = nextId++;
        p.items.put(item, video);
        JsonObject o = new JsonObject();
        o.addProperty("id", item);
        o.addProperty("playListId", p.id);
        o.addProperty("videoId", video);
        return json(200, o);
    }

    private Reply removeFromPlaylist(User u, Map<String, String> f) {
        int item = number(f.get("id"));
        for (Playlist p : u.playlists) {
            if (p.items.remove(item) != null) return ok();
        }
        return message(404, "The playlist item is not known.");
    }

    private Reply deletePlaylist(User u, Map<String, String> f) {
        u.playlists.remove(playlist(u, f.get("id")));
        return ok();
    }

    private Reply playlistVideos(User u, List<String> s) {
        Playlist p = playlist(u, s.get(3));
        return json(200, videos(new ArrayList<>(p.items.values()), lang(s, 4), p.items));
    }

    // ---- comments ----

    private Reply comment(User u, Map<String, String> f, String parentId) {
        int video = video(number(f.get("videoId"))).get("id").getAsInt();
        if (blank(f.get("description"))) return message(400, "The Description field is required.");
        JsonObject parent = null;
        if (parentId != null) {
            for (JsonObject c : comments) {
                if (c.get("id").getAsInt() == number(parentId) && c.get("videoId").getAsInt() == video) parent = c;
            }
            if (parent == null) return message(404, "The comment is not known.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("description", f.get("description").trim());
        o.addProperty("videoId", video);
        o.add("user", profile(u));
        o.addProperty("commentTime", now());
        o.addProperty("totalReplies", 0);
        if (parent != null) {
            o.addProperty("parentCommentId", parent.get("id").getAsInt());
            parent.addProperty("totalReplies", parent.get("totalReplies").getAsInt() + 1);
            User author = null;
            for (User x : users.values()) {
                if (x.id.equals(parent.getAsJsonObject("user").get("id").getAsString())) author = x;
            }
            if (author != null && author != u) notice(author, u.fullName + " replied to your comment on \"" + video(video).get("title").getAsString() + "\"");
        }
        comments.add(o);
        u.totalComments++;
        return json(200, o);
    }

    // ---- files and the ip-api lookup ----

    /**
     * A video file: a generated WebM clip as long as the catalogue's duration, with one VP8 track whose
     * one frame is 32 KB of generated bytes; a "Range: bytes=N-" request gets the rest from N.
     */
    private Reply videoFile(HttpExchange ex, String name) {
        if (!name.endsWith(".mp4")) return message(404, "No resource matches the request.");
        JsonObject video = video(number(name.substring(0, name.length() - 4)));
        byte[] frame = new byte[32 * 1024];
        new Random(video.get("id").getAsInt()).nextBytes(frame);
        String[] mmss = video.get("duration").getAsString().split(":");
        long millis = (Long.parseLong(mmss[0]) * 60 + Long.parseLong(mmss[1])) * 1000;
        byte[] block = new byte[4 + frame.length];
        block[0] = (byte) 0x81;                               // track 1, time 0, key frame
        block[3] = (byte) 0x80;
        System.arraycopy(frame, 0, block, 4, frame.length);
        byte[] bytes = concat(ebml(0x1A45DFA3, ebml(0x4282, "webm".getBytes(StandardCharsets.US_ASCII))), ebml(0x18538067,
                ebml(0x1549A966, ebml(0x2AD7B1, big(1000000, 4)), ebml(0x4489, big(Double.doubleToLongBits(millis), 8))),
                ebml(0x1654AE6B, ebml(0xAE, ebml(0xD7, big(1, 1)), ebml(0x83, big(1, 1)), ebml(0x86, "V_VP8".getBytes(StandardCharsets.US_ASCII)),
                        ebml(0xE0, ebml(0xB0, big(320, 2)), ebml(0xBA, big(180, 2))))),
                ebml(0x1F43B675, ebml(0xE7, big(0, 1)), ebml(0xA3, block))));
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] r = range.substring(6).split("-");
            int from = Integer.parseInt(r[0]);
            int to = r.length > 1 ? Math.min(Integer.parseInt(r[1]), bytes.length - 1) : bytes.length - 1;
            if (from >= bytes.length || from > to) return new Reply(416, "text/plain", new byte[0]);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(bytes, from, part, 0, part.length);
            Reply reply = new Reply(206, "video/webm", part);
            reply.range = "bytes " + from + "-" + to + "/" + bytes.length;
            return reply;
        }
        return new Reply(200, "video/webm", bytes);
    }

    /** A Matroska element: its id, its size as an 8-byte number and its parts. */
    private static byte[] ebml(int id, byte[]... parts) {
        byte[] body = concat(parts);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int shift = 24; shift >= 0; shift -= 8) if ((id >>> shift) != 0) out.write(id >>> shift);
        out.write(big(body.length | 0x0100000000000000L, 8), 0, 8);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static byte[] big(long value, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (value >>> (8 * (size - 1 - i)));
        return b;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    /** A small one-colour PNG, its colour taken from the video id. */
    private Reply thumbnail(String name) throws IOException {
        if (!name.endsWith(".png")) return message(404, "No resource matches the request.");
        int id = video(number(name.substring(0, name.length() - 4))).get("id").getAsInt();
        BufferedImage image = new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((id * 0.137f) % 1f, 0.5f, 0.8f);
        for (int x = 0; x < 32; x++) for (int y = 0; y < 18; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** As ip-api answers: the caller's country from the catalogue's address ranges, else no location. */
    private Reply ipLookup(HttpExchange ex) throws IOException {
        InetAddress caller = ex.getRemoteAddress().getAddress();
        JsonObject o = new JsonObject();
        BigInteger address = new BigInteger(1, caller.getAddress());
        // Only the catalogue's ranges are searched, whereas ip-api places any public address from
        // its own database.
        for (JsonElement e : data.getAsJsonArray("ipRanges")) {
            JsonObject range = e.getAsJsonObject();
            byte[] from = InetAddress.getByName(range.get("from").getAsString()).getAddress();
            byte[] to = InetAddress.getByName(range.get("to").getAsString()).getAddress();
            if (from.length == caller.getAddress().length && address.compareTo(new BigInteger(1, from)) >= 0
                    && address.compareTo(new BigInteger(1, to)) <= 0) {
                // Success carries only these four fields; ip-api's answer also holds region, city,
                // postcode, coordinates, time zone and network provider fields.
                o.addProperty("status", "success");
                o.addProperty("country", range.get("country").getAsString());
                o.addProperty("countryCode", range.get("countryCode").getAsString());
                o.addProperty("query", caller.getHostAddress());
                return json(200, o);
            }
        }
        // Every miss fails here, even for a public address that ip-api would locate; site-local
        // callers get ip-api's private-range message, and all others get reserved range.
        o.addProperty("status", "fail");
        o.addProperty("message", caller.isSiteLocalAddress() ? "private range" : "reserved range");
        o.addProperty("query", caller.getHostAddress());
        return json(200, o);
    }
}
