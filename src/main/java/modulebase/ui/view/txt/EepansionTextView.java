/*
 * Folds the text to three lines and switches between unlimited lines and the fold on each tap,
 * with the current state kept in expanded.
 */
package modulebase.ui.view.txt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first lines and opens to the whole text when tapped (and closes again).
 */
public class EepansionTextView extends TextView implements View.OnClickListener {
    private static final int FOLDED_LINES = 3;
    private boolean expanded;

    public EepansionTextView(Context context) {
        this(context, null);
    }

    public EepansionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
        setOnClickListener(this);
    }

    /**
     * New text leaves the fold state as it is, so a view left expanded shows the new text
     * expanded.
     */
    public void setText(String text) {
        super.setText(text);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // Integer.MAX_VALUE lifts the line limit.
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
