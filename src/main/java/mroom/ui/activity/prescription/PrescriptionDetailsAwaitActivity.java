/*
 * Shows one unpaid visit bill passed in through the "bean" extra. The list header holds the
 * insurance name, the total amount and the admission date, then comes a date-and-location title
 * row and one row per unpaid item. Tapping an item row builds a one-project detail bean from that
 * item plus the visit's department and doctor, and opens PrescriptionProjectActivity. The pay
 * button sends the patient's record number, ids, the "arg0" extra, the visit row id and the total
 * to RecipePayActivity. A CountPage event with count 1 hides the button area.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.util.IntentHelper;

import mroom.R;
import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.net.res.prescription.UnpaidDetailInfo;
import mroom.ui.activity.pay.RecipePayActivity;
import mroom.ui.adapter.prescription.InvoiceDetailAdapter;
import mroom.ui.bean.PrescriptionProjectDetailsData;
import mroom.ui.bean.PrescriptionProjects;
import mroom.ui.visit.CountPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//待缴费
public class PrescriptionDetailsAwaitActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {


    TextView prescriptionExamineTv;
    TextView prescriptionHosTv;
    TextView prescriptionHomeTv;
    TextView prescriptionPayTv;
    ListView lv;

    private InvoiceDetailAdapter adapter;
    public IllPatRes patRes;

    /**
     * Visit bill read from the "bean" extra in onCreate; addHead, setData, onClick and onItemClick
     * all read it, so it must be set before any of them runs.
     */
    private InvoiceUnpaidInfo data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_details, true);
        setBarTvText(1, "处方检查");
        setBarBack();
        setBarColor();

        prescriptionExamineTv = findViewById(R.id.prescription_examine_tv);
        prescriptionHosTv = findViewById(R.id.prescription_hos_tv);
        prescriptionHomeTv = findViewById(R.id.prescription_home_tv);
        prescriptionPayTv = findViewById(R.id.prescription_pay_tv);
        lv = findViewById(R.id.lv);

        findViewById(R.id.prescription_pay_tv).setOnClickListener(this);

        data = (InvoiceUnpaidInfo) getObjectExtra("bean");
        patRes = data.patRes;

        // The header is added before lv.setAdapter, since ListView on older Android releases
        // rejects addHeaderView once an adapter is set.
        addHead();
        setState();
        adapter = new InvoiceDetailAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        // Runs after the adapter exists because it ends by calling adapter.setItems.
        setData();

        // Registered here and unregistered in onDestroy, so onBack(CountPage) only fires while
        // this screen is alive.
        EventBus.getDefault().register(this);
    }

    private void addHead() {
        View head = LayoutInflater.from(this).inflate(R.layout.item_prescription_details_head, null);
        head.findViewById(R.id.order_code_iv).setVisibility(View.GONE);
        head.findViewById(R.id.order_code_tv).setVisibility(View.GONE);
        head.findViewById(R.id.order_bill_ll).setVisibility(View.GONE);

        TextView stateTv = head.findViewById(R.id.order_state_tv);
        TextView nameTv = head.findViewById(R.id.order_project_name_tv);
        TextView priceTv = head.findViewById(R.id.order_project_price_tv);
        TextView order_price_man_tv = head.findViewById(R.id.order_price_man_tv);
        TextView timeTv = head.findViewById(R.id.order_time_tv);
        TextView remarkTv = head.findViewById(R.id.order_remark_tv);

        nameTv.setText(data.insuName);
        // The cast to Object selects the MoneyFormat.format overload that takes an Object.
        priceTv.setText(MoneyFormat.format((Object)data.amtSum));
        timeTv.setText(data.admDate);

        order_price_man_tv.setText("");
        remarkTv.setText("");

        stateTv.setVisibility(View.GONE);
        head.findViewById(R.id.order_remark_ll).setVisibility(View.GONE);
        head.findViewById(R.id.order_price_man_ll).setVisibility(View.GONE);

        lv.addHeaderView(head);
    }

    private void setState() {
        prescriptionExamineTv.setVisibility(View.GONE);
        prescriptionHosTv.setVisibility(View.GONE);
        prescriptionHomeTv.setVisibility(View.GONE);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.prescription_pay_tv) {
            IntentHelper.startActivity(RecipePayActivity.class, patRes.getCompatRecordNumber(), patRes.id, patRes.patId,getStringExtra("arg0"), data.admRowid, data.amtSum);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //第0项是列表头
        if (position == 0) return;
        int index = ((InvoiceDetailInfo) adapter.getItem(position - 1)).index;
        // The title row carries index -1 and opens nothing.
        if (index < 0) return;
        UnpaidDetailInfo detailInfo = data.unpaidDetailInfos.get(index);

        // This local shadows the field, so the bill is reached through this.data below.
        PrescriptionProjectDetailsData data = new PrescriptionProjectDetailsData();
        data.deptName = this.data.admLoc;
        data.docName = this.data.admDoctor;
        data.projectName = detailInfo.itemType;

        PrescriptionProjects projects = new PrescriptionProjects();
        projects.projectName = detailInfo.itemName;
        projects.projectCount = detailInfo.itemNumber;
        projects.projectUnit = detailInfo.itemUnit;
        projects.projectPrice = detailInfo.itemUnitPrice;
        projects.projectTotal = detailInfo.itemAmount;
        List<PrescriptionProjects> projectsList = new ArrayList<>();
        // The detail screen always gets a list holding exactly this one project.
        projectsList.add(projects);

        data.projects = projectsList;
        IntentHelper.startActivityWithBean(PrescriptionProjectActivity.class, data);
    }

    private void setData() {
        List<UnpaidDetailInfo> list = data.unpaidDetailInfos;
        // With no items only loading is ended; the header built by addHead stays visible with no
        // rows under it.
        if (list == null || list.size() == 0) {
            loadingSucceed();
            return;
        }
        List<InvoiceDetailInfo> list1 = new ArrayList<>();

        InvoiceDetailInfo title = new InvoiceDetailInfo();
        title.type = 1;
        title.title = data.admDate + "    " + data.admLoc;
        // Index -1 marks this row as not tied to any unpaid item; onItemClick skips it.
        title.index = -1;
        list1.add(title);

        int size = list.size();
        for (int i = 0; i < size; i++) {
            UnpaidDetailInfo up = list.get(i);

            InvoiceDetailInfo info = new InvoiceDetailInfo();
            // Only the last item gets type 3; the others keep the default type. E.g. with 3 items,
            // list1 holds the title plus 3 rows, and only i = 2 is type 3.
            if (i + 1 == size) info.type = 3;
            info.itemDesc = up.itemType;
            info.fee = up.itemAmount;
            // The row keeps its position in unpaidDetailInfos so onItemClick can fetch the full
            // item back.
            info.index = i;
            list1.add(info);
        }

        adapter.setItems(list1);
        loadingSucceed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountPage countPage) {
        // Events aimed at other classes, or with any count other than 1, are ignored.
        if (!countPage.isAllowed(getClass().getName())) return;
        if (countPage.count != 1) return;

        findViewById(R.id.btns_ll).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
