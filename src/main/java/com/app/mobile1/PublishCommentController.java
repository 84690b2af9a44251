/*
 * Publishes a comment or post from an activity and reports the outcome. It owns a view model
 * chosen by mode and fills a reusable request from its public fields. It then uploads the attached
 * media or publishes the text, and reports back through toasts, a loading dialog and an optional
 * listener. Non-empty text goes through publishComment, which has the view model check it and, on
 * code 200, continues into submitComment and sendRequest. The view model's two result streams,
 * observed from the constructor, route back to onError, onPublishSuccess or onCommentSuccess.
 * Fields such as newsId and replyId must be set before submitting, because sendRequest reads them
 * at send time.
 */
package com.app.mobile1;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishImgBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentReqBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishCommentController {

    public interface PublishResultListener {
        void onResult(int requestCode, int resultCode, Object data);
    }

    /**
     * Mode 1 gives a PublishCommentViewModel; every other mode gives a PostPublishViewModel, which
     * the declared type requires to be a subtype.
     */
    public final PublishCommentViewModel viewModel;

    public final PublishCommentReqBean request;
    public final AppCompatActivity activity;

    /**
     * Picked images; only entries with a non-empty path are uploaded, and any entry lets empty
     * text be submitted.
     */
    public final List<InfoPublishImgBean> mListPhotoData = new ArrayList<>();
    /**
     * Video attachment: with two or more entries, index 0 and index 1 go to uploadVideo, and only
     * index 1 is size-checked.
     */
    public final List<File> files = new ArrayList<>();

    public int requestCode;
    public final int mode;

    public String id;
    public String commentType;
    public String createdBy;
    public String createdDate;
    public String lastModifiedBy;
    public String lastModifiedDate;
    public String likeCount;
    public String mainCommentId;
    public String nickName;
    public String userId;
    public String newsId;
    public String replyId;
    public String type;
    public PublishResultListener resultListener;
    /**
     * Set true once submitComment accepts the input; only onError and onPublishSuccess set it back
     * to false.
     */
    public boolean isSubmiting = false;

    public LoadingDialog mLoadDialog;
    public PublishCommentController(AppCompatActivity activity, int mode) {
        this.activity = activity;
        this.mode =mode;
        Class<? extends PublishCommentViewModel> viewModelClass;
        if(mode == 1){
            viewModelClass = PublishCommentViewModel.class;
        }else{
            viewModelClass = PostPublishViewModel.class;
        }
        // The provider is scoped to the activity, so controllers on the same activity with the
        // same class share one view model instance.
        this.viewModel = createViewModel(viewModelClass);
        viewModel.setLifecycleOwner(activity);

        request = new PublishCommentReqBean();
        observeResults();
    }

    public void observeResults() {
        // A commentResult success goes to onPublishSuccess and a postResult success goes to
        // onCommentSuccess; errors from both go to onError.
        viewModel.commentResult.observe(activity, new ResultObserver2<PublishCommentResBean>() {
            @Override
            public void onError(int code, String message) {
                PublishCommentController.this.onError(code, message);
            }

            @Override
            public void onSuccess(PublishCommentResBean data) {
                PublishCommentController.this.onPublishSuccess(data);
            }
        });

        viewModel.postResult.observe(activity, new ResultObserver2<CommunityPostList>() {
            @Override
            public void onError(int code, String message) {
                PublishCommentController.this.onError(code, message);
            }

            @Override
            public void onSuccess(CommunityPostList data) {
                PublishCommentController.this.onCommentSuccess(data);
            }
        });
    }

    public <T extends ViewModel> T createViewModel(Class<T> viewModelClass) {
        return new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()))
                .get(viewModelClass);
    }

    public void dismissDialog() {
        if (mLoadDialog != null) {
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the activity has saved its state, such as when a result arrives while it is in
            // the background.
            mLoadDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Checks run in this order: non-empty text over 5000 characters is rejected. Empty text is
     * accepted only with photos or files, and is then sent as an empty string. Empty text with no
     * media shows the empty-comment toast. TextUtils.isEmpty treats null as empty, so null content
     * with media is also sent as an empty string.
     */
    public final void submitComment(String content) {
        int count = mListPhotoData.size();
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 5000) {
                ToastUtil.show(activity.getString(StringResIds.comment_too_long));
                return;
            }
            isSubmiting = true;
        } else if (count > 0 || files.size() > 0) {
            isSubmiting = true;
            content = "";
        } else {
            String msgString = AppContext2.getString(StringResIds.comment_empty);
            ToastUtil.show(msgString);
            return;
        }
        sendRequest(content);
    }

    public final void sendRequest(String content) {
        // The same request object is reused, so every field is overwritten on each send, including
        // fields that are still null.
        request.setId(id);
        request.setCommentType(commentType);
        request.setContent(content);
        request.setCreatedBy(createdBy);
        request.setCreatedDate(createdDate);
        request.setLastModifiedBy(lastModifiedBy);
        request.setLastModifiedDate(lastModifiedDate);
        request.setLikeCount(likeCount);
        request.setMainCommentId(mainCommentId);
        request.setNickName(nickName);
        request.setUserId(userId);
        request.setNewsId(newsId);
        request.setReplyId(replyId);
        request.setType(type);

        viewModel.setRequest(request);

        // Exactly one path runs. Two or more files take the video path; otherwise any photos take
        // the image path; otherwise the text is published directly with a null attachment.
        if (files.size() > 1) {
            final File videoFile = files.get(1);
            if (videoFile != null && videoFile.exists()) {
                long size = videoFile.length();
                // 50 * 1024 * 1024 is 52,428,800 bytes; a larger second file stops here, before
                // any dialog is shown. A null or missing second file skips the check and is still
                // passed to uploadVideo.
                if (size > 50 * 1024 * 1024) {
                    ToastUtil.show(activity.getString(StringResIds.file_too_large));
                    return;
                }
            }
            showProgress();
            viewModel.uploadVideo(files.get(0), files.get(1), "image");
        } else if (mListPhotoData.size() > 0) {
            final List<File> listFile = new ArrayList<>();
            for (InfoPublishImgBean infoPublishImgBean : mListPhotoData) {
                final String path = infoPublishImgBean.getPath();
                if (!TextUtils.isEmpty(path)) {
                    listFile.add(new File(path));
                }
            }
            // When every photo path is empty, nothing is uploaded and no dialog is shown.
            if(listFile.size() == 0){
                return;
            }
            showProgress();
            viewModel.uploadImages(listFile, "image");
        } else {
            showProgress();
            viewModel.publishComment(request, null);
        }


        if (mListPhotoData.size() != 0) {
            for (int i = 0; i < mListPhotoData.size(); i++) {
                AppLogger.e("===z", "mListPhotoData path = " + mListPhotoData.get(i).getPath());
            }
        }
    }

    public void showProgress(){
        showDefaultLoading();
    }
    /**
     * Code 1 shows the generic failure text and code 0 shows the message from the result; any
     * other code only closes the dialog.
     */
    public void onError(int code, String message) {
        dismissDialog();
        isSubmiting = false;

        switch (code) {
            case 1:
                ToastUtil.show(activity.getString(StringResIds.publish_failed));
                break;
            case 0:
                ToastUtil.show(message);
                break;
        }
    }

    public void onCommentSuccess(CommunityPostList data) {
        dismissDialog();
        ToastUtil.show(activity.getString(StringResIds.publish_success));
        if (resultListener != null) {
            // Both success handlers pass the stored requestCode and the fixed result code 1001,
            // along with whichever result type the stream delivered.
            resultListener.onResult(requestCode, 1001, data);
        }
    }

    public void onPublishSuccess(PublishCommentResBean data) {
        // Posts the current newsId on the KEY_NEWS_COLLECTION event bus channel before any UI
        // work.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).post(newsId);
        dismissDialog();
        isSubmiting = false;
        ToastUtil.show(activity.getString(StringResIds.publish_success));
        if (resultListener != null) {
            resultListener.onResult(requestCode, 1001, data);
        }
    }

    public void publishComment(String content) {
        if (!TextUtils.isEmpty(content)) {
            // the content is checked first and only submitted when the check returns 200
            viewModel.checkContent(mode, content, activity, new SearchHelper.SearchResultCallback() {
                @Override
                public void onError(int code) {
                    try {
                        if (code == 200) {
                            PublishCommentController.sendComment(PublishCommentController.this, content);
                        } else {
                            ToastUtil.show("您发布的内容有广告嫌疑，请重新编辑");
                        }
                    } catch (Exception e) {
                        Log.e("publishComment", "onEmpty: ", e);
                    }
                }

                @Override
                public void onResult(SpannableString ss) {
                }
            });
        } else {
            submitComment(content);
        }
    }

    public static void sendComment(PublishCommentController controller, String content) {
        controller.submitComment(content);
    }


    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void showDefaultLoading(){
        showLoadingDialog("", 0);
    }

    public void showLoadingDialog(String text, @DrawableRes int drawable) {
        // One dialog is created lazily with setDismissible(false) and reused; each call resets its
        // message and icon, and showDefaultLoading passes empty text and 0.
        if (mLoadDialog == null) {
            mLoadDialog = new LoadingDialog();
            mLoadDialog.setDismissible(false);
        }
        mLoadDialog.setMessage(text).setIcon(drawable).show(activity.getSupportFragmentManager());
    }

    public void setOnPublishResultListener(PublishResultListener listener) {
        this.resultListener = listener;
    }
}
