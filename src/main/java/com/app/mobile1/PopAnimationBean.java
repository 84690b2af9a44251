/*
 * Holds a payload object, a time value and a host flag that is false unless the three-argument
 * constructor sets it. toString labels the flag as isHost.
 */
package com.app.mobile1;

public class PopAnimationBean {
    public Object data;
    public long time;
    public boolean host = false;

    public PopAnimationBean(){}

    public PopAnimationBean(Object obj,long time){
        this.data=obj;
        this.time=time;
    }
    public PopAnimationBean(Object obj,long time,boolean host){
        this.data=obj;
        this.time=time;
        this.host=host;
    }

    @Override
    public String toString() {
        return "PopAnimationBean{" +
                "data=" + data +
                ", time=" + time +
                ", isHost=" + host +
                '}';
    }
}
