/*
 * View model for community post lists; its loadData does nothing, and it holds a CheckRequest
 * helper plus an in-place filter for post lists.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.Iterator;
import java.util.List;

public class CommunityPostViewModel extends BaseViewModel2<CommunityPostList> {
    public CheckRequest dataHelper = new CheckRequest();

    public CommunityPostViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
    }

    /**
     * Edits the given list in place through its iterator, so the list must support removal. When
     * OptionSwitches.isVibrateEnabled() is true nothing changes; otherwise posts whose circleName
     * is non-empty and contains StringConstants.secondaryKey are dropped, while null items and
     * empty names stay. An exception is printed and leaves the removals made so far.
     */
    public void removeBlockedPosts(List<CommunityPostList> posts){
        if (!OptionSwitches.isVibrateEnabled()){
            try {
                Iterator<CommunityPostList> iterator = posts.iterator();
                while (iterator.hasNext()) {
                    CommunityPostList item = iterator.next();
                    if (item != null && !TextUtils.isEmpty(item.circleName)) {
                        if (item.circleName.contains(StringConstants.secondaryKey)) {
                            iterator.remove();
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
