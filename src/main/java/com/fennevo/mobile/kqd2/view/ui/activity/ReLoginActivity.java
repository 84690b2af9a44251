/*
 * Activity that shows a special authentication form and the review state of a previous submission.
 * bindEvents builds the image grid and asks SpecialAuthViewModel for the type-2 review. The reply,
 * delivered to observers registered in initData, either shows a status panel (reviewing, passed,
 * rejected) or the empty form with the logged-in user's masked phone. The user picks an ID photo
 * and up to nine extra images, chooses a country code and requests an SMS code through the captcha
 * helper and countdown. submitAuth then validates the form, gathers local files and already
 * uploaded image URLs, and hands them to the view model. Grid state lives in imageBeans and
 * matisseItems, the ID photo in idBean, and the phone in areaCode and savedPhone.
 */
package com.fennevo.mobile.kqd2.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.data.UserAreaNo;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.CommonEditText;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.kqd1.ui.auth.data.AuthImgBean;
import com.fennevo.mobile.kqd1.ui.auth.data.PhoneCodeGetEvent;
import com.fennevo.mobile.kqd1.ui.auth.data.SpecialAuthSubmitBean;
import com.fennevo.mobile.kqd1.ui.auth.data.SpecialReviewBean;
import com.fennevo.mobile.kqd1.ui.auth.widget.SpecialSamplePhotoDialog;
import com.fennevo.mobile.kqd2.model.entity.MaterialMatchSelectParams;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.InputValidator;
import com.app.mobile1.ExtendedListener;
import com.app.mobile1.SelectImageAdapter;
import com.app.mobile1.MediaSelectCallback;
import com.app.mobile1.GridSpacingItemDecoration3;
import com.app.mobile1.MediaPicker;
import com.app.mobile1.FieldValidator;
import com.app.mobile1.CaptchaHelper;
import com.app.mobile1.StringUtils4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.CountdownButtonHelper;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.StringRes6;
import com.app.mobile1.DensityUtils2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.StringConstants;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CountryCodePopup;
import com.app.mobile1.UserSession;
import com.app.mobile1.SpecialAuthViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 特殊认证的页面
 */
@Route(path = "/INFORMATION/ReLoginActivity")
public class ReLoginActivity extends BaseRefreshActivity {

    public ImageView composeImage;
    public CommonTitleBar titleBar;
    public TextView composeText;
    public CommonEditText nameEdit;
    public CommonEditText idCardEdit;
    public CommonEditText bankCardEdit;
    public CommonEditText bankNameEdit;
    public CommonEditText extraEdit;
    public ImageView idImage;
    public RecyclerView imageRecycler;
    public TextView areaNameView;
    public TextView areaCodeView;
    public CommonEditText phoneEdit;
    public TextView getCodeView;
    public CommonEditText codeEdit;
    public TextView tipView;
    public Button submitButton;
    public TextView nameErrorView;
    public TextView imageHintView;
    public TextView phoneErrorView;
    public TextView samplePhotoView;
    public TextView statusText;
    public TextView modifyHintView;
    public Button actionButton;
    public PlaceholderView placeholderView;
    public RelativeLayout statusLayout;
    public SmartRefreshLayout refreshLayout;
    public ImageView statusImage;
    public TextView titleText;

    /**
     * Items from the last multi-image pick, kept so that deleting a grid cell can also drop the
     * matching picker item by content URI.
     */
    public List<Item> matisseItems = new ArrayList<>();
    public SelectImageAdapter imageAdapter = new SelectImageAdapter();

    //用于展示的数据
    public List<AuthImgBean> imageBeans = new ArrayList<>();
    /**
     * ID photo: a local path after a new pick, or a server URI after fillReviewData. submitAuth
     * uploads the path when present and otherwise sends the URI as idUrl.
     */
    public AuthImgBean idBean = new AuthImgBean("", null);
    public CountryCodePopup areaPicker = null;

    public CaptchaHelper authHelper;
    public SpecialAuthViewModel authViewModel;
    /**
     * Phone number being verified. It is stored in a field because the captcha success callback in
     * initViews sends the code to it later.
     */
    public String phoneNumber;

    //短信发送模块
    public CountdownButtonHelper verifyHelper = ((CountdownButtonHelper.CountdownButtonHelperFactory) null).create();
    public SpecialReviewBean reviewBean;
    //最终提交的文件
    public List<File> submitFiles = new ArrayList<>();
    public List<File> pendingFiles = new ArrayList<>();
    //记录提交类型，save新增 update重新提交
    public String submitType = "save";
    /**
     * Dialling codes compared in setPhoneMaxLength. They are final and set from literals, so they
     * can serve as switch case labels.
     */
    public final String cnCode = "86";
    public final String phCode = "63";
    public final String khCode = "855";
    public final String myCode = "60";
    public final String hkCode = "852";
    // 记录照片路径
    public List<String> pickedPaths = new ArrayList<>();
    /**
     * Starts as "86". The session's area code replaces it in showUserInfo or fillReviewData, and
     * the country picker replaces it on selection.
     */
    public String areaCode = cnCode;
    /**
     * Unmasked mobile number from the session. It is sent in place of the masked text whenever the
     * phone field still contains '*'.
     */
    public String savedPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ReLoginActivity.class));
    }

    /**
     * Retry on the error placeholder repeats the review request.
     */
    private void onPlaceholderRetry(View view) {
        requestReviewStatus();
    }

    /**
     * Only the last cell reacts to clicks, and only when it is the placeholder slot with no URI.
     */
    private void onImageItemClick(BaseQuickAdapter2 adapter, View view, int index) {
        if (index == imageBeans.size() - 1) {
            if (imageBeans.get(index).getUri() == null) {
                noopAction();
            }
        }
    }

    /**
     * Deletes one grid cell. It first finds the picker Item with the same content URI and removes
     * it from matisseItems, then removes the bean itself.
     */
    private void onImageRemove(List list, int index) {
        Uri uri = ((AuthImgBean) list.get(index)).getUri();
        int index2 = -1;
        for (int i = 0; i < matisseItems.size(); i++) {
            Item item = matisseItems.get(i);
            if (item.getContentUri().equals(uri)) {
                index2 = i;
                break;
            }
        }
        if (index2 > -1) {
            matisseItems.remove(index2);
        }
        imageBeans.remove((AuthImgBean) list.get(index));
        // Restores the add slot after a full grid shrinks. Example: nine images and no
        // placeholder; deleting one leaves eight with an image at index 7, so an empty slot is
        // appended. With eight images plus a placeholder, deleting an image leaves the placeholder
        // at index 7, so nothing is added.
        if (imageBeans.size() == 8 && imageBeans.get(7).getUri() != null) {
            imageBeans.add(new AuthImgBean("", null));
        }
        imageAdapter.setNewData(imageBeans);
    }

    /**
     * Action 2 from the title bar closes the page; other actions are ignored.
     */
    private void onTitleBarAction(View view, int action, String text) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * Shows the page loader and requests review type 2. The matching reply arrives in the
     * reviewEvent observer, which hides the loader and picks the status panel or the form.
     */
    public final void requestReviewStatus() {
        showPageLoading();
        authViewModel.loadReview(2);
    }

    /**
     * Called on a send error or a state of -1. It shows the server message, or a default text when
     * that message is empty, clears the typed code, resets the button label and stops the
     * countdown.
     */
    public void onSendCodeFailed(String message) {
        ToastUtils.show(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes6.send_code_failed) : message);
        codeEdit.setText("");
        // The send button is re-enabled only when a phone number is present.
        if (!StringUtils4.isEmpty(phoneEdit.getText().toString().trim())) {
            setSendButtonEnabled(true);
        }
        getCodeView.setText(ResourceUtils.getString(StringRes6.get_code));
        verifyHelper.stop();
    }

    /**
     * Single-image pick for the ID photo; cancelling leaves idBean unchanged.
     */
    public final void pickAvatar() {
        MediaPicker.pickImage(this, 1, new MediaSelectCallback() {
            @Override
            public void onSelected(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                setIdPhoto(paths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 单独设置标题的栏
     */
    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Ignores null or empty results and paths whose file does not exist, so idBean keeps its
     * previous photo in those cases.
     */
    public final void setIdPhoto(ArrayList<String> paths) {
        if (paths == null) {
            return;
        }
        if (paths.size() == 0) {
            return;
        }
        String path = paths.get(0);
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        // Setting a local path makes submitAuth upload this file instead of reusing a server URL.
        idBean.setPath(path);
        imageHintView.setVisibility(View.GONE);
        ImageLoader.loadDefaultImage(this, path, idImage);
    }

    /**
     * Opens the picker for up to nine images; the selection is merged into the grid by
     * updateImageList.
     */
    public final void pickImages() {
        if (imageBeans != null) {
            boolean hasEmptySlot = false;
            for (AuthImgBean next : imageBeans) {
                if (TextUtils.isEmpty(next.getPath()) && next.getUri() == null) {
                    hasEmptySlot = true;
                    break;
                }
            }
            if (hasEmptySlot) {
                imageBeans.size();
            }
        }
        MediaPicker.pickImage(this, 9, new MediaSelectCallback() {
            @Override
            public void onSelected(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                updateImageList(paths, uris, items);
            }

            @Override
            public void cancel() {
            }
        });
    }

    public final void updateImageList(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
        // Replaced before the checks below, so even an empty selection resets the stored picker
        // items.
        matisseItems = items;
        if (uris == null) {
            return;
        }
        if (uris.size() == 0) {
            return;
        }
        if (paths == null) {
            return;
        }
        if (paths.size() == 0) {
            return;
        }
        // Removes the first placeholder slot so that it does not sit between images.
        AuthImgBean authImgBean = null;
        List<AuthImgBean> list = this.imageBeans;
        if (list != null) {
            Iterator<AuthImgBean> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AuthImgBean next = it.next();
                if (TextUtils.isEmpty(next.getPath()) && next.getUri() == null) {
                    authImgBean = next;
                    break;
                }
            }
            if (authImgBean != null) {
                List<AuthImgBean> beans = this.imageBeans;
                if (beans != null) {
                    beans.remove(authImgBean);
                }
            }
        }
        // Keeps only server images (URIs starting with "http"). Earlier local picks are dropped
        // because the picker returns the whole new selection.
        List<AuthImgBean> imageList = new ArrayList<>();
        if (!this.imageBeans.isEmpty()) {
            for (int i = 0; i < this.imageBeans.size(); i++) {
                AuthImgBean authImgBean2 = this.imageBeans.get(i);
                Uri uri = authImgBean2.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    imageList.add(authImgBean2);
                }
            }
        }
        this.imageBeans = imageList;
        // Appends the new picks until nine entries exist; paths and uris are read by the same
        // index. Example: three server images plus seven picks gives 3 + 6 = 9, and the seventh
        // pick is discarded.
        for (int i = 0; i < uris.size(); i++) {
            if (this.imageBeans.size() < 9) {
                this.imageBeans.add(new AuthImgBean(paths.get(i), uris.get(i)));
            }
        }
        // An add slot is appended only while there is room, so a full grid of nine shows no
        // placeholder.
        if (this.imageBeans.size() < 9) {
            this.imageBeans.add(new AuthImgBean("", null));
        }
        imageAdapter.setNewData(this.imageBeans);
    }

    /**
     * Checks fields in this order: name, ID card present, ID card format, ID photo, phone, then
     * code. The first failure shows a toast and stops the submission.
     */
    public final void submitAuth() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.name_empty));
        } else if (TextUtils.isEmpty(idCardEdit.getText().toString().trim())) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.id_card_empty));
        } else if (!FieldValidator.isValidIdCard(idCardEdit.getText().toString().trim())) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.id_card_invalid));
        } else if (TextUtils.isEmpty(idBean.getPath()) && idBean.getUri() == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.id_photo_empty));
        } else {
            // Cleared on every attempt so files from an earlier failed try are not uploaded twice.
            this.submitFiles.clear();
            // The ID photo file, when there is one, is added to the list first, before the grid
            // images.
            String currentIdPath = this.idBean.getPath();
            if (!TextUtils.isEmpty(currentIdPath)) {
                submitFiles.add(new File(currentIdPath));
            }
            // Collects server image URLs joined with a trailing comma. Example: two http images
            // give "a,b,". Local images go to submitFiles instead.
            StringBuilder oldBuilder = new StringBuilder();
            if (!imageBeans.isEmpty()) {
                Iterator<AuthImgBean> it = imageBeans.iterator();
                while (it.hasNext()) {
                    AuthImgBean authImgBean = it.next();
                    if (!TextUtils.isEmpty(authImgBean.getPath())) {
                        submitFiles.add(new File(authImgBean.getPath()));
                    }
                    Uri imageUri = authImgBean.getUri();
                    if (imageUri != null && imageUri.toString().startsWith("http")) {
                        oldBuilder.append(imageUri.toString());
                        oldBuilder.append(",");
                    }
                }
            }
            // Phone and code are checked after the file list is built; a failure here just
            // returns, and the list is rebuilt on the next attempt.
            if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
                ToastUtils.show(ResourceUtils.getString(StringRes6.phone_empty));
            } else {
                String code = codeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(ResourceUtils.getString(StringRes6.code_empty));
                } else if (!InputValidator.isSixDigits(code)) {
                    ToastUtils.show(ResourceUtils.getString(StringRes6.code_invalid));
                    codeEdit.setText("");
                } else {
                    SpecialReviewBean newSpeReviewBean = new SpecialReviewBean();
                    // Without a new local ID photo, the server URL loaded by fillReviewData is
                    // reused. The earlier check guarantees that either a path or a URI exists.
                    if (TextUtils.isEmpty(currentIdPath)) {
                        newSpeReviewBean.setIdUrl(idBean.getUri().toString());
                    }
                    newSpeReviewBean.setImgUrl(oldBuilder.toString());
                    // An update carries the id of the existing review so that it can be matched; a
                    // new save sends no id.
                    if ("update".equals(submitType)) {
                        SpecialReviewBean specialReviewBean = reviewBean;
                        if (specialReviewBean != null) {
                            newSpeReviewBean.setId(specialReviewBean.getId());
                        }
                    }
                    newSpeReviewBean.setSubmitType(submitType);
                    newSpeReviewBean.setName(nameEdit.getText().toString());
                    newSpeReviewBean.setIdCard(idCardEdit.getText().toString());
                    newSpeReviewBean.setBankCard(bankCardEdit.getText().toString().trim());
                    newSpeReviewBean.setBankName(bankNameEdit.getText().toString().trim());
                    // Type 2 is the same review type requested in requestReviewStatus.
                    newSpeReviewBean.setType(2);
                    // Spaces are removed. A masked number (containing '*') from showUserInfo is
                    // replaced by the stored unmasked savedPhone.
                    String phone = phoneEdit.getText().toString().trim().replace(" ", "");
                    if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
                        phone = savedPhone;
                    }
                    newSpeReviewBean.setPhoneNum(phone);
                    newSpeReviewBean.setCode(codeEdit.getText().toString());
                    // The loading dialog is closed by dismissLoading2 in the authEvent observer on
                    // both success and error.
                    showLoadingDialog();
                    authViewModel.uploadIdAndSubmit(submitFiles, newSpeReviewBean);
                }
            }
        }
    }

    /**
     * 初始化页面
     */
    @Override
    public void initData() {
        // Every click goes to onViewClick, which dispatches by view id.
        composeImage.setOnClickListener(this);
        composeText.setOnClickListener(this);
        areaCodeView.setOnClickListener(this);
        areaNameView.setOnClickListener(this);
        idImage.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        samplePhotoView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        this.setSendButtonEnabled(true);
        findViewById(ViewIds5.btn_submit).setOnClickListener(this);
        // The title bar is looked up again here, and its center text view is the one that
        // showStatus and fillReviewData retitle.
        titleBar = (CommonTitleBar) findViewById(ViewIds5.title_bar);
        titleText = titleBar.getCenterTextView();
        ((CommonTitleBar) findViewById(ViewIds5.title_bar)).setListener((view, action, text) -> {
            onTitleBarAction(view, action, text);
        });
        //设置错误按钮
        placeholderView.setPageErrorRetryListener(view -> {
            onPlaceholderRetry(view);
        });
        // A null review means nothing was submitted yet, so the form is shown. Otherwise the
        // review is kept for later actions and its status is shown.
        authViewModel.reviewEvent.observe(this, new ResultObserver2<SpecialReviewBean>() {
            @Override
            public void onError(int code, String message) {
                dismissLoading2();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialReviewBean data) {
                dismissLoading2();
                if (data != null) {
                    reviewBean = data;
                    showStatus(data.getReviewStatus());
                } else {
                    showUserInfo();
                }
            }
        });
        // A successful submission switches to the "reviewing" status panel (status 0).
        authViewModel.authEvent.observe(this, new ResultObserver2<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int code, String message) {
                dismissLoading2();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean data) {
                dismissLoading2();
                showStatus(0);
            }
        });
        // beforeTextChanged receives the old text, so the error hint is hidden when typing starts
        // in a field that was empty.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (TextUtils.isEmpty(charSequence)) {
                    nameErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // This watcher hides the name error view, not a separate ID card error view.
        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (TextUtils.isEmpty(charSequence)) {
                    nameErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        bankCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        bankNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (TextUtils.isEmpty(charSequence)) {
                    phoneErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // Typing into an empty code field hides the phone error hint.
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (TextUtils.isEmpty(charSequence)) {
                    phoneErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // A PhoneCodeGetEvent state of 0 confirms the code was sent, and -1 takes the failure path
        // with the server message; other states and a null event change nothing.
        authViewModel.phoneCodeEvent.observe(this, new ResultObserver2<PhoneCodeGetEvent>() {
            @Override
            public void onError(int code, String message) {
                ReLoginActivity.this.onSendCodeFailed(message);
            }

            @Override
            public void onSuccess(PhoneCodeGetEvent eventModel) {
                if (eventModel != null) {
                    int mState = eventModel.getState();
                    if (mState == 0) {
                        ToastUtils.show(ResourceUtils.getString(StringRes6.code_sent));
                    } else if (-1 == mState) {
                        ReLoginActivity.this.onSendCodeFailed(eventModel.getErrMsg());
                    }
                }
            }
        });
    }

    /**
     * 倒计时
     */
    public final void sendVerifyCode() {
        // Without a network connection it shows a toast and neither sends nor starts the
        // countdown.
        if (!NetworkUtils.isAvailable()) {
            showToast(ResourceUtils.getString(StringRes6.network_error));
            return;
        }
        phoneErrorView.setText("");
        phoneNumber = phoneEdit.getText().toString().replace(" ", "");
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("*")) {
            phoneNumber = savedPhone;
        }
        // The number is checked against the selected area code. When the check passes and
        // authHelper exists, only the captcha is started here, and its onSuccess callback starts
        // the countdown and sends the code.
        if (InputValidator.isValidPhoneNumber(areaCode, phoneNumber)) {
            CaptchaHelper captchaHelper = authHelper;
            if (captchaHelper != null) {
                captchaHelper.startVerify();
            } else {
                verifyHelper.start(getCodeView, phoneEdit, getResources());
                authViewModel.sendPhoneCode(phoneNumber, areaCode);
            }
        } else {
            ToastUtils.show(ResourceUtils.getString(StringRes6.phone_invalid));
        }
    }

    /**
     * Enabled and disabled states differ only by clickability and text color.
     */
    public final void setSendButtonEnabled(boolean z) {
        if (z) {
            getCodeView.setEnabled(true);
            getCodeView.setTextColor(ColorUtils4.getColor(this, ColorRes2.code_enabled));
            return;
        }
        getCodeView.setEnabled(false);
        getCodeView.setTextColor(ColorUtils4.getColor(this, ColorRes2.code_disabled));
    }

    /**
     * Three-column grid with 2dp spacing. It starts with one empty add slot so the user has a cell
     * to tap.
     */
    public final void initImageGrid() {
        imageRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration3(3, DensityUtils2.dp2px(2.0f), false));
        imageRecycler.setAdapter(imageAdapter);
        imageBeans.add(new AuthImgBean("", null));
        imageAdapter.setNewData(imageBeans);
        imageAdapter.setOnItemClickListener((adapter, view, index) -> {
            onImageItemClick(adapter, view, index);
        });
        imageAdapter.setOnDeleteListener((list, index) -> {
            onImageRemove(list, index);
        });
    }

    /**
     * Hides the form and shows the status panel. Unknown status values leave the panel's image and
     * text as they were.
     */
    public final void showStatus(int reviewStatus) {
        titleText.setText(ResourceUtils.getString(StringRes6.review_status_title));
        statusLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        switch (reviewStatus) {
            case 0:
                statusImage.setImageResource(DrawableRes3.ic_reviewing);
                statusText.setText(ResourceUtils.getString(StringRes6.reviewing));
                modifyHintView.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                return;
            case 1:
                // Passed and rejected reviews both lead to "update" submissions; the action button
                // publishes for a passed review and resubmits for a rejected one.
                submitType = "update";
                statusImage.setImageResource(DrawableRes3.ic_review_passed);
                statusText.setText(ResourceUtils.getString(StringRes6.review_passed));
                modifyHintView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(ResourceUtils.getString(StringRes6.go_publish));
                return;
            case 2:
                submitType = "update";
                statusImage.setImageResource(DrawableRes3.ic_review_rejected);
                statusText.setText(ResourceUtils.getString(StringRes6.review_rejected));
                modifyHintView.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(ResourceUtils.getString(StringRes6.resubmit));
                return;
            default:
                return;
        }
    }

    /**
     * Prefills the form from reviewBean for a resubmission; reviewBean must already be set by the
     * reviewEvent observer.
     */
    public final void fillReviewData() {
        titleText.setText(ResourceUtils.getString(StringRes6.special_auth_title));
        nameEdit.setText(reviewBean.getName());
        idCardEdit.setText(reviewBean.getIdCard());
        bankCardEdit.setText(reviewBean.getBankCard());
        bankNameEdit.setText(reviewBean.getBankName());
        ImageLoader.loadDefaultImage(this, reviewBean.getIdUrl(), idImage);
        // The ID photo is held only as a server URI, so submitAuth sends it as idUrl unless the
        // user picks a new photo.
        idBean.setUri(Uri.parse(reviewBean.getIdUrl()));
        String baseImgUrl = reviewBean.getImgUrl();
        // Images load only when the stored string contains a comma. Example: "a,b," splits to
        // ["a","b"] because split drops trailing empty strings, giving two images plus an add
        // slot. A string with no comma leaves the grid unchanged.
        if (!TextUtils.isEmpty(baseImgUrl) && baseImgUrl.contains(",")) {
            String[] split = baseImgUrl.split(",");
            int imageCount = split.length;
            if (imageCount > 9) {
                imageCount = 9;
            }
            if (imageCount > 0) {
                imageBeans.clear();
                for (int index = 0; index < imageCount; index++) {
                    String url = split[index];
                    imageBeans.add(new AuthImgBean("", Uri.parse(url)));
                }
                if (imageBeans.size() < 9) {
                    imageBeans.add(new AuthImgBean("", null));
                }
                imageAdapter.setNewData(imageBeans);
            }
        }
        // The country is found by comparing the session area code with each entry's state code.
        // Labels and the length limit change only when a match is found.
        if (UserSession.getUserInfo() != null) {
            areaCode = UserSession.getAreaCode();
            List<UserAreaNo> areaList = areaPicker.getCountryList();
            int index = -1;
            int t = areaList.size();
            for (int index2 = 0; index2 < t; index2++) {
                UserAreaNo todoItem = areaList.get(index2);
                if (areaCode.equals(String.valueOf(todoItem.getStateCode()))) {
                    index = index2;
                    break;
                }
            }
            if (index > -1) {
                UserAreaNo todoItem = areaList.get(index);
                String currentCode = todoItem.getZhName();
                String currentCode2 = todoItem.getStateCode();
                areaNameView.setText(currentCode);
                areaCodeView.setText("+" + currentCode2);
                setPhoneMaxLength(currentCode2 + "");
            }
        }
        // Here the phone is shown unmasked as stored in the review, unlike showUserInfo.
        phoneEdit.setText(reviewBean.getPhoneNum());
    }

    @Override
    public ExtendedListener createRefreshHeader() {
        return super.createRefreshHeader();
    }

    public final void showSamplePhoto() {
        SpecialSamplePhotoDialog specialSamplePhotoDialog = new SpecialSamplePhotoDialog(this);
        specialSamplePhotoDialog.show();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Shows the empty form for a first submission. The phone is prefilled from the session,
     * masked, and its raw value is kept in savedPhone.
     */
    public final void showUserInfo() {
        refreshLayout.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.GONE);
        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            areaCode = UserSession.getAreaCode();
            List<UserAreaNo> areaList = areaPicker.getCountryList();
            int index = -1;
            int t = areaList.size();
            for (int index2 = 0; index2 < t; index2++) {
                if (areaCode.equals(String.valueOf(areaList.get(index2).getStateCode()))) {
                    index = index2;
                    break;
                }
            }
            if (index > -1) {
                UserAreaNo todoItem = areaList.get(index);
                String currentCode = todoItem.getZhName();
                String currentCode2 = todoItem.getStateCode();
                // savedPhone and the masked text are set only when the session's area code matches
                // a country in the picker.
                savedPhone = userInfo.getMobile();
                phoneEdit.setText(StringUtils4.maskPhone(savedPhone));
                areaNameView.setText(currentCode);
                areaCodeView.setText("+" + currentCode2);
                setPhoneMaxLength(currentCode2 + "");
            }
        }
    }

    /**
     * pickedPaths is emptied just before the size check, so every click opens the single-image
     * picker.
     */
    public final void onIdPhotoClick() {
        pickedPaths.clear();
        if (pickedPaths.size() <= 0) {
            pickAvatar();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_re_login;
    }

    public final void noopAction() {
    }

    /**
     * 设置错误页面
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    /**
     * 刷新的方法
     */
    @Override
    public void onRefresh() {
        requestReviewStatus();
    }

    @Override
    public void bindEvents() {
        initImageGrid();
        requestReviewStatus();
    }

    @Override
    public void onPostInit() {
        authViewModel = getViewModel(SpecialAuthViewModel.class);
    }

    @Override
    public void initViews() {
        composeImage = (ImageView) findViewTyped(ViewIds5.iv_compose);
        composeText = (TextView) findViewTyped(ViewIds5.tv_compose);
        nameEdit = (CommonEditText) findViewById(ViewIds5.et_name);
        idCardEdit = (CommonEditText) findViewById(ViewIds5.et_id_card);
        bankCardEdit = (CommonEditText) findViewById(ViewIds5.et_bank_card);
        bankCardEdit.setHint(StringConstants.BANK_CARD_HINT);
        bankNameEdit = (CommonEditText) findViewById(ViewIds5.et_bank_name);
        extraEdit = (CommonEditText) findViewById(ViewIds5.et_extra);
        idImage = (ImageView) findViewById(ViewIds5.iv_id_photo);
        imageRecycler = (RecyclerView) findViewById(ViewIds5.rv_images);
        areaNameView = (TextView) findViewById(ViewIds5.tv_area_name);
        areaCodeView = (TextView) findViewById(ViewIds5.tv_area_code);
        phoneEdit = (CommonEditText) findViewById(ViewIds5.et_phone);
        getCodeView = (TextView) findViewById(ViewIds5.tv_get_code);
        codeEdit = (CommonEditText) findViewById(ViewIds5.et_code);
        tipView = (TextView) findViewById(ViewIds5.tv_tip);
        submitButton = (Button) findViewById(ViewIds5.btn_submit);
        nameErrorView = (TextView) findViewById(ViewIds5.tv_name_error);
        imageHintView = (TextView) findViewById(ViewIds5.tv_image_hint);
        phoneErrorView = (TextView) findViewById(ViewIds5.tv_phone_error);
        samplePhotoView = (TextView) findViewById(ViewIds5.tv_sample_photo);
        statusLayout = (RelativeLayout) findViewById(ViewIds5.rl_status);
        statusImage = (ImageView) findViewById(ViewIds5.iv_status);
        statusText = (TextView) findViewById(ViewIds5.tv_status);
        modifyHintView = (TextView) findViewById(ViewIds5.tv_modify_hint);
        actionButton = (Button) findViewById(ViewIds5.btn_action);
        refreshLayout = (SmartRefreshLayout) findViewById(ViewIds5.refresh_layout);
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setRefreshHeader(createRefreshHeader());
        initRefreshLayout();
        // Pull-to-refresh is turned off and load-more is turned on; the reviewEvent observer ends
        // load-more through finishLoadMore in dismissLoading2.
        this.setLoadMoreEnabled(true);
        this.setRefreshEnabled(false);
        placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder_view);
        // Creates the picker whose country list showUserInfo and fillReviewData read.
        initAreaPicker();
        if (authHelper == null) {
            // authHelper is created only when absent. Its success callback does the actual send,
            // using the phoneNumber and areaCode saved by sendVerifyCode; a captcha failure does
            // nothing.
            authHelper = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
                @Override
                public void onSuccess() {
                    verifyHelper.start(getCodeView, phoneEdit, getResources());
                    authViewModel.sendPhoneCode(phoneNumber, areaCode);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * The captcha helper is told about configuration changes so it can adjust its own UI.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (null != authHelper) {
            authHelper.onConfigurationChanged(configuration);
        }
    }

    /**
     * 清理资源
     */
    @Override
    public void onDestroy() {
        // The captcha helper is destroyed after the base class has torn down.
        super.onDestroy();
        if (authHelper != null) {
            authHelper.destroy();
        }
    }

    /**
     * 获取权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean imagesGranted;
        boolean avatarGranted;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1001 leads to the multi-image picker and 1002 to the ID photo picker; other
        // request codes return without a toast.
        if (requestCode != 1001) {
            if (requestCode == 1002) {
                int length = grantResults.length;
                int index = 0;
                while (true) {
                    if (index < length) {
                        // -1 is PackageManager.PERMISSION_DENIED. A single denial counts as
                        // refusal, and an empty result array counts as granted.
                        if (grantResults[index] == -1) {
                            avatarGranted = false;
                            break;
                        } else {
                            index++;
                        }
                    } else {
                        avatarGranted = true;
                        break;
                    }
                }
                if (avatarGranted) {
                    pickAvatar();
                    return;
                }
            } else {
                return;
            }
        } else {
            int length2 = grantResults.length;
            int index2 = 0;
            while (true) {
                if (index2 < length2) {
                    if (grantResults[index2] == -1) {
                        imagesGranted = false;
                        break;
                    } else {
                        index2++;
                    }
                } else {
                    imagesGranted = true;
                    break;
                }
            }
            if (imagesGranted) {
                pickImages();
                return;
            }
        }
        // Reached only when request 1001 or 1002 had a denial.
        showToast(ResourceUtils.getString(StringRes6.permission_denied));
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        // Submit and get-code clicks first give haptic feedback through ViewTracker when it is
        // allowed.
        if (ViewIds5.btn_submit == id) {
            // 提交按钮反馈
            ViewTracker.INSTANCE.vibrateIfAllowed();
            submitAuth();
        } else if (ViewIds5.iv_id_photo == id) {
            onIdPhotoClick();
        } else if (id == ViewIds5.tv_area_code || id == ViewIds5.tv_area_name) {
            areaPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            if (id == ViewIds5.tv_get_code) {
                // 获取验证按钮反馈
                ViewTracker.INSTANCE.vibrateIfAllowed();
                sendVerifyCode();
            } else if (id == ViewIds5.tv_sample_photo) {
                //仅供参照
                showSamplePhoto();
            } else if (id == ViewIds5.btn_action) {
                // reviewBean is set whenever this button is visible, since showStatus shows it
                // only for a loaded review. A passed review opens publishing and closes this page;
                // a rejected one reopens the form with the old data.
                if (1 == reviewBean.getReviewStatus()) {
                    MaterialMatchSelectParams paramsMaterialMatch = new MaterialMatchSelectParams();
                    paramsMaterialMatch.setPublish(true);
                    DebugActivity.start(this, paramsMaterialMatch);
                    finish();
                } else {
                    statusLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    fillReviewData();
                }
            } else if (id == ViewIds5.iv_compose || id == ViewIds5.tv_compose) {
                //创作
                AigcStreamComposeActivity.launch(this);
            }
        }
    }

    /**
     * Sets the maximum phone length for a dialling code: 86 gives 11 digits, 63, 855 and 852 give
     * 10, 60 gives 12, and any other code gives 22.
     */
    public final void setPhoneMaxLength(String code) {
        switch (code) {
            case cnCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                return;
            case phCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                return;
            case myCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                return;
            case khCode:
            case hkCode:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                return;
            default:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                return;
        }
    }

    /**
     * Clears every loading indicator the page may be showing: the dialog, the placeholder and the
     * load-more footer.
     */
    public final void dismissLoading2() {
        dismissLoading();
        hidePlaceholder();
        finishLoadMore();
    }

    /**
     * The popup is not cyclic and uses this page's colors and confirm and cancel labels.
     */
    public final void initAreaPicker() {
        areaPicker =
                new CountryCodePopup.Builder(this, new CountryCodePopup.OnCountrySelectedListener() {
                    @Override
                    public void onCountrySelected(UserAreaNo areaWrapper) {
                        String currentCode = areaWrapper.getStateCode();
                        // A new country also resets the length limit and clears the phone and
                        // code. That removes any masked number, so savedPhone is no longer
                        // substituted.
                        areaCode = currentCode + "";
                        setPhoneMaxLength(areaCode);
                        areaNameView.setText(areaWrapper.getZhName());
                        areaCodeView.setText("+" + areaCode);
                        phoneEdit.setText("");
                        codeEdit.setText("");
                    }
                })
                        .setCancelColor(ColorUtils4.getColor(this, ColorRes2.picker_cancel))
                        .setConfirmColor(ColorUtils4.getColor(this, ColorRes2.picker_confirm))
                        .setConfirmText(getString(StringRes6.confirm))
                        .setCancelText(getString(StringRes6.cancel))
                        .setCyclic(false)
                        .build();
    }
}
