/*
 * A ListView whose height is measured to fit all of its rows, so it does not scroll by itself; the
 * width spec from the parent is passed on unchanged.
 */
package modulebase.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NoScrollViewListView extends ListView {

    public NoScrollViewListView(Context context) {
        super(context);
    }

    public NoScrollViewListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec, whose top two bits
     * hold the mode; with AT_MOST, ListView then adds up every row's height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度以 AT_MOST 模式传入最大值，使列表完整展开
        //两个参数决定了该控件宽高的作用模式
        /**
         * makeMeasureSpec(int size, int mode)
         * 第一个参数是要放入的值，
         * 第二个参数有三个值：
         * MeasureSpec.EXACTLY：表示设置了精确的值，一般当childView设置其宽、高为精确值、match_parent时，
         *      ViewGroup会将其设置为 EXACTLY；对应于LayoutParams中的match_parent和具体的数值
         * MeasureSpec.AT_MOST：表示子布局限制在一个最大值内，一般当childView设置其宽、高为wrap_content时，
         *      ViewGroup会将其设置为 AT_MOST；对应于LayoutParams中的wrap_content
         * MeasureSpec.UNSPECIFIED：表示子布局想要多大就多大，一般出现在AdapterView的item的heightMode中、ScrollView的childView的heightMode中；
         *      此种模式比较少见
         */
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST));
    }

}
