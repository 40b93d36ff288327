/*
 * Lets a logged-in user start a quick consultation with a hospital department. The hospital id
 * from arg0 drives HospitalDeptRequest. The result fills the groups on the left and the first
 * group's sub-departments on the right, with the first group marked selected. Tapping a
 * sub-department opens the quick-consult screen by class name, passing the department, the
 * hospital and arg1.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import mhos.R;
import mhos.net.hospitals.HospitalDeptRequest;
import mhos.net.res.registered.DeptRes;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.ui.adapter.registration.LeftDeptAdapter;
import mhos.ui.adapter.registration.RightDeptAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
 * 科室咨询
 */
public class HospitalDeptsConsultActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    private HospitalDeptRequest officessManager;
    private LeftDeptAdapter adapterLeft;
    private RightDeptAdapter adapterRight;
    ListView groupLv;
    ListView itemsLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_depts,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"科室咨询");
        groupLv=(ListView)findViewById(R.id.group_lv);
        itemsLv=(ListView)findViewById(R.id.items_lv);
        adapterRight =new RightDeptAdapter(this,1);
        adapterLeft =new LeftDeptAdapter(this);
        groupLv.setAdapter(adapterLeft);
        itemsLv.setAdapter(adapterRight);
        groupLv.setOnItemClickListener(this);
        itemsLv.setOnItemClickListener(this);

        officessManager =new HospitalDeptRequest(this);
        officessManager.setHos(getStringExtra("arg0"));
        doRequest();
    }

    @Override
    protected void doRequest(){
        officessManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int vId=parent.getId();
        if (vId==R.id.group_lv){
            DeptRes res=adapterLeft.getItem(position);
            adapterLeft.setSelectedPosition(position);
            adapterRight.setItems(res.getItem());
        }else if (vId==R.id.items_lv){//咨询
            // Login is checked on each tap; without it the user is sent to the login screen and
            // nothing else happens.
            if (!isLogin){
                ToastUtils.showToast("请登录");
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                return;
            }
            String descid=getStringExtra("arg1");
            Class cls=application.classFor("MDocConsultQuickActivity");
            // The position indexes the right list's current items, which follow the last selected
            // group.
            DeptsMinorRes mRes= (DeptsMinorRes) adapterRight.getItems().get(position);

            // Argument order is the fixed "2", arg1, the department name, the department id, then
            // the hospital id from arg0.
            IntentHelper.startActivity(cls,new String[]{"2",descid,mRes.deptName,mRes.id,getStringExtra("arg0")});
        }

    }

    @Override
    public void onBack(int what, Object data, String error, String code) {
        switch (what) {
            // Only code 300 fills the lists. A null or empty list leaves the right side unchanged,
            // and any other code shows the failure state.
            case 300:
                List<DeptRes> list= (List<DeptRes>) data;
                adapterLeft.setItems(list);
                if (list!=null&&list.size()>0){
                    adapterLeft.setSelectedPosition(0);
                    adapterRight.setItems(list.get(0).getItem());
                }
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(what, data, error, code);
    }

}
