package com.fennevo.mobile.baselib.data;

public class CompetetionDataBean {
}
