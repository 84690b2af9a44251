// Part of the API server stand-in: the paths the app calls and what each answers, in
// the field names of the app's beans, computed from the Store and from what is sent.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class Routes {

    /** Paths after the live host's base URL (ApiHelper.getLiveBaseUrl). */
    static final String LIVE = "/live-product";
    static final int WRONG_CODE = 112001;
    static final int WRONG_PASSWORD = 112002;

    final ApiServer server;
    final Store store;

    Routes(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(ApiServer server) {
        Routes routes = new Routes(server);
        routes.start();
        routes.account();
        routes.matches();
        routes.scoreLists();
        routes.live();
        routes.posts();
        routes.predictions();
        routes.chat();
        // Further areas stand in files of their own beside this one, each registered here with
        // this Routes, whose helpers they share.
        StartupRoutes.register(routes);
        LiveExtrasRoutes.register(routes);
        MatchExtraRoutes.register(routes);
        LiveExtraRoutes.register(routes);
        DataLibraryRoutes.register(routes);
        CommunityRoutes.register(routes);
        AccountRoutes.register(routes);
        TipsRoutes.register(routes);
        AccountExtraRoutes.register(routes);
        ArticleRoutes.register(routes);
        HistoryRoutes.register(routes);
        ClubRoutes.register(routes);
        TopicChatRoutes.register(routes);
        MatchAnalysisRoutes.register(routes);
        PlayerRoutes.register(routes);
        FilterRoutes.register(routes);
        PlayerTabRoutes.register(routes);
        EsportRoutes.register(routes);
        EsportTeamRoutes.register(routes);
        LeagueDataRoutes.register(routes);
        LineupCardRoutes.register(routes);
        UploadRoutes.register(routes);
        AiMatchRoutes.register(routes);
        TennisRoutes.register(routes);
        EsportLeagueRoutes.register(routes);
    }

    // The start: config, menu, reports, upgrade check, user resources.

    void start() {
        JsonObject config = store.object("config");
        server.route("/live-support/v2/support/menu/list", r -> {
            // The app asks for the data as a String and parses it as AppConfigBean itself.
            JsonObject menu = config.getAsJsonObject("menu").deepCopy();
            menu.addProperty("version", r.param("version", ""));
            menu.addProperty("str", Words.line());
            return new JsonPrimitive(menu.toString());
        });
        server.route("/live-support/version/get/isToast", r -> config.get("isToast"));
        server.route("/live-product/anonymous/v1/get/channel/info", r -> config.get("channelInfo"));
        server.route("/live-support/get/echat/url", r -> config.get("echat"));
        server.route("/live-support/support/config/query", r -> config.get("flow"));
        server.route("/live-support/get/h5/down/url", r -> config.getAsJsonObject("echat").get("h5Url"));
        server.route("/live-support/v2/skin/info", r -> new JsonPrimitive(store.list("skins").toString()));
        for (String report : new String[]{"/live-support/v1/support/app/install", "/live-support/app/open",
                "/live-support/v1/add/agent/access/log", "/live-support/v1/activation/agent/access/log",
                "/live-support/client/active/user/report", "/live-support/android/abnormal/device/report",
                "/live-support/client/live/source/bandwidth/report", "/account/proxy/visit", "/account/channel"}) {
            server.route(report, this::report);
        }
        server.route("/live-support/v1/app/check/upgrade", this::upgrade);
        // The app's timer reports its interval here; the answer, in its CollectResult, is the server's time.
        server.route("/live-support/app/time", r -> {
            JsonObject time = new JsonObject();
            time.addProperty("code", ApiServer.OK);
            time.addProperty("msg", "");
            time.addProperty("data", String.valueOf(System.currentTimeMillis()));
            return time;
        });
        server.route("/live-support/cms/config/system/notice", r -> config.get("notice"));
        server.route("/live-support/active/user/notGreenLiveQuery/v2", r -> config.get("greenLive"));
        // The release build's update file: UpdateInfo2's JSON in Base64, as the body itself.
        server.route("/account/upgrade/{}", r -> {
            JsonObject reply = new JsonObject();
            reply.add("latest", latest());
            return Base64.getEncoder().encode(reply.toString().getBytes(StandardCharsets.UTF_8));
        });
        server.route("/live-support/v1/app/secondary/navigation", r -> {
            JsonObject tabs = new JsonObject();
            for (String sport : new String[]{"football", "basketball", "esport", "other"}) {
                JsonArray group = new JsonArray();
                List<JsonObject> entries = store.where("esport".equals(sport) ? "esportLeagues" : "leagues", l -> sport.equals(str(l, "group")));
                if ("esport".equals(sport)) {
                    // After the leagues, each game's tab of all its leagues (no league id): the game's page, with its followed tab.
                    entries.addAll(Store.objects(store.list("esportGames")));
                }
                for (JsonObject league : entries) {
                    JsonObject tab = new JsonObject();
                    tab.addProperty("sportId", str(league, "sportType"));
                    tab.addProperty("cnAlias", str(league, "leagueName"));
                    tab.addProperty("tournamentId", str(league, "leagueId"));
                    group.add(tab);
                }
                tabs.add(sport, group);
            }
            return tabs;
        });
        server.route("/live-usercenter/user/resources", this::resources);
        // Recharge is open here, but nothing is ever paid (AccountRoutes: the recharge orders).
        server.route("/live-usercenter/get/user/recharge/open", r -> true);
        server.route("/account/pay/switch", r -> true);
        server.route("/account/pay/status", r -> unpaid(r.param("payOrderId", "")));
        server.route("/account/order/close", r -> unpaid(r.param("payOrderId", "")));
        server.route("/account/pay/order/close", r -> unpaid(r.param("payOrderId", "")));
        server.route("/live-news/app/new/news/newLableList", r -> store.list("newsLabels"));
        server.route("/live-score/lable/matchLableList", r ->
                store.where("matchLabels", l -> str(l, "matchType").equals(r.param("type", "1"))));
        server.route("/live-news/v2/banner/find/position", this::banners);
        server.route("/live-news/banner/find/position", this::banners);
        server.route("/account/banner/list", this::banners);
        server.route("/account/device/report", r -> {
            report(r);
            return new JsonArray();
        });
        server.route("/account/config", r -> store.where("configData", c ->
                r.param("type") == null || r.param("type").equals(str(c, "type"))));
        // Uploads go to the upload host's root; the file is kept and served back under /files.
        server.route("/", r -> {
            if (r.files().isEmpty()) {
                throw new Fail(ApiServer.BAD_REQUEST, "no file sent");
            }
            String name = store.putFile(r.files().values().iterator().next());
            JsonObject file = new JsonObject();
            file.addProperty("imgPath", "/files/" + name);
            file.addProperty("imgUrl", r.origin() + "/files/" + name);
            return file;
        });
        server.route("/files/{}", r -> {
            byte[] bytes = store.file(r.var(0));
            if (bytes == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such file");
            }
            return bytes;
        });
    }

    Object report(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", store.nextId());
        entry.addProperty("path", r.path);
        entry.addProperty("time", System.currentTimeMillis());
        entry.add("params", ApiServer.GSON.toJsonTree(r.params()));
        store.add("reports", entry);
        return str(entry, "id");
    }

    JsonObject unpaid(String payOrderId) {
        JsonObject order = new JsonObject();
        order.addProperty("payOrderId", payOrderId);
        order.addProperty("status", 0);
        order.addProperty("payStatus", 0);
        return order;
    }

    JsonObject latest() {
        List<JsonObject> versions = Store.objects(store.list("versions"));
        versions.sort(Comparator.comparing(v -> versionKey(str(v, "version"))));
        return versions.isEmpty() ? null : versions.get(versions.size() - 1);
    }

    /** Sorts "1.10.0" after "1.9.2". */
    static String versionKey(String version) {
        StringBuilder key = new StringBuilder();
        for (String part : version.split("\\.")) {
            key.append(String.format("%06d", Integer.parseInt(part.replaceAll("\\D", "0"))));
        }
        return key.toString();
    }

    /** The entry of the installed version, and the newest one. */
    Object upgrade(Req r) {
        JsonObject reply = new JsonObject();
        reply.add("info", store.find("versions", "version", r.param("version")));
        reply.add("latest", latest());
        reply.addProperty("officialUrl", str(store.object("config").getAsJsonObject("echat"), "h5Url"));
        return reply;
    }

    Object banners(Req r) {
        String position = r.param("position");
        return store.where("banners", b -> position == null || position.equals(str(b, "position")));
    }

    /** What the user follows, booked and manages, by id lists, and the caller's address. */
    Object resources(Req r) throws Fail {
        long uid = r.uid();
        JsonObject res = new JsonObject();
        res.addProperty("ip", "127.0.0.1");
        res.addProperty("blockingByDeviceId", false);
        res.addProperty("blockingByIp", false);
        res.add("blockingLeagueIds", new JsonArray());
        res.add("bookMatchIds", ids(store.markedIds("book", uid)));
        List<String> anchors = new ArrayList<>();
        for (String followed : store.markedIds("user", uid)) {
            JsonObject anchor = store.find("anchors", "userId", followed);
            if (anchor != null) {
                anchors.add(str(anchor, "anchorId"));
            }
        }
        res.add("followingAnchors", ids(anchors));
        res.add("interestedMatchIds", ids(store.markedIds("match", uid == 0 ? r.param("userId", "0") : uid)));
        res.add("managerOfRooms", new JsonArray());
        JsonArray roles = new JsonArray();
        if (uid != 0) {
            roles.add(store.find("anchors", "userId", String.valueOf(uid)) != null ? "anchor" : "user");
        }
        res.add("userRoles", roles);
        return res;
    }

    // Account: SMS codes, register, log in, user info, following users.

    void account() {
        // The captcha's second check (GeeValidateApi): the result the captcha client handed back.
        server.route("/live-passport/app/v4/validate/gee/check", r -> {
            for (String field : new String[]{"lot_number", "captcha_output", "pass_token", "gen_time"}) {
                r.required(field);
            }
            return "";
        });
        server.route("/account/sms/send", r -> {
            String phone = phone(r.required("phone"));
            String code = store.issueCode(phone);
            // No SMS can be sent from here: the code is printed for whoever runs the server.
            System.out.println("SMS code for " + phone + ": " + code);
            return "";
        });
        // The signed-in user's own number is checked against the code (type 6: verifying it before logging out).
        server.route("/account/sms/verify", r -> checkCode(str(r.needUser(), "mobile"), r.required("code")));
        // The signed-in user's new number, checked against the code sent to it, is stored.
        server.route("/account/mobile/verify", r -> {
            JsonObject user = r.needUser();
            String phone = phone(r.required("mobile"));
            checkCode(phone, r.required("code"));
            if (store.find("users", "mobile", phone) != null) {
                throw new Fail(ApiServer.BAD_REQUEST, "this number is already registered");
            }
            user.addProperty("mobile", phone);
            user.addProperty("areaNo", r.param("areaNo", str(user, "areaNo")));
            return "";
        });
        server.route("/account/login", r -> {
            String phone = phone(r.required("userName"));
            if (r.param("passWord") != null) {
                return login(byPassword(phone, r.param("passWord")), false);
            }
            checkCode(phone, r.required("code"));
            JsonObject user = store.find("users", "mobile", phone);
            return user != null ? login(user, false) : login(newUser(phone, r.param("areaNo", "86"), null, null), true);
        });
        server.route("/account/login/password", r -> login(byPassword(phone(r.required("userName")), r.required("passWord")), false));
        server.route("/account/register", r -> {
            String phone = phone(r.required("userName"));
            checkCode(phone, r.required("code"));
            JsonObject user = store.find("users", "mobile", phone);
            return user != null ? login(user, false) : login(newUser(phone, r.param("areaNo", "86"), null, null), true);
        });
        // The registration form sends the token of the number's checked code as its inviteCode.
        server.route("/account/register/mobile", r -> {
            String phone = phone(r.required("mobile"));
            if (!store.mark("registTk", phone, r.required("inviteCode"), false)) {
                throw new Fail(WRONG_CODE, "verify the number first");
            }
            if (store.find("users", "mobile", phone) != null) {
                throw new Fail(ApiServer.BAD_REQUEST, "this number is already registered");
            }
            return login(newUser(phone, "86", r.required("password"), r.param("nickname")), true);
        });
        server.route("/account/password/reset", r -> {
            String phone = phone(r.required("userName"));
            if (!store.reuseCheckedCode(phone, r.required("code"))) {
                checkCode(phone, r.required("code"));
            }
            JsonObject user = store.find("users", "mobile", phone);
            if (user == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such account");
            }
            user.addProperty("password", r.required("passWord"));
            user.addProperty("modifyPwd", "1");
            return "";
        });
        // The wallet password, set with the code sent to the user's number, kept as the app hashes it.
        server.route("/account/password/set", r -> {
            JsonObject user = r.needUser();
            checkCode(str(user, "mobile"), r.required("code"));
            user.addProperty("walletPassword", AccountExtraRoutes.md5(r.required("password")));
            return "";
        });
        server.route("/account/mobile/bind", r -> {
            JsonObject user = r.user();
            String phone = phone(r.required("mobile"));
            checkCode(phone, r.required("verifyCode"));
            // Without a session this is registration's first step: the number's token for the second.
            if (user == null) {
                JsonObject tk = new JsonObject();
                tk.addProperty("registTk", UUID.randomUUID().toString().replace("-", ""));
                store.mark("registTk", phone, str(tk, "registTk"), true);
                return tk;
            }
            user.addProperty("mobile", phone);
            JsonObject tk = new JsonObject();
            tk.addProperty("tk", r.token());
            return tk;
        });
        server.route("/account/user/{}", r -> userInfo(r, userById(r.var(0))));
        server.route("/live-usercenter/v1/user/info/{}", r -> userInfo(r, userById(r.var(0))));
        server.route("/account/user/info", r -> userInfo(r, userById(r.param("userId", String.valueOf(r.uid())))));
        server.route("/account/user/byId", r -> userInfo(r, r.needUser()));
        server.route("/account/user/current", r -> userInfo(r, r.needUser()));
        server.route("/account/user/{}/name", r -> {
            JsonObject user = r.needUser();
            String name = r.param("nickName", r.param("nickname"));
            if (name != null) {
                user.addProperty("nickName", name);
            }
            // The same path takes the profile's other edits: the avatar and the signature.
            if (r.param("headImg") != null) {
                user.addProperty("img", r.param("headImg"));
            }
            if (r.param("personalDesc") != null) {
                user.addProperty("personalDesc", r.param("personalDesc"));
            }
            return "";
        });
        server.route("/account/personal/{}", r -> personal(userById(r.var(0)), r.uid()));
        server.route("/live-news/app/post/author/space/{}", r -> personal(userById(r.var(0)), r.uid()));
        server.route("/account/follow/{}", r -> follow(r, r.var(0), true));
        server.route("/account/unfollow/{}", r -> follow(r, r.var(0), false));
        server.route("/account/follow/status", r -> {
            long uid = r.uid();
            return String.valueOf(!store.markedIds("user", uid).isEmpty());
        });
        server.route("/account/attention/list", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            // type 1: whom the user follows, 2: who follows the user (fans).
            boolean fans = "2".equals(r.param("type"));
            String of = r.param("focusUserId", String.valueOf(uid));
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject user : Store.objects(store.list("users"))) {
                String id = str(user, "uid");
                if (fans ? store.marked("user", id, of) : store.marked("user", of, id)) {
                    people.add(personal(user, uid));
                }
            }
            return Store.page(people, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        server.route("/account/anchor/info", r -> {
            JsonObject anchor = store.find("anchors", "userId", r.param("userId", String.valueOf(r.uid())));
            if (anchor == null) {
                throw new Fail(ApiServer.NOT_FOUND, "not an anchor");
            }
            JsonObject level = new JsonObject();
            level.add("anchorLevel", anchor.get("anchorLevel"));
            return level;
        });
        server.route("/account/wealth", r -> wealth(r.needUser()));
        server.route("/live-usercenter/v1/wealth/level", r -> wealth(r.needUser()));
        server.route("/account/amount", r -> {
            JsonObject user = r.needUser();
            JsonObject amount = new JsonObject();
            amount.add("userId", user.get("uid"));
            amount.add("integral", user.get("integralAmount"));
            amount.addProperty("balance", Double.parseDouble(str(user, "balance")));
            return amount;
        });
        server.route("/live-integral/integral/exchange/privilege/detail/get", r -> exchangeRights(r.needUser()));
        // Tickets for wallet amount at the server's rate, within the member's rights; each is recorded.
        server.route("/live-integral/integral/exchange", r -> {
            JsonObject user = r.needUser();
            JsonObject rights = exchangeRights(user);
            int rate = rights.get("exchangeRate").getAsInt();
            int tickets = r.intParam("exchangeAmount", 0);
            if (r.intParam("exchangeRate", 0) != rate) {
                throw new Fail(ApiServer.BAD_REQUEST, "the exchange rate has changed");
            }
            if (tickets <= 0 || tickets % rate != 0 || tickets > user.get("integralAmount").getAsInt()) {
                throw new Fail(ApiServer.BAD_REQUEST, "not a valid number of tickets");
            }
            double gain = tickets / rate;
            if (rights.get("remainTimes").getAsInt() <= 0 || rights.get("effectFlow").getAsInt() < rights.get("limitFlow").getAsInt()
                    || gain > rights.get("remainWalletAmount").getAsDouble()) {
                throw new Fail(ApiServer.BAD_REQUEST, "the exchange is beyond the member's rights");
            }
            user.addProperty("integralAmount", user.get("integralAmount").getAsInt() - tickets);
            // The balance is kept in hundredths, as the app's Amount reads it.
            user.addProperty("balance", String.valueOf(Math.round(Double.parseDouble(str(user, "balance")) + gain * 100)));
            JsonObject record = new JsonObject();
            record.add("uid", user.get("uid"));
            record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            record.addProperty("exchangeAmount", tickets);
            record.addProperty("gainAmount", gain);
            record.addProperty("status", 1);
            store.add("exchanges", record);
            return new JsonObject();
        });
        server.route("/live-usercenter/experience/level", r -> {
            JsonObject user = r.needUser();
            JsonObject level = new JsonObject();
            level.add("currentLevel", user.get("experienceLevel"));
            level.addProperty("currentLevelValue", 0);
            return level;
        });
        // The message centre's tabs: a message is a like, a comment or reply, or else a system message.
        server.route("/account/message/likes", r -> messages(r, m -> m.get("isLike").getAsBoolean()));
        server.route("/account/message/replies", r -> messages(r, m -> m.get("isCommentOrReply").getAsInt() == 1));
        server.route("/account/message/system", r -> messages(r, m -> !m.get("isLike").getAsBoolean()
                && m.get("isCommentOrReply").getAsInt() != 1));
        server.route("/account/message/unread/count", r -> unread(r.needUser()).size());
        // The account tab's badge state: 2 while a message is unread, else 1.
        server.route("/account/message/state", r -> unread(r.needUser()).isEmpty() ? 1 : 2);
        server.route("/account/message/page", r -> {
            JsonObject page = (JsonObject) messages(r, m -> true);
            JsonObject records = new JsonObject();
            records.add("records", page.get("list"));
            return records;
        });
        server.route("/account/report", r -> {
            r.needUser();
            return report(r);
        });
        server.route("/account/message/type/read", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            String type = r.required("messageType");
            for (JsonObject message : store.where("messages", m -> m.get("toUserId").getAsLong() == uid && type.equals(str(m, "type")))) {
                store.mark("read", uid, str(message, "msgId"), true);
            }
            return new JsonPrimitive("");
        });
        server.route("/account/message/read-all", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            for (JsonObject message : store.where("messages", m -> m.get("toUserId").getAsLong() == uid)) {
                store.mark("read", uid, str(message, "msgId"), true);
            }
            return "";
        });
        // The live tab's bell: the user's own notices (seed "bellNotices"), apart from the
        // account centre's messages; a guest has none.
        server.route("/live-sms/api/notice/bells/v1/unread/count", r -> {
            long uid = r.uid();
            JsonObject count = new JsonObject();
            count.addProperty("count", bellNotices(uid).stream().filter(n -> !store.marked("bellRead", uid, str(n, "id"))).count());
            return count;
        });
        server.route("/live-sms/api/notice/bells/v1/list", r -> Store.page(bellNotices(r.uid()), r.intParam("pageno", 1), r.intParam("pageSize", 20)));
        // The body is the JSON array of the notice ids read; only the user's own are marked.
        server.route("/live-sms/api/notice/bells/v1/read", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            JsonElement ids = r.json();
            if (ids == null || !ids.isJsonArray()) {
                throw new Fail(ApiServer.BAD_REQUEST, "missing ids");
            }
            for (JsonElement id : ids.getAsJsonArray()) {
                if (store.where("bellNotices", n -> n.get("toUserId").getAsLong() == uid && id.getAsString().equals(str(n, "id"))).size() > 0) {
                    store.mark("bellRead", uid, id.getAsString(), true);
                }
            }
            return "";
        });
        // Checks the user in for today; isShow "1" only on the day's first check-in, and checkIn
        // counts the days checked in. The tasks are the seed's seven days of check-in rewards.
        server.route("/live-usercenter/usercheckin/checkInAndGetInfo170", r -> {
            String uid = r.param("userId", String.valueOf(r.uid()));
            userById(uid);
            boolean first = store.mark("checkin", uid, new SimpleDateFormat("yyyy-MM-dd").format(new Date()), true);
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("checkIn", String.valueOf(store.markedIds("checkin", uid).size()));
            checkIn.addProperty("isShow", first ? "1" : "0");
            JsonObject mission = new JsonObject();
            mission.add("taskList", store.list("checkInTasks"));
            mission.add("userCheckInVO", checkIn);
            return mission;
        });
        // The event page is this server's own, on the host the app asked (LiveExtrasRoutes).
        server.route("/live-usercenter/v1/query/cash/activity", r -> {
            JsonObject activity = store.object("config").getAsJsonObject("cashActivity").deepCopy();
            activity.addProperty("cashAdds", r.origin() + str(activity, "cashAdds"));
            return activity;
        });
    }

    /**
     * The member's exchange rights: times and wallet amount grow with the level (config
     * "exchange"), less what the member's recorded exchanges used.
     */
    JsonObject exchangeRights(JsonObject user) {
        JsonObject config = store.object("config").getAsJsonObject("exchange");
        int level = user.has("experienceLevel") ? user.get("experienceLevel").getAsInt() : 1;
        int allowedTimes = level * config.get("timesPerLevel").getAsInt();
        double allowedAmount = level * config.get("amountPerLevel").getAsDouble();
        List<JsonObject> done = store.where("exchanges", e -> e.get("uid").equals(user.get("uid")));
        double used = 0;
        for (JsonObject e : done) {
            used += e.get("gainAmount").getAsDouble();
        }
        JsonObject rights = new JsonObject();
        rights.add("exchangeRate", config.get("exchangeRate"));
        rights.add("limitFlow", config.get("limitFlow"));
        rights.addProperty("effectFlow", user.has("effectFlow") ? user.get("effectFlow").getAsInt() : 0);
        rights.addProperty("allowedTimes", allowedTimes);
        rights.addProperty("remainTimes", allowedTimes - done.size());
        rights.addProperty("allowedWalletAmount", allowedAmount);
        rights.addProperty("remainWalletAmount", allowedAmount - used);
        return rights;
    }

    /** The user's messages of one tab, newest first. */
    Object messages(Req r, Predicate<JsonObject> tab) throws Fail {
        long uid = r.needUser().get("uid").getAsLong();
        List<JsonObject> list = store.where("messages", m -> m.get("toUserId").getAsLong() == uid && tab.test(m));
        list.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        return Store.page(list, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
    }

    /** The user's bell notices, newest first. */
    List<JsonObject> bellNotices(long uid) {
        List<JsonObject> list = store.where("bellNotices", n -> n.get("toUserId").getAsLong() == uid);
        list.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
        return list;
    }

    /** The user's messages not yet marked read. */
    List<JsonObject> unread(JsonObject user) {
        long uid = user.get("uid").getAsLong();
        return store.where("messages", m -> m.get("toUserId").getAsLong() == uid && !store.marked("read", uid, str(m, "msgId")));
    }

    /** A phone number as the app's login sends it, without a leading zero. */
    static String phone(String phone) {
        return phone.startsWith("0") ? phone.substring(1) : phone;
    }

    String checkCode(String phone, String code) throws Fail {
        if (!store.checkCode(phone(phone), code)) {
            throw new Fail(WRONG_CODE, "wrong or expired verification code");
        }
        return "";
    }

    JsonObject byPassword(String phone, String password) throws Fail {
        JsonObject user = store.find("users", "mobile", phone);
        if (user == null) {
            user = store.find("users", "userName", phone);
        }
        // An account made by code login has no password until one is set.
        if (user == null || str(user, "password").isEmpty() || !password.equals(str(user, "password"))) {
            throw new Fail(WRONG_PASSWORD, "wrong account or password");
        }
        return user;
    }

    JsonObject newUser(String phone, String areaNo, String password, String nickName) {
        long uid = store.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("uid", uid);
        user.addProperty("userName", phone);
        user.addProperty("mobile", phone);
        user.addProperty("areaNo", areaNo);
        user.addProperty("nickName", nickName == null || nickName.isEmpty() ? "user" + uid : nickName);
        user.addProperty("img", "");
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("modifyPwd", password == null ? "0" : "1");
        user.addProperty("createTs", String.valueOf(System.currentTimeMillis()));
        user.addProperty("personalDesc", "");
        user.addProperty("sex", "0");
        user.addProperty("integralAmount", 0);
        user.addProperty("balance", "0");
        user.addProperty("experienceLevel", 1);
        return store.add("users", user);
    }

    /** Opens a session: the user's info with its new token; isRes "1" marks a new account. */
    JsonObject login(JsonObject user, boolean created) {
        JsonObject info = publicUser(user);
        String token = store.openSession(user);
        info.addProperty("token", token);
        info.addProperty("tk", token);
        info.addProperty("isRes", created ? "1" : "0");
        info.addProperty("isNewUser", created ? 1 : 0);
        user.addProperty("lastLoginTs", String.valueOf(System.currentTimeMillis()));
        return info;
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        // The store keeps the balance in hundredths; a user's info gives it in yuan, which its readers scale by 100.
        info.addProperty("balance", String.valueOf(Double.parseDouble(str(user, "balance")) / 100));
        return info;
    }

    JsonObject matchById(String id) throws Fail {
        JsonObject match = store.find("matches", "matchId", id);
        if (match == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such match");
        }
        return match;
    }

    JsonObject userById(String id) throws Fail {
        JsonObject user = store.find("users", "uid", id);
        if (user == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such user");
        }
        return user;
    }

    /** A user's info; the user's own carries the session's token, so the app keeps it. */
    JsonObject userInfo(Req r, JsonObject user) throws Fail {
        JsonObject info = publicUser(user);
        if (user.get("uid").getAsLong() == r.uid()) {
            info.addProperty("token", r.token());
            info.addProperty("tk", r.token());
        } else {
            info.remove("mobile");
        }
        return info;
    }

    /** A user as the personal pages and follow lists read one, as the viewer sees it. */
    JsonObject personal(JsonObject user, long viewer) {
        String id = str(user, "uid");
        JsonObject anchor = store.find("anchors", "userId", id);
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("userId", id);
        p.addProperty("focusUserId", id);
        p.add("nickname", user.get("nickName"));
        p.add("headImgUrl", user.get("img"));
        p.add("personalDesc", user.get("personalDesc"));
        p.add("sex", user.get("sex"));
        p.addProperty("focusCount", store.markedIds("user", id).size());
        p.addProperty("fansCount", store.markCount("user", id));
        p.addProperty("postCount", store.where("posts", o -> id.equals(str(o, "userId")) && !isReply(o)).size());
        p.addProperty("commentAndReplyCount", store.where("posts", o -> id.equals(str(o, "userId")) && isReply(o)).size());
        p.addProperty("articleCount", store.where("news", n -> id.equals(str(n, "userId")) && !CommunityRoutes.microVideo(n)).size());
        p.addProperty("informationCount", store.where("prophecies", o -> id.equals(str(o, "userId"))).size());
        boolean attention = store.marked("user", viewer, id);
        p.addProperty("attention", attention);
        p.addProperty("isAttention", attention);
        p.addProperty("isFans", store.marked("user", id, viewer));
        p.addProperty("isMutualConcern", attention && store.marked("user", id, viewer));
        p.addProperty("anchor", anchor != null);
        p.addProperty("isAnchor", anchor != null);
        p.addProperty("anchorId", anchor == null ? "" : str(anchor, "anchorId"));
        p.addProperty("liveStatus", anchor == null ? "0" : str(anchor, "liveStatus"));
        p.addProperty("isEditor", user.has("isEditor") ? user.get("isEditor").getAsInt() : 0);
        p.addProperty("isNewsAdmin", user.has("isNewsAdmin") ? user.get("isNewsAdmin").getAsInt() : 0);
        // 1 for a certified tips author (the seed's prophecyAuthor), else 0.
        p.addProperty("isProphecyAuthor", user.has("prophecyAuthor") ? user.get("prophecyAuthor").getAsInt() : 0);
        return p;
    }

    Object follow(Req r, String userId, boolean on) throws Fail {
        long uid = r.needUser().get("uid").getAsLong();
        userById(userId);
        if (String.valueOf(uid).equals(userId)) {
            throw new Fail(ApiServer.BAD_REQUEST, "you cannot follow yourself");
        }
        store.mark("user", uid, userId, on);
        JsonObject result = new JsonObject();
        result.addProperty("isAttention", on);
        return result;
    }

    JsonObject wealth(JsonObject user) {
        JsonObject w = new JsonObject();
        w.add("userId", user.get("uid"));
        int experience = user.has("experienceLevel") ? user.get("experienceLevel").getAsInt() : 1;
        w.addProperty("wealthLevel", experience);
        w.addProperty("wealthExperience", 0);
        w.addProperty("nextWealthExperience", 100);
        w.addProperty("nextWealthLevelDifferExperience", 100);
        w.addProperty("experiencePercentage", 0f);
        return w;
    }

    // Matches: lists, following a match.

    void matches() {
        // The seed gives each match's start in minutes from now, so the lists stay current.
        store.timesFromNow("matches", "startInMinutes", "matchTime");
        server.route("/live-score/v9/match/att", r -> {
            String owner = r.param("userId", "");
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject match : matchesOf(r.intParam("sportType", 0))) {
                if (store.marked("match", owner, str(match, "matchId"))) {
                    // Its status as the rows read it (1 coming, 2 in play, 3 over), with its stage
                    // code and seconds played, as the score lists' lines give them.
                    JsonObject m = match(match, owner);
                    m.addProperty("status", matchStatus(match));
                    m.addProperty("statusCode", stageCode(match));
                    m.addProperty("timePlayed", secondsPlayed(match));
                    followed.add(m);
                }
            }
            return followed;
        });
        server.route("/live-score/user/match/followed/add", r -> followMatch(r, true));
        server.route("/live-score/user/match/followed/cancel", r -> followMatch(r, false));
        server.route("/live-score/score/match/detail/lite", r -> {
            JsonObject match = matchById(r.required("id"));
            return lite(match, r);
        });
        // The match detail's header: its sport, and its status as 1 coming, 2 in play, 3 over.
        server.route("/live-score/v5/match/match", r -> {
            JsonObject match = matchById(r.required("id"));
            JsonObject m = lite(match, r);
            // The stage code and seconds played, as the score lists give them; the names and the
            // normal-time score and the league (with its group, none here), as the header shows them.
            m.addProperty("matchStatusCode", stageCode(match));
            m.addProperty("timePlayed", secondsPlayed(match));
            m.add("hostTeamFullName", match.get("hostTeamName"));
            m.add("guestTeamFullName", match.get("guestTeamName"));
            m.add("hostTeamNormalScore", match.get("hostTeamScore"));
            m.add("guestTeamNormalScore", match.get("guestTeamScore"));
            m.add("leagueNick", match.get("leagueName"));
            m.addProperty("groupName", str(match, "groupName"));
            // "1" where the seed keeps the match's lineup, which the detail then shows as a tab.
            m.addProperty("hasLineup", store.find("matchLineups", "matchId", str(match, "matchId")) != null ? "1" : "0");
            // "1" where the store holds player lines for the match (MatchExtraRoutes), shown as the players' tab.
            m.addProperty("hasPlayerStat", store.find("basketballPlayerStats", "matchId", str(match, "matchId")) != null ? "1" : "0");
            return m;
        });
        // The detail header's vote: one vote a user, 1 the home side, 2 the away side; the survey
        // gives the sides' shares in percent and, as type with isHight 1, the side this user took.
        server.route("/live-score/V10/survey/stat", r -> {
            String matchId = r.required("matchId");
            long uid = r.needUser().get("uid").getAsLong();
            int type = r.intParam("type", 0);
            if (store.find("matches", "matchId", matchId) == null || (type != 1 && type != 2)) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such match or side");
            }
            if (store.marked("vote1", uid, matchId) || store.marked("vote2", uid, matchId)) {
                throw new Fail(ApiServer.BAD_REQUEST, "already voted");
            }
            store.mark("vote" + type, uid, matchId, true);
            return "";
        });
        server.route("/live-score/V10/survey/info", r -> {
            String matchId = r.required("matchId");
            long uid = r.uid();
            int home = store.markCount("vote1", matchId);
            int votes = home + store.markCount("vote2", matchId);
            JsonObject survey = new JsonObject();
            survey.addProperty("matchId", Integer.parseInt(matchId));
            survey.addProperty("homeTeam", votes == 0 ? 50 : Math.round(home * 100f / votes));
            survey.addProperty("awayTeam", votes == 0 ? 50 : 100 - Math.round(home * 100f / votes));
            int type = store.marked("vote1", uid, matchId) ? 1 : store.marked("vote2", uid, matchId) ? 2 : 0;
            survey.addProperty("type", type);
            survey.addProperty("isHight", type == 0 ? 0 : 1);
            return survey;
        });
        // A football match's events (goals, cards), in the order they came.
        server.route("/live-score/soccer/match/events", r -> ofMatch("matchEvents", r.required("matchId"), false));
        // Its text live, newest first; the older path gives the same as JSON text.
        server.route("/live-score/v8/queryMatchPhrase", r -> phrases(r.required("matchId"), false));
        server.route("/live-score/v1/match/event/prase", r -> new JsonPrimitive(new Gson().toJson(phrases(r.required("matchId"), false))));
        // Its progress bar: the teams, and its events at the second each came.
        server.route("/live-score/app/soccer/match/trendChart", r -> {
            JsonObject match = store.find("matches", "matchId", r.required("matchId"));
            JsonArray list = new JsonArray();
            for (JsonObject e : ofMatch("matchEvents", r.required("matchId"), false)) {
                JsonObject point = new JsonObject();
                for (String field : new String[]{"id", "team", "typeId"}) {
                    point.add(field, e.get(field));
                }
                point.add("timePlayed", e.get("occurTime"));
                list.add(point);
            }
            JsonObject progress = new JsonObject();
            for (String[] side : new String[][]{{"home", "host"}, {"away", "guest"}}) {
                for (String field : new String[]{"Id", "Name", "Logo"}) {
                    progress.add(side[0] + "Team" + field, match.get(side[1] + "Team" + field));
                }
            }
            progress.add("list", list);
            return progress;
        });
        // The other matches of a league in play and to come, for the detail header's switcher.
        server.route("/live-score/v2/app/getLeagueList", r -> {
            JsonObject relate = new JsonObject();
            for (String group : new String[]{"going", "uncoming"}) {
                relate.add(group, new JsonArray());
            }
            String leagueId = r.required("leagueId");
            for (JsonObject m : store.where("matches", m -> str(m, "leagueId").equals(leagueId))) {
                int s = m.get("status").getAsInt();
                if (s != 4) {
                    relate.getAsJsonArray(s == 1 ? "uncoming" : "going").add(match(m, r.param("userId", "")));
                }
            }
            return relate;
        });
        // Its statistics, each as {team1, team2}: the seed's counts, and the cards counted from its
        // events (typeId 18 a yellow card, 21 a second yellow and 22 a red one).
        server.route("/live-score/v5/match/contrast/soccer", r -> {
            String matchId = r.required("matchId");
            int[][] cards = new int[2][3];
            for (JsonObject e : ofMatch("matchEvents", matchId, false)) {
                int type = e.get("typeId").getAsInt();
                if (type == 18 || type == 21 || type == 22) {
                    cards[type == 18 ? 0 : 1][e.get("team").getAsInt()]++;
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("matchId", Integer.parseInt(matchId));
            stats.addProperty("sportId", 1);
            JsonObject counts = store.find("matchStats", "matchId", matchId);
            if (counts != null) {
                for (Map.Entry<String, JsonElement> c : counts.entrySet()) {
                    if (c.getValue().isJsonArray()) {
                        stats.add(c.getKey(), teams(c.getValue().getAsJsonArray().get(0).getAsInt(), c.getValue().getAsJsonArray().get(1).getAsInt()));
                    }
                }
            }
            stats.add("yellowCards", teams(cards[0][1], cards[0][2]));
            stats.add("redCards", teams(cards[1][1], cards[1][2]));
            return stats;
        });
        server.route("/live-score/app/teams/continuous/statics/group", this::streaks);
        server.route("/live-score/v10/followTournament/all", r -> {
            JsonArray groups = new JsonArray();
            String owner = leagueOwner(r);
            for (JsonObject league : store.where("leagues", l -> str(l, "sportType").equals(r.param("sportId", "1"))
                    && (r.param("continent", "").isEmpty() || str(l, "region").equals(r.param("continent"))))) {
                String region = str(league, "region");
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (str(g.getAsJsonObject(), "categoryId").equals(region)) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("categoryId", region);
                    group.addProperty("cnName", region);
                    group.add("list", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("list").add(tournament(league, owner));
            }
            return groups;
        });
        server.route("/live-score/v10/followTournament/list", r -> {
            String owner = leagueOwner(r);
            List<JsonObject> followed = new ArrayList<>();
            for (String id : store.markedIds("tournament", owner)) {
                JsonObject league = store.find("leagues", "leagueId", id);
                if (league != null) {
                    followed.add(tournament(league, owner));
                }
            }
            return followed;
        });
        server.route("/live-score/v10/followTournament/set", r -> {
            String owner = leagueOwner(r);
            for (String id : store.markedIds("tournament", owner)) {
                store.mark("tournament", owner, id, false);
            }
            JsonElement list = JsonParser.parseString(r.param("list", "[]"));
            for (JsonElement item : list.getAsJsonArray()) {
                store.mark("tournament", owner, item.isJsonObject() ? str(item.getAsJsonObject(), "tournamentId") : item.getAsString(), true);
            }
            return "";
        });
        server.route("/live-score/v10/followTournament/key", r -> {
            String key = r.param("key", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject league : store.where("leagues", l -> !key.isEmpty() && str(l, "leagueName").contains(key))) {
                found.add(tournament(league, leagueOwner(r)));
            }
            return found;
        });
        server.route("/live-score/anonymous/v1/app/appointment/add", r -> book(r, true));
        server.route("/live-score/anonymous/v1/app/appointment/cancel", r -> book(r, false));
        // A club's current season is that of its latest match; its record counts finished matches.
        server.route("/live-score/data/bank/soccer/team/season/id", r -> {
            String teamId = r.required("teamId");
            List<JsonObject> played = teamMatches(teamId);
            JsonObject ids = new JsonObject();
            ids.addProperty("teamId", teamId);
            ids.addProperty("seasonId", str(played.get(played.size() - 1), "seasonId"));
            ids.addProperty("type", r.param("type", ""));
            return ids;
        });
        server.route("/live-score/data/bank/soccer/team/basics", r -> {
            String teamId = r.required("teamId");
            List<JsonObject> played = teamMatches(teamId);
            JsonObject last = played.get(played.size() - 1);
            String side = teamId.equals(str(last, "hostTeamId")) ? "host" : "guest";
            JsonObject team = new JsonObject();
            team.add("cnName", last.get(side + "TeamName"));
            team.add("cnAlias", last.get(side + "TeamName"));
            int win = 0, draw = 0, lost = 0;
            StringBuilder recent = new StringBuilder();
            for (JsonObject m : played) {
                if (m.get("status").getAsInt() != 4) continue;
                boolean host = teamId.equals(str(m, "hostTeamId"));
                int diff = (m.get("hostTeamScore").getAsInt() - m.get("guestTeamScore").getAsInt()) * (host ? 1 : -1);
                if (diff > 0) win++; else if (diff == 0) draw++; else lost++;
                recent.append(diff > 0 ? "胜" : diff == 0 ? "平" : "负");
            }
            JsonObject rank = new JsonObject();
            rank.add("logo", last.get(side + "TeamLogo"));
            rank.addProperty("win", win);
            rank.addProperty("draw", draw);
            rank.addProperty("lost", lost);
            rank.addProperty("teamRank", "-");
            JsonObject basics = new JsonObject();
            basics.add("team", team);
            basics.add("teamRank", rank);
            basics.addProperty("recentRecords", recent.toString());
            return basics;
        });
        server.route("/live-score/data/bank/soccer/team/season/agenda", r -> {
            String teamId = r.required("teamId");
            String seasonId = r.param("seasonId", "");
            JsonArray agenda = new JsonArray();
            for (JsonObject match : matchesOf(0)) {
                if ((teamId.equals(str(match, "hostTeamId")) || teamId.equals(str(match, "guestTeamId")))
                        && (seasonId.isEmpty() || seasonId.equals(str(match, "seasonId")))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"leagueName", "round", "status", "hostTeamName", "guestTeamName",
                            "hostTeamLogo", "guestTeamLogo", "hostTeamScore", "guestTeamScore"}) {
                        row.add(key, match.get(key));
                    }
                    row.addProperty("itemType", "2");
                    row.addProperty("matchTime", match.get("matchTime").getAsLong() / 1000);
                    agenda.add(row);
                }
            }
            return agenda;
        });
        server.route("/live-score/app/data/bank/soccer/player/subTotal", r -> {
            String playerId = r.required("playerId");
            String type = r.param("type", "1");
            return store.where("playerSeasons", p -> playerId.equals(str(p, "playerId")) && type.equals(str(p, "type")));
        });
    }

    // The score lists: the day's matches, one caret-separated line each, every field at the
    // position the app's mappers read it (MatchScheduleParser, MatchPeriodMapper, MatchExtendsParser,
    // MatchStaticInfoParser); a field the seed has no value for is left empty.

    void scoreLists() {
        server.route("/live-score/v1/app/match/list/o", this::scheduleLines);
        server.route("/live-score/v1/app/match/hotTag", this::scheduleLines);
        server.route("/live-score/v1/app/match/list/period", r -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject m : listed(r)) {
                // Fragments 4 and 5 of the period: the current and the normal-time score; a tennis
                // line goes on to fragments 7 to 9, which only sport 5 reads.
                String score = "0|" + str(m, "hostTeamScore") + "|" + str(m, "guestTeamScore");
                int status = m.get("status").getAsInt();
                String period = status == 1 ? "" : ",,,," + score + "," + (status == 4 ? score : "") + ","
                        + ("5".equals(str(m, "sportType")) ? ",,," : "");
                lines.add(str(m, "matchId") + "^" + str(m, "sportType") + "^" + period + "^");
            }
            return lines;
        });
        // Each listed match's opening and current odds of the chosen company: a line of its records
        // joined by ",", each "bookId:matchId" and the fields at the positions MatchOddsParser reads.
        server.route("/live-score/v1/app/match/list/ods", r -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject m : listed(r)) {
                List<String> records = new ArrayList<>();
                for (JsonObject odds : oddsOf(str(m, "matchId"), r.param("bookId", ""))) {
                    JsonArray changes = odds.getAsJsonArray("changes");
                    JsonArray open = changes.get(0).getAsJsonArray();
                    JsonArray last = changes.get(changes.size() - 1).getAsJsonArray();
                    boolean winDrawLose = odds.get("typeId").getAsInt() == 2;
                    String line = winDrawLose ? "" : last.get(2).getAsString();
                    String line0 = winDrawLose ? "" : open.get(2).getAsString();
                    records.add(String.join("|", str(odds, "bookId") + ":" + str(m, "matchId"), line, line0, line0, line,
                            str(odds, "typeId"), open.get(1).getAsString(), open.get(3).getAsString(), last.get(1).getAsString(),
                            last.get(3).getAsString(), line, line0, winDrawLose ? last.get(2).getAsString() : "",
                            winDrawLose ? open.get(2).getAsString() : "", ""));
                }
                if (!records.isEmpty()) {
                    lines.add(String.join(",", records));
                }
            }
            return lines;
        });
        // The odds companies a user can pick for the score lists.
        server.route("/live-score/v9/odds/books", r -> store.list("oddsBooks"));
        // The seed's odds: one company's changes of one odds type of a match, oldest first, each as
        // [minutes from start-up, home or over, line or draw, away or under].
        long now = System.currentTimeMillis();
        for (JsonObject odds : Store.objects(store.list("odds"))) {
            for (JsonElement change : odds.getAsJsonArray("changes")) {
                JsonArray c = change.getAsJsonArray();
                c.set(0, new JsonPrimitive(now + c.get(0).getAsLong() * 60_000));
            }
        }
        // A match's odds by type ("001" handicap, "002" win/draw/lose, "003" goals, "009" corners):
        // each company's opening and current values, as the app asks for them, a String.
        server.route("/live-score/v5/match/odds", r -> {
            JsonObject types = new JsonObject();
            for (JsonObject odds : oddsOf(r.required("matchId"), null)) {
                JsonObject row = openAndNow(odds);
                String key = String.format("%03d", odds.get("typeId").getAsInt());
                if (!types.has(key)) {
                    types.add(key, new JsonArray());
                }
                types.getAsJsonArray(key).add(row);
            }
            return new JsonPrimitive(types.toString());
        });
        // One company's changes of one odds type, newest first; the seed holds no half-time odds.
        // Without typeId (the live chat's booked-index tip), that company's odds of each type, with
        // their opening and current values.
        server.route("/live-score/v5/match/odds/detail", r -> {
            JsonArray rows = new JsonArray();
            String typeId = r.param("typeId");
            for (JsonObject odds : oddsOf(r.required("matchId"), r.required("bookId"))) {
                if (typeId == null) {
                    rows.add(openAndNow(odds));
                } else if (typeId.equals(str(odds, "typeId"))) {
                    for (JsonElement change : odds.getAsJsonArray("changes")) {
                        rows.add(oddsRow(odds, change.getAsJsonArray(), ""));
                    }
                }
            }
            if (typeId == null) {
                return rows;
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                newestFirst.add(rows.get(i));
            }
            return newestFirst;
        });
        // The score lists' odds filter: the day's listed matches grouped by the chosen company's
        // current handicap (asiaRate) and goals line (dxRate).
        server.route("/live-score/v2/odds/filter/search", r -> {
            JsonObject filter = new JsonObject();
            for (String kind : new String[]{"asiaRate", "dxRate"}) {
                Map<String, JsonObject> byLine = new LinkedHashMap<>();
                for (JsonObject m : listed(r)) {
                    for (JsonObject odds : oddsOf(str(m, "matchId"), r.param("bookId", ""))) {
                        if (odds.get("typeId").getAsInt() != (kind.equals("asiaRate") ? 1 : 3)) {
                            continue;
                        }
                        JsonArray changes = odds.getAsJsonArray("changes");
                        String line = changes.get(changes.size() - 1).getAsJsonArray().get(2).getAsString();
                        JsonObject group = byLine.computeIfAbsent(line, l -> {
                            JsonObject g = new JsonObject();
                            g.addProperty("ovalue", l);
                            g.addProperty("selectKey", l);
                            g.add("matchIds", new JsonArray());
                            return g;
                        });
                        group.getAsJsonArray("matchIds").add(m.get("matchId"));
                        group.addProperty("size", group.getAsJsonArray("matchIds").size());
                    }
                }
                JsonArray groups = new JsonArray();
                byLine.values().forEach(groups::add);
                filter.add(kind, groups);
            }
            return filter;
        });
        server.route("/live-score/v1/app/match/list/extends", r -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject m : listed(r)) {
                JsonObject room = store.find("rooms", "matchId", str(m, "matchId"));
                JsonObject anchor = room == null ? null : store.find("anchors", "anchorId", str(room, "anchorId"));
                JsonObject user = anchor == null ? null : store.find("users", "uid", str(anchor, "userId"));
                lines.add(String.join("^", str(m, "matchId"), room == null ? "0" : "1", str(room, "anchorId"),
                        str(user, "img"), "0", "0", room == null ? "0" : "1", str(m, "hasLive"), "0", "",
                        room == null ? "0" : str(room, "onlineCount")));
            }
            return lines;
        });
        server.route("/live-score/v1/app/match/list/info", r -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject m : listed(r)) {
                String league = str(m, "leagueName");
                lines.add(String.join("^", str(m, "matchId"), "0", league, league, league, str(m, "leagueColor"),
                        str(m, "leagueLogo"), "0", str(m, "seasonId"), "0", "0", "",
                        store.find("rooms", "matchId", str(m, "matchId")) == null ? "0" : "1",
                        str(m, "hostTeamName"), str(m, "hostTeamName"), str(m, "hostTeamLogo"),
                        str(m, "guestTeamName"), str(m, "guestTeamName"), str(m, "guestTeamLogo"), "", "", ""));
            }
            return lines;
        });
    }

    /**
     * The matches a list asks for: of its sport, starting on its date (those in play count to
     * today too), of its status (1 coming, 2 in play, 3 over; none for all), for filter 9 or
     * 10, only the hot ones, which a live room shows, and of the leagues or countries picked.
     */
    List<JsonObject> listed(Req r) {
        boolean hot = "9".equals(r.param("filterType")) || "10".equals(r.param("filterType"));
        return listed(r.intParam("sportType", 1), r.param("date", null), r.param("status", ""), hot,
                FilterRoutes.picked(r.param("leagueIds", "")));
    }

    List<JsonObject> listed(int sportType, String date, String status, boolean hot, List<String> picked) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        date = date == null ? today : date;
        List<JsonObject> listed = new ArrayList<>();
        for (JsonObject m : matchesOf(sportType)) {
            int s = m.get("status").getAsInt();
            int coarse = s == 1 ? 1 : s == 4 ? 3 : 2;
            if ((date.equals(day.format(new Date(m.get("matchTime").getAsLong()))) || coarse == 2 && date.equals(today))
                    && (status.isEmpty() || status.equals(String.valueOf(coarse)))
                    && (!hot || store.find("rooms", "matchId", str(m, "matchId")) != null)
                    && (picked.isEmpty() || picked.contains(str(m, "leagueId")) || picked.contains(FilterRoutes.countryId(store, m)))) {
                listed.add(m);
            }
        }
        return listed;
    }

    /**
     * The day's schedule: the lines of the matches in play, then those to come, then those over,
     * and last their counts in that order (none unknown).
     */
    Object scheduleLines(Req r) {
        List<String> lines = new ArrayList<>();
        List<JsonObject> listed = listed(r);
        int[] counts = new int[3];
        for (int group = 0; group < 3; group++) {
            for (JsonObject m : listed) {
                int s = m.get("status").getAsInt();
                if ((s == 1 ? 1 : s == 4 ? 2 : 0) != group) {
                    continue;
                }
                counts[group]++;
                long start = m.get("matchTime").getAsLong();
                int sc = stageCode(m);
                String[] f = new String[41];
                Arrays.fill(f, "");
                f[1] = new SimpleDateFormat("yyyy-MM-dd").format(new Date(start));
                f[2] = str(m, "leagueId");
                f[3] = str(m, "leagueName");
                f[5] = String.valueOf(sc);
                f[8] = str(m, "sportType");
                f[9] = str(m, "matchId");
                f[10] = String.valueOf(start);
                f[11] = str(m, "hostTeamId");
                f[12] = str(m, "hostTeamName");
                f[13] = str(m, "hostTeamLogo");
                f[14] = str(m, "guestTeamId");
                f[15] = str(m, "guestTeamName");
                f[16] = str(m, "guestTeamLogo");
                f[19] = str(m, "hostTeamScore");
                f[20] = str(m, "guestTeamScore");
                f[29] = str(m, "hasLive");
                f[30] = String.valueOf(secondsPlayed(m));
                f[40] = store.find("rooms", "matchId", str(m, "matchId")) == null ? "0" : "1";
                lines.add(String.join("^", f));
            }
        }
        lines.add(counts[0] + "^" + counts[1] + "^" + counts[2] + "^0");
        return lines;
    }

    /** A club's matches (a club plays one sport); a club with none is not known here. */
    List<JsonObject> teamMatches(String teamId) throws Fail {
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject m : matchesOf(0)) {
            if (teamId.equals(str(m, "hostTeamId")) || teamId.equals(str(m, "guestTeamId"))) {
                played.add(m);
            }
        }
        if (played.isEmpty()) {
            throw new Fail(ApiServer.NOT_FOUND, "no such team: " + teamId);
        }
        return played;
    }

    List<JsonObject> matchesOf(int sportType) {
        List<JsonObject> all = store.where("matches", m -> sportType == 0 || m.get("sportType").getAsInt() == sportType);
        all.sort(Comparator.comparingLong(m -> m.get("matchTime").getAsLong()));
        return all;
    }

    /** A known match's entries of a seed list, by their second of play, newest first when asked. */
    List<JsonObject> ofMatch(String list, String matchId, boolean newestFirst) throws Fail {
        matchById(matchId);
        List<JsonObject> found = store.where(list, e -> str(e, "matchId").equals(matchId));
        Comparator<JsonObject> byTime = Comparator.comparingInt(e -> e.get("occurTime").getAsInt());
        found.sort(newestFirst ? byTime.reversed() : byTime);
        return found;
    }

    /**
     * A match's text live, newest first, each phrase with the time its row shows, counted from its
     * second as MatchEventParseTask counts it: a football minute, or a basketball clock (mm:ss).
     */
    List<JsonObject> phrases(String matchId, boolean clock) throws Fail {
        List<JsonObject> sent = new ArrayList<>();
        for (JsonObject phrase : ofMatch("matchPhrases", matchId, true)) {
            JsonObject p = phrase.deepCopy();
            int second = p.get("occurTime").getAsInt();
            p.addProperty("time", clock ? String.format("%02d:%02d", second / 60, second % 60) : String.valueOf(second / 60));
            sent.add(p);
        }
        return sent;
    }

    static JsonObject teams(int host, int guest) {
        JsonObject pair = new JsonObject();
        pair.addProperty("team1", host);
        pair.addProperty("team2", guest);
        return pair;
    }

    /** A match as its detail reads it: its sport, its status, its chat room (the match's id) and, with a live stream, the stream's playlist here (LiveExtrasRoutes). */
    JsonObject lite(JsonObject match, Req r) {
        JsonObject m = match(match, r.param("userId", ""));
        m.add("sportId", match.get("sportType"));
        m.addProperty("matchStatus", matchStatus(match));
        m.addProperty("roomId", str(match, "matchId"));
        if (match.has("hasLive") && match.get("hasLive").getAsInt() == 1) {
            m.addProperty("videoUrl", r.origin() + "/live/" + str(match, "matchId") + ".m3u8");
        }
        return m;
    }

    /** A match's status as the detail reads it: 1 coming, 2 in play, 3 over. */
    static int matchStatus(JsonObject match) {
        int status = match.get("status").getAsInt();
        return status == 1 ? 1 : status == 4 ? 3 : 2;
    }

    /** The stage code: 0 not started, 100 over, else the sport's first or second period. */
    static int stageCode(JsonObject m) {
        int s = m.get("status").getAsInt();
        return s == 1 ? 0 : s == 4 ? 100 : (m.get("sportType").getAsInt() == 2 ? 10 : 0) + s - 1;
    }

    /** Seconds played, for a match in play. */
    static long secondsPlayed(JsonObject m) {
        int sc = stageCode(m);
        return sc == 0 || sc == 100 ? 0 : (System.currentTimeMillis() - m.get("matchTime").getAsLong()) / 1000;
    }

    /** A known match's odds, of one company when bookId is given. */
    List<JsonObject> oddsOf(String matchId, String bookId) throws Fail {
        matchById(matchId);
        return store.where("odds", o -> str(o, "matchId").equals(matchId) && (bookId == null || str(o, "bookId").equals(bookId)));
    }

    /** A company's odds of one type with its opening values beside its current ones. */
    JsonObject openAndNow(JsonObject odds) {
        JsonArray changes = odds.getAsJsonArray("changes");
        JsonObject row = oddsRow(odds, changes.get(changes.size() - 1).getAsJsonArray(), "");
        JsonObject open = oddsRow(odds, changes.get(0).getAsJsonArray(), "0");
        open.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return row;
    }

    /**
     * One change as the app's MatchIndex reads it; prefix "0" names the opening values, which carry
     * no more. Changes after the match's start are in-play odds (oddType 2).
     */
    JsonObject oddsRow(JsonObject odds, JsonArray change, String prefix) {
        JsonObject row = new JsonObject();
        row.add("value" + prefix + "ForType1", change.get(1));
        row.add("value" + prefix + "ForType2", change.get(3));
        if (odds.get("typeId").getAsInt() == 2) {
            row.add("value" + prefix + "ForTypeX", change.get(2));
        } else {
            for (String suffix : new String[]{"", "Num", "Slash"}) {
                row.add("ovalue" + prefix + suffix, change.get(2));
            }
        }
        if (prefix.isEmpty()) {
            JsonObject book = store.find("oddsBooks", "id", str(odds, "bookId"));
            long start = store.find("matches", "matchId", str(odds, "matchId")).get("matchTime").getAsLong();
            for (String field : new String[]{"matchId", "typeId", "bookId"}) {
                row.addProperty(field, str(odds, field));
            }
            row.add("bookName", book.get("name"));
            row.add("majorFlag", book.get("major"));
            row.addProperty("oddTime", change.get(0).getAsString());
            row.addProperty("oddType", change.get(0).getAsLong() > start ? "2" : "1");
        }
        return row;
    }

    /** A match as the lists read it; focus tells whether the owner follows it. */
    JsonObject match(JsonObject match, String owner) {
        JsonObject m = match.deepCopy();
        m.addProperty("focus", store.marked("match", owner, str(match, "matchId")) ? 1 : 0);
        return m;
    }

    /**
     * Each team's current run over its finished matches, newest first: wins (typeId 1), losses (2),
     * totals over (3) and under (4) its league's line; handicap runs (5, 6) need odds the seed
     * has none of. Runs of 3-4 go in teams1, 5-6 in teams2, 7 or more in teams3. With
     * favoriteMatchIds, only the teams of those matches count.
     */
    Object streaks(Req r) {
        List<String> only = new ArrayList<>();
        if (r.param("favoriteMatchIds") != null) {
            for (JsonElement id : JsonParser.parseString(r.param("favoriteMatchIds")).getAsJsonArray()) {
                JsonObject match = store.find("matches", "matchId", id.getAsString());
                if (match != null) {
                    only.add(str(match, "hostTeamId"));
                    only.add(str(match, "guestTeamId"));
                }
            }
        }
        String[] kinds = {"win", "loss", "big", "small", "adWinB", "adLoseB"};
        JsonObject tracking = new JsonObject();
        for (String kind : kinds) {
            JsonObject tiers = new JsonObject();
            for (String tier : new String[]{"teams1", "teams2", "teams3"}) {
                tiers.add(tier, new JsonArray());
            }
            tracking.add(kind, tiers);
        }
        List<JsonObject> finished = store.where("matches", m -> m.get("status").getAsInt() == 4);
        finished.sort(Comparator.comparingLong((JsonObject m) -> m.get("matchTime").getAsLong()).reversed());
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject m : finished) {
            names.putIfAbsent(str(m, "hostTeamId"), str(m, "hostTeamName"));
            names.putIfAbsent(str(m, "guestTeamId"), str(m, "guestTeamName"));
        }
        for (Map.Entry<String, String> team : names.entrySet()) {
            if (r.param("favoriteMatchIds") != null && !only.contains(team.getKey())) {
                continue;
            }
            int[] runs = new int[4];
            boolean[] open = {true, true, true, true};
            for (JsonObject m : finished) {
                boolean host = str(m, "hostTeamId").equals(team.getKey());
                if (!host && !str(m, "guestTeamId").equals(team.getKey())) {
                    continue;
                }
                int own = m.get(host ? "hostTeamScore" : "guestTeamScore").getAsInt();
                int other = m.get(host ? "guestTeamScore" : "hostTeamScore").getAsInt();
                JsonObject league = store.find("leagues", "leagueId", str(m, "leagueId"));
                double line = league.get("totalLine").getAsDouble();
                boolean[] hit = {own > other, own < other, own + other > line, own + other < line};
                for (int k = 0; k < 4; k++) {
                    open[k] = open[k] && hit[k];
                    runs[k] += open[k] ? 1 : 0;
                }
            }
            for (int k = 0; k < 4; k++) {
                if (runs[k] < 3) {
                    continue;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("typeId", String.valueOf(k + 1));
                entry.addProperty("teamName", team.getValue());
                entry.addProperty("value", String.valueOf(runs[k]));
                String tier = runs[k] <= 4 ? "teams1" : runs[k] <= 6 ? "teams2" : "teams3";
                tracking.getAsJsonObject(kinds[k]).getAsJsonArray(tier).add(entry);
            }
        }
        return tracking;
    }

    /**
     * Whose league follows a request reads or writes: a signed-in user's under their key, the MD5 of
     * their id as the data library's screens send it, whether the app sends that key or, as a
     * league's page does, the id itself; a guest's under the id sent.
     */
    static String leagueOwner(Req r) throws Fail {
        long uid = r.uid();
        return uid != 0 ? AccountExtraRoutes.md5(String.valueOf(uid)) : r.param("userId", "");
    }

    /** A league as the match library lists it; isFollow tells whether the owner follows it. */
    JsonObject tournament(JsonObject league, String owner) {
        JsonObject t = new JsonObject();
        t.add("tournamentId", league.get("leagueId"));
        t.add("id", league.get("leagueId"));
        t.add("cnAlias", league.get("leagueName"));
        t.add("cnName", league.get("leagueName"));
        t.add("sportId", league.get("sportType"));
        t.add("sportType", league.get("sportType"));
        t.add("seasonId", league.get("seasonId"));
        t.add("currentSeasonId", league.get("seasonId"));
        t.addProperty("logo", "");
        t.addProperty("logoUrl", "");
        t.addProperty("isFollow", store.marked("tournament", owner, str(league, "leagueId")));
        t.addProperty("isEdit", 1);
        t.addProperty("matchNum", String.valueOf(store.where("matches", m -> str(m, "leagueId").equals(str(league, "leagueId"))).size()));
        return t;
    }

    Object followMatch(Req r, boolean on) throws Fail {
        String matchId = r.required("matchId");
        // An e-sports match (EsportRoutes) is followed as the others are.
        if (store.find("esportMatches", "matchId", matchId) == null) {
            matchById(matchId);
        }
        String owner = r.required("userId");
        store.mark("match", owner, matchId, on);
        // The followed match's event line (a follow), which its row's event axis shows, or the id
        // let go (a cancel).
        if (on) {
            JsonArray lines = new JsonArray();
            lines.add(eventLine(store, matchId));
            return lines;
        }
        return matchId;
    }

    /** Books a match's reminder for the user id sent (a guest sends its device id). */
    Object book(Req r, boolean on) throws Fail {
        String matchId = r.required("matchId");
        matchById(matchId);
        store.mark("book", r.param("userId", String.valueOf(r.uid())), matchId, on);
        return "";
    }

    // Live: anchors, rooms, their lists and follow lists.

    void live() {
        server.route(LIVE + "/v2.0/live/multi/group", r -> store.list("liveGroups"));
        server.route(LIVE + "/anonymous/v6/app/live/list", r -> liveAnchors(r.param("liveType")));
        server.route(LIVE + "/anonymous/new/app/live/list", r ->
                Store.page(liveAnchors(r.param("liveType")), r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        server.route(LIVE + "/anonymous/new/app/live/list/v2", r ->
                Store.page(liveAnchors(r.param("liveType")), r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        server.route(LIVE + "/anonymous/new/app/live/recommendList", r ->
                Store.page(liveAnchors(null), r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        server.route(LIVE + "/anonymous/new/app/live/attentionList", r -> {
            long uid = r.uid();
            List<JsonObject> followed = new ArrayList<>();
            for (JsonObject anchor : liveAnchors(null)) {
                if (store.marked("user", uid, str(anchor, "userId"))) {
                    followed.add(anchor);
                }
            }
            return Store.page(followed, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        server.route(LIVE + "/attentions/v2.0/list", r -> {
            String uid = r.param("userId", String.valueOf(r.uid()));
            JsonArray list = new JsonArray();
            for (String id : store.markedIds("user", uid)) {
                JsonObject anchor = store.find("anchors", "userId", id);
                if (anchor == null) {
                    continue;
                }
                JsonObject user = store.find("users", "uid", id);
                JsonObject a = new JsonObject();
                a.addProperty("userId", id);
                a.add("nickname", user.get("nickName"));
                a.add("headImgUrl", user.get("img"));
                a.addProperty("fansCount", String.valueOf(store.markCount("user", id)));
                a.addProperty("isLive", str(anchor, "liveStatus"));
                a.addProperty("follow", true);
                list.add(a);
            }
            return list;
        });
        server.route(LIVE + "/v1/anchors/anchorList", r -> liveAnchors(null));
        server.route(LIVE + "/anonymous/v1/find/match/pool", r -> {
            // Matches not yet over that a room shows, soonest first; booked tells the caller's booking.
            String owner = r.param("uuId", "");
            List<JsonObject> pool = new ArrayList<>();
            for (JsonObject match : matchesOf(0)) {
                JsonObject room = store.find("rooms", "matchId", str(match, "matchId"));
                if (room == null || match.get("status").getAsInt() == 4) {
                    continue;
                }
                JsonObject m = new JsonObject();
                for (String f : new String[]{"matchId", "sportType", "leagueId", "leagueName", "matchTime", "status",
                        "hostTeamName", "hostTeamLogo", "hostTeamScore", "guestTeamName", "guestTeamLogo", "guestTeamScore"}) {
                    m.addProperty(f, str(match, f));
                }
                m.addProperty("matchType", str(match, "sportType"));
                m.add("anchorId", room.get("anchorId"));
                m.addProperty("userIsAppointment", store.marked("book", owner, str(match, "matchId")));
                pool.add(m);
            }
            return pool.subList(0, Math.min(pool.size(), r.intParam("limit", 30)));
        });
        server.route(LIVE + "/anonymous/match/lives", r -> {
            String league = r.param("tournamentId", "");
            List<JsonObject> live = new ArrayList<>();
            for (JsonObject anchor : liveAnchors(null)) {
                JsonObject match = store.find("matches", "matchId", str(store.find("rooms", "anchorId", str(anchor, "anchorId")), "matchId"));
                if (league.isEmpty() || (match != null && league.equals(str(match, "leagueId")))) {
                    live.add(anchor);
                }
            }
            return Store.page(live, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        server.route(LIVE + "/v1/anchors/anchorDetail", r -> anchorDetail(r, store.find("anchors", "anchorId", r.required("anchorId"))));
        server.route(LIVE + "/v1/anchors/anchorDetailById", r -> anchorDetail(r, store.find("anchors", "userId", r.required("userId"))));
        server.route(LIVE + "/anonymous/v1/room/basic/info", r -> room(r));
        server.route(LIVE + "/anonymous/v1/room/pull/info", r -> room(r));
        server.route(LIVE + "/v1/room/online/amount", r -> str(room(r), "onlineCount"));
        server.route(LIVE + "/anonymous/v2/room/recommend/info", r -> {
            List<JsonObject> others = liveAnchors(null);
            others.removeIf(a -> str(a, "anchorId").equals(r.param("anchorId")));
            return others;
        });
        server.route(LIVE + "/v1/gift/getGiftList", r -> store.list("gifts"));
        // Nothing is ever bought here: no packages, nobility (its levels are listed) or paid colours.
        server.route(LIVE + "/v1/package/list", r -> new JsonArray());
        server.route(LIVE + "/nobility/page/system/color", r -> Store.page(new ArrayList<>(), r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
        server.route(LIVE + "/nobility/user/color", r -> {
            JsonObject colors = new JsonObject();
            colors.add("nobility", null);
            colors.add("props", new JsonArray());
            return colors;
        });
        server.route(LIVE + "/nobility/info", r -> {
            JsonObject user = r.user();
            JsonObject vip = new JsonObject();
            vip.add("list", store.list("nobilities"));
            vip.add("nobility", null);
            for (String key : new String[]{"leftAmount", "balance", "topUpBalance", "unTopUpBalance"}) {
                vip.addProperty(key, user == null ? "0" : str(user, "balance"));
            }
            return vip;
        });
        // The user's role in a room: a platform admin (the user's isAdmin), its anchor, a room manager it holds.
        server.route(LIVE + "/anonymous/v1/room/online/user/rights", r -> {
            JsonObject room = store.find("rooms", "roomId", r.param("roomId", ""));
            JsonObject anchor = room == null ? null : store.find("anchors", "anchorId", str(room, "anchorId"));
            String userId = r.param("userId", String.valueOf(r.uid()));
            JsonObject rights = new JsonObject();
            rights.addProperty("isAdmin", String.valueOf("1".equals(str(store.find("users", "uid", userId), "isAdmin"))));
            rights.addProperty("isAnchor", String.valueOf(anchor != null && str(anchor, "userId").equals(userId)));
            rights.addProperty("isRoomManager", String.valueOf(store.marked("roomManager", r.param("roomId", ""), userId)));
            return rights;
        });
        server.route(LIVE + "/app/getAnchorRecordQz", r -> {
            // The room's current live record, which the room's basic info carries as roomRecordId.
            JsonObject room = store.find("rooms", "roomRecordId", r.required("recordId"));
            if (room == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such room");
            }
            JsonObject hot = new JsonObject();
            hot.addProperty("anchorHot", str(room, "onlineCount"));
            return hot;
        });
        // The anchor's room's match while it is still to come; none else.
        server.route(LIVE + "/anonymous/next/notice/match", r -> {
            JsonObject room = store.find("rooms", "anchorId", r.required("anchorId"));
            JsonObject match = room == null ? null : store.find("matches", "matchId", str(room, "matchId"));
            if (match == null || match.get("status").getAsInt() != 1) {
                return JsonNull.INSTANCE;
            }
            JsonObject next = new JsonObject();
            for (String key : new String[]{"matchId", "matchTime", "hostTeamName", "hostTeamLogo", "guestTeamName", "guestTeamLogo"}) {
                next.addProperty(key, str(match, key));
            }
            next.add("tournamentName", match.get("leagueName"));
            return next;
        });
        server.route(LIVE + "/anonymous/getAnchorChatByChannel", r -> store.object("config").get("privateChat"));
        server.route(LIVE + "/anonymous/v1/anchor/all/type/list", r -> {
            List<JsonObject> live = liveAnchors(null);
            JsonArray withMatch = new JsonArray();
            for (JsonObject anchor : live) {
                JsonObject match = store.find("matches", "matchId", str(store.find("rooms", "anchorId", str(anchor, "anchorId")), "matchId"));
                if (match != null && match.get("status").getAsInt() != 4) {
                    withMatch.add(anchor);
                }
            }
            JsonObject types = new JsonObject();
            types.add("hotAnchorList", ApiServer.GSON.toJsonTree(live));
            types.add("matchLiveList", withMatch);
            types.add("footballMatch", ApiServer.GSON.toJsonTree(liveAnchors("1")));
            types.add("basketballMatch", ApiServer.GSON.toJsonTree(liveAnchors("2")));
            for (String type : new String[]{"tennisMatch", "baseballMatch", "rookieMatch"}) {
                types.add(type, new JsonArray());
            }
            return types;
        });
        // A barrage is checked against the blocked words and kept with the room's chat.
        server.route(LIVE + "/v2.0/barrage/create", r -> {
            JsonObject user = r.needUser();
            String content = r.required("barrageContent");
            if (blocked(content)) {
                throw new Fail(ApiServer.BAD_REQUEST, "the message holds a blocked word");
            }
            JsonObject barrage = new JsonObject();
            barrage.addProperty("id", String.valueOf(store.nextId()));
            barrage.addProperty("userId", str(user, "uid"));
            barrage.addProperty("content", content);
            barrage.addProperty("chatRoomId", r.param("chatId", ""));
            barrage.addProperty("anchorId", r.param("anchorId", ""));
            barrage.addProperty("pushTime", String.valueOf(System.currentTimeMillis()));
            store.add("chat", barrage);
            return str(barrage, "id");
        });
        server.route(LIVE + "/account/live/detail", r -> room(r));
        server.route(LIVE + "/account/room/desc", r -> {
            JsonObject anchor = store.find("anchors", "userId", str(r.needUser(), "uid"));
            if (anchor == null) {
                throw new Fail(ApiServer.BAD_REQUEST, "only an anchor has a room");
            }
            JsonObject room = store.find("rooms", "anchorId", str(anchor, "anchorId"));
            room.addProperty("roomDesc", r.param("roomDesc", ""));
            return "";
        });
        server.route(LIVE + "/popular/search/list", r -> {
            JsonArray words = new JsonArray();
            for (JsonObject anchor : liveAnchors(null)) {
                JsonObject word = new JsonObject();
                word.add("content", anchor.get("nickName"));
                words.add(word);
            }
            return words;
        });
        server.route(LIVE + "/anonymous/v1/search", this::search);
    }

    /**
     * What a word finds, in any case, by searchType: 1 all, 2 anchors (by name), 3 live rooms (by
     * anchor or title), 4 matches (by team or league), 5 news (by title), 8 teams (by name); posts
     * (by content or author) come with all only. Anchors carry their fans and whether the viewer
     * follows them; a match carries the live anchors whose room shows it.
     */
    Object search(Req r) throws Fail {
        String word = r.required("keyword").toLowerCase();
        String type = r.param("searchType", "1");
        boolean all = "1".equals(type);
        long viewer = r.uid();
        JsonArray anchors = new JsonArray();
        JsonArray rooms = new JsonArray();
        JsonArray matches = new JsonArray();
        JsonArray news = new JsonArray();
        JsonArray posts = new JsonArray();
        JsonArray teams = new JsonArray();
        for (JsonObject anchor : store.where("anchors", a -> all || "2".equals(type))) {
            JsonObject user = store.find("users", "uid", str(anchor, "userId"));
            if (has(user, "nickName", word)) {
                JsonObject a = new JsonObject();
                a.add("id", anchor.get("anchorId"));
                a.add("anchorId", anchor.get("anchorId"));
                a.add("userId", anchor.get("userId"));
                a.add("nickname", user.get("nickName"));
                a.add("headImageUrl", user.get("img"));
                a.addProperty("fans", String.valueOf(store.markCount("user", str(anchor, "userId"))));
                a.addProperty("isAttention", store.marked("user", viewer, str(anchor, "userId")) ? "1" : "0");
                a.add("isLive", anchor.get("liveStatus"));
                anchors.add(a);
            }
        }
        List<JsonObject> live = liveAnchors(null);
        for (JsonObject room : live) {
            if ((all || "3".equals(type)) && (has(room, "nickName", word) || has(room, "title", word))) {
                rooms.add(room);
            }
        }
        List<String> teamIds = new ArrayList<>();
        for (JsonObject match : matchesOf(0)) {
            if ((all || "4".equals(type)) && (has(match, "hostTeamName", word) || has(match, "guestTeamName", word)
                    || has(match, "leagueName", word))) {
                JsonObject m = new JsonObject();
                for (String f : new String[]{"matchId", "sportType", "leagueName", "matchTime", "status", "hostTeamName",
                        "hostTeamLogo", "hostTeamScore", "guestTeamName", "guestTeamLogo", "guestTeamScore"}) {
                    m.addProperty(f, str(match, f));
                }
                JsonArray onAir = new JsonArray();
                for (JsonObject anchor : live) {
                    if (str(match, "matchId").equals(str(store.find("rooms", "anchorId", str(anchor, "anchorId")), "matchId"))) {
                        onAir.add(anchor);
                    }
                }
                m.add("anchors", onAir);
                matches.add(m);
            }
            for (String side : new String[]{"host", "guest"}) {
                String teamId = str(match, side + "TeamId");
                if ((all || "8".equals(type)) && has(match, side + "TeamName", word) && !teamIds.contains(teamId)) {
                    teamIds.add(teamId);
                    JsonObject team = new JsonObject();
                    team.addProperty("sportId", str(match, "sportType"));
                    team.addProperty("teamId", teamId);
                    teams.add(team);
                }
            }
        }
        for (JsonObject article : store.where("news", n -> (all || "5".equals(type)) && has(n, "title", word))) {
            JsonObject n = article.deepCopy();
            n.add("user", publicUser(store.find("users", "uid", str(article, "userId"))));
            news.add(n);
        }
        for (JsonObject post : store.where("posts", p -> all && !isReply(p)
                && (has(p, "content", word) || has(p, "nickname", word)))) {
            posts.add(post(post, viewer));
        }
        JsonObject found = new JsonObject();
        found.add("anchors", anchors);
        found.add("liveRooms", rooms);
        found.add("matchList", matches);
        found.add("newsList", news);
        found.add("postList", posts);
        found.add("teamList", teams);
        return found;
    }

    static boolean has(JsonObject o, String field, String word) {
        return str(o, field).toLowerCase().contains(word);
    }

    /** The anchors now live, hottest first, each with its room's title and cover. */
    List<JsonObject> liveAnchors(String liveType) {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject anchor : store.where("anchors", a -> "1".equals(str(a, "liveStatus"))
                && (liveType == null || liveType.isEmpty() || liveType.equals(str(a, "liveType"))))) {
            JsonObject user = store.find("users", "uid", str(anchor, "userId"));
            JsonObject room = store.find("rooms", "anchorId", str(anchor, "anchorId"));
            JsonObject a = anchor.deepCopy();
            a.add("nickName", user.get("nickName"));
            a.add("nickname", user.get("nickName"));
            a.add("headImageUrl", user.get("img"));
            a.add("liveHeadImage", user.get("img"));
            if (room != null) {
                a.add("title", room.get("liveTitle"));
                a.add("liveTitle", room.get("liveTitle"));
                a.add("roomImg", room.get("roomImg"));
                a.add("liveImage", room.get("roomImg"));
                a.add("roomId", room.get("roomId"));
                a.addProperty("anchorHot", String.valueOf(room.get("onlineCount").getAsInt()));
            }
            live.add(a);
        }
        live.sort(Comparator.comparingInt((JsonObject a) -> Integer.parseInt(str(a, "anchorHot").isEmpty() ? "0" : str(a, "anchorHot"))).reversed());
        return live;
    }

    JsonObject anchorDetail(Req r, JsonObject anchor) throws Fail {
        if (anchor == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such anchor");
        }
        JsonObject user = store.find("users", "uid", str(anchor, "userId"));
        JsonObject room = store.find("rooms", "anchorId", str(anchor, "anchorId"));
        JsonObject d = new JsonObject();
        d.add("anchorId", anchor.get("anchorId"));
        d.add("userId", anchor.get("userId"));
        d.add("nickname", user.get("nickName"));
        d.add("headImageUrl", user.get("img"));
        d.add("profile", user.get("personalDesc"));
        d.addProperty("fans", store.markCount("user", str(anchor, "userId")));
        d.addProperty("fansType", store.marked("user", r.uid(), str(anchor, "userId")) ? 1 : 0);
        d.add("liveType", anchor.get("liveType"));
        d.add("roomStatus", anchor.get("liveStatus"));
        d.add("status", anchor.get("liveStatus"));
        if (room != null) {
            d.add("roomId", room.get("roomId"));
            d.add("liveTitle", room.get("liveTitle"));
        }
        return d;
    }

    /** A room by roomId or by its anchor, with the anchor's name, picture and fans, as the viewer sees it. */
    JsonObject room(Req r) throws Fail {
        String roomId = r.param("roomId");
        JsonObject room = roomId != null ? store.find("rooms", "roomId", roomId)
                : store.find("rooms", "anchorId", r.param("anchorId", ""));
        if (room == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such room");
        }
        JsonObject anchor = store.find("anchors", "anchorId", str(room, "anchorId"));
        JsonObject user = store.find("users", "uid", str(anchor, "userId"));
        JsonObject d = room.deepCopy();
        d.add("userId", anchor.get("userId"));
        // The anchor's id, which the room's title bar shows as 主播ID.
        d.add("stb", anchor.get("anchorId"));
        d.add("nickname", user.get("nickName"));
        d.add("headImageUrl", user.get("img"));
        d.add("profile", user.get("personalDesc"));
        d.addProperty("fans", String.valueOf(store.markCount("user", str(anchor, "userId"))));
        String viewer = r.param("currentUserId", String.valueOf(r.uid()));
        d.addProperty("fansType", store.marked("user", viewer, str(anchor, "userId")) ? "1" : "0");
        d.addProperty("hotCount", str(room, "onlineCount"));
        d.addProperty("anchorHot", str(room, "onlineCount"));
        d.add("liveStatus", anchor.get("liveStatus"));
        d.addProperty("sportId", str(room, "liveType"));
        // A live room's stream, by definition and line, as LiveDefinitionLoader reads it.
        if ("1".equals(str(anchor, "liveStatus"))) {
            d.addProperty("playAddr", "{\"ORIGIN_flv\":\"" + r.origin() + "/live/" + str(room, "roomId") + ".flv\"}");
        }
        // The room screen reads the anchor's card as one object.
        JsonObject card = new JsonObject();
        for (String key : new String[]{"userId", "nickname", "headImageUrl", "profile", "fans", "fansType", "roomId", "roomImg"}) {
            card.add(key, d.get(key));
        }
        d.add("anchorDetail", card);
        return d;
    }

    // Community: posts, likes, favourites, following authors.

    void posts() {
        server.route("/live-news/app/post/posting", r -> {
            JsonObject user = CommunityRoutes.unbanned(store, r.needUser());
            String content = r.param("content", "");
            if (content.isBlank() && r.param("imgUrl", "").isEmpty() && r.param("videoUrl", "").isEmpty()) {
                throw new Fail(ApiServer.BAD_REQUEST, "a post needs text, a picture or a video");
            }
            JsonObject post = new JsonObject();
            post.addProperty("id", String.valueOf(store.nextId()));
            post.addProperty("postType", r.intParam("type", 2));
            post.addProperty("content", content);
            post.addProperty("title", "");
            post.addProperty("imgUrl", r.param("imgUrl", ""));
            post.addProperty("videoUrl", r.param("videoUrl", ""));
            JsonArray images = new JsonArray();
            String list = r.param("postImgLists", "");
            for (String img : list.replaceAll("[\\[\\]\" ]", "").split(",")) {
                if (!img.isEmpty()) {
                    images.add(img);
                }
            }
            post.add("postImgLists", images);
            post.add("userId", user.get("uid"));
            post.add("nickname", user.get("nickName"));
            post.add("headImgUrl", user.get("img"));
            post.addProperty("circleId", r.longParam("circleId", 0));
            JsonObject circle = store.find("circles", "id", String.valueOf(r.longParam("circleId", 0)));
            if (circle != null) {
                post.add("circleName", circle.get("circleName"));
            }
            post.addProperty("replyId", r.intParam("replyId", 0));
            post.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            post.addProperty("postDate", post.get("createdDate").getAsString());
            post.addProperty("pageViews", 0);
            // No review queue here: a post is published reviewed and open to comments.
            post.addProperty("status", "1");
            post.addProperty("commentStatus", 1);
            store.add("posts", post);
            CommunityRoutes.keepVote(store, r, post);
            return post(post, user.get("uid").getAsLong());
        });
        server.route("/live-news/app/news/category/list", r -> store.list("newsCategories"));
        // An article (mediaType 0) or a video (1), kept with its author; the answer is its id.
        server.route("/live-news/app/news/publish", r -> {
            JsonObject user = r.needUser();
            String title = r.param("title", "").trim();
            if (title.isEmpty()) {
                throw new Fail(ApiServer.BAD_REQUEST, "an article needs a title");
            }
            JsonObject news = new JsonObject();
            news.addProperty("id", String.valueOf(store.nextId()));
            for (String key : new String[]{"content", "mediaType", "categoryId", "categoryName", "lableIds", "imgUrls", "videoUrl"}) {
                news.addProperty(key, r.param(key, ""));
            }
            news.addProperty("title", title);
            // The lists' row type, as the seed's: 6 a video, 2 an article.
            news.addProperty("itemType", "1".equals(r.param("mediaType", "")) ? 6 : 2);
            news.add("userId", user.get("uid"));
            news.add("nickName", user.get("nickName"));
            news.add("headImgUrl", user.get("img"));
            // The detail's summary: the content's text.
            news.addProperty("preview", r.param("content", "").replaceAll("<[^>]*>", "").trim());
            // Kept as the seed keeps them: an article's time as the app reads it, a micro video's in
            // milliseconds, which the video lists sort on.
            long now = System.currentTimeMillis();
            news.addProperty("createdDate", CommunityRoutes.microVideo(news) ? String.valueOf(now) : CommunityRoutes.format(now));
            store.add("news", news);
            return str(news, "id");
        });
        server.route("/live-news/app/community/post/list", r -> postPage(r, p -> true));
        server.route("/live-news/app/post/anchor/applist", r -> postPage(r, p -> true));
        server.route("/live-news/app/post/space/list", r -> postPage(r, p -> str(p, "userId").equals(r.param("authorId"))));
        server.route("/live-news/app/post/space/favorites", r -> {
            long viewer = r.uid();
            return postPage(r, p -> store.marked("favorite", viewer, str(p, "id")));
        });
        server.route("/live-news/app/post/attention/{}", r -> followAuthor(r, true));
        server.route("/live-news/app/post/attention/{}/cancel", r -> followAuthor(r, false));
        server.route("/live-news/app/post/like/{}", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            JsonObject post = postById(r.var(0));
            // A second like takes the like back.
            boolean on = !store.marked("like", uid, str(post, "id"));
            store.mark("like", uid, str(post, "id"), on);
            return String.valueOf(store.markCount("like", str(post, "id")));
        });
        server.route("/live-news/app/post/favorites/{}", r -> favorite(r, true));
        server.route("/live-news/app/post/favorites/removeConcerns/{}", r -> favorite(r, false));
        server.route("/live-news/app/post/reply", r -> {
            long viewer = r.uid();
            JsonObject parent = postById(r.required("postId"));
            String id = str(parent, "id");
            HistoryRoutes.record(store, r, 2, id);
            List<JsonObject> replies = new ArrayList<>();
            List<JsonObject> stored = store.where("posts", p -> id.equals(str(p, "replyId")));
            Comparator<JsonObject> byDate = Comparator.comparingLong(p -> Long.parseLong(str(p, "createdDate")));
            stored.sort("desc".equals(r.param("order")) ? byDate.reversed() : byDate);
            for (JsonObject reply : stored) {
                replies.add(thread(post(reply, viewer), 1));
            }
            JsonObject son = new JsonObject();
            son.add("list", Store.slice(replies, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
            JsonObject thread = new JsonObject();
            thread.add("parent", thread(post(parent, viewer), 0));
            thread.add("son", son);
            return thread;
        });
        // A reply to a post or to a reply: kept as a post under the one it answers (replyId).
        server.route("/live-news/app/post/reply/v2", r -> {
            JsonObject user = CommunityRoutes.unbanned(store, r.needUser());
            JsonObject parent = postById(r.required("replyId"));
            String content = r.param("content", "");
            JsonArray images = JsonParser.parseString(r.param("postImgLists", "[]")).getAsJsonArray();
            if (content.isBlank() && images.isEmpty()) {
                throw new Fail(ApiServer.BAD_REQUEST, "a reply needs text or a picture");
            }
            if (parent.get("commentStatus") == null || parent.get("commentStatus").getAsInt() != 1) {
                throw new Fail(ApiServer.BAD_REQUEST, "this post takes no comments");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("id", String.valueOf(store.nextId()));
            reply.addProperty("postType", 1);
            reply.addProperty("content", content);
            reply.add("postImgLists", images);
            reply.add("userId", user.get("uid"));
            reply.add("nickname", user.get("nickName"));
            reply.add("headImgUrl", user.get("img"));
            reply.add("circleId", parent.get("circleId"));
            reply.addProperty("replyId", str(parent, "id"));
            reply.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
            reply.addProperty("postDate", reply.get("createdDate").getAsString());
            reply.addProperty("status", "1");
            reply.addProperty("commentStatus", 1);
            store.add("posts", reply);
            return thread(post(reply, user.get("uid").getAsLong()), 1);
        });
        // Whether the signed-in user is frozen or banned (may neither post nor comment).
        server.route("/live-news/app/post/user/frozen", r -> {
            JsonObject user = r.needUser();
            return user.has("frozen") && user.get("frozen").getAsBoolean() || CommunityRoutes.banned(store, user);
        });
        // The author deletes a post, and so does a moderator (isNewsAdmin 1), as a moderator blocks.
        server.route("/live-news/app/post/delete/{}", r -> {
            JsonObject user = r.needUser();
            JsonObject post = postById(r.var(0));
            if (post.get("userId").getAsLong() != user.get("uid").getAsLong() && !CommunityRoutes.moderator(user)) {
                throw new Fail(ApiServer.BAD_REQUEST, "only the author or a moderator can delete a post");
            }
            store.remove("posts", post);
            return "";
        });
        // Report reasons for posts (reportType 1), in their order.
        server.route("/live-news/app/post/report/post", r -> {
            List<JsonObject> reasons = store.where("reportReasons", p -> p.get("reportType").getAsInt() == 1);
            reasons.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
            return reasons;
        });
        // A report of a post (idType 1, or 2 for an anchor's), a news article (5), a micro video (6)
        // or an article's comment (3) for one of the reasons; the app reads the answer as its
        // CollectResult.
        server.route("/live-news/app/post/report", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            // idType 0 reports an author, whom reportBy names.
            boolean author = r.intParam("idType", 1) == 0;
            String news = r.intParam("idType", 1) == 5 || r.intParam("idType", 1) == 6 ? "news" : r.intParam("idType", 1) == 3 ? "newsComments" : null;
            JsonObject post = author ? null : news != null ? store.find(news, "id", r.required("reportBy")) : postById(r.required("reportBy"));
            if (post == null && !author) {
                throw new Fail(ApiServer.NOT_FOUND, "no such " + news + ": " + r.param("reportBy"));
            }
            JsonObject reason = store.find("reportReasons", "id", r.required("reasonId"));
            if (reason == null) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such reason");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", store.nextId());
            report.addProperty("userId", uid);
            if (author) {
                report.add("authorId", userById(r.required("reportBy")).get("uid"));
            } else {
                report.add("postId", post.get("id"));
            }
            report.add("reasonId", reason.get("id"));
            report.add("reason", reason.get("reason"));
            report.addProperty("idType", r.intParam("idType", 1));
            store.add("postReports", report);
            JsonObject result = new JsonObject();
            result.addProperty("code", ApiServer.OK);
            result.addProperty("msg", "");
            result.add("data", report.get("id"));
            return result;
        });
    }

    JsonObject postById(String id) throws Fail {
        JsonObject post = store.find("posts", "id", id);
        if (post == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such post");
        }
        return post;
    }

    /**
     * A post as the viewer sees it: its counts, whether the viewer liked or kept it, and its times
     * as the app reads them, "yyyy-MM-dd HH:mm:ss" (the store keeps milliseconds, to sort on).
     */
    JsonObject post(JsonObject post, long viewer) {
        JsonObject p = post.deepCopy();
        String id = str(post, "id");
        for (String time : new String[]{"createdDate", "postDate"}) {
            if (post.has(time)) {
                p.addProperty(time, CommunityRoutes.format(post.get(time).getAsLong()));
            }
        }
        p.addProperty("postId", id);
        p.addProperty("likeCount", store.markCount("like", id));
        p.addProperty("isLike", store.marked("like", viewer, id));
        p.addProperty("isFavorites", store.marked("favorite", viewer, id));
        p.addProperty("isAttention", store.marked("user", viewer, str(post, "userId")));
        p.addProperty("postUserId", str(post, "userId"));
        p.addProperty("sonNum", store.where("posts", o -> id.equals(str(o, "replyId"))).size());
        p.addProperty("webShareUrl", "http://127.0.0.1:" + server.port() + "/p/" + id);
        p.add("vote", CommunityRoutes.vote(store, id, viewer));
        return p;
    }

    /** A post as a thread's row: 0 the post on top, 1 a reply under it. */
    static JsonObject thread(JsonObject post, int itemType) {
        post.addProperty("itemType", itemType);
        return post;
    }

    Object postPage(Req r, Predicate<JsonObject> test) throws Fail {
        long viewer = r.uid();
        List<JsonObject> posts = new ArrayList<>();
        List<JsonObject> stored = store.where("posts", test);
        stored.sort(Comparator.comparingLong((JsonObject p) -> Long.parseLong(str(p, "createdDate"))).reversed());
        for (JsonObject post : stored) {
            if (!isReply(post)) {
                posts.add(post(post, viewer));
            }
        }
        return Store.page(posts, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
    }

    /** The path names the author's user id, as the app's follow calls send it. */
    Object followAuthor(Req r, boolean on) throws Fail {
        return follow(r, r.var(0), on);
    }

    Object favorite(Req r, boolean on) throws Fail {
        long uid = r.needUser().get("uid").getAsLong();
        store.mark("favorite", uid, str(postById(r.var(0)), "id"), on);
        return "";
    }

    // IM tokens and chat: the IM service itself is a stand-in elsewhere; here a message is checked
    // against the blocked words and kept in its room's history.

    void chat() {
        for (String path : new String[]{"/live-usercenter/getRongCloud/token", "/live-usercenter/getJuggle/token"}) {
            server.route(path, r -> store.imToken(r.param("userId", "")));
        }
        server.route("/live-usercenter/getNim/accid", r -> store.imToken(r.param("deviceId", "")));
        server.route("/live-usercenter/registerJg", this::report);
        server.route("/live-score/jpush/registration", this::report);
        server.route("/live-support/rong/getAllRoomId", r -> {
            JsonArray ids = new JsonArray();
            for (JsonObject room : Store.objects(store.list("rooms"))) {
                ids.add(room.get("chatId"));
            }
            return ids;
        });
        server.route("/live-news/app/prophecy/inspection/comment", this::inspect);
        server.route("/live-news/app/chat/commonFilter/send", r -> {
            JsonObject user = r.needUser();
            // A muted user's line in the room is refused (23408, as the app reads it) while the mute lasts.
            JsonObject room = store.find("rooms", "chatId", r.param("chatRoomId", ""));
            if (room != null && LiveExtrasRoutes.muted(store, str(room, "roomId"), str(user, "uid"))) {
                throw new Fail(LiveExtrasRoutes.MUTED, "you are muted in this room");
            }
            String content = r.param("content", "");
            JsonObject result = new JsonObject();
            result.addProperty("success", !blocked(content));
            result.addProperty("userId", str(user, "uid"));
            result.add("nickname", user.get("nickName"));
            result.addProperty("content", content);
            result.addProperty("pushTime", String.valueOf(System.currentTimeMillis()));
            if (!blocked(content)) {
                String id = String.valueOf(store.nextId());
                result.addProperty("rongMsgId", id);
                result.addProperty("juggleMsgId", id);
                JsonObject message = result.deepCopy();
                message.addProperty("chatRoomId", r.param("chatRoomId", ""));
                message.addProperty("liveRoomId", r.param("liveRoomId", ""));
                store.add("chat", message);
            } else {
                result.addProperty("desc", "the message holds a blocked word");
            }
            return result;
        });
    }

    /** The inspection of a text before it is published: its blocked words, comma-separated. */
    String inspect(Req r) {
        return String.join(",", blockedWordsIn(r.param("text", "")));
    }

    boolean blocked(String text) {
        return !blockedWordsIn(text).isEmpty();
    }

    List<String> blockedWordsIn(String text) {
        List<String> found = new ArrayList<>();
        for (JsonElement word : store.list("blockedWords")) {
            if (text.contains(word.getAsString())) {
                found.add(word.getAsString());
            }
        }
        return found;
    }

    // Predictions: the matches open to them, the authors' ranking, subscriptions, league filters.

    void predictions() {
        server.route("/live-news/app/prophecy/bullet/list", r -> {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject match : matchesOf(0)) {
                if (match.get("status").getAsInt() == 1) {
                    JsonObject m = match.deepCopy();
                    String id = str(match, "matchId");
                    m.addProperty("informationCount", store.where("prophecies", p -> id.equals(str(p, "matchId"))).size());
                    m.add("ods", new JsonArray());
                    open.add(m);
                }
            }
            return Store.slice(open, r.intParam("pageNum", 1), r.intParam("pageSize", 5));
        });
        // The seed gives each tip's time in minutes from now, so that the week's rankings count it.
        store.timesFromNow("prophecies", "createdInMinutes", "createdDate");
        // The experts ranked over their settled tips of the last seven days, or with dateRange TEN
        // over their last ten, by the rankTypeEnum's figure (TipsRoutes.figures): WIN the win rate,
        // STREAK the current run of wins, else the response rate.
        server.route("/live-news/app/prophecy/rank/chosen/page", r -> {
            long viewer = r.uid();
            String range = "TEN".equals(r.param("dateRange", "")) ? "TEN" : "WEEK";
            List<JsonObject> ranking = new ArrayList<>();
            for (JsonObject user : Store.objects(store.list("users"))) {
                String id = str(user, "uid");
                List<JsonObject> settled = TipsRoutes.settled(this, id, range);
                if (settled.isEmpty()) {
                    continue;
                }
                JsonObject figures = TipsRoutes.figures(settled);
                JsonObject rank = new JsonObject();
                rank.addProperty("userId", id);
                rank.add("nickname", user.get("nickName"));
                rank.add("headImgUrl", user.get("img"));
                rank.addProperty("sumCount", String.valueOf(settled.size()));
                rank.addProperty("winCount", str(figures, "winCount"));
                rank.addProperty("continuousRed", str(figures, "continuousRed"));
                rank.addProperty("continuousRedStr", str(figures, "continuousRed"));
                rank.addProperty("responseRate", str(figures, "responseRate"));
                rank.addProperty("wRate", str(figures, "adWR"));
                rank.addProperty("isAttention", store.marked("user", viewer, id));
                ranking.add(rank);
            }
            String type = r.param("rankTypeEnum", "");
            String figure = "WIN".equals(type) ? "wRate" : "STREAK".equals(type) ? "continuousRed" : "responseRate";
            ranking.sort(Comparator.comparingInt((JsonObject o) -> Integer.parseInt(str(o, figure))).reversed());
            // The app asks for this page as a String and reads its "list" itself.
            return new JsonPrimitive(Store.page(ranking, r.intParam("pageNum", 1), r.intParam("pageSize", 10)).toString());
        });
        server.route("/live-news/app/prophecy/2c1/subscription/count", r ->
                String.valueOf(store.markedIds("subscribe", r.needUser().get("uid").getAsLong()).size()));
        server.route("/live-news/app/prophecy/2c1/leagueList", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject league : store.where("leagues", l -> str(l, "sportType").equals(r.param("sportType", "1")))) {
                JsonObject filter = new JsonObject();
                filter.addProperty("leagueId", str(league, "leagueId"));
                filter.add("leagueName", league.get("leagueName"));
                filter.addProperty("sportType", str(league, "sportType"));
                all.add(filter);
            }
            JsonObject group = new JsonObject();
            group.add("all", all);
            group.add("hot", all);
            group.add("five", new JsonArray());
            group.add("jc", new JsonArray());
            return group;
        });
        server.route("/live-news/app/prophecy/2c1/publish", r -> {
            JsonObject user = r.needUser();
            JsonElement body = r.json();
            JsonArray requests = body != null && body.isJsonObject() && body.getAsJsonObject().has("prophecyRequestList")
                    ? body.getAsJsonObject().getAsJsonArray("prophecyRequestList") : new JsonArray();
            if (requests.isEmpty()) {
                throw new Fail(ApiServer.BAD_REQUEST, "a prediction names at least one match");
            }
            List<String> ids = new ArrayList<>();
            for (JsonElement e : requests) {
                JsonObject req = e.getAsJsonObject();
                if (store.find("matches", "matchId", str(req, "matchId")) == null) {
                    throw new Fail(ApiServer.BAD_REQUEST, "no such match: " + str(req, "matchId"));
                }
                JsonObject p = new JsonObject();
                p.addProperty("id", String.valueOf(store.nextId()));
                p.addProperty("userId", str(user, "uid"));
                for (String key : new String[]{"matchId", "leagueId", "sportId", "playType", "ptResult", "ods", "payType", "price", "title", "reason"}) {
                    p.addProperty(key, str(req, key));
                }
                p.addProperty("result", "pending");
                p.addProperty("createdDate", String.valueOf(System.currentTimeMillis()));
                store.add("prophecies", p);
                ids.add(str(p, "id"));
            }
            return String.join(",", ids);
        });
        server.route("/live-news/app/prophecy/2c1/home/list", r -> {
            List<String> leagues = r.param("leagueIds", "").isEmpty() ? null : List.of(r.param("leagueIds").split(","));
            // A sport's tips are those on its matches (sportType 1 football, 2 basketball).
            String sport = r.param("sportType", "");
            return prophecyPage(r, p -> (leagues == null || leagues.contains(str(p, "leagueId")))
                    && (sport.isEmpty() || sport.equals(str(store.find("matches", "matchId", str(p, "matchId")), "sportType"))));
        });
        server.route("/live-news/app/prophecy/2c1/match/prophecy/list", r -> prophecyPage(r, p -> r.param("matchId", "").equals(str(p, "matchId"))));
        // A match open to predictions, with the default company's latest odds of each type (1
        // handicap, 2 win/draw/lose, 3 goals); the first is the play the tip is written on.
        server.route("/live-news/app/prophecy/2c1/match/detail", r -> {
            JsonObject match = matchById(r.required("matchId"));
            JsonObject info = new JsonObject();
            for (String key : new String[]{"sportType", "guestTeamName", "hostTeamName", "leagueId", "leagueName", "matchId", "status", "matchTime"}) {
                info.addProperty(key, str(match, key));
            }
            info.addProperty("labels", "");
            JsonObject detail = new JsonObject();
            detail.add("match", info);
            JsonArray ods = new JsonArray();
            for (JsonObject odds : store.where("odds", o -> str(o, "matchId").equals(str(match, "matchId")) && "31".equals(str(o, "bookId")))) {
                JsonArray changes = odds.getAsJsonArray("changes");
                JsonArray latest = changes.get(changes.size() - 1).getAsJsonArray();
                JsonObject odd = new JsonObject();
                odd.addProperty("typeId", str(odds, "typeId"));
                odd.add("valueForType1", latest.get(1));
                odd.add("ovalue", latest.get(2));
                odd.add("valueForTypeX", latest.get(2));
                odd.add("valueForType2", latest.get(3));
                ods.add(odd);
            }
            detail.add("ods", ods);
            detail.add("jcOds", new JsonArray());
            if (!ods.isEmpty()) {
                detail.add("playOdd", ods.get(0));
                detail.add("playType", ods.get(0).getAsJsonObject().get("typeId"));
            }
            return detail;
        });
    }

    /** The predictions of the play and pay type asked for that pass the test, newest first, with their authors. */
    JsonObject prophecyPage(Req r, Predicate<JsonObject> test) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject p : store.where("prophecies", p -> (r.param("playType", "").isEmpty() || r.param("playType").equals(str(p, "playType")))
                && (r.param("payType", "").isEmpty() || r.param("payType").equals(str(p, "payType")))
                && test.test(p))) {
            JsonObject item = p.deepCopy();
            item.add("authorVo", TipsRoutes.author(this, str(p, "userId")));
            shown.add(item);
        }
        shown.sort(Comparator.comparing((JsonObject p) -> Long.parseLong(str(p, "createdDate"))).reversed());
        return Store.page(shown, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
    }

    // Helpers.

    /** A field as text; "" when absent or null. */
    /** A plain HTML page of this server's own, headed by its title. */
    static String htmlPage(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }

    /** A post that answers another: a reply, which the post lists leave out and a homepage lists among the user's comments. */
    static boolean isReply(JsonObject post) {
        return !str(post, "replyId").isEmpty() && !"0".equals(str(post, "replyId"));
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A match's events as the app's MatchEventParser reads them: "matchId^team|typeId|second,...". */
    static String eventLine(Store store, String matchId) {
        List<String> events = new ArrayList<>();
        for (JsonObject e : store.where("matchEvents", e -> str(e, "matchId").equals(matchId))) {
            events.add(str(e, "team") + "|" + str(e, "typeId") + "|" + str(e, "occurTime"));
        }
        return matchId + "^" + String.join(",", events);
    }

    static JsonArray ids(List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            try {
                array.add(Long.parseLong(id));
            } catch (NumberFormatException e) {
                array.add(id);
            }
        }
        return array;
    }
}
