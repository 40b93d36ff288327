/*
 * Holds one region of a hospital map as a tree node: a code, a title, the outline points and any
 * child regions. Coordinates arrive as text or arrays and are stored as ints in pts. getCheckArea
 * turns them into a CheckArea, whose closed Path tells whether a point in image coordinates falls
 * inside.
 */
package mhos.ui.view.hot;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 挂号医院科室图
 */

public class HotArea implements Serializable {

    private static final long serialVersionUID = -6440170308520798408L;
    //挂号码的标识
    private String code;
    //name
    private String title;
    //点（坐标）有序数据
    private String points;
    //子项区域列表
    private List<HotArea> areas = new ArrayList<>();
    //点击范围数组
    private int[] pts;
    public HotArea() {
    }

    public HotArea(String code, String title, String points, String separator, String[] pts) {
        this.code = code;
        this.title = title;
        setStrArrayToIntArray(pts);
    }

    public HotArea(String code, String title, int[] pts) {
        this.code = code;
        this.title = title;
        this.pts = pts;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPts(int[] pts) {
        this.pts = pts;
    }

    public void setPts(String[] pts) {
        setStrArrayToIntArray(pts);
    }

    /**
     * The raw text is kept even when empty, so getCheckArea can pass it on. For "10,20,30,40" with
     * separator "," pts becomes {10, 20, 30, 40}. String.split reads the separator as a regular
     * expression.
     */
    public void setPts(String pts, String separator) {
        this.points = pts;
        if (TextUtils.isEmpty(pts) || TextUtils.isEmpty(separator)) return;

        String[] points = pts.split(separator);
        setPts(points);
    }

    /**
     * A null or empty array leaves the previous pts in place. An entry that is not a whole number,
     * such as "12.5", is stored as 0 and does not stop the conversion.
     */
    private void setStrArrayToIntArray(String[] arr) {
        //把字符型的数字转换成整型的数字存入坐标数组
        if (arr == null || arr.length == 0) return;
        int num = arr.length;
        this.pts = new int[num];
        for (int i = 0; i < num; i++) {
            try {
                this.pts[i] = Integer.parseInt(arr[i]);
            } catch (Exception e) {
                this.pts[i] = 0;
            }
        }
    }

    public List<HotArea> getAreas() {
        return areas;
    }

    public void setAreas(List<HotArea> areas) {
        this.areas = areas;
    }

    /**
     * Returns null when no coordinates were ever set. HotView relies on this to keep such regions
     * out of its hit-test map.
     */
    public CheckArea getCheckArea() {
        return pts != null ? new CheckArea(pts, points) : null;
    }

    public class CheckArea {
        //有效的  点击区域
        //点（坐标）原始字符串
        private String pointsText;
        //点（坐标）整型数组
        private int[] coordinates;
        private Path path;
        private boolean rectangular;

        /**
         * Values are read as x, y pairs, so the array needs an even count. The first pair starts
         * the path, each later pair draws a line to itself, and then the path is closed.
         */
        private CheckArea(int[] points, String pointsText) {
            this.pointsText = pointsText;
            this.coordinates = points;
            this.path = new Path();
            int size = coordinates.length;
            // With exactly four values the region is the rectangle with the two points as opposite
            // corners. {10, 20, 30, 40} gives a line from (10,20) to (30,40), whose bounds are the
            // rectangle 10..30 by 20..40.
            rectangular = size == 4;
            //move到起点
            for (int i = 0; i < size; ) {
                if (i == 0) {
                    //第一个点
                    this.path.moveTo(this.coordinates[i++], this.coordinates[i++]);
                } else {
                    this.path.lineTo(this.coordinates[i++], this.coordinates[i++]);
                }
            }
            //闭合
            this.path.close();
        }

        /**
         * bounds is a buffer supplied by the caller; each call clears it and refills it with the
         * path's bounds. Rectangles are tested against those bounds. Other shapes build a Region
         * clipped to the bounds and test the point after cutting it down to whole pixels.
         */
        public boolean contains(RectF bounds, float x, float y) {

            if (this.path == null) return false;
            bounds.setEmpty();
            //转换成最小矩形
            this.path.computeBounds(bounds, true);
            if (this.rectangular) {
                //点是否在矩形内
                return bounds.contains(x, y);
            } else {
                //任意多边形
                Region region = new Region();
                region.setPath(this.path, region);
                //点是否在多边形区域内
                Region clip = new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
                region.setPath(this.path, clip);
                return region.contains((int) x, (int) y);
            }
        }
    }
}
