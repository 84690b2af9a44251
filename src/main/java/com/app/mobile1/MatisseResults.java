/*
 * Reads the results that a Matisse picker activity returns in an Intent. These are the selected
 * URIs, paths and items, and the URI or path of a captured image or video. Each result sits under
 * its own extra key.
 */
package com.app.mobile1;

import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public final class MatisseResults {

	public static List<Uri> getSelectedUris(Intent intent) {
		// Like Intent's own getters, each method here returns null when its extra is absent.
		return intent.getParcelableArrayListExtra("extra_result_selection");
	}

	public static List<String> getSelectedPaths(Intent intent) {
		return intent.getStringArrayListExtra("extra_result_selection_path");
	}

	public static List<Item> getSelectedItems(Intent intent) {
		return intent.getParcelableArrayListExtra("extra_result_selection_item");
	}

	public static Uri getCapturedImageUri(Intent intent) {
		return intent.getParcelableExtra("extra_result_capture_image_uri");
	}

	public static String getCapturedImagePath(Intent intent) {
		return intent.getStringExtra("extra_result_capture_image_path");
	}

	public static Uri getCapturedVideoUri(Intent intent) {
		return intent.getParcelableExtra("extra_result_capture_video_uri");
	}

	public static String getCapturedVideoPath(Intent intent) {
		return intent.getStringExtra("extra_result_capture_video_path");
	}
}
