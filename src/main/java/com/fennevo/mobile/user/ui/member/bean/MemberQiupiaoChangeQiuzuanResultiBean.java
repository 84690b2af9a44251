package com.fennevo.mobile.user.ui.member.bean;

public class MemberQiupiaoChangeQiuzuanResultiBean {
}
