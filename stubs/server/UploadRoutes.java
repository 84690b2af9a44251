// Part of the API server stand-in: a video's multipart upload on the upload host, as
// CheckRequest asks it. An upload is started (its id the answer), each part is kept as one of the
// Store's files, answered with that file's name as its ETag, and the parts named by the completion,
// each by its number and ETag, are joined in their numbers' order into one file, whose URL is the
// answer, as the single upload at the host's root gives it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.ApiServer.Fail;

final class UploadRoutes {

    private UploadRoutes() {
    }

    static void register(Routes routes) {
        ApiServer server = routes.server;
        Store store = routes.store;
        server.route("/upload/multipart/create", r -> {
            JsonObject upload = new JsonObject();
            upload.addProperty("uploadId", String.valueOf(store.nextId()));
            upload.add("parts", new JsonObject());
            store.add("uploads", upload);
            return Routes.str(upload, "uploadId");
        });
        server.route("/upload/multipart/part", r -> {
            JsonObject upload = upload(store, r.param("uploadId"));
            byte[] bytes = r.files().get("file");
            if (bytes == null) {
                throw new Fail(ApiServer.BAD_REQUEST, "no part sent");
            }
            JsonObject part = new JsonObject();
            part.addProperty("partNumber", r.intParam("partNumber", 0));
            part.addProperty("etag", store.putFile(bytes));
            upload.getAsJsonObject("parts").add(Routes.str(part, "partNumber"), part);
            return part;
        });
        server.route("/upload/multipart/complete", r -> {
            JsonObject upload = upload(store, r.param("uploadId"));
            List<JsonObject> named = new ArrayList<>();
            for (JsonElement tag : r.json().getAsJsonObject().getAsJsonArray("parts")) {
                named.add(tag.getAsJsonObject());
            }
            named.sort(Comparator.comparingInt(t -> t.get("partNumber").getAsInt()));
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (JsonObject tag : named) {
                JsonObject kept = upload.getAsJsonObject("parts").getAsJsonObject(Routes.str(tag, "partNumber"));
                if (kept == null || !Routes.str(kept, "etag").equals(Routes.str(tag, "etag"))) {
                    throw new Fail(ApiServer.BAD_REQUEST, "no such part: " + tag);
                }
                joined.writeBytes(store.file(Routes.str(kept, "etag")));
            }
            store.remove("uploads", upload);
            return r.origin() + "/files/" + store.putFile(joined.toByteArray());
        });
    }

    static JsonObject upload(Store store, String uploadId) throws Fail {
        JsonObject upload = store.find("uploads", "uploadId", uploadId);
        if (upload == null) {
            throw new Fail(ApiServer.NOT_FOUND, "no such upload: " + uploadId);
        }
        return upload;
    }
}
