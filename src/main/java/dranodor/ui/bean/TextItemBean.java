/*
 * Leaf node in a tree list whose displayed text is its title field.
 */
package dranodor.ui.bean;

import com.list.library.model.LeafNode;

public class TextItemBean extends LeafNode {
    public String title;

    @Override
    public String getText() {
        return title;
    }
}
