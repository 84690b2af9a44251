/*
 * Holds one filter option's description and a nullable selection flag, which defaults to false.
 */
package com.fennevo.mobile.baselib.api.data

class DataTrackingFilterBean(var isSelect: Boolean? = false, var filterDesc: String)
