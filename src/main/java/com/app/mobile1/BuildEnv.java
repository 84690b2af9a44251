/*
 * Holds process-wide build flags in static fields and reports which environment is active. getEnv
 * returns defaultEnv unless debugEnabled is set. In that case an environment id saved by setEnv in
 * key-value storage takes precedence, and isRelease, isTest, isBeta and isDev all compare against
 * that result.
 */
package com.app.mobile1;

public class BuildEnv {

  public static int defaultEnv = EnvironmentType.RELEASE.getValue();

  public static boolean enabled = true;

  public static boolean debugEnabled;

  public static boolean isEnabled() {
    return enabled;
  }

  public static boolean isDebugEnabled() {
    return debugEnabled;
  }

  public static int getEnv() {
    if (isDebugEnabled()){
      int envId = KvStorage.getIntOr("SP_DEBUG_EnvModel", 0);
      // A stored 0, which is also the value when nothing was saved, falls back to defaultEnv.
      return envId == 0 ? defaultEnv : envId;
    }else {
      return defaultEnv;
    }
  }

  public static boolean isRelease(){
    return getEnv() == EnvironmentType.RELEASE.getValue();
  }

  public static boolean isTest(){
    return getEnv() == EnvironmentType.TEST.getValue();
  }

  public static boolean isBeta(){
    return getEnv() == EnvironmentType.BETA.getValue();
  }

  public static boolean isDev(){
    return getEnv() == EnvironmentType.DEV.getValue();
  }

  public static boolean isDevOrTest() {
    return isDev() || isTest();
  }

  /**
   * The stored id only takes effect while debugEnabled is true.
   */
  public static void setEnv(int env) {
    KvStorage.putInt("SP_DEBUG_EnvModel", env);
  }

  public static void setEnabled(boolean enabled) {
    BuildEnv.enabled = enabled;
  }

  public static void setDebugEnabled(boolean debugEnabled) {
    BuildEnv.debugEnabled = debugEnabled;
  }

  public static boolean verbose = false;
}
