package com.fennevo.mobile.kqd1.ui.profile.data;

public class PointsBean {

}
