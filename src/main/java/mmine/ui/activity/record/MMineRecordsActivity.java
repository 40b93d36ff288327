/*
 * Shows the signed-in patient's health record screen: a header with profile data and four history
 * fields, above a paged list of records. On create it first requests the history through
 * RecordInfoTask. Its 702 reply fills the header and creates the RecordListTask, and from then on
 * doRequest asks the list task instead. List pages arrive as reply 300 and either replace or
 * extend the adapter data. RecordEvents posted over EventBus reload, delete, update or edit
 * entries, acting on the index and updateHistoryType kept from the last click.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.list.library.listener.LoadingListener;
import com.list.library.listener.OnItemClickListener;
import mmine.R;
import mmine.net.manager.illness.RecordInfoTask;
import mmine.net.manager.illness.RecordListTask;
import mmine.net.res.record.RecordHistoryRes;
import mmine.net.res.record.RecordVoRes;
import mmine.ui.event.RecordEvent;
import mmine.ui.adapter.HealthRecordAdapter;

import modulebase.image.ImageLoader;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MMineRecordsActivity extends MBaseNormalBar {
    RecyclerView recyclerView;
    private HealthRecordAdapter adapter;
    private RecordListTask manager;
    View headView;
    TextView patNicknameTv,patNameTv,patSexOldAddressTv,historyIllTv,historyPastTv,historyFamilyTv,historyAllergicTv;
    ImageView patPicIv;
    private UserPat pat;
    /**
     * index is the adapter position of the last tapped record, which event codes 2 and 3 act on;
     * updateHistoryType is the history row (0 to 3) last opened, which setRecordUptate reads to
     * pick the field to change.
     */
    private int index,updateHistoryType;
    private RecordInfoTask recordsHistoryManager;
    /**
     * Starts as an empty object so a history row can be opened before the 702 reply arrives; that
     * reply replaces it.
     */
    private RecordHistoryRes recordHistoryRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records,true);
        // Registered here and unregistered in onDestroy, so RecordEvents reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        setBarBack();
        setBarTvText(1,"健康档案");
        setBarColor();
        recyclerView=(RecyclerView) findViewById(R.id.rv);
        findViewById(R.id.record_add_btn).setOnClickListener(this);
        pat= application.getUserInfo();
        recordHistoryRes=new RecordHistoryRes();
        // The header views must exist before addHeaderView and setPatData below, which use them.
        addHeandView();

        adapter=new HealthRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadingListener(new LoadMoreListener());
        adapter.setOnItemClickListener(new ItemClickListener());
        setPatData();

        recordsHistoryManager=new RecordInfoTask(this);
        // manager is still null at this point, so this first call fetches the history.
        doRequest();
    }

    @Override
    protected void doRequest() {
        if(manager!=null){
            manager.request();
        }else{
            recordsHistoryManager.request();
        }
    }

    private void addHeandView() {
        headView= View.inflate(this, R.layout.item_record_head,null);
        patNicknameTv=(TextView) headView.findViewById(R.id.pat_nickname_tv);
        patPicIv=(ImageView) headView.findViewById(R.id.pat_pic_iv);
        patNameTv=(TextView) headView.findViewById(R.id.pat_name_tv);
        patSexOldAddressTv=(TextView) headView.findViewById(R.id.pat_sex_old_address_tv);
        headView.findViewById(R.id.history_ill_ll).setOnClickListener(this);
        historyIllTv=(TextView) headView.findViewById(R.id.history_ill_tv);
        headView.findViewById(R.id.history_past_ll).setOnClickListener(this);
        historyPastTv=(TextView) headView.findViewById(R.id.history_past_tv);
        headView.findViewById(R.id.history_family_ll).setOnClickListener(this);
        historyFamilyTv=(TextView) headView.findViewById(R.id.history_family_tv);
        headView.findViewById(R.id.history_allergic_ll).setOnClickListener(this);
        historyAllergicTv=(TextView) headView.findViewById(R.id.history_allergic_tv);
    }

    private void setPatData() {

        // The placeholder image is chosen from the patient's gender code.
        ImageLoader.loadWithPlaceholder(this, pat.patAvatar,
                GenderUtils.genderToPatientCode(pat.patGender),patPicIv);
        patNameTv.setText("姓名："+pat.patName);
        patNicknameTv.setText(pat.patNickname);
        patNicknameTv.setVisibility(TextUtils.isEmpty(pat.patNickname)?View.GONE:View.VISIBLE);
        // Joins the entries from getData with three spaces. A leading empty entry is dropped
        // because the next entry replaces the still-empty string, but a later empty one still adds
        // the separator: {"男","30岁",""} becomes "男   30岁   ".
        String[] datas=pat.getData();
        String string="";
        for (String data:datas){
            if(TextUtils.isEmpty(string)){
                string=data;
            }else {
                string+="   "+data;
            }
        }
        patSexOldAddressTv.setText(string);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The checks are separate ifs, and one view id matches at most one of them. Each history
        // row stores its type 0 to 3 before opening the history screen with the shared
        // recordHistoryRes and the type as a string.
        int id=view.getId();
        if(id == R.id.record_add_btn) {
            IntentHelper.startActivity(MMineRecordDetailActivity.class, "add");
        }
        if(id==R.id.history_ill_ll){
            updateHistoryType= 0;
            IntentHelper.startActivityWithBean(MMineRecordHistoryActivity.class,recordHistoryRes, String.valueOf(updateHistoryType));
        }
        if(id==R.id.history_past_ll){
            updateHistoryType= 1;
            IntentHelper.startActivityWithBean(MMineRecordHistoryActivity.class,recordHistoryRes, String.valueOf(updateHistoryType));
        }
        if(id==R.id.history_family_ll){
            updateHistoryType= 2;
            IntentHelper.startActivityWithBean(MMineRecordHistoryActivity.class,recordHistoryRes, String.valueOf(updateHistoryType));
        }
        if(id==R.id.history_allergic_ll){
            updateHistoryType=3;
            IntentHelper.startActivityWithBean(MMineRecordHistoryActivity.class,recordHistoryRes, String.valueOf(updateHistoryType));
        }
    }

    /**
     * The position is kept in index so a later delete or update event (codes 2 and 3) changes that
     * row. Records with canOper open in "modify" mode, all others in "check" mode.
     */
    class ItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClickListener(View view, int position) {
            RecordVoRes vo=adapter.getItem(position);
            index=position;
            if(vo.canOper) {
                IntentHelper.startActivityWithBean(MMineRecordDetailActivity.class, vo, "modify");
            }else{
                IntentHelper.startActivityWithBean(MMineRecordDetailActivity.class, vo, "check");
            }
        }
    }

    class LoadMoreListener implements LoadingListener {
        @Override
        public void onLoading(boolean isReload) {
            // A pull-to-refresh starts again from the first page.
            if (isReload) manager.resetPage();
            doRequest();
        }
    }

    @Override
    public void onBack(int requestCode, Object data, String error, String message) {
        // Reply 702 carries the history, 300 carries a list page, and any other code is treated as
        // a failed load.
        switch (requestCode){
            case 702:
                // Null data becomes an empty object, and each null field is shown as empty text,
                // so the header never displays "null".
                recordHistoryRes= (RecordHistoryRes) data;
                if(recordHistoryRes==null){
                    recordHistoryRes=new RecordHistoryRes();
                }
                historyIllTv.setText(recordHistoryRes.presentingComplaint==null?"":recordHistoryRes.presentingComplaint);
                historyPastTv.setText(recordHistoryRes.pastHistory==null?"":recordHistoryRes.pastHistory);
                historyFamilyTv.setText(recordHistoryRes.familyHistory==null?"":recordHistoryRes.familyHistory);
                historyAllergicTv.setText(recordHistoryRes.allergyHistory==null?"":recordHistoryRes.allergyHistory);
                String patId= application.getUserInfo().id;
                // A fresh list task is built for the current user's id on each 702 reply, which
                // switches doRequest over to the list.
                manager = new RecordListTask(this);
                manager.setPatId(patId);
                doRequest();
                break;
            case 300:
                List<RecordVoRes> list= (List<RecordVoRes>) data;
                // The first page replaces the adapter data and later pages append to it. The
                // adapter's load-more flag then follows the task's hasNextPage.
                if(manager.isFirstPage()){
                    adapter.setData(list);
                }else{
                    adapter.addData(list);
                }
                adapter.setLoadMore(manager.hasNextPage());
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // The base handler runs after every code, including the failure case.
        super.onBack(requestCode, data, error, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RecordEvent f) {
        // Events not addressed to this class are ignored.
        if (!f.isAllowed(getClass().getName()))
            return;
        // Code 1 reloads from the first page, 2 removes the row at index, 3 replaces it with
        // f.record, and 4 writes f.message into the history field for updateHistoryType. Other
        // codes do nothing.
        switch (f.code) {
            case 1:
                manager.resetPage();
                doRequest();
                break;
            case 2:
                adapter.delete(index);

                // After a delete, if the server has more, the list is reloaded from its first page so
                // that no record is skipped by the shift.
                if (manager.hasNextPage()){
                    manager.resetPage();
                    doRequest();
                }

                break;
            case 3:
                adapter.update(index, f.record);
                break;
            case 4:
                setRecordUptate(f.message);
                break;
        }
    }

    public void setRecordUptate(String message) {
        // Both the text view and recordHistoryRes are updated, so the next opening of the history
        // screen receives the new text. A type outside 0 to 3 changes nothing.
        switch (updateHistoryType){
            case 0:
                historyIllTv.setText(message);
                recordHistoryRes.presentingComplaint=message;
                break;
            case 1:
                historyPastTv.setText(message);
                recordHistoryRes.pastHistory=message;
                break;
            case 2:
                historyFamilyTv.setText(message);
                recordHistoryRes.familyHistory=message;
                break;
            case 3:
                historyAllergicTv.setText(message);
                recordHistoryRes.allergyHistory=message;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
