/*
 * Runs a two-state verification screen: on open it fetches the user's existing review record
 * through the view model and shows either a status panel (reviewing, passed, failed) or an entry
 * form. The form collects a name, an ID number, one ID photo, up to nine extra photos, a region
 * code and phone number, and a six-digit SMS code. Getting a code goes through the captcha helper
 * when one exists, then starts the countdown and asks the view model to send the code. Submitting
 * validates fields in a fixed order, splits photos into local files to upload and remote URLs to
 * send as a comma list, and then hands both to the view model. The view model reports back through
 * LiveData observers registered in bindEvents, which must run after onPostInit has created the
 * view model.
 */
package com.fennevo.mobile.kqd1.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import com.jeremyliao.liveeventbus.LiveEventBus;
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
import com.app.mobile1.SpecialAuthViewModel;
import com.app.mobile1.DensityUtils2;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.CountryCodePopup;
import com.app.mobile1.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The base class drives the lifecycle hooks overridden here (onPostInit, initViews, bindEvents,
 * initData), and the refresh and placeholder plumbing reached through getPlaceholderView and
 * getSmartRefreshLayout.
 */
public class PlayDetailActivity extends BaseRefreshActivity {
  /** 出生证件真实姓名-> **/
  public CommonEditText nameEdit;
  /** 证件号码-> **/
  public CommonEditText idCardEdit;
  public CommonEditText extraEdit;
  /** 证件正面照-> **/
  public ImageView idImage;
  /** 其他证明照-> **/
  public RecyclerView photoRecycler;
  /** 国家区号 -> **/
  public TextView areaNameText;
  /** 区号-> **/
  public TextView areaCodeText;
  /** 手机号 -> **/
  public CommonEditText phoneEdit;
  /** 获取验证码 -> **/
  public TextView getCodeButton;
  /** 验证码-> **/
  public CommonEditText codeEdit;
  public TextView hintText;
  /** 提交-> **/
  public Button submitButton;
  /**
   * Hidden by the name and ID-number watchers whenever the field was empty before an edit.
   */
  public TextView clearNameView;
  public TextView photoHintView;
  /**
   * Hidden by the phone and code watchers when the field was empty before an edit, and its text is
   * cleared at the start of requestCode.
   */
  public TextView phoneErrorText;
  public TextView samplePhotoButton;
  /**
   * Shown by showStatus in place of refreshLayout; the edit button swaps the two back, so only one
   * is visible at a time.
   */
  public RelativeLayout statusLayout;
  public ImageView statusImage;
  public TextView statusText;
  public TextView statusHintView;
  public Button editButton;
  public SmartRefreshLayout refreshLayout;
  public PlaceholderView placeholderView;

  /**
   * Replaced by the picker result in onMultiImagesPicked; removePhoto drops the entry whose
   * content URI matches a deleted cell.
   */
  public List<Item> selectedItems = new ArrayList<>();
  public SelectImageAdapter photoAdapter = new SelectImageAdapter();
  // 其他证明照
  public List<AuthImgBean> imageBeans = new ArrayList<>();
  // 身份证正面照
  public AuthImgBean idImageBean = new AuthImgBean("", null);
  public TextView titleText;

  /**
   * Built in initViews, so the click handler and showForm/fillReviewData rely on initViews having
   * run first.
   */
  public CountryCodePopup areaPicker = null;
  public CountdownButtonHelper codeTimer = CountdownButtonHelper.CountdownButtonHelperFactory.create();
  /**
   * Cleared and rebuilt on every submit: the ID photo file first, then each locally picked extra
   * photo.
   */
  public List<File> uploadFiles = new ArrayList<>();
  public List<File> pendingFiles = new ArrayList<>();
  public SpecialAuthViewModel viewModel;
  /**
   * Holds the last non-null record from fetchReviewInfo; fillReviewData reads it without a null
   * check, so the edit button is only reachable after showStatus has been called with a fetched
   * record.
   */
  public SpecialReviewBean reviewBean;
  /**
   * Stays "save" for a first submission and becomes "update" once showStatus sees status 1 or 2;
   * submitAuth attaches the record id only in the update case.
   */
  public String submitType = "save";
  /**
   * Written by requestCode and read later by the captcha success callback, so it carries the
   * number across the asynchronous verification.
   */
  public String phoneNumber;
  /**
   * Assigned only in showForm, from the session user's mobile, when the session area code matches
   * an entry in the picker list.
   */
  public String mobileNumber; // 原始手机号（手机号脱敏时用于提交）

  /** 中国 **/
  public final String chinaCode = "86";
  /** 菲律宾 **/
  public final String philippinesCode = "63";
  /** 柬埔寨 **/
  public final String cambodiaCode = "855";
  /** 马来西亚 **/
  public final String malaysiaCode = "60";
  /** 香港 **/
  public final String hongKongCode = "852";

  /**
   * Cleared by onPhotoAdd before the single-image picker opens.
   */
  public List<String> selectedPaths = new ArrayList<>();
  /**
   * Created once in initViews; while non-null, requestCode sends the code only after this helper
   * reports success.
   */
  public CaptchaHelper faceVerifier;
  /**
   * Bare digits with no plus sign, replaced by the picker selection or by the session area code in
   * showForm and fillReviewData.
   */
  public String areaCode = chinaCode;

  /**
   * Opens this screen with a plain intent and no extras.
   */
  public static void start(Context context) {
    Intent starter = new Intent(context, PlayDetailActivity.class);
    context.startActivity(starter);
  }

  @Override public int getLayoutId() {
    return LayoutRes4.activity_special_auth;
  }

  /**
   * The view model must exist before bindEvents subscribes to its LiveData fields.
   */
  @Override public void onPostInit() {
    super.onPostInit();
    viewModel = getViewModel(SpecialAuthViewModel.class);
  }

  /**
   * Binds every view, then sets the refresh layout to allow load-more but not pull-to-refresh,
   * builds the region picker and creates the captcha helper.
   */
  @Override public void initViews() {
    nameEdit = findViewById(ViewIds5.et_name);
    idCardEdit = findViewById(ViewIds5.et_id_card);
    extraEdit = findViewById(ViewIds5.et_extra);
    idImage = findViewById(ViewIds5.iv_id_photo);
    photoRecycler = findViewById(ViewIds5.rv_photos);
    areaNameText = findViewById(ViewIds5.tv_area_name);
    areaCodeText = findViewById(ViewIds5.tv_area_code);
    phoneEdit = findViewById(ViewIds5.et_phone);
    getCodeButton = findViewById(ViewIds5.tv_get_code);
    codeEdit = findViewById(ViewIds5.et_code);
    hintText = findViewById(ViewIds5.tv_hint);
    submitButton = findViewById(ViewIds5.btn_submit);
    clearNameView = findViewById(ViewIds5.tv_clear_name);
    photoHintView = findViewById(ViewIds5.tv_photo_hint);
    phoneErrorText = findViewById(ViewIds5.tv_phone_error);
    samplePhotoButton = findViewById(ViewIds5.tv_sample_photo);
    statusLayout = findViewById(ViewIds5.rl_status);
    statusImage = findViewById(ViewIds5.iv_status);
    statusText = findViewById(ViewIds5.tv_status);
    statusHintView = findViewById(ViewIds5.tv_status_hint);
    editButton = findViewById(ViewIds5.btn_edit);

    refreshLayout = findViewById(ViewIds5.refresh_layout);
    refreshLayout.setRefreshFooter(createRefreshFooter());
    refreshLayout.setRefreshHeader(createRefreshHeader());
    initRefreshLayout();
    setLoadMoreEnabled(true);
    setRefreshEnabled(false);
    placeholderView = findViewById(ViewIds5.placeholder_view);

    initAreaPicker();
    if (faceVerifier == null) {
      // On captcha success the countdown starts and the code is sent to the number stored by
      // requestCode; a failure leaves the button state untouched.
      faceVerifier = new CaptchaHelper(this, new CaptchaHelper.CaptchaCallback() {
        @Override public void onSuccess() {
          codeTimer.start(getCodeButton, phoneEdit, getResources());
          viewModel.sendPhoneCode(phoneNumber, areaCode);
        }

        @Override public void onFailed(int i, String s) {
        }
      });
    }
  }

  /**
   * The photo grid is seeded with its add cell before the first fetch, so the grid already has a
   * cell when the record's photos are loaded.
   */
  @Override public void initData() {
    setupPhotoGrid();
    reloadData();
  }

  /**
   * The area code and area name views fall through to the final else branch, and both open the
   * region picker at the bottom of the screen.
   */
  @Override public void onViewClick(View view) {
    int viewId = view.getId();
    if (ViewIds5.btn_submit == viewId) {
      submitAuth();
    } else if (ViewIds5.iv_id_photo == viewId) {
      onPhotoAdd();
    } else if (viewId != ViewIds5.tv_area_code && viewId != ViewIds5.tv_area_name) {
      if (ViewIds5.tv_get_code == viewId) {
        requestCode();
      } else if (ViewIds5.tv_sample_photo == viewId) {
        showSamplePhotos();
      } else if (ViewIds5.btn_edit == viewId) {
        // Edit swaps the status panel for the form and fills it from reviewBean.
        statusLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        fillReviewData();
      }
    } else {
      areaPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
  }

  /**
   * Attaches click and text listeners and subscribes to the three view-model events; every result
   * handler calls refreshAll first to clear loading, placeholder and load-more state.
   */
  @Override public void bindEvents() {
    areaCodeText.setOnClickListener(this);
    areaNameText.setOnClickListener(this);
    idImage.setOnClickListener(this);
    getCodeButton.setOnClickListener(this);
    samplePhotoButton.setOnClickListener(this);
    editButton.setOnClickListener(this);
    // Despite its name, this call only enables the get-code button and gives it the enabled
    // colour.
    setSubmitEnabled(true);
    findViewById(ViewIds5.btn_submit).setOnClickListener(this);
    titleText = ((CommonTitleBar) findViewById(ViewIds5.title_bar)).getCenterTextView();

    ((CommonTitleBar) findViewById(ViewIds5.title_bar)).setListener(this::onTitleAction);
    placeholderView.setPageErrorRetryListener(this::onRetryClick);
    viewModel.reviewEvent.observe(this, new ResultObserver2<SpecialReviewBean>() {
      @Override
      public void onSuccess(SpecialReviewBean reviewBean) {
        refreshAll();
        // A non-null record leads to the status panel; null means nothing has been submitted, so
        // the form opens prefilled from the session.
        if (reviewBean != null) {
          PlayDetailActivity.this.reviewBean = reviewBean;
          showStatus(reviewBean.getReviewStatus());
        } else {
          showForm();
        }
      }

      @Override
      public void onError(int errorCode, String apiMessage) {
        refreshAll();
        ToastUtils.show(apiMessage);
      }
    });
    viewModel.authEvent.observe(this, new ResultObserver2<SpecialAuthSubmitBean>() {
      @Override
      public void onSuccess(SpecialAuthSubmitBean authSubmitBean) {
        refreshAll();
        // After a successful submit the panel shows status 0 (reviewing) directly, without
        // fetching the record again.
        showStatus(0);
      }

      @Override
      public void onError(int errorCode, String apiMessage) {
        refreshAll();
        ToastUtils.show(apiMessage);
      }
    });

    // beforeTextChanged receives the text as it was before the edit, so the clear view hides when
    // the field was empty just before a keystroke; the other two callbacks do nothing.
    nameEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence)) {
          clearNameView.setVisibility(View.GONE);
        }
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });
    idCardEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence)) {
          clearNameView.setVisibility(View.GONE);
        }
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });
    // Same pattern for the phone field, hiding the phone error text instead.
    phoneEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence)) {
          phoneErrorText.setVisibility(View.GONE);
        }
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });
    codeEdit.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (TextUtils.isEmpty(charSequence)) {
          phoneErrorText.setVisibility(View.GONE);
        }
      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override public void afterTextChanged(Editable editable) {
      }
    });
    // 验证码
    viewModel.phoneCodeEvent.observe(this, new ResultObserver2<PhoneCodeGetEvent>() {
      @Override
      public void onSuccess(PhoneCodeGetEvent codeGetEvent) {
        if (codeGetEvent != null) {
          int code = codeGetEvent.getState();
          if (0 == code) {
            ToastUtils.show(ResourceUtils.getString(StringRes6.code_sent));
          } else if (-1 == code) {
            onCodeError(codeGetEvent.getErrMsg());
          }
        }
      }

      @Override
      public void onError(int errorCode, String apiMessage) {
        onCodeError(apiMessage);
      }
    });
  }

  /**
   * Only title-bar action 2 is handled: it posts the success event and closes the screen.
   */
  private void onTitleAction(View view, int i, String s) {
    if (i == 2) {
      finishWithResult();
    }
  }

  private void onRetryClick(View view) {
    reloadData();
  }

  /**
   * Removes the tapped cell and its matching picker item. If the grid was full with nine photos,
   * one removal leaves eight with a real photo at index 7, so an add cell is appended; with eight
   * photos plus the add cell, index 7 after removal is the add cell and nothing is added.
   */
  private void removePhoto(List list, int i) {
    Uri uri = ((AuthImgBean) list.get(i)).getUri();
    int index = -1;

    for (int j = 0; j < selectedItems.size(); j++) {
      if (selectedItems.get(j).getContentUri().equals(uri)) {
        index = j;
        break;
      }
    }

    if (index > -1) {
      selectedItems.remove(index);
    }

    AuthImgBean authImgBean = (AuthImgBean) list.get(i);
    imageBeans.remove(authImgBean);
    if (imageBeans.size() == 8 && imageBeans.get(7).getUri() != null) {
      imageBeans.add(new AuthImgBean("", null));
    }
    photoAdapter.setNewData(imageBeans);
  }

  /**
   * Lays the grid out in three columns with 2dp spacing and seeds it with the single add cell;
   * deletions are routed to removePhoto.
   */
  public final void setupPhotoGrid() {
    photoRecycler.setLayoutManager(new GridLayoutManager(context, 3));
    photoRecycler.addItemDecoration(
        new GridSpacingItemDecoration3(3, DensityUtils2.dp2px(2.0F), false));
    photoRecycler.setAdapter(photoAdapter);
    imageBeans.add(new AuthImgBean("", null));
    photoAdapter.setNewData(imageBeans);
    photoAdapter.setOnItemClickListener(this::onPhotoClick);
    photoAdapter.setOnDeleteListener(this::removePhoto);
  }

  /**
   * Only a tap on the last cell, when that cell is the add cell with a null URI, reaches
   * onPhotoCleared; taps on photo cells are ignored.
   */
  private void onPhotoClick(BaseQuickAdapter2 adapter, View view, int position) {
    if (position == imageBeans.size() - 1 && imageBeans.get(position).getUri() == null) {
      onPhotoCleared();
    }
  }

  /**
   * Entry point for the ID photo tap and for permission result 1002.
   */
  public final void onPhotoAdd() {
    selectedPaths.clear();
    if (selectedPaths.size() <= 0) {
      pickImages();
    }
  }

  public final void onPhotoCleared() {
  }

  /**
   * Limits the picker to one image; cancelling leaves the current ID photo as it is.
   */
  public final void pickImages() {
    MediaPicker.pickImage(this, 1,
        new MediaSelectCallback() {
          @Override public void onSelected(ArrayList<String> arrayList, ArrayList<Uri> arrayList1, List<Item> items) {
            onImagePicked(arrayList);
          }

          @Override public void cancel() {
          }
        });
  }

  /**
   * Uses only the first path and ignores it if the file is missing. Setting the path does not
   * clear a URI loaded from a record, but submitAuth prefers the path, so the new local file is
   * what gets uploaded.
   */
  public final void onImagePicked(List<String> paths) {
    if (paths == null || paths.size() == 0) {
      return;
    }
    String path = paths.get(0);
    File file = new File(path);
    if (file.exists()) {
      idImageBean.setPath(path);
      photoHintView.setVisibility(View.GONE);
      ImageLoader.loadDefaultImage(this, path, idImage);
    }
  }

  /**
   * Opened after permission request 1001 succeeds; the picker allows nine images and hands the
   * result to onMultiImagesPicked.
   */
  public final void pickMultipleImages() {
    boolean remove = false;

    int mLimit = 9;
    if (imageBeans != null) {
      for (AuthImgBean bean : imageBeans) {
        Uri uri = bean.getUri();
        String path = bean.getPath();

        if (TextUtils.isEmpty(path) && uri == null) {
          remove = true;
          break;
        }
      }

      if (remove) {
        mLimit = mLimit - (imageBeans.size());
      }
    }
    MediaPicker.pickImage(this, 9,
        new MediaSelectCallback() {
          @Override public void onSelected(ArrayList<String> arrayList, ArrayList<Uri> arrayList1, List<Item> items) {
            onMultiImagesPicked(arrayList, arrayList1, items);
          }

          @Override public void cancel() {
          }
        });
  }

  /**
   * selectedItems is replaced before the empty check, so even an empty result overwrites it.
   */
  public final void onMultiImagesPicked(List<String> paths, List<Uri> uris, List<Item> pickItems) {
    selectedItems = pickItems;
    if (uris == null || uris.size() == 0 || paths == null || paths.size() == 0) {
      return;
    }
    // 找到末尾的“添加”占位项
    AuthImgBean addBean = null;
    if (imageBeans != null) {
      for (AuthImgBean bean : imageBeans) {
        Uri uri = bean.getUri();
        String path = bean.getPath();
        if (TextUtils.isEmpty(path) && uri == null) {
          addBean = bean;
          break;
        }
      }
    }

    if (addBean != null && imageBeans != null) {
      imageBeans.remove(addBean);
    }
    List<AuthImgBean> rBeans = new ArrayList<>();
    if (!imageBeans.isEmpty()) {
      for (int i = 0; i < imageBeans.size(); ++i) {
        AuthImgBean abean = imageBeans.get(i);
        Uri bUri = abean.getUri();
        if (bUri != null && bUri.toString().startsWith("http")) {
          rBeans.add(abean);
        }
      }
    }

    imageBeans = rBeans;
    // New picks are appended until the list reaches nine. For example, three remote images and
    // eight picks give 3 + 6 = 9 cells and no add cell.
    for (int i = 0; i < uris.size(); ++i) {
      if (imageBeans.size() < 9) {
        imageBeans.add(new AuthImgBean(paths.get(i), uris.get(i)));
      }
    }

    // The add cell comes back only when there is still room for another photo.
    if (imageBeans.size() < 9) {
      imageBeans.add(new AuthImgBean("", null));
    }

    photoAdapter.setNewData(imageBeans);
  }

  /**
   * Checks run in order (name, ID number present, ID number format, ID photo, phone, code present,
   * code six digits); the first failure shows a toast and returns before anything is sent.
   */
  public final void submitAuth() {
    String name = nameEdit.getText().toString().trim();
    if (TextUtils.isEmpty(name)) {
      ToastUtils.show(getString(StringRes6.name_empty));
      return;
    }
    String idCard = idCardEdit.getText().toString().trim();
    if (TextUtils.isEmpty(idCard)) {
      ToastUtils.show(getString(StringRes6.id_card_empty));
      return;
    }
    if (!FieldValidator.isValidIdCard(idCardEdit.getText().toString().trim())) {
      ToastUtils.show(getString(StringRes6.id_card_invalid));
      return;
    }

    if (TextUtils.isEmpty(idImageBean.getPath()) && idImageBean.getUri() == null) {
      ToastUtils.show(getString(StringRes6.id_photo_empty));
      return;
    }

    // Photos are gathered before the phone and code checks, but the list is cleared on each
    // attempt, so an aborted submit leaves nothing stale behind.
    uploadFiles.clear();
    String idPath = idImageBean.getPath();
    if (!TextUtils.isEmpty(idPath)) {
      uploadFiles.add(new File(idPath));
    }

    // Remote photo URLs are joined with a trailing comma, for example two URLs give "a,b,";
    // fillReviewData splits this format back apart.
    StringBuilder urlBuilder = new StringBuilder();
    if (!imageBeans.isEmpty()) {
      for (AuthImgBean bean : imageBeans) {
        if (!TextUtils.isEmpty(bean.getPath())) {
          uploadFiles.add(new File(bean.getPath()));
        }

        Uri uri = bean.getUri();
        if (uri != null && uri.toString().startsWith("http")) {
          urlBuilder.append(uri.toString()).append(",");
        }
      }
    }

    if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
      ToastUtils.show(getString(StringRes6.phone_empty));
      return;
    }

    String code = codeEdit.getText().toString().trim();
    if (TextUtils.isEmpty(code)) {
      ToastUtils.show(getString(StringRes6.code_empty));
      return;
    }

    // A code that is not six digits is also cleared from the field, so the user must type it
    // again.
    if (!InputValidator.isSixDigits(code)) {
      ToastUtils.show(getString(StringRes6.code_invalid));
      codeEdit.setText("");
      return;
    }

    SpecialReviewBean submitBean = new SpecialReviewBean();
    // With an empty path, the earlier photo check guarantees a non-null URI, so the ID is sent as
    // the record's existing URL rather than uploaded again.
    if (TextUtils.isEmpty(idPath)) {
      submitBean.setIdUrl(idImageBean.getUri().toString());
    }
    submitBean.setImgUrl(urlBuilder.toString());
    if ("update".equals(submitType) && reviewBean != null) {
      submitBean.setId(reviewBean.getId());
    }
    submitBean.setSubmitType(submitType);
    submitBean.setName(nameEdit.getText().toString());
    submitBean.setIdCard(idCardEdit.getText().toString());
    // Spaces are stripped, and a masked number containing "*" is swapped for the stored original
    // before sending.
    String phone = phoneEdit.getText().toString().trim().replace(" ", "");
    // 如果手机号是脱敏的，使用原始手机号提交
    if (!TextUtils.isEmpty(phone) && phone.contains("*")) {
      phone = mobileNumber;
    }
    submitBean.setPhoneNum(phone);
    submitBean.setCode(codeEdit.getText().toString());
    // Type 1 matches the type requested in fetchReviewInfo.
    submitBean.setType(1);
    // The loading dialog is dismissed by refreshAll in the authEvent observer, on success and on
    // error alike.
    showLoadingDialog();
    viewModel.uploadIdAndSubmit(uploadFiles, submitBean);
  }

  /**
   * Falls back to a generic message when errMsg is empty, clears the code, re-enables the get-code
   * button when a phone number is present, restores its label and stops the countdown.
   */
  public void onCodeError(String errMsg) {
    ToastUtils.show(TextUtils.isEmpty(errMsg) ? getString(StringRes6.code_send_failed) : errMsg);
    codeEdit.setText("");
    if (!StringUtils4.isEmpty(phoneEdit.getText().toString().trim())) {
      setSubmitEnabled(true);
    }
    getCodeButton.setText(getString(StringRes6.get_code));
    codeTimer.stop();
  }

  /**
   * 获取短信验证码
   */
  public final void requestCode() {
    // The network check comes first, so no captcha or countdown starts while offline.
    if (!NetworkUtils.isNetworkAvailable()) {
      showToast(getString(StringRes6.network_unavailable));
      return;
    }
    phoneErrorText.setText("");
    // The number is validated against the current areaCode; a masked value is replaced by
    // mobileNumber before validation.
    phoneNumber = phoneEdit.getText().toString().replace(" ", "");
    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("*")) {
      phoneNumber = mobileNumber;
    }
    // With a captcha helper the countdown and send are deferred to its success callback; without
    // one they happen at once.
    boolean validPhoneNumber = InputValidator.isValidPhoneNumber(areaCode, phoneNumber);
    if (validPhoneNumber) {
      if (faceVerifier != null) {
        faceVerifier.startVerify();
      } else {
        codeTimer.start(getCodeButton, phoneEdit, getResources());
        viewModel.sendPhoneCode(phoneNumber, areaCode);
      }
    } else {
      ToastUtils.show(getString(StringRes6.phone_invalid));
    }
  }

  /**
   * Shows the page loader; the reviewEvent observer hides it through refreshAll.
   */
  public final void reloadData() {
    showPageLoading();
    viewModel.fetchReviewInfo();
  }

  /**
   * Posts an empty Intent on the success key before closing; the back key and title action 2 both
   * go through here.
   */
  public final void finishWithResult() {
    LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
    finish();
  }

  /**
   * Called at the top of every view-model result handler so no loading indicator outlives a
   * response.
   */
  public final void refreshAll() {
    dismissLoading();
    hidePlaceholder();
    finishLoadMore();
  }

  /**
   * A selection stores the bare code, resizes the phone field's length limit, updates both labels
   * and clears the phone and code fields, since they were entered for the previous region.
   */
  public final void initAreaPicker() {
    areaPicker = new CountryCodePopup.Builder(this, new CountryCodePopup.OnCountrySelectedListener() {
      @Override public void onCountrySelected(UserAreaNo area) {
        areaCode = "" + area.getStateCode();
        applyLengthFilter(areaCode);
        areaNameText.setText(area.getZhName());
        areaCodeText.setText("+" + areaCode);
        phoneEdit.setText("");
        codeEdit.setText("");
      }
    }).setCancelColor(ColorUtils4.getColor(this, ColorRes2.picker_cancel))
        .setConfirmColor(ColorUtils4.getColor(this, ColorRes2.picker_confirm))
        .setConfirmText(getString(StringRes6.confirm))
        .setCancelText(getString(StringRes6.cancel))
        .setCyclic(false)
        .build();
  }

  /**
   * Status 0 shows the reviewing state with no edit button; 1 and 2 switch submitType to "update"
   * and show the edit button, and 1 also posts the success event. Any other value shows the panel
   * with whatever image and text it already had.
   */
  public final void showStatus(int reviewStatus) {
    titleText.setText(ResourceUtils.getString(StringRes6.auth_status_title));
    statusLayout.setVisibility(View.VISIBLE);
    refreshLayout.setVisibility(View.GONE);
    switch (reviewStatus) {
      case 0:
        statusImage.setImageResource(DrawableRes3.ic_auth_reviewing);
        statusText.setText(ResourceUtils.getString(StringRes6.auth_reviewing));
        statusHintView.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.GONE);
        break;
      case 1:
        submitType = "update";
        statusImage.setImageResource(DrawableRes3.ic_auth_passed);
        statusText.setText(ResourceUtils.getString(StringRes6.auth_passed));
        statusHintView.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        editButton.setText(ResourceUtils.getString(StringRes6.modify_info));
        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
        break;
      case 2:
        submitType = "update";
        statusImage.setImageResource(DrawableRes3.ic_auth_failed);
        statusText.setText(ResourceUtils.getString(StringRes6.auth_failed));
        statusHintView.setVisibility(View.GONE);
        editButton.setVisibility(View.VISIBLE);
        editButton.setText(ResourceUtils.getString(StringRes6.resubmit));
        break;
    }
  }

  /**
   * The session area code always replaces areaCode, but labels, the length limit, the masked phone
   * and mobileNumber are set only when that code is found in the picker's list.
   */
  public final void showForm() {
    refreshLayout.setVisibility(View.VISIBLE);
    statusLayout.setVisibility(View.GONE);
    UserInfo userInfo = UserSession.getUserInfo();
    if (userInfo != null) {
      areaCode = UserSession.getAreaCode();
      List<UserAreaNo> termsList = areaPicker.getCountryList();
      int index = -1;
      for (int i = 0; i < termsList.size(); i++) {
        UserAreaNo country = termsList.get(i);
        String scode = String.valueOf(country.getStateCode());
        if (areaCode.equals(scode)) {
          index = i;
          break;
        }
      }
      if (index > -1) {
        UserAreaNo country = termsList.get(index);
        String name = country.getZhName();
        String stateCode = country.getStateCode();
        mobileNumber = userInfo.getMobile();
        phoneEdit.setText(StringUtils4.maskPhone(mobileNumber));
        areaNameText.setText(name);
        areaCodeText.setText("+" + stateCode);
        applyLengthFilter("" + stateCode);
      }
    }
  }

  /**
   * Prefills the form from reviewBean; the ID image is stored only as a URI, so an unchanged ID
   * photo is sent as its URL on submit.
   */
  public final void fillReviewData() {
    titleText.setText(ResourceUtils.getString(StringRes6.edit_auth_title));
    nameEdit.setText(reviewBean.getName());
    idCardEdit.setText(reviewBean.getIdCard());
    ImageLoader.loadDefaultImage(this, reviewBean.getIdUrl(), idImage);
    idImageBean.setUri(Uri.parse(reviewBean.getIdUrl()));
    String imgUrl = reviewBean.getImgUrl();
    // The grid is rebuilt only when the URL string contains a comma. For example, "a,b," splits
    // into two URLs because Java's split drops trailing empty strings, giving two remote cells
    // plus the add cell; a single URL without a comma leaves the grid unchanged.
    if (!TextUtils.isEmpty(imgUrl) && imgUrl.contains(",")) {
      String[] imgUrls = imgUrl.split(",");
      int count = imgUrls.length;
      int maxImages = 9;
      if (count > maxImages) {
        count = maxImages;
      }
      if (count > 0) {
        imageBeans.clear();
        for (int i = 0; i < count; i++) {
          String url = imgUrls[i];
          AuthImgBean imageBean = new AuthImgBean("", Uri.parse(url));
          imageBeans.add(imageBean);
        }
        if (imageBeans.size() < maxImages) {
          imageBeans.add(new AuthImgBean("", null));
        }
        photoAdapter.setNewData(imageBeans);
      }
    }
    // Same region lookup as in showForm, except the phone field is then set from the record
    // instead of the masked session number.
    UserInfo userInfo = UserSession.getUserInfo();
    if (userInfo != null) {
      areaCode = UserSession.getAreaCode();
      List<UserAreaNo> termsList = areaPicker.getCountryList();
      int index = -1;
      for (int i = 0; i < termsList.size(); i++) {
        UserAreaNo country = termsList.get(i);
        String scode = String.valueOf(country.getStateCode());
        if (areaCode.equals(scode)) {
          index = i;
          break;
        }
      }
      if (index > -1) {
        UserAreaNo country = termsList.get(index);
        String name = country.getZhName();
        String stateCode = country.getStateCode();
        areaNameText.setText(name);
        areaCodeText.setText("+" + stateCode);
        applyLengthFilter("" + stateCode);
      }
    }
    phoneEdit.setText(reviewBean.getPhoneNum());
  }

  /**
   * Replaces all of the phone field's input filters with one length limit per known region code,
   * and 22 for any other code; the switch can use the fields as case labels because final String
   * fields set from literals are compile-time constants.
   */
  public final void applyLengthFilter(String code) {
    switch (code) {
      case chinaCode:
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });
        break;
      case philippinesCode:
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        break;
      case cambodiaCode:
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        break;
      case malaysiaCode:
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
        break;
      case hongKongCode:
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        break;
      default:
        phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(22) });
        break;
    }
  }

  public final void showSamplePhotos() {
    new SpecialSamplePhotoDialog(this).show();
  }

  /**
   * Toggles only the get-code button's enabled state and text colour.
   */
  public final void setSubmitEnabled(boolean enabled) {
    if (enabled) {
      getCodeButton.setEnabled(true);
      getCodeButton.setTextColor(ColorUtils4.getColor(this, ColorRes2.code_enabled));
    } else {
      getCodeButton.setEnabled(false);
      getCodeButton.setTextColor(ColorUtils4.getColor(this, ColorRes2.code_disabled));
    }
  }

  @Override public PlaceholderView getPlaceholderView() {
    return placeholderView;
  }

  @Override public SmartRefreshLayout getSmartRefreshLayout() {
    return refreshLayout;
  }

  @Override public ExtendedListener createRefreshHeader() {
    return super.createRefreshHeader();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * A refresh request re-runs the full fetch.
   */
  @Override public void onRefresh() {
    reloadData();
  }

  /**
   * The captcha helper is told about configuration changes.
   */
  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (faceVerifier != null) {
      faceVerifier.onConfigurationChanged(newConfig);
    }
  }

  /**
   * The captcha helper is released after the base class has torn down.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (faceVerifier != null) {
      faceVerifier.destroy();
    }
  }

  /**
   * The success event is posted before the default back handling closes the screen.
   */
  @Override public void onBackPressed() {
    finishWithResult();
    super.onBackPressed();
  }

  /**
   * Request 1001 leads to the multi-photo picker and 1002 to the single ID picker, each only if no
   * permission in the result is denied.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1001:
        boolean denied = false;
        int length = grantResults.length;
        int i = 0;
        while (true) {
          if (i >= length) {
            break;
          }
          int grantResult = grantResults[i];
          if (grantResult == PackageManager.PERMISSION_DENIED) {
            denied = true;
            break;
          }
          ++i;
        }

        if (!denied) {
          pickMultipleImages();
          return;
        }
        break;

      case 1002:
        boolean denied2 = false;
        int length2 = grantResults.length;
        int j = 0;

        while (true) {
          if (j >= length2) {
            break;
          }
          int grantResult = grantResults[j];
          if (grantResult == PackageManager.PERMISSION_DENIED) {
            denied2 = true;
            break;
          }
          ++j;
        }

        if (!denied2) {
          pickImages();
          return;
        }
        break;

      default:
        return;
    }

    // Reached only when a known request code had a denial; unknown codes return early from the
    // default branch.
    showLongToast(getString(StringRes6.permission_denied));
  }
}
