/*
 * Tree node whose level comes from its depth field.
 */
package com.list.library.model;

public class LeafNode extends TreeNode {
    public int index;
    public int depth;

    @Override
    public int getLevel() {
        return depth;
    }
}
