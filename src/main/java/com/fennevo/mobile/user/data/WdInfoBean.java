package com.fennevo.mobile.user.data;

public class WdInfoBean {
}
