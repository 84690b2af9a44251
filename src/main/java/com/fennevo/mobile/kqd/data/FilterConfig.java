/*
 * Plain public holder for an id, a name, a sort value and a display flag, all set in one
 * constructor.
 */
package com.fennevo.mobile.kqd.data;

public class FilterConfig {
    public int id;//:赛事ID
    public String name;//: 赛事名称
    public int sort;//: 排序
    public int display;//: 是否显示

    public FilterConfig(int id, String name, int sort, int display) {
        this.id = id;
        this.name = name;
        this.sort = sort;
        this.display = display;
    }
}
