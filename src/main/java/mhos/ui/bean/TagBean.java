/*
 * Base type for rows in a headed list. A row is either a group header or a child, and can hold its
 * own children of type T.
 */
package mhos.ui.bean;

import java.util.ArrayList;

/**
 * @decFunction:列表带表头的 组合
 */

public class TagBean<T extends TagBean> {

    public String groupTag;//表头
    public int groupId;
    public int chiledId;
    public boolean isGroup;
    public boolean isExpansion = false;

    public ArrayList<T> childs = new ArrayList<>();

}
