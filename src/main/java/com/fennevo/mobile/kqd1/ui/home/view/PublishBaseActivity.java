/*
 * Base screen for writing a short post, leaving the content layout and the publish and category
 * actions to subclasses. initViews looks up the shared views, inflates the subclass layout into
 * the scroll area, builds the tag adapter over tagList and then loads the subclass's
 * PublishVideoDataBean. initData relies on those views and attaches the listeners. Tags come
 * either from that bean or from the result for request 1001, and both paths fill tagList and
 * tagNames through the view model. A root layout listener estimates the keyboard height from the
 * visible window frame and keeps keyboardShown and the bottom bar's margin in step with it.
 */
package com.fennevo.mobile.kqd1.ui.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.fennevo.mobile.baselib.widget.chat.EmojiLayout;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoPublishCategoryBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishVideoDataBean;
import com.fennevo.mobile.kqd1.ui.home.widget.ScrollFramelayout;
import com.fennevo.mobile.kqd1.ui.home.widget.ShadowDialog;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.EditTextInputUtils;
import com.app.mobile1.ImageLoader3;
import com.app.mobile1.ImmersionBar;
import com.app.mobile1.IndexLetterAdapter;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoadingHelper;
import com.app.mobile1.Logger3;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.OptionsPickerView;
import com.app.mobile1.PublishViewModel;
import com.app.mobile1.RequestBuilder2;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.TouchOutsideHelper;
import com.app.mobile1.ViewHelper;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

public abstract class PublishBaseActivity extends BaseRefreshActivity {

	public ViewGroup rootLayout;
	public ImageView emojiSwitch, tagIcon;
	public EditText contentEdit;
	public RecyclerView tagRecyclerView;
	public View emptyView;
	public IndexLetterAdapter tagAdapter;
	public TextView minLengthHint, submitButton, wordCountView;
	public ScrollFramelayout scrollLayout;
	public EmojiLayout emojiLayout;
	public LoadingHelper loadingHelper;
	public PublishViewModel viewModel;
	public View bottomBar;
	public ImageView anchorIcon;
	public ArrayList<IndexLableLetterBean> tagList = new ArrayList<>();
	public ArrayList<String> tagNames = new ArrayList<>();
	/**
	 * In this class keyboardShown is written only by the root layout listener in initData, and is
	 * read by the emoji toggle and setBottomMargin; tagsEnabled starts false and is read here only
	 * by isTagsEnabled.
	 */
	public boolean keyboardShown, tagsEnabled = false;
	public boolean maxLengthWarned; // 最大字数提示只触发一次
	/**
	 * Loaded once when the activity object is created; isEmojiTail compares the last two
	 * characters of text against these names.
	 */
	public List<String> emojiNames = EmojiDataProvider.providerEmoji();

	public OptionsPickerView<String> categoryPicker;

	/**
	 * Never returns null: a null field yields a new empty list that is not stored, so additions to
	 * it are not kept.
	 */
	public ArrayList<IndexLableLetterBean> getTagList() {
		return tagList == null ? new ArrayList<>() : tagList;
	}

	// ==================== video data ====================

	public abstract PublishVideoDataBean getVideoData();

	/**
	 * Called at the end of initViews, after the view model and tag adapter exist, because
	 * applyTagList uses both.
	 */
	public final void loadPublishData() {
		PublishVideoDataBean data = getVideoData();
		bindPublishData(data);
	}

	/**
	 * A null bean changes nothing; otherwise tags are applied before the title.
	 */
	public final void bindPublishData(PublishVideoDataBean bean) {
		if (bean == null) return;
		applyTagList(bean.getTagList());
		applyTitle(bean.getTitle());
	}

	/**
	 * A null list leaves the current tags as they are. The adapter was built over the tagList
	 * field itself, so whatever addTags does to that list appears once notifyDataSetChanged runs.
	 */
	public final void applyTagList(ArrayList<IndexLableLetterBean> list) {
		if (list == null) return;
		viewModel.addTags(list, tagList);
		tagAdapter.notifyDataSetChanged();
		viewModel.updateTagNames(list, tagNames);
		if (tagList.size() != 0) {
			String badge = getResources().getString(StringRes6.tagCount);
			int num = tagList.size();
		}
	}

	/**
	 * A null or empty title keeps the field's current text; otherwise setText replaces the whole
	 * text.
	 */
	public final void applyTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			contentEdit.setText(title);
		}
	}

	// ==================== category picker ====================

	private void onCategoryPicked(List<String> names, List<InfoPublishCategoryBean> list,
			int first, int second, int third, View v) {
		// Only the first wheel index is used: the name is read from the names list and the bean
		// from list at that same index, so the two lists must line up by position.
		selectedCategoryName = names.get(first);
		selectedCategory = list.get(first);
		onCategorySelected();
	}

	private static void onPickerScroll(int x, int y, int z) {
	}

	public final void showCategoryPicker(List<InfoPublishCategoryBean> list) {
		List<String> firstNames = viewModel.getFirstLevelNames(list);
		List<String> secondNames = viewModel.getSecondLevelNames(list);
		// A new picker replaces any earlier one on each call; the selection callback keeps
		// references to secondNames and this call's list, not to the categories field.
		categoryPicker = new RequestBuilder2(this,
				(v1, v2, v3, v) -> onCategoryPicked(secondNames, list, v1, v2, v3, v))
				.setListener((v1, v2, v3) -> onPickerScroll(v1, v2, v3))
				.setRetryCount(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes2.pickerButton))
				.setTimeoutMillis(getResources().getColor(ColorRes2.pickerBackground))
				.setCacheSize(ColorUtils3.getColor(ResourceUtils.getContext(), ColorRes2.pickerText))
				.build();
		// Only one level of data is supplied; the two other levels are passed as null.
		categoryPicker.setPickerData(firstNames, null, null);
		categoryPicker.setTitle(getResources().getString(StringRes6.categoryPickerTitle));
	}

	/**
	 * 分类选择完成或点击提交按钮时的回调
	 */
	public abstract void onCategorySelected();

	// ==================== shadow dialog ====================

	private void showShadowDialog(boolean isActivated) {
		// Window coordinates of anchorIcon, x then y, position the dialog; the emoji panel is
		// closed before the dialog is created.
		int[] location = new int[2];
		anchorIcon.getLocationInWindow(location);
		hideEmojiLayout();
		new ShadowDialog(this, location[0], location[1],
				getStatusBarHeight(), isActivated).show();
	}

	// ==================== misc ====================

	/**
	 * 获取当前选中的分类
	 */
	public InfoPublishCategoryBean getSelectedCategory() {
		// Stays null until a picker selection has been made.
		return selectedCategory;
	}

	public InfoPublishCategoryBean selectedCategory;
	public String selectedCategoryName;
	public List<InfoPublishCategoryBean> categories = new ArrayList<>();

	public List<InfoPublishCategoryBean> getCategories() {
		return categories;
	}

	public void setCategories(List<InfoPublishCategoryBean> list) {
		this.categories = list;
	}

	public List<String> getCategoryNames(List<InfoPublishCategoryBean> list) {
		List<String> names = new ArrayList<>();
		// Keeps the input order; an empty list gives an empty result.
		for (InfoPublishCategoryBean bean : list) {
			names.add(bean.getName());
		}
		return names;
	}

	/**
	 * Same order as the input, so index i here matches index i of getCategoryNames for the same
	 * list.
	 */
	public List<String> getCategoryIds(List<InfoPublishCategoryBean> list) {
		List<String> ids = new ArrayList<>();
		for (InfoPublishCategoryBean bean : list) {
			ids.add(bean.getId());
		}
		return ids;
	}

	public String getSelectedCategoryName() {
		return selectedCategoryName;
	}

	// ==================== helpers ====================


	public final boolean isEmojiTail(String content) {
		try {
			// Looks at the last two characters, e.g. "hello" checks "lo". Text shorter than two
			// characters gives a negative start, the call throws and the method returns false;
			// null content also ends in false.
			String tail = TextUtils.substring(content, content.length() - 2, content.length());
			return emojiNames.contains(tail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** 子类提供输入框 */
	public abstract EditText getInputEdit();

	/**
	 * Removes two characters before the cursor when the text before the cursor ends in an emoji
	 * name, otherwise one. The check looks at the text before the cursor. With the cursor at
	 * 0 the delete throws and is caught, so nothing is removed.
	 */
	public void deleteLastEmojiOrChar(EditText editText) {
		try {
			// With a selection this is its start, so only the text before the selection is
			// examined and removed from.
			int index = editText.getSelectionStart();
			Editable editable = editText.getEditableText();
			if (editable != null) {
				if (isEmojiTail(editable.subSequence(0, index).toString())) {
					editable.delete(index - 2, index);
				} else {
					editable.delete(index - 1, index);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The body is empty, so the call from initData attaches no touch listener.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public final void setupTouchListener() {
	}


	// ==================== lifecycle ====================

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen hides the keyboard, sets the bottom margin to 0 and closes the emoji
		// panel.
		hideKeyboardAndReset();
		hideEmojiLayout();
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1001 is handled here; any other code only reaches the superclass.
		if (requestCode == 1001) {
			// 选择标签回调
			Logger3.info("===z", "选择标签回调");
			// A missing intent leaves the tags as they are, while an intent with no tags clears
			// them.
			if (data == null) {
				return;
			}
			// This local tagList hides the field, which is why the clearing call writes
			// this.tagList.
			ArrayList<IndexLableLetterBean> tagList = viewModel.getTagsFromIntent(data);
			if (tagList == null || tagList.size() == 0) {
				// 清空所有标签
				viewModel.resetTags(this.tagList, tagNames);
				tagAdapter.notifyDataSetChanged();
			} else {
				// 添加选中的标签
				applyTagList(tagList);
			}
		}
	}

	@Override
	public int getLayoutId() {
		return LayoutRes4.publishBase;
	}

	@Override
	public void initData() {
		// r holds the last visible frame and starts empty, so the first layout only records it.
		// Example: the frame height drops from 1800 to 1000 on a 2000-pixel screen; the difference
		// 800 is over the threshold 2000 / 5 = 400, so keyboardShown becomes true and the bar is
		// lifted by 800. When the frame grows back the difference is negative, clamps to 0 and the
		// margin returns to 0.
		rootLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public Rect r = new Rect();
			public int softInputHeight = 0;

			@Override
			public void onLayoutChange(View view, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
				Resources resources = view.getContext().getResources();
				if (resources == null || resources.getConfiguration() == null) {
					return;
				}
				// Non-portrait layouts return here without updating r.
				if (resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
					return;
				}
				View decor = getWindow().getDecorView();
				Rect currRect = new Rect();
				decor.getWindowVisibleDisplayFrame(currRect);
				boolean ch = !(currRect.height() == r.height() && currRect.width() == r.width());
				// Layout passes that keep the same frame size are skipped, so r changes only when
				// the size does.
				if (!ch) return;
				// The threshold is set once, on the first changed frame, to a fifth of the screen
				// height.
				if (softInputHeight == 0) {
					softInputHeight = ScreenUtils.getScreenHeight(getActivityContext()) / 5;
				}
				int _softInputHeight = r.height() - currRect.height();
				if (_softInputHeight < 0) {
					_softInputHeight = 0;
				}
				r = currRect;
				boolean _show = _softInputHeight > softInputHeight;
				// The margin is updated only when the shown state flips; a height change while the
				// keyboard stays open does not move the bar.
				if (_show != keyboardShown) {
					keyboardShown = _show;
					setBottomMargin(_softInputHeight);
				}
			}
		});

		// The bottom bar is hidden while the field has focus; on losing focus the length hint is
		// re-evaluated from the trimmed text and the bar is shown again.
		contentEdit.setOnFocusChangeListener((view, hasFocus) -> {
			if (!hasFocus) {
				updateLengthHint(contentEdit.getText().toString().trim());
				bottomBar.setVisibility(View.VISIBLE);
			} else {
				bottomBar.setVisibility(View.GONE);
			}
		});

		anchorIcon.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				onAnchorIconClick();
			}
		});

		// 发送 → 调用子类逻辑
		submitButton.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				onCategorySelected();
			}
		});
		getViewById(ViewIds5.publish).setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				// 子类处理发布
				onPublishClick();
			}
		});

		tagIcon.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				// Passes the current tags' ids, or an empty list when there are none.
				LoginChecker.navigate(PublishBaseActivity.this,
						tagNames.size() != 0 ? tagNames : new ArrayList<>());
			}
		});

		// Three cases, checked in order: keyboard up, emoji panel open, neither.
		emojiSwitch.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				if (keyboardShown) {
					hideKeyboardAndReset();
					// keyboardShown is still true at this point, since only the layout listener
					// changes it, so the switch becomes selected and the panel opens.
					emojiSwitch.setSelected(keyboardShown);
					emojiLayout.setVisibility(emojiSwitch.isSelected() ? View.VISIBLE : View.GONE);
				} else if (emojiLayout.getVisibility() == View.VISIBLE) {
					emojiLayout.setVisibility(View.GONE);
					emojiSwitch.setSelected(false);
					// Despite its name this helper calls TouchOutsideHelper.showKeyboard on the
					// subclass's input field.
					hideKeyboardOfInput();
				} else {
					hideKeyboardAndReset();
					emojiLayout.setVisibility(View.VISIBLE);
					emojiSwitch.setSelected(true);
				}
			}
		});

		// Runs after the click listeners; the category observer is bound to this activity's
		// lifecycle and the watcher adds the length limit.
		setupTouchListener();
		observeCategories();
		addContentWatcher();
	}

	@SuppressLint("CheckResult")
	public final void onAnchorIconClick() {
	}

	// ==================== subclass abstract ====================

	/** 发布按钮点击 */
	public abstract void onPublishClick();

	/** 基类创建控件后交给子类绑定 */
	public abstract void bindEmojiLayout(EmojiLayout layout);
	public abstract void bindEmojiSwitch(ImageView iv);

	/** 滚动区域内容的布局 ID */
	public abstract int getLayoutId3();

	/** 内容布局加载后由子类绑定控件 */
	public abstract void initSubclassViews();

	@Override
	public void applyStatusBar() {
		ImmersionBar.with(this)
				.statusBarColor(ColorRes2.transparent)
				.statusBarColorTransform(getStatusBarColor())
				.fitsSystemWindows(false)
				.init();
	}

	/**
	 * 是否启用标签（话题）功能
	 */
	public boolean isTagsEnabled() {
		return tagsEnabled;
	}

	// ==================== view init ====================

	@Override
	public void initViews() {
		// Obtained first because loadPublishData and the listeners in initData call into it.
		viewModel = ViewModelProviders.of(this).get(PublishViewModel.class);
		ViewHelper.setPadding(getViewById(ViewIds5.topBar), getStatusBarHeight());
		bottomBar = getViewById(ViewIds5.bottomBar);
		wordCountView = (TextView) getViewById(ViewIds5.wordCount);
		submitButton = (TextView) getViewById(ViewIds5.submit);
		minLengthHint = (TextView) getViewById(ViewIds5.minLengthHint);
		emojiSwitch = (ImageView) getViewById(ViewIds5.emojiSwitch);
		tagIcon = (ImageView) getViewById(ViewIds5.tagIcon);
		emptyView = getViewById(ViewIds5.emptyView);
		contentEdit = (EditText) getViewById(ViewIds5.contentEdit);
		TouchOutsideHelper.registerViews(emojiSwitch);

		rootLayout = (ViewGroup) findViewById(ViewIds5.rootLayout);
		loadingHelper = new LoadingHelper(this);
		ImageLoader3.init(this);
		anchorIcon = (ImageView) getViewById(ViewIds5.anchorIcon);
		// The subclass receives anchorIcon here, not emojiSwitch.
		bindEmojiSwitch(anchorIcon);
		scrollLayout = (ScrollFramelayout) getViewById(ViewIds5.scrollLayout);
		emojiLayout = (EmojiLayout) getViewById(ViewIds5.emojiLayout);
		bindEmojiLayout(emojiLayout);
		// The scroll area is emptied before the subclass layout is inflated into it, so
		// initSubclassViews can then look up the subclass's views.
		scrollLayout.removeAllViews();
		LayoutInflater.from(this).inflate(getLayoutId3(), scrollLayout);
		initSubclassViews();
		// 标签
		tagRecyclerView = (RecyclerView) getViewById(ViewIds5.tagRecycler);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		tagRecyclerView.setLayoutManager(layoutManager);
		// The adapter wraps the tagList field itself, so tag updates must change that list in
		// place and then notify the adapter.
		tagAdapter = new IndexLetterAdapter(tagList, true);
		tagRecyclerView.setAdapter(tagAdapter);

		// 设置无空格过滤 & 回车监听
		EditTextInputUtils.applyNoSpaceFilter(contentEdit);
		EditTextInputUtils.installEnterKeyListener(contentEdit);

		// Runs after the adapter and view model exist; the bottom bar is then hidden, matching its
		// state while the field has focus.
		loadPublishData();
		hideKeyboard(contentEdit);
		bottomBar.setVisibility(View.GONE);
	}

	@Override
	public void bindEvents() {
		viewModel.register(this);
	}

	@Override
	public void onViewClick(View v) {
	}

	public final void observeCategories() {
		viewModel.getCategoriesLiveData().observe(this, new Observer<List<InfoPublishCategoryBean>>() {
			@Override
			public void onChanged(List<InfoPublishCategoryBean> list) {
				// A null or empty emission keeps the earlier categories and picker.
				if (list == null || list.size() == 0) {
					return;
				}
				setCategories(list);
				showCategoryPicker(list);
			}
		});
	}

	/** 设置提交按钮是否可用 */
	public void setSubmitEnabled(boolean enabled) {
		TextView view = getSubmitView();
		if (view != null) {
			view.setEnabled(enabled);
		}
	}

	public TextView getSubmitView() {
		return submitButton;
	}

	public final void addContentWatcher() {
		contentEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Pasting into 25 characters to reach 35 cuts the text to its first 30 and puts
				// the cursor at the end. The setText call runs this watcher again with 30
				// characters, which is not over the limit, so it does not loop. The toast shows at
				// most once, since nothing in this class clears maxLengthWarned.
				int maxLength = 30;
				if (s.length() > maxLength) {
					contentEdit.setText(s.toString().substring(0, maxLength));
					contentEdit.setSelection(maxLength);
					if (!maxLengthWarned) {
						ToastUtils.show(getResources().getString(StringRes6.maxLengthTip));
						maxLengthWarned = true;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Uses the untrimmed length and only ever hides the hint; updateLengthHint on
				// focus loss is what shows it.
				if (s.toString().length() >= 5 && minLengthHint.getVisibility() == View.VISIBLE) {
					minLengthHint.setVisibility(View.GONE);
				}
			}
		});
	}

	public final void setBottomMargin(int margin) {
		// The cast needs bottomBar's parent to be a LinearLayout. Whatever margin is passed, it
		// becomes 0 while keyboardShown is false.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomBar.getLayoutParams();
		params.bottomMargin = !keyboardShown ? 0 : margin;
		bottomBar.setLayoutParams(params);
	}

	public void updateWordCount(int size) {
		if (wordCountView != null) {
			// Examples: 120 shows "120" in the normal color, -3 shows "0", and 5003 shows "-3" in
			// the over-limit color.
			if (size <= 5000) {
				if (size <= 0) {
					size = 0;
				}
				wordCountView.setText(String.valueOf(size));
				wordCountView.setTextColor(getResources().getColor(ColorRes2.wordCountNormal));
			} else {
				wordCountView.setText(String.valueOf(5000 - size));
				wordCountView.setTextColor(getResources().getColor(ColorRes2.wordCountOver));
			}
		}
	}

	public void hideEmojiLayout() {
		emojiSwitch.setSelected(false);
		emojiLayout.setVisibility(View.GONE);
	}

	public void hideKeyboardAndReset() {
		// keyboardShown is not changed here; only the next frame change seen by the layout
		// listener updates it.
		TouchOutsideHelper.hideKeyboard(context);
		setBottomMargin(0);
	}

	public final void hideKeyboardOfInput() {
		TouchOutsideHelper.showKeyboard(getInputEdit());
	}

	public void hideKeyboard(EditText et) {
		// Calls TouchOutsideHelper.showKeyboard on the given field, as hideKeyboardOfInput does
		// with the subclass's field.
		TouchOutsideHelper.showKeyboard(et);
	}

	/** 供子类获取输入框 */
	public EditText getContentEdit() {
		return contentEdit;
	}

	/** 供子类获取当前输入内容 */
	public String getContentText() {
		return contentEdit.getText().toString().trim();
	}

	/** 供子类获取字数统计 TextView */
	public TextView getWordCountView() {
		return wordCountView;
	}

	public boolean isContentValid() {
		// Valid means at least 5 characters after trimming; a null field counts as invalid.
		return contentEdit != null && contentEdit.getText().toString().trim().length() >= 5;
	}

	public final void updateLengthHint(String content) {
		int len = content.length();
		// Shown only for 1 to 4 characters, e.g. 3 shows it, while 0 or 5 and over hide it.
		minLengthHint.setVisibility(len < 5 && len != 0 ? View.VISIBLE : View.GONE);
	}

	public void showPanelOrTip(boolean isActivated) {
		if (!contentEdit.hasFocus()) {
			// The dialog is posted to run after the current message on the main thread, which is
			// when anchorIcon's position is read. While the field has focus only a toast appears,
			// its text chosen by isActivated.
			anchorIcon.post(() -> showShadowDialog(isActivated));
		} else {
			ToastUtils.show(getResources().getString(isActivated ? StringRes6.activatedTip : StringRes6.inactiveTip));
		}
	}

}
