/*
 * Loads and submits a special review record and sends SMS codes, publishing each outcome to
 * observers through StatefulLiveData fields. reviewEvent carries loaded data, authEvent carries
 * upload, save and submit results, and phoneCodeEvent carries SMS requests. Each request goes
 * through AuthRepository, and its handle is passed to addDisposable. Submission is a chain:
 * uploadIdAndSubmit uploads the first image as the ID image when idUrl is empty, and uploadImages
 * uploads the rest into a comma-joined imgUrl. The bean is then saved or submitted depending on
 * whether submitType is "save".
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.auth.data.PhoneCodeGetEvent;
import com.fennevo.mobile.kqd1.ui.auth.data.SpecialAuthSubmitBean;
import com.fennevo.mobile.kqd1.ui.auth.data.SpecialReviewBean;
import com.fennevo.mobile.kqd.data.FileDataBean;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class SpecialAuthViewModel extends BaseViewModel {
    /**
     * One repository per view model; every network call below goes through it.
     */
    public AuthRepository repository = new AuthRepository();


    /**
     * reviewEvent receives a parsed SpecialReviewBean or an error status. authEvent receives a
     * SpecialAuthSubmitBean with code 0 on success, or an error code and message.
     */
    public StatefulLiveData<SpecialReviewBean> reviewEvent = new StatefulLiveData<>();
    public StatefulLiveData<SpecialAuthSubmitBean> authEvent = new StatefulLiveData<>();

    public SpecialAuthViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取审核信息数据
     */
    public void fetchReviewInfo() {
        // Always requests type 1.
        loadReview(1);
    }

    public void loadReview(int type) {
        // The response is raw JSON text. A "code" of 200 parses "data" with Gson into a
        // SpecialReviewBean, and any other code posts that code and "msg" as the status. An empty
        // body or a JSON or Gson exception posts -1 with the data error text.
        addDisposable(repository.querySpecialReview(type, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String dataStr) {
                try {
                    if (!TextUtils.isEmpty(dataStr)) {
                        JSONObject jsonObject = new JSONObject(dataStr);
                        int code = jsonObject.optInt("code");
                        switch (code) {
                            case 200: // 成功
                                String item = jsonObject.optString("data");
                                if (item != null) {
                                    SpecialReviewBean data = new Gson().fromJson(item, SpecialReviewBean.class);
                                    reviewEvent.setItem(data);
                                } else {
                                    reviewEvent.setItem(null);
                                }
                                break;

                            default:
                                reviewEvent.setStatus(jsonObject.optInt("code"),
                                        jsonObject.optString("msg"));
                                break;
                        }
                    } else {
                        reviewEvent.setStatus(-1, ResourceUtils.getString(StringRes6.data_error));
                    }
                } catch (Exception e) {
                    reviewEvent.setStatus(-1, ResourceUtils.getString(StringRes6.data_error));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A transport failure keeps errCode and falls back to the request-failed text when
                // errMsg is empty.
                reviewEvent.setStatus(errCode, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes6.request_failed) : errMsg);
            }
        }));
    }

    /**
     * 保存认证数据
     */
    public final void saveAuthInfo(SpecialReviewBean data) {
        // Handles the response like submitAuthInfo but calls saveSpecialReview. Success posts code
        // 0 with the submit-success text, and a parsing exception posts the submit-error text.
        addDisposable(repository.saveSpecialReview(data, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String dataStr) {
                try {
                    if (!TextUtils.isEmpty(dataStr)) {
                        JSONObject jsonObject = new JSONObject(dataStr);
                        int code = jsonObject.optInt("code");
                        switch (code) {
                            case 200: //成功
                                authEvent.setItem(new SpecialAuthSubmitBean(0, ResourceUtils.getString(StringRes6.submit_success)));
                                break;

                            default:
                                authEvent.setStatus(jsonObject.optInt("code"), jsonObject.optString("msg"));
                                break;
                        }
                    } else {
                        authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.data_error));
                    }
                } catch (Exception e) {
                    authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.submit_error));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                authEvent.setStatus(errCode, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes6.data_error) : errMsg);
            }
        }));
    }

    /**
     * 短信获取结果事件
     */
    public StatefulLiveData<PhoneCodeGetEvent> phoneCodeEvent = new StatefulLiveData<>();

    /**
     * 请求获取手机验证码
     */
    public void sendPhoneCode(String phone, String countryCode) {
        // "4" is passed through unchanged to sendSmsCode. Success posts code 0 without inspecting
        // the result body.
        addDisposable(repository.sendSmsCode(phone, countryCode, "4", new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String result) {
                phoneCodeEvent.setItem(new PhoneCodeGetEvent(0));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failure posts code -1 and carries the repository's errCode and errMsg inside
                // the event rather than as a status.
                PhoneCodeGetEvent result = new PhoneCodeGetEvent(-1);
                result.setErrCode(errCode);
                result.setErrMsg(errMsg);
                phoneCodeEvent.setItem(result);
            }
        }));
    }


    /**
     * Counts successful uploads in the current uploadImages batch. It is shared by all of that
     * batch's callbacks and reset to 0 when a batch starts, completes or fails.
     */
    public int uploadCount = 0;

    /**
     * 上传图片，提交认证信息
     */
    public void uploadIdAndSubmit(List<File> allImgs, SpecialReviewBean data) {
        // data must be non-null. With no idUrl yet, the first file is uploaded as the ID image and
        // its URL goes to setIdUrl. The remaining files, if any, then go to uploadImages;
        // otherwise data is saved or submitted at once. Example: three files and an empty idUrl
        // make file 1 the idUrl, and files 2 and 3 form imgUrl.
        if (TextUtils.isEmpty(data.getIdUrl())) {
            if (allImgs == null || allImgs.size() == 0) {
                authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.no_image_selected));
                return;
            }

            // remove mutates the list passed in, so the caller's list loses its first file.
            File file = allImgs.remove(0);
            addDisposable(repository.uploadFile(file, "image", new ResultCallback11<FileDataBean>() {
                @Override
                public void onSuccess(FileDataBean bean) {
                    if (bean != null) {
                        String idUrl = bean.getImgUrl();
                        if (!TextUtils.isEmpty(idUrl)) {
                            data.setIdUrl(idUrl);
                            if (allImgs.isEmpty()) {
                                if("save".equals(data.getSubmitType())){
                                    saveAuthInfo(data);
                                } else{
                                    submitAuthInfo(data);
                                }
                            } else {
                                uploadImages(allImgs, "image", data);
                            }
                        } else {
                            // A null bean or an empty URL stops the chain, and nothing is saved or
                            // submitted.
                            authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.upload_url_empty));
                        }
                    } else {
                        authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.upload_url_empty));
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    authEvent.setStatus(errCode, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes6.upload_failed) : errMsg);
                }
            }));

        } else {
            // With idUrl already set, every file in allImgs is treated as an additional image.
            if (allImgs.isEmpty()) {
                if("save".equals(data.getSubmitType())){
                    saveAuthInfo(data);
                } else{
                    submitAuthInfo(data);
                }
            } else {
                uploadImages(allImgs, "image", data);
            }
        }
    }

    /**
     * 批量上传图片
     */
    public final void uploadImages(List<File> files, String uploadType, SpecialReviewBean data) {
        // Each file is uploaded in its own request, and the callbacks share builder, count and
        // uploadCount. Only the callback that brings uploadCount up to count writes imgUrl and
        // triggers save or submit. Example: with an empty existing imgUrl, uploads returning u1,
        // u2 and u3 give "u1,u2,u3". A non-empty existing imgUrl is placed in front as it is, with
        // no comma after it.
        uploadCount = 0;
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getImgUrl())) {
            builder.append(data.getImgUrl());
        }
        int count = files.size();
        for (File file : files) {
            addDisposable(repository.uploadFile(file, uploadType, new ResultCallback11<FileDataBean>() {
                @Override
                public void onSuccess(FileDataBean bean) {
                    if (bean != null) {
                        String imgUrl = bean.getImgUrl();
                        if (!TextUtils.isEmpty(imgUrl)) {
                            uploadCount++;
                            builder.append(imgUrl);
                            // Each success except the last appends a comma and returns early, so
                            // the reset below is skipped and the count keeps running.
                            if (uploadCount < count) {
                                builder.append(",");
                                return;
                            } else {
                                data.setImgUrl(builder.toString());
                                if("save".equals(data.getSubmitType())){
                                    saveAuthInfo(data);
                                } else{
                                    submitAuthInfo(data);
                                }
                            }
                        } else {
                            authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.upload_url_empty));
                        }
                    } else {
                        authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.upload_url_empty));
                    }
                    // Reached after the batch completes or after an empty-URL result, readying the
                    // counter for the next batch.
                    uploadCount = 0;
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    // Upload failures post -1 rather than errCode, with the upload-failed text
                    // when errMsg is empty.
                    authEvent.setStatus(-1, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes6.upload_failed) : errMsg);
                    uploadCount = 0;
                }
            }));
        }
    }

    /**
     * 提交认证数据
     */
    public final void submitAuthInfo(SpecialReviewBean data) {
        // Calls updateSpecialReview. Code 200 posts code 0 with the submit-success text, and other
        // codes post the code and "msg". An empty body posts the data-error text, and a parsing
        // exception posts the submit-error text.
        addDisposable(repository.updateSpecialReview(data, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String dataStr) {
                try {
                    if (!TextUtils.isEmpty(dataStr)) {
                        JSONObject jsonObject = new JSONObject(dataStr);
                        int code = jsonObject.optInt("code");
                        switch (code) {
                            case 200: //成功
                                authEvent.setItem(new SpecialAuthSubmitBean(0, ResourceUtils.getString(StringRes6.submit_success)));
                                break;

                            default:
                                authEvent.setStatus(jsonObject.optInt("code"), jsonObject.optString("msg"));
                                break;
                        }
                    } else {
                        authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.data_error));
                    }
                } catch (Exception e) {
                    authEvent.setStatus(-1, ResourceUtils.getString(StringRes6.submit_error));
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                authEvent.setStatus(errCode, TextUtils.isEmpty(errMsg) ? ResourceUtils.getString(StringRes6.data_error) : errMsg);
            }
        }));
    }
}
