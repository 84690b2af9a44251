package com.fennevo.mobile.user.ui.member.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One member-rights rule row; parcelable so that the rule list can go to the schedule page.
 */
public class MemberQuanRuleAndShuomingBean implements Parcelable {

    public static final Creator<MemberQuanRuleAndShuomingBean> CREATOR = new Creator<MemberQuanRuleAndShuomingBean>() {
        @Override
        public MemberQuanRuleAndShuomingBean createFromParcel(Parcel in) {
            return new MemberQuanRuleAndShuomingBean();
        }

        @Override
        public MemberQuanRuleAndShuomingBean[] newArray(int size) {
            return new MemberQuanRuleAndShuomingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
