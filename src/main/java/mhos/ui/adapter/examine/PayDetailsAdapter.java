/*
 * Shows one row per ConfirmPayInfo payment record. Each row has a barcode image built from the
 * record's jzkh (or its ready codeBit), the jzkh text, a status label, and an HTML block with the
 * item name, total and time. createItemView binds each row and attaches click listeners to the
 * barcode and the details text. dispatchPartClick then opens either MBaseCodeActivity with the
 * code, or ExaminePayDetailsActivity with the record and the visitType, source and invoice number.
 * The payInfo and totalCostText fields are overwritten on every bind or click, so they hold only
 * the row last handled.
 */
package mhos.ui.adapter.examine;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.utile.QRCodeUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import java.util.ArrayList;

import mhos.AppResources;
import mhos.net.res.pay.ConfirmPayInfo;
import mhos.ui.activity.examine.ExaminePayDetailsActivity;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBaseCodeActivity;
import modulebase.util.AppInfo;
import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;

public class PayDetailsAdapter extends BaseListAdapter<ConfirmPayInfo> {

    private ConfirmPayInfo payInfo;
    private IllPatRes patient;         // 当前操作病人
    /**
     * Both are only forwarded to ExaminePayDetailsActivity when the details text is clicked.
     */
    private String visitType, source;
    private int codeWidth, codeHeight;  // 条码宽高
    /**
     * Set for each row: if totalcost fails to parse, the row shows an empty string.
     */
    private String totalCostText = "";

    public PayDetailsAdapter(IllPatRes patient, String visitType, String source) {
        this.patient = patient;
        this.visitType = visitType;
        this.source = source;
        // 180 and 80 are passed through AppInfo.dipToPx and truncated to int, so every row's
        // barcode gets the same pixel size on a given screen.
        codeWidth = (int) AppInfo.getInstance().dipToPx(180);
        codeHeight = (int) AppInfo.getInstance().dipToPx(80);
    }

    @Override
    protected View createItemView(final int position, View layoutView, ViewGroup parent) {

        PayDetailsViewHolder holder = null;

        // A recycled row keeps its holder in the view tag, so findViewById runs only once per
        // inflated view.
        if (layoutView == null) {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.hos_item_project_pay_details, null);
            holder = new PayDetailsViewHolder(layoutView);
            layoutView.setTag(holder);
        } else {
            holder = (PayDetailsViewHolder) layoutView.getTag();
        }

        payInfo = new ConfirmPayInfo();
        payInfo = items.get(position);

        // This yields null when jzkh is empty, which clears any image left on a recycled row. A
        // non-null codeBit is used as is; otherwise a barcode is generated again on every bind.
        Bitmap bit = createCodeBitmap(parent.getContext(), codeWidth, codeHeight, payInfo.jzkh, payInfo.codeBit);
        holder.codeImage.setImageBitmap(bit); // 条码
        // New listeners carry this row's position, so a recycled view never reports the row it
        // showed before.
        holder.codeImage.setOnClickListener(new PartClickListener(position)); // 放大
        holder.detailText.setOnClickListener(new PartClickListener(position)); // 详情

        holder.codeText.setText(payInfo.jzkh); // 条码内容

        String des = payInfo.remark; // 备注
        // Any status other than "0", "1" or "2" yields an empty label.
        holder.stateText.setText(statusLabel(payInfo.executionstatus)); // 执行状态

        // 收费员为空时给空字符
        if (payInfo.cashierclerk == null) {
            // The default is written back into the list item itself, so it stays after this bind.
            payInfo.cashierclerk = "";
        }
        // 处理结算时间为空时的问题（没结算时间，就给空字符处理）
        if (payInfo.costdate == null) {
            // Without this, a null costdate would be concatenated as the text "null" in the detail
            // block.
            payInfo.costdate = "";
        }

        // 处理合计金额格式
        try{
            // For example, "12.5" gives "12.5" and "12" gives "12.0". A null or non-numeric value
            // throws, and the catch leaves an empty string.
            double tc = Double.parseDouble(payInfo.totalcost);
            totalCostText = "" + tc;
        }catch (Exception e){
            totalCostText = "";
        }

        // Titles and values pair up by index, and buildDetailText treats index 1 as the money
        // value.
        Spanned detailsText = buildDetailText(
                new String[]{"收费项目：", "合计金额：", "时  间  ："},
                new String[]{payInfo.costname, totalCostText, payInfo.costdate});

        holder.valueText.setText(detailsText);

        return layoutView;
    }

    private Spanned buildDetailText(String[] titles, String[] values) {
        String html = "<html><body>";
        for (int i = 0; i < titles.length; i++) {
            if (i == 1) {
                html += titles[i] + "　<font color=#F07818>" + MoneyFormat.format(values[i]) + "</font><br/>";
            } else {
                html += titles[i] + "　" + values[i];
                if ((i + 1) != titles.length) {
                    html += "<br/>";
                }
            }
        }
        html += "</body></html>";
        return Html.fromHtml(html);
    }

    /**
     * 生成付款码
     *
     * @param context    上下文
     * @param w          宽
     * @param h          高
     * @param markText   文字
     * @param markBitmap 已有的条码图，为空时按文字生成
     * @return 条码图，文字为空时返回null
     */
    public Bitmap createCodeBitmap(Context context, int w, int h, String markText, Bitmap markBitmap) {
        Bitmap mBitmap = null;

        // The text is checked first, so even a ready markBitmap is dropped when the text is empty.
        if (TextUtils.isEmpty(markText)) {
            return null;
        } else if (markBitmap == null) {
            mBitmap = QRCodeUtil.creatBarcode(context, markText, w, h, false);
        } else {
            mBitmap = markBitmap;
        }

        return mBitmap;
    }

    /**
     * The three checks do not overlap. "0" gives paid, "1" gives medicine collected, "2" gives
     * executed, and anything else, including null, gives an empty string.
     */
    public String statusLabel(String executionstatus) {
        String status = "";

        if ("0".equals(executionstatus)) {
            status = "（已付款）";
        }
        if ("1".equals(executionstatus)) {
            status = "（已取药）";
        }
        if ("2".equals(executionstatus)) {
            status = "（已执行）";
        }

        return status;
    }

    @Override
    protected void dispatchPartClick(int position, int id) {

        // The record is reloaded by the clicked position, because payInfo may hold a different row
        // bound later.
        payInfo = items.get(position);

        if (id == AppResources.IdRes.project_pay_iv) { // 条码
            String info = payInfo.jzkh;

            // A row with no code opens nothing.
            if (TextUtils.isEmpty(info)) {
                return;
            }

            IntentHelper.startActivity(MBaseCodeActivity.class, new String[]{info});

        } else if (id == AppResources.IdRes.project_detail_tv) { // 详情
            // A record with no list shows a "detail data is wrong" toast and opens nothing.
            if (payInfo.list == null) {
                ToastUtils.showToast("详情数据有误");
                return;
            }

            String invoicenumber = payInfo.invoicenumber;

            ArrayList<ConfirmPayInfo> list = new ArrayList<>();
            list.add(payInfo);
            // The record goes as the bean, followed by visitType, source and the invoice number,
            // in that order.
            IntentHelper.startActivityWithBean(ExaminePayDetailsActivity.class, payInfo, visitType,source,invoicenumber);
        }
    }

    /**
     * Caches the row's six child views once per inflated layout.
     */
    class PayDetailsViewHolder {

        ImageView codeImage;   // 条码
        LinearLayout payLayout;// 条码（图片 文字）布局
        TextView codeText;     // 条码
        TextView stateText;    // 条码状态
        TextView valueText;    // 内容
        TextView detailText;   // 详情

        PayDetailsViewHolder(View v) {
            codeImage = (ImageView) v.findViewById(AppResources.IdRes.project_pay_iv);
            payLayout = (LinearLayout) v.findViewById(AppResources.IdRes.project_pay_ll);
            codeText = (TextView) v.findViewById(AppResources.IdRes.project_pay_code_tv);
            stateText = (TextView) v.findViewById(AppResources.IdRes.project_state_tv);
            valueText = (TextView) v.findViewById(AppResources.IdRes.project_pay_value_tv);
            detailText = (TextView) v.findViewById(AppResources.IdRes.project_detail_tv);
        }

    }
}
