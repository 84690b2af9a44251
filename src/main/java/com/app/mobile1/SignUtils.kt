package com.app.mobile1

open class SignUtils {
    fun buildQueryString(params: Map<String, String>): String {
        // Sorting by key makes the output independent of map order. Empty keys and values are
        // skipped, so {b=2, a=1, c=""} gives "a=1&b=2".
        val sortedList = params.entries.sortedWith(Comparator { o1, o2 -> o1.key.compareTo(o2.key) })
        var sb = StringBuilder()
        for (entry in sortedList) {
            if (entry.key != null && entry.key.isNotEmpty()) {
                val key = entry.key
                val value = entry.value
                if (value != null && value.isNotEmpty()) {
                    val isExitParams = if (sb!!.isNotEmpty()) true else false
                    if (isExitParams) {
                        sb?.append("&")
                    }
                    sb?.append("${key}=${params[key]}")
                }
            }
        }
        return sb.toString()
    }

    // 拼接 key 后编码，再生成签名
    fun signParams(paramsStr: String): String {
        // The key is appended after the sorted params and before encoding, so the signature covers
        // both.
        val sb = "$paramsStr&key=${AppContextProvider.getKey()}"
        return Md5Utils2.md5(SignUtil.encode(sb))
    }

    inner class QueryParam(
    ) {
        @JvmField
        var value: String? = null

        fun value(): String? {
            return value
        }
    }
}
