/*
 * Feedback or report form screen. It loads a catalog of problem types into a three-column grid
 * where the user can select several types. The user can also pick up to five images and enter
 * text. initView binds the views and the text watcher, setupListeners wires retry, submit,
 * keyboard and touch handling, and initData loads the catalog and builds the photo grid. On
 * submit, validateForm runs first. submitForm(true) then uploads every picked image at once, and
 * onUploadFinished counts the callbacks. Once all uploads succeed, submitForm(false) posts the
 * report with the collected URLs, and a successful post calls resetForm.
 */
package com.app.mobile1;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.user.data.CatalogListBean;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.user.data.ReportPhotoBean;
import com.fennevo.mobile.user.data.SendReportBean;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportFeedbackFragment extends BaseFragment6 implements KeyboardWatcher.OnKeyboardChangedListener {
    /**
     * One repository serves the catalog request, the image uploads and the report post.
     */
    public AttentionRepository requestHelper = new AttentionRepository();
    public ScrollView scrollView;
    /**
     * Holds the picked images followed by one trailing entry with an empty path, which is the
     * grid's add cell. So a size of 2 or more means there is at least one real image.
     */
    public List<ReportPhotoBean> photoList = new ArrayList<>();
    public PlaceholderView placeholder;
    public LinearLayout contentLayout;
    public RecyclerView catalogRecycler;
    public RecyclerView photoRecycler;
    public CatalogAdapter catalogAdapter = new CatalogAdapter();
    public ReportPhotoAdapter photoAdapter = new ReportPhotoAdapter();
    public boolean keyboardVisible = false;

    public Button submitButton;
    public EditText contentEdit;
    public TextView tipView;
    public RelativeLayout counterLayout;
    public TextView hintText;
    public ViewGroup emptyHint;
    public KeyboardWatcher keyboardWatcher;

    @Override
    public void setupListeners() {
        // setFilters replaces the whole filter array, so this length filter is the only one active
        // on the field.
        contentEdit.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed catalog load shows the loader again and repeats the same
                // request.
                placeholder.showLoading();
                requestCatalog();
            }
        });
        submitButton.setOnClickListener(this);
        // The watcher is bound to the host activity and its layout listener is removed in
        // onDestroy.
        keyboardWatcher = KeyboardWatcher.attach(getActivity());
        keyboardWatcher.setListener(this);
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the text field, the parent is stopped from
                // intercepting the touch, so a drag scrolls the field's own text and not the page.
                // The lock is released on up or cancel. Returning false leaves normal EditText
                // handling in place.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //通知父控件不要干扰
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_report;
    }

    @Override
    public void initData() {
        // The catalog request is sent before the photo grid is built. The grid does not depend on
        // the catalog.
        requestCatalog();
        setupPhotoGrid();
    }


    @Override
    public void initView() {
        scrollView = (ScrollView) findViewById(ViewIds.report_scroll);
        contentLayout = (LinearLayout) findViewById(ViewIds.report_content);
        placeholder = (PlaceholderView) findViewById(ViewIds.report_placeholder);
        catalogRecycler = (RecyclerView) findViewById(ViewIds.report_catalog_list);
        submitButton = (Button) findViewById(ViewIds.report_submit);
        photoRecycler = (RecyclerView) findViewById(ViewIds.report_photo_list);
        contentEdit = (EditText) findViewById(ViewIds.report_content_edit);
        tipView = (TextView) findViewById(ViewIds.report_tip);
        counterLayout = (RelativeLayout) findViewById(ViewIds.report_counter);
        hintText = (TextView) findViewById(ViewIds.report_hint);
        emptyHint = (ViewGroup) findViewById(ViewIds.report_empty_hint);
        contentEdit.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty hint is visible exactly while the field holds no characters.
                Editable editable = contentEdit.getText();
                // 空值检查
                if (null == editable || TextUtils.isEmpty(editable.toString())) {
                    // 更新提示框可见性
                    emptyHint.setVisibility(View.VISIBLE);
                } else {
                    emptyHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitEnabled(); // 文本变化后更新按钮状态
            }
        });
    }

    @Override
    public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        adjustScrollPadding(visible, keyboardHeight);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == ViewIds.report_submit) {
            if (!validateForm()) {
                return;
            }
            submitForm(true);
        }
    }

    public void updateSubmitEnabled() {
        // The button needs untrimmed text and at least one selected type. Text made only of spaces
        // enables it, but validateForm then rejects it with a tip.
        boolean ok = !TextUtils.isEmpty(contentEdit.getText().toString())
                && selectedIds.size() != 0;
        submitButton.setEnabled(ok);
    }


    public final boolean validateForm() {
        String msg = null;
        // The checks run in order and only the first failure is shown: first that no type is
        // selected, then that the text is empty after trimming, then that it is longer than 400
        // characters.
        if (selectedIds.size() == 0) {
            msg = "请选择问题类型";
        } else if (contentEdit == null
                || contentEdit.getText() == null
                || TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            msg = "请填写反馈内容";
        } else if (contentEdit == null
                || contentEdit.getText().length() > 400) {
            msg = "反馈内容过长";
        }

        if (msg != null) {
            showTip(msg);
            return false;
        }
        return true;
    }

    public final void resetForm() {
        // Clears the uploaded URLs and shrinks the grid back to the lone add cell. The catalog
        // selection is cleared only once the catalog has loaded. Setting empty text also fires the
        // watcher, which shows the empty hint and refreshes the button.
        if (photoPaths != null) {
            photoPaths.clear();
        }
        if (photoList != null) {
            photoList.clear();
            photoList.add(new ReportPhotoBean("", null, false));
            photoAdapter.setPhotos(photoList, selectedItems);
        }
        if (catalogAdapter.getData() != null && catalogAdapter.getData().size() > 0) {
            catalogAdapter.clearSelection();
            selectedIds.clear();
            updateSubmitEnabled();
        }
        contentEdit.setText("");
        // 重置上传状态
        uploadCount = 0;
        uploadError = "";
        uploadSuccessCount = 0;
    }

    /**
     * Upload bookkeeping shared by all callbacks of one batch: callbacks received so far,
     * successes so far, and the last failure message.
     */
    public int uploadCount = 0;
    public int uploadSuccessCount = 0;
    public String uploadError = "";
    public int pendingCount = 0;
    public Handler handler = new Handler();

    public final void submitForm(boolean uploadImages) {
        showLoadingDialogWithMessage("提交中…");
        // The size check skips the upload branch when only the add cell is present. Example: two
        // picked images plus the add cell give size 3, so both files are uploaded.
        if (uploadImages && photoList.size() >= 2) {
            // 1. 收集要上传的图片文件（过滤“加号”空图）
            getReportPaths().clear();
            List<File> files = new ArrayList<>();
            for (ReportPhotoBean b : photoList) {
                if (!TextUtils.isEmpty(b.getReportPhotoPaths())) {
                    files.add(new File(b.getReportPhotoPaths()));
                }
            }
            // 全是加号，直接提交
            if (files.size() > 0) {
                uploadPhotos(files);
                // Submission stops here. It continues from onUploadFinished once every upload has
                // answered.
                return;
            }
        }
        // 2. 没有图片或不需要上传 → 直接提交
        submitReport();
    }

    public  void uploadPhotos(List<File> files) {
        // The counters restart for this batch, and total is fixed to the number of files sent.
        uploadCount = 0;
        uploadError = "";
        uploadSuccessCount = 0;
        // 上传所有图片，收集失败信息
        final int total = files.size();
        for (File file : files) {
            // All uploads start at once. photoPaths fills in the order the server answers, which
            // may not be the order of the grid.
            requestHelper.uploadFile(file,"image", new ApiCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean result) {
                    photoPaths.add(result.getImgUrl());
                    onUploadFinished(total, true);
                }

                @Override
                public void onFailed(int code, String message) {
                    // When several uploads fail, only the last message is kept. That message is
                    // toasted when the batch ends.
                    uploadError = TextUtils.isEmpty(message) ? "请求服务失败" : message;
                    onUploadFinished(total, false);
                    showTip(uploadError);
                }
            });
        }
    }


    public final void onUploadFinished(int total, boolean success) {
        // 这里一定要成对，上面成功 / 失败都会调用本方法
        uploadCount++;
        if (success) {
            uploadSuccessCount++;
        }
        // 只有全部上传完成后才统一处理
        if (uploadCount >= total) {
            if (uploadSuccessCount >= total) {
                // 全部成功 → 继续提交表单
                submitForm(false);
            } else {
                // 有失败 → 弹提示
                ToastUtils.show(uploadError);
            }
            // 关闭加载框 & 重置状态
            hidePlaceholderLoading();
            // The counters reset after the whole batch is handled, ready for the next submit.
            uploadCount = 0;
            uploadError = "";
            uploadSuccessCount = 0;
        }
    }

    /**
     * 获取目录
     */
    public final void requestCatalog() {
        placeholder.showLoading();
        requestHelper.fetchCatalog(new ApiCallback<CatalogListBean>(this) {
            @Override
            public void onSuccess(CatalogListBean result) {
                hidePlaceholderLoading();
                showCatalog(result);
            }

            @Override
            public void onFailed(int code, String message) {
                hidePlaceholderLoading();
                showFailure(code, message);
            }
        });
    }

    public List<String> photoPaths = new ArrayList<>();

    /**
     * Returns the live list and not a copy. submitForm clears it through this accessor and
     * submitReport sends it.
     */
    public final List<String> getReportPaths() {
        return photoPaths;
    }

    public final void adjustScrollPadding(boolean visible, int keyboardHeight) {
        // Only hiding the keyboard changes the padding, setting it back to zero. Showing the
        // keyboard leaves the padding as it is.
        if (!visible) {
            scrollView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * selectedItems holds the picker's items and is passed back to the photo adapter. selectedIds
     * holds the ids of the catalog types that are toggled on.
     */
    public List<Item> selectedItems = new ArrayList<>();
    public List<Long> selectedIds = new ArrayList<>();

    public final void setupPhotoGrid() {
        photoRecycler.setLayoutManager(LayoutFactory.createGridLayoutManager(getContext(), 3));
        photoRecycler.setAdapter(photoAdapter);
        photoList.add(new ReportPhotoBean("", null, false));
        photoAdapter.setPhotos(photoList, selectedItems);

        photoAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                // Only the last cell, which is the add cell, opens the picker. It does so only
                // while the list has fewer than 6 entries, that is fewer than five images, and the
                // picker is asked for at most 5.
                if (position == photoList.size() - 1 && photoList.size() < 6) {
                    MediaPicker.pickImage(getActivity(), 5, new MediaSelectCallback() {
                        @Override
                        public void onSelected(ArrayList<String> paths, ArrayList<Uri> uriList, List<Item> items) {
                            setPickedPhotos(paths, uriList, items);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }
            }
        });
    }

    /**
     * 设置图片
     */
    public final void setPickedPhotos(ArrayList<String> path, ArrayList<Uri> uriList, List<Item> items) {

        // Each pick replaces the whole previous selection instead of adding to it. path must have
        // at least as many entries as uriList, matched by index.
        selectedItems = items;

        photoList.clear();
        for (int i = 0; i < uriList.size(); i++) {
            Uri uri = uriList.get(i);
            String path2 = path.get(i);
            photoList.add(new ReportPhotoBean(path2, uri, false));
        }
        photoList.add(new ReportPhotoBean("", null, false));
        photoAdapter.setPhotos(photoList, selectedItems);
    }

    public void showCatalog(CatalogListBean result) {
        try {
            // A null or empty catalog is shown as an error, not as an empty page.
            if (result == null || result.getRecords() == null || result.getRecords().size() == 0) {
                placeholder.showError("数据请求异常");
                return;
            }
            contentLayout.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
            final CatalogListBean bean = result;
            catalogRecycler.setLayoutManager(LayoutFactory.createGridLayoutManager(getContext(), 3));
            catalogRecycler.setAdapter(catalogAdapter);
            // addData appends to the adapter's existing records.
            catalogAdapter.addData(bean.getRecords());
            catalogAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                    // Taps toggle the item's status. Long.valueOf makes remove match by value
                    // instead of treating the id as a list index.
                    CatalogListBean.CatalogListItemBean item =
                            bean.getRecords().get(position);
                    item.setStatus(!item.isStatus());
                    if (item.isStatus()) {
                        selectedIds.add(Long.valueOf(item.getId()));
                    } else {
                        selectedIds.remove(Long.valueOf(item.getId()));
                    }
                    catalogAdapter.notifyItemChanged(position);
                    updateSubmitEnabled();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showFailure(int code, String message) {
        // Codes 200 and 100200 show the empty placeholder. Any other code shows the server message
        // as an error.
        if (code == 200 || code == 100200) {
            placeholder.showEmpty("");
        } else {
            placeholder.showError(message);
        }
    }

    /**
     * 举报
     */
    public final void submitReport() {
        // The report sends the user id, the selected type ids, the trimmed text and the uploaded
        // image URLs.
        SendReportBean bean = new SendReportBean(UserSession.getUserId(), selectedIds, contentEdit.getText().toString().trim(), getReportPaths());
        postReport(bean);
    }

    public final void postReport(SendReportBean bean) {
        requestHelper.submitReport(bean, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                hidePlaceholderLoading();
                showTip(getString(UserStrings.report_submit_success));
                // The form resets only after the server accepts the report. A failure keeps the
                // input so the user can submit again.
                resetForm();
            }

            @Override
            public void onFailed(int code, String message) {
                hidePlaceholderLoading();
                showTip(TextUtils.isEmpty(message) ? getString(UserStrings.report_submit_failed) : message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardWatcher.removeLayoutListener();
    }


}
