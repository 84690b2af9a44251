package com.fennevo.mobile.kqd3.model.cs;

public class CsPlayerRes {
}
