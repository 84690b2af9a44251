/*
 * Loads pages of short videos and runs per-video server actions. setArgs must come before
 * loadData, because it sets the paging values and the mode. Mode "2" with args present loads one
 * author's videos. Any other case loads a feed page and, after the first page, sends the ids of
 * the videos already held by the recycler view's adapter. Each action method calls one NewsApi
 * request and reduces its CollectResult to a String callback: code 200 is a success with a
 * localized message, and anything else becomes onFailed(-1, server message).
 */
package com.app.mobile1;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.micro_video.bean.MicroVideo;
import com.fennevo.mobile.micro_video.bean.MicroVideoResponse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MicroVideoViewModel3 extends BaseViewModel2<MicroVideo> {
    public Map<String, String> args;
    public String mode;
    public NewsApi repository = new NewsApi();
    public RecyclerView recyclerView;

    public MicroVideoViewModel3(@NonNull Application application) {
        super(application);
    }


    @Override
    public void loadData() {

        // argsMap is used only in the author branch. The feed branch builds a fresh map with a
        // second getRequestParams() call, so nothing put into argsMap reaches loadVideos.
        Map<String, String> argsMap = getRequestParams();
        // Both conditions are required. Null args, or a mode that is null or anything other than
        // exactly "2", fall through to the feed request.
        if (null != args && "2".equals(mode)) {

            argsMap.put("authorId", args.get("authorId"));
            argsMap.put("type", args.get("type"));
            repository.getPersonalVideos(argsMap, getCallback());
        } else {
            // On page 1 the array stays empty, so the first feed request always carries no ids.
            JSONArray ids = new JSONArray();
            if (page > 1) {
                // Any exception here is printed and swallowed, for example a cast failure when the
                // adapter is another type. The request then goes out with whatever ids were
                // collected before the exception.
                try {
                    if (null != recyclerView) {
                        BaseQuickAdapter2 adapter = (BaseQuickAdapter2) recyclerView.getAdapter();
                        if (null != adapter) {
                            List<MicroVideo> data = adapter.getData();
                            if (null != data && !data.isEmpty()) {
                                for (MicroVideo microVideo : data) {
                                    ids.put(microVideo.getId());
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The callback is fetched once before the request. The wrapper forwards both success
            // and failure to it unchanged.
            ResultCallback11<MicroVideoResponse> callback = getCallback();
            repository.getMicroVideoPage(getRequestParams(), ids, new ResultCallback5<MicroVideoResponse>(this) {
                @Override
                public void onSuccess(MicroVideoResponse response) {
                    callback.onSuccess(response);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    callback.onFailed(errorCode, errorMsg);
                }
            });
        }

    }

    public void deleteVideo(String id, ApiCallback<String> callback) {
        repository.deleteNews(id, new ResultCallback5<CollectResult>(this) {
            @Override
            public void onSuccess(CollectResult result) {
                // A delivered response whose code is not 200 is routed through this wrapper's own
                // onFailed with code -1. The caller therefore sees one failure path for both
                // transport errors and server refusals. The other action methods follow the same
                // pattern.
                if (200 == result.getCode() ) {
                    // Deletion success carries an empty string, whereas the other actions pass a
                    // localized message.
                    callback.onSuccess("");
                }else{
                    onFailed(-1,result.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorData) {
                callback.onFailed(errorCode,errorData);
            }
        });
    }

    public void changeVisibility(boolean checked, String id, ApiCallback<String> callback) {
        // checked true calls cancelAttention. checked false calls attentionUser, and the two
        // report different success texts.
        if(checked){
            repository.cancelAttention(id, new ResultCallback5<CollectResult>(this) {
                @Override
                public void onSuccess(CollectResult result) {
                    if (200 == result.getCode() ) {
                        callback.onSuccess(ResourceUtils.getString(StringRes6.set_success));
                    }else{
                        onFailed(-1,result.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorData) {
                    callback.onFailed(errorCode,errorData);
                }
            });
        }else{
            repository.attentionUser(id, new ResultCallback5<CollectResult>(this) {
                @Override
                public void onSuccess(CollectResult result) {
                    if (200 == result.getCode() ) {
                        callback.onSuccess(ResourceUtils.getString(StringRes6.follow_success));
                    }else{
                        onFailed(-1,result.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorData) {
                    callback.onFailed(errorCode,errorData);
                }
            });
        }
    }

    public void likeVideo(String id, ApiCallback<String> callback) {
        repository.getMicroViews(id, new ResultCallback5<CollectResult>(this) {
            @Override
            public void onSuccess(CollectResult result) {
                if (200 == result.getCode() ) {
                    callback.onSuccess(ResourceUtils.getString(StringRes6.like_success));
                }else{
                    onFailed(-1,result.getMessage());
                }
            }

            @Override
            public void onFailed(int errorCode, String errorData) {
                callback.onFailed(errorCode,errorData);
            }
        });
    }

    public void setCommentAllowed(boolean checked, String id, ApiCallback<String> callback) {

        if(checked){
            // This branch builds a plain ResultCallback11 without the view model. The other action
            // branches pass this to ResultCallback5.
            repository.removeConcerns(id, new ResultCallback11<CollectResult>() {
                @Override
                public void onSuccess(CollectResult result) {
                    if (200 == result.getCode() ) {
                        callback.onSuccess(ResourceUtils.getString(StringRes6.set_success));
                    }else{
                        onFailed(-1,result.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorData) {
                    callback.onFailed(errorCode,errorData);
                }
            });
        }else{
            repository.addFavorite(id, new ResultCallback5<CollectResult>(this) {
                @Override
                public void onSuccess(CollectResult result) {
                    if (200 == result.getCode() ) {
                        callback.onSuccess(ResourceUtils.getString(StringRes6.comment_closed));
                    }else{
                        onFailed(-1,result.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorData) {
                    callback.onFailed(errorCode,errorData);
                }
            });
        }
    }

    public void toggleLike(String id, boolean checked,ApiCallback<String> callback) {

        if(checked){
            // As in setCommentAllowed, the checked branch uses a plain ResultCallback11 and the
            // unchecked branch uses ResultCallback5 bound to this.
            repository.unlikeNews(id, new ResultCallback11<CollectResult>() {
                @Override
                public void onSuccess(CollectResult result) {
                    if (200 == result.getCode() ) {
                        callback.onSuccess(ResourceUtils.getString(StringRes6.set_success));
                    }else{
                        onFailed(-1,result.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorData) {
                    callback.onFailed(errorCode,errorData);
                }
            });
        }else{
            repository.likeNews(id, new ResultCallback5<CollectResult>(this) {
                @Override
                public void onSuccess(CollectResult result) {
                    if (200 == result.getCode() ) {
                        callback.onSuccess(ResourceUtils.getString(StringRes6.like_success));
                    }else{
                        onFailed(-1,result.getMessage());
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorData) {
                    callback.onFailed(errorCode,errorData);
                }
            });
        }
    }

    public void downloadVideo(Context context, String downloadUrl, LifecycleBinder<String> binder) {
        try {

            // The timestamp has one-second resolution, so two downloads started within the same
            // second get the same destination path.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

            // The path is the external storage root, then a "dq" folder, then the timestamp with
            // ".mp4". If building it throws, the exception is printed and no download starts.
            String destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dq"
                    + File.separator + sdf.format(new Date()) + ".mp4";

            repository.downloadFile(downloadUrl,destPath,binder);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Non-null args also reset the page number, page size, load-more flag, reset flag and mode
     * from MicroVideoParams. Null args store null but keep the earlier paging values and mode.
     */
    public void setArgs(Map<String, String> args) {
        this.args = args;

        if (null != args) {
            setPageNum(MicroVideoParams.getPageNum(args));
            setPageSize(MicroVideoParams.getPageSize(args));
            setLoadMoreEnabled(MicroVideoParams.isLoadMoreEnabled(args));
            setReset(MicroVideoParams.isReset(args));

            mode = MicroVideoParams.getFrome(args);
        }
    }

    /**
     * Read only by loadData for pages after the first, to collect the ids already shown.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
