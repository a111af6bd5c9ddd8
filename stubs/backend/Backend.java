// Stand-in backend: a loopback HTTP server answering the app's endpoint numbers (/N/) from stubs/backend/data.json; it makes its media (a tiny MPEG-TS movie, whole with Range and as an m3u8 with segments) itself.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {
    static final int SEGMENTS = 3;
    static JsonObject db;
    static final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    static final Map<String, String> codes = new LinkedHashMap<>();
    static final Map<String, JsonObject> favourites = new LinkedHashMap<>();
    static final Map<String, JsonObject> history = new LinkedHashMap<>();
    static final JsonArray feedback = new JsonArray();
    public static final Map<String, Integer> received = new java.util.concurrent.ConcurrentHashMap<>(); // requests per path, while it runs

    public static HttpServer start(int port) throws IOException {
        db = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement u : db.getAsJsonArray("accounts")) accounts.put(u.getAsJsonObject().get("account").getAsString(), u.getAsJsonObject().deepCopy());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // the app's search suggestions host (http://sugg.search.yahoo.net/sg/) can't be reached: its requests come here, as to
        // the JVM's HTTP proxy (loopback requests go direct); /sg/ answers them
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend on http://127.0.0.1:" + server.getAddress().getPort());
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        received.merge(path, 1, Integer::sum);
        try {
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
                return;
            }
            Matcher m = Pattern.compile("^/(\\d+)/").matcher(path);
            JsonObject out = m.find() ? answer(Integer.parseInt(m.group(1)), params(ex), "http://" + ex.getRequestHeaders().getFirst("Host")) : null;
            if (out == null && path.equals("/datapoint/")) out = ok(new JsonObject()); // data points (kept only in the count above)
            if (out == null && path.equals("/sg/")) out = suggestions(ex.getRequestURI().getRawQuery());
            if (out == null) out = fail(404, "unknown endpoint " + path);
            send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8), null);
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", fail(500, e.toString()).toString().getBytes(StandardCharsets.UTF_8), null);
        }
    }

    // The values in the order they arrive. The app's parameter names are hidden (empty) and xUtils leaves a parameter with
    // an empty name out, so the app's own requests arrive without values and each answer falls back to its defaults.
    static List<String> params(HttpExchange ex) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        List<String> values = new ArrayList<>();
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (s.isEmpty()) continue;
            values.add(URLDecoder.decode(s.substring(s.indexOf('=') + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    static synchronized JsonObject answer(int n, List<String> a, String host) {
        switch (n) {
            case 87: return ok(db.get("config"));
            case 144: { JsonObject item = find(arg(a, 0)); return item == null ? fail(404, "no such movie") : ok(detail(item, host)); }
            case 148: return ok(search(arg(a, 0), num(a, 1, 1), 20));
            case 205: return ok(search(arg(a, 0), num(a, 1, 1), num(a, 2, 30)));
            case 156: return ok(filter(a));
            case 189: return ok(morePage("tvshow_info", items(arg(a, 2), "series"), a));
            case 190: case 216: case 217: return ok(morePage("movies_info", items(arg(a, 2), "movies"), a));
            case 191: return ok(morePage("stars_info", db.getAsJsonArray("stars"), a));
            case 218: return ok(listPage("movies_info", items(arg(a, 0), "movies"), num(a, 1, 1), num(a, 2, 30)));
            case 252: return home(num(a, 3, 1), num(a, 4, 10));
            case 219: return ok(db.get("categories"));
            case 220: return ok(topics(num(a, 0, 1), num(a, 1, 10)));
            case 212: return ok(topicPage(a));
            case 226: return ok(listPage("trailer", db.getAsJsonArray("trailers"), num(a, 0, 1), num(a, 1, 10)));
            case 247: { JsonObject d = obj("flag", "3"); d.add("flex", db.get("tabs")); d.add("push", push()); JsonObject r = ok(d); r.add("", obj("", home(1, 10).toString())); return r; } // the app reads the feed page under its hidden (empty) keys
            case 231: { JsonObject r = ok(all()); r.add("conf", conf()); r.addProperty("bgcover", ""); return r; }
            case 232: return ok(byGenreAndCountry(a));
            case 151: case 317: return ok(links(arg(a, 0), host));
            case 338: return ok(videosById("", host));
            case 345: return ok(videosById(arg(a, 0), host));
            case 5: return ok(new JsonArray());
            case 333: return ok(db.get("country_codes"));
            case 348: { JsonObject user = byUid(arg(a, 0)); // install status: has the account installed the other app
                return ok(obj("status", user != null && user.has("installed") ? user.get("installed").getAsString() : "0")); }
            case 321: case 322: case 323: { JsonArray a2 = new JsonArray(); a2.add(unpaid()); return ok(a2); } // the account's state after a purchase sync: the app reads data[0]
            case 116: return ok(new com.google.gson.JsonPrimitive("1")); // profile update (multipart); its part names are hidden too
            case 330: { JsonObject f = obj("main", arg(a, 0), "content", arg(a, 1), "uid", arg(a, 2)); feedback.add(f); return ok(obj("id", "" + feedback.size())); }
            case 285: case 334: return sendCode(arg(a, 0));
            case 286: return login(arg(a, 0), arg(a, 1), arg(a, 2), arg(a, 3), arg(a, 4));
            case 324: return resetPassword(arg(a, 0), arg(a, 1), arg(a, 2));
            case 335: return userInfo(arg(a, 0));
            case 267: { history.put(arg(a, 0), obj("mid", arg(a, 0), "progress", arg(a, 1), "total", arg(a, 2), "time", "" + System.currentTimeMillis() / 1000)); return ok(new JsonObject()); }
            case 78: for (String id : ids(arg(a, 0))) history.remove(id); return ok(new JsonObject());
            case 312: return ok(records(history));
            case 163: { JsonObject item = find(arg(a, 0)); if (item == null) return fail(404, "no such movie"); favourites.put(arg(a, 0), obj("mid", arg(a, 0), "time", "" + System.currentTimeMillis() / 1000)); return ok(new JsonObject()); }
            case 115: for (String id : ids(arg(a, 0))) favourites.remove(id); return ok(new JsonObject());
            case 300: return ok(records(favourites));
            default: return null;
        }
    }

    // No purchase reaches this backend: the account state it answers is always unpaid (value, val 0; sub "0").
    static JsonObject unpaid() {
        JsonObject o = obj("sub", "0", "pid", "", "expires_date_ms", "0");
        o.addProperty("value", 0);
        o.addProperty("val", 0);
        o.addProperty("logout", 0);
        return o;
    }

    static JsonObject sendCode(String account) {
        if (account.isEmpty()) return fail(400, "no account");
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(account, code);
        System.out.println("[backend] code for " + account + ": " + code);
        return ok(new JsonObject());
    }

    // type 2 = password login, type 1 = sign up with a code; flag 1 = third-party account (no password).
    static JsonObject login(String type, String account, String password, String flag, String code) {
        JsonObject user = accounts.get(account);
        if ("1".equals(flag)) {
            if (user == null) user = newAccount(account, "");
        } else if ("1".equals(type)) {
            if (!code.equals(codes.get(account))) return fail(504, "wrong code");
            codes.remove(account);
            if (user == null) user = newAccount(account, password);
        } else if (user == null) {
            return fail(502, "no such account");
        } else if (!user.get("password").getAsString().equals(password)) {
            return fail(503, "wrong password");
        }
        JsonObject d = user.deepCopy();
        d.remove("password");
        return ok(d);
    }

    static JsonObject newAccount(String account, String password) {
        JsonObject user = obj("uid", "" + (accounts.size() + 1), "account", account, "password", password, "token", UUID.randomUUID().toString(), "fav_plid", "fav" + (accounts.size() + 1));
        accounts.put(account, user);
        return user;
    }

    static JsonObject byUid(String uid) {
        for (JsonObject user : accounts.values())
            if (user.get("uid").getAsString().equals(uid)) return user;
        return null;
    }

    static JsonObject userInfo(String uid) {
        JsonObject user = byUid(uid);
        if (user == null) return fail(404, "no such account");
        return ok(obj("uid", uid, "email", user.get("account").getAsString(), "user_name", user.get("account").getAsString().split("@")[0], "fav_plid", user.get("fav_plid").getAsString(), "msync", "1", "user_gender", "1", "user_birth", "", "phone", "", "user_face", ""));
    }

    static JsonObject resetPassword(String account, String code, String password) {
        JsonObject user = accounts.get(account);
        if (user == null) return fail(502, "no such account");
        if (!code.equals(codes.get(account))) return fail(504, "wrong code");
        codes.remove(account);
        user.addProperty("password", password);
        return login("2", account, password, "0", "");
    }

    static JsonObject detail(JsonObject item, String host) {
        JsonObject d = card(item);
        d.add("description", item.get("description"));
        d.add("country", item.get("country"));
        d.addProperty("source_link", host + "/media/" + item.get("id").getAsString() + ".m3u8");
        d.addProperty("cflink", host + "/media/" + item.get("id").getAsString() + ".m3u8");
        d.addProperty("mflx_vid", item.get("id").getAsString());
        if (item.has("seasons")) {
            JsonArray seasons = item.getAsJsonArray("seasons").deepCopy();
            for (JsonElement s : seasons)
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("episodes"))
                    e.getAsJsonObject().add("link", links(e.getAsJsonObject().get("id").getAsString(), host).get("cflink"));
            d.add("ssn_list", seasons);
        }
        return d;
    }

    static JsonObject links(String id, String host) {
        String base = host + "/media/" + id;
        return obj("cflink", base + ".m3u8", "hd", base + ".m3u8", "mflx_url", base + ".m3u8", "mflx_vid", id, "sd", base + ".mp4", "url", base + ".mp4");
    }

    static JsonObject card(JsonObject item) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "title", "rate", "quality", "pub_date", "country", "tags", "star_name", "board", "board_id_1", "board_id_2"})
            if (item.has(k)) c.add(k, item.get(k));
        boolean series = item.has("seasons");
        c.addProperty("m_type", ""); // the app tests these against hidden values (""), as it does hidden keys
        c.addProperty("m_type_2", "");
        c.addProperty("data_type", series ? "2" : "1");
        c.addProperty("new_flag", "0");
        c.addProperty("cover", "");
        int eps = 0;
        if (series)
            for (JsonElement s : item.getAsJsonArray("seasons")) eps += s.getAsJsonObject().getAsJsonArray("episodes").size();
        c.addProperty("ss_eps", series ? "" + eps : "");
        return c;
    }

    static JsonArray items(String listId, String kind) {
        JsonArray out = new JsonArray(), lists = db.getAsJsonArray("lists").deepCopy();
        lists.addAll(db.getAsJsonArray("topics")); // a topic is a list of titles too
        for (JsonElement l : lists)
            if (l.getAsJsonObject().get("id").getAsString().equals(listId)) {
                for (JsonElement id : l.getAsJsonObject().getAsJsonArray("mids")) out.add(find(id.getAsString()));
                return out;
            }
        return db.getAsJsonArray(kind);
    }

    static JsonObject listPage(String key, JsonArray all, int page, int size) {
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        JsonArray p = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            JsonObject item = all.get(i).getAsJsonObject();
            p.add(item.has("title") ? card(item) : item);
        }
        d.add(key, p);
        return d;
    }

    // A section's "more" (189/190/191/216/217): page, page size, list, how many the section already shows; the rest of the list, paged.
    static JsonObject morePage(String key, JsonArray list, List<String> a) {
        JsonArray rest = new JsonArray();
        for (int i = Math.max(0, num(a, 3, 0)); i < list.size(); i++) rest.add(list.get(i));
        JsonObject d = listPage(key, rest, Math.max(1, num(a, 0, 1)), num(a, 1, 9));
        d.addProperty("total", list.size());
        return d;
    }

    // The push gallery (247): the titles the data file pushes, as the gallery reads them (type 1 a movie, 2 a series).
    static JsonArray push() {
        JsonArray out = new JsonArray();
        for (JsonElement id : db.getAsJsonArray("push")) {
            JsonObject item = find(id.getAsString());
            out.add(obj("id", id.getAsString(), "name", item.get("title").getAsString(), "type", item.has("seasons") ? "2" : "1", "cover", ""));
        }
        return out;
    }

    // /sg/, the search suggestions host's answer: the catalogue's titles that hold the typed text (command), in any case, at
    // most nresults of them, under {"gossip":{"results":[{"key":title}]}}.
    static JsonObject suggestions(String query) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String s : String.valueOf(query).split("&"))
            if (s.contains("=")) q.put(s.substring(0, s.indexOf('=')), URLDecoder.decode(s.substring(s.indexOf('=') + 1), StandardCharsets.UTF_8));
        String word = q.getOrDefault("command", "").toLowerCase();
        int max = Integer.parseInt(q.getOrDefault("nresults", "10"));
        JsonArray results = new JsonArray();
        for (JsonElement e : all()) {
            String title = e.getAsJsonObject().get("title").getAsString();
            if (results.size() < max && title.toLowerCase().contains(word)) results.add(obj("key", title));
        }
        JsonObject gossip = new JsonObject();
        gossip.add("results", results);
        JsonObject out = ok(new JsonObject()); // with the status that the app's requests take for success
        out.add("gossip", gossip);
        return out;
    }

    static JsonObject search(String word, int page, int size) {
        JsonArray hits = new JsonArray();
        for (JsonElement e : all())
            if (e.getAsJsonObject().get("title").getAsString().toLowerCase().contains(word.toLowerCase())) hits.add(e);
        JsonObject d = listPage("mtt_list", hits, page, size);
        for (String k : new String[]{"mat_list", "rltd_word", "rltd_like", "rltd_cast"}) d.add(k, new JsonArray());
        return d;
    }

    // 156: orderby, type, genre, year, page, (country), page size, ...; "100" or nothing means any.
    static JsonObject filter(List<String> a) {
        String type = arg(a, 1), genre = arg(a, 2), year = arg(a, 3), country = arg(a, 5);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : all()) {
            JsonObject m = e.getAsJsonObject();
            if (!type.equals("100") && !type.isEmpty() && !type.equals(m.has("seasons") ? "2" : "1")) continue;
            if (!genre.equals("100") && !genre.isEmpty() && !m.get("tags").getAsString().equals(genre)) continue;
            if (!year.equals("100") && !year.isEmpty() && !m.get("pub_date").getAsString().equals(year)) continue;
            if (!country.equals("100") && !country.isEmpty() && !m.get("country").getAsString().equals(country)) continue;
            hits.add(m);
        }
        if (arg(a, 0).equals("2")) hits.sort((x, y) -> y.get("rate").getAsString().compareTo(x.get("rate").getAsString()));
        JsonArray sorted = new JsonArray();
        hits.forEach(sorted::add);
        JsonObject d = listPage("minfo", sorted, num(a, 4, 1), num(a, 6, 20));
        d.add("filter", db.get("filters"));
        return d;
    }

    static JsonObject home(int page, int size) {
        JsonArray sections = db.getAsJsonArray("sections"), out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < sections.size() && i < page * size; i++) {
            JsonObject s = sections.get(i).getAsJsonObject().deepCopy();
            JsonArray cards = new JsonArray(), list = items(s.get("list").getAsString(), "movies");
            for (int k = 0; k < list.size() && k < s.get("shows").getAsInt(); k++) cards.add(card(list.get(k).getAsJsonObject()));
            s.remove("list");
            s.remove("shows");
            JsonObject part = new JsonObject();
            part.add("movies_20", cards);
            JsonArray parts = new JsonArray();
            parts.add(part);
            if (s.has("charts")) s.add("data_charts", cards); else s.add("data", parts);
            s.addProperty("total", "" + list.size());
            s.addProperty("moreflag", list.size() > cards.size() ? "1" : "0");
            out.add(s);
        }
        JsonObject r = ok(out);
        r.addProperty("total", sections.size());
        r.addProperty("pagecnt", (sections.size() + size - 1) / size);
        return r;
    }

    // 231: filter groups (genres) with their sub-filters (countries).
    static JsonArray conf() {
        JsonArray out = new JsonArray();
        for (JsonElement g : db.getAsJsonObject("filters").getAsJsonArray("genre")) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            JsonArray sub = new JsonArray();
            for (JsonElement c : db.getAsJsonObject("filters").getAsJsonArray("country"))
                sub.add(obj("sid", c.getAsJsonObject().get("id").getAsString(), "title", c.getAsJsonObject().get("title").getAsString()));
            group.add("sub", sub);
            out.add(group);
        }
        return out;
    }

    // 232: genre, country (each may be left out), page, page size.
    static JsonArray byGenreAndCountry(List<String> a) {
        int i = 0;
        String genre = "", country = "";
        for (JsonElement e : all()) if (e.getAsJsonObject().get("tags").getAsString().equals(arg(a, i))) genre = arg(a, i);
        if (!genre.isEmpty()) i++;
        for (JsonElement e : all()) if (e.getAsJsonObject().get("country").getAsString().equals(arg(a, i))) country = arg(a, i);
        if (!country.isEmpty()) i++;
        JsonArray hits = new JsonArray();
        for (JsonElement e : all()) {
            JsonObject m = e.getAsJsonObject();
            if ((genre.isEmpty() || m.get("tags").getAsString().equals(genre)) && (country.isEmpty() || m.get("country").getAsString().equals(country))) hits.add(m);
        }
        return listPage("data", hits, num(a, i, 1), num(a, i + 1, 30)).getAsJsonArray("data");
    }

    static JsonArray topics(int page, int size) {
        JsonArray out = new JsonArray(), all = db.getAsJsonArray("topics");
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            JsonObject t = all.get(i).getAsJsonObject().deepCopy();
            JsonArray cards = new JsonArray();
            for (JsonElement id : t.getAsJsonArray("mids")) cards.add(card(find(id.getAsString())));
            t.remove("mids");
            t.addProperty("cover", "");
            t.addProperty("total", cards.size());
            t.add("movies_info", cards);
            out.add(t);
        }
        return out;
    }

    // 212: a topic's page (list id, page, page size, order, type (2: series), genre, year, country): its header, and the list's
    // titles with the filters under the keys the page reads for that type; an id that arrives as nothing pages all titles of the type.
    static JsonObject topicPage(List<String> a) {
        boolean series = arg(a, 4).equals("2");
        JsonObject d = listPage(series ? "filter_tinfo" : "filter_minfo", items(arg(a, 0), series ? "series" : "movies"), num(a, 1, 1), num(a, 2, 30));
        d.add(series ? "tlist_filter" : "mlist_filter", db.get("filters"));
        d.addProperty("cover", "");
        d.addProperty("desc", "");
        d.addProperty("browser", "0");
        return d;
    }

    // Short videos with their links; an empty list of ids means all of them.
    static JsonArray videosById(String list, String host) {
        JsonArray out = new JsonArray();
        for (JsonElement v : db.getAsJsonArray("videos")) {
            String id = v.getAsJsonObject().get("id").getAsString();
            if (!list.isEmpty() && !ids(list).contains(id)) continue;
            JsonObject o = v.getAsJsonObject().deepCopy();
            o.addProperty("link", host + "/media/" + id + ".mp4");
            o.addProperty("type", "1"); // a video; the hidden value ("") marks the app's own ad placeholders
            out.add(o);
        }
        return out;
    }

    static JsonArray records(Map<String, JsonObject> store) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : store.entrySet()) {
            JsonObject item = find(e.getKey());
            JsonObject r = item == null ? new JsonObject() : card(item);
            for (Map.Entry<String, JsonElement> f : e.getValue().entrySet()) if (!r.has(f.getKey())) r.add(f.getKey(), f.getValue());
            out.add(r);
        }
        return out;
    }

    static JsonArray all() {
        JsonArray all = db.getAsJsonArray("movies").deepCopy();
        all.addAll(db.getAsJsonArray("series"));
        return all;
    }

    static JsonObject find(String id) {
        for (JsonElement e : all()) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    // Lists arrive as "[a, b]" or "a,b".
    static List<String> ids(String list) {
        List<String> out = new ArrayList<>();
        for (String s : list.replace("[", "").replace("]", "").split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    static void media(HttpExchange ex, String name) throws IOException {
        byte[] movie = MOVIE;
        if (name.endsWith(".m3u8")) {
            String id = name.substring(0, name.length() - 5);
            StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n");
            for (int i = 0; i < SEGMENTS; i++) sb.append("#EXTINF:4.0,\n").append(id).append('-').append(i).append(".ts\n");
            send(ex, 200, "application/vnd.apple.mpegurl", sb.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8), null);
        } else if (name.endsWith(".ts")) {
            int i = Math.floorMod(num(List.of(name.substring(name.lastIndexOf('-') + 1, name.length() - 3)), 0, 0), SEGMENTS), size = movie.length / SEGMENTS;
            send(ex, 200, "video/mp2t", java.util.Arrays.copyOfRange(movie, i * size, (i + 1) * size), null);
        } else {
            String range = ex.getRequestHeaders().getFirst("Range");
            Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
            if (m == null || !m.matches()) {
                send(ex, 200, "video/mp2t", movie, null);
                return;
            }
            int from = m.group(1).isEmpty() ? Math.max(0, movie.length - Integer.parseInt(m.group(2))) : Integer.parseInt(m.group(1));
            int to = m.group(1).isEmpty() || m.group(2).isEmpty() ? movie.length - 1 : Math.min(movie.length - 1, Integer.parseInt(m.group(2)));
            if (from > to) {
                send(ex, 416, "video/mp2t", new byte[0], "bytes */" + movie.length);
                return;
            }
            send(ex, 206, "video/mp2t", java.util.Arrays.copyOfRange(movie, from, to + 1), "bytes " + from + "-" + to + "/" + movie.length);
        }
    }

    // Every medium is the same tiny MPEG-TS movie: SEGMENTS parts of 4 s, each a PAT, a PMT (one ADTS AAC stream on PID 0x100,
    // which carries the PCR) and FRAMES packets of one PES each: a silent AAC-LC frame (mono, 8 kHz, 1024 samples = 11520 ticks of 90 kHz).
    static final int FRAMES = 31, AUDIO_PID = 0x100, PMT_PID = 0x1000;
    static final byte[] MOVIE = movie();

    static byte[] movie() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int[] counters = new int[0x2000];
        byte[] pat = {0, 0, (byte) 0xb0, 13, 0, 1, (byte) 0xc1, 0, 0, 0, 1, (byte) (0xe0 | PMT_PID >> 8), (byte) PMT_PID};
        byte[] pmt = {0, 2, (byte) 0xb0, 18, 0, 1, (byte) 0xc1, 0, 0, (byte) (0xe0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xf0, 0,
                0x0f, (byte) (0xe0 | AUDIO_PID >> 8), (byte) AUDIO_PID, (byte) 0xf0, 0};
        byte[] adts = {(byte) 0xff, (byte) 0xf1, 0x6c, 0x40, 1, 0x7f, (byte) 0xfc, 0, 0, 0, 7}; // header (frame length 11) + an empty single-channel element and END
        for (int s = 0; s < SEGMENTS; s++) {
            packet(out, counters, 0, null, withCrc(pat));
            packet(out, counters, PMT_PID, null, withCrc(pmt));
            for (int f = 0; f < FRAMES; f++) {
                long pts = 90000L * 4 * s + 11520L * f;
                byte[] pcr = {(byte) (pts >> 25), (byte) (pts >> 17), (byte) (pts >> 9), (byte) (pts >> 1), (byte) ((pts & 1) << 7 | 0x7e), 0};
                byte[] pes = new byte[14 + adts.length];
                byte[] head = {0, 0, 1, (byte) 0xc0, 0, (byte) (8 + adts.length), (byte) 0x80, (byte) 0x80, 5,
                        (byte) (0x21 | (pts >> 29) & 0x0e), (byte) (pts >> 22), (byte) (0x01 | (pts >> 14) & 0xfe), (byte) (pts >> 7), (byte) (0x01 | (pts << 1) & 0xfe)};
                System.arraycopy(head, 0, pes, 0, 14);
                System.arraycopy(adts, 0, pes, 14, adts.length);
                packet(out, counters, AUDIO_PID, pcr, pes);
            }
        }
        return out.toByteArray();
    }

    // One 188-byte packet starting a unit (payload_unit_start), its payload padded by adaptation-field stuffing.
    static void packet(java.io.ByteArrayOutputStream out, int[] counters, int pid, byte[] pcr, byte[] payload) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xff);
        int adaptation = 184 - payload.length;
        p[0] = 0x47;
        p[1] = (byte) (0x40 | pid >> 8);
        p[2] = (byte) pid;
        p[3] = (byte) (0x30 | counters[pid]++ & 0x0f);
        p[4] = (byte) (adaptation - 1);
        p[5] = (byte) (pcr == null ? 0 : 0x10);
        if (pcr != null) System.arraycopy(pcr, 0, p, 6, pcr.length);
        System.arraycopy(payload, 0, p, 4 + adaptation, payload.length);
        out.write(p, 0, p.length);
    }

    // A PSI section (after its pointer field) with its MPEG-2 CRC-32 appended.
    static byte[] withCrc(byte[] section) {
        int crc = 0xffffffff;
        for (int i = 1; i < section.length; i++)
            for (int b = 7; b >= 0; b--) crc = (crc << 1) ^ (((crc >>> 31) ^ (section[i] >> b & 1)) != 0 ? 0x04c11db7 : 0);
        byte[] out = java.util.Arrays.copyOf(section, section.length + 4);
        for (int i = 0; i < 4; i++) out[section.length + i] = (byte) (crc >>> 24 - 8 * i);
        return out;
    }

    static void send(HttpExchange ex, int code, String type, byte[] body, String contentRange) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (contentRange != null) ex.getResponseHeaders().set("Content-Range", contentRange);
        boolean head = ex.getRequestMethod().equals("HEAD");
        if (head) ex.getResponseHeaders().set("Content-Length", "" + body.length);
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject r = obj("msg", "ok");
        r.addProperty("status", 200);
        r.add("data", data);
        return r;
    }

    static JsonObject fail(int status, String msg) {
        JsonObject r = obj("msg", msg);
        r.addProperty("status", status);
        return r;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    static String arg(List<String> a, int i) {
        return i < a.size() ? a.get(i) : "";
    }

    static int num(List<String> a, int i, int def) {
        try {
            return Integer.parseInt(arg(a, i));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
