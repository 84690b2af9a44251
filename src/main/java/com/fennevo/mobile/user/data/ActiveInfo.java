package com.fennevo.mobile.user.data;

public class ActiveInfo {
}
