// Part of the API server stand-in: the web-page host. The start-up config names this
// server as the app's H5 host (echat.h5Url, unless the seed gives one), and any path under /h5/
// answers a plain page of the server's own, which calls the app's JS bridge where it is added.
// The domain list file (/oos/domains, which the app's OOS_HOST setting names) lists this server
// itself, then the store's other "domains", as Base64 of a JSON array of domains, and /ping answers
// the domain checks' ping of it.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import server.ApiServer.Page;

final class StartupRoutes {

    private StartupRoutes() {
    }

    static void register(Routes routes) {
        JsonObject echat = routes.store.object("config").getAsJsonObject("echat");
        if (Routes.str(echat, "h5Url").isEmpty()) {
            echat.addProperty("h5Url", "127.0.0.1:" + routes.server.port());
        }
        routes.server.route("/h5/{}", r -> page(r.var(0).replaceAll("[^\\w.-]", "")));
        routes.server.route("/ping", r -> null);
        routes.server.route("/oos/domains", r -> {
            JsonArray domains = ImRooms.domains(routes.server);
            return Base64.getEncoder().encode(domains.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A page titled by its file name; its script reads the user id through publicInterfaceJs. */
    static Page page(String name) {
        return new Page(Routes.htmlPage(name, "<p id=\"user\"></p><script>if (window.publicInterfaceJs) "
                + "document.getElementById('user').textContent = publicInterfaceJs.getAPPUserId();</script>"));
    }
}
