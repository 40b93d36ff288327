/*
 * Lists a department's doctors for registration, with non-doctor entries moved to the top and
 * relabelled. The request is set up when the view is created but is not sent then. It goes out on
 * onOption, on onInitData when an option arrived earlier, or on pull-to-refresh, and the loading
 * flag allows only one pending request. Tapping a row needs a logged-in user and then opens either
 * the department screen or the doctor registration screen.
 */
package mhos.ui.register.page;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.list.library.listener.LoadingListener;
import com.list.library.view.refresh.swipe.RefreshList;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.hospitals.DeptDocRequest;
import mhos.net.res.registered.YyghYyysVo;
import mhos.ui.activity.registered.HosRegisterDeptActivity;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.adapter.registration.RegisterDoctorAdapter;

import modulebase.ui.pages.MBaseViewPage;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class RegisterDoctorListPage extends MBaseViewPage implements AdapterView.OnItemClickListener{

    private RefreshList refreshList;
    private RegisterDoctorAdapter doctorAdapter;
    private DeptDocRequest registerRequest;
    /**
     * True while a request is pending. Before the view exists, it also marks that onOption asked
     * for a load.
     */
    private boolean loading;

    private String hosId, deptId, docId;

    public RegisterDoctorListPage(Context context, String hosId, String deptId, String docId) {
        super(context, true);
        this.hosId = hosId;
        this.deptId = deptId;
        this.docId = docId;
    }

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.mbase_view_list_swipe);

        refreshList = (RefreshList) findViewById(R.id.lv);
        refreshList.setBackgroundColor(0xFFF1F1F1);
        doctorAdapter = new RegisterDoctorAdapter(context);
        refreshList.setAdapter(doctorAdapter);
        refreshList.setOnItemClickListener(this);
        refreshList.setOpenRefresh();
        refreshList.setOnLoadingListener(new DoctorRefreshListener());
        setLayoutRefresh(refreshList.getSwipeLayout());

        registerRequest = new DeptDocRequest(this);
        registerRequest.setHosDept(hosId,deptId);
    }

    @Override
    public void onInitData() {
        // Acts only on the marker set by an early onOption: it clears the flag so doRequest does
        // not skip, then loads.
        if(!loading) return;
        loading=false;
        doRequest();
    }

    public void doRequest() {
        // The flag is cleared in onBack, so only one request is pending at a time.
        if(loading) return;
        loading = true;
        registerRequest.request();
    }

    @Override
    public void onOption(int position) {
        // registerRequest stays null until the view is created, so the load is deferred through
        // the flag to onInitData.
        if(registerRequest==null){
            loading=true;
            return;
        }
        doRequest();
    }

    class DoctorRefreshListener implements LoadingListener {
        @Override
        public void onLoading(boolean refresh) {
            doRequest();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a login, the tap shows a toast, opens the login screen and stops there.
        if (!application.isLogin()) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
            return;
        }
        YyghYyysVo doc = (YyghYyysVo) parent.getItemAtPosition(position);
        // Non-doctor rows open the department screen with the row's own yyid and ksid. Doctor rows
        // use this page's hosId and deptId with the row's ysid.
        if(!doc.isDoc()){
            IntentHelper.startActivity(HosRegisterDeptActivity.class,new String[]{doc.yyid,doc.ksid});
            return;
        }
        IntentHelper.startActivity(HosRegisterDocActivity.class,new String[]{hosId,doc.ysid,deptId});
    }

    @Override
    public void onBack(int what, Object object, String error, String url) {
        // Cleared for every result, success or not, so the next refresh can send again.
        loading = false;
        switch (what){
            case 300:
                List<YyghYyysVo> docs = (List<YyghYyysVo>) object;
                // A null result is handled as empty and shows the no-schedule empty state.
                if(docs==null) docs=new ArrayList<>();
                List<YyghYyysVo> result = arrangeDoctors(docs);
                doctorAdapter.setItems(result);
                if (doctorAdapter.getCount() == 0) {
                    loadingSucceed(true, "当前没有医生排班", false);
                }else{
                    loadingSucceed();
                }
                break;
            // Any other code counts as a failed load.
            default:
                loadingFailed();
                break;
        }
        refreshList.onRenovationComplete();
        super.onBack(what,object,error,url);
    }

    /**
     * 将普通号排到医生号前面
     */
    private List<YyghYyysVo> arrangeDoctors(List<YyghYyysVo> docs) {
        List<YyghYyysVo> result = new ArrayList<>();
        List<YyghYyysVo> normals = new ArrayList<>();
        // Example: docs [N1, D1, N2, D2] gives normals [N2, N1] because each one is inserted at
        // index 0, and the result is [N2, N1, D1, D2]. Doctor order is kept and non-doctor order
        // is reversed.
        for (int i = 0 ; i < docs.size() ; i++) {
            YyghYyysVo vo = docs.get(i);
            if(vo.isDoc()){
                result.add(vo);
                continue;
            }
            // Each non-doctor entry has its ysxm replaced by the fixed label.
            vo.ysxm="普通号";
            normals.add(0,vo);
        }
        if(normals.size()>0){
            result.addAll(0,normals);
        }
        return result;
    }

}
