/*
 * Serves the app's JSON API on the loopback address from one Data object read from data.json, plus
 * in-memory token, upload and device maps, none of which is written back to disk. handle is
 * synchronized, so requests change this state one at a time; it hands /photos/ paths to servePhoto
 * and other /api/ paths, as "METHOD path", to route. route matches the fixed routes first, then
 * tourObjects/{id} with an optional rate or visit action. A Failure becomes its status code and a
 * message body, and other results go out with status 200. Protected routes look up the Bearer
 * token that token() issued.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Replacement for the app's backend (every call of data/repository/Endpoint.java), which can't be
 * had: an HTTP server that keeps its state in memory, seeded from data.json beside it, and serves
 * the seeded photos from photos/ and the uploaded ones from memory.
 * Run: {@code mvn -q test-compile exec:java -Dexec.mainClass=backend.BackendServer
 * -Dexec.classpathScope=test -Dexec.args=8080}; tests call {@link #start(int)} with port 0.
 */
public class BackendServer {

    static final File DIR = new File("stubs/server/backend");
    static final Gson GSON = new Gson();

    static class Data {
        Map<String, JsonObject> texts;
        Map<String, Map<String, String>> tags;
        List<PlaceRecord> places;
        List<JsonObject> prizes;
        List<UserRecord> users;
    }

    static class PlaceRecord {
        int id, points;
        String title, description, type, address, phone, website, photo;
        double latitude, longitude;
        List<RatingRecord> ratings = new ArrayList<>();
    }

    static class RatingRecord {
        int id, user, score;
        String date;
    }

    static class UserRecord {
        int id, points;
        String name, email, password, facebook_id, date;
        List<Visit> visits = new ArrayList<>();
    }

    static class Visit {
        int place;
        String date, photo;
    }

    static class Token {
        final int user;
        final long expires;

        Token(int user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** How long a new access token works; an expired one can still be refreshed. */
    public long tokenLifetimeMillis = 60 * 60 * 1000;

    private final Data data;
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final HttpServer http;

    public BackendServer(int port) throws IOException {
        try (Reader reader = new FileReader(new File(DIR, "data.json"))) {
            data = GSON.fromJson(reader, Data.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement at " + server.url());
    }

    /** The base URL that the app's Retrofit client takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/photos/")) {
                servePhoto(exchange, path.substring("/photos/".length()));
                return;
            }
            if (!path.startsWith("/api/")) {
                throw new Failure(404, "Not found.");
            }
            JsonElement body = route(exchange, exchange.getRequestMethod() + " " + path.substring(5));
            send(exchange, 200, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Failure failure) {
            JsonObject message = new JsonObject();
            message.addProperty("message", failure.getMessage());
            send(exchange, failure.code, "application/json", message.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement route(HttpExchange exchange, String route) throws IOException, Failure {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String[] parts = route.split(" ")[1].split("/");
        switch (route) {
            case "POST auth/register": return register(form(exchange));
            case "POST auth/login": return login(form(exchange));
            case "POST auth/loginWithFacebook": return loginWithFacebook(form(exchange));
            case "POST auth/logout": return logout(exchange);
            case "POST auth/refresh": return refresh(exchange);
            case "GET auth/user": return user(exchange, user(exchange));
            case "GET texts": return data.texts.get(language(exchange));
            case "GET texts/tags": return tags(exchange);
            case "GET tourObjects": return places(exchange, query);
            case "GET tourObjects/visited": return visited(exchange, user(exchange), query);
            case "GET tourObjects/top": return top(exchange);
            case "GET prizes": return prizes(exchange);
            case "POST devices": return addDevice(form(exchange));
            case "PUT devices": return updateDevice(form(exchange));
        }
        if (parts.length >= 2 && parts[0].equals("tourObjects") && parts[1].matches("\\d+")) {
            PlaceRecord place = place(Integer.parseInt(parts[1]));
            String action = parts.length == 3 ? route.split(" ")[0] + " " + parts[2] : route.split(" ")[0];
            switch (action) {
                case "GET": return place(exchange, place, query, optionalUser(exchange), true);
                case "POST rate": return rate(exchange, place);
                case "POST visit": return visit(exchange, place);
            }
        }
        throw new Failure(404, "Not found.");
    }

    // --- Accounts and tokens ---

    private JsonElement register(Map<String, String> form) throws Failure {
        String email = form.get("email"), password = form.get("password"), name = form.get("name");
        if (isEmpty(email) || isEmpty(password) || isEmpty(name)) {
            throw new Failure(422, "Name, e-mail and password are required.");
        }
        if (!email.contains("@")) {
            throw new Failure(422, "The e-mail must be a valid e-mail address.");
        }
        for (UserRecord user : data.users) {
            if (email.equalsIgnoreCase(user.email)) {
                throw new Failure(422, "The e-mail has already been taken.");
            }
        }
        UserRecord user = newUser(name);
        user.email = email;
        user.password = password;
        return token(user);
    }

    private JsonElement login(Map<String, String> form) throws Failure {
        for (UserRecord user : data.users) {
            if (user.email != null && user.email.equalsIgnoreCase(form.get("email"))
                    && user.password != null && user.password.equals(form.get("password"))) {
                return token(user);
            }
        }
        throw new Failure(422, "These credentials do not match our records.");
    }

    /** The Facebook token is taken as it is handed: the sign-in service itself is not rebuilt. */
    private JsonElement loginWithFacebook(Map<String, String> form) throws Failure {
        String facebookToken = form.get("access_token");
        if (isEmpty(facebookToken)) {
            throw new Failure(422, "The Facebook access token is required.");
        }
        for (UserRecord user : data.users) {
            if (facebookToken.equals(user.facebook_id)) {
                return token(user);
            }
        }
        UserRecord user = newUser("Facebook user");
        user.facebook_id = facebookToken;
        return token(user);
    }

    private JsonElement logout(HttpExchange exchange) throws Failure {
        user(exchange);
        tokens.remove(bearer(exchange));
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Successfully logged out.");
        return reply;
    }

    /** An expired token is refreshed too; one that was ended or never issued is not. */
    private JsonElement refresh(HttpExchange exchange) throws Failure {
        Token token = tokens.remove(bearer(exchange));
        if (token == null) {
            throw new Failure(401, "Unauthenticated.");
        }
        return token(userById(token.user));
    }

    private JsonObject token(UserRecord user) {
        String value = UUID.randomUUID().toString();
        tokens.put(value, new Token(user.id, System.currentTimeMillis() + tokenLifetimeMillis));
        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", value);
        return reply;
    }

    private UserRecord newUser(String name) {
        UserRecord user = new UserRecord();
        user.id = data.users.stream().mapToInt(u -> u.id).max().orElse(0) + 1;
        user.name = name;
        user.date = today();
        data.users.add(user);
        return user;
    }

    private UserRecord optionalUser(HttpExchange exchange) {
        Token token = tokens.get(bearer(exchange));
        return token != null && token.expires > System.currentTimeMillis() ? userById(token.user) : null;
    }

    private UserRecord user(HttpExchange exchange) throws Failure {
        UserRecord user = optionalUser(exchange);
        if (user == null) {
            throw new Failure(401, "Unauthenticated.");
        }
        return user;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private UserRecord userById(int id) {
        return data.users.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    // --- Users ---

    private JsonObject user(HttpExchange exchange, UserRecord user) {
        List<UserRecord> ranked = ranked();
        int rank = ranked.indexOf(user);
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("name", user.name);
        json.addProperty("email", user.email);
        json.addProperty("facebook_id", user.facebook_id);
        json.addProperty("points", user.points);
        json.addProperty("rank", rank + 1);
        json.addProperty("pointsToNextRank", rank == 0 ? 0 : ranked.get(rank - 1).points - user.points + 1);
        json.addProperty("tourObjectVisits", user.visits.size());
        JsonArray photos = new JsonArray();
        user.visits.forEach(visit -> photos.add(photoUrl(exchange, visit.photo)));
        json.add("photos", photos);
        json.addProperty("created_at", user.date);
        json.addProperty("updated_at", user.date);
        return json;
    }

    /** Users by points, the most first. */
    private List<UserRecord> ranked() {
        List<UserRecord> users = new ArrayList<>(data.users);
        users.sort(Comparator.comparingInt((UserRecord u) -> -u.points).thenComparingInt(u -> u.id));
        return users;
    }

    /** The app reverses this list before it shows it, so it comes with the fewest points first. */
    private JsonElement top(HttpExchange exchange) {
        JsonArray users = new JsonArray();
        List<UserRecord> ranked = ranked();
        for (int i = ranked.size() - 1; i >= 0; i--) {
            users.add(user(exchange, ranked.get(i)));
        }
        return users;
    }

    // --- Places ---

    private JsonElement places(HttpExchange exchange, Map<String, String> query) {
        Double lat = number(query.get("lat")), lng = number(query.get("long"));
        Double rating = number(query.get("rating")), distance = number(query.get("distance"));
        String search = query.get("search"), type = query.get("type");
        JsonArray places = new JsonArray();
        for (PlaceRecord place : data.places) {
            if (!isEmpty(search) && !place.title.toLowerCase().contains(search.toLowerCase())) continue;
            if (!isEmpty(type) && !type.equals(place.type)) continue;
            if (rating != null && (average(place) == null || average(place) < rating)) continue;
            if (distance != null && lat != null && lng != null
                    && kilometres(lat, lng, place.latitude, place.longitude) > distance) continue;
            places.add(place(exchange, place, query, null, false));
        }
        return places;
    }

    private JsonObject place(HttpExchange exchange, PlaceRecord place, Map<String, String> query,
                             UserRecord caller, boolean detail) {
        JsonObject json = new JsonObject();
        json.addProperty("id", place.id);
        json.addProperty("title", place.title);
        json.addProperty("description", place.description);
        json.addProperty("type_translation", data.tags.get(language(exchange)).get(place.type));
        json.addProperty("address", place.address);
        json.addProperty("phone", place.phone);
        json.addProperty("website", place.website);
        json.addProperty("photo", photoUrl(exchange, place.photo));
        Double average = average(place);
        json.addProperty("rating", average == null ? "" : String.format(java.util.Locale.ROOT, "%.1f", average));
        JsonObject coordinates = new JsonObject();
        coordinates.addProperty("latitude", String.valueOf(place.latitude));
        coordinates.addProperty("longitude", String.valueOf(place.longitude));
        json.add("coordinates", coordinates);
        Double lat = number(query.get("lat")), lng = number(query.get("long"));
        if (lat != null && lng != null) {
            json.addProperty("distance", kilometres(lat, lng, place.latitude, place.longitude));
        }
        JsonArray photos = new JsonArray();
        long visitors = data.users.stream().filter(u -> u.visits.stream().anyMatch(v -> v.place == place.id)).count();
        data.users.forEach(u -> u.visits.stream().filter(v -> v.place == place.id)
                .forEach(v -> photos.add(photoUrl(exchange, v.photo))));
        json.add("user_photos", photos);
        json.addProperty("visitors", visitors);
        json.addProperty("created_at", "2019-01-01");
        json.addProperty("updated_at", "2019-01-01");
        if (detail) {
            JsonArray ratings = new JsonArray();
            for (RatingRecord rating : place.ratings) {
                JsonObject item = new JsonObject();
                item.addProperty("id", rating.id);
                item.addProperty("score", rating.score);
                item.addProperty("tour_object_id", place.id);
                item.addProperty("user_id", rating.user);
                item.add("user", user(exchange, userById(rating.user)));
                item.addProperty("created_at", rating.date);
                item.addProperty("updated_at", rating.date);
                ratings.add(item);
            }
            json.add("ratings", ratings);
            json.addProperty("can_rate", caller == null || place.ratings.stream().noneMatch(r -> r.user == caller.id));
        }
        return json;
    }

    private PlaceRecord place(int id) throws Failure {
        for (PlaceRecord place : data.places) {
            if (place.id == id) return place;
        }
        throw new Failure(404, "Not found.");
    }

    private static Double average(PlaceRecord place) {
        return place.ratings.isEmpty() ? null : place.ratings.stream().mapToInt(r -> r.score).average().getAsDouble();
    }

    private JsonElement rate(HttpExchange exchange, PlaceRecord place) throws IOException, Failure {
        UserRecord user = user(exchange);
        Double score = number(form(exchange).get("score"));
        if (score == null || score < 1 || score > 5) {
            throw new Failure(422, "The score must be between 1 and 5.");
        }
        if (place.ratings.stream().anyMatch(r -> r.user == user.id)) {
            throw new Failure(422, "You have already rated this place.");
        }
        RatingRecord rating = new RatingRecord();
        rating.id = data.places.stream().mapToInt(p -> p.ratings.size()).sum() + 1;
        rating.user = user.id;
        rating.score = score.intValue();
        rating.date = today();
        place.ratings.add(rating);
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Thank you for rating " + place.title + "!");
        return reply;
    }

    /**
     * Stores the photo taken at the place, records the visit and gives the place's points, the
     * first time at that place only.
     */
    private JsonElement visit(HttpExchange exchange, PlaceRecord place) throws IOException, Failure {
        UserRecord user = user(exchange);
        byte[] photo = multipartFile(exchange, "photo");
        if (photo == null || photo.length == 0) {
            throw new Failure(422, "The photo is required.");
        }
        String name = "upload-" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, photo);
        if (user.visits.stream().noneMatch(v -> v.place == place.id)) {
            user.points += place.points;
        }
        Visit visit = new Visit();
        visit.place = place.id;
        visit.date = today();
        visit.photo = name;
        user.visits.add(visit);
        return place(exchange, place, new HashMap<>(), user, true);
    }

    /** The caller's visits grouped by date, the newest first. */
    private JsonElement visited(HttpExchange exchange, UserRecord user, Map<String, String> query) throws Failure {
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        List<Visit> visits = new ArrayList<>(user.visits);
        visits.sort(Comparator.comparing((Visit v) -> v.date).reversed());
        for (Visit visit : visits) {
            byDate.computeIfAbsent(visit.date, d -> new JsonArray())
                    .add(place(exchange, place(visit.place), query, user, false));
        }
        JsonArray days = new JsonArray();
        byDate.forEach((date, places) -> {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.add("places", places);
            days.add(day);
        });
        return days;
    }

    private JsonElement tags(HttpExchange exchange) {
        JsonArray tags = new JsonArray();
        data.tags.get(language(exchange)).forEach((key, value) -> {
            JsonObject tag = new JsonObject();
            tag.addProperty("key", key);
            tag.addProperty("value", value);
            tags.add(tag);
        });
        return tags;
    }

    private JsonElement prizes(HttpExchange exchange) throws Failure {
        user(exchange);
        JsonArray prizes = new JsonArray();
        for (JsonObject prize : data.prizes) {
            JsonObject copy = prize.deepCopy();
            copy.addProperty("photo", photoUrl(exchange, prize.get("photo").getAsString()));
            prizes.add(copy);
        }
        JsonObject reply = new JsonObject();
        reply.add("prizes", prizes);
        return reply;
    }

    // --- Devices ---

    private JsonElement addDevice(Map<String, String> form) throws Failure {
        if (isEmpty(form.get("token")) || !"android".equals(form.get("type")) && !"ios".equals(form.get("type"))) {
            throw new Failure(422, "A token and the type android or ios are required.");
        }
        devices.put(form.get("token"), form.get("type"));
        return message("The device has been registered.");
    }

    private JsonElement updateDevice(Map<String, String> form) throws Failure {
        String type = devices.remove(form.get("token"));
        if (type == null || isEmpty(form.get("new_token"))) {
            throw new Failure(422, "The device is not registered.");
        }
        devices.put(form.get("new_token"), type);
        return message("The device has been updated.");
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    // --- Photos ---

    private static String photoUrl(HttpExchange exchange, String name) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/photos/" + name;
    }

    private void servePhoto(HttpExchange exchange, String name) throws IOException, Failure {
        byte[] bytes = uploads.get(name);
        File file = new File(DIR, "photos/" + name);
        if (bytes == null && (name.contains("/") || !file.isFile())) {
            throw new Failure(404, "Not found.");
        }
        send(exchange, 200, bytes != null ? "image/jpeg" : "image/png", bytes != null ? bytes : Files.readAllBytes(file.toPath()));
    }

    // --- HTTP helpers ---

    private static String language(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Accept-Language");
        String language = header == null ? "en" : header.trim().toLowerCase();
        language = language.length() >= 2 ? language.substring(0, 2) : language;
        return language.equals("lt") || language.equals("lv") ? language : "en";
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            String[] keyValue = pair.split("=", 2);
            try {
                values.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                        keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return values;
    }

    /** The content of the named file part of a multipart/form-data body, or null. */
    private static byte[] multipartFile(HttpExchange exchange, String field) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = read(exchange.getRequestBody());
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start + boundary.length);
            if (headersEnd < 0 || next < 0) return null;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + field + "\"")) {
                int end = next - 2;
                byte[] content = new byte[end - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return content;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Double number(String text) {
        try {
            return isEmpty(text) ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Great-circle distance in kilometres. */
    static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
