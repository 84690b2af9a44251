package com.fennevo.mobile.common.data.bean;

public class BasketballPlayerInfoDetail {
}
