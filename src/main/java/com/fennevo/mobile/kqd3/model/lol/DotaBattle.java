package com.fennevo.mobile.kqd3.model.lol;

public class DotaBattle {
}
