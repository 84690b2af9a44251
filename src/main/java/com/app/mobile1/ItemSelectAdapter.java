/*
 * List adapter for selectable string items. getView builds each row from scratch and sets its
 * formatted text. bindItemChecked switches a row's text selection state and check icon.
 */
package com.app.mobile1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemSelectAdapter extends ListBaseAdapter<String> {

    @Override
    public void bindItemChecked(View itemView, boolean isSelected, int position) {
        if (null == itemView){
            return;
        }
        TextView textView = itemView.findViewById(ViewIds5.tv_item);
        ImageView icon = itemView.findViewById(ViewIds5.iv_check);
        textView.setSelected(isSelected);
        // The icon background follows the same flag as the text's selected state, so both always
        // show the same choice.
        icon.setBackgroundResource(isSelected?DrawableRes3.ic_item_checked:DrawableRes3.ic_item_unchecked);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused; attachToRoot is
        // false because the list adds the row itself.
        convertView = LayoutInflater.from(ResourceUtils.getContext()).inflate(LayoutRes4.item_select, parent, false);
        if (null == convertView){
            return convertView;
        }
        TextView textView = convertView.findViewById(ViewIds5.tv_item);
        String s= MsgContentCodec.format(getItem(position));
        textView.setText(s);
        return convertView;
    }
}
