/*
 * Binds each DataTrackingBean to a row with a master checkbox, the view held in line, and three
 * filter checkboxes tied to positions 0, 1 and 2 of the bean's filter list, so every bean needs at
 * least three filters. Checking the master selects all three filters and shows that view.
 * Unchecking the master clears the filters and hides the view. A filter change that leaves none of
 * the three selected unchecks the master as well. Every change updates the bean, then saves the
 * adapter's whole data list through DataTrackingHelper.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.fennevo.mobile.baselib.api.data.DataTrackingBean;
import com.fennevo.mobile.baselib.api.data.DataTrackingFilterBean;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.DataTrackingHelper;
import com.app.mobile1.LayoutIds6;

import java.util.List;

public class DatatrackingAdapter extends BaseQuickAdapter2<DataTrackingBean, BaseViewHolder2> {


    public DatatrackingAdapter( List<DataTrackingBean> data) {
        super(LayoutIds6.jon, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, DataTrackingBean item, int position) {
        helper.setText(ViewIds4.k, item.getFilterTitle());
        ((CheckBox) helper.getView(ViewIds4.cry)).setOnCheckedChangeListener(null);
        // The master listener was removed just before this call. So setChecked on a recycled row
        // cannot fire the previous item's listener and overwrite or save that item's state.
        helper.setChecked(ViewIds4.cry, item.isOpen());
        // This view is visible only while the bean is open. The same rule is applied again inside
        // the listeners, because a click does not rebind the row.
        View line = helper.getView(ViewIds4.ctx);
        if( item.isOpen() ) {
            line.setVisibility( View.VISIBLE );
        }else{
            line.setVisibility( View.GONE );
        }
        CheckBox cb = helper.getView(ViewIds4.cry);
        // The lambda captures this item, helper and line, so it is attached again on every bind
        // rather than once per view.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewTracker.INSTANCE.vibrateIfAllowed();
            item.setOpen(isChecked);
            if( isChecked ) {
                line.setVisibility( View.VISIBLE );
            }else{
                line.setVisibility( View.GONE );
            }
            if( isChecked ) {
                List<DataTrackingFilterBean> filterList = item.getFilterList();
                // Turning the master on always selects all three filters, whatever their earlier
                // state.
                filterList.get(0).setSelect(true);
                filterList.get(1).setSelect(true);
                filterList.get(2).setSelect(true);
                // Pushing the new states into the filter checkboxes fires their listeners, which
                // are attached during bind, so each of them also saves the data list.
                helper.setChecked( ViewIds4.dbe, item.getFilterList().get(0).isSelect() );
                helper.setChecked( ViewIds4.dbh, item.getFilterList().get(1).isSelect() );
                helper.setChecked( ViewIds4.dbi, item.getFilterList().get(2).isSelect() );
            }else{
                List<DataTrackingFilterBean> filterList = item.getFilterList();
                filterList.get(0).setSelect(false);
                filterList.get(1).setSelect(false);
                filterList.get(2).setSelect(false);
            }
            // save data tracking changes
            DataTrackingHelper.INSTANCE.saveDataTrackingBeans(getData());
        });

        // Labels come from the fixed filter positions 0, 1 and 2.
        helper.setText( ViewIds4.dbe, item.getFilterList().get(0).getFilterDesc() );
        helper.setText( ViewIds4.dbh, item.getFilterList().get(1).getFilterDesc() );
        helper.setText( ViewIds4.dbi, item.getFilterList().get(2).getFilterDesc() );
        ((CheckBox) helper.getView(ViewIds4.dbe)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(ViewIds4.dbh)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(ViewIds4.dbi)).setOnCheckedChangeListener(null);
        // The listeners were cleared just before this, as with the master. Restoring the stored
        // selection on a recycled row therefore cannot save the wrong bean.
        helper.setChecked( ViewIds4.dbe, item.getFilterList().get(0).isSelect() );
        helper.setChecked( ViewIds4.dbh, item.getFilterList().get(1).isSelect() );
        helper.setChecked( ViewIds4.dbi, item.getFilterList().get(2).isSelect() );

        CheckBox cb1 = helper.getView(ViewIds4.dbe);
        // Example: only filter 0 is selected and the user unchecks it, so all three are false.
        // setChecked on the master fires the master listener, which sets open to false, clears all
        // filters and saves. This listener then saves again.
        cb1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(0).setSelect(isChecked);
            if( !item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked( ViewIds4.cry, false );
                line.setVisibility( View.GONE );
            }
            DataTrackingHelper.INSTANCE.saveDataTrackingBeans(getData());
        });

        CheckBox cb2 = helper.getView(ViewIds4.dbh);
        // Same as the first filter, for list position 1.
        cb2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(1).setSelect(isChecked);
            if( !item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked( ViewIds4.cry, false );
                line.setVisibility( View.GONE );
            }
            DataTrackingHelper.INSTANCE.saveDataTrackingBeans(getData());
        });

        CheckBox cb3 = helper.getView(ViewIds4.dbi);
        // Same as the first filter, for list position 2.
        cb3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.getFilterList().get(2).setSelect(isChecked);
            if( !item.getFilterList().get(0).isSelect() && !item.getFilterList().get(1).isSelect() && !item.getFilterList().get(2).isSelect()) {
                helper.setChecked( ViewIds4.cry, false );
                line.setVisibility( View.GONE );
            }
            DataTrackingHelper.INSTANCE.saveDataTrackingBeans(getData());
        });
    }

}
