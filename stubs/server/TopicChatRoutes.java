// Part of the API server stand-in: the topic chat rooms, the seed's chatRooms under
// their chatRoomGroups. The hot rooms (top 10 by members online), the rooms grouped by category,
// and a room's status, which lets the caller in while the room is open and counts them among its
// members.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import server.ApiServer.Fail;

final class TopicChatRoutes {

    private TopicChatRoutes() {
    }

    static void register(Routes routes) {
        Store store = routes.store;
        routes.server.route("/live-usercenter/ry/chatRooms/top10", r -> {
            List<JsonObject> rooms = Store.objects(store.list("chatRooms"));
            rooms.sort(Comparator.comparingInt((JsonObject room) -> room.getAsJsonArray("members").size()).reversed());
            JsonArray top = new JsonArray();
            rooms.stream().limit(10).forEach(room -> top.add(room(store, room)));
            return top;
        });
        routes.server.route("/live-usercenter/ry/chatRooms/group", r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject group : Store.objects(store.list("chatRoomGroups"))) {
                JsonArray rooms = new JsonArray();
                store.where("chatRooms", room -> Routes.str(room, "categoryId").equals(Routes.str(group, "id"))).stream()
                        .sorted(Comparator.comparingInt(room -> room.get("sort").getAsInt()))
                        .forEach(room -> rooms.add(room(store, room)));
                JsonObject wrap = new JsonObject();
                wrap.add("id", group.get("id"));
                wrap.add("name", group.get("name"));
                wrap.add("chatRooms", rooms);
                groups.add(wrap);
            }
            return groups;
        });
        // Entering: refused for a closed room; a signed-in user joins its members. Answers the room's id.
        routes.server.route("/live-usercenter/ry/chatRooms/{}/status", r -> {
            JsonObject room = store.find("chatRooms", "id", r.var(0));
            if (room == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such chat room");
            }
            if (!"1".equals(Routes.str(room, "status"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "chat room closed");
            }
            JsonObject user = r.user();
            JsonArray members = room.getAsJsonArray("members");
            if (user != null && !members.contains(user.get("uid"))) {
                members.add(user.get("uid"));
            }
            return Routes.str(room, "id");
        });
    }

    /** The room as the app's TopicChatConversation: its members counted online, their heads. */
    static JsonObject room(Store store, JsonObject room) {
        JsonObject out = room.deepCopy();
        JsonArray members = (JsonArray) out.remove("members");
        JsonArray heads = new JsonArray();
        for (JsonElement uid : members) {
            JsonObject user = store.find("users", "uid", uid.getAsString());
            heads.add(user == null ? "" : Routes.str(user, "img"));
        }
        out.addProperty("onlineCount", members.size());
        out.add("userHeadImgUrls", heads);
        return out;
    }
}
