// Part of the API server stand-in: the community's further paths, computed from the
// Store and from what is sent: the feed (posts, recommended posts, hot circles), circles and their
// posts, votes on posts, moderators' blocks, author reports, special authentication, micro videos,
// news labels, short share and invite links and finished shares.
package server;

import static server.Routes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import server.ApiServer.Fail;
import server.ApiServer.Req;

final class CommunityRoutes {

    static final String NEWS = "/live-news";
    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private CommunityRoutes() {
    }

    /** The URL's short link, shared under the route's first segment: one code per URL. */
    static JsonObject shortUrl(Store store, Req r, String url) {
        JsonObject link = store.find("shortUrls", "url", url);
        if (link == null) {
            link = new JsonObject();
            link.addProperty("code", Long.toString(store.nextId(), 36));
            link.addProperty("url", url);
            link.addProperty("shareKey", r.var(0));
            store.add("shortUrls", link);
        }
        JsonObject data = new JsonObject();
        data.addProperty("shortUrl", r.origin() + "/s/" + str(link, "code"));
        return data;
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;

        // Short links: one code per shared URL, on this server's own host; /s/{code} answers the URL.
        server.route(NEWS + "/shorturl/{}/http:/{}/p/{}", r -> shortUrl(store, r, "http://" + r.var(1) + "/p/" + r.var(2)));
        // The add-friend dialog's link: the user's invite link, as /account/invite gives it.
        server.route(NEWS + "/shorturl/{}/{}", r -> shortUrl(store, r, r.origin() + "/invite/" + r.var(1)));
        server.route("/s/{}", r -> {
            JsonObject link = store.find("shortUrls", "code", r.var(0));
            if (link == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such link");
            }
            return link.get("url");
        });

        // The feed: the post list (a keyword keeps the posts that hold it), the recommended posts
        // with their authors, and the circles by their number of posts.
        server.route(NEWS + "/app/post/list", r -> routes.postPage(r, p -> str(p, "content").contains(r.param("keyword", ""))));
        server.route(NEWS + "/app/post/recommend", r -> {
            long viewer = r.uid();
            JsonArray posts = new JsonArray();
            JsonArray authors = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject post : store.where("posts", p -> "1".equals(str(p, "recommend")))) {
                posts.add(routes.post(post, viewer));
                if (!seen.contains(str(post, "userId"))) {
                    seen.add(str(post, "userId"));
                    JsonObject author = new JsonObject();
                    author.addProperty("userId", str(post, "userId"));
                    author.add("nickname", post.get("nickname"));
                    author.add("headImgUrl", post.get("headImgUrl"));
                    authors.add(author);
                }
            }
            JsonObject data = new JsonObject();
            data.add("postRecommends", posts);
            data.add("postAuthorRecommends", authors);
            return data;
        });
        server.route(NEWS + "/app/circle/hot/list", r -> {
            List<JsonObject> circles = new ArrayList<>();
            for (JsonObject circle : Store.objects(store.list("circles"))) {
                circles.add(circle(store, circle));
            }
            circles.sort(Comparator.comparingInt((JsonObject c) -> c.get("postCount").getAsInt()).reversed());
            return circles;
        });
        server.route(NEWS + "/app/circle/detail", r -> {
            JsonObject circle = store.find("circles", "id", r.required("circleId"));
            if (circle == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such circle");
            }
            return circle(store, circle);
        });
        // A circle's posts: all, or the recommended ones (recommendStatus other than 0); by posting
        // time (sort 1) or by their latest reply (0).
        server.route(NEWS + "/app/circle/post/list", r -> {
            String circleId = r.required("circleId");
            boolean all = "0".equals(r.param("recommendStatus", "0"));
            JsonObject page = (JsonObject) routes.postPage(r, p -> str(p, "circleId").equals(circleId) && (all || "1".equals(str(p, "recommend"))));
            if ("0".equals(r.param("sort", "1"))) {
                List<JsonObject> posts = Store.objects(page.getAsJsonArray("list"));
                posts.sort(Comparator.comparingLong((JsonObject p) -> lastActive(store, p)).reversed());
                page.add("list", Store.slice(posts, 1, posts.size()));
            }
            return page;
        });

        // A vote on a post: one option a user, while the vote is open. The app reads the vote back
        // as its VoteResult's "date".
        server.route(NEWS + "/app/post/vote", r -> {
            long uid = r.needUser().get("uid").getAsLong();
            JsonObject vote = store.find("votes", "id", r.required("voteId"));
            if (vote == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such vote");
            }
            String optionId = r.required("optionId");
            boolean known = false;
            for (JsonElement option : vote.getAsJsonArray("optionList")) {
                known |= str(option.getAsJsonObject(), "id").equals(optionId);
            }
            if (!known) {
                throw new Fail(ApiServer.BAD_REQUEST, "no such option");
            }
            if (store.marked("vote", uid, str(vote, "id"))) {
                throw new Fail(ApiServer.BAD_REQUEST, "already voted");
            }
            if (Long.parseLong(str(vote, "endDate")) < System.currentTimeMillis()) {
                throw new Fail(ApiServer.BAD_REQUEST, "the vote has ended");
            }
            store.mark("vote", uid, str(vote, "id"), true);
            store.mark("voteOption", uid, optionId, true);
            JsonObject result = new JsonObject();
            result.addProperty("code", ApiServer.OK);
            result.addProperty("msg", "");
            result.add("date", vote(store, str(vote, "postId"), uid));
            return result;
        });

        // Special authentication: an SMS code to the phone, then the user's review record, saved
        // or updated with that code, waits for review (status 0).
        server.route("/live-sms/sms/send/code", r -> {
            String phone = Routes.phone(r.required("phone"));
            System.out.println("SMS code for " + phone + ": " + store.issueCode(phone));
            return "";
        });
        server.route(NEWS + "/special_review/get", r -> {
            String uid = str(r.needUser(), "uid");
            return store.where("specialReviews", v -> str(v, "userId").equals(uid) && str(v, "type").equals(r.param("type", "")))
                    .stream().reduce((first, second) -> second).map(v -> (JsonElement) v).orElse(JsonNull.INSTANCE);
        });
        server.route(NEWS + "/special_review/save", r -> review(routes, r, null));
        server.route(NEWS + "/special_review/update", r -> {
            JsonObject kept = store.find("specialReviews", "id", r.required("id"));
            if (kept == null || !str(kept, "userId").equals(str(r.needUser(), "uid"))) {
                throw new Fail(ApiServer.NOT_FOUND, "no such review");
            }
            return review(routes, r, kept);
        });

        // Micro videos: the published videos (news of mediaType 1), newest first, less the ones
        // already shown, or one author's, or (type 3, the favourites' pager, which indexes into
        // that list) the signed-in user's kept ones; and the news tabs.
        server.route(NEWS + "/app/v2/micro/videor/page", r -> {
            String shown = r.param("notIds", "[]");
            return videoPage(store, r, v -> !shown.contains("\"" + str(v, "id") + "\""));
        });
        server.route(NEWS + "/app/query/video/personal", r -> {
            long viewer = r.uid();
            return videoPage(store, r, "3".equals(r.param("type"))
                    ? v -> store.marked("newsFavorite", viewer, str(v, "id")) : v -> str(v, "userId").equals(r.param("authorId")));
        });
        // Each page of the video pager shown counts a view of its video.
        server.route(NEWS + "/app/micro/views/{}", r -> {
            JsonObject news = store.find("news", "id", r.var(0));
            if (news == null) {
                throw new Fail(ApiServer.NOT_FOUND, "no such video");
            }
            news.addProperty("pageViews", news.has("pageViews") ? news.get("pageViews").getAsInt() + 1 : 1);
            return "";
        });
        // A finished share, sent as share/add/{user}/{share key}/{shared link}: kept with the link's
        // path on this server, as in "/p/7001" for a post or "/v/8003" for a video.
        server.route(NEWS + "/share/add/{}/{}/http:/{}/{}/{}", r -> {
            JsonObject share = new JsonObject();
            share.addProperty("userId", r.var(0));
            share.addProperty("shareKey", r.var(1));
            share.addProperty("link", "/" + r.var(3) + "/" + r.var(4));
            store.add("shares", share);
            return "";
        });
        // A news item or micro video kept among the signed-in user's favourites, or let go.
        server.route(NEWS + "/app/news/favorites/{}", r -> keepNews(store, r, true));
        server.route(NEWS + "/app/news/favorites/removeConcerns/{}", r -> keepNews(store, r, false));
        server.route(NEWS + "/app/news/customLables", r -> {
            JsonObject tabs = new JsonObject();
            tabs.add("customLables", store.list("customLabels"));
            return tabs;
        });

        // The author task: whether the user is an author (an editor, who publishes articles), and
        // the task's notes (none here).
        server.route("/live-usercenter/app/taskconfig/getReleaseAuthorList", r -> {
            JsonObject user = routes.userById(r.required("userId"));
            JsonObject task = new JsonObject();
            task.addProperty("author", user.has("isEditor") && user.get("isEditor").getAsInt() == 1);
            task.add("content", new JsonArray());
            JsonArray tasks = new JsonArray();
            tasks.add(task);
            return tasks;
        });

        // Report reasons for authors (reportType 2), in their order.
        server.route(NEWS + "/app/post/report/author", r -> {
            List<JsonObject> reasons = store.where("reportReasons", p -> p.get("reportType").getAsInt() == 2);
            reasons.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
            return reasons;
        });

        // Blocks: a moderator bans a user for some days (bannedType 1: for good); the status and
        // the list are read by user id.
        server.route(NEWS + "/app/post/block", r -> {
            JsonObject admin = r.needUser();
            if (!moderator(admin)) {
                throw new Fail(ApiServer.BAD_REQUEST, "only a moderator can block");
            }
            JsonObject user = routes.userById(r.required("userId"));
            long now = System.currentTimeMillis();
            JsonObject ban = new JsonObject();
            ban.addProperty("id", store.nextId());
            ban.add("userId", user.get("uid"));
            ban.add("nickName", user.get("nickName"));
            ban.addProperty("postId", r.param("postId", ""));
            ban.addProperty("bannedType", r.param("bannedType", "0"));
            ban.addProperty("dayNum", r.param("dayNum", ""));
            ban.addProperty("bannedTime", format(now));
            ban.addProperty("bannedBy", str(admin, "uid"));
            boolean forGood = "1".equals(str(ban, "bannedType"));
            ban.addProperty("removeBannedTime", forGood ? "" : format(now + days(str(ban, "dayNum")) * 86_400_000L));
            store.add("bans", ban);
            return true;
        });
        server.route(NEWS + "/app/post/block/status", r -> {
            r.needUser();
            JsonObject user = routes.userById(r.required("userId"));
            JsonObject status = new JsonObject();
            status.add("userId", user.get("uid"));
            status.add("nickname", user.get("nickName"));
            status.add("headImgUrl", user.get("img"));
            status.addProperty("time", format(System.currentTimeMillis()));
            status.addProperty("isBanned", 0);
            for (JsonObject ban : bansOf(store, str(user, "uid"))) {
                if (active(ban)) {
                    for (String key : new String[]{"bannedTime", "dayNum", "removeBannedTime"}) {
                        status.add(key, ban.get(key));
                    }
                    status.addProperty("isBanned", 1);
                }
            }
            return status;
        });
        server.route(NEWS + "/app/post/block/list", r -> {
            r.needUser();
            List<JsonObject> bans = bansOf(store, r.param("keyword", ""));
            JsonObject data = new JsonObject();
            data.add("page", Store.page(bans, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
            return data;
        });
    }

    /** A review record from what is sent, checked against the SMS code; kept anew or over the old one. */
    static Object review(Routes routes, Req r, JsonObject kept) throws Fail {
        JsonObject user = r.needUser();
        for (String field : new String[]{"name", "idCard", "idUrl", "phoneNum", "code"}) {
            r.required(field);
        }
        routes.checkCode(r.param("phoneNum"), r.param("code"));
        JsonObject review = kept != null ? kept : new JsonObject();
        for (String field : new String[]{"name", "idCard", "idUrl", "imgUrl", "phoneNum", "bankCard", "bankName", "type"}) {
            review.addProperty(field, r.param(field, ""));
        }
        review.addProperty("reviewStatus", 0);
        if (kept == null) {
            review.addProperty("id", String.valueOf(routes.store.nextId()));
            review.add("userId", user.get("uid"));
            routes.store.add("specialReviews", review);
        }
        return str(review, "id");
    }

    /** Keeps the vote that an editor sends with a post: its title, end and options. */
    static void keepVote(Store store, Req r, JsonObject post) throws Fail {
        JsonElement body = r.json();
        if (body == null || !body.isJsonObject() || !body.getAsJsonObject().has("vote")) {
            return;
        }
        JsonObject user = r.needUser();
        if (!user.has("isEditor") || user.get("isEditor").getAsInt() != 1) {
            throw new Fail(ApiServer.BAD_REQUEST, "only an editor can add a vote");
        }
        JsonObject sent = body.getAsJsonObject().getAsJsonObject("vote");
        JsonObject vote = new JsonObject();
        vote.addProperty("id", String.valueOf(store.nextId()));
        vote.addProperty("postId", str(post, "id"));
        vote.addProperty("userId", str(user, "uid"));
        vote.add("createdBy", user.get("nickName"));
        vote.addProperty("voteTitle", str(sent, "voteTitle"));
        vote.addProperty("endDate", str(sent, "endDate"));
        JsonArray options = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray("optionList")) {
            JsonObject option = new JsonObject();
            option.addProperty("id", String.valueOf(store.nextId()));
            option.addProperty("voteOption", str(e.getAsJsonObject(), "voteOption"));
            options.add(option);
        }
        vote.add("optionList", options);
        store.add("votes", vote);
    }

    /** A post's vote as the viewer sees it: the counts, each option's share, whether they voted. */
    static JsonObject vote(Store store, String postId, long viewer) {
        JsonObject kept = store.find("votes", "postId", postId);
        if (kept == null) {
            return null;
        }
        JsonObject vote = kept.deepCopy();
        int sum = store.markCount("vote", str(kept, "id"));
        for (JsonElement e : vote.getAsJsonArray("optionList")) {
            JsonObject option = e.getAsJsonObject();
            int count = store.markCount("voteOption", str(option, "id"));
            option.addProperty("voteSum", String.valueOf(count));
            option.addProperty("ratio", String.valueOf(sum == 0 ? 0 : count * 100 / sum));
        }
        vote.addProperty("voteSum", String.valueOf(sum));
        vote.addProperty("currentTime", String.valueOf(System.currentTimeMillis()));
        vote.addProperty("enableVote", true);
        vote.addProperty("ifVote", store.marked("vote", viewer, str(kept, "id")));
        return vote;
    }

    static Object keepNews(Store store, Req r, boolean on) throws Fail {
        long uid = r.needUser().get("uid").getAsLong();
        if (store.find("news", "id", r.var(0)) == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such news");
        }
        store.mark("newsFavorite", uid, r.var(0), on);
        return "";
    }

    /** A micro video: a news item of mediaType 1 with a video of its own. */
    static boolean microVideo(JsonObject news) {
        return "1".equals(str(news, "mediaType")) && !str(news, "videoUrl").isEmpty();
    }

    /** A page of the videos that pass the test, in the app's MicroVideo fields. */
    static JsonObject videoPage(Store store, Req r, java.util.function.Predicate<JsonObject> test) throws Fail {
        long viewer = r.uid();
        List<JsonObject> videos = new ArrayList<>();
        for (JsonObject news : store.where("news", n -> microVideo(n) && test.test(n))) {
            JsonObject user = store.find("users", "uid", str(news, "userId"));
            JsonObject author = new JsonObject();
            author.add("id", user.get("uid"));
            author.add("nickname", user.get("nickName"));
            author.add("headImgUrl", user.get("img"));
            author.addProperty("attentionStatus", store.marked("user", viewer, str(user, "uid")));
            JsonObject video = new JsonObject();
            video.addProperty("id", str(news, "id"));
            video.addProperty("title", str(news, "title"));
            video.addProperty("playUrl", str(news, "videoUrl"));
            video.addProperty("coverPicture", str(news, "imgUrls").split(",")[0]);
            video.addProperty("userId", str(news, "userId"));
            video.add("user", author);
            video.addProperty("createdDate", str(news, "createdDate"));
            video.addProperty("likeCount", String.valueOf(store.markCount("newsLike", str(news, "id"))));
            video.addProperty("isLike", store.marked("newsLike", viewer, str(news, "id")));
            String link = "/v/" + str(news, "id");
            video.addProperty("commentCount", String.valueOf(store.where("newsComments", c -> str(c, "newsId").equals(str(news, "id"))).size()));
            video.addProperty("pageViews", String.valueOf(news.has("pageViews") ? news.get("pageViews").getAsInt() : 0));
            video.addProperty("sharesCount", String.valueOf(store.where("shares", s -> str(s, "link").equals(link)).size()));
            video.addProperty("isFavorite", store.marked("newsFavorite", viewer, str(news, "id")));
            video.addProperty("webShareUrl", r.origin() + link);
            videos.add(video);
        }
        videos.sort(Comparator.comparingLong((JsonObject v) -> Long.parseLong(str(v, "createdDate"))).reversed());
        return Store.page(videos, r.intParam("pageNum", 1), r.intParam("pageSize", 10));
    }

    /** A circle with its number of posts. */
    static JsonObject circle(Store store, JsonObject circle) {
        JsonObject c = circle.deepCopy();
        c.addProperty("postCount", store.where("posts", p -> str(p, "circleId").equals(str(circle, "id"))).size());
        return c;
    }

    /** The time of a post's latest reply, else its own, as the store keeps them. */
    static long lastActive(Store store, JsonObject post) {
        long last = Long.parseLong(str(store.find("posts", "id", str(post, "id")), "createdDate"));
        for (JsonObject reply : store.where("posts", p -> str(p, "replyId").equals(str(post, "id")))) {
            last = Math.max(last, Long.parseLong(str(reply, "createdDate")));
        }
        return last;
    }

    /** A user's bans, newest first. */
    static List<JsonObject> bansOf(Store store, String userId) {
        List<JsonObject> bans = store.where("bans", b -> str(b, "userId").equals(userId));
        bans.sort(Comparator.comparingLong((JsonObject b) -> b.get("id").getAsLong()).reversed());
        return bans;
    }

    /** Whether the user is a moderator (isNewsAdmin 1). */
    static boolean moderator(JsonObject user) {
        return user.has("isNewsAdmin") && user.get("isNewsAdmin").getAsInt() == 1;
    }

    /** Whether a ban of the user is in force. */
    static boolean banned(Store store, JsonObject user) {
        return bansOf(store, str(user, "uid")).stream().anyMatch(CommunityRoutes::active);
    }

    /** The user, refused while a ban is in force: a banned user may neither post nor reply. */
    static JsonObject unbanned(Store store, JsonObject user) throws Fail {
        if (banned(store, user)) {
            throw new Fail(ApiServer.BAD_REQUEST, "banned from posting");
        }
        return user;
    }

    /** A ban for good, or one whose end is still to come. */
    static boolean active(JsonObject ban) {
        String end = str(ban, "removeBannedTime");
        return end.isEmpty() || end.compareTo(format(System.currentTimeMillis())) > 0;
    }

    /** The days that the leading digits of a day count name, as in "7" or "7 days". */
    static long days(String dayNum) throws Fail {
        String digits = dayNum.replaceAll("^\\D*(\\d*).*$", "$1");
        if (digits.isEmpty()) {
            throw new Fail(ApiServer.BAD_REQUEST, "no day count: " + dayNum);
        }
        return Long.parseLong(digits);
    }

    static String format(long time) {
        return new SimpleDateFormat(TIME).format(new Date(time));
    }
}
