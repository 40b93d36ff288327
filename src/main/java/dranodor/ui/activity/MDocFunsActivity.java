/*
 * Builds the "all apps" screen: two swipeable tab pages of function entries plus four cards filled
 * from cached data, and it routes each tap to another screen. initViews binds the views and
 * registers this activity as click listener. initData fills the cards from home data cached in
 * DataStore, and onClick dispatches by view id. One entry asks HospitalBookManager for a hospital
 * list, and onBack picks the target screen from how many hospitals came back. Entries tested in
 * onClick before the login check open for anyone; those after it send guests to the login screen
 * first.
 */
package dranodor.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import modulebase.net.config.ApiConfig;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MBaseWeb;
import modulebase.image.ImageLoader;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import dranodor.R;
import dranodor.net.manager.hospital.HospitalBookManager;
import dranodor.net.res.home.DocAction;
import dranodor.net.res.home.DocHomeRes;
import dranodor.net.res.hos.YyghYyxx;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.hos.HosMedicalActivity;
import dranodor.ui.activity.hos.HospitaBlocksActivity;
import dranodor.ui.activity.hos.HospitaBlocksWebActivity;
import dranodor.ui.activity.hos.HospitaDetailsActivity;
import dranodor.ui.activity.hos.HospitalsActivity;
import dranodor.ui.activity.nurse.NetNurseMainActivity;
import dranodor.ui.view.tab.home.HomeViewPagerLayout;

/**
 * 描述:全部应用首界面
 */

public class MDocFunsActivity extends MBaseNormalBar {

    /**
     * Children of the two tab pages are looked up through these views.
     */
    private View homeTabView1, homeTabView2;
    /**
     * Created lazily by onHos and reused for later taps.
     */
    private HospitalBookManager hospitalsManager;
    /**
     * Card views for the Tj, Nj, Sz and Ward rows, each filled by setAction.
     */
    private ImageView mdocTjIv, mdocNjIv, mdocSzIv, mdocWardIv;
    private TextView mdocTjNameTv, mdocTjMsg1Tv, mdocNjNameTv, mdocNjMsg1Tv,
            mdocSzNameTv, mdocSzMsg1Tv, mdocWardNameTv, mdocWardMsg1Tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdoc_activity_funs);
        setBarColor();
        setBarTvText(1, "全部应用");
        setBarBack();
        initViews();
        initData();
    }

    private void initData() {
        // Reads the home data cached under appHomeDataKey; with nothing cached the method returns
        // and the cards keep their layout content.
        DocHomeRes obj = (DocHomeRes) DataStore.loadObject(DataStore.appHomeDataKey);
        if (obj == null) return;
        // The index chooses the card: getZh goes to index 3, which fills the Ward row, and getSz
        // goes to index 4, the Sz row.
        setAction(1, obj.getTj());
        setAction(2, obj.getNj());
        setAction(3, obj.getZh());
        setAction(4, obj.getSz());
    }

    private void initViews() {
        HomeViewPagerLayout layout = (HomeViewPagerLayout) findViewById(R.id.home_tab_layout);
        mdocTjIv = (ImageView) findViewById(R.id.mdoc_tj_iv);
        mdocTjNameTv = (TextView) findViewById(R.id.mdoc_tj_name_tv);
        mdocTjMsg1Tv = (TextView) findViewById(R.id.mdoc_tj_msg1_tv);
        mdocNjIv = (ImageView) findViewById(R.id.mdoc_nj_iv);
        mdocNjNameTv = (TextView) findViewById(R.id.mdoc_nj_name_tv);
        mdocNjMsg1Tv = (TextView) findViewById(R.id.mdoc_nj_msg1_tv);
        mdocSzIv = (ImageView) findViewById(R.id.mdoc_sz_iv);
        mdocSzNameTv = (TextView) findViewById(R.id.mdoc_sz_name_tv);
        mdocSzMsg1Tv = (TextView) findViewById(R.id.mdoc_sz_msg1_tv);
        mdocWardIv = (ImageView) findViewById(R.id.mdoc_ward_iv);
        mdocWardNameTv = (TextView) findViewById(R.id.mdoc_ward_name_tv);
        mdocWardMsg1Tv = (TextView) findViewById(R.id.mdoc_ward_msg1_tv);
        findViewById(R.id.mdoc_tj_rl).setOnClickListener(this);
        // Inflated with a null parent, then handed to the pager as its two pages.
        homeTabView1 = LayoutInflater.from(this).inflate(R.layout.mdoc_layout_home_tab4, null);
        homeTabView2 = LayoutInflater.from(this).inflate(R.layout.mdoc_layout_home_tab2, null);
        layout.addPages(homeTabView1, homeTabView2);
        layout.setSelectIndex(0);

        // Each entry forwards its click to onClick(int) with this activity as the listener.
        homeTabView1.findViewById(R.id.mdoc_home_fun1_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun2_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun3_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun4_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun5_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun6_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun7_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun8_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun9_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun10_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun11_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun12_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun13_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun14_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun15_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun16_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun17_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun18_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun19_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun21_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun22_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun23_tv).setOnClickListener(this);
        homeTabView1.findViewById(R.id.mdoc_home_fun24_tv).setOnClickListener(this);

        homeTabView2.findViewById(R.id.mdoc_home_network_ll).setOnClickListener(this);
        homeTabView2.findViewById(R.id.mdoc_home_continuation_ll).setOnClickListener(this);
        homeTabView2.findViewById(R.id.mdoc_home_net_nurse_ll).setOnClickListener(this);
        homeTabView2.findViewById(R.id.mdoc_home_consult_fast_rl).setOnClickListener(this);
    }


    @Override
    protected void onClick(int vId) {
        // Branch order matters: any id tested before the isLogin check works for guests, while any
        // id that reaches that check without a login stops there.
        if (vId == R.id.mdoc_home_fun1_tv) {
            IntentHelper.startActivity(application.classFor("HosGuideActivity"));
        } else if (vId == R.id.mdoc_home_fun2_tv) {
            // Same target as fun3 but with a different type argument: "3" here, "4" there.
            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), new String[]{"3"});
        } else if (vId == R.id.mdoc_home_fun3_tv) {
            IntentHelper.startActivity(application.classFor("HospitaOptionlActivity"), new String[]{"4"});
        } else if (vId == R.id.mdoc_home_fun6_tv) {
            // Goes through the hospital lookup instead of opening a screen directly; the result
            // arrives in onBack.
            onHos(1);
        } else if (vId == R.id.mdoc_home_fun7_tv) {
            IntentHelper.startActivity(HospitaBlocksWebActivity.class);
        } else if (vId == R.id.mdoc_home_fun8_tv) {
            IntentHelper.startActivity(application.classFor("HelpActivity"), new String[]{"2"});
        } else if (vId == R.id.mdoc_home_fun12_tv) {
            //暂无操作
        } else if (vId == R.id.mdoc_home_fun13_tv) {
            functionNotOpened();
        } else if (vId == R.id.mdoc_home_fun14_tv) {
            functionNotOpened();
        } else if (vId == R.id.mdoc_home_fun15_tv) {
            functionNotOpened();
        } else if (vId == R.id.mdoc_home_fun16_tv) {
            functionNotOpened();
        } else if (vId == R.id.mdoc_home_fun21_tv) {
            functionNotOpened();
        } else if (vId == R.id.mdoc_home_fun17_tv) {
            IntentHelper.startActivity(HospitalsActivity.class, new String[]{"4"});
        } else if (vId == R.id.mdoc_home_fun24_tv) {
            // fun24, fun22 and the continuation entry all open the same query screen with the
            // arguments "" and "2".
            IntentHelper.startActivity(MDocQueryActivity.class, new String[]{"", "2"});
        } else if (vId == R.id.mdoc_home_fun19_tv) {
            //暂无操作
        } else if (vId == R.id.mdoc_home_fun23_tv) {//左手医生
            IntentHelper.startActivity(application.classFor("LeftHandActivity"));
        } else if (vId == R.id.mdoc_home_fun22_tv) {
            IntentHelper.startActivity(MDocQueryActivity.class, new String[]{"", "2"});
        } else if (vId == R.id.mdoc_home_consult_fast_rl) {//快捷会诊
            IntentHelper.startActivity(application.classFor("HospitalDeptsConsultActivity"));
        } else if (!isLogin) {
            ToastUtils.showToast("请登录");
            IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
        } else if (vId == R.id.mdoc_home_fun4_tv) {
            IntentHelper.startActivity(application.classFor("RegisteredOrderTakeActivity"));
        } else if (vId == R.id.mdoc_home_fun5_tv) {
            // The same patient query screen serves five entries, told apart by the string
            // argument: fun5 "4", fun9 "1", fun10 "3", fun11 "2", fun18 "7".
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), new String[]{"4"});
        } else if (vId == R.id.mdoc_home_fun9_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), new String[]{"1"});
        } else if (vId == R.id.mdoc_home_fun10_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), new String[]{"3"});
        } else if (vId == R.id.mdoc_home_fun11_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), new String[]{"2"});
        } else if (vId == R.id.mdoc_home_fun18_tv) {
            IntentHelper.startActivity(application.classFor("HospitaliPatQueryActivity"), new String[]{"7"});
        } else if (vId == R.id.mdoc_home_network_ll) {//网络病房
            IntentHelper.startActivity(application.classFor("MRoomHomeActivity"));
        } else if (vId == R.id.mdoc_home_continuation_ll) {//继续问诊
            IntentHelper.startActivity(MDocQueryActivity.class, new String[]{"", "2"});
        } else if (vId == R.id.mdoc_home_net_nurse_ll) {//网络护理
            // Opens with clear-top instead of the plain start used by the other entries.
            IntentHelper.startActivityClearTop(NetNurseMainActivity.class);
        } else if (vId == R.id.mdoc_tj_rl) {//体检中心
            // The physical exam page is shown in HosMedicalActivity as a web bean without its own
            // bar, with the title and a URL taken from ApiConfig.
            MBaseWeb web = new MBaseWeb();
            web.isNotBar = true;
            web.type = 1;
            web.title = "体检中心";
            web.url = ApiConfig.getPhysicalExamUrl();
            IntentHelper.startActivityWithBean(HosMedicalActivity.class, web);
        } else if (vId == R.id.mdoc_nj_rl || vId == R.id.mdoc_sz_rl || vId == R.id.mdoc_ward_rl) {
            functionNotOpened();
        }
    }

    private void setAction(int index, DocAction action) {
        // A null action leaves that card with its layout defaults.
        if (action == null) return;
        switch (index) {
            case 1:
                // Loads the remote picture with a local placeholder drawable and a corner radius
                // of 5; all four cards use the same placeholder.
                ImageLoader.loadRoundedCorners(this, action.picUrl, R.drawable.mdoc_home_tj, 5, mdocTjIv);
                mdocTjNameTv.setText(action.title);
                mdocTjMsg1Tv.setText(action.synopsis);
                break;
            case 2:
                ImageLoader.loadRoundedCorners(this, action.picUrl, R.drawable.mdoc_home_tj, 5, mdocNjIv);
                mdocNjNameTv.setText(action.title);
                mdocNjMsg1Tv.setText(action.synopsis);
                break;
            case 3:
                ImageLoader.loadRoundedCorners(this, action.picUrl, R.drawable.mdoc_home_tj, 5, mdocWardIv);
                mdocWardNameTv.setText(action.title);
                mdocWardMsg1Tv.setText(action.synopsis);
                break;
            case 4:
                ImageLoader.loadRoundedCorners(this, action.picUrl, R.drawable.mdoc_home_tj, 5, mdocSzIv);
                mdocSzNameTv.setText(action.title);
                mdocSzMsg1Tv.setText(action.synopsis);
                break;
        }
    }

    private void onHos(int type) {
        if (hospitalsManager == null) hospitalsManager = new HospitalBookManager(this);
        // The dialog stays up until onBack dismisses it.
        dialogShow();
        // The type is sent as text, so 1 becomes "1".
        hospitalsManager.request(String.valueOf(type));
    }


    @Override
    public void onBack(int what, Object object, String msgId, String msg) {
        // Only what 2223 carries the hospital list; any other callback just dismisses the dialog
        // and passes through.
        if (what == 2223) {
            List<YyghYyxx> list = (List<YyghYyxx>) object;
            // Cleared so that only the empty-list message below reaches super.onBack.
            msgId = "";
            // More than one hospital opens the list, with msg forwarded as its argument. None sets
            // the message. Exactly one goes straight to that hospital by yyid: to the blocks
            // screen when msg is "2", otherwise to details.
            if (list.size() > 1) IntentHelper.startActivity(HospitalsActivity.class, new String[]{msg});
            else if (list.size() == 0) msgId = "没有获取到医院信息";
            else {
                YyghYyxx check = list.get(0);
                if ("2".equals(msg)) IntentHelper.startActivity(HospitaBlocksActivity.class, new String[]{check.yyid});
                else IntentHelper.startActivity(HospitaDetailsActivity.class, new String[]{check.yyid});
            }
        }
        // Runs for every callback, so the dialog from onHos closes whatever the result.
        dialogDismiss();
        super.onBack(what, object, msgId, "");
    }
}
