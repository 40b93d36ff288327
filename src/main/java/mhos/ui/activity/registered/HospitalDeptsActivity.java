/*
 * Lists a hospital's departments as two linked lists: groups on the left and their sub-departments
 * on the right. The hospital comes from the "bean" extra, and its yyid drives the request. The
 * arg0 type decides which availability flag is checked and which doctor screen a sub-department
 * opens. "1" opens the doctor/date tabs and "2" opens the by-day list. A left click swaps the
 * right list to that group's items.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import mhos.R;
import mhos.net.hospitals.HospitalOrderDeptsRequest;
import mhos.net.res.registered.DeptRes;
import mhos.net.res.registered.DeptsMinorRes;
import mhos.net.res.registered.YyghYyxx;
import mhos.ui.adapter.registration.LeftDeptAdapter;
import mhos.ui.adapter.registration.RightDeptAdapter;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

/**
 * 预约挂号科室 查询科室
 */
public class HospitalDeptsActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    private HospitalOrderDeptsRequest orderDeptsManager;
    private LeftDeptAdapter adapterLeft;
    private RightDeptAdapter adapterRight;

    private YyghYyxx orderHos;

    /**
     * Either "1" or "2"; any other value leaves the availability flag empty and opens no screen on
     * a sub-department click.
     */
    private String type;

    ListView groupLv;
    ListView itemsLv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_depts,true);
        setBarColor();
        setBarBack();
        groupLv=(ListView)findViewById(R.id.group_lv);
        itemsLv=(ListView)findViewById(R.id.items_lv);

        // The bean extra must be present, since its name titles the bar and its id selects the
        // hospital.
        orderHos= (YyghYyxx)getObjectExtra("bean");
        type =getStringExtra("arg0");
        setBarTvText(1,orderHos.yymc);

        adapterRight =new RightDeptAdapter(this,type,0);
        adapterLeft =new LeftDeptAdapter(this);
        groupLv.setAdapter(adapterLeft);
        itemsLv.setAdapter(adapterRight);
        groupLv.setOnItemClickListener(this);
        itemsLv.setOnItemClickListener(this);

        orderDeptsManager =new HospitalOrderDeptsRequest(this);
        orderDeptsManager.setHos(orderHos.yyid);
        doRequest();
    }

    @Override
    protected void doRequest(){
        orderDeptsManager.request();
    }


    @Override
    public void onBack(int what, Object data, String error, String code) {
        switch (what) {
            // Only code 303 counts as success, and the first group's items fill the right list so
            // it is not empty on arrival. Any other code shows the failure state.
            case 303:
                List<DeptRes> list= (List<DeptRes>) data;
                adapterLeft.setItems(list);
                if (list!=null&&list.size()>0){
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int vId=parent.getId();
        if (vId==R.id.group_lv){
            DeptRes res=adapterLeft.getItem(position);
            adapterLeft.setSelectedPosition(position);
            adapterRight.setItems(res.getItem());
        }else if (vId==R.id.items_lv){
            adapterRight.setSelectedPosition(position);
            DeptsMinorRes deptsMinor=adapterRight.getItem(position);

            // For example, type "2" with todayKspbzt "0" shows the toast and stops, while with
            // type "1" only kspbzt matters. An empty or any other flag value is treated as
            // bookable.
            String kspbzt="";
            if ("1".equals(type)){
                kspbzt=deptsMinor.kspbzt;
            }else if("2".equals(type)){
                kspbzt=deptsMinor.todayKspbzt;
            }
            //0 不可预约
            if ("0".equals(kspbzt)){
                ToastUtils.showToast("该科室暂时不能预约");
                return;
            }
            // Both checks run, but type can match only one of them.
            if ("1".equals(type)){
                IntentHelper.startActivity(HospitalDocsActivity.class,deptsMinor.ksid,deptsMinor.deptName,orderHos.yyid);
            }
            if ("2".equals(type)){
                IntentHelper.startActivity(HospitalDocsDayActivity.class,deptsMinor.ksid,deptsMinor.deptName,orderHos.yyid);
            }
        }

    }

}
