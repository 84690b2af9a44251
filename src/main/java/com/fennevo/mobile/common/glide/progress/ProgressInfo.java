package com.fennevo.mobile.common.glide.progress;

public class ProgressInfo {
}
