// Part of the API server stand-in: the tips (predictions) paths beyond Routes' own: the
// subscriptions page, the tab's chat rooms, computed from the Store as the rest of Routes.
package server;

final class TipsRoutes {

    private TipsRoutes() {
    }

    static void register(Routes routes) {
        // The material tab's chat rooms, when private chat is closed: the seed holds none.
        routes.server.route("/live-usercenter/ry/chatRooms/top10", r -> routes.store.list("chatRooms"));
        // The subscriptions page: the tips of the authors the user follows.
        routes.server.route("/live-news/app/prophecy/2c1/space/subscription/list", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            return routes.prophecyPage(r, p -> routes.store.marked("user", uid, Routes.str(p, "userId")));
        });
    }
}
