// Part of the API server stand-in: the IM service's chat rooms (RongCloud's, which
// can't be had here), on the API's own host and port. The app's IM client (RyImClient) connects
// with its IM token to /im/connect, which streams every message published to the rooms it has
// joined, one JSON line each ({roomId, kind, content}); /im/join, /im/leave and /im/send join,
// leave and send to a room. Published are: a chat message that a user sends through the word
// filter (the app's send path), a message of any kind that the operator publishes (/im/publish, as
// a back office would), and the server's own pushes, computed from the store whenever it changes
// what they report: a match's score or a company's odds (to its sport's list room and the match's
// room), a user's member level (to the member room), a lucky packet sent in a live room (to every
// live room) and the domain list (to the domain room). The app names no room of its own for the
// lists, members and domains (PushRoomIdProvider's "0"), so those go to room "0", which it joins.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class ImRooms {

    /** The room that the app joins for each push that it names no room for. */
    static final String PUSH_ROOM = "0";
    /** The kinds of room message that the server publishes itself, as the app's receiver (RyMessageReceive) names them. */
    static final String CHAT = "chat";
    static final String MATCH = "match";
    static final String ANCHOR = "anchor";
    static final String MEMBER = "member";
    static final String DOMAIN = "domain";
    /** onAnchorInfo's type of a lucky packet sent in a live room. */
    static final int LUCKY_PACKET = 8;

    private final ApiServer server;
    private final Store store;
    /** The connected clients by their IM token, each with its joined rooms. */
    private final Map<String, Member> members = new ConcurrentHashMap<>();
    private final ScheduledExecutorService watcher = Executors.newSingleThreadScheduledExecutor();
    /** What each push of the server's own reported when last looked at, by the store item it comes from. */
    private Map<String, Push> reported;

    private record Member(HttpExchange stream, Set<String> rooms) {
    }

    private record Push(List<String> rooms, String kind, String content) {
    }

    private ImRooms(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    static ImRooms register(ApiServer server, HttpServer http) {
        ImRooms rooms = new ImRooms(server);
        http.createContext("/im/connect", rooms::connect);
        server.route("/im/join", r -> rooms.member(r).rooms.add(r.required("roomId")));
        server.route("/im/leave", r -> rooms.member(r).rooms.remove(r.required("roomId")));
        server.route("/im/send", r -> {
            if (!rooms.member(r).rooms.contains(r.required("roomId"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "room not joined");
            }
            return rooms.publish(r.required("roomId"), CHAT, r.required("content"));
        });
        server.route("/im/publish", r -> rooms.publish(r.required("roomId"), r.required("kind"), r.required("content")));
        // A chat message that passes the word filter is published to its room as the app's
        // ChatMsgBody reads it: the sent body, with the server's user, text, time and message id.
        String send = "/live-news/app/chat/commonFilter/send";
        ApiServer.Handler filter = server.handler(send);
        server.route(send, r -> {
            JsonObject result = (JsonObject) filter.handle(r);
            if (result.get("success").getAsBoolean()) {
                JsonObject message = JsonParser.parseString(r.param("clientSendContent", "{}")).getAsJsonObject();
                result.entrySet().forEach(e -> message.add(e.getKey(), e.getValue()));
                message.add("msgUid", result.get("rongMsgId"));
                rooms.publish(r.required("chatRoomId"), CHAT, message.toString());
            }
            return result;
        });
        rooms.reported = rooms.reports();
        rooms.watcher.scheduleWithFixedDelay(rooms::watch, 200, 200, TimeUnit.MILLISECONDS);
        return rooms;
    }

    void stop() {
        watcher.shutdownNow();
        members.values().forEach(m -> m.stream.close());
    }

    /** The client's stream: kept open once its headers are sent; messages are written to it as they are published. */
    private void connect(HttpExchange exchange) throws IOException {
        String token = new Req(server, exchange, List.of()).param("token", "");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        exchange.getResponseBody().flush();
        Member before = members.put(token, new Member(exchange, ConcurrentHashMap.newKeySet()));
        if (before != null) {
            before.stream.close();
        }
    }

    private Member member(Req r) throws Fail {
        Member member = members.get(r.param("token", ""));
        if (member == null) {
            throw new Fail(ApiServer.BAD_REQUEST, "not connected");
        }
        return member;
    }

    /** Writes the message to each client that has joined the room; a client gone is dropped. */
    int publish(String roomId, String kind, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("roomId", roomId);
        message.addProperty("kind", kind);
        message.addProperty("content", content);
        byte[] line = (message + "\n").getBytes(StandardCharsets.UTF_8);
        int sent = 0;
        for (Map.Entry<String, Member> e : members.entrySet()) {
            if (e.getValue().rooms.contains(roomId)) {
                synchronized (e.getValue()) {
                    try {
                        OutputStream out = e.getValue().stream.getResponseBody();
                        out.write(line);
                        out.flush();
                        sent++;
                    } catch (IOException gone) {
                        members.remove(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return sent;
    }

    /** Publishes each of the server's own pushes whose report the store has changed since it was last looked at. */
    private void watch() {
        try {
            Map<String, Push> now;
            synchronized (store) {
                now = reports();
            }
            for (Map.Entry<String, Push> e : now.entrySet()) {
                Push push = e.getValue();
                if (!push.equals(reported.get(e.getKey()))) {
                    push.rooms.forEach(room -> publish(room, push.kind, push.content));
                }
            }
            reported = now;
        } catch (RuntimeException changing) {
            // A store changed while it was read (a test's own items) is looked at again next time.
        }
    }

    /** The server's own pushes as the store reports them now. */
    private Map<String, Push> reports() {
        Map<String, Push> pushes = new LinkedHashMap<>();
        for (JsonObject match : Store.objects(store.list("matches"))) {
            int sport = match.get("sportType").getAsInt();
            JsonObject score = new JsonObject();
            for (String side : new String[]{"host", "guest"}) {
                score.add(side + "TeamScore", match.get(side + "TeamScore"));
                score.add(side + "TeamNormalTimeScore", match.get(side + "TeamScore"));
            }
            String column = sport == 5 ? "tennisScore" : sport == 3 ? "baseballScore" : "score";
            pushes.put("score " + Routes.str(match, "matchId"), matchPush(match, column, score));
        }
        for (JsonObject odds : Store.objects(store.list("odds"))) {
            JsonArray changes = odds.getAsJsonArray("changes");
            JsonArray latest = changes.get(changes.size() - 1).getAsJsonArray();
            JsonObject item = new JsonObject();
            item.add("bookId", odds.get("bookId"));
            item.add("typeId", odds.get("typeId"));
            item.add("valueForType1", latest.get(1));
            item.add("ovalue", latest.get(2));
            item.add("valueForType2", latest.get(3));
            // The odds column is the app's StringConstants.DEFAULT_SPORT_KEY.
            pushes.put("odds " + Routes.str(odds, "matchId") + " " + Routes.str(odds, "bookId") + " " + Routes.str(odds, "typeId"),
                    matchPush(store.find("matches", "matchId", Routes.str(odds, "matchId")), "odds", item));
        }
        for (JsonObject user : Store.objects(store.list("users"))) {
            JsonObject level = new JsonObject();
            level.add("uid", user.get("uid"));
            level.addProperty("type", 1);
            level.add("code", user.get("experienceLevel"));
            level.addProperty("content", Routes.str(user, "experienceLevel"));
            pushes.put("level " + Routes.str(user, "uid"), new Push(List.of(PUSH_ROOM), MEMBER, level.toString()));
        }
        List<String> liveRooms = Store.objects(store.list("rooms")).stream().map(room -> Routes.str(room, "chatId")).toList();
        JsonArray packets = store.list("luckyPackets");
        for (int i = 0; i < packets.size(); i++) {
            pushes.put("lucky " + i, new Push(liveRooms, ANCHOR, luckyPacket(packets.get(i).getAsJsonObject()).toString()));
        }
        JsonObject domains = new JsonObject();
        domains.addProperty("code", ApiServer.OK);
        domains.add("data", domains(server));
        pushes.put("domains", new Push(List.of(PUSH_ROOM), DOMAIN,
                Base64.getEncoder().encodeToString(domains.toString().getBytes(StandardCharsets.UTF_8))));
        return pushes;
    }

    /** A match push as MatchPushParser reads it: the match's envelope and one column; to its sport's list room and its own. */
    private static Push matchPush(JsonObject match, String column, JsonElement item) {
        JsonObject push = new JsonObject();
        push.add("matchId", match.get("matchId"));
        push.add("sportId", match.get("sportType"));
        push.add(column, item);
        return new Push(List.of(PUSH_ROOM, Routes.str(match, "matchId")), MATCH, push.toString());
    }

    /** A lucky packet ({roomId, userId, qz, envelopeType}) as onAnchorInfo reads it: type 8, its room's anchor and its sender. */
    private JsonObject luckyPacket(JsonObject packet) {
        JsonObject anchor = store.find("anchors", "anchorId", Routes.str(store.find("rooms", "roomId", Routes.str(packet, "roomId")), "anchorId"));
        JsonObject sender = store.find("users", "uid", Routes.str(packet, "userId"));
        JsonObject data = new JsonObject();
        data.add("anchorId", anchor.get("anchorId"));
        data.add("anchorName", store.find("users", "uid", Routes.str(anchor, "userId")).get("nickName"));
        data.add("userId", sender.get("uid"));
        data.add("userName", sender.get("nickName"));
        data.addProperty("isAnchor", String.valueOf(Routes.str(anchor, "userId").equals(Routes.str(sender, "uid"))));
        data.add("qz", packet.get("qz"));
        data.add("envelopeType", packet.get("envelopeType"));
        JsonObject levelImg = new JsonObject();
        levelImg.addProperty("img", "");
        data.add("levelImg", levelImg);
        JsonObject message = new JsonObject();
        message.addProperty("type", LUCKY_PACKET);
        message.add("data", data);
        return message;
    }

    /** The domain list: this server itself, then the store's domains. */
    static JsonArray domains(ApiServer server) {
        JsonObject self = new JsonObject();
        self.addProperty("domain", "127.0.0.1:" + server.port());
        self.addProperty("weight", 10);
        JsonArray domains = new JsonArray();
        domains.add(self);
        domains.addAll(server.store.list("domains"));
        return domains;
    }
}
