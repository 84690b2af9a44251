// Part of the API server stand-in: the account's further paths (a third-party sign-in, its account
// bound to a phone, a password set after sign-up) and the wallet's, computed from the Store as the
// rest of Routes.
package server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import server.ApiServer.Fail;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Routes routes) {
        // A third-party account signs in with a phone and its code: the phone's account, or a new
        // one under the third-party name, is bound to it and logged in.
        routes.server.route("/account/third/login/mobile", r -> {
            // An account bound before logs in by its third-party key alone.
            List<String> bound = routes.store.markedIds("third", r.required("thirdType") + ":" + r.required("thirdKey"));
            if (r.param("mobile", "").isEmpty() && !bound.isEmpty()) {
                return routes.login(routes.store.find("users", "uid", bound.get(0)), false);
            }
            String phone = Routes.phone(r.required("mobile"));
            routes.checkCode(phone, r.required("code"));
            JsonObject user = routes.store.find("users", "mobile", phone);
            boolean created = user == null;
            if (created) {
                user = routes.newUser(phone, r.param("areaNo", "86"), null, r.param("displayName"));
                user.addProperty("img", r.param("imageUrl", ""));
            }
            routes.store.mark("third", r.required("thirdType") + ":" + r.required("thirdKey"), Routes.str(user, "uid"), true);
            return routes.login(user, created);
        });
        // A third-party sign-in's code, as its SDK answered it, names the account there (this
        // server has no third party to ask): bound to a phone or not yet.
        routes.server.route("/account/third/{}/login", r -> {
            JsonObject signIn = new JsonObject();
            signIn.addProperty("thirdType", r.required("thirdType"));
            signIn.addProperty("openId", r.required("openId"));
            signIn.addProperty("isBind", !routes.store.markedIds("third", r.required("thirdType") + ":" + r.required("openId")).isEmpty());
            return signIn;
        });
        // A new account's password: the number and the session's token (linkCode) name the account.
        routes.server.route("/account/third/bind", r -> {
            JsonObject user = r.needUser();
            if (!r.token().equals(r.param("linkCode")) || !Routes.phone(r.required("userName")).equals(Routes.str(user, "mobile"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "not this account's number");
            }
            user.addProperty("password", r.required("passWord"));
            user.addProperty("modifyPwd", "1");
            return "";
        });
        // The seed gives each wallet flow's time in minutes before now, so the month's bills hold them.
        for (JsonObject flow : Store.objects(routes.store.list("walletFlows"))) {
            flow.addProperty("createTime", CommunityRoutes.format(System.currentTimeMillis() - flow.remove("minutesAgo").getAsLong() * 60_000));
        }
        routes.server.route("/account/wallet/tabs", r -> routes.store.list("walletTabs"));
        // A recharge on a channel opens an order that stays unpaid; its pay page is the order's status.
        routes.server.route("/account/recharge", r -> {
            JsonObject user = r.needUser();
            JsonObject channel = routes.store.find("walletTabs", "channelId", r.required("channelId"));
            int amount = r.intParam("amount", 0);
            if (channel == null || amount <= 0) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such channel or amount");
            }
            String orderId = String.valueOf(routes.store.nextId());
            JsonObject flow = new JsonObject();
            flow.add("uid", user.get("uid"));
            flow.addProperty("kind", "recharge");
            flow.addProperty("payOrderId", orderId);
            flow.add("flowTypeName", channel.get("showName"));
            flow.addProperty("flowTypeImg", "");
            flow.addProperty("createTime", CommunityRoutes.format(System.currentTimeMillis()));
            flow.addProperty("amount", String.valueOf(amount / 100));
            flow.addProperty("status", "0");
            routes.store.add("walletFlows", flow);
            JsonObject page = new JsonObject();
            page.addProperty("payUrl", r.origin() + "/account/pay/status?payOrderId=" + orderId);
            page.add("pay_url", page.get("payUrl"));
            JsonObject order = new JsonObject();
            order.addProperty("retCode", "SUCCESS");
            order.addProperty("payOrderId", orderId);
            order.add("data", page);
            return order;
        });
        routes.server.route("/account/recharge/record", r -> {
            List<JsonObject> records = flows(routes, r.needUser(), "recharge", "");
            JsonObject page = new JsonObject();
            page.addProperty("total", records.size());
            page.add("records", Store.slice(records, r.intParam("pageNum", 1), r.intParam("pageSize", 15)));
            JsonObject data = new JsonObject();
            data.add("walletFlowVOIPage", page);
            return data;
        });
        // Spending of the month asked for (year and month, as the bill screen's picker sends them).
        routes.server.route("/account/spend", r -> {
            String month = String.format("%s-%02d", r.required("year"), Integer.parseInt(r.required("month")));
            return Store.page(flows(routes, r.needUser(), "spend", month), r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
    }

    /** The user's wallet flows of a kind whose time starts with the prefix, newest first. */
    static List<JsonObject> flows(Routes routes, JsonObject user, String kind, String prefix) {
        List<JsonObject> flows = routes.store.where("walletFlows", f -> Routes.str(f, "uid").equals(Routes.str(user, "uid"))
                && kind.equals(Routes.str(f, "kind")) && Routes.str(f, "createTime").startsWith(prefix));
        flows.sort(Comparator.comparing((JsonObject f) -> Routes.str(f, "createTime")).reversed());
        return flows;
    }
}
