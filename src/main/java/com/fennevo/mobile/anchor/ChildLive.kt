/*
 * Pairs a title flag with a nullable, mutable list of strings.
 */
package com.fennevo.mobile.anchor

data class ChildLive(var isTitle: Boolean = false, var datas: MutableList<String>? = ArrayList())
