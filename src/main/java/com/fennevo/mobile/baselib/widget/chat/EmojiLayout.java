/*
 * Shows paged emoji grids in a banner with a delete button, and edits whichever registered
 * EditText currently has focus. Target fields sit in a list of weak references filled by
 * addEditTexts. A tap on an emoji inserts it at that field's cursor, and a tap on delete removes
 * the character or emoji before the cursor. If a click or delete listener has been set, that
 * listener gets the event instead and the text is left alone. Each banner page is bound by
 * EmojiPageBinder into a ten-column grid backed by EmojiPageAdapter, and the first page to finish
 * layout sizes the banner and places the delete button.
 */
package com.fennevo.mobile.baselib.widget.chat;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.pingerx.banner.BannerView;
import com.fennevo.mobile.baselib.data.EmojiData;
import com.fennevo.mobile.baselib.data.EmojiDataProvider;
import com.app.mobile1.BinderFactory;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds3;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ItemBinder2;
import com.app.mobile1.TextEllipsis;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.GridSpacingItemDecoration5;
import com.app.mobile1.ViewUtils2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EmojiLayout extends SkinCompatFrameLayout {
    /**
     * When set, receives every emoji tap in place of the built-in insertion into the focused
     * field.
     */
    public EmojiClickListener emojiClickListener;
    /**
     * When set, receives delete taps in place of the built-in backward deletion.
     */
    public OnClickListener deleteClickListener;
    /**
     * Weak references let registered fields be collected with their screens; cleared references
     * stay in the list and both lookups skip them.
     */
    public List<WeakReference<EditText>> editTexts = new ArrayList<>();
    public ImageView deleteButton;
    public BannerView<EmojiData> bannerView;

    public EmojiLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Registers each field once, comparing by identity through containsEditText; a null array and
     * null entries are ignored, and the list is recreated if it was set to null.
     */
    public void addEditTexts(EditText... editText) {
        if (editTexts == null) {
            editTexts = new ArrayList<>();
        }
        if (editText != null) {
            for (EditText ed : editText) {
                if (ed != null) {
                    if (!containsEditText(ed)) {
                        editTexts.add(new WeakReference<>(ed));
                    }
                }
            }
        }
    }

    /**
     * Matches by identity against live references only, so a field whose reference has been
     * cleared counts as absent and can be added again.
     */
    public final boolean containsEditText(EditText pEditText) {
        if (pEditText != null && editTexts != null) {
            Iterator<WeakReference<EditText>> iterator = editTexts.iterator();
            while (iterator.hasNext()) {
                WeakReference<EditText> ref = iterator.next();
                if (ref != null && ref.get() != null) {
                    if (pEditText == ref.get()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first live registered field that has focus, in registration order; with none
     * focused it returns null, and emoji and delete taps then change nothing.
     */
    private EditText getFocusEditText() {
        if (editTexts != null) {
            Iterator<WeakReference<EditText>> iterator = editTexts.iterator();
            while (iterator.hasNext()) {
                WeakReference<EditText> ref = iterator.next();
                if (ref != null && ref.get() != null) {
                    if (ref.get().hasFocus()) {
                        return ref.get();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Inflates and attaches the panel layout, then gives the provider's pages to the banner with a
     * factory that makes a new EmojiPageBinder for each page; every constructor calls it because
     * the fields below are used by later calls.
     */
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds5.layout_emoji, this, true);
        deleteButton = findViewById(ViewIds3.iv_emoji_delete);
        bannerView = findViewById(ViewIds3.banner_emoji);
        bannerView.setPages(EmojiDataProvider.providerEmojiData(), new BinderFactory<EmojiData, ItemBinder2<? super EmojiData>>() {
            @Override
            public ItemBinder2<? super EmojiData> createBinder() {
                return new EmojiPageBinder();
            }
        });
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onClick(v);
                } else {
                    EditText editText = getFocusEditText();
                    if (editText != null) {
                        try {
                            int cursorPos = editText.getSelectionStart();
                            Editable editable = editText.getEditableText();
                            if (editable != null) {
                                String temp = editable.toString();
                                // Checks the text up to the cursor: if its last two chars are a
                                // listed emoji both are deleted, otherwise one, e.g. with the
                                // cursor at 6 the range 4..6 or 5..6; any exception from the edit
                                // is caught and printed.
                                String lastEmoji = TextEllipsis.substringTo(temp, cursorPos);
                                if (endsWithEmoji(lastEmoji)) {
                                    editable.delete(cursorPos - 2, cursorPos);
                                } else {
                                    editable.delete(cursorPos - 1, cursorPos);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Compares the last two chars of content with the provider's emoji list; null or one-char
     * content makes the substring throw, and the catch reports false.
     */
    public final boolean endsWithEmoji(String content) {
        try {
            List<String> emojis = EmojiDataProvider.providerEmoji();
            String lastEmoji = TextUtils.substring(content, content.length() - 2, content.length());
            if (emojis.contains(lastEmoji)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setOnEmojiClickListener(EmojiClickListener listener) {
        emojiClickListener = listener;
    }

    public void setOnEmojiDeleteClickListener(OnClickListener listener) {
        deleteClickListener = listener;
    }

    /**
     * Binds one banner page; onItemClick is empty because each emoji cell handles its own taps in
     * EmojiPageAdapter.
     */
    public class EmojiPageBinder implements ItemBinder2<EmojiData> {
        @Override
        public int getLayoutId() {
            return LayoutIds5.item_emoji_page;
        }

        @Override
        public void onItemClick(View view, int position, EmojiData data) {
        }

        @Override
        public void bindView(View view, EmojiData data) {
            if (view != null) {
                if (data != null) {
                    RecyclerView pagerView = view.findViewById(ViewIds3.rv_emoji);
                    // Ten columns, with 8dp spacing added by the decoration below.
                    pagerView.setLayoutManager(new GridLayoutManager(view.getContext(), 10));
                    pagerView.addItemDecoration(new GridSpacingItemDecoration5(10, ViewUtils2.dpToPx(8),
                            ViewUtils2.dpToPx(8), ViewUtils2.dpToPx(8)));
                    pagerView.setAdapter(new EmojiPageAdapter(view.getContext(), data.getData()));
                    // 根据第一页的实际高度，一次性调整删除按钮位置和轮播高度
                    pagerView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (deleteButton != null) {
                                    // The tag is null only until the first run sets it, so later
                                    // pages and rebinds skip the sizing.
                                    if (deleteButton.getTag() == null) {
                                        deleteButton.setTag(true);
                                        LayoutParams params = (LayoutParams) deleteButton.getLayoutParams();
                                        params.gravity = Gravity.RIGHT;
                                        // Puts the button's bottom 7dp above the grid's bottom,
                                        // e.g. a 200px grid, a 40px button and 7dp as 14px give a
                                        // top margin of 146.
                                        params.topMargin = pagerView.getHeight() - deleteButton.getHeight() - ViewUtils2.dpToPx(7);
                                        deleteButton.setLayoutParams(params);

                                        ViewGroup.LayoutParams bannerParams = bannerView.getLayoutParams();
                                        // Leaves 30dp below the grid, e.g. 200px plus 30dp as 60px
                                        // gives a banner 260px tall.
                                        bannerParams.height = pagerView.getHeight() + ViewUtils2.dpToPx(30);
                                        bannerView.setLayoutParams(bannerParams);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Grid adapter for one page's emoji strings; each click handler reads emojiClickListener when
     * tapped, so a listener set after binding still takes effect.
     */
    public class EmojiPageAdapter extends BaseQuickAdapter2<String, BaseViewHolder2> {
        public Context context;

        public EmojiPageAdapter(Context context, @Nullable List<String> data) {
            super(LayoutIds5.item_emoji, data);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder2 helper, String item, int position) {
            String emoji = item;
            // A null entry shows as an empty cell and inserts an empty string when tapped.
            if (emoji == null) {
                emoji = "";
            }
            helper.setText(ViewIds3.tv_emoji, emoji);
            String item1 = emoji;
            helper.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emojiClickListener != null) {
                        emojiClickListener.onEmojiClick(item1);
                    } else {
                        EditText editText = getFocusEditText();
                        if (editText != null) {
                            try {
                                int cursorPos = editText.getSelectionStart();
                                Editable editable = editText.getEditableText();
                                if (editable != null) {
                                    // Inserts at the selection start, so a selected range is kept
                                    // and the emoji goes in front of it.
                                    editable.insert(cursorPos, item1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Callback that takes over emoji taps from the built-in insertion.
     */
    public interface EmojiClickListener {
        void onEmojiClick(String emoji);
    }
}
