/*
 * Applies one language value to four sports settings: football, basketball, baseball and tennis.
 * For each sport it updates the in-memory setting, saves the value under that sport's preference
 * key, and posts a SettingEvent with that key and a fixed number on that sport's event-bus
 * channel.
 */
package com.app.mobile1;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class SportLanguageSwitcher {

	public static void applyLanguage(int language) {
		// 足球语言切换
		AppSwitches.scoreSettings.setLanguage(language);
		PreferenceStore.putInt("f_language", language);
		LiveEventBus.get("key_setting_event_football").post(new SettingEvent("f_language", 1));


		// 篮球语言切换
		FeatureRegistry.flags.setLayoutStyle(language);
		PreferenceStore.putInt("b_language_basket", language);
		LiveEventBus.get("key_setting_event_basketball").post(new SettingEvent("b_language_basket", 2));

		// 棒球语言切换
		AlertConfig.INSTANCE.setLanguage(language);
		PreferenceStore.putInt("base_t_language_Base", language);
		LiveEventBus.get("key_setting_event_baseball").post(new SettingEvent("base_t_language_Base", 3));

		// 网球语言切换
		AppSettings.DEFAULT.setLevel(language);
		PreferenceStore.putInt("t_language_tenis", language);
		LiveEventBus.get("key_setting_event_tennisball").post(new SettingEvent("t_language_tenis", 5));

	}

}
