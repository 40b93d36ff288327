/*
 * Fetches the start-page picture setting and keeps the local copy of that picture in step with it.
 * A request is refused while another is in flight. The callback compares the returned image URL
 * with the URL saved in DataStore and with the file at the launch path. It then keeps the file,
 * deletes it, or saves the new URL and posts a message so LaunchHandler starts the download.
 */
package com.app.net.launch;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.net.req.LaunchReq;
import com.app.net.res.LaunchRes;
import com.app.ui.activity.MainApplication;
import com.jalvalio.net.listener.ResultCallback;

import java.io.File;

import modulebase.image.ImageDownloader;
import modulebase.util.DataStore;
import modulebase.util.FileStorage;
import modulebase.util.LaunchPath;
import modulebase.net.manager.ApiRequest;
import modulebase.net.common.CaptchaCallback;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 开机画面
 */
public class LaunchRequester extends ApiRequest {
    /**
     * Created lazily by getInstance with no result callback, and later calls return the same
     * object.
     */
    private static LaunchRequester instance;
    private LaunchReq request;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this requester, and downloads start on that thread.
     */
    private LaunchHandler handler = new LaunchHandler();
    boolean loading;

    public static LaunchRequester getInstance(){
        if(instance==null){
            instance = new LaunchRequester(null);
        }
        return instance;
    }

    public LaunchRequester(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new LaunchReq();
        setRequest(request);
    }


    @Override
    public void request(String baseUrl) {
        // The flag is cleared only in the callback's getSuccessCode or onFailure, so a new request
        // is accepted only after the base callback calls one of them.
        if(loading){// 防止同时发起多个请求
            return;
        }
        loading = true;
        super.request(baseUrl);
    }

    @Override
    protected void doRequest(Retrofit retrofit, String baseUrl) {
        LaunchApi api = retrofit.create(LaunchApi.class);
        Call<MBaseResultObject<LaunchRes>> call = api.fetchLaunch(getHeaders(), request);
        CaptchaCallback<MBaseResultObject<LaunchRes>> callback = new CaptchaCallback<MBaseResultObject<LaunchRes>>(this,call,request) {
            @Override
            public Object getResult(Response<MBaseResultObject<LaunchRes>> response) {
                MBaseResultObject<LaunchRes> baseResult = response.body();
                LaunchRes res = baseResult.obj;
                // Substitutes an empty response object so the path comparison below still runs
                // when the body carries no object.
                res = res==null?new LaunchRes():res;
                // 比较图片的URL地址和本地保存的地址比较
                String remoteLaunchPath = res.paramValue;// 接口返回的图片地址
                String localLaunchPath = DataStore.getValue(DataStore.launchKey);// 本地保存的图片地址
                String  launchPath = LaunchPath.getLaunchPath();// 开机画面的保存路径
                File launchFile = new File(launchPath);
                boolean exists = launchFile.exists();
                // Example: if the stored URL equals the returned one and the file exists, nothing
                // changes. If A is stored and B comes back, B is saved and a download of B to the
                // launch path is posted.
                if(!TextUtils.isEmpty(localLaunchPath)
                        && localLaunchPath.equals(remoteLaunchPath)
                        && exists){// 地址没变且图片已存在
                    return res;
                }
                // 替换本地缓存
                DataStore.saveValue(DataStore.launchKey,remoteLaunchPath);
                // 删除原来的图片文件，并下载新的图片
                if(TextUtils.isEmpty(remoteLaunchPath)){// 图片URL为空
                    // An empty returned URL has already been saved above, so the old picture is
                    // removed and no download is queued.
                    if(exists){
                        FileStorage.deleteRecursively(launchFile);
                    }
                    return res;
                }
                launchPath = LaunchPath.getLaunchPath();
                LaunchResult result = new LaunchResult();
                result.imageUrl = remoteLaunchPath;
                result.imagePath = launchPath;

                Message msg = new Message();
                msg.obj = result;
                msg.what = 1;

                // Hands the download to LaunchHandler instead of running it inside this callback;
                // the response object is returned either way.
                handler.sendMessage(msg);

                return res;
            }

            @Override
            public int getSuccessCode(int state) {
                loading=false;
                return super.getSuccessCode(state);
            }

            @Override
            public int onFailure(int errorType, String msg) {
                loading=false;
                return super.onFailure(errorType, msg);
            }

        };
        callback.start();
    }

    class LaunchHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LaunchResult result = (LaunchResult) msg.obj;
            ImageDownloader downloader = ImageDownloader.getInstance();
            downloader.downloadTo(MainApplication.appContext,result.imageUrl,result.imagePath);
        }
    }
    class LaunchResult{
        public String imagePath;
        public String imageUrl;
    }

}
