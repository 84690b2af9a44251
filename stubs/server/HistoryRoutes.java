// Part of the API server stand-in: a user's history, the footprints that an article's
// detail and a post's thread leave when a signed-in user opens them, listed newest first.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class HistoryRoutes {

    private HistoryRoutes() {
    }

    static void register(Routes routes) {
        Store store = routes.store;
        // Type 1 the articles, type 2 the posts; the dates are text, "yyyy-MM-dd HH:mm:ss", as
        // the list reads them.
        routes.server.route("/live-news/app/personal/footprint", r -> {
            String uid = r.param("userId", String.valueOf(r.uid()));
            boolean posts = "2".equals(r.param("type"));
            List<JsonObject> seen = new ArrayList<>();
            for (JsonObject step : store.where("footprints", f -> uid.equals(Routes.str(f, "userId")) && Routes.str(f, "type").equals(posts ? "2" : "1"))) {
                JsonObject item = store.find(posts ? "posts" : "news", "id", Routes.str(step, "id"));
                if (item == null) {
                    continue;
                }
                item = posts ? routes.post(item, r.uid()) : item.deepCopy();
                item.add("footprintDate", step.get("date"));
                seen.add(0, item);
            }
            return Store.page(seen, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
    }

    /** The signed-in user's footprint on the article (type 1) or post (type 2), moved to now. */
    static void record(Store store, Req r, int type, String id) throws Fail {
        long uid = r.uid();
        if (uid == 0) {
            return;
        }
        for (JsonObject old : store.where("footprints", f -> Routes.str(f, "userId").equals(String.valueOf(uid))
                && Routes.str(f, "type").equals(String.valueOf(type)) && Routes.str(f, "id").equals(id))) {
            store.remove("footprints", old);
        }
        JsonObject step = new JsonObject();
        step.addProperty("userId", String.valueOf(uid));
        step.addProperty("type", type);
        step.addProperty("id", id);
        step.addProperty("date", CommunityRoutes.format(System.currentTimeMillis()));
        store.add("footprints", step);
    }
}
