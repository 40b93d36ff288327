/*
 * Shows one nurse service's details and only lets the user book it once the nurse agreement has
 * been accepted. doRequest fetches the service by the "arg0" extra. Result 500 fills the views
 * through initData and then asks for the agreement name (6200). Tapping the name fetches the
 * agreement (800) and opens it in NurseProtocolActivity. Acceptance lives in isSelect, is saved
 * under DataStore.isReadNurseKey as "1" or "0", and can also change through FlagValue events on
 * EventBus. The tab bar and the scroll view are kept in step through the isScrollTab flag and the
 * section heights.
 */
package dranodor.ui.activity.nurse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import modulebase.image.ImageLoader;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.bean.MBaseWeb;
import modulebase.util.DataStore;
import modulebase.util.IntentHelper;
import modulebase.util.TextHelper;
import modulebase.util.ToastUtils;

import dranodor.AppResources;
import dranodor.net.manager.info.HelpDetailRequest;
import dranodor.net.manager.info.SysCommentRequest;
import dranodor.net.manager.nurse.serve.ServeDetailsFetcher;
import dranodor.net.res.nurse.NurseServiceRes;
import dranodor.net.res.other.HelpDetailsRes;
import dranodor.ui.item.FlagValue;
import dranodor.ui.view.tab.TabLayoutView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceIntroductionActivity extends MBaseNormalBar{

    private LinearLayout serviceIntroduceLl;
    private LinearLayout suitableCrowdLl;
    private ImageView servicePictures;
    private TextView name;
    private TextView technology;
    private TextView money;
    private TextView money2;
    private TextView selectTv;
    private TextView protocolNameTv;
    private TextView serviceTimeTv;
    private NurseServiceRes nurseServiceRes;
    /**
     * Three states: null means no choice has been stored, so a checkbox tap opens the agreement
     * instead of toggling; booking needs true.
     */
    private Boolean isSelect;
    private MBaseWeb web;
    private HelpDetailsRes help;
    private TextView serviceIntroducetv;
    private TextView suitableCrowdtv;
    private TextView mattersNeedingAttentiontv;
    private NestedScrollView scrollView;
    private TabLayoutView tabLayoutView;
    /**
     * Set by a tab tap so the scroll it causes does not re-pick tabs in ScrollListener; any touch
     * on the scroll view clears it.
     */
    private boolean isScrollTab;
    /**
     * Scroll offsets for tabs 1 and 2, measured on the first tab tap; 0 for both means not yet
     * measured.
     */
    private int height1;
    private int height2;
    private HelpDetailRequest detailsManager;
    private SysCommentRequest manager;
    private ServeDetailsFetcher serveDetailsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.mdoc_activity_service_introduction,true);
        setBarBack();
        setBarColor();
        setBarTvText(1,"服务介绍");
        initViews();
        doRequest();
        // The isRegistered check keeps a second register call from being made for the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//EventBus注册订阅者
        }
    }
    private void initViews(){
        serviceIntroduceLl= (LinearLayout) findViewById(AppResources.Id.mdco_service_introduce_ll);
        suitableCrowdLl= (LinearLayout) findViewById(AppResources.Id.mdoc_suitable_crowd_ll);
        servicePictures= (ImageView) findViewById(AppResources.Id.service_description_pictures_img);
        name= (TextView) findViewById(AppResources.Id.service_description_name_tv);
        technology= (TextView) findViewById(AppResources.Id.service_description_technology_tv);
        money= (TextView) findViewById(AppResources.Id.service_description_money_tv);
        money2= (TextView) findViewById(AppResources.Id.service_description_money_tv2);
        protocolNameTv= (TextView) findViewById(AppResources.Id.protocol_name_tv);
        selectTv= (TextView) findViewById(AppResources.Id.select_tv);
        serviceTimeTv= (TextView) findViewById(AppResources.Id.service_time_tv);
        serviceIntroducetv= (TextView) findViewById(AppResources.Id.mdoc_service_introduce_tv);
        suitableCrowdtv= (TextView) findViewById(AppResources.Id.mdoc_suitable_crowd_tv);
        mattersNeedingAttentiontv= (TextView) findViewById(AppResources.Id.mdco_matters_needing_attention_tv);

        findViewById(AppResources.Id.immediate_appointment_cb).setOnClickListener(this);
        selectTv.setOnClickListener(this);
        protocolNameTv.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void initData(){
        // Needs nurseServiceRes to be set, so it runs only from the 500 result.
        serviceIntroducetv.setText(TextHelper.fromHtml(nurseServiceRes.serveContent));
        suitableCrowdtv.setText(TextHelper.fromHtml(nurseServiceRes.suitedCrowd));
        mattersNeedingAttentiontv.setText(TextHelper.fromHtml(nurseServiceRes.attention));
        ImageLoader.loadWithPlaceholder(this,nurseServiceRes.imageUrl, AppResources.DrawableIds2.default_image,servicePictures);
        name.setText(nurseServiceRes.serveName);
        technology.setText(TextHelper.fromHtml(nurseServiceRes.serveIntro));
        money.setText("￥"+nurseServiceRes.getServePrice());
        money2.setText("￥"+nurseServiceRes.getServePrice());
        // Tab and scroll listeners are attached only here, after the service data has loaded.
        tabLayoutView = (TabLayoutView) findViewById(AppResources.Id.tab_layout_view);
        tabLayoutView.setOnTabOptionListener(new TabListener());
        scrollView = (NestedScrollView) findViewById(AppResources.Id.nested_scroll_view);
        scrollView.setOnScrollChangeListener(new ScrollListener());
        scrollView.setOnTouchListener(new TouchListener());

        String[] ss= {"服务介绍","适应人群","注意事项"};
        tabLayoutView.setTabTitle(ss);
        // With serveTime 2 the two texts are "服务时长" and "2小时", each with its own colour.
        Spanned spanned = MoneyFormat.getColorSpanned(new String[]{"#999999", "#FF0000"}, new String[]{"服务时长", nurseServiceRes.serveTime+"小时"});
        serviceTimeTv.setText(spanned);

        // Restores the stored acceptance: empty leaves isSelect null; a value other than "0" or
        // "1" leaves both isSelect and the checkbox as they were.
        String s = DataStore.getValue(DataStore.isReadNurseKey);
        if(TextUtils.isEmpty(s)){
            selectTv.setSelected(false);
            isSelect = null;
        }else{
            if("0".equals(s)){
                selectTv.setSelected(false);
                isSelect = false;
            }else if("1".equals(s)){
                selectTv.setSelected(true);
                isSelect = true;
            }
        }

    }

    @Override
    protected void onClick(int id) {
        if(id== AppResources.Id.immediate_appointment_cb){
            // Null and false both block booking; the toast reuses the agreement title shown in
            // protocolNameTv.
            if(isSelect!=null&&isSelect){
                IntentHelper.startActivityWithBean(ReservationServiceActivity.class,nurseServiceRes);
            }else{
                ToastUtils.showToast("请先阅读"+ protocolNameTv.getText().toString());
            }
        }else if(id==AppResources.Id.select_tv){
            if(isSelect==null){
                // With no stored choice, this runs the protocol_name_tv branch below, so the
                // agreement is opened rather than ticked.
                protocolNameTv.performClick();
            }else{
                // Toggles and saves the same "1"/"0" values that initData reads back.
                isSelect =!isSelect;
                selectTv.setSelected(isSelect);
                if(isSelect){
                    DataStore.saveValue(DataStore.isReadNurseKey,"1");
                }else{
                    DataStore.saveValue(DataStore.isReadNurseKey,"0");
                }
            }
        }else if(id==AppResources.Id.protocol_name_tv){
            // web null means the agreement has not been fetched: the first tap requests it and the
            // 800 result opens it; later taps reuse the cached web.
            if(web==null){
                helpDetailsData();
            }else{
                if(help==null){
                    ToastUtils.showToast("协议异常");
                }else{
                    IntentHelper.startActivityWithBean(NurseProtocolActivity.class,web);
                }
            }
        }
    }

    @Override
    public void onBack(int id, Object data, String message, String state) {
        switch (id){
            case 500:
                // 500 carries the service details; the agreement name is requested only after the
                // views are filled.
                nurseServiceRes= (NurseServiceRes) data;
                initData();
                protocolData();
                break;
            case 800:
                help = (HelpDetailsRes) data;
                dialogDismiss();
                // web is set before the null check, so a null agreement is cached too and later
                // taps show the error toast without fetching again.
                web = new MBaseWeb();
                if(help==null){
                    ToastUtils.showToast("协议异常");
                    return;
                }else{
                    // A "URL" type is opened as a page from sourceUrl (type 1); any other type
                    // renders content as HTML (type 2).
                    if("URL".equals(help.newsType)){
                        web.url =help.sourceUrl;
                        web.title =help.title;
                        web.type=1;
                    }else{
                        web.htmlCode =help.content;
                        web.type=2;
                        web.title =help.title;
                    }
                    IntentHelper.startActivityWithBean(NurseProtocolActivity.class,web);
                }
                break;
            case 801:
                dialogDismiss();
                ToastUtils.showToast(message);
                break;
            case 6200:
                loadingSucceed();
                // 6200 carries the agreement name, shown in 《》 brackets; that text also feeds the
                // toast in onClick.
                protocolNameTv.setText("《"+data+"》");
                break;
            case 6301:
                loadingSucceed();
                ToastUtils.showToast(message);
                break;
            case 501:
                loadingFailed();
                ToastUtils.showToast(message);
                break;
        }
        // The null-agreement branch returns early, so that case skips super.onBack.
        super.onBack(id, data, message, state);
    }

    private void helpDetailsData(){
        // The request is built once and reused, so the title is set only on first use.
        if(detailsManager ==null){
            detailsManager = new HelpDetailRequest(this);
            detailsManager.setNewsTitle("网约护士协议");
        }
        detailsManager.request();
        dialogShow();
    }

    @Override
    protected void doRequest() {
        if(serveDetailsManager ==null){
            serveDetailsManager = new ServeDetailsFetcher(this);
        }
        // The id is read again on every call, so a repeat request fetches the same service.
        serveDetailsManager.setId(getStringExtra("arg0"));
        serveDetailsManager.request();
    }

    public void protocolData() {
        if (manager == null) {
            manager = new SysCommentRequest(this);
            manager.setNurseAgreementKey();
        }
        manager.request();
    }

    /**接收协议勾选状态消息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FlagValue data){
        // Events that fail isAllowed for this activity are ignored.
        if(!data.isAllowed(this)){
            return;
        }
        // Takes the state from the event and saves it in the same "1"/"0" form as a manual toggle.
        isSelect =data.selected;
        selectTv.setSelected(isSelect);
        if(isSelect){
            DataStore.saveValue(DataStore.isReadNurseKey,"1");
        }else{
            DataStore.saveValue(DataStore.isReadNurseKey,"0");
        }
    }

    class TabListener implements TabLayoutView.TabSelectListener{

        @Override
        public void onTabSelected(int position) {
            isScrollTab=true;
            // Heights are read on the first tap, once layout has run. With an intro section of
            // 800px and a crowd section of 400px, tab 1 scrolls to 800 and tab 2 to 1200.
            if(height1==0&&height2==0){
                height1 = serviceIntroduceLl.getHeight();
                height2 = suitableCrowdLl.getHeight()+serviceIntroduceLl.getHeight();
            }
            switch (position){
                case 0:
                    scrollView.scrollTo(0,0);
                    break;
                case 1:
                    scrollView.scrollTo(0,height1);
                    break;
                case 2:
                    scrollView.scrollTo(0,height2);
                    break;
            }
        }
    }

    class ScrollListener implements NestedScrollView.OnScrollChangeListener{

        @Override
        public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldy) {
            // Skips syncing while a tab-driven scroll is in progress.
            if(isScrollTab){
                return;
            }
            // Reads the heights live on each scroll. With heights 800 and 400: y=500 picks tab 0,
            // y=900 picks tab 1, and y=1300 picks tab 1 and then tab 2.
            if(y>=serviceIntroduceLl.getHeight()){
                tabLayoutView.selectTab(1,false);
            }else{
                tabLayoutView.selectTab(0,false);
            }
            if(y>=serviceIntroduceLl.getHeight()+suitableCrowdLl.getHeight()){
                tabLayoutView.selectTab(2,false);
            }
        }
    }

    class TouchListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // A touch hands control back to scroll-driven tab syncing; returning false leaves the
            // event for the scroll view to handle.
            isScrollTab =false;
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
