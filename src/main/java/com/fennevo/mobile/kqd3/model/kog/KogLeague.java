package com.fennevo.mobile.kqd3.model.kog;

public class KogLeague {
}
