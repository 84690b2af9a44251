/*
 * Wheel item that stores a minute count and shows it as minutes, hours, days or a permanent label.
 */
package com.fennevo.mobile.baselib.entity;

import com.app.mobile1.ShowTextProvider;

public class StringWheel implements ShowTextProvider {

    private int text;

    public StringWheel(int text) {
        this.text = text;
    }

    /**
     * Truncates to the largest fitting unit: 45 gives 45 minutes, 90 gives 1 hour (1.5 cut to 1),
     * and 3000 gives 2 days. Only Integer.MAX_VALUE reads as permanent.
     */
    private String format(){
        if(text<60){
            return text+"分钟";
        } else if(text<60*24){
            return (int) (1.0f*text/60)+"小时";
        } else if(text==Integer.MAX_VALUE){
            return "永久";
        } else {
            return (int) (1.0f*text/(60*24))+"天";
        }
    }

    @Override
    public String getShowText() {
        return format();
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }
}
