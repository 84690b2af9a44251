package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableLetterBean;

import java.util.ArrayList;

public class IndexLetterAdapter extends BaseQuickAdapter2<IndexLableLetterBean, BaseViewHolder2> {


    /**
     * Both layouts must contain the cxm, cx5 and cnp views, because convert looks them up
     * whichever layout isSmall chooses.
     */
    public IndexLetterAdapter(@Nullable ArrayList<IndexLableLetterBean> list, boolean isSmall) {
        super(isSmall ? LayoutIds.jv9 : LayoutIds.j94, list);
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder, IndexLableLetterBean indexLableLetterBean, int position) {
        // A null item returns before binding, so a recycled row keeps the text and image it showed
        // before.
        if (indexLableLetterBean == null) {
            return;
        }


       TextView textView = baseViewHolder.getView(ResIds.cxm);
       textView.setText(indexLableLetterBean.getLable());

        ImageView imageView = baseViewHolder.getView(ResIds.cx5);
        ImageLoader.loadCoverImage(mContext, indexLableLetterBean.getPicUrl(), imageView);
        // Clicks on cnp are reported through the adapter's child-click callback and not handled
        // here.
        baseViewHolder.addOnClickListener(ResIds.cnp);

    }
}
