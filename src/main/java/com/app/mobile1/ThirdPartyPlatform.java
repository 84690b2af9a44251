/*
 * Contract for a third-party platform: share, login and authorize act for a platform id inside an
 * activity and report through a TaskCallback. isAppInstalled checks the client app, and
 * onNewIntent receives returning intents.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface ThirdPartyPlatform {
    void share(int platformId, String activityPath, String floatSource, String scrollArea, PlatformEntity callback, Activity activity, TaskCallback listener);

    void login(int platformId, String activityPath, Activity activity, TaskCallback linkEntity);

    boolean isAppInstalled(Context context);

    void onNewIntent(Intent intent);

    void authorize(int platformId, PlatformEntity entity, Activity activity, TaskCallback linkEntity);
}
