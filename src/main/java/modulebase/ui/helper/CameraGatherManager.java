/*
 * Singleton helper that drives a camera2 device for a PreviewView. It picks the camera, chooses
 * recording, preview and still-capture sizes, opens the device, and runs a repeating request into
 * the preview surface. The expected call order is startBackgroundThread, then bindPreview once the
 * view is laid out, then openCamera, and later release and stopBackgroundThread. Opening is
 * asynchronous: DeviceCallback.onOpened stores the device and calls startPreview, which builds the
 * request and creates a session. SessionCallback.onConfigured then stores the session and starts
 * the repeating request. An ImageReader at the largest JPEG size writes each image it receives to
 * photoPath.
 */
package modulebase.ui.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Surface;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import modulebase.util.Logger;
import modulebase.ui.view.video.PreviewView;

public class CameraGatherManager {

    private static CameraGatherManager instance;
    private PreviewView previewView;
    private CameraDevice cameraDevice;
    private CameraManager cameraManager;
    private CameraCharacteristics characteristics;
    private CameraCaptureSession captureSession;
    private CaptureRequest request;
    private CaptureRequest.Builder requestBuilder;
    private Size recordSize;
    private Size previewSize;
    private Size captureSize;
    private ImageReader imageReader;
    private String photoPath;
    private int viewWidth;
    private int viewHeight;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    private Rect focusRect;
    private boolean frontCamera = true;
    private Context context;
    private String tag = "CameraGatherManager";
    private boolean previewing;
    private int focusState = 0;

    /**
     * Creates the shared instance on the first call. Later calls return the same object, including
     * whatever state it still holds.
     */
    public static CameraGatherManager getInstance(){
        if(instance == null){
            instance = new CameraGatherManager();
        }
        return instance;
    }

    //    ----------------------线程开始/停止----------------------
    public void startBackgroundThread() {
        // Returns early while a handler exists, so a second call does not start another thread.
        // Session callbacks and the repeating request run on this handler.
        if (backgroundHandler != null) {
            return;
        }

        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    public void stopBackgroundThread() {
        try {
            if (backgroundThread != null) {
                // quitSafely lets already queued messages finish, and join then waits for the
                // thread to end. If join is interrupted, the two fields below keep their values.
                backgroundThread.quitSafely();
                backgroundThread.join();
            }
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定UI预览控件
     */
    public void bindPreview(PreviewView previewView) {
        this.previewView = previewView;
        // These are 0 if the view has not been laid out yet. choosePreviewSize compares candidate
        // sizes against them.
        viewWidth = previewView.getWidth();
        viewHeight = previewView.getHeight();
    }

    /**
     * 开启摄像头
     */
    public void openCamera(Context context) {
        this.context = context;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        boolean isCameraAvailable = false;
        try {
            // Looks for a camera with id "1". If none is listed, or listing fails, frontCamera is
            // turned off and id "0" is opened instead.
            for (String id : cameraManager.getCameraIdList()) {
                if (id.equals("1")) {
                    isCameraAvailable = true;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        if (!isCameraAvailable) {
            frontCamera = false;
        }


        String cameraId = "0";
        //使用0和1来控制前后摄像头
        if (frontCamera) {
            cameraId = "1";
        }

        try {
            // recordSize has to be chosen before previewSize, because choosePreviewSize reads both
            // its area and its aspect ratio.
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            //选择录制尺寸
            recordSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class));
            map.getOutputSizes(ImageFormat.JPEG);

            //配置预览界面尺寸
            int orientation = context.getResources().getConfiguration().orientation;
            log("屏幕方向:" + orientation);

            // In portrait the width and height are passed swapped, so the view's aspect ratio
            // follows the screen orientation.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                previewView.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
            } else {
                previewView.setPreviewSize( previewSize.getHeight(), previewSize.getWidth());
            }

            //准备拍照用的ImageReader，选择拍照尺寸里最大的那个尺寸
            captureSize = Collections.max(Arrays.asList(map.getOutputSizes(ImageFormat.JPEG)), new SizeComparator());
            log("最大拍照尺寸:Width=" + captureSize.getWidth() + " Height=" + captureSize.getHeight());

            previewView.setRecordPreview(previewSize);

            //检查权限
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            //开启摄像头
            cameraManager.openCamera(cameraId, new DeviceCallback(), null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            log("相机开启失败");
        }
    }

    /**
     * 选择录制尺寸
     * 如果有跟屏幕分辨率相匹配的尺寸就选用，否则选用集合中的最后一个
     */
    private Size chooseVideoSize(Size[] size) {
        Size choisesSize = null;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // Matching is by area only, so a rotated size also counts. For example, a 1080x1920 screen
        // has area 2073600 and selects 1920x1080 if it is offered. With no match the last offered
        // size is used, and an empty array throws ArrayIndexOutOfBoundsException.
        int screenWS = screenWidth * screenHeight;
        for (Size s : size) {
            log("视频大小列表 Width：" + s.getWidth() + " Height:" + s.getHeight());
            if (screenWS == s.getWidth() * s.getHeight()) {
                choisesSize = s;
                break;
            }
        }

        if (choisesSize == null) {
            choisesSize = size[size.length - 1];
        }
        log("合适的视频大小 Width：" + choisesSize.getWidth() + " Height:" + choisesSize.getHeight());
        return choisesSize;
    }

    /**
     * 选择预览尺寸
     * 视图与录制尺寸面积相同时选用同面积的尺寸；否则选用与录制尺寸比例一致且不小于视图的最小尺寸；都没有则选用集合中的第一个
     */
    private Size choosePreviewSize(Size[] size) {
        Size choisesSize = null;
        int selfDefWS = viewWidth * viewHeight;
        int videoWS = recordSize.getWidth() * recordSize.getHeight();
        log("视图大小 Width：" + viewWidth + " Height:" + viewHeight);
        List<Size> spareList = new ArrayList<>();
        for (Size s : size) {
            int preViewWidth = s.getWidth();
            int preViewHeight = s.getHeight();
            log("预览大小列表 Width：" + preViewWidth + " Height:" + preViewHeight);
            // The exact-area branch applies only when the view area equals the record area; the
            // first preview size with that same area then wins outright.
            if (videoWS == selfDefWS && selfDefWS == preViewWidth * preViewHeight) {
                choisesSize = s;
                break;
            } else {
                // The aspect test uses integer division. For a 1920x1080 recordSize, a 1280x720
                // candidate gives 1280*1080/1920 = 720, so it matches. It is kept only if it
                // covers the view in both width and height.
                if (preViewHeight == preViewWidth * recordSize.getHeight() / recordSize.getWidth()) {//比例匹配的尺寸
                    if (preViewWidth >= viewWidth && preViewHeight >= viewHeight) {
                        spareList.add(s);
                    }
                }
            }
        }

        if (choisesSize == null && spareList.size() > 0) {
            // The smallest covering size by area wins. For example, 1280x720 beats 1920x1080 when
            // both cover the view.
            choisesSize = Collections.min(spareList, new SizeComparator());
        }

        if (choisesSize == null) {
            // If no candidate matched, the first offered size is used.
            choisesSize = size[0];
        }
        log("合适的预览大小 Width：" + choisesSize.getWidth() + " Height:" + choisesSize.getHeight());
        return choisesSize;
    }

    /**
     * Orders sizes by area computed in long, so large products do not overflow int. Long.signum
     * keeps the result at -1, 0 or 1.
     */
    class SizeComparator implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            return compareArea(lhs, rhs);
        }

        public int compareArea(Size a, Size b) {
            long multiplicationA = (long) a.getWidth() * a.getHeight();
            long multiplicationB = (long) b.getWidth() * b.getHeight();
            return Long.signum(multiplicationA - multiplicationB);
        }
    }

    class DeviceCallback extends CameraDevice.StateCallback {

        @Override
        public void onOpened(CameraDevice camera) {
            log("打开摄像头成功 开始预览");
            // The device has to be stored before startPreview, since startPreview builds its
            // request from it.
            cameraDevice = camera;
            startPreview();
            previewView.setRecordPreview(previewSize);
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            if (camera == null) {
                return;
            }
            release();
            log("相机关闭摄像头 onDisconnected");
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // An error is routed through onDisconnected, so it releases every camera resource in
            // the same way.
            onDisconnected(camera);
            log("相机发生错误 onError " + error);
        }
    }

    /**
     * 开启预览
     */
    public void startPreview() {
        try {
            // Any earlier session is stopped and closed first, and a new ImageReader is created on
            // each call.
            closeSession();
            setupImageReader();

            // Starts from the recording template and adds continuous-picture autofocus on top of
            // it.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

            //设置连续自动对焦模式
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

            SurfaceTexture texture = previewView.getSurfaceTexture();
            //设置SurfaceTexture的默认尺寸
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            //获取Surface显示预览数据
            Surface previewSurface = new Surface(texture);
            // Only the preview surface is a target of the repeating request. The ImageReader
            // surface is added to the session only, so that capture requests can target it.
            requestBuilder.addTarget(previewSurface);
            Surface surface = imageReader.getSurface();

            // If startBackgroundThread was not called, backgroundHandler is null and the session
            // callbacks run on the calling thread's looper.
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, surface), new SessionCallback(), backgroundHandler);

        } catch (CameraAccessException e) {
            e.printStackTrace();
            log("相机打开预览失败 " + e.getMessage());
        }
    }

    class SessionCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // A release between createCaptureSession and this callback sets cameraDevice to null,
            // and then the new session is not used.
            if (cameraDevice == null) {
                return;
            }
            captureSession = session;
            // request holds a built copy of the builder. startRepeating builds its own request
            // after adding CONTROL_MODE.
            request = requestBuilder.build();
            startRepeating();
            log("onConfigureFailed 相机配置");
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            log("onConfigureFailed 相机配置失败");
        }
    }

    private void setupImageReader() {
        // maxImages of 2 allows two JPEG images to be held at once; each is closed after it has
        // been written.
        imageReader = ImageReader.newInstance(captureSize.getWidth(), captureSize.getHeight(), ImageFormat.JPEG, 2);
        // The null handler passed below runs this listener on the looper of the thread that called
        // setupImageReader.
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                log("拍照：path " + photoPath);
                Image image = reader.acquireNextImage();
                // For JPEG, plane 0 holds the complete compressed image. Its bytes are copied out
                // and written to photoPath unchanged.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(photoPath);
                    fos.write(bytes, 0, bytes.length);
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // image.close runs after the try block, so the reader's slot is freed whether or
                // not the write throws an IOException.
                image.close();
            }
        }, null);
    }

    /**
     * 开启拍摄数据流
     */
    private void startRepeating() {
        // Returns if the device was released while the session was being configured.
        if (cameraDevice == null) {
            return;
        }
        try {
            requestBuilder.set(CaptureRequest.CONTROL_MODE,
                    CameraMetadata.CONTROL_MODE_AUTO);

            // A repeating request with no capture callback. Frames keep flowing to the preview
            // until closeSession or release.
            captureSession.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    //    ---------------------关闭摄像头-----------------------
    /**
     * 重置Focus状态
     */
    private void resetFocus() {
        focusState = 0;
        focusRect = null;
    }

    private void closeSession() {
        if (captureSession == null) {
            return;
        }
        try {
            // stopRepeating is called before close. A CameraAccessException from it is printed and
            // the close still goes ahead.
            captureSession.stopRepeating();
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        captureSession.close();
        captureSession = null;
    }

    /**
     * 关闭摄像头
     */
    public void release() {
        // Resets the state so the next openCamera tries the id "1" camera again. It then closes
        // the reader, the session and the device, in that order. cameraManager is dropped, and
        // openCamera fetches it again.
        previewing = false;
        frontCamera = true;
        resetFocus();

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (cameraManager != null) {
            cameraManager = null;
        }
    }


    private void log(String msg) {
        Logger.logError(tag, msg);
    }



}
