/*
 * Keeps the most recently created lifecycle owners, capped at three. When a fourth is created, the
 * oldest is dropped first, so [A,B,C] plus D becomes [B,C,D]. Destroyed owners are removed from
 * the list.
 */
package com.fennevo.mobile.kqd1.ui.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class DetailActivityManager implements DefaultLifecycleObserver {
         public List<LifecycleOwner>  owners = new ArrayList<>();
         @Override
         public void onCreate(@NonNull LifecycleOwner owner) {
                if (owners.size()>2){
                      LifecycleOwner oldOne = owners.remove(0);
                }
                       owners.add(owner);
        }

        @Override
        public void  onDestroy(@NonNull LifecycleOwner owner){
               owners.remove(owner);
        }
}
