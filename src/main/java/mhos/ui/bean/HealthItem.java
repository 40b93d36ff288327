/*
 * Holds one physical-exam result row, including value, unit, range, state code and check times,
 * and inherits TagBean's header and child-list fields so it can sit in a headed list.
 */
package mhos.ui.bean;

/**
 * @decFunction:体检项目
 */

public class HealthItem extends TagBean<HealthItem> {
    public String itemName;
    public String itemUnit;
    public String itemResult;
    public String itemRange;

    public String itemDescription;
    public String itemGroupName;
    public String itemGroupTag;
    public String timeTj;
    public String timeBg;
    public String docCheck;
    public String docTj;
    public int valueState;  //1正常，3偏高，2偏低 4不适用
    public int itemDataType;//1是数据列表，0非
    public boolean isItemTag;//true 有详情 false 无详情
}
