package com.app.mobile1;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishCategoryBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InsertImageBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishArticleUpFilePostBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishVideoDataBean;
import com.fennevo.mobile.kqd1.ui.home.view.PublishBaseActivity;
import com.fennevo.mobile.kqd1.ui.home.widget.bfrich.RichTextEditor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The publish screens' data: the categories and labels of a post, and for an article its images,
 * draft, upload and publish. An article with images goes: category chosen, images uploaded, then
 * published with the uploaded addresses in its html; one without images is published at once.
 */
public class PublishViewModel extends BaseViewModel {
    public static final String CATEGORY_LIST_URL = StringConstants.API_PREFIX + "-news/app/news/category/list";
    public static final String PUBLISH_URL = StringConstants.API_PREFIX + "-news/app/news/publish";
    public static final String ARTICLE_DRAFT_FILE = "publish_article_draft";

    public MutableLiveData<List<InfoPublishCategoryBean>> categoriesLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource> publishState = new MutableLiveData<>();
    public MutableLiveData<InsertImageBean> imageState = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    /** True when labels are required and none is chosen. */
    public MutableLiveData<Boolean> saveState = new MutableLiveData<>();
    /** The article's image files, once it is ready for its category. */
    public MutableLiveData<List<File>> categoryList = new MutableLiveData<>();
    public StatefulLiveData<PublishArticleUpFilePostBean> uploadResult = new StatefulLiveData<>();

    public AuthRepository uploader = new AuthRepository();
    public RichTextEditor editor;
    public String categoryId = "";
    public boolean submitting;

    public PublishViewModel(@NonNull Application application) {
        super(application);
    }

    // ==================== labels and categories ====================

    public void register(PublishBaseActivity activity) {
        setLifecycleOwner(activity);
        addDisposable(resolveApi(RequestBuilder.get(ApiPaths.getFullUrl(CATEGORY_LIST_URL)))
                .asList(InfoPublishCategoryBean.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categoriesLiveData::setValue, (ApiErrorHandler) error -> categoriesLiveData.setValue(null)));
    }

    public LiveData<List<InfoPublishCategoryBean>> getCategoriesLiveData() {
        return categoriesLiveData;
    }

    public List<String> getFirstLevelNames(List<InfoPublishCategoryBean> list) {
        List<String> names = new ArrayList<>();
        for (InfoPublishCategoryBean bean : list) {
            names.add(bean.getName());
        }
        return names;
    }

    /** The categories have one level, so the second level holds the same names. */
    public List<String> getSecondLevelNames(List<InfoPublishCategoryBean> list) {
        return getFirstLevelNames(list);
    }

    public void selectCategory(String id) {
        categoryId = id;
    }

    public void addTags(ArrayList<IndexLableLetterBean> list, ArrayList<IndexLableLetterBean> tagList) {
        tagList.clear();
        tagList.addAll(list);
    }

    /** The tags' ids, which the label page (UMyMesActivity) reads as its checked labels' ids. */
    public void updateTagNames(ArrayList<IndexLableLetterBean> list, ArrayList<String> tagNames) {
        tagNames.clear();
        for (IndexLableLetterBean bean : list) {
            tagNames.add(bean.getId());
        }
    }

    public void resetTags(ArrayList<IndexLableLetterBean> tagList, ArrayList<String> tagNames) {
        tagList.clear();
        tagNames.clear();
    }

    /** The labels the label screen hands back (LabelSelectViewModel.returnSelected). */
    @SuppressWarnings("unchecked")
    public ArrayList<IndexLableLetterBean> getTagsFromIntent(Intent data) {
        return (ArrayList<IndexLableLetterBean>) data.getSerializableExtra("ids_data");
    }

    // ==================== article ====================

    public void bindEditor(RichTextEditor editor) {
        this.editor = editor;
    }

    public LiveData<Resource> getPublishState() {
        return publishState;
    }

    public LiveData<InsertImageBean> getImageState() {
        return imageState;
    }

    public LiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    public LiveData<List<File>> getCategoryList() {
        return categoryList;
    }

    public StatefulLiveData<PublishArticleUpFilePostBean> getUploadResult() {
        return uploadResult;
    }

    public boolean isSubmitting() {
        return submitting;
    }

    /**
     * Starts publishing: labels first when they are required, then the images' category, or the
     * article itself when it has no images.
     */
    public void setupPublish(boolean tagsEnabled, EditText titleEdit, RichTextEditor editor, Activity activity,
                             String title, String html, ArrayList<IndexLableLetterBean> tags, String categoryName) {
        if (tagsEnabled && (tags == null || tags.isEmpty())) {
            saveState.setValue(true);
            return;
        }
        List<File> images = new ArrayList<>();
        for (RichTextEditor.EditItem item : editor.getEditItems()) {
            if (!TextUtils.isEmpty(item.imagePath)) {
                images.add(new File(item.imagePath));
            }
        }
        if (!images.isEmpty()) {
            categoryList.setValue(images);
        } else {
            publish(title, html, tags, categoryName, new HashMap<>(), new HashMap<>());
        }
    }

    /** Inserts the picked images at the editor's focused field. */
    public void handleImageResult(Intent data) {
        List<String> paths = MatisseResults.getSelectedPaths(data);
        if (paths == null || paths.isEmpty()) {
            postImageState(3, null);
            return;
        }
        postImageState(1, null);
        StringBuilder html = new StringBuilder();
        for (String path : paths) {
            html.append("<img src=\"").append(path).append("\"/>");
        }
        postImageState(2, html.toString());
        postImageState(3, null);
    }

    public final void postImageState(int state, Object data) {
        InsertImageBean bean = new InsertImageBean();
        bean.state = state;
        bean.data = data;
        imageState.setValue(bean);
    }

    /** Uploads each file; the result maps each local path to its uploaded address. */
    public void uploadImages(List<File> files, String type) {
        refreshState.setValue(true);
        submitting = true;
        Map<String, String> urls = new HashMap<>();
        int[] pending = {files.size()};
        boolean[] failed = {false};
        for (File file : files) {
            addDisposable(uploader.uploadFile(file, type, new ResultCallback11<FileDataBean>() {
                @Override
                public void onSuccess(FileDataBean response) {
                    urls.put(file.getPath(), response.getImgUrl());
                    if (--pending[0] == 0 && !failed[0]) {
                        PublishArticleUpFilePostBean bean = new PublishArticleUpFilePostBean();
                        bean.upSuccess = true;
                        bean.imgUrlMap = urls;
                        bean.preImgUrlMap = new HashMap<>(urls);
                        uploadResult.setItem(bean);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    pending[0]--;
                    if (!failed[0]) {
                        failed[0] = true;
                        submitting = false;
                        uploadResult.setStatus(errorCode, errorMsg);
                    }
                }
            }));
        }
    }

    public void publish(String title, String html, ArrayList<IndexLableLetterBean> tags, String categoryName,
                        Map<String, String> preImgUrlMap, Map<String, String> imgUrlMap) {
        submitting = true;
        addDisposable(publishRequest(this, title, html, "0", categoryId, categoryName == null ? "" : categoryName,
                tagIds(tags), TextUtils.join(",", imgUrlMap.values()))
                .asClass(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    submitting = false;
                    Resource<String> resource = new Resource<>();
                    resource.setData(id);
                    publishState.setValue(resource);
                }, (ApiErrorHandler) error -> {
                    submitting = false;
                    Resource<String> resource = new Resource<>();
                    resource.setError(error.getCode(), error.getMessage());
                    publishState.setValue(resource);
                }));
    }

    /** The publish request with the fields that every kind of post sends. */
    public static RequestBuilder publishRequest(BaseViewModel viewModel, String title, String content,
                                                String mediaType, String categoryId, String categoryName,
                                                String tagIds, String imgUrls) {
        return viewModel.resolveApi(RequestBuilder.post(ApiPaths.getFullUrl(PUBLISH_URL)))
                .param("title", title)
                .param("content", content)
                .param("mediaType", mediaType)
                .param("categoryId", categoryId)
                .param("categoryName", categoryName)
                .param("lableIds", tagIds)
                .param("imgUrls", imgUrls);
    }

    public static String tagIds(List<IndexLableLetterBean> tags) {
        List<String> ids = new ArrayList<>();
        if (tags != null) {
            for (IndexLableLetterBean tag : tags) {
                ids.add(tag.getId());
            }
        }
        return TextUtils.join(",", ids);
    }

    // ==================== draft ====================

    public void saveDraft(String title, String content, String path, String uri,
                          ArrayList<IndexLableLetterBean> tags, InfoPublishCategoryBean category) {
        writeDraft(ARTICLE_DRAFT_FILE, title, content, path, null, tags);
    }

    public void clearDraft() {
        SerializableFileUtils.deleteFile(ARTICLE_DRAFT_FILE);
    }

    public PublishVideoDataBean getVideoBean() {
        return readDraft(ARTICLE_DRAFT_FILE);
    }

    /** Keeps a post's draft in the given file. */
    public static void writeDraft(String file, String title, String content, String path, String uri,
                                  ArrayList<IndexLableLetterBean> tags) {
        PublishVideoDataBean bean = new PublishVideoDataBean();
        bean.title = title;
        bean.content = content;
        bean.path = path;
        bean.uri = uri;
        bean.tagList = tags;
        SerializableFileUtils.writeVideoDataToFile(file, bean);
    }

    public static PublishVideoDataBean readDraft(String file) {
        Object draft = SerializableFileUtils.readObjectFromFile(file);
        return draft instanceof PublishVideoDataBean ? (PublishVideoDataBean) draft : null;
    }
}
