package com.fennevo.mobile.kqd3.model.dota;

public class DotaDataMatchRes {
}
