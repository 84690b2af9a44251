/*
 * Shows a fixed set of odds options, one TextView per child of ll_odd_container, and lets the user
 * select up to maxSelectCount of them. setData binds models to children by position, restores
 * which options start selected, and sizes and spaces the visible children from the screen width.
 * onClick toggles a child and keeps the model's selected flag and the ordered selectedModels list
 * in step. When the limit is exceeded, onClick drops the oldest selection from both the view and
 * the model. Every click reports getSelectList to the listener.
 */
package com.fennevo.mobile.kqd2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.model.entity.MaterialOddViewModel;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ViewIds5;

import java.util.ArrayList;
import java.util.List;

public class MaterialOddView extends LinearLayout implements View.OnClickListener {
    public LinearLayout oddContainer;
    /**
     * Defaults to 1 and changes only when setData receives a non-null model list.
     */
    public int maxSelectCount = 1;
    public OnSelectListener onSelectListener;
    /**
     * Kept in the order the options were selected. Its first entry is the one dropped when the
     * limit is exceeded.
     */
    public List<MaterialOddViewModel> selectedModels = new ArrayList<>();
    /**
     * Parallel to the container's children: the model at position i drives child i.
     */
    public List<MaterialOddViewModel> models = new ArrayList<>();

    public MaterialOddView(Context context) {
        this(context, null);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialOddView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes4.view_widget_material_odd, this, true);
        oddContainer = findViewById(ViewIds5.ll_odd_container);
        int childCount = oddContainer.getChildCount();
        // Listeners are attached once here. setData later changes text and state but reuses these
        // same children.
        for (int i = 0; i < childCount; i++) {
            View view = oddContainer.getChildAt(i);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setData(List<MaterialOddViewModel> models, int maxSelectCount) {
        // A null list keeps the previous models and limit, but selectedModels and the layout are
        // still rebuilt from them.
        if (models != null) {
            this.models = models;
            this.maxSelectCount = maxSelectCount;
        }
        selectedModels = new ArrayList<>();
        int childCount = oddContainer.getChildCount();
        int noVsitCount = 0;
        // Reads one model per child, so models must have at least as many entries as the container
        // has children.
        for (int i = 0; i < childCount; i++) {
            MaterialOddViewModel model = this.models.get(i);
            if (model != null) {
                boolean isSelected = model.isSelected();
                if (isSelected) {
                    // Remember the models that start selected
                    selectedModels.add(model);
                }
                // Each child is cast to TextView, so this container must hold only TextViews.
                TextView odd = (TextView) oddContainer.getChildAt(i);
                odd.setSelected(isSelected);
                String oddValue = model.getValue();
                // onClick later finds the view of a dropped selection by this same "title value"
                // text.
                odd.setText(model.getTitle() + " " + oddValue);

                boolean canSelected = model.isCanSelect();
                odd.setEnabled(canSelected);
                model.isCanSelect();
                boolean isShow = model.isShow();
                if (isShow) {
                    // noVsitCount counts the options whose model reports isShow, and that count
                    // decides which spacing branch runs below.
                    noVsitCount++;
                    odd.setVisibility(View.VISIBLE);
                } else {
                    odd.setVisibility(GONE);
                }
            }
        }
        // When three options are visible, every child gets width dp_112 and each child after the
        // first gets a left margin of (screen width - childCount * dp_112 - dp_24) / (childCount -
        // 1). Example: a 1080 px screen with dp_112 at 224 px and dp_24 at 48 px gives three
        // children a margin of (1080 - 672 - 48) / 2 = 180 px.
        if (noVsitCount == 3) {
            float width = DisplayUtils.getScreenWidth(getContext());
            float normal = getResources().getDimension(DimenRes2.dp_112);
            float padding = getResources().getDimension(DimenRes2.dp_24);
            float remainWidth = width - (childCount * normal) - padding;
            // The cast applies to remainWidth before the division, so this is integer division and
            // the fraction is dropped.
            int margin = (int) remainWidth / (childCount - 1);
            View childAt = oddContainer.getChildAt(0);
            ViewGroup.LayoutParams lp = childAt.getLayoutParams();
            lp.width = (int) getResources().getDimension(DimenRes2.dp_112);
            childAt.setLayoutParams(lp);
            for (int i = 1; i < childCount; i++) {
                View view = oddContainer.getChildAt(i);
                LayoutParams lp1 = (LayoutParams) view.getLayoutParams();
                lp1.width = (int) getResources().getDimension(DimenRes2.dp_112);
                lp1.leftMargin = margin;
                view.setLayoutParams(lp1);
            }
        } else {
            // Otherwise child 1 gets width 0 and the others get dp_170, and only child 2 gets a
            // left margin: the leftover width split over the gaps between visible options.
            // Example: two visible options on a 1080 px screen, with dp_170 at 340 px and dp_24 at
            // 48 px, give (1080 - 680 - 48) / 1 = 352 px.
            float width = DisplayUtils.getScreenWidth(getContext());
            float dppWidthNormal = getResources().getDimension(DimenRes2.dp_170);
            float totalPaddingWidth = noVsitCount * dppWidthNormal;
            float padding = getResources().getDimension(DimenRes2.dp_24);
            float remainWidth = width - totalPaddingWidth - padding;
            // With one or no visible option there is no gap, so the margin is 0 and no division by
            // zero happens.
            int margin = noVsitCount > 1 ? (int) remainWidth / (noVsitCount - 1) : 0;
            for (int i = 0; i < childCount; i++) {
                View view = oddContainer.getChildAt(i);
                LayoutParams lp1 = (LayoutParams) view.getLayoutParams();
                if (i == 1) {
                    lp1.width = 0;
                } else {
                    lp1.width = (int) getResources().getDimension(DimenRes2.dp_170);
                }
                if (i == 2) {
                    lp1.leftMargin = margin;
                } else {
                    lp1.leftMargin = 0;
                }
                view.setLayoutParams(lp1);
            }
        }
    }

    public TextView getOddView(int index) {
        return (TextView) oddContainer.getChildAt(index);
    }

    /**
     * Built from the models' selected flags in model order, not from selectedModels.
     */
    public List<MaterialOddViewModel> getSelectList() {
        List<MaterialOddViewModel> list = new ArrayList<>();
        int size = models.size();
        for (int i = 0; i < size; i++) {
            MaterialOddViewModel model = models.get(i);
            if (model.isSelected()) {
                list.add(model);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int index = oddContainer.indexOfChild(v);
        if (v != null) {
            // The view toggles first, and the model and selectedModels then follow the view's new
            // state.
            v.setSelected(!v.isSelected());
            // Whenever it's clicked, the model is updated.
            if (!models.isEmpty() && index < models.size()) {
                models.get(index).setSelected(v.isSelected());
                MaterialOddViewModel model = models.get(index);
                if (v.isSelected()) {
                    if (!selectedModels.contains(model)) {
                        selectedModels.add(model);
                    }
                } else {
                    if (selectedModels.contains(model)) {
                        selectedModels.remove(model);
                    }
                }
            }
            // Example: with maxSelectCount 1 and option A selected, clicking B makes
            // selectedModels [A, B]. A is then removed and deselected in both view and model, and
            // the listener receives [B].
            if (selectedModels.size() > maxSelectCount) {
                // Over the limit: the earliest selection is dropped
                MaterialOddViewModel remove = selectedModels.remove(0);
                String targetOdd = remove.getValue();
                String targetTitle = remove.getTitle();
                // Retrieve the selected odds value control and cancel it
                int childCount = oddContainer.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    TextView view = (TextView) oddContainer.getChildAt(i);
                    // The dropped option's view is found by its "title value" text, so the first
                    // child showing that text is the one cleared.
                    if (view != null && view.getText().equals(targetTitle + " " + targetOdd)) {
                        // Cancel option
                        view.setSelected(false);
                        break;
                    }
                }
                for (int i = 0; i < models.size(); i++) {
                    // Find the data model of the dropped option
                    MaterialOddViewModel model = models.get(i);
                    // The model is matched by identity, so exactly the dropped model is cleared.
                    if (model != null && model == remove) {
                        model.setSelected(false);
                        break;
                    }
                }
            }
            if (onSelectListener != null) {
                // Called on every click, deselections included, with a freshly built list.
                List<MaterialOddViewModel> list = getSelectList();
                onSelectListener.onSelected(list);
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void onSelected(List<MaterialOddViewModel> selectModel);
    }
}
