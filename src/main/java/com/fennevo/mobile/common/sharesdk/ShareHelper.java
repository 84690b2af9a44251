package com.fennevo.mobile.common.sharesdk;

public class ShareHelper {
}
