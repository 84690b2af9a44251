/*
 * Holds label strings read from app resources, a route to the login/register screen, and a way to
 * post task-integral events on LiveEventBus.
 */
package com.app.mobile1;

import android.app.Activity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.entity.TaskIntegralEvent;
import com.fennevo.mobile.common.baseapp.BaseApplication;

public class LoginNavigator {

    /**
     * Interface fields are implicitly static final and are filled when the interface is first
     * initialized. BaseApplication must therefore already have an instance at that point, and the
     * strings stay fixed afterwards even if the resources change.
     */
    public interface TextLabels {
        String labelFirst = BaseApplication.getInstance().getResources().getString(ResIds.labelFirst);

        String labelSecond = BaseApplication.getInstance().getResources().getString(ResIds.labelSecond);

        String labelThird = BaseApplication.getInstance().getResources().getString(ResIds.labelThird);

        String labelFourth = BaseApplication.getInstance().getResources().getString(ResIds.labelFourth);

        String labelFifth = BaseApplication.getInstance().getResources().getString(ResIds.labelFifth);

        String endMark = BaseApplication.getInstance().getResources().getString(ResIds.endMark);

        String dotMark = BaseApplication.getInstance().getResources().getString(ResIds.dotMark);
    }

    public static void navigateToLogin(Activity activity) {
        Router router = Router.getInstance();
        router.build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    public static void postTaskIntegralEvent(String value) {
        // Observers receive this only if they subscribe with the same key and the
        // TaskIntegralEvent type.
        LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(new TaskIntegralEvent(value));
    }
}
