package com.app.mobile1;

/**
 * 拼音tone显示方式<p/>
 */
public enum PinyinToneStyle {
    /**
     * tone通过音标显示<p/>
     */
    WITH_TONE_MARK,

    /**
     * tone不显示出来，如hao<p/>
     */
    WITHOUT_TONE,

    /**
     * tone是通过数字显示，如 hao3<p/>
     */
    WITH_TONE_NUMBER
}
