/*
 * Keeps the local province data in step with the server at most once per day. checkAreas fetches
 * the area version when the repository is empty or no check was recorded today. The shared
 * callback compares that version with the saved one and fetches the full area list only if they
 * differ. The list is saved on a pool thread, then a Handler brings control back to dispatch 777.
 * Code 777 stamps today's date and the version in DataStore before telling the listener; failures
 * go out as 778.
 */
package modulebase.net.area;

import android.os.Handler;
import android.os.Message;

import java.util.Date;
import java.util.List;

import modulebase.util.DataStore;
import modulebase.db.area.AreaRepository;
import modulebase.net.res.area.ProvinceRes;

import com.library.baseui.util.date.DateUtil;
import com.jalvalio.net.listener.ResultCallback;
import com.jalvalio.executor.ThreadPoolManager;

/**
 * Description:管理器
 *
 */

public class AreaManager {
    private ResultCallback listener;
    private AreaVersionTask versionTask;
    private AreaThirdTask thirdTask;

    public AreaManager(ResultCallback listener) {
        this.listener = listener;
    }

    // 检查地址版本
    public void checkAreas(){
        // An empty repository forces a fetch even if today's check was already recorded.
        boolean isLoad=(AreaRepository.getProvinceCount()==0);
        if(isLoad){
            loadAreaVersion();
        }
        else{
            String time= DataStore.getValue(DataStore.addrCheckTimeKey);
            // Same formatted date as the stored one means today's check is done, so the stored
            // version is reused without any network call.
            if(DateUtil.formatDate(new Date(),DateUtil.DEFAULT_PATTERN).equals(time)){ // 当天已检查
                areaVersion=(String) DataStore.loadObject(DataStore.addrVersionsKey);
                dispatchResult(777,null,"","");
            }else
                loadAreaVersion();
        }
    }

    /**
     * Each task is created once and reused, so cancelRequests reaches whichever has run.
     */
    private void loadAreaVersion(){
        if(versionTask==null)
            versionTask=new AreaVersionTask(callback);
        versionTask.request();
    }

    /**
     * Set from the server's version reply or from DataStore, and written back by dispatchResult on
     * 777.
     */
    private String areaVersion;
    private void loadThirdAreas(){
        if(thirdTask==null)
            thirdTask=new AreaThirdTask(callback);
        thirdTask.request();
    }

    public void cancelRequests(){
        if(null!=versionTask)
            versionTask.cancelRequest();
        if(null!=thirdTask)
            thirdTask.cancelRequest();
    }

    /**
     * 结果反馈
     * @param applicationCode
     * @param obj 反馈的数据
     * @param errorMsg
     * @param errorCode
     */
    private void dispatchResult(int applicationCode, Object obj, String errorMsg, String errorCode){
        // Only 777 stamps the date and version, so after a 778 failure the next checkAreas fetches
        // again.
        if(applicationCode==777){ // 地址版本比较
            String time=DateUtil.formatDate(new Date(),DateUtil.DEFAULT_PATTERN);
            DataStore.saveValue(DataStore.addrCheckTimeKey,time);
            DataStore.saveObject(areaVersion,DataStore.addrVersionsKey);
        }
        // The stamp above is saved even when no listener is attached.
        if(listener==null)
            return;
        listener.onBack(applicationCode,obj,errorMsg,errorCode);

    }

    private ResultCallback callback=new ResultCallback() {
        @Override
        public void onBack(int applicationCode, Object obj, String errorMsg, String errorCode) {
            switch (applicationCode){
                case 132:
                {
                    // A null version becomes "" so equals is safe. Example: server "5" and saved
                    // "4" reloads areas; server "5" and saved "5" goes straight to 777.
                    areaVersion=(String)obj;
                    if(areaVersion==null)
                        areaVersion="";
                    String ver=(String) DataStore.loadObject(DataStore.addrVersionsKey);
                    if(!areaVersion.equals(ver)){
                        // 刷新地址
                        loadThirdAreas();
                    }else{
                        // 不刷新地址
                        dispatchResult(777,null,"","");
                    }
                    break;
                }
                case 133:{
                    dispatchResult(778,null,errorMsg,errorCode);
                    break;
                }
                case 122:
                {
                    // Unchecked cast; saving runs off this thread on the pool.
                    List<ProvinceRes> provinces=(List<ProvinceRes>) obj;
                    // 保存地址数据
                    ThreadPoolManager.getInstance().execute(new SaveProvincesTask(provinces));
                    break;
                }
                case 123:{
                    dispatchResult(778,null,errorMsg,errorCode);
                    break;
                }
            }
        }

        @Override
        public void onBackProgress(int applicationCode, String errorMsg, String errorCode, long total, long progress) {

        }
    };

    class SaveProvincesTask implements Runnable{
        List<ProvinceRes> provinces;
        public SaveProvincesTask(List<ProvinceRes> provinces){
            this.provinces=provinces;
        }
        @Override
        public void run() {
            // A null or empty list skips the save but still sends the message, so 777 and the new
            // version stamp follow anyway.
            if(null!=provinces && provinces.size()>0){
                AreaRepository.saveAreas(provinces);
            }
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that creates the manager, so dispatchResult
     * runs back on that thread.
     */
    private ReloadHandler handler=new ReloadHandler();
    class ReloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Any message reports 777 once saving has finished.
            dispatchResult(777,null,"","");
        }
    }
}
