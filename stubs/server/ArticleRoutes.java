// Part of the API server stand-in (issue 46): news articles (an article's detail), computed from
// the Store's news, likes and favourites.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import server.ApiServer.Fail;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        // An article with the asker's like, favourite and follow of its author. The app asks for
        // the data as a String and parses it as ArticleDetailBean itself.
        server.route("/live-news/app/news/{}", r -> {
            JsonObject article = store.find("news", "id", r.var(0));
            if (article == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such article: " + r.var(0));
            }
            JsonObject news = article.deepCopy();
            news.addProperty("likeCount", store.markCount("newsLike", r.var(0)));
            news.addProperty("isLike", store.marked("newsLike", r.uid(), r.var(0)));
            news.addProperty("favorites", store.marked("newsFavorite", r.uid(), r.var(0)));
            news.addProperty("attention", store.marked("user", r.uid(), Routes.str(article, "userId")));
            news.addProperty("commentCount", store.where("newsComments", c -> Routes.str(c, "newsId").equals(r.var(0))).size());
            JsonObject detail = new JsonObject();
            detail.add("news", news);
            return new JsonPrimitive(detail.toString());
        });
    }
}
