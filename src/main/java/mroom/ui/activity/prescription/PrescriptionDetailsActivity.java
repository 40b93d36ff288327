/*
 * Shows one invoice, passed as an InvoiceInfo extra. The header holds a barcode of the patient's
 * record number, and the action buttons shown depend on the invoice type. An InvoiceDetailTask
 * loads the line items, which setData folds into one list row per subtotal group; tapping a row
 * opens that group's items. Delivery runs as a chain. An express-details lookup either reports
 * that delivery is already under way or opens address selection. The address picked comes back as
 * an ExpressAddrItem event, which triggers an ExpressAddTask. On success a viewType 4 event is
 * posted to the distribution page. EventBus registration starts at the end of onCreate and stops
 * in onDestroy.
 */
package mroom.ui.activity.prescription;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.utile.QRCodeUtil;

import java.util.ArrayList;
import java.util.List;

import modulebase.util.ToastUtils;
import modulebase.util.IntentHelper;
import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.activity.MBaseCodeActivity;

import lorrizo.net.express.ExpressDetailsTask;
import lorrizo.net.express.ExpressAddTask;
import lorrizo.net.req.express.InvoiceInfo;
import lorrizo.ui.event.ExpressAddrItem;
import lorrizo.ui.activity.express.ExpressAddrOptionActivity;

import mroom.R;
import mroom.net.invoice.InvoiceDetailTask;
import mroom.net.res.prescription.InvoiceDetailInfo;
import mroom.ui.activity.pay.RecipePayActivity;
import mroom.ui.adapter.prescription.InvoiceDetailAdapter;
import mroom.ui.bean.PrescriptionProjectDetailsData;
import mroom.ui.bean.PrescriptionProjects;
import mroom.ui.hospital.HospitalVisitDialog;
import mroom.ui.prescription.PrescriptionDistributionPage;

import com.library.baseui.util.number.MoneyFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * des:处方详情
 */
public class PrescriptionDetailsActivity extends MBaseNormalBar implements AdapterView.OnItemClickListener {

    TextView prescriptionExamineTv;
    TextView prescriptionHosTv;
    TextView prescriptionHomeTv;
    TextView prescriptionPayTv;
    ListView lv;
    private InvoiceDetailAdapter adapter;
    private InvoiceInfo invoiceInfo;
    private InvoiceDetailTask prescriptionDetailsManager;
    /**
     * Indexed in parallel with the subtotal rows: a row with index n opens projects.get(n).
     */
    private List<List<PrescriptionProjects>> projects;
    private HospitalVisitDialog dialogGoHos;
    private ExpressDetailsTask expressDetailsManager;
    private ExpressAddTask expressAddManager;
    /**
     * The record number from the invoice's patient. It drives the barcode, the header text and the
     * full-screen code view.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_details, true);
        setBarTvText(1, "处方检查");
        setBarBack();
        setBarColor();
        prescriptionExamineTv = (TextView) findViewById(R.id.prescription_examine_tv);
        prescriptionHosTv = (TextView) findViewById(R.id.prescription_hos_tv);
        prescriptionHomeTv = (TextView) findViewById(R.id.prescription_home_tv);
        prescriptionPayTv = (TextView) findViewById(R.id.prescription_pay_tv);
        lv = (ListView) findViewById(R.id.lv);
        findViewById(R.id.prescription_examine_tv).setOnClickListener(this);
        findViewById(R.id.prescription_hos_tv).setOnClickListener(this);
        findViewById(R.id.prescription_home_tv).setOnClickListener(this);
        findViewById(R.id.prescription_pay_tv).setOnClickListener(this);
        invoiceInfo = (InvoiceInfo) getObjectExtra("bean");
        // The "bean" extra must be present before addHead and setState run, because both read
        // invoiceInfo and code.
        code = invoiceInfo.pat.getCompatRecordNumber();

        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        addHead();
        setState();
        adapter = new InvoiceDetailAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);

        prescriptionDetailsManager = new InvoiceDetailTask(this);
        expressDetailsManager = new ExpressDetailsTask(this);
        prescriptionDetailsManager.setInvoiceId(invoiceInfo.invID);
        expressAddManager = new ExpressAddTask(this);
        // The invoice id is set before this first request. Until it returns, projects stays null.
        doRequest();

        // Registered last, so address events are handled only once the express tasks exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void doRequest() {
        prescriptionDetailsManager.request();
    }

    private void addHead() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_prescription_details_head, null);
        ImageView codeIV = (ImageView) headView.findViewById(R.id.order_code_iv);
        TextView orderCodeTv = (TextView) headView.findViewById(R.id.order_code_tv);
        if (!TextUtils.isEmpty(code)) {
            // The barcode is 600 by 210 and is built only for a non-empty record number. Without
            // one the image has no click listener, so the order_code_iv branch of onClick cannot
            // fire.
            Bitmap bitmap = QRCodeUtil.creatBarcode(this, code, 600, 210, false);//创建图片
            codeIV.setImageBitmap(bitmap);
            codeIV.setOnClickListener(this);
        }
        orderCodeTv.setText("病案号：" + (TextUtils.isEmpty(code) ? "暂无" : code));

        TextView orderStateTv = (TextView) headView.findViewById(R.id.order_state_tv);
        TextView orderProjectNameTv = (TextView) headView.findViewById(R.id.order_project_name_tv);
        TextView orderProjectPriceTv = (TextView) headView.findViewById(R.id.order_project_price_tv);
        TextView orderPriceManTv = (TextView) headView.findViewById(R.id.order_price_man_tv);
        TextView orderBillTv = (TextView) headView.findViewById(R.id.order_bill_tv);
        TextView orderTimeTv = (TextView) headView.findViewById(R.id.order_time_tv);
        TextView orderRemarkTv = (TextView) headView.findViewById(R.id.order_remark_tv);
        orderProjectNameTv.setText(invoiceInfo.getInvoiceCateDesc());
        orderProjectPriceTv.setText(MoneyFormat.format(invoiceInfo.totalAmount));
        orderTimeTv.setText(invoiceInfo.invDate);
        orderBillTv.setText(invoiceInfo.invNo);
        orderPriceManTv.setText("");
        orderRemarkTv.setText("");
        orderStateTv.setVisibility(View.GONE);//状态
        headView.findViewById(R.id.order_remark_ll).setVisibility(View.GONE);
        headView.findViewById(R.id.order_price_man_ll).setVisibility(View.GONE);
        lv.addHeaderView(headView);
    }

    /**
     * 判断状态的变化
     */
    private void setState() {
        prescriptionExamineTv.setVisibility(View.GONE);
        prescriptionHosTv.setVisibility(View.GONE);
        prescriptionHomeTv.setVisibility(View.GONE);
        prescriptionPayTv.setVisibility(View.GONE);
        // Types -10 and 3 show examine, home delivery and hospital. Type 0 shows only pay. Type 1
        // shows only examine. Type 2 shows home delivery and hospital. Any other value leaves all
        // four hidden.
        int type = invoiceInfo.getType();
        switch (type) {
            case -10:
            case 3:
                prescriptionExamineTv.setVisibility(View.VISIBLE);
                prescriptionHomeTv.setVisibility(View.VISIBLE);
                prescriptionHosTv.setVisibility(View.VISIBLE);
                break;
            case 0:
                prescriptionPayTv.setVisibility(View.VISIBLE);
                break;
            case 1:
                prescriptionExamineTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                prescriptionHomeTv.setVisibility(View.VISIBLE);
                prescriptionHosTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onClick(int v) {
        if (v == R.id.order_code_iv) {//点击病案条码
            IntentHelper.startActivity(MBaseCodeActivity.class, code);
        } else if (v == R.id.prescription_examine_tv)//处方检查
            dialogShow(1);
        else if (v == R.id.prescription_hos_tv)
            dialogShow(2);
        else if (v == R.id.prescription_home_tv) {//处方配送
            // Delivery starts with a lookup by invoice number. Its answer in onBack, code 1000,
            // decides whether an address is needed.
            expressDetailsManager.setInvoiceNo(invoiceInfo.invNo);
            expressDetailsManager.request();
            dialogShow();
        } else if (v == R.id.prescription_pay_tv) {//处方缴费
            IntentHelper.startActivity(RecipePayActivity.class);
        }
    }

    private void dialogShow(int position) {
        if (dialogGoHos == null)
            dialogGoHos = new HospitalVisitDialog(this);
        dialogGoHos.showOption(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击头部
        if (position == 0)
            return;
        // ListView positions count the header view, so position 1 maps to adapter item 0. The date
        // row has index -1 and is ignored.
        InvoiceDetailInfo detailInfo = adapter.getItem(position - 1);
        int index = detailInfo.index;
        if (index < 0)//点击头部与最后一条合计
            return;
        PrescriptionProjectDetailsData data = new PrescriptionProjectDetailsData();
        data.deptName = invoiceInfo.admLoc;
        data.docName = "";
        data.projectName = detailInfo.itemDesc;
        // A row's index comes from setData's subtotal counter, so it names the group collected
        // before that subtotal.
        data.projects = projects.get(index);
        IntentHelper.startActivityWithBean(PrescriptionProjectActivity.class, data);
    }

    @Override
    public void onBack(int what, Object object, String message, String flag) {
        switch (what) {
            // A null or empty list leaves the adapter empty, so the empty-state call gets true.
            case 300://处方明细（发票明细）
                List<InvoiceDetailInfo> detailInfos = (List<InvoiceDetailInfo>) object;
                setData(detailInfos);
                loadingSucceed();
                loadingSucceed(adapter.getCount() == 0, true);
                break;
            // A non-null result means a delivery already exists. A null result opens address
            // selection, whose choice returns through the ExpressAddrItem subscriber.
            case 1000://配送详情
                if (object != null)
                    ToastUtils.showToast("正在配送");
                else
                    IntentHelper.startActivity(ExpressAddrOptionActivity.class);
                break;
            // The success text replaces message before it reaches super.onBack. A viewType 4 item
            // aimed at PrescriptionDistributionPage is posted.
            case 900://添加配送成功
                message = "添加配送成功";
                ExpressAddrItem item = new ExpressAddrItem();
                item.viewType = 4;
                item.targetClass = PrescriptionDistributionPage.class;
                EventBus.getDefault().post(item);
                break;
            default:
                loadingFailed();
                break;
        }
        dialogDismiss();
        // Every branch, failures included, dismisses the loading dialog before the base class
        // handles the result.
        super.onBack(what, object, message, flag);
    }

    private void setData(List<InvoiceDetailInfo> infos) {
        // An early return keeps the previous projects and items, since nothing is reset here.
        if (infos == null || infos.size() == 0)
            return;
        projects = new ArrayList<>();
        List<PrescriptionProjects> projectSub = new ArrayList<>();
        List<InvoiceDetailInfo> details = new ArrayList<>();

        //添加开处方的日期
        InvoiceDetailInfo infoHead = new InvoiceDetailInfo();
        // The first row is a type 1 title of invoice date and department. Its index of -1 makes
        // onItemClick ignore it.
        infoHead.type = 1;
        infoHead.title = invoiceInfo.invDate + "    " + invoiceInfo.admLoc;
        infoHead.index = -1;
        details.add(infoHead);

        // num counts the closed subtotal groups and becomes each row's index into projects.
        int num = 0, size = infos.size();
        InvoiceDetailInfo subInfo = new InvoiceDetailInfo();
        for (int i = 0; i < size; i++) {
            InvoiceDetailInfo detailInfo = infos.get(i);
            String itemName = detailInfo.itemCateDesc;
            String item = detailInfo.itemDesc;
            // "合计" (total) rows are appended as type 3 rows right away and never join a group.
            if ("合计".equals(itemName)) {
                detailInfo.type = 3;
                detailInfo.itemDesc = itemName;
                details.add(detailInfo);
                continue;
            }
            // A row with both a category and an item names the current group after its category.
            // Later item-only rows keep that name.
            if (!TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(item))
                subInfo.itemDesc = itemName;
            // Any row with an item description is collected into the open group, whatever its
            // category.
            if (!TextUtils.isEmpty(item)) {
                PrescriptionProjects projects = new PrescriptionProjects();
                projects.projectName = detailInfo.itemDesc;
                projects.projectCount = detailInfo.qty;
                projects.projectUnit = detailInfo.uom;
                projects.projectPrice = detailInfo.price;
                projects.projectTotal = detailInfo.fee;
                projectSub.add(projects);
            }

            //只保留一级及其数据
            if ("小计".equals(itemName)) {
                // A "小计" (subtotal) row closes the group. For example, rows (西药, a), ("", b), (小计,
                // "", 30) give one list row titled 西药 with fee 30 and index 0, and projects.get(0)
                // holds a and b.
                subInfo.fee = detailInfo.fee;
                subInfo.index = num++;
                details.add(subInfo);
                this.projects.add(projectSub);
                // Fresh objects start the next group, so earlier rows and lists are not changed.
                // Items after the last subtotal are never shown.
                subInfo = new InvoiceDetailInfo();
                projectSub = new ArrayList<>();
            }
        }
        // The list ends up as the date row, one row per subtotal, and the total rows in their
        // original order.
        adapter.setItems(details);
    }

    /**
     * 地址的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrItem addrData) {
        // Events whose isAllowed check rejects this class name are ignored.
        if (!addrData.isAllowed(getClass().getName()))
            return;
        // Only viewType 3, a picked address, sends the add-delivery request, with the patient, the
        // invoice and the chosen address.
        if (addrData.viewType == 3) {//选中地址
            dialogShow();
            expressAddManager.setExpressInfo(invoiceInfo.pat, invoiceInfo, addrData.addr);
            expressAddManager.request();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops address events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
