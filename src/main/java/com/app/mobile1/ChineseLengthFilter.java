/*
 * Caps input length by mode. While no pattern match has been seen and the field holds at most cLen
 * characters, each call re-checks the text and sets len to cLen on a match or to enLen otherwise.
 * Once a match is seen, len stays at cLen for later calls.
 */
package com.app.mobile1;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChineseLengthFilter implements InputFilter {
    public Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]+");
    public boolean isChinese;
    public int len;
    public int enLen;
    public int cLen;
    public Matcher m;

    public ChineseLengthFilter(int enLen, int cLen) {
        this.enLen = enLen;
        this.cLen = cLen;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!isChinese && dest.length() <= cLen){
            if (dest.length() >=cLen){
                m = pattern.matcher(dest.toString());
            }else {
                String destStr = source.toString()+dest.toString();
                if ((source.toString()+dest.toString()).length()<cLen) {
                    m = pattern.matcher(destStr);
                }else{
                    m = pattern.matcher(destStr.substring(0,cLen));
                }
            }
            isChinese = m.find();
            len = isChinese ? cLen : enLen;
        }

        if (len == enLen){
            m = pattern.matcher(source);
            // In enLen mode, any matching character in the insertion rejects the whole insertion.
            if (m.find())return "";
        }

        // 剩余可输入的长度
        int keep = len - (dest.length() - (dend - dstart));
        if (keep<=0){
            return "";
        }else if(keep >= end - start){
            return null;
        }else {
            // Example: len 10, dest 8 characters, nothing replaced and source "xyz" give keep 2,
            // so only the first 2 characters are inserted. A trailing high surrogate is dropped so
            // a pair is never split.
            keep += start;
            if (Character.isHighSurrogate(source.charAt(keep - 1)) && --keep == start) {
                return "";
            }
            return source.subSequence(start, keep);
        }
    }
}
