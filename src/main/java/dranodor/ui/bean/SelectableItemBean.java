/*
 * Group node in a tree list whose displayed text is its label field. Its click handler returns
 * true on every click, so the click is always reported as handled.
 */
package dranodor.ui.bean;

import com.list.library.model.GroupNode;

public class SelectableItemBean extends GroupNode {
    public String label;

    @Override
    public String getText() {
        return label;
    }

    @Override
    public boolean onClick() {
        if (isClickable()) {
            isExpanded();
        }

        return true;
    }
}
