// Part of the API server stand-in: news articles (an article's detail, its comments and
// their replies, the reasons to report them, an author's articles), computed from the Store's news,
// comments, likes, favourites and report reasons; the article editor's labels,
// from the Store's labels.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiServer.Fail;
import server.ApiServer.Req;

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
            HistoryRoutes.record(store, r, 1, r.var(0));
            JsonObject news = counted(store, article, r.uid());
            news.addProperty("favorites", store.marked("newsFavorite", r.uid(), r.var(0)));
            news.addProperty("attention", store.marked("user", r.uid(), Routes.str(article, "userId")));
            JsonObject detail = new JsonObject();
            detail.add("news", news);
            return new JsonPrimitive(detail.toString());
        });
        // A homepage's articles tab: the user's articles (micro videos aside) of the media type
        // asked for, newest first, each counted for the viewer.
        server.route("/live-news/app/homepage/news", r -> {
            String uid = r.required("userId");
            String mediaType = r.param("mediaType", "");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject n : store.where("news", n -> uid.equals(Routes.str(n, "userId")) && !CommunityRoutes.microVideo(n)
                    && (mediaType.isEmpty() || mediaType.equals(Routes.str(n, "mediaType"))))) {
                shown.add(0, counted(store, n, r.uid()));
            }
            return Store.page(shown, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
        });
        // An article's comments: posted (a reply when it names the comment it answers, replyId;
        // refused on an article closed to comments) and listed a page at a time, the top-level ones by time or
        // by likes; soncomments gives one comment with its replies.
        server.route("/live-news/app/news/comments", r -> {
            if (r.method.equals("GET")) {
                String newsId = r.required("newsId");
                List<JsonObject> top = store.where("newsComments", c -> Routes.str(c, "newsId").equals(newsId) && Routes.str(c, "replyId").equals("0"));
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject c : top) {
                    shown.add(0, comment(store, c, r.uid()));
                }
                if ("heat".equals(r.param("orderField", "time"))) {
                    shown.sort(Comparator.comparingInt(c -> -c.get("likeCount").getAsInt()));
                }
                return Store.page(shown, r.intParam("pageNum", 1), r.intParam("pageSize", 20));
            }
            JsonObject user = r.needUser();
            JsonObject article = store.find("news", "id", r.required("newsId"));
            // A micro video carries no commentStatus: its comment sheet is open to all.
            if (article == null || article.has("commentStatus") && article.get("commentStatus").getAsInt() != 1) {
                throw new Fail(ApiServer.BAD_REQUEST, "this article takes no comments");
            }
            String replyId = r.param("replyId", "").isEmpty() ? "0" : r.param("replyId");
            if (!replyId.equals("0") && store.find("newsComments", "id", replyId) == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such comment: " + replyId);
            }
            if (r.param("content", "").isBlank()) {
                throw new Fail(ApiServer.BAD_REQUEST, "a comment needs text");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("id", store.nextId());
            comment.add("newsId", article.get("id"));
            comment.addProperty("replyId", Long.parseLong(replyId));
            comment.addProperty("userId", Routes.str(user, "uid"));
            comment.add("nickName", user.get("nickName"));
            comment.add("headImgUrl", user.get("img"));
            comment.addProperty("content", r.param("content"));
            comment.addProperty("createdTime", String.valueOf(System.currentTimeMillis()));
            comment.addProperty("createdDate", comment.get("createdTime").getAsString());
            store.add("newsComments", comment);
            return comment(store, comment, user.get("uid").getAsLong());
        });
        server.route("/live-news/app/news/soncomments", r -> {
            JsonObject parent = store.find("newsComments", "id", r.required("commentId"));
            if (parent == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such comment: " + r.param("commentId"));
            }
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject c : store.where("newsComments", c -> Routes.str(c, "replyId").equals(Routes.str(parent, "id")))) {
                replies.add(comment(store, c, r.uid()));
            }
            if ("heat".equals(r.param("orderField", "time"))) {
                replies.sort(Comparator.comparingInt(c -> -c.get("likeCount").getAsInt()));
            }
            JsonObject thread = new JsonObject();
            thread.add("parent", comment(store, parent, r.uid()));
            thread.add("sonComments", Store.page(replies, r.intParam("pageNum", 1), r.intParam("pageSize", 20)));
            return thread;
        });
        // A user's like of an article or micro video and of an article's comment, kept once, and a
        // news item's like let go; each answers its new count.
        server.route("/live-news/app/news/like/{}", r -> like(store, r, "newsLike", "news", true));
        server.route("/live-news/app/news/unlike/{}", r -> like(store, r, "newsLike", "news", false));
        server.route("/live-news/app/news/commentlike/{}", r -> like(store, r, "commentLike", "newsComments", true));
        // A news item or micro video taken back by its author.
        server.route("/live-news/app/news/delete/{}", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            JsonObject news = store.find("news", "id", r.var(0));
            if (news == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such news: " + r.var(0));
            }
            if (news.get("userId").getAsLong() != uid) {
                throw new Fail(ApiServer.BAD_REQUEST, "only the author can delete a news item");
            }
            store.remove("news", news);
            return "";
        });
        // Report reasons for an article (reportType 5) and for an article's comment (3), each the
        // idType that its report sends, in their order.
        server.route("/live-news/app/post/report/information", r -> reasons(store, 5));
        server.route("/live-news/app/post/report/information/comment", r -> reasons(store, 3));
        // The label picker's labels (the store's labels: id, lable, picUrl and type, 1 a player, 2 a
        // league's team, 3 a cup's team, 4 a league) under their types' keys, as the String that the
        // picker parses itself; its search sends its text as the type, with its matchId, and lists
        // the labels whose names hold it; a group's page sends its type alone and takes, as a String
        // too, that type's labels under the first letters of their names.
        server.route("/live-score/lable/matchLableMap", r -> {
            JsonObject groups = new JsonObject();
            for (JsonObject label : Store.objects(store.list("labels"))) {
                if (!groups.has(Routes.str(label, "type"))) {
                    groups.add(Routes.str(label, "type"), new JsonArray());
                }
                groups.getAsJsonArray(Routes.str(label, "type")).add(label);
            }
            return new JsonPrimitive(groups.toString());
        });
        server.route("/live-score/lable/list/letter", r -> {
            if (r.param("matchId") == null) {
                List<JsonObject> labels = store.where("labels", l -> Routes.str(l, "type").equals(r.param("type", "")));
                labels.sort(Comparator.comparing(l -> Routes.str(l, "lable")));
                return new JsonPrimitive(FilterRoutes.byLetter(labels, "lable").toString());
            }
            String text = r.param("type", "").toLowerCase();
            return store.where("labels", l -> Routes.str(l, "lable").toLowerCase().contains(text));
        });
    }

    static String like(Store store, Req r, String kind, String items, boolean on) throws Fail {
        long uid = r.needUser().get("uid").getAsLong();
        if (store.find(items, "id", r.var(0)) == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such item: " + r.var(0));
        }
        store.mark(kind, uid, r.var(0), on);
        return String.valueOf(store.markCount(kind, r.var(0)));
    }

    /** An article with its likes, the viewer's like and its comments counted. */
    static JsonObject counted(Store store, JsonObject article, long viewer) {
        String id = Routes.str(article, "id");
        JsonObject news = article.deepCopy();
        news.addProperty("likeCount", store.markCount("newsLike", id));
        news.addProperty("isLike", store.marked("newsLike", viewer, id));
        news.addProperty("commentCount", store.where("newsComments", c -> Routes.str(c, "newsId").equals(id)).size());
        return news;
    }

    static List<JsonObject> reasons(Store store, int reportType) {
        List<JsonObject> reasons = store.where("reportReasons", p -> p.get("reportType").getAsInt() == reportType);
        reasons.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
        return reasons;
    }

    /**
     * A comment as the lists show it: its replies counted, its likes and the viewer's; its date as
     * text, "yyyy-MM-dd HH:mm:ss", as a video's comment sheet reads it.
     */
    static JsonObject comment(Store store, JsonObject comment, long viewer) {
        JsonObject shown = comment.deepCopy();
        shown.addProperty("createdDate", CommunityRoutes.format(comment.get("createdTime").getAsLong()));
        shown.addProperty("sonNum", store.where("newsComments", c -> Routes.str(c, "replyId").equals(Routes.str(comment, "id"))).size());
        shown.addProperty("likeCount", store.markCount("commentLike", Routes.str(comment, "id")));
        shown.addProperty("isLike", store.marked("commentLike", viewer, Routes.str(comment, "id")));
        return shown;
    }
}
