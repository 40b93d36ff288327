/*
 * A default node is a level-0 row with no text that ignores clicks, so it is neither a group nor a
 * tag; subclasses override these. isTag follows isGroup, and isGroup follows isClickable, so
 * overriding isClickable alone turns a row into a group shown as a tag.
 */
package com.list.library.model;

/**
 * A row of a grouped list: group rows (clickable, expandable) are the section tags and carry
 * their leaf rows.
 */
public class TreeNode {

    /**
     * Index of the group, of the group a leaf belongs to, and of the leaf in its group.
     */
    public int index, groupIndex, position;
    /**
     * 0 hides the row's divider.
     */
    public int lineFlag;

    public int getLevel() {
        return 0;
    }

    /**
     * 显示的文字
     */
    public String getText() {
        return null;
    }

    public boolean isClickable() {
        return false;
    }

    public boolean isExpanded() {
        return false;
    }

    /**
     * Group rows are the clickable ones.
     */
    public boolean isGroup() {
        return isClickable();
    }

    /**
     * A group row is shown as a section tag.
     */
    public boolean isTag() {
        return isGroup();
    }

    /**
     * @return true when the click was handled
     */
    public boolean onClick() {
        return false;
    }
}
