// Part of the API server stand-in: the account's further paths (a password set after sign-up)
// and the wallet's, computed from the Store as the rest of Routes.
package server;

import com.google.gson.JsonObject;

import server.ApiServer.Fail;

final class WalletRoutes {

    private WalletRoutes() {
    }

    static void register(Routes routes) {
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
