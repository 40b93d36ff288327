/*
 * Keeps the caret pinned to the end of the text by moving any selection whose end is not the last
 * character.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

public class EndCursorEditText extends EditText {
    public EndCursorEditText(Context context) {
        super(context);
        initView();
    }

    private void initView() {
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int length = text.length();
        // A selection ending at the text end is left alone, so the setSelection(length) below
        // re-enters this method and stops here instead of looping; a range such as 2..5 in "hello"
        // also stays.
        if (selEnd == length) {
            return;
        }

        this.setSelection(length);
    }
}
