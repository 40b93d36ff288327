/*
 * Lists pending charges grouped by visit. setPayList flattens each ProjectPayRes into a synthetic
 * header row followed by its ProjectPayInfoRes items, and gives every row the index of its header.
 * Items whose coststate is "1" are fixed: they always count toward the price, and option taps on
 * them do nothing. Option taps toggle a single item or a whole group, and toggleAll flips the
 * non-fixed rows; each of these updates selectedCount against totalCount and fixedCount.
 * notifyPrice then sums the fixed and chosen items and reports the sum and the select-all state to
 * the ExamineProjectPayPage. Tapping a row body opens ExamineProjectDetailsActivity for that item.
 */
package mhos.ui.adapter.examine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mhos.AppResources.IdRes;
import mhos.AppResources.LayoutRes;
import mhos.AppResources.MipmapRes;
import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.net.res.paydata.ProjectPayRes;
import mhos.ui.activity.examine.ExamineProjectDetailsActivity;
import mhos.ui.pay.project.ExamineProjectPayPage;

import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.basic.BaseListAdapter;
import com.jalvalio.utils.JsonUtil;

import modulebase.util.IntentHelper;
import modulebase.util.Logger;

public class ProjectPayListAdapter extends BaseListAdapter<ProjectPayInfoRes> {
    private String cardNo;
    /**
     * Receives every price and select-all update through showPrice.
     */
    private ExamineProjectPayPage page;

    /**
     * count for Select All
     */
    private int totalCount, fixedCount, selectedCount;

    /**
     * cardNo is not used for display; it is passed along when a detail screen is opened.
     */
    public ProjectPayListAdapter(ExamineProjectPayPage page, String cardNo) {
        this.page = page;
        this.cardNo = cardNo;
    }

    /**
     * build groupTime groupName data.
     */
    public void setPayList(List<ProjectPayRes> projectPayResList) {
        List<ProjectPayInfoRes> items = new ArrayList<>();
        // each load counts its own items
        totalCount = fixedCount = selectedCount = 0;

        if (projectPayResList != null) {
            if (projectPayResList.size() > 0) {
                int itemSize;
                for (int i = 0; i < projectPayResList.size(); i++) {
                    ProjectPayRes projectPay = projectPayResList.get(i);
                    List<ProjectPayInfoRes> temp = projectPay.list;
                    if (temp == null || temp.size() == 0)
                        continue;

                    //add group
                    itemSize = temp.size();
                    ProjectPayInfoRes group = new ProjectPayInfoRes();
                    group.isGroup = true;
                    String groupTime = projectPay.costdate;
                    if (groupTime == null)
                        groupTime = "";
                    // Only the first ten characters of costdate are kept for the header.
                    if (groupTime.length() > 10) {
                        groupTime = groupTime.substring(0, 10);
                    }
                    group.groupTime = groupTime;
                    group.deptname = projectPay.deptname;
                    group.groupIndex = items.size();
                    group.itemSize = itemSize;

                    // totalCount counts real items only, never headers.
                    totalCount += itemSize;
                    int fixedIt = 0;
                    for (int t = 0; t < itemSize; t++) {
                        ProjectPayInfoRes info = temp.get(t);
                        //isFixation and option
                        if ("1".equals(info.coststate)) {
                            fixedCount++;
                            fixedIt++;
                        }
                        info.groupIndex = group.groupIndex;
                        info.itemIndex = t;
                    }
                    // After each group this equals the running fixed count, so once every group is
                    // read, the fixed items are the ones that start out selected.
                    selectedCount = fixedCount;

                    // A header is marked fixed only when every item in its group is fixed. Such a
                    // header then shows the fixation icon and ignores option taps.
                    if (itemSize == fixedIt && fixedCount > 0)
                        group.coststate = "1";

                    items.add(group);
                    items.addAll(temp);
                }
            } else {
                // An empty response reports a zero price, with neither select-all state set.
                items = new ArrayList<>();
                items.addAll(items);
                page.showPrice(0, false, false);
            }

            super.setItems(items);
            // the total is summed over the adapter's items, so only once they are set
            notifyPrice();
        } else {
            items = new ArrayList<>();
            items.addAll(items);
            page.showPrice(0, false, false);
        }

        // Logs the built rows as JSON.
        Logger.logError("---", "" + JsonUtil.toJson(items));
    }

    /**
     * 全选
     */
    public void toggleAll() {
        // When every item is fixed, there is nothing to toggle.
        if (totalCount == fixedCount)
            return;

        // If everything is currently selected, this clears the selection; otherwise it selects
        // all. The loop also covers header rows, so their icons follow the items.
        boolean op = !isAllSelected();
        selectedCount = op ? totalCount : 0;
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes info = items.get(i);
            //is fixed not option
            if (!"1".equals(info.coststate))
                info.isOption = op;
        }
        notifyPrice();
        notifyDataSetChanged();
    }

    /**
     * sum the fixed and selected prices and call back.
     */
    private void notifyPrice() {
        // Header rows are skipped. A totalcost that does not parse adds the 0.0 fallback. For
        // example, a fixed 20.00, a chosen 15.50 and an unchosen 8.00 give 35.5. The last argument
        // tells the page whether every item is fixed.
        double totalPrice = 0;
        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes info = items.get(i);
            if (info.isGroup)
                continue;

            //is fixed or selected
            if ("1".equals(info.coststate) || info.isOption)
                totalPrice = NumberParser.add(totalPrice, NumberParser.parseDouble(info.payInfo.totalcost, 0.0));
        }

        page.showPrice(totalPrice, isAllSelected(), totalCount == fixedCount);
    }

    /**
     * Joins the identification numbers of fixed or chosen items with commas, in order of first
     * appearance. A number seen again is skipped, so A, B, A gives "A,B".
     */
    public String getIdentificationNumbers() {
        String identifications = "";
        List<String> temp = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            ProjectPayInfoRes info = items.get(i);
            if (info.isGroup)
                continue;
            //is fixed or selected
            if ("1".equals(info.coststate) || info.isOption) {
                //ignore repetition
                String identificationnumber = info.identificationnumber;
                if (!temp.contains(identificationnumber)) {
                    temp.add(identificationnumber);
                    Logger.logError(info.projecttype, identificationnumber);
                    identifications = TextUtils.isEmpty(identifications) ? identificationnumber : identifications + "," + identificationnumber;
                }
            }
        }

        return identifications;
    }

    /**
     * 用于全选  isAll
     */
    public boolean isAllSelected() {
        // A selectedCount of zero always reads as not all selected, so an empty list never reports
        // all selected.
        boolean isAll = selectedCount == totalCount;
        return selectedCount == 0 ? false : isAll;
    }

    @Override
    protected View createItemView(final int position, View itemView, ViewGroup parent) {
        ItemHolder holder;
        if (itemView == null) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.hos_item_project_pay, null);
            holder = new ItemHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (ItemHolder) itemView.getTag();
        }

        ProjectPayInfoRes info = items.get(position);
        // Header rows use darker text and show the spacing, divider and option icon. The divider
        // above a header is hidden only for the first row.
        if (info.isGroup) {
            holder.nameTv.setText(info.deptname);
            holder.valueTv.setText(info.groupTime);

            holder.nameTv.setTextColor(0xFF333333);
            holder.valueTv.setTextColor(0xFF333333);
            holder.spaceView.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            holder.optionIv.setVisibility(View.VISIBLE);
            holder.groupLineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        } else {
            holder.nameTv.setText(info.projecttype);
            holder.valueTv.setText(MoneyFormat.format(info.payInfo.totalcost));
            // INVISIBLE rather than GONE, so the icon keeps its layout space on item rows.
            holder.optionIv.setVisibility(View.INVISIBLE);

            holder.nameTv.setTextColor(0xFF666666);
            holder.valueTv.setTextColor(0xFFF07818);
            holder.spaceView.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.groupLineView.setVisibility(View.GONE);
        }

        // The bottom line is drawn only under the last row.
        holder.lineItemView.setVisibility(position + 1 == items.size() ? View.VISIBLE : View.GONE);
        // Fixed rows show the fixation icon. Other rows show the checked or unchecked icon
        // according to isOption.
        if ("1".equals(info.coststate))
            holder.optionIv.setImageResource(MipmapRes.pay_option_fixation);
        else {
            int id = info.isOption ? MipmapRes.pay_option_true : MipmapRes.pay_option_false;
            holder.optionIv.setImageResource(id);
        }

        //can click part
        holder.optionIv.setOnClickListener(new PartClickListener(position));
        holder.projectLl.setOnClickListener(new PartClickListener(position));

        return itemView;
    }

    @Override
    protected void dispatchPartClick(int position, int viewId) {
        ProjectPayInfoRes info = items.get(position);

        // A body tap opens details only for items; taps on a header body are ignored.
        if (viewId == IdRes.project_ll) {
            //is group
            if (info.isGroup)
                return;
            else
                IntentHelper.startActivityWithBean(ExamineProjectDetailsActivity.class, info, cardNo);

            return;
        }

        //is fixed
        if ("1".equals(info.coststate))
            return;

        int groupIndex = info.groupIndex;
        boolean op = !info.isOption;

        // A header tap walks the rows after the header until the next header, skipping fixed rows.
        // selectedCount changes only for items whose state actually flips. For example, in a group
        // with one fixed, one chosen and one unchosen item, selecting adds 1 and deselecting
        // removes 1.
        if (info.isGroup) {
            info.isOption = op;

            for (int t = groupIndex + 1; t < items.size(); t++) {
                ProjectPayInfoRes data = items.get(t);
                //End condition
                if (data.isGroup)
                    break;

                //ignore fixed item
                if ("1".equals(data.coststate))
                    continue;

                if (op && !data.isOption)
                    selectedCount++;
                if (!op && data.isOption)
                    selectedCount--;

                data.isOption = op;
            }

            info.isOption = op;
            notifyDataSetChanged();
            notifyPrice();
            return;
        }

        // A single-item tap recounts its group, counting fixed rows as selected, and the header
        // shows selected only when the count reaches itemSize. For example, itemSize 3 with one
        // fixed and two chosen items gives a count of 3, so the header shows selected.
        info.isOption = op;
        ProjectPayInfoRes group = items.get(groupIndex);
        int itemSize = group.itemSize;
        int selectCount = 0;
        for (int t = groupIndex + 1; t < items.size(); t++) {
            ProjectPayInfoRes data = items.get(t);
            //End condition
            if (data.isGroup)
                break;
            //fixed items count as selected
            if ("1".equals(data.coststate)) {
                selectCount++;
                continue;
            }

            if (data.isOption)
                selectCount++;
        }

        // The global count moves by one in the direction of this item's toggle.
        selectedCount = op ? selectedCount + 1 : selectedCount - 1;
        group.isOption = itemSize == selectCount;
        notifyDataSetChanged();
        notifyPrice();
    }

    /**
     * Caches one row's subviews; header rows and item rows share this layout.
     */
    class ItemHolder {
        View groupLineView, spaceView, lineView, lineItemView;
        LinearLayout projectLl;
        ImageView optionIv;
        TextView nameTv, valueTv;

        ItemHolder(View v) {
            this.groupLineView = v.findViewById(IdRes.line_group_view);
            this.spaceView = v.findViewById(IdRes.space_view);
            this.projectLl = (LinearLayout) v.findViewById(IdRes.project_ll);
            this.optionIv = (ImageView) v.findViewById(IdRes.project_option_iv);
            this.nameTv = (TextView) v.findViewById(IdRes.project_name_tv);
            this.valueTv = (TextView) v.findViewById(IdRes.project_value_tv);
            this.lineView = v.findViewById(IdRes.line_view);
            this.lineItemView = v.findViewById(IdRes.line_item_view);
        }
    }
}
