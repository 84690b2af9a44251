/*
 * Keeps at most maxCount (initially 2) activities or fragments, closing the oldest when a newer
 * one is attached. attach lazily creates the single shared instance and its list, then register
 * observes the owner and appends it. trimOwners drops and releases owners from the front until the
 * cap holds. When an owner is destroyed, onDestroy unregisters it, and once the list empties the
 * shared instance is cleared so the next attach starts fresh.
 */
package com.fennevo.mobile.kqd1.ui.detail;

import androidx.annotation.NonNull;
import androidx.core.app.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class LifecycleAutoManager implements DefaultLifecycleObserver {
   public List<LifecycleOwner> owners;
   public static LifecycleAutoManager instance;
   public static int  maxCount = 2;

   public  static void  attach(LifecycleOwner  owner){
         if (instance == null){
             instance = new LifecycleAutoManager();
         }
         if (instance.getOwners() == null){
             instance.setOwners(new ArrayList<LifecycleOwner>(maxCount));
         }
         // Other owner types are ignored and never counted toward the cap.
         if (owner instanceof ComponentActivity||owner instanceof Fragment){
             instance.register(owner);
         }

   }

   private  LifecycleAutoManager(){

   }

   public final void clearInstance(){
           owners = null;
           instance = null;
   }

   public final List<LifecycleOwner> getOwners() {
        return owners;
    }

    public final void  releaseOwner(LifecycleOwner owner){
             if (owner !=null ){
                   // The observer is removed first, so the owner's later onDestroy does not call
                   // unregister for an owner already taken off the list.
                   owner.getLifecycle().removeObserver(this);
                   if (owner instanceof ComponentActivity){
                        ComponentActivity activity = (ComponentActivity) owner;
                        // Finishes the activity only if it is not already finishing or destroyed.
                        if (!activity.isFinishing() && !activity.isDestroyed()){
                            activity.finish();
                        }

                   }else if (owner instanceof Fragment){
                       Fragment fragment = (Fragment)owner;
                      if (!fragment.isRemoving() && !fragment.isDetached()){
                          FragmentManager fm = fragment.getFragmentManager();
                          if (fm!=null){
                              // commitAllowingStateLoss lets the removal go through even after the
                              // host's state has been saved.
                              fm.beginTransaction().detach(fragment).remove(fragment).commitAllowingStateLoss();
                          }
                      }
                   }
             }
    }

    public final void  trimOwners(){
                  // Removes from the front, where the oldest owner sits. Attaching C to [A,B]
                  // gives [A,B,C]; A is then removed and released, leaving [B,C].
                  while (owners.size()>maxCount){
                      LifecycleOwner  oldOne = owners.remove(0);
                      releaseOwner(oldOne);
                  }
                  // clearInstance nulls both the list and the static instance.
                  if (owners.isEmpty()){
                      clearInstance();
                  }
    }

    public final void register(LifecycleOwner  owner){
            owner.getLifecycle().addObserver(this);
            owners.add(owner);
            trimOwners();
    }

    public final void setOwners(List<LifecycleOwner> owners) {
        this.owners = owners;
    }

    public final void unregister(LifecycleOwner  owner){
            owner.getLifecycle().removeObserver(this);
            owners.remove(owner);
            trimOwners();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        unregister(owner);
    }
}
