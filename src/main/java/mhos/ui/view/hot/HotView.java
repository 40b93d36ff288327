/*
 * Draws a hospital map bitmap that the user can drag, pinch-zoom and tap, and reports which mapped
 * region was tapped. loadFromAssets reads the image and its XML region tree. updateImage then
 * centres and fits the bitmap and registers each region's CheckArea under a title-plus-code key.
 * One imageMatrix holds the current translation and scale. Touch handlers change it, startFling
 * animates it back into the screen through ScrollRunnable and animHandler, and hitTest inverts it
 * to map a tap onto image coordinates. A short tap inside a region sends that HotArea to the
 * Handler given by setHandler.
 */
package mhos.ui.view.hot;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 挂号 医院科室图
 */

public class HotView extends View {

    /**
     * True from the moment a ScrollRunnable is built until its last step. onTouchEvent ignores all
     * touches during that time.
     */
    protected boolean animating;
    private Bitmap bitmap = null;
    private HotArea hotArea;
    private int messageWhat = -1;
    private ViewPager viewPager;

    /**
     * Applies each animation step on the thread that created the view. msg.obj holds the x and y
     * deltas, which are added to the current translation before the view is redrawn.
     */
    protected Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Float[] move = (Float[]) msg.obj;
            imageMatrix.postTranslate(move[0], move[1]);
            invalidate();
        }
    };

    /**
     * Moves the image in 20 px steps every 10 ms along the straight line from the current
     * translation to the target. The axis with the larger distance is stepped, and the other
     * coordinate follows from y = k·x + b. When either distance is zero, k and b stay 0 and the
     * other coordinate does not move.
     */
    protected class ScrollRunnable implements Runnable {

        private float currentX;
        private float currentY;
        private float targetX;
        private float targetY;
        private float kValue;
        private float bValue;
        private boolean callorCol;
        private float flag;

        public ScrollRunnable(float currentX, float currentY, float targetX, float targetY) {
            this.currentX = currentX;
            this.currentY = currentY;
            this.targetX = targetX;
            this.targetY = targetY;
            if (targetY - currentY != 0 && targetX - currentX != 0) {
                kValue = (targetY - currentY) / (targetX - currentX);
                bValue = targetY - kValue * targetX;
            }
            float differX = Math.abs(currentX - targetX);
            float differY = Math.abs(currentY - targetY);
            //true：沿着x轴   false：沿着y轴
            callorCol = differX > differY;
            if (callorCol) {
                flag = (targetX - currentX) > 0 ? 1 : -1;
            } else {
                flag = (targetY - currentY) > 0 ? 1 : -1;
            }
            animating = true;
        }

        @Override
        public void run() {

            boolean end = false;

            float movePxyl = 20;
            float moveX = 0;
            float moveY = 0;

            if (callorCol) {
                moveX = movePxyl * flag;
                currentX += moveX;

                // The step that would reach or pass the target is undone and replaced by the exact
                // remainder, which ends the run. From (0,0) to (100,50), k is 0.5 and each step
                // moves (20,10); the fifth step lands on x 100 with y 50.
                if (flag > 0) {
                    if (currentX >= targetX) {
                        currentX -= moveX;
                        moveX = targetX - currentX;
                        currentX = targetX;
                        end = true;
                    }
                } else {
                    if (currentX <= targetX) {
                        currentX -= moveX;
                        moveX = targetX - currentX;
                        currentX = targetX;
                        end = true;
                    }
                }

                if (kValue != 0 || bValue != 0) {
                    float newY = kValue * currentX + bValue;
                    moveY = newY - currentY;
                    currentY = newY;
                }

            } else {
                moveY = movePxyl * flag;
                currentY += moveY;

                if (flag > 0) {
                    if (currentY >= targetY) {
                        currentY -= moveY;
                        moveY = targetY - currentY;
                        currentY = targetY;
                        end = true;
                    }
                } else {
                    if (currentY <= targetY) {
                        currentY -= moveY;
                        moveY = targetY - currentY;
                        currentY = targetY;
                        end = true;
                    }
                }
                if (kValue != 0 || bValue != 0) {
                    // This line runs only when both distances were nonzero, since otherwise k and
                    // b are 0. So kValue is never zero in this division.
                    float newX = (currentY - bValue) / kValue;
                    moveX = newX - currentX;
                    currentX = newX;
                }
            }

            // Each step is sent as a message, so the matrix change and the redraw happen in
            // animHandler. The run that sends the final remainder clears animating instead of
            // posting itself again.
            animHandler.obtainMessage(0, new Float[]{moveX, moveY}).sendToTarget();
            if (!end) {
                animHandler.postDelayed(this, 10);
            } else {
                animating = false;
            }
        }
        //原理
        //平移是一点一点移动的，根据flag来控制方向，沿直线求出另一个坐标

    }

    /**
     * Scale bounds used by clampScale. fitImage lowers minScale to the fit scale, so pinching out
     * stops at the fitted size.
     */
    private float minScale;
    private float maxScale;
    /**
     * Keys of the regions hit by the last tap. hitTest stops at the first match, so this holds at
     * most one key.
     */
    private Set<String> hitKeys;
    /**
     * Both maps use the title + code key built in registerAreas. checkAreas holds only the regions
     * that have coordinates.
     */
    private Map<String, HotArea> areas;
    private Map<String, HotArea.CheckArea> checkAreas;
    private Matrix imageMatrix;
    /**
     * Scratch buffer for the nine matrix values. Each getter refills it before use.
     */
    private float[] matrixValues;
    /**
     * 0 leaves the size as it is, 1 fits width, 2 fits height, 3 fits both; see fitImage.
     */
    private short fitMode = 0;
    private PointF touchPoint;
    private PointF downPoint;
    private long downTime;
    private boolean multiTouch;
    private Matrix savedMatrix;
    /**
     * Finger distance at the moment the second finger went down. It is the base of the pinch
     * ratio.
     */
    private float startDistance;
    //触屏拖动是否有效
    private boolean dragEnabled = true;
    //触屏单击是否有效
    private boolean clickEnabled = true;

    protected boolean flingEnabled = true;
    //缩放是否有效
    private boolean zoomEnabled = true;

    /**
     * Each HotView instance keeps its own screen and image sizes.
     */
    private int screenWidth;
    private int screenHeight;
    private int imageWidth;
    private int imageHeight;

    private Context context;
    private Handler callbackHandler;

    public HotView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setmViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    protected void initView() {
        checkAreas = new HashMap<>();
        areas = new HashMap<>();
        hitKeys = new LinkedHashSet<>();
        downPoint = new PointF();
        touchPoint = new PointF();
        savedMatrix = new Matrix();
        imageMatrix = new Matrix();
        matrixValues = new float[9];
        maxScale = 4;
        minScale = 1;

        //加载完毕
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the size is captured only once. If a bitmap was
                // loaded before layout, centring and fitting were skipped because the screen size
                // was zero, and they happen here instead.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                screenHeight = getHeight();
                screenWidth = getWidth();
                centerImage(bitmap);
                fitImage(bitmap);
            }
        });
    }

    /**
     * Clears regions, hits and transforms before a new load, and returns minScale and maxScale to
     * 1 and 4. bitmap and hotArea are left for the caller to replace.
     */
    public void reset() {
        this.fitMode = 0;
        this.areas.clear();
        this.checkAreas.clear();
        this.hitKeys.clear();
        this.downPoint.x = 0;
        this.downPoint.y = 0;
        this.touchPoint.x = 0;
        this.touchPoint.y = 0;
        this.savedMatrix.reset();
        this.minScale = 1;
        this.maxScale = 4;
        this.imageMatrix.reset();
        for (int i = 0; i < 9; i++) { //矩阵的9个值
            this.matrixValues[i] = 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, imageMatrix, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        // With no bitmap, or during an animation, the event goes only to the base view.
        if (bitmap == null || animating) return result;
        //触屏按下
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Recorded before the handlers run, because the drag offsets and the tap timer read
            // downPoint and downTime from this event.
            downTime = System.currentTimeMillis();
            downPoint.set(event.getX(), event.getY());

        }
        //单点
        if (event.getPointerCount() == 1) {
            //触屏拖动
            if (dragEnabled) {
                handleDragTouch(event);
                result = true;
            }
            //触屏单击
            if (clickEnabled) {
                handleClickTouch(event);
                result = true;
            }
            //双点
        } else if (event.getPointerCount() == 2 && zoomEnabled) {
            //控制缩放
            handleZoomTouch(event);
            result = true;
        }

        //控制惯性滑动
        if (flingEnabled) {
            // Called for every event, but startFling acts only on up or cancel.
            onFlingTouch(event);
            result = true;
        }
        return result;
    }

    protected void onFlingTouch(MotionEvent event) {
        //触屏松手 或者 取消  开始惯性滑动
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            startFling(event);
        }
    }

    protected void handleClickTouch(MotionEvent motionEvent) {
        //触屏松手
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            handleClick(motionEvent);
        }
    }

    protected void handleDragTouch(MotionEvent motionEvent) {

        //触屏按下
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            //set旧的值
            savedMatrix.set(imageMatrix);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            //触屏移动
            if (!multiTouch) {
                // The translation is always rebuilt from the matrix saved at down plus the total
                // finger offset, so errors from earlier moves do not add up. multiTouch blocks
                // this after a pinch until the gesture ends, so the image does not jump when one
                // finger stays down.
                imageMatrix.set(savedMatrix);
                //图片的滑动是跟随手指（1:1比列的距离）
                //相对按下位置的x、y差值
                float x = motionEvent.getX() - downPoint.x;
                float y = motionEvent.getY() - downPoint.y;
                imageMatrix.postTranslate(x, y);
                //刷新
                invalidate();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            //触屏取消  触屏松手
            multiTouch = false;
        }
    }

    /**
     * Chooses a settle position after a release, and animates there only when some axis needs
     * correcting. An axis where the scaled image fits the screen is centred. On a larger axis,
     * only the side dragged toward is checked. With screen width 1080 and image width 2000 the
     * limit is -920: a left drag ending at x -1000 settles at -920, and a right drag ending at x
     * 30 settles at 0.
     */
    protected void startFling(MotionEvent event) {
        float scale = getCurrentScale();
        float[] currentXY = getCurrentMoveXY();
        // Both sizes are the bitmap size times the current scale, so they follow the zoom.
        float imgWidth = imageWidth * scale;
        float imgHeight = imageHeight * scale;
        //新的xy
        float[] newXY = new float[2];
        newXY[0] = currentXY[0];
        newXY[1] = currentXY[1];
        boolean needFling = false;
        //当前图片的高度小于手机的高度
        if (imgHeight <= screenHeight) {
            //图片在y方向居中
            newXY[1] = (screenHeight - imgHeight) / 2.0f;
            needFling = true;
        }
        if (imgWidth <= screenWidth) {
            newXY[0] = (screenWidth - imgWidth) / 2.0f;
            needFling = true;
        }
        //y轴方向
        if (imgHeight > screenHeight) {
            //用当前的点击坐标  减去按下的坐标
            float cha = event.getY() - downPoint.y;
            if (cha > 0) {
                if (currentXY[1] > 0) {
                    newXY[1] = 0;
                    needFling = true;
                }
            } else if (cha < 0) {
                float limit = screenHeight - imgHeight;
                if (currentXY[1] < limit) {
                    newXY[1] = limit;
                    needFling = true;
                }
            }
        }

        //x轴方向
        if (imgWidth > screenWidth) {
            float cha = event.getX() - downPoint.x;
            if (cha > 0) {
                if (currentXY[0] > 0) {
                    newXY[0] = 0;
                    needFling = true;
                }
            } else if (cha < 0) {
                float limit = screenWidth - imgWidth;
                if (currentXY[0] < limit) {
                    newXY[0] = limit;
                    needFling = true;
                }
            }
        }
        if (needFling) {
            animHandler.postDelayed(new ScrollRunnable(currentXY[0], currentXY[1], newXY[0], newXY[1]), 0);
        }
    }

    /**
     * A tap is any single-pointer up within 200 ms of the down, however far the finger moved.
     * Nothing is tested until setHandler has supplied a Handler. Only the first hit region is
     * sent, as the message object, with messageWhat.
     */
    protected void handleClick(MotionEvent motionEvent) {
        long period = System.currentTimeMillis() - downTime;
        if (callbackHandler == null) return;
        if (period > 200) return;
        hitTest(motionEvent);
        if (hitKeys.isEmpty()) return;
        Iterator<String> iterator = hitKeys.iterator();
        if (iterator.hasNext()) {
            String key = iterator.next();
            HotArea area = areas.get(key);
            //回调处理
            callbackHandler.obtainMessage(messageWhat, area).sendToTarget();
        }

    }

    protected void handleZoomTouch(MotionEvent motionEvent) {

        //  第一个点按下 第二个点点击 此时会触发action pointer down
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
            multiTouch = true;
            startDistance = getPointerDistance(motionEvent);
            // The base distance is always updated, but the matrix is saved only when the fingers
            // are more than 10 px apart. Otherwise the earlier saved matrix is reused.
            if (startDistance > 10) {
                //set旧的宽高
                savedMatrix.set(imageMatrix);
            }
            //双指按下移动
        } else if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
            //双指滑动的距离
            float pointerDistance = getPointerDistance(motionEvent);
            if (pointerDistance > 10) {
                //缩放系数
                float scale = pointerDistance / startDistance;
                imageMatrix.set(savedMatrix);
                float clampScale = clampScale(scale);
                //缩放的时候就没有处理x .y轴
                imageMatrix.postScale(clampScale, clampScale, screenWidth / 2, screenHeight / 2);
                invalidate();
            }

            //双指按下抬起
        } else if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
            if (motionEvent.getPointerCount() == 0) {
                startFling(motionEvent);
            }
        }
    }


    /**
     * Needs at least two pointers, and only the first two are used.
     */
    protected float getPointerDistance(MotionEvent motionEvent) {

        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Reads the x-scale entry, falling back to the x-skew entry when it is zero, as happens after
     * a 90 degree rotation. The absolute value is returned.
     */
    public float getCurrentScale() {
        imageMatrix.getValues(matrixValues);
        float scale = matrixValues[0] == 0 ? matrixValues[1] : matrixValues[0];
        return Math.abs(scale);
    }

    public float[] getCurrentMoveXY() {
        imageMatrix.getValues(matrixValues);
        return new float[]{matrixValues[2], matrixValues[5]};
    }

    //把缩放比例限制在最小值与最大值之间
    protected float clampScale(float scale) {
        // Returns the factor to apply, not the new scale. The current scale is |scaleX| + |skewX|.
        // With current scale 2, maxScale 4 and a pinch ratio of 3, the result 6 is too large, so 4
        // / 2 = 2 is returned and the image ends at exactly 4.
        imageMatrix.getValues(matrixValues);
        float currentScale = Math.abs(matrixValues[0]) + Math.abs(matrixValues[1]);
        float newScale = currentScale * scale;
        if (newScale < minScale) {
            return minScale / currentScale;
        } else if (newScale > maxScale) {
            return maxScale / currentScale;
        }
        return scale;
    }

    //点击了哪一块
    protected void hitTest(MotionEvent motionEvent) {
        //先清空 存有的
        hitKeys.clear();
        //获取x、y轴移动坐标
        float[] currentXY = getCurrentMoveXY();
        //当前缩放的比例
        float currentScale = getCurrentScale();
        //点击点换算成原图上的坐标
        float x = (motionEvent.getX() - currentXY[0]) / currentScale;
        float y = (motionEvent.getY() - currentXY[1]) / currentScale;
        // The line above undoes translation and then scale, assuming no rotation: with translation
        // 100 and scale 2, a tap at x 300 maps to image x 100. Keys come from a HashMap, so when
        // regions overlap, which one wins is not fixed; the loop stops at the first hit.
        Set<String> keys = checkAreas.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            HotArea.CheckArea area = checkAreas.get(key);
            RectF bounds = new RectF();
            //如果当前的（x、y）存在(包含)于CheckArea内
            boolean b = area.contains(bounds, x, y);
            if (!b) continue;
            hitKeys.add(key);
            break;
        }
    }


    //加载 xml文件
    public void loadFromAssets(String png, String xml, short fitMode) {
        //传进来png路径 - > inputStream  xml内容 -> HotArea
        AssetManager manager = context.getResources().getAssets();

        // An asset that fails to open leaves its stream null. A null XML stream makes the parser
        // return null, so no regions are registered.
        InputStream imgIn = null;
        InputStream xmlIn = null;
        try {
            imgIn = manager.open(png);
            xmlIn = manager.open(xml);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // reset sets fitMode to 0, so the new mode is stored after it. The parser closes xmlIn.
        reset();
        this.fitMode = fitMode;
        //0 不处理 1   2  3
        hotArea = HotAreaParser.getInstance(context).parse(xmlIn);
        bitmap = BitmapFactory.decodeStream(imgIn);
        updateImage();
    }

    /**
     * The image sizes are read first because centerImage and fitImage use them. registerAreas runs
     * afterwards, so the hit areas match the new tree. Any exception here is swallowed, and the
     * view is then not redrawn.
     */
    protected void updateImage() {
        try {
            if (bitmap != null) {
                imageHeight = bitmap.getHeight();
                imageWidth = bitmap.getWidth();
            }
            centerImage(bitmap);
            fitImage(bitmap);
            registerAreas(hotArea);
            invalidate();
        } catch (Exception e) {

        }
    }

    //让图片居中
    protected void centerImage(Bitmap bitmap) {

        if (bitmap == null || screenHeight == 0 || screenWidth == 0) return;

        //起点移动到（屏幕宽 - 图片宽）/ 2 与（屏幕高 - 图片高）/ 2 处
        float imageX = (screenWidth - imageWidth) / 2;
        // The division is done on ints before widening, so a screen 1080 wide with an image 2001
        // wide gives -460, not -460.5. setTranslate replaces the whole matrix, so fitImage must
        // run after it.
        float imageY = (screenHeight - imageHeight) / 2;
        imageMatrix.setTranslate(imageX, imageY);
    }

    //fitMode：1 适应宽  2 适应高  3 宽高都适应
    protected void fitImage(Bitmap bitmap) {
        // Each fit scale starts at minScale and shrinks only when the image is larger than the
        // screen on that side; the smaller one wins and becomes the new minScale. For screen
        // 1080x1920, image 2160x1920 and mode 3, width gives 0.5 and height stays 1. The image is
        // scaled by 0.5 about the screen centre, and pinching cannot go below that.
        if (bitmap == null || screenHeight == 0 || screenWidth == 0) return;
        float scale = minScale;

        //如果全适应宽
        float scale1 = minScale;
        if (fitMode == 1 || fitMode == 3) {
            //当前图片宽度大于手机的宽度
            if (imageWidth > screenWidth) {
                scale1 = (1 * screenWidth * 1.0f) / (imageWidth * 1);
            }
        }


        //如果全适应高
        float scale2 = minScale;
        if (fitMode == 2 || fitMode == 3) {
            if (imageHeight > screenHeight) {
                scale2 = (1 * screenHeight * 1.0f) / (imageHeight * 1);
            }
        }

        scale = Math.min(scale1, scale2);
        this.minScale = scale;

        //以屏幕中心缩放
        imageMatrix.postScale(scale, scale, screenWidth / 2, screenHeight / 2);
    }

    //缓存解析出的区域
    protected void registerAreas(HotArea hotArea) {
        // Walks the tree depth first. The key is the title followed by the code: title Lab and
        // code A1 give LabA1, and a null part becomes the text null. A later region with the same
        // key replaces the earlier one. Regions without coordinates stay in areas but can never be
        // hit.
        if (hotArea == null) return;
        String key = hotArea.getCode();

        String name = hotArea.getTitle();

        String fullName = name + key;

        HotArea.CheckArea checkArea = hotArea.getCheckArea();

        //保存当前的key  和 hotArea
        areas.put(fullName, hotArea);
        //保存有效的checkArea
        if (checkArea != null) {
            checkAreas.put(fullName, checkArea);
        }

        //递归解析缓存
        List<HotArea> areaList = hotArea.getAreas();

        for (HotArea area : areaList) {
            registerAreas(area);
        }

    }

    /**
     * messageWhat becomes the what of every tap message, and the message's obj is the tapped
     * HotArea.
     */
    public void setHandler(Handler handler, int messageWhat) {
        this.callbackHandler = handler;
        this.messageWhat = messageWhat;
    }
}
