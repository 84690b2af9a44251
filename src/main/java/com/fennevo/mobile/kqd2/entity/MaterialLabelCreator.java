/*
 * Turns short code strings into MaterialLabel objects. level and platform each compare the code
 * against fixed literals and build a label with the same background and color, resolving the color
 * from ResourceUtils.getContext() on every call.
 */
package com.fennevo.mobile.kqd2.entity;

import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ResourceIds5;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ColorIds;

public class MaterialLabelCreator {

	/**
	 * Codes "0" through "3" each get their own fixed text. Any other value returns null, including
	 * null itself, which causes no exception because the literal is the receiver of equals;
	 * callers must check the result.
	 */
	public static MaterialLabel level(String level) {
		if ("0".equals(level)) {
			return new MaterialLabel("初级专家", ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		if ("1".equals(level)) {
			return new MaterialLabel("中级专家", ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		if ("2".equals(level)) {
			return new MaterialLabel("高级专家", ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		if ("3".equals(level)) {
			return new MaterialLabel("资深专家", ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		return null;
	}

	/**
	 * Accepts only "1", "2" and "3". Code "3" builds its text by appending
	 * StringConstants.SPECIALTY_SUFFIX, and anything else yields null.
	 */
	public static MaterialLabel platform(String platform) {
		if ("1".equals(platform)) {
			return new MaterialLabel("媒体大咖", ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		if ("2".equals(platform)) {
			return new MaterialLabel("职业球员", ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		if ("3".equals(platform)) {
			return new MaterialLabel("专业" + StringConstants.SPECIALTY_SUFFIX, ResourceIds5.labelBg,
					ColorUtils3.resolveColor(ResourceUtils.getContext(), ColorIds.labelColor));
		}
		return null;
	}
}
