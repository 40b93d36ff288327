/*
 * Screen for choosing a delivery address for another flow. It lists the saved addresses with the
 * default one preselected, and tapping a row only moves the selection. The confirm button posts
 * the chosen address as an ExpressAddrItem with viewType 3 to a set of named screens, then closes.
 * An address missing latitude or longitude is refused, and a dialog offers to open it in the edit
 * form instead. Add, modify and delete events from that form trigger a full reload of the list.
 */
package lorrizo.ui.activity.express;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.resources.R;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.adapter.express.ExpressAddrAdapter;
import lorrizo.ui.event.ExpressAddrItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的地址选择界面
 */

public class ExpressAddrOptionActivity extends BaseExpressAddrActivity implements AdapterView.OnItemClickListener {
    private ListView lv;
    private LinearLayout addrAddLl;
    private TextView addrOptionTv;
    private ExpressAddrAdapter adapter;
    private HintDialog dialogHint;
    private ExpressAddrRes addr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_addr_option, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "我的地址");
        setBarTvText(2, 0xff3b9dff, "新建地址");
        addrOptionTv = (TextView) findViewById(R.id.addr_option_tv);
        lv = (ListView) findViewById(R.id.lv);
        addrAddLl = (LinearLayout) findViewById(R.id.addr_add_ll);
        findViewById(R.id.addr_option_tv).setOnClickListener(this);
        findViewById(R.id.addr_add_ll).setOnClickListener(this);
        adapter = new ExpressAddrAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        doRequest();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Selecting a row posts nothing; the choice is sent only when the confirm button is
        // pressed.
        adapter.setSelectedPosition(position);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onBack(int type, String code, Object object) {
        // Type 0 replaces the list and preselects the default. The add prompt is shown only when
        // the list is empty, and the confirm button only when it is not. Type 1 appends the new
        // address, so both views switch to the non-empty state.
        switch (type) {
            case 0:
                List<ExpressAddrRes> items = (List<ExpressAddrRes>) object;
                adapter.setItems(items);
                adapter.selectDefault();
                addrAddLl.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                addrOptionTv.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                adapter.addItem((ExpressAddrRes) object);
                addrAddLl.setVisibility(View.GONE);
                addrOptionTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.addr_option_tv) {
            int i = adapter.getSelectedPosition();
            // A negative position means no row is selected.
            if (i < 0) {
                ToastUtils.showToast("请选择地址");
            } else {
                addr = adapter.getItem(i);
                // Either coordinate being empty blocks the selection, because the picked address
                // needs both.
                if (TextUtils.isEmpty(addr.latitude) || TextUtils.isEmpty(addr.longitude)) {
                    if (dialogHint == null) {
                        dialogHint = new HintDialog(this);
                        dialogHint.setCallback(this);
                        dialogHint.setContent("提示", "  抱歉该地址无经纬度信息，无法使用, 请修改地址", "取消", "去修改");
                        dialogHint.setMsgGravity(Gravity.CENTER);
                        dialogHint.setMsgColor(0xff666666);
                        dialogHint.setButtonColors(0xff999999, 0xffff4859);
                    }
                    dialogHint.show();
                    return;
                }
                ExpressAddrItem items = new ExpressAddrItem();
                // The receivers are named by simple class name; each decides through isAllowed
                // whether to act.
                items.addClassNames("PrescriptionDetailsActivity",
                        "PrescriptionsPayCompletePage",
                        "CopyApplyActivity",
                        "PhotoPresDetailsActivity",
                        "PhotoPrescriptionPager",
                        "ContinuationMainActivity",
                        "ConfOrdersPresActivity",
                        "ReservationServiceActivity"
                );
                items.addr = addr;
                // viewType 3 marks a pick and is kept apart from 0–2 (delete, add, modify), so the
                // reload branches of the address screens ignore it.
                items.viewType = 3;
                EventBus.getDefault().post(items);
                finish();
            }
        } else if (id == R.id.addr_add_ll) {
            option();
        }
    }

    @Override
    public void onDialogBack(int dialogId, int conform, String... s) {
        super.onDialogBack(dialogId, conform, s);
        dialogHint.dismiss();
        if (conform == 2) {
            // address and areaName are blanked on the selected item before it is passed on. The
            // edit form therefore starts with an empty details field, and submit requires new
            // details.
            addr.address = "";
            addr.areaName = "";
            IntentHelper.startActivityWithBean(ExpressAddrCreateActivity.class, addr);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem items) {
        if (!items.isAllowed(getClass().getName()))
            return;
        // Delete, add and modify each trigger a fresh query of the whole list rather than a local
        // patch.
        if (items.viewType == 0 || items.viewType == 1 || items.viewType == 2) {
            manager.queryAddresses();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
