/*
 * Draws a horizontal progress bar as one filled rectangle whose width is the given percentage of
 * the view's width, in a color the caller sets. Setting the progress to 100 hides the view instead
 * of drawing it.
 */
package modulebase.ui.view.web;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View{
    private Paint paint;
    private int progress;
    private int viewWidth;

    private int viewHeight;

    public ProgressView(Context context) {
        super(context);
        paint = new Paint();
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth=w;
        viewHeight=h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: a 400 px wide view at progress 25
        // fills 0 to 100 px, while dividing first would give 0 for every value below 100.
        canvas.drawRect(0,0,viewWidth*progress/100,viewHeight,paint);
        super.onDraw(canvas);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Only exactly 100 hides the bar; any other value shows it and redraws.
        if (this.progress==100){
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // 绘制
        // 传递执行invalidate() 要求主线程  postInvalidate可以在子线程中执行
        invalidate();
    }

    public void setColor(int color){
        paint.setColor(color);
    }
}
