/*
 * Shows a doctor's profile and bookable schedule, with one tab per booking hospital, and turns a
 * chosen number slot into a registration order. onCreate reads the hospital, doctor and department
 * ids from the intent. It sets up DocWorkRequest in one of two modes and requests the booking
 * hospitals through HosDocToNetworkRequest. A DocRes list (case 1) builds one SchedulePage per
 * hospital and then fires docWorkManager. A YyghYyysVo result (case 300) fills the header and the
 * page at selectPager, and changing tabs requests schedules for that tab's hospital. optionTimeReq
 * opens the slot popup, and TimeSelectListener fills orderData and opens the confirm screen.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

import mhos.R;
import mhos.net.hospitals.HosDocToNetworkRequest;
import mhos.net.hospitals.DocWorkRequest;
import mhos.net.hospitals.NumberRequest;
import mhos.net.res.registered.GhHisSchemeVo;
import mhos.net.res.registered.StateBean;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.net.res.registered.YyghYyysVo;
import mhos.ui.popup.TimeListPopup;
import mhos.ui.register.page.SchedulePage;
import mhos.ui.bean.RegisteredOrderData;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;

/**
 * 预约挂号医生
 */
public class HosRegisterDocActivity extends MBaseNormalBar {
    //数据
    private RegisteredOrderData orderData;
    /**
     * Booking hospitals from case 1; entry i matches tab i and pages.get(i), and is read by
     * selectPager in onClick and onPageSelected.
     */
    private List<DocRes> docs;
    private List<GhHisSchemeVo> deptSchemeList;//list<分时号list>
    //manager
    private HosDocToNetworkRequest manager;
    private DocWorkRequest docWorkManager;
    private NumberRequest numbrsManager;
    //变量
    private String fee,patschid;
    private WsScheme bookSchemes;
    /**
     * hosid is the booking hospital of the current tab and is set on page change. hosId comes from
     * the intent and is later replaced by the doctor's yyid in setDoc. time holds the chosen
     * scheme's time text and must be set before a slot is picked.
     */
    private String hosid="",time="";
    private String hosId,docId,deptId;
    /**
     * Index of the current tab; it starts at 0, so the first page receives schedules before any
     * tab change.
     */
    private int selectPager;
    //view
    private ImageView docIv;
    private TextView docNameTv,docHosTv,docDeptTv,docGoodsTv,onlineConsultationTextTv;
    private TabLayout tab;
    private TimeListPopup numbersPopupView;

    /**
     * Tab titles and pages are kept in parallel, one entry per booking hospital, and are rebuilt
     * on each case 1 result.
     */
    private ArrayList<String>titles=new ArrayList<>();//list<分号>title
    private ArrayList<MBaseViewPage>pages=new ArrayList<>();//list<分时号>page
    private MBasePageStringAdapter pagesAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_register_doc,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"医生主页");

        docIv=(ImageView)findViewById(R.id.doc_iv);
        docNameTv=(TextView)findViewById(R.id.doc_name_tv);
        onlineConsultationTextTv=(TextView)findViewById(R.id.online_consultation_text_tv);
        docHosTv=(TextView)findViewById(R.id.doc_hos_tv);
        docDeptTv=(TextView)findViewById(R.id.doc_dept_tv);
        docGoodsTv=(TextView)findViewById(R.id.doc_goods_tv);
        findViewById(R.id.hos_doc_consult_tv).setOnClickListener(this);
        tab=(TabLayout)findViewById(R.id.view_pager_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        pagesAdapter=new MBasePageStringAdapter();
        viewPager.setAdapter(pagesAdapter);
        tab.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联

        hosId =getStringExtra("arg0");//医院id
        docId =getStringExtra("arg1");//医生id
        deptId=getStringExtra("arg2");//科室id

        String isyyghwh=getStringExtra("arg3");


        docWorkManager=new DocWorkRequest(this);
        // An arg3 value of "1" switches DocWorkRequest to the typed lookup with the fixed code;
        // any other value, including null, uses the doctor-plus-hospital lookup.
        if ("1".equals(isyyghwh)){
            docWorkManager.setDocHosType(docId,"087202");

        }else{
            docWorkManager.setDocHos(docId, hosId);
        }

        doRequest();
    }

    @Override
    protected void doRequest(){
        // The request object is created once and reused, so later doRequest calls send the current
        // hosId and docId, which setDoc may have replaced.
        if (manager==null){
            manager=new HosDocToNetworkRequest(this);
        }
        manager.setBookHosDoc(hosId, docId);
        manager.request();
    }

    @Override
    protected void onClick(int id) {
        if (id==R.id.hos_doc_consult_tv){//在线咨询
            // With no booking hospitals there is no doctor entry to open, so the consult card is
            // refused; otherwise the doctor id of the current tab is passed, opened by class name.
            if (docs==null||docs.size()==0){
                ToastUtils.showToast("该医生未开通在线咨询");
                return;
            }
            IntentHelper.startActivity(application.classFor("MDocCardActivity"),
                    new String[]{docs.get(selectPager).docId});
        }
    }

    /**排班 & 值班
     *
     */
    private void docSchedulingData(){
        // hosid must already be set by onPageSelected. The loading dialog is shown after the
        // request is sent and is hidden in onBack, which dismisses it for every callback.
        docWorkManager.setHos(hosid);
        docWorkManager.request();

        dialogShow();

    }

    public void setDoc(YyghYyysVo doctor){

        String name=doctor.ysxm;
        String noteData=doctor.yszc;
        // Name and title are joined into one styled text, with the title prefixed by a full-width
        // space; if either is empty, only the name is shown.
        if (!TextUtils.isEmpty(name)&&!TextUtils.isEmpty(noteData)){
            Spanned spanned= MoneyFormat.formatPair(new String[]{name},new String[]{"　"+noteData});
            docNameTv.setText(spanned);
        }else{
            docNameTv.setText(name);
        }

        docHosTv.setText(doctor.yymc);//医院
        docDeptTv.setText(doctor.ksmc);//科室

        // The placeholder image is chosen from the doctor's gender code.
        ImageLoader.loadWithPlaceholder(this,doctor.yszpwjm, GenderUtils.genderToDocCode(doctor.ysxb),docIv);

        String tip=doctor.ysjs;
        // Only null falls back to the placeholder text; an empty introduction is shown as empty.
        if (tip==null){
            tip="暂未填写";
        }
        docGoodsTv.setText(tip);
        // A fresh order is built on every doctor result, so an earlier choice is dropped. hosId
        // and docId are then synced to the returned values for later requests.
        orderData=new RegisteredOrderData();
        orderData.docId=doctor.ysid;
        orderData.hosId=doctor.yyid;//医院id
        orderData.docUrl=doctor.yszpwjm;
        orderData.docName=name;
        orderData.hosName=doctor.yymc;
        orderData.deptName=doctor.ksmc;

        hosId=orderData.hosId;
        docId=orderData.docId;
    }

    @Override
    public void onBack(int what, Object data, String error,String code) {
        switch (what) {
            case 1:
                List<DocRes> list = (List<DocRes>) data;

                docs =list;
                titles.clear();
                pages.clear();

                // Each booking hospital gets a tab titled with its name and its own SchedulePage.
                // With none, a single untitled page is added, the tab strip is hidden and the
                // consult label is greyed.
                if (docs != null && docs.size() > 0) {
                    for (DocRes doc : docs){
                        titles.add(doc.bookHosName);//加载题目
                        SchedulePage page = new SchedulePage(this,deptId);
                        pages.add(page);
                    }

                } else {
                    titles.add("");
                    onlineConsultationTextTv.setTextColor(getResources().getColor(R.color.color99));
                    SchedulePage page = new SchedulePage(this,deptId);
                    pages.add(page);
                    tab.setVisibility(View.GONE);
                }
                pagesAdapter.setPages(pages, titles);

                // Schedules are requested only after the pages exist, because the case 300 branch
                // indexes pages by selectPager.
                docWorkManager.request();

                break;
            case 2:
                ToastUtils.showToast(error);
                break;
            case 300:

                YyghYyysVo doctor = (YyghYyysVo) data;
                if (doctor!=null){
                    // Schemes go only to the page of the current tab; other tabs get theirs after
                    // onPageSelected sends another request.
                    deptSchemeList=doctor.getDeptSchemeList();
                    SchedulePage pagePresenter= (SchedulePage) pages.get(selectPager);
                    pagePresenter.setSchemes(deptSchemeList);

                    setDoc(doctor);
                }
                loadingSucceed();

                break;
            case 301:
                ToastUtils.showToast(error);
                break;
            case 900:
                dialogDismiss();
                //挂号数据
                List<GhHisSchemeVo> list1=(List<GhHisSchemeVo>)data;
                break;
            case 901:
                ToastUtils.showToast(error);
                break;
        }
        // Runs after every branch, so no callback leaves the loading dialog open, including codes
        // 2, 301 and 901, which only toast the error.
        dialogDismiss();
        super.onBack(what, data, error, "");
    }



    /**
     * Called with the scheme the user taps. Its fee, schedule id, time text and date are kept for
     * TimeSelectListener, and then its number states are shown in the popup.
     */
    public void optionTimeReq(WsScheme scheme) {
        fee=scheme.fee;
        patschid=scheme.schid;
        time=scheme.getTime();
        optionTime(scheme.list,scheme.getTime());
        bookSchemes=scheme;
    }


    /**
     * 挂号号源
     */
    private void optionTime(List<StateBean> data,String time){
        // The popup and its listener are created once and refilled with the new time text and
        // states on each call.
        if (numbersPopupView==null){
            numbersPopupView=new TimeListPopup(this);
            numbersPopupView.setListener(new TimeSelectListener());
        }
        numbersPopupView.setTimeText(time);
        numbersPopupView.setStates(data);

        numbersPopupView.showInRoot(Gravity.BOTTOM);
    }


    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {

            selectPager=index;

            // The tab index picks the booking hospital from docs, and schedules for that hospital
            // are then requested.
            hosid=docs.get(index).bookHosId;//医院id
            docSchedulingData();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * 号源选择事件
     */
    class TimeSelectListener implements TimeListPopup.StateCallback{

        @Override
        public void onStateSelected(StateBean state) {
            // isLogin gates ordering; without login the user is sent to the login screen by class
            // name and nothing is stored.
            if (isLogin){
                orderData.bookNum =new WsResNum();
                orderData.bookNum.numtime=state.numtime;
                orderData.bookScheme=new WsScheme();
                orderData.bookScheme.time=state.numtime;
                orderData.bookScheme.patschid=patschid;
                // ampm is the last three characters of the scheme's time text; for text of length
                // 10 it takes characters 7 to 9, so the text needs at least three characters.
                orderData.bookScheme.ampm=time.substring(time.length()-3);
                orderData.bookScheme.schdate=bookSchemes.schdate;
                orderData.bookScheme.fee=fee;
                // The filled order travels as a bean to HosRegisterConfirmActivity.
                IntentHelper.startActivityWithBean(HosRegisterConfirmActivity.class,orderData);
            }else{
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                ToastUtils.showToast("请登录");
            }



        }
    }
}
