package com.app.mobile1;

/**
 * Gates the paid entries (recharge, gifts, mounts, wallet) on the server's recharge switch, which
 * is fetched at start and after each login and kept under "SP_ShowRecharge"; also answers the
 * login state and looks up the customer-service address.
 */
public class AuthGuard {
    public static final AuthGuard INSTANCE = new AuthGuard();

    public final AttentionRepository repository = new AttentionRepository();
    public boolean merchantMode;
    public boolean closeButtonEnabled;

    public boolean isAuthorized() {
        return KvStorage.getBooleanOr("SP_ShowRecharge", false);
    }

    public boolean isLoggedIn() {
        return UserSession.isLogin();
    }

    public boolean isMerchantMode() {
        return merchantMode;
    }

    public boolean isCloseButtonEnabled() {
        return closeButtonEnabled;
    }

    public void onLoginSuccess() {
        checkAuth();
    }

    public void checkAuth() {
        repository.fetchPayStatus(new ResultCallback11<Boolean>() {
            @Override
            public void onSuccess(Boolean open) {
                KvStorage.putBoolean("SP_ShowRecharge", Boolean.TRUE.equals(open));
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                KvStorage.putBoolean("SP_ShowRecharge", false);
            }
        });
    }

    public void requestAuth(AuthCallback callback) {
        repository.getEchatUrl(new ResultCallback11<AppConfig2>() {
            @Override
            public void onSuccess(AppConfig2 config) {
                if (config == null) {
                    callback.onFailure(-1, null);
                    return;
                }
                Integer type = null;
                try {
                    type = Integer.valueOf(config.getEchatJumpType());
                } catch (NumberFormatException e) {
                    // No jump type: the caller opens its default screen.
                }
                callback.onResult(config.getEchatUrl(), type);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailure(errorCode, errorMsg);
            }
        });
    }
}
