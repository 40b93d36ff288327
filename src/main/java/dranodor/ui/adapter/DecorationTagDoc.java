/*
 * Insets only the first item of a RecyclerView by 20 pixels on its left; every other item keeps
 * the default offsets.
 */
package dranodor.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DecorationTagDoc extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position==0){
            outRect.left=20;
        }
    }
}
