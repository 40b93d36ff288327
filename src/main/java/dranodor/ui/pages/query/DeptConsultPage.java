/*
 * Base page that lets a subclass pick a department, then a consult type or illness, from popups
 * shown below an anchor view. Departments load lazily: the first optionDept call starts a
 * HospitalDeptTask request and shows a dialog, and onBack with action 300 marks them loaded, puts
 * a placeholder entry first and reopens the popup at the remembered anchor. Choosing a department
 * calls OnOptionDept and requests that department's illness names. Action 1300 then builds
 * illnessList, which optionType needs for type 3. Subclasses override OnOptionDept and
 * OnOptionConsult, and set docType and deptId before opening popups.
 */
package dranodor.ui.pages.query;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.ToastUtils;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.ui.win.popup.ListPopup;

import com.jalvalio.net.listener.ResultCallback;
import dranodor.net.manager.dept.HospitalDeptTask;
import dranodor.net.manager.dept.IllnessNameTask;
import dranodor.net.req.department.IllnessName;
import dranodor.net.res.department.DeptRes;
import dranodor.net.res.department.DeptsMinorRes;
import dranodor.ui.popup.DeptPopup;

public class DeptConsultPage extends MBaseViewPage{
    /**
     * Null until an action 1300 response with a non-null list arrives; each rebuild puts a fixed
     * entry at index 0.
     */
    private ArrayList<String> illnessList;
    private HospitalDeptTask getDeptsManager;
    private IllnessNameTask getIllnessManager;
    private DeptPopup optionDeptPopupView;
    private ListPopup optioncConsultTypePopupView;
    /**
     * Read only when the department task is first built, so later changes do not reach it.
     */
    protected boolean isDeptChoiceness;
    private boolean isDeptGet;
    /**
     * Anchors kept across the async department request so onBack can reopen the popup where it was
     * asked for.
     */
    private View locationView,mView;

    public DeptsMinorRes deptsMinorRes;
    public int docType;
    /**
     * Passed to showDepts to mark the current department in the popup.
     */
    public String deptId;

    public DeptConsultPage(Context context) {
        super(context);
    }

    public DeptConsultPage(Context context, boolean isEventBus) {
        super(context, isEventBus);
    }

    protected void optionType(int type,View v){
        this.optionType(type,v,null);
    }
    /**
     * The popup is built once and reused; for types other than 3 it keeps whatever items it
     * already holds.
     */
    protected void optionType(int type,View v,View linear){
        if(optioncConsultTypePopupView==null){
            optioncConsultTypePopupView=new ListPopup((Activity) context);
            optioncConsultTypePopupView.setListener(new ConsultTypeCallback());
        }
        // type 3 lists the illnesses of the selected department
        if(type==3){
            if(illnessList==null){
                ToastUtils.showToast("请选择科室");
                return;
            }
            if(illnessList.size()==0) {
                ToastUtils.showToast("该科室暂无病种咨询");
                return;
            }
            optioncConsultTypePopupView.setItems(illnessList);
        }
        optioncConsultTypePopupView.selectItemByMode(type,docType);
        // With linear given, the popup drops by its height plus half a dp, e.g. 40px on a
        // density-3.0 screen: 0.5dp is 1.5px, cast to 1, so the offset is 41px.
        if (linear!=null)
            optioncConsultTypePopupView.showBelowWithOffset(v,0,linear.getHeight()+(int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics()));
        else optioncConsultTypePopupView.showBelow(v);
    }

    protected void OnOptionConsult(int type,String name,int id){

    }

    class ConsultTypeCallback implements ListPopup.ListItemSelectListener {
        @Override
        public void onListItemSelected(int id, String name, int type) {
            OnOptionConsult(id, name, type);
        }
    }

    protected void optionDept(View v){
        this.optionDept(v,null);
    }
    protected void optionDept(View v,View linear){
        this.optionDept(v,linear,null);
    }

    /**
     * A null depts keeps the list the popup already shows, so only the load response refreshes it.
     */
    private void optionDept(View v,View linear,List<DeptRes> depts) {
        this.mView=linear;
        this.locationView=v;
        // departments are loaded first; the popup is shown once they arrive
        if(!isDeptGet){
            doRequestDept();
            return;
        }
        if(optionDeptPopupView==null){
            optionDeptPopupView=new DeptPopup((Activity) context);
            optionDeptPopupView.setPopupCallback(new DeptSelectCallback());
        }
        if(depts!=null)
            optionDeptPopupView.showDepts(depts,deptId);
        if (linear!=null)
            optionDeptPopupView.showBelowWithOffset(v,0,linear.getHeight()+(int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics()));
        else optionDeptPopupView.showBelow(v);
    }

    /**
     * Settings apply only when the task is first created; repeat calls re-send the same request,
     * and the dialog stays up until onBack dismisses it.
     */
    private void doRequestDept() {
        if(getDeptsManager==null) {
            getDeptsManager = new HospitalDeptTask(this);
            getDeptsManager.selectService(isDeptChoiceness);
            getDeptsManager.setDeptFilter(2, true, true);
            getDeptsManager.applyDocTypeFilter(docType);
        }
        getDeptsManager.request();
        dialogShow();
    }

    @Override
    protected void onViewCreated() {

    }

    @Override
    public void onBack(int action, Object object, String url, String message) {
        // Dismissed for every action, including ones not handled here.
        dialogDismiss();
        switch (action) {
            case 300:
                isDeptGet=true;
                List<DeptRes> deptList=(List<DeptRes>) object;
                // A null result still yields the placeholder entry as a one-item list.
                if(deptList==null)  deptList=new ArrayList<>();
                DeptRes dept=new DeptRes();
                dept.deptName="全部科室";
                deptList.add(0,dept);
                optionDept(locationView,mView,deptList);
                getIllnessManager = new IllnessNameTask(this);
                break;
            case 1300:
                List<IllnessName> list=(List<IllnessName>)object;
                if(list!=null) {
                    illnessList=new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Null entries and blank names are skipped, so indices here do not match
                        // the response list.
                        if (list.get(i) != null&& !TextUtils.isEmpty(list.get(i).illnessName))
                            illnessList.add(list.get(i).illnessName);
                    }
                    illnessList.add(0,"全部疾病");
                }
                break;
        }
        // Every action still reaches the base class after local handling.
        super.onBack(action, object, url, message);
    }

    protected void OnOptionDept(DeptsMinorRes deptsMinorRes, boolean isPushToConsult){

    }

    class DeptSelectCallback implements DeptPopup.DeptSelectListener {
        @Override
        public void onDeptSelected(DeptsMinorRes deptsMinor, boolean pushToConsult) {
            OnOptionDept(deptsMinor, pushToConsult);
            if(getIllnessManager==null)
                getIllnessManager = new IllnessNameTask((ResultCallback) context);
            // deptCode is used when present; the department id only when deptCode is null or
            // empty.
            if(TextUtils.isEmpty(deptsMinor.deptCode))
                getIllnessManager.setStdDeptId(deptsMinor.id);
            else  getIllnessManager.setStdDeptId(deptsMinor.deptCode);
            getIllnessManager.request();
        }
    }
}
