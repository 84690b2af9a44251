// Part of the API server stand-in: the account's further paths (a third-party account bound to a
// phone, a password set after sign-up) and the wallet's, computed from the Store as the rest of
// Routes.
package server;

import com.google.gson.JsonObject;

import server.ApiServer.Fail;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Routes routes) {
        // A third-party account signs in with a phone and its code: the phone's account, or a new
        // one under the third-party name, is bound to it and logged in.
        routes.server.route("/account/third/login/mobile", r -> {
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
    }
}
