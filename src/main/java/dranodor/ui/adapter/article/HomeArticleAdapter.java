/*
 * Binds article summaries, with their author, to rows of a RecyclerView list. onCreateHolder
 * inflates the row and caches its views in a HomeHolder. onCreateData fills the title, the
 * author's card picture and name, the creation date and the read count from the DocArticleRes at
 * that position. Every bind also resets two visibility rules: the divider depends on whether the
 * row is last, and the recommend button depends on the author's isRecommend flag. A tap on a row
 * opens the article detail screen with that item.
 */
package dranodor.ui.adapter.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.image.ImageLoader;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;
import modulebase.ui.view.button.CommonButton;

import dranodor.AppResources.Id;
import dranodor.AppResources.Layout;
import dranodor.net.res.article.DocArticle;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.activity.article.MDocArtDetailActivity;

public class HomeArticleAdapter extends AbstractRecyclerAdapter<DocArticleRes,HomeArticleAdapter.HomeHolder> {

    /**
     * Used only by the image loader in onCreateData.
     */
    private Context context;

    public HomeArticleAdapter(Context context) {
        this.context=context;
    }

    @Override
    protected HomeHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.mdoc_item_home_article, null,false);
        return new HomeHolder(view);
    }

    @Override
    protected void onCreateData(HomeHolder holder, int position) {
        DocArticleRes docArticleRes=list.get(position);
        DocArticle docArticle=docArticleRes.docArticle;

        holder.titleTv.setText(docArticle.title);
        // Loads docCardPic rather than the avatar, with a placeholder chosen from the author's
        // gender code.
        ImageLoader.loadWithPlaceholder(context,docArticleRes.getDoc().docCardPic, GenderUtils.genderToDocCode(docArticleRes.getDoc().docGender),holder.docHead);
        holder.docName.setText(docArticleRes.getDoc().docName);
        // The date comes from createTime, formatted with DateUtil's default pattern.
        holder.dateTv.setText(DateUtil.formatDate(docArticle.createTime,DateUtil.DEFAULT_PATTERN));
        // Appending "" makes the count a String, so setText does not treat an int as a resource
        // id.
        holder.numberTv.setText(docArticle.readTimes+"");
        // Hides only the divider under the last row. With 5 items, position 4 equals size-1 and
        // gets GONE, while positions 0–3 show it. It is set on every bind, so a recycled holder
        // that was once last shows its line again.
        holder.lineView.setVisibility(position==list.size()-1?View.GONE:View.VISIBLE);
        // The button is shown when isRecommend is false and removed from the layout when it is
        // true.
        holder.recommendBtn.setVisibility(docArticleRes.getDoc().isRecommend?View.GONE:View.VISIBLE);
    }

    @Override
    public void onItemViewClick(View view, int position) {
        // Opens MDocArtDetailActivity carrying the whole DocArticleRes of the tapped row.
        IntentHelper.startActivityWithBean(MDocArtDetailActivity.class,list.get(position));
    }

    /**
     * Caches the row's views once per inflated row for reuse across binds.
     */
    class HomeHolder extends BaseHolder {
        private TextView titleTv;
        private ImageView docHead;
        private TextView docName;
        private TextView dateTv;
        private TextView numberTv;
        private View lineView;
        private CommonButton recommendBtn;
        HomeHolder(View mItemView) {
            super(mItemView);
            titleTv=(TextView) mItemView.findViewById(Id.article_title_tv);
            docHead=(ImageView) mItemView.findViewById(Id.doc_head_iv);
            docName=(TextView) mItemView.findViewById(Id.doc_name_tv);
            dateTv=(TextView) mItemView.findViewById(Id.doc_date_tv);
            numberTv=(TextView) mItemView.findViewById(Id.doc_number_tv);
            lineView=(View) mItemView.findViewById(Id.view_line);
            recommendBtn=(CommonButton) mItemView.findViewById(Id.recommend_cb);
        }

    }
}
