/*
 * Renders doctor or nurse search results and chooses the row layout by the docType given at
 * construction. Each bind fills in the avatar, name, tags, score, hospital, department, skill and
 * response time. It also gives the row a fresh nested grid adapter that lists the doctor's service
 * icons. Tapping a row opens the doctor card screen with the doctor's id. docType 1 drops the
 * member tag and the famous tag.
 */
package dranodor.ui.adapter.query;

import modulebase.util.TextViewUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.net.res.doc.DocRes;
import modulebase.ui.view.button.CommonButton;

import dranodor.AppResources;
import dranodor.ui.activity.card.MDocCardActivity;

/**
 * 描述：搜索医生列表
 */
public class MDocQueryDocAdapter extends AbstractRecyclerAdapter<DocRes, MDocQueryDocAdapter.ViewHodler> {
  private Context context;
  /**
   * Values 0 and 2 use the doctor row layout, and any other value uses the nurse layout.
   */
  private int docType;
  /**
   * Replaced on every bind, so it refers only to the nested adapter of the row bound most
   * recently.
   */
  private MDocQueryDocItemAdapter docItemAdapter;

  public MDocQueryDocAdapter(Context context, int d) {
    this.context = context;
    this.docType = d;
  }

  @Override
  protected ViewHodler onCreateHolder(ViewGroup parent, int viewType) {
    View v = (docType == 0 || docType == 2) ? LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.item_doc, null)
        : LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.item_nurse, null);
    return new ViewHodler(v);
  }

  @SuppressLint("")
  @Override
  protected void onCreateData(ViewHodler b, int pos) {
    DocRes d = list.get(pos);
    //1.00 头像
    ImageLoader.loadWithPlaceholder(context, d.docAvatar, GenderUtils.genderToDocCode(d.docGender), b.docIv);
    //2.00 名字
    b.docNameTv.setText(d.docName);
    //3.00 是否会员或认证
    b.docTagMemberTv.setVisibility(docType == 1 || !d.isDocRecipeAuth() ? View.GONE : View.VISIBLE);
    //4.00 是否名医
    if (docType != 1) {
      b.docTagTv.setVisibility(d.famous ? View.VISIBLE : View.GONE);
    }
    //5.00 评分
    double score = NumberParser.parseDouble(d.docScoure, 0D);
    String docScore = String.valueOf(score);
    int docScoreIcon = AppResources.DrawableIds2.doc_score;
    //如果是0.0分就不显示分数
    if (score == 0D) {
      docScore = "";
      docScoreIcon = 0;
    }
    TextViewUtils.setTextWithDrawable(context, b.docTagGradeTv, docScoreIcon, docScore, 0);
    //6.00 医院
    b.docHosTv.setText(d.hosName);
    //7.00 科室与头衔
    b.docMsgTv.setText(d.deptName + "    " + d.docTitle);
    //8.00 擅长
    b.docGoodTv.setText(d.docSkill + "");
    // Hides the service grid when the list is null or empty. The nested adapter is still created
    // below and given that list.
    if (d.userDocServes == null || d.userDocServes.size() == 0) {
      b.recyclerView.setVisibility(View.GONE);
    } else {
      b.recyclerView.setVisibility(View.VISIBLE);
    }
    // A new nested adapter on each bind keeps a recycled row from showing the previous doctor's
    // services.
    docItemAdapter = new MDocQueryDocItemAdapter(context);
    b.recyclerView.setAdapter(docItemAdapter);
    docItemAdapter.setData(d.userDocServes);

    if (TextUtils.isEmpty(d.averageReplyTime)) {
      b.averageReplyTimeCb.setVisibility(View.GONE);
    } else {
      b.averageReplyTimeCb.setVisibility(View.VISIBLE);
      b.averageReplyTimeCb.setText("平均响应时间：" + d.averageReplyTime);
    }
  }

  //清空数据并刷新
  public void allRemove() {
    // Empties the shared list in place and redraws.
    list.clear();
    notifyDataSetChanged();
  }

  @Override
  public void onItemViewClick(View v, int pos) {
    DocRes n = list.get(pos);
    // The doctor's id goes first, then a second extra that is derived from subDocType.
    IntentHelper.startActivity(MDocCardActivity.class, new String[]{n.id
        , "" + (("".equals(n.subDocType) ? "" : ""))
    });
  }


  /////////////辅助类/////////////
  public class ViewHodler extends BaseHolder {
    ImageView docIv;
    TextView docNameTv;
    TextView docTagMemberTv;
    TextView docTagGradeTv;
    TextView docMsgTv;
    TextView docHosTv;
    TextView docGoodTv;
    TextView docTagTv;
    CommonButton averageReplyTimeCb;
    RecyclerView recyclerView;

    public ViewHodler(View v) {
      super(v);
      docIv = (ImageView) v.findViewById(AppResources.Id.doc_iv);
      docNameTv = (TextView) v.findViewById(AppResources.Id.doc_name_tv);
      docTagMemberTv = (TextView) v.findViewById(AppResources.Id.doc_tag_member_tv);
      docTagGradeTv = (TextView) v.findViewById(AppResources.Id.doc_tag_grade_tv);
      docMsgTv = (TextView) v.findViewById(AppResources.Id.doc_msg_tv);
      docHosTv = (TextView) v.findViewById(AppResources.Id.doc_hos_tv);
      docGoodTv = (TextView) v.findViewById(AppResources.Id.doc_good_tv);
      if (docType != 1) {
        docTagTv = (TextView) v.findViewById(AppResources.Id.doc_tag_tv);
      }
      averageReplyTimeCb = (CommonButton) v.findViewById(AppResources.Id.average_reply_time_cb);
      recyclerView = (RecyclerView) v.findViewById(AppResources.Id.service_rv);
      // Places three service icons per row. Auto-measure lets the nested grid size itself to its
      // content inside the outer row.
      RecyclerView.LayoutManager layoutManager = new GridLayoutManager(v.getContext(), 3);
      layoutManager.setAutoMeasureEnabled(true);
      recyclerView.setLayoutManager(layoutManager);
    }
  }


}
