// Part of the API server stand-in: the account centre's further paths, an inviter's
// totals, invited users and commission withdrawals, the avatars, the feedback types, the wallet password and withdrawal accounts (added and deleted), the exchange history, favourites, a homepage's comments, member levels and tasks, the task centre's tasks, the watch task's anchor on air and the time watched in live rooms, computed from the Store and from what is sent.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import server.ApiServer.Fail;

final class AccountExtraRoutes {

    private AccountExtraRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // The inviter's totals, in hundredths: the commission earned on the users invited (seed
        // "invites"), what of it was withdrawn and what is left.
        server.route("/account/invite", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            List<JsonObject> invites = store.where("invites", i -> uid.equals(Routes.str(i, "inviteUserId")));
            int commission = commission(store, uid);
            JsonObject totals = new JsonObject();
            totals.addProperty("totalCount", invites.size());
            totals.addProperty("adTotalC", commission);
            totals.addProperty("totalMoney", commission - withdrawn(store, uid));
            totals.addProperty("alreadyMoney", withdrawn(store, uid));
            totals.addProperty("inviteUrl", r.origin() + "/invite/" + uid);
            return totals;
        });
        // A withdrawal of commission (money in hundredths) to the account typed, at most what is left.
        server.route("/account/transfer", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            long money = r.longParam("money", 0);
            if (money <= 0 || money > commission(store, uid) - withdrawn(store, uid)) {
                throw new Fail(ApiServer.BAD_REQUEST, "not a valid amount");
            }
            JsonObject transfer = new JsonObject();
            transfer.addProperty("id", String.valueOf(store.nextId()));
            transfer.addProperty("uid", uid);
            transfer.addProperty("account", r.required("account"));
            transfer.addProperty("type", r.param("type", ""));
            transfer.addProperty("money", money);
            store.add("transfers", transfer);
            return Routes.str(transfer, "id");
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
        // A user's favourites: posts (type 2) as the community lists show them, news (1) as stored,
        // micro videos (3) as the micro video lists show them.
        server.route("/live-news/app/personal/favorites", r -> {
            String uid = r.param("userId", String.valueOf(r.uid()));
            if ("2".equals(r.param("type"))) {
                return routes.postPage(r, p -> store.marked("favorite", uid, Routes.str(p, "id")));
            }
            if ("3".equals(r.param("type"))) {
                return CommunityRoutes.videoPage(store, r, v -> store.marked("newsFavorite", uid, Routes.str(v, "id")));
            }
            return Store.page(store.where("news", n -> store.marked("newsFavorite", uid, Routes.str(n, "id")) && !CommunityRoutes.microVideo(n)),
                    r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // A homepage's comments tab: the replies the user wrote, newest first.
        server.route("/live-news/app/homepage/comments", r -> {
            String uid = r.required("userId");
            List<JsonObject> replies = store.where("posts", p -> Routes.isReply(p) && uid.equals(Routes.str(p, "userId")));
            replies.sort((a, b) -> Long.compare(b.get("createdDate").getAsLong(), a.get("createdDate").getAsLong()));
            // Each as the comment rows read one (item type 1, the comment's row).
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject reply : replies) {
                JsonObject row = new JsonObject();
                row.add("id", reply.get("id"));
                row.addProperty("itemType", 1);
                row.add("userId", reply.get("userId"));
                row.add("nickName", reply.get("nickname"));
                row.add("headImgUrl", reply.get("headImgUrl"));
                row.add("content", reply.get("content"));
                row.addProperty("createdDate", CommunityRoutes.format(reply.get("createdDate").getAsLong()));
                rows.add(row);
            }
            return Store.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // The avatars a user may pick (seed "avatars"), as addresses on this server.
        server.route("/account/bank/list", r -> {
            JsonArray avatars = new JsonArray();
            for (JsonElement avatar : store.list("avatars")) {
                avatars.add(r.origin() + avatar.getAsString());
            }
            return avatars;
        });
        // The feedback form's question types (seed "feedbackCatalog"), in their order.
        server.route("/account/catalog", r -> {
            List<JsonObject> types = Store.objects(store.list("feedbackCatalog"));
            types.sort((a, b) -> a.get("sort").getAsInt() - b.get("sort").getAsInt());
            JsonObject catalog = new JsonObject();
            catalog.add("records", Store.slice(types, 1, types.size()));
            return catalog;
        });
        // Whether the user has set a wallet password.
        server.route("/account/password", r -> !Routes.str(r.needUser(), "walletPassword").isEmpty());
        // The wallet as the withdrawal screens read it: the balance in yuan (kept in hundredths),
        // whether a wallet password is set, and the least amount a withdrawal takes.
        server.route("/account/purse", r -> {
            JsonObject user = r.needUser();
            JsonObject purse = new JsonObject();
            purse.add("id", user.get("uid"));
            purse.add("userId", user.get("uid"));
            purse.addProperty("balance", String.valueOf(Double.parseDouble(Routes.str(user, "balance")) / 100));
            purse.addProperty("walletBalance", Routes.str(user, "balance"));
            purse.addProperty("password", Routes.str(user, "walletPassword"));
            purse.add("adWThreshold", store.object("config").getAsJsonObject("withdraw").get("threshold"));
            return purse;
        });
        // The user's withdrawal accounts of one type (1 Alipay, 2 bank card).
        server.route("/account/bank/account", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            JsonArray accounts = new JsonArray();
            for (JsonObject account : store.where("wdAccounts", a -> uid.equals(Routes.str(a, "userId"))
                    && r.param("bankType", "").equals(Routes.str(a, "bankType")))) {
                accounts.add(account);
            }
            return accounts;
        });
        // An account is added with the SMS code sent to the user's own number.
        server.route("/account/withdraw/account/save", r -> {
            JsonObject user = r.needUser();
            routes.checkCode(Routes.str(user, "mobile"), r.required("code"));
            JsonObject account = new JsonObject();
            account.addProperty("id", String.valueOf(store.nextId()));
            account.add("userId", user.get("uid"));
            for (String field : new String[]{"account", "name", "bankType"}) {
                account.addProperty(field, r.required(field));
            }
            account.addProperty("bankName", r.param("bankName", ""));
            store.add("wdAccounts", account);
            return Routes.str(account, "id");
        });
        // An account deleted from the list, sent by its id with no code.
        server.route("/account/withdraw/account", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            JsonObject account = store.find("wdAccounts", "id", r.required("id"));
            if (account == null || !uid.equals(Routes.str(account, "userId"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such account");
            }
            store.remove("wdAccounts", account);
            return "";
        });
        // A withdrawal to the wallet (bankType 0) or to one of the user's accounts, in hundredths:
        // the wallet password (as the app hashes it) checked, and for an account the SMS code;
        // the balance lowered and the request recorded.
        server.route("/account/withdraw/submit", r -> {
            JsonObject user = r.needUser();
            String uid = Routes.str(user, "uid");
            boolean wallet = "0".equals(r.param("bankType", ""));
            if (!wallet) {
                routes.checkCode(Routes.str(user, "mobile"), r.required("code"));
            }
            if (!r.required("password").equals(Routes.str(user, "walletPassword"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "wrong wallet password");
            }
            if (!wallet && store.where("wdAccounts", a -> uid.equals(Routes.str(a, "userId")) && r.param("account").equals(Routes.str(a, "account"))
                    && r.param("bankType", "").equals(Routes.str(a, "bankType"))).isEmpty()) {
                throw new Fail(ApiServer.BAD_REQUEST, "not one of your accounts");
            }
            long amount = r.longParam("amount", 0);
            long balance = Long.parseLong(Routes.str(user, "balance"));
            if (amount <= 0 || amount > balance) {
                throw new Fail(ApiServer.BAD_REQUEST, "not a valid amount");
            }
            user.addProperty("balance", String.valueOf(balance - amount));
            JsonObject withdrawal = new JsonObject();
            withdrawal.add("userId", user.get("uid"));
            withdrawal.addProperty("account", r.param("account"));
            withdrawal.addProperty("amount", amount);
            withdrawal.addProperty("status", 0);
            store.add("withdrawals", withdrawal);
            JsonObject left = new JsonObject();
            left.addProperty("leftAmount", String.valueOf((balance - amount) / 100.0));
            return left;
        });
        // The member's recorded exchanges of tickets, newest first.
        server.route("/live-integral/integral/app/exchange/history", r -> {
            JsonObject user = r.needUser();
            List<JsonObject> done = store.where("exchanges", e -> e.get("uid").equals(user.get("uid")));
            done.sort((a, b) -> Routes.str(b, "createTime").compareTo(Routes.str(a, "createTime")));
            return Store.page(done, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // The member levels (seed "memberLevels"): the user's level, its place between this
        // level's minimum and the next, and each level's rights.
        server.route("/live-usercenter/experience/privilege", r -> {
            JsonObject user = r.needUser();
            int level = user.has("experienceLevel") ? user.get("experienceLevel").getAsInt() : 0;
            JsonArray details = new JsonArray();
            int min = 0;
            int next = 0;
            for (JsonObject l : Store.objects(store.list("memberLevels"))) {
                JsonObject detail = new JsonObject();
                detail.add("level", l.get("level"));
                detail.add("levelMinValue", l.get("levelMinValue"));
                detail.add("privilegeNameToValues", l.get("privileges"));
                details.add(detail);
                int at = l.get("level").getAsInt();
                min = at == level ? l.get("levelMinValue").getAsInt() : min;
                next = at == level + 1 ? l.get("levelMinValue").getAsInt() : next;
            }
            // No experience is earned here beyond reaching the level.
            JsonObject rights = new JsonObject();
            rights.addProperty("currentLevel", level);
            rights.addProperty("currentLevelValue", min);
            rights.addProperty("currentLevelMinValue", min);
            rights.addProperty("nextLevelMinValue", next);
            rights.addProperty("remainValue", Math.max(0, next - min));
            rights.add("privilegeDetails", details);
            return rights;
        });
        // The member tasks (seed "memberTasks", by taskType: 1 first, 2 daily, 3 weekly, 4 monthly,
        // 5 any times); the daily check-in is done once the user has checked in today.
        server.route("/live-usercenter/experience/unfinished/task", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            JsonObject groups = new JsonObject();
            String[] names = {"firstTaskDetailList", "dailyTaskDetailList", "weeklyTaskDetailList", "onthlyTaskDetailList", "timesTaskDetailList"};
            for (String name : names) {
                groups.add(name, new JsonArray());
            }
            for (JsonObject task : Store.objects(store.list("memberTasks"))) {
                if (!taskDone(store, uid, task)) {
                    groups.getAsJsonArray(names[task.get("taskType").getAsInt() - 1]).add(task);
                }
            }
            return groups;
        });
        server.route("/live-usercenter/experience/app/finished/task", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            JsonArray done = new JsonArray();
            for (JsonObject task : Store.objects(store.list("memberTasks"))) {
                if (taskDone(store, uid, task)) {
                    JsonObject item = task.deepCopy();
                    item.addProperty("finishedDate", today());
                    done.add(item);
                }
            }
            return done;
        });
        // The task centre's tasks of one flow (seed "taskConfigs", by taskTypeId: 1 first steps, 2
        // daily), each with the user's own progress: those rewarding cash (rewardTypeId 3) as cash,
        // the rest as consume; money is the cash, in hundredths, of all the tasks the user did.
        server.route("/live-usercenter/taskconfig/findList", r -> {
            String uid = Routes.str(r.needUser(), "uid");
            JsonObject summary = new JsonObject();
            summary.add("cash", new JsonArray());
            summary.add("consume", new JsonArray());
            long money = 0;
            for (JsonObject task : Store.objects(store.list("taskConfigs"))) {
                boolean done = taskDone(store, uid, task);
                boolean cash = "3".equals(Routes.str(task, "rewardTypeId"));
                money += done && cash ? task.get("rewardAmount").getAsLong() : 0;
                if (r.param("taskTypeId", "").equals(Routes.str(task, "taskTypeId"))) {
                    JsonObject item = task.deepCopy();
                    item.addProperty("completed", done ? "1" : "0");
                    summary.getAsJsonArray(cash ? "cash" : "consume").add(item);
                }
            }
            summary.addProperty("money", String.valueOf(money));
            return summary;
        });
        // The watch task's anchor: one picked at random among those on air.
        server.route("/live-product/v1/find/random/realanchor", r -> {
            List<JsonObject> live = routes.liveAnchors(null);
            if (live.isEmpty()) {
                throw new Fail(ApiServer.NOT_FOUND, "no anchor on air");
            }
            JsonObject anchor = live.get(new Random().nextInt(live.size()));
            JsonObject info = new JsonObject();
            info.add("isLive", anchor.get("liveStatus"));
            info.add("anchorId", anchor.get("anchorId"));
            info.add("userId", anchor.get("userId"));
            info.add("title", anchor.get("liveTitle"));
            info.add("thumbUrl", anchor.get("roomImg"));
            return info;
        });
        // A live room's report of the time watched in this stay ("second", in milliseconds, every
        // 30 s), kept by day for the watch task; a guest's, sent with no user id, is not kept.
        server.route("/live-product/v1/user/watch", r -> {
            if (!r.param("userId", "").isEmpty()) {
                JsonObject watch = new JsonObject();
                watch.addProperty("userId", r.param("userId"));
                watch.addProperty("anchorId", r.param("anchorId", ""));
                watch.addProperty("second", r.longParam("second", 0));
                watch.addProperty("date", today());
                store.add("watches", watch);
            }
            return "";
        });
    }

    /**
     * Whether the user did the task (by its taskId): checked in today, watched a room today for
     * the task's watchSeconds in one stay, or published a post of their own.
     */
    static boolean taskDone(Store store, String uid, JsonObject task) {
        switch (Routes.str(task, "taskId")) {
            case "checkin":
                return store.marked("checkin", uid, today());
            case "watch":
                return !store.where("watches", w -> uid.equals(Routes.str(w, "userId")) && today().equals(Routes.str(w, "date"))
                        && w.get("second").getAsLong() >= task.get("watchSeconds").getAsLong() * 1000).isEmpty();
            case "first-post":
                return !store.where("posts", p -> !Routes.isReply(p) && uid.equals(Routes.str(p, "userId"))).isEmpty();
            default:
                return false;
        }
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The commission, in hundredths, earned on the users the user invited. */
    static int commission(Store store, String uid) {
        int commission = 0;
        for (JsonObject invite : store.where("invites", i -> uid.equals(Routes.str(i, "inviteUserId")))) {
            commission += invite.get("commission").getAsInt();
        }
        return commission;
    }

    /** The commission, in hundredths, the user withdrew. */
    static long withdrawn(Store store, String uid) {
        long money = 0;
        for (JsonObject transfer : store.where("transfers", t -> uid.equals(Routes.str(t, "uid")))) {
            money += transfer.get("money").getAsLong();
        }
        return money;
    }

    /** MD5 in lower-case hex, as the app hashes the wallet password. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
