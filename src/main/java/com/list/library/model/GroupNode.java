/*
 * Expandable tree node that stores its own level, expanded flag and leaf children, and always
 * reports itself clickable.
 */
package com.list.library.model;

import java.util.ArrayList;

public class GroupNode extends TreeNode {

    public boolean expanded;
    public int level;
    public ArrayList<LeafNode> children = new ArrayList<>();

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }
}
