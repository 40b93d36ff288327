/*
 * Groups physical-exam result items under one named heading, with a flag for whether the group is
 * expanded.
 */
package mhos.ui.bean;

import java.util.ArrayList;

/**
 * @decFunction:体检信息
 */

public class Health {

    public String tjName;//组名称
    public boolean isExpansion = false;//是否展开
    public ArrayList<HealthItem> childs = new ArrayList<>();
}
