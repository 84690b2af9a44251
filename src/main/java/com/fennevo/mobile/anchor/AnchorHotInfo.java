package com.fennevo.mobile.anchor;

public class AnchorHotInfo {
}
