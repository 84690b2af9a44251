/*
 * Lets a WebView page call native app features: methods marked @JavascriptInterface let page
 * scripts read the signed-in user's id, token and profile, follow or unfollow, open native screens
 * through router paths, share, start a paid purchase and report a title. Results go back to the
 * page by naming a JS function, which evaluateJs calls with one quoted string, often a JSON
 * envelope built by buildJsonResult. attach or bindWebView must run first, because they store the
 * WebView and Context that most methods use. attach also sets the LifecycleOwner that init needs
 * to observe login success and that follow and unFollow need for their callbacks. login stores a
 * callback name that the login-success observer later calls with "1".
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorRecordBean;
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.base.BaseActivity;
import com.fennevo.mobile.kqd1.data.LiveVideoParams;
import com.fennevo.mobile.launcher.entity.LiveParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * All bridge calls on one instance share the fields below, and a later bindWebView replaces
 * webView and context for every callback that runs after it.
 */
public class PublicInterfaceBridge implements IProvider {
    public String loginCallback; //登录后的回调js方法
    public Gson gson = new Gson();
    public LifecycleOwner lifecycleOwner;
    /**
     * Several methods cast this to Activity, and payAI casts it to BaseActivity outside any try,
     * so the host is expected to pass an Activity of that kind.
     */
    public Context context;
    public WebView webView;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, where the toast,
     * WebView reload and dialog calls in payAI belong.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Looked up lazily on the first follow or unFollow and then reused by both methods.
     */
    public NavigationService userInfoApi;
    /**
     * Left null unless the host assigns it, in which case getAITitle does nothing.
     */
    public TitleCallback titleCallback;

    public interface TitleCallback{
        void onTitle(String title);
    }

    /**
     * lifecycleOwner is set before bindWebView because bindWebView calls init, and init registers
     * the login observer only when an owner is already present; calling bindWebView alone skips
     * that observer.
     */
    public void attach( Context context1, WebView webView, LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        bindWebView(context1,webView);
    }

    /**
     * Builds a javascript: URL that calls the named function with one JSON-quoted string, for
     * example js "onLogin" and param "1" give javascript:onLogin("1"), so quotes inside param stay
     * escaped; a null or empty function name does nothing.
     */
    public final void evaluateJs(String js, String param) {
        try {
            if(webView!=null && !TextUtils.isEmpty(js)){
                webView.loadUrl("javascript:" + js + "(" + JSONObject.quote(param) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a JSON object string with code, msg and data, the last two passed through
     * MsgContentCodec.encode; putOpt leaves a key out when its value is null, and an exception
     * still returns whatever keys were added.
     */
    public final String buildJsonResult(int code, String msg, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("code", code);
            jsonObject.putOpt("msg", MsgContentCodec.encode(msg));
            jsonObject.putOpt("data", MsgContentCodec.encode(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    /** 接口管理-----------------------------------------------------------start **/
    /**
     * 绑定js对象
     */
    public String getName() {
        return "publicInterfaceJs";
    }

    public void bindWebView(Context context1, WebView webView) {
        this.webView = webView;
        init(context1);
    }

    /**
     * 返回APP登录用户的ID
     */
    @JavascriptInterface
    public String getAPPUserId() {
        // Concatenating with "" turns the id into the String type that the page receives.
        return UserSession.getUserId() + "";
    }

    /**
     * Reads user info once (the result is discarded) and, when an owner exists, adds a
     * lifecycle-bound observer for the login-success event; each init call with an owner adds
     * another observer.
     */
    @Override
    public void init(Context context) {
        this.context = context;
        //1.调用getUserInfo
        getUserInfo();
        //2.监听用户登录成功事件
        if (lifecycleOwner != null)
            LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(lifecycleOwner, new Observer<UserInfo>() {
                @Override
                public void onChanged(UserInfo userInfo) {
                    // The event's UserInfo is not forwarded; the page only gets "1" and can call
                    // getUserInfo for details.
                    if (!TextUtils.isEmpty(loginCallback))
                        evaluateJs(loginCallback, "1");
                }
            });
    }


    @JavascriptInterface
    public void finishPage() {
        // A context that is not an Activity throws ClassCastException here, which the catch
        // absorbs.
        try {
            if (context != null) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回用户的区号、手机号、用户id和token
     *
     * @return 返回拼接好的字符串
     */
    @JavascriptInterface
    public String getUserInfo() {
        // Stays empty if building the JSON throws, so the page receives "" rather than an error.
        String userInfo = "";
        try {
            JSONObject json = new JSONObject();
            String token = UserSession.getTk();
            UserInfo info = UserSession.getUserInfo();
            if (info != null) {
                json.put("areaNo", info.getAreaNo());
                json.put("phone", UserSession.getPhoneNum());

                json.put("userId", info.getUid());
                json.put("client_type", "android");
                // The session token takes priority; the profile's own token is used only when the
                // session one is empty and a profile exists.
                if (TextUtils.isEmpty(token)) {
                    token = info.getToken();
                }
            }
            // With org.json, putting a null value removes the key, so with no profile and no token
            // the result is "{}".
            json.put("token", token);
            userInfo = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfo;
    }


    @JavascriptInterface
    public void login(String jsMethod) {
        try {
            // The callback name is stored even when the user is already logged in; it then runs
            // only on a later login-success event.
            this.loginCallback = jsMethod;
            boolean isLogin = UserSession.isLogin();
            if (!isLogin) {
                ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(
                        (Activity) context, 3000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关注
     *
     * @param jsMethodName js方法
     */
    @JavascriptInterface
    public void follow(String followUrl, String jsMethodName) {
        // The same route lookup is shared with unFollow through the cached field.
        if (null == userInfoApi) {
            userInfoApi = (NavigationService) ArouterHelper.getInstance().build("/USER/info_http_api_provider").navigation();
        }

        // Without a provider or a lifecycleOwner (set only by attach), the call returns and the JS
        // function is never called.
        if (null == userInfoApi || null == lifecycleOwner)
            return;
        userInfoApi.postStringAsync(followUrl, new ApiCallback<String>(lifecycleOwner) {
            @Override
            public void onSuccess(String response) {
                String successJsonData = "";
                try {
                    // Success always reports code 200 with the fixed message and the raw response
                    // as data.
                    successJsonData = buildJsonResult(200, "操作成功", response);
                    evaluateJs(jsMethodName, successJsonData);
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailed(int code, String msg) {
                String msgJsonData = "";
                try {
                    // Failure reuses msg for both fields, e.g. code 500 with message m sends
                    // {"code":500,"msg":E(m),"data":E(m)}, where E is MsgContentCodec.encode.
                    msgJsonData = buildJsonResult(code, msg, msg);
                    evaluateJs(jsMethodName, msgJsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 取消关注
     *
     * @param jsMethodName js方法
     */
    @JavascriptInterface
    public void unFollow(String followUrl, String jsMethodName) {

        // Same flow as follow: the cached provider is posted to followUrl, and the JSON envelope
        // goes back to jsMethodName.
        if (null == userInfoApi) {
            userInfoApi = (NavigationService) ArouterHelper.getInstance().build("/USER/info_http_api_provider").navigation();
        }

        if (null == userInfoApi || null == lifecycleOwner)
            return;

        userInfoApi.postStringAsync(followUrl, new ApiCallback<String>(lifecycleOwner) {
            @Override
            public void onSuccess(String response) {
                String successJsonData = "";
                try {
                    successJsonData = buildJsonResult(200, "操作成功", response);
                    evaluateJs(jsMethodName, successJsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                String msgJsonData = "";
                try {
                    msgJsonData = buildJsonResult(code, msg, msg);
                    evaluateJs(jsMethodName, msgJsonData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /*------------------------------------------H5跳转原生---------------------------------------------*/

    /**
     * APP内跳转新界面
     */
    @JavascriptInterface
    public void goNextWebActivity(String url) {
        try {
            WebActivity.startWebActivity(context,url, "",true ,0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * H5页面跳转到首页的指定界面
     *
     * @param position 首页tab的位置
     */
    @JavascriptInterface
    public void toMainPage(int position) {
        try {
            // With no context, the call does nothing: no finish and no event.
            if (context != null) {
                ((Activity) context).finish();
                String tabName;
                // Positions 0 to 4 map in order to the five TextLabels, e.g. goYouLiaoPage passes
                // 3 and gets labelFourth.
                switch (position) {
                    case 0:
                        tabName = LoginNavigator.TextLabels.labelFirst;
                        break;
                    case 1:
                        tabName = LoginNavigator.TextLabels.labelSecond;
                        break;
                    case 2:
                        tabName = LoginNavigator.TextLabels.labelThird;
                        break;
                    case 3:
                        tabName = LoginNavigator.TextLabels.labelFourth;
                        break;
                    case 4:
                        tabName = LoginNavigator.TextLabels.labelFifth;
                        break;
                    default:
                        tabName = "";
                        break;
                }
                // Any position outside 0 to 4 still posts the event, with an empty tab name.
                LoginNavigator.postTaskIntegralEvent(tabName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 直播详情页面
     */
    @JavascriptInterface
    public void goLiveDetailPage(String anchorId) {
        try {
            Intent intent = new Intent();
            // The target Activity class name is read at runtime from the network config and loaded
            // by name, so it must name a class present in the app.
            intent.setClass(context, Class.forName(AppContext.getApplication().getNetworkConfig().getGroupChainCreateActivity()));

            LiveParams params = new LiveParams();

            params.setAnchorId(anchorId);
            intent.putExtra("params", params);
            // NEW_TASK lets startActivity succeed even when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转到赛事资料库页面
     */
    @JavascriptInterface
    public void goMatchDataBase(String matchNumber) {
        try {
            if (TextUtils.isEmpty(matchNumber))
                return;
            // The page's string is parsed to an int by ParseUtils and sent under the key
            // "sportType".
            ArouterHelper.getInstance().build("/SCORE/RadioCommentActivity").withInt("sportType",
                    ParseUtils.parseInt(matchNumber)).navigation((Activity) context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 跳转到赛事资料库详情
     */
    @JavascriptInterface
    public void goMatchDataBaseDetail(int lotteryId, String periodId, String datetime) {
        try {
            // The three values travel as one Serializable under "params"; navigation is called
            // without a context.
            ArouterHelper.getInstance().build("/SCORE/SFootBSPsActivity").withSerializable("params",
                    new MatchLibDetailParams(lotteryId, periodId, datetime)).navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 跳转对应分类的比赛详情
     *
     * @param matchType   比赛类型
     * @param matchNumber 比赛id
     */
    @JavascriptInterface
    public void goMatchDetail(String matchType, String matchNumber) {
        try {
            if (TextUtils.isEmpty(matchType) || TextUtils.isEmpty(matchNumber))
                return;
            // Note the order: the match number is passed before the match type, both parsed to
            // int, along with the fixed label "直播" and false.
            MatchRouter.openMatchTabPreloaded(context, ParseUtils.parseInt(matchNumber),
                    ParseUtils.parseInt(matchType), "直播", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goToModuleByBanner(String bannerType, String bannerImportantId,
                                   String bannerTitle, String actionUrl, String extExt) {
        try {
            BannerRouter.jumpToModule((Activity) context, bannerType, bannerImportantId,
                    bannerTitle, actionUrl, extExt);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到详情Activity
     *
     * @param beanId   newsId
     * @param gameKind 为1时跳转CapaPortraitEditV2Activity，否则跳转InformationDetailActivity
     */
    @JavascriptInterface
    public void goToNewsDetailById(int gameKind, String beanId) {
        try {
            String route = gameKind == 1 ? "/INFORMATION/CapaPortraitEditV2Activity" :
                    "/INFORMATION/InformationDetailActivity";
            // Both routes get the same fixed extras: NEWS_TYPE true and IS_REVIEW "2"; only the
            // route depends on gameKind.
            ArouterHelper.getInstance().build(route).withString("NEWS_ID", beanId)
                    .withBoolean("NEWS_TYPE", true).withString("IS_REVIEW", "2")
                    .navigation(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /** 接口管理-----------------------------------------------------------end **/

    @JavascriptInterface
    public void goPreviewImage(String data) {
        // Hands the page's image string to savePreviewImage, which accepts base64 with an optional
        // prefix ending in a comma.
        savePreviewImage(data);
    }

    /**
     * 跳转到有料分页
     */
    @JavascriptInterface
    public void goYouLiaoPage() {
        toMainPage(3);
    }

    @JavascriptInterface
    public void goToShare(String url){
        try {
            // Shares url using the SHARE_ACTIVITY constant and the fixed title "活动".
            ShareUtils.share(context,  AppConstants.SHARE_ACTIVITY,"活动", url);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void goPlaybackPage(String anchorId,String userId,String videoId,String pullUrlModle){
        try{
            String url = "";
            // pullUrlModle is a JSON string parsed into RecordAddrBean, whose getCanPlayUrl
            // supplies the play URL; when it is empty, the play URL stays "".
            if(!TextUtils.isEmpty(pullUrlModle)){
                url =  JsonUtils.fromJson2(pullUrlModle,AnchorRecordBean.RecordAddrBean.class).getCanPlayUrl();
            }
            LiveVideoParams params = new LiveVideoParams();
            params.setAnchorId(anchorId);
            params.setUserId(userId);
            params.setPlayUrl(url);
            // The page's videoId becomes the record id of the playback params.
            params.setRecordId(videoId);
            ArouterHelper.getInstance().build("/LIVE/LiveVideoActivity").withSerializable("params",params).navigation(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // 始终返回false，预览图片不会被保存
    public final boolean canPreviewImage(Context context) {
        return false;
    }

    /**
     * isSave starts true and is cleared only on a failed step, so when canPreviewImage returns
     * false neither toast is shown.
     */
    public final void savePreviewImage(String data) {
        boolean isSave = true;
        try {
            if (canPreviewImage(context)) {
                if (context != null && !TextUtils.isEmpty(data)) {
                    // Drops everything up to the first comma, e.g. "data:image/png;base64,AAAA"
                    // becomes "AAAA"; with no comma, indexOf gives -1, so the whole string is
                    // kept.
                    data = data.substring(data.indexOf(",") + 1);
                    Bitmap bitmap = decodeBase64Image(data);
                    if (saveBitmapToGallery(context, bitmap)) {
                        ToastUtil.show("保存成功");
                    } else {
                        isSave = false;
                    }
                } else {
                    isSave = false;
                }
            }
        } catch (Exception e) {
            isSave = false;
            e.printStackTrace();
        }

        if (!isSave) ToastUtil.show("保存失败");
    }


    /**
     * Writes the bitmap as a JPEG into ImageUtils' save directory and returns whether compress
     * succeeded; the stream is closed again in finally in case an exception came first.
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {

        boolean isSucc = false;
        FileOutputStream fos = null;
        String filePath = ImageUtils.getSaveDir(context);
        // The current millisecond time gives each save its own file name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(filePath, fileName);

        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            // Quality 80 on the 0 to 100 JPEG scale; the return value reflects only whether
            // compress wrote the image.
            isSucc = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast asks the system to index the new file so it shows up in
            // gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            isSucc = false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }

        if (isSucc) {
            return true;
        } else {
            return false;
        }
    }


    public Bitmap decodeBase64Image(String base64) {
        // Invalid base64 makes Base64.decode throw IllegalArgumentException, and BitmapFactory
        // returns null when the bytes are not a decodable image.
        byte[] b = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    @JavascriptInterface
    public void payAI(String productId,String price){
        // A purchase starts only with network access and both arguments non-empty; otherwise the
        // else branch runs, showing the same no-network toast even when an argument is merely
        // empty.
        if (NetworkUtils.isNetworkAvailable(context) && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(price)) {
            //设置状态
            ((BaseActivity)context).showLoadingDialog();
            //调用购买接口。
            new DmPriceApi().requestSetPrice(Integer.valueOf(price), Integer.valueOf(productId), new ResultCallback11<Boolean>() {
                @Override
                public void onSuccess(Boolean bean) {
                    // Results are posted to the main thread so the toast, WebView reload and
                    // dialog dismissal run on the UI thread whatever thread the callback arrives
                    // on.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //修改状态
                            ToastUtil.show("购买成功");
                            // Reloading lets the page show the purchased state from the server.
                            webView.reload();
                            //取消状态
                            ((BaseActivity)context).dismissLoading();
                        }
                    });
                }

                @Override
                public void onFailed(final int statusCode, final String message) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.show(message);
                            //取消状态
                            ((BaseActivity)context).dismissLoading();
                            // Only this status code opens the wallet screen; every other failure
                            // just shows its message.
                            if(statusCode == 31008){
                                //余额不足区分情况
                                ArouterHelper.getInstance().build("/USER/WalletActivity")
                                        .navigation(context);
                            }
                        }
                    });
                }
            });
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show("网络不可用");
                }
            });
        }
    }

    @JavascriptInterface
    public void getAITitle(String aiTitle){
        // Forwards the page's title to the host through the callback.
        if(null != titleCallback){
            titleCallback.onTitle(aiTitle);
        }
    }
}
