/*
 * Keeps a name and two lists of ColoredText, each filled from varargs by its setter and returned
 * by reference from its getter.
 */
package com.fennevo.mobile.baselib.api.entity;

import com.app.mobile1.ColoredText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EuropeanIndexBean {

    private String name;

    private List<ColoredText> list1;

    private List<ColoredText> list2;

    public List<ColoredText> getList1() {
        return list1;
    }

    public List<ColoredText> getList2() {
        return list2;
    }

    public String getName() {
        return name;
    }

    /**
     * A null or zero-length call returns early and keeps the old contents, so setList1(a, b) then
     * setList1() still holds [a, b]. Otherwise the existing list is cleared and refilled in place,
     * so a list obtained earlier from getList1 sees the new items.
     */
    public void setList1(ColoredText... list){
        if(list == null || list.length == 0){
            return;
        }
        if(this.list1 == null) {
            this.list1 = new ArrayList<>();
        } else {
            this.list1.clear();
        }
        this.list1.addAll(Arrays.asList(list));
    }

    public void setList2(ColoredText... list){
        if(list == null || list.length == 0){
            return;
        }
        if(this.list2 == null) {
            this.list2 = new ArrayList<>();
        } else {
            this.list2.clear();
        }
        this.list2.addAll(Arrays.asList(list));
    }

    public void setName(String name) {
        this.name = name;
    }
}
