/*
 * Binds each YyghYyysVo schedule entry to a row that shows either a doctor or a department, a
 * hospital name, a status label and a photo. A tapped entry goes to DeptDocsPage.openRegister.
 * onCreateData uses isDoc() to choose which fields fill the name and subtitle slots and which
 * placeholder image is used. It turns schstate into a label through getFullValue and colours only
 * state "4" darker. The holder looks up its views once, so rebinding a reused row only sets text,
 * visibility and images.
 */
package mroom.ui.adapter.registered;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;

import mroom.R;
import mroom.net.res.registered.YyghYyysVo;
import mroom.ui.registered.dept.DeptDocsPage;

/**
 * 挂号排班项选择
 */
public class DeptDocsTimeItemAdapter1 extends AbstractRecyclerAdapter<YyghYyysVo, DeptDocsTimeItemAdapter1.DeptDocsTimeHolder> {

    /**
     * Used both to inflate rows and as the context for image loading.
     */
    private Context context;
    /**
     * Receives the tapped entry in onItemViewClick.
     */
    private DeptDocsPage page;

    public DeptDocsTimeItemAdapter1(Context context, DeptDocsPage page) {
        this.context = context;
        this.page = page;
    }

    @Override
    protected DeptDocsTimeHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dept_docs_time, null);
        return new DeptDocsTimeHolder(view);
    }

    @Override
    protected void onCreateData(DeptDocsTimeHolder holder, int position) {
        YyghYyysVo yyghYyysVo = list.get(position);
        // Decides which fields fill the name and subtitle slots and which placeholder image is
        // used.
        boolean isHaveDoc = yyghYyysVo.isDoc();

        String ysjs = yyghYyysVo.ysjs;
        // A null or empty ysjs shows 暂未填写 after the 擅长： prefix instead of a blank.
        if (TextUtils.isEmpty(ysjs)) ysjs = "暂未填写";
        String p = yyghYyysVo.yszc;
        // Null yszc becomes empty because string concatenation would otherwise print the word null
        // in the subtitle.
        if (p == null) p = "";
        // 如果是医生信息
        if (isHaveDoc) {
            holder.makeNameText.setText(yyghYyysVo.ysxm);
            holder.makeGoodsText.setText("擅长：" + ysjs);
            holder.makeGoodsText.setVisibility(View.VISIBLE);
            // Subtitle is ksmc, three spaces, then yszc; with an empty yszc the line ends in the
            // three spaces.
            holder.makeTypeText.setText(yyghYyysVo.ksmc + "   " + p);
        } else {
            // Department-only entries put ksmc in the name slot and a fixed 普通号 subtitle.
            holder.makeNameText.setText(yyghYyysVo.ksmc);
            holder.makeTypeText.setText("普通号");
        }
        holder.makeGoodsText.setVisibility(View.GONE);
        // An empty yymc is replaced by a default name and written back into the item, so later
        // reads of this entry also see the default.
        if (TextUtils.isEmpty(yyghYyysVo.yymc)){
            yyghYyysVo.yymc = "示例医院(患者端)";
        }
        holder.makeHosText.setText(yyghYyysVo.yymc);

        String schstate = yyghYyysVo.schstate;
        String fullValue = getFullValue(schstate);

        // Only state 4 gets the darker grey; every other state, including unknown ones, uses the
        // lighter grey.
        if ("4".equals(schstate)) {
            holder.docStateText.setText(fullValue);
            holder.docStateText.setTextColor(0xff666666);
        } else {
            holder.docStateText.setText(fullValue);
            holder.docStateText.setTextColor(0xffAAAAAA);
        }

        // Hides the divider under the last row only; with 5 entries, position 4 hides it and
        // positions 0 to 3 show it.
        holder.line1View.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);

        // Doctor rows take a placeholder chosen from ysxb by GenderUtils, while department rows
        // always use dept_service; it is passed with yszpwjm to the image loader.
        int docRes = isHaveDoc ? GenderUtils.genderToDocCode(yyghYyysVo.ysxb) : R.mipmap.dept_service;
        ImageLoader.loadWithPlaceholder(context, yyghYyysVo.yszpwjm, docRes, holder.userImage);
    }

    // 0:未排班 1:停诊 2:已满 3:即将 4:预约
    public String getFullValue(String schstate){
        // Any code outside 0 to 4, including null, keeps this single full-width space.
        String fullValue = "　";
        // Comparing from the literal side means a null schstate matches no branch instead of
        // throwing.
        if ("0".equals(schstate)) {
            fullValue = "未排班";
         }
         if ("1".equals(schstate)) {
             fullValue = "停诊";
         }
         if ("2".equals(schstate)) {
             fullValue = "已满";
         }
         if ("3".equals(schstate)) {
             fullValue = "即将";
         }
         if ("4".equals(schstate)) {
             fullValue = "预约";
         }
        return fullValue;
    }


    @Override
    public void onItemViewClick(View view, int position) {
        YyghYyysVo yyghYyysVo = list.get(position);
        // Position indexes the adapter list directly, so it must be the row's current position in
        // that list.
        page.openRegister(yyghYyysVo);
    }

    /**
     * Caches the child views of item_dept_docs_time so rebinding a reused row needs no view
     * lookups.
     */
    class DeptDocsTimeHolder extends BaseHolder {
        private ImageView userImage;
        private TextView docStateText;

        private RelativeLayout makeLayout;
        private TextView makeNameText;
        private TextView makeTypeText;
        private TextView makeHosText;
        private TextView makeGoodsText;
        private View lineView;
        private View line1View;

        public DeptDocsTimeHolder(View itemView) {
            super(itemView);
            userImage = (ImageView) itemView.findViewById(R.id.user_iv);
            docStateText = (TextView) itemView.findViewById(R.id.doc_state_tv);

            makeLayout = (RelativeLayout) itemView.findViewById(R.id.make_ll);
            makeNameText = (TextView) itemView.findViewById(R.id.make_name_tv);
            makeTypeText = (TextView) itemView.findViewById(R.id.make_type_tv);
            makeHosText = (TextView) itemView.findViewById(R.id.make_hos_tv);
            makeGoodsText = (TextView) itemView.findViewById(R.id.make_goods_tv);
            lineView = itemView.findViewById(R.id.line_v);
            line1View = itemView.findViewById(R.id.line_1_v);
        }
    }

}
