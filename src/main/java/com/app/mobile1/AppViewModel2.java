/*
 * Subclass of MatchLibViewModel that only forwards the application to its constructor.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

public class AppViewModel2 extends MatchLibViewModel {

    public AppViewModel2(@NonNull Application application) {
        super(application);
    }

}
