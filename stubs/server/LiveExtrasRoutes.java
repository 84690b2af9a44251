// Part of the API server stand-in (issue 44): the live tab's event page and anchor application
// (the apply result and the application form page), opening a nobility level
// (never bought), and a match room's betting with virtual coins (the options, a bet, the records).
package server;

import com.google.gson.JsonObject;

import server.ApiServer.Fail;
import server.ApiServer.Page;
import server.ApiServer.Req;

final class LiveExtrasRoutes {

    private LiveExtrasRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // The register event's page (config cashActivity's cashAdds, on the host the app asked).
        server.route("/activity/cash", r -> {
            JsonObject activity = store.object("config").getAsJsonObject("cashActivity");
            JsonObject user = r.param("userId") == null ? null : store.find("users", "uid", r.param("userId"));
            return new Page(page("Event " + Routes.str(activity, "activityId"),
                    "<p>From " + Routes.str(activity, "leastMoney") + " to " + Routes.str(activity, "totalActivityMoney") + "</p>"
                            + (user == null ? "" : "<p>" + Routes.str(user, "nickName") + "</p>")));
        });
        // The user's anchor application as AnchorApplyResult's JSON text, or empty when there is none.
        server.route(Routes.LIVE + "/v1/apply/result", r -> {
            JsonObject application = store.find("anchorApplications", "userId", String.valueOf(r.uid()));
            return application == null ? "" : application.toString();
        });
        // The application form (ApiHelper.getH5url() + "/PendingAnchor"). The page is handed no
        // session, so its sending is not served.
        server.route("/PendingAnchor", r -> new Page(page("Anchor application",
                "<form><input name=\"realName\"><input name=\"idCard\"><button>Apply</button></form>")));
        // A nobility level is opened from the top-up balance (hundredths, the price in whole
        // units); short of it the server refuses, and with it the order still ends unpaid.
        server.route(Routes.LIVE + "/nobility/open", r -> {
            JsonObject user = r.needUser();
            JsonObject level = store.find("nobilities", "id", r.required("nobilityId"));
            if (level == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such nobility");
            }
            if (Double.parseDouble(Routes.str(user, "balance")) < Long.parseLong(Routes.str(level, "firstPrice")) * 100) {
                throw new Fail(ApiServer.BAD_REQUEST, "balance too low");
            }
            throw new Fail(ApiServer.BAD_REQUEST, "unpaid");
        });
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}
