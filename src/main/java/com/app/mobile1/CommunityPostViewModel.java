package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.data.CommunityPost;

import java.util.Iterator;
import java.util.List;

public class CommunityPostViewModel extends BaseViewModel2<CommunityPost> {
    public CheckRequest dataHelper = new CheckRequest();

    public CommunityPostViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
    }

    /**
     * Filters in place, and only when OptionSwitches.isVibrateEnabled() is false. Null posts and
     * empty circle names are kept.
     */
    public void removeBlockedPosts(List<CommunityPost> posts){
        if (!OptionSwitches.isVibrateEnabled()){
            try {
                Iterator<CommunityPost> iterator = posts.iterator();
                while (iterator.hasNext()) {
                    CommunityPost item = iterator.next();
                    if (item != null && !TextUtils.isEmpty(item.circleName)) {
                        if (item.circleName.contains(StringConstants.getSecondaryKey())) {
                            iterator.remove();
                        }
                    }
                }
            }catch (Exception e){
                // Exceptions are swallowed, for example from a list without Iterator.remove, which
                // can leave the list partly filtered.
                e.printStackTrace();
            }
        }
    }
}
