/*
 * Paged list of chat text color options, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. The outer object carries page counters and a list of ColorList
 * entries. writeToParcel and the Parcel constructor walk the fields in the same order, and the
 * nested list goes through writeList and readList, which in turn use ColorList's own parcel
 * methods. getValue, getStatus and getNobility turn null into an empty string, while the other
 * getters pass null through.
 */
package com.fennevo.mobile.baselib.data.match;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatTxtColor implements Parcelable {

    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("pageNum")
    private int pageNum;
    @SerializedName("pageSize")
    private int pageSize;
    @SerializedName("totalPage")
    private int totalPage;
    @SerializedName("list")
    private List<ColorList> list;

    /**
     * Reads four ints and then the list, in the exact order writeToParcel writes them; reordering
     * either side misaligns every later field. The list is created empty first because readList
     * appends into an existing list.
     */
    public ChatTxtColor(Parcel in) {
        totalCount = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        totalPage = in.readInt();
        list = new ArrayList<>();
        // The ColorList class loader lets the parcel find ColorList.CREATOR when it unmarshals
        // each element.
        in.readList(list, ColorList.class.getClassLoader());
    }

    /**
     * Used by Gson and by callers; it leaves list null until the list is set or parsed.
     */
    public ChatTxtColor() {}

    /**
     * Parcelable requires a static field with this exact name, and Android looks it up by
     * reflection.
     */
    public static final Creator<ChatTxtColor> CREATOR = new Creator<ChatTxtColor>() {
        @Override
        public ChatTxtColor createFromParcel(Parcel in) {
            return new ChatTxtColor(in);
        }

        @Override
        public ChatTxtColor[] newArray(int size) {
            return new ChatTxtColor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class ColorList implements Parcelable {

        /**
         * Reads id, sort, descrition, groupKey, type, value, status and click in the order that
         * writeToParcel, at the bottom of this class, writes them. click travels as one byte,
         * where nonzero means true.
         */
        public ColorList(Parcel in) {
            id = in.readString();
            sort = in.readString();
            descrition = in.readString();
            groupKey = in.readInt();
            type = in.readString();
            value = in.readString();
            status = in.readString();
            click = in.readByte() != 0;
        }

        public ColorList() {}

        public static final Creator<ColorList> CREATOR = new Creator<ColorList>() {
            @Override
            public ColorList createFromParcel(Parcel in) {
                return new ColorList(in);
            }

            @Override
            public ColorList[] newArray(int size) {
                return new ColorList[size];
            }
        };

        @SerializedName("nobility")
        private String nobility;
        /**
         * Defaults to false on objects built with the no-arg constructor. As a Gson field, it is
         * also set when the JSON has a click key.
         */
        @SerializedName("click")
        private boolean click = false;
        @SerializedName("id")
        private String id;
        @SerializedName("sort")
        private String sort;
        @SerializedName("descrition")
        private String descrition;
        @SerializedName("groupKey")
        private int groupKey;
        @SerializedName("type")
        private String type;
        @SerializedName("value")
        private String value;
        @SerializedName("status")
        private String status;

        /**
         * Null-to-empty helper shared by getStatus and getValue; getNobility does the same inline.
         */
        private String defaultV(String value) {
            return value == null ? "" : value;
        }

        public String getDescrition() {
            return descrition;
        }

        public int getGroupKey() {
            return groupKey;
        }

        public String getId() {
            return id;
        }

        public String getNobility() {
            return nobility == null ? "" : nobility;
        }

        public String getSort() {
            return sort;
        }

        public String getStatus() {
            return defaultV(status);
        }

        public String getType() {
            return type;
        }

        /**
         * For example, an entry with no value key returns "" here rather than null.
         */
        public String getValue() {
            return defaultV(value);
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setDescrition(String descrition) {
            this.descrition = descrition;
        }

        public void setGroupKey(int groupKey) {
            this.groupKey = groupKey;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNobility(String nobility) {
            this.nobility = nobility;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(sort);
            dest.writeString(descrition);
            dest.writeInt(groupKey);
            dest.writeString(type);
            dest.writeString(value);
            dest.writeString(status);
            // Booleans are written as a byte, 1 for true and 0 for false, which the Parcel
            // constructor turns back with != 0.
            dest.writeByte((byte) (click ? 1 : 0));
        }
    }

    public List<ColorList> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setList(List<ColorList> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalCount);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeInt(totalPage);
        // writeList stores each ColorList through its Parcelable methods, so the list elements
        // must stay Parcelable for this to work.
        dest.writeList(list);
    }
}
