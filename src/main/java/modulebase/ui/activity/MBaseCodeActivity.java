/*
 * Shows the code string passed as arg0 full screen, both as a barcode and as plain text drawn into
 * an image, each rotated 90 degrees so they read along the long side of the screen; tapping the
 * barcode closes the screen.
 */
package modulebase.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.utile.QRCodeUtil;

import modulebase.R;
import modulebase.image.BitmapUtils;
import modulebase.util.AppInfo;
import modulebase.ui.action.MBaseNotBar;

/**图片展示*/
public class MBaseCodeActivity extends MBaseNotBar {
    ImageView codeIv;
    ImageView codeContextTv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_code);
        codeIv= (ImageView) findViewById(R.id.code_iv);
        codeContextTv= (ImageView) findViewById(R.id.code_context_tv);
        codeIv.setOnClickListener(this);

        String num=getStringExtra("arg0");
        // Barcode size: width is the screen width plus 50 px and height half of that, e.g. 1080
        // gives 1130 by 565 before the rotation swaps them.
        int width= (int) (AppInfo.getInstance().getScreenWidth())+50;
        int height= width/2;
        Bitmap codeBitmap= QRCodeUtil.creatBarcode(this, num,width, height,false);
        codeBitmap= BitmapUtils.rotate(codeBitmap,90);
        codeIv.setImageBitmap(codeBitmap);
        // The text image is 100 by 30 dp at 16 sp, rotated the same way so it lines up beside the
        // barcode.
        Bitmap textBitmap=creatCodeBitmap(num,16,(int)AppInfo.getInstance().dipToPx(100),(int)AppInfo.getInstance().dipToPx(30),this);
        textBitmap=BitmapUtils.rotate(textBitmap,90);
        codeContextTv.setImageBitmap(textBitmap);
    }
    /**
     * Renders text to a bitmap by building an off-screen TextView, measuring and laying it out by
     * hand since it has no parent, then returning its drawing cache; with unspecified measure
     * specs the set width and height decide the size.
     */
    protected static Bitmap creatCodeBitmap(String contents, float sp, int width, int height, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(height);
        tv.setGravity(Gravity.CENTER);
        tv.setWidth(width);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(sp);
        tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec
                .makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());
        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }
    @Override
    protected void onClick(int id) {
        finish();
    }
}
