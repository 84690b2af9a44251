// Part of the API server stand-in (issue 49): the account centre's further paths, an inviter's
// totals and invited users, favourites, computed from the Store and from what is sent.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class AccountExtraRoutes {

    private AccountExtraRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // The inviter's totals, in hundredths: the commission earned on the users invited (seed
        // "invites"). No invite withdrawal is served, so nothing of it is paid out yet.
        server.route("/account/invite", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            List<JsonObject> invites = store.where("invites", i -> uid.equals(Routes.str(i, "inviteUserId")));
            int commission = 0;
            for (JsonObject invite : invites) {
                commission += invite.get("commission").getAsInt();
            }
            JsonObject totals = new JsonObject();
            totals.addProperty("totalCount", invites.size());
            totals.addProperty("adTotalC", commission);
            totals.addProperty("totalMoney", commission);
            totals.addProperty("alreadyMoney", 0);
            totals.addProperty("inviteUrl", r.origin() + "/invite/" + uid);
            return totals;
        });
        // The users the user invited, newest first, a page at a time.
        server.route("/account/visitors", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject invite : store.where("invites", i -> uid.equals(Routes.str(i, "inviteUserId")))) {
                JsonObject invitee = store.find("users", "uid", Routes.str(invite, "inviteeUserId"));
                JsonObject record = new JsonObject();
                record.add("id", invitee.get("uid"));
                record.add("inviteUserId", invite.get("inviteUserId"));
                record.add("inviteeUserId", invite.get("inviteeUserId"));
                record.add("nickname", invitee.get("nickName"));
                record.add("headImgUrl", invitee.get("img"));
                record.add("createTsStr", invite.get("createTsStr"));
                record.add("adC", invite.get("commission"));
                records.add(record);
            }
            records.sort((a, b) -> Routes.str(b, "createTsStr").compareTo(Routes.str(a, "createTsStr")));
            int size = r.intParam("pageSize", 20);
            JsonObject page = new JsonObject();
            page.add("records", Store.slice(records, r.intParam("pageNum", 1), size));
            page.addProperty("current", String.valueOf(r.intParam("pageNum", 1)));
            page.addProperty("size", String.valueOf(size));
            page.addProperty("total", String.valueOf(records.size()));
            page.addProperty("pages", String.valueOf((records.size() + size - 1) / size));
            return page;
        });
        // A user's favourites: posts (type 2) as the community lists show them, news (1, 3) as stored.
        server.route("/live-news/app/personal/favorites", r -> {
            String uid = r.param("userId", String.valueOf(r.uid()));
            if ("2".equals(r.param("type"))) {
                // The list reads the dates as text, "yyyy-MM-dd HH:mm:ss".
                JsonObject page = (JsonObject) routes.postPage(r, p -> store.marked("favorite", uid, Routes.str(p, "id")));
                for (JsonElement post : page.getAsJsonArray("list")) {
                    long created = post.getAsJsonObject().get("createdDate").getAsLong();
                    post.getAsJsonObject().addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(created)));
                }
                return page;
            }
            return Store.page(store.where("news", n -> store.marked("favorite", uid, Routes.str(n, "id"))),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
    }
}
