// Part of the API server stand-in: its in-memory state. The collections (users,
// matches, leagues, teams, anchors, rooms, posts, ...) are seeded from seed.json, each item an
// object in the field names of the app's beans; sessions, issued codes and the follow, like and
// favourite marks are kept beside them. Nothing is written to disk.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {

    private final JsonObject data;
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> checkedCodes = new HashMap<>();
    private final Map<String, String> imTokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Set<String>> marks = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    private Store(JsonObject data) {
        this.data = data;
    }

    /** Reads seed.json from beside this class on the class path, else from stubs/server. */
    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            in = Files.newInputStream(Path.of("stubs", "server", "seed.json"));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** A seeded collection (created empty when the seed has none); changes to it stay. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A seeded settings object, such as "config". */
    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The first item whose field, read as text, equals the value, or null. */
    public JsonObject find(String name, String field, String value) {
        List<JsonObject> found = where(name, o -> value != null && o.has(field) && !o.get(field).isJsonNull()
                && value.equals(o.get(field).getAsString()));
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject add(String name, JsonObject item) {
        list(name).add(item);
        return item;
    }

    public boolean remove(String name, JsonObject item) {
        return list(name).remove(item);
    }

    /**
     * Turns the seed's offsets of the collection's items in minutes from now (offsetField) into
     * times in milliseconds (timeField), so that the seed's times stay current.
     */
    public void timesFromNow(String name, String offsetField, String timeField) {
        long now = System.currentTimeMillis();
        for (JsonObject item : where(name, o -> o.has(offsetField))) {
            item.addProperty(timeField, now + item.remove(offsetField).getAsLong() * 60_000);
        }
    }

    public synchronized long nextId() {
        return ++nextId;
    }

    // Sessions and codes.

    /** Opens a session for the user and returns its new token. */
    public String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("uid").getAsLong());
        return token;
    }

    public void closeSession(String token) {
        sessions.remove(token);
    }

    public JsonObject userByToken(String token) {
        Long uid = sessions.get(token);
        return uid == null ? null : find("users", "uid", String.valueOf(uid));
    }

    /** Issues a fresh six-digit code for the phone (SMS or captcha), replacing an earlier one. */
    public String issueCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    /** The code last issued to the phone, or null. */
    public String issuedCode(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the one issued to the phone; a code is good for one check only. */
    public boolean checkCode(String phone, String code) {
        String issued = codes.get(phone);
        if (issued != null && issued.equals(code)) {
            codes.remove(phone);
            checkedCodes.put(phone, code);
            return true;
        }
        return false;
    }

    /** True once for the code last checked for the phone: a password reset sends the code it was checked with. */
    public boolean reuseCheckedCode(String phone, String code) {
        return code.equals(checkedCodes.get(phone)) && checkedCodes.remove(phone) != null;
    }

    /** Keeps an uploaded file and returns its name. */
    public String putFile(byte[] bytes) {
        String name = nextId() + "";
        files.put(name, bytes);
        return name;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** The IM token of a user or device, issued once and kept. */
    public String imToken(String owner) {
        return imTokens.computeIfAbsent(owner, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    // Follow, like and favourite marks: a set of ids per kind and owner (a user id, or the
    // device id a guest sends in its place).

    private Set<String> marks(String kind, Object owner) {
        return marks.computeIfAbsent(kind + ":" + owner, k -> new LinkedHashSet<>());
    }

    public boolean marked(String kind, Object owner, Object id) {
        return marks(kind, owner).contains(String.valueOf(id));
    }

    /** Sets or clears the mark; returns whether it changed. */
    public boolean mark(String kind, Object owner, Object id, boolean on) {
        return on ? marks(kind, owner).add(String.valueOf(id)) : marks(kind, owner).remove(String.valueOf(id));
    }

    /** The ids the owner marked, in the order marked. */
    public List<String> markedIds(String kind, Object owner) {
        return new ArrayList<>(marks(kind, owner));
    }

    /** How many users marked the id. */
    public int markCount(String kind, Object id) {
        int count = 0;
        for (Map.Entry<String, Set<String>> e : marks.entrySet()) {
            if (e.getKey().startsWith(kind + ":") && e.getValue().contains(String.valueOf(id))) {
                count++;
            }
        }
        return count;
    }

    // Paging.

    /** The items of one page (pageNum from 1). */
    public static JsonArray slice(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < Math.min(all.size(), from + pageSize); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** A page in the app's PagedResponse shape: list, totalCount, totalPage. */
    public static JsonObject page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonObject page = new JsonObject();
        page.add("list", slice(all, pageNum, pageSize));
        page.addProperty("totalCount", all.size());
        page.addProperty("totalPage", (all.size() + pageSize - 1) / Math.max(1, pageSize));
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        return page;
    }

    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }
}
