/*
 * Shows one doctor's profile with a tab of schedules per department, then walks a booking through
 * to MRoomRegisterConfirmActivity. orderData is filled step by step: ids from the extras, names
 * from setDoc, the department and schedule in optionBookScheme, and the number in onPopupBack.
 * Choosing a schedule starts a number fetch, and its 900 reply opens a DeptNumberPopup. Picking a
 * number there sends the whole orderData on.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.adapter.MBasePageStringAdapter;
import modulebase.ui.pages.MBaseViewPage;
import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import mroom.R;
import mroom.net.registration2.DocWorkTask;
import mroom.net.registration2.NumberTask;
import mroom.net.res.registered.GhHisSchemeVo;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;
import mroom.net.res.registered.YyghYyysVo;
import mroom.ui.bean.RegisteredOrderData;
import mroom.ui.registered.scheme.SchemeListPage;
import mroom.ui.dept.DeptNumberPopup;

public class MRoomRegisterDocActivity extends MBaseNormalBar {

    ImageView docIv;
    TextView docNameTv;
    TextView docDeptTv;
    TextView docHosTv;
    TextView docGoodsTv;
    /**
     * Fetches the doctor and schedules; reissued by doRequest.
     */
    private DocWorkTask docWorkManager;
    private NumberTask numbrsManager;
    /**
     * Created on first use and reused for later selections.
     */
    private DeptNumberPopup numbersPopupView;
    private RegisteredOrderData orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_doc, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "网络名医馆");
        docIv = (ImageView) findViewById(R.id.doc_iv);
        docNameTv = (TextView) findViewById(R.id.doc_name_tv);
        docDeptTv = (TextView) findViewById(R.id.doc_dept_tv);
        docHosTv = (TextView) findViewById(R.id.doc_hos_tv);
        docGoodsTv = (TextView) findViewById(R.id.doc_goods_tv);
        findViewById(R.id.doc_rl).setOnClickListener(this);
        start101();
    }

    /**
     * Reads the hospital id (arg0), doctor id (arg1) and a third parameter (arg2). It builds
     * orderData and both tasks, then makes the first request. This must run before any reply,
     * because the handlers write into orderData.
     */
    public void start101() {
        String hosId = getStringExtra("arg0");
        String docId = getStringExtra("arg1");
        orderData = new RegisteredOrderData();
        orderData.docId = docId;
        orderData.hosId = hosId;
        docWorkManager = new DocWorkTask(this);
        docWorkManager.setDocWorkParams(docId, hosId, getStringExtra("arg2"));
        numbrsManager = new NumberTask(this);
        doRequest();
    }


    /**
     * Repeats only the doctor and schedule fetch; numbers are fetched per selection.
     */
    @Override
    protected void doRequest() {
        docWorkManager.request();
    }


    /**
     * Returns on null. The name is followed by two HTML non-breaking spaces and paired with the
     * title through MoneyFormat.formatPair. The doctor and hospital names are also stored on
     * orderData for the confirm screen.
     */
    public void setDoc(YyghYyysVo vo) {
        if (vo == null) return;
        String name = vo.ysxm;
        String schedule = vo.yszc;
        // A missing title becomes an empty string rather than null in the formatted pair.
        if (schedule == null) schedule = "";

        Spanned spanned = MoneyFormat.formatPair(new String[]{name + "&nbsp;&nbsp;"},new String[]{schedule});
        docNameTv.setText(spanned);

        docHosTv.setText(vo.yymc);
        // Uses the first scheme group's department when groups exist, otherwise the doctor's own
        // department field.
        if (vo.getDeptSchemeList() == null || vo.getDeptSchemeList().size() == 0) {
            docDeptTv.setText(vo.ksmc);
        } else docDeptTv.setText(vo.getDeptSchemeList().get(0).ksmc);


        // The placeholder image is chosen from the doctor's gender code.
        ImageLoader.loadWithPlaceholder(this, vo.yszpwjm, GenderUtils.genderToDocCode(vo.ysxb), docIv);
        String goods = vo.ysjs;
        if (goods == null) goods = "暂未填写";
        docGoodsTv.setText(goods);
        orderData.docName = name;
        orderData.hosName = vo.yymc;
    }


    /**
     * Builds one tab per GhHisSchemeVo, titled with its department name and holding a
     * SchemeListPage of its schedules. An empty list gives no tabs.
     */
    private void setData(List<GhHisSchemeVo> data) {
        ViewPager viewPage = (ViewPager) findViewById(R.id.view_pager);
        TabLayout indicator = (TabLayout) findViewById(R.id.view_pager_indicator);
        ArrayList<String> hintList = new ArrayList<>();
        ArrayList<MBaseViewPage> pages = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            GhHisSchemeVo vo = data.get(i);
            hintList.add(vo.ksmc);
            pages.add(new SchemeListPage(this, vo.schemeList));
        }
        viewPage.setAdapter(new MBasePageStringAdapter(pages, hintList));
        indicator.setupWithViewPager(viewPage);
    }


    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onBack(int messageId, Object data, String message, String description) {
        switch (messageId) {
            case 900:
                dialogDismiss();
                // The reply description is shown as the popup's time text.
                optionTime((List<WsResNum>) data, description);
                break;
            case 901:
                dialogDismiss();
                break;
            case 300:
                YyghYyysVo vo = (YyghYyysVo) data;
                // A null reply falls back to the "bean" extra for the profile, builds no tabs and
                // still counts as loaded.
                if (vo == null) {
                    setDoc((YyghYyysVo) getObjectExtra("bean"));
                    loadingSucceed();
                    return;
                }

                List<GhHisSchemeVo> schemes = vo.getDeptSchemeList();
                // A null scheme list is treated as empty, so setData builds zero tabs.
                if (schemes == null) schemes = new ArrayList<>();
                setDoc(vo);
                setData(schemes);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // The description was already used as popup text, so an empty one is handed on.
        super.onBack(messageId, data, message, "");
    }


    /**
     * A schedule is bookable only when its state is "0" and numremain parses to more than zero.
     * For example, "3" proceeds, while "0" or null shows the full toast. A logged-out user is sent
     * to the login screen first.
     */
    public void optionBookScheme(WsScheme bookScheme) {
        if (!"0".equals(bookScheme.getSchstate())) {
            ToastUtils.showToast("该号源不能预约");
            return;
        }
        if (bookScheme.numremain != null && Integer.parseInt(bookScheme.numremain) > 0) {
            if (!isLogin) {
                IntentHelper.startActivity(application.classFor("MAccountLoginActivity"));
                ToastUtils.showToast("请先登录");
                return;
            }
            // Stored before the request so the popup callback finds the schedule and department on
            // orderData.
            orderData.bookScheme = bookScheme;
            orderData.deptId = bookScheme.deptid;
            orderData.deptName = bookScheme.deptname;

            String time = bookScheme.getTime();
            numbrsManager.setNumberParams(bookScheme.orgid, bookScheme.schid + "", bookScheme.ampm);
            dialogShow();
            // The dialog is closed by the 900 or 901 reply.
            numbrsManager.request(time);
        } else ToastUtils.showToast("该时段的号源已满");
    }

    /**
     * Creates the popup once with this screen as its callback. Each call refreshes its time text
     * and numbers and shows it at the bottom of the root.
     */
    private void optionTime(List<WsResNum> data, String description) {
        if (numbersPopupView == null) {
            numbersPopupView = new DeptNumberPopup(this);
            numbersPopupView.setPopupCallback(this);
        }
        numbersPopupView.setTimeText(description);
        numbersPopupView.setNumbers(data);
        numbersPopupView.showInRoot(Gravity.BOTTOM);
    }

    @Override
    public void onPopupBack(int messageId, int position, Object data) {
        // The chosen number completes orderData before it is passed on to the confirm screen.
        orderData.bookNum = (WsResNum) data;
        IntentHelper.startActivityWithBean(MRoomRegisterConfirmActivity.class, orderData);
    }
}
