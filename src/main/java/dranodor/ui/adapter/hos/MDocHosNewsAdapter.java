/*
 * Binds hospital news items into RecyclerView rows showing the title, an optional tag, the read
 * count, the source name and a divider. onUpdate copies a newer view count from a details response
 * into every matching item and then redraws the list. The tag keeps its space when empty, and the
 * divider is dropped under the last row.
 */
package dranodor.ui.adapter.hos;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import dranodor.AppResources;
import dranodor.net.res.home.DocNews;
import dranodor.net.res.other.HelpDetailsRes;

/**
 * description：医院新闻--新闻列表
 */

public class MDocHosNewsAdapter extends AbstractRecyclerAdapter<DocNews, MDocHosNewsAdapter.NewsHolder> {

    /**
     * Updates every item whose id matches, not just the first, and redraws even when none match;
     * info.id must be non-null for equals.
     */
    public void onUpdate(HelpDetailsRes info) {
        String id = info.id;
        for (int i=0;i<list.size();i++) {
            DocNews news=list.get(i);
            if (id.equals(news.id)) {
                // The text count is parsed to an int with 0 as the fallback, so "15" becomes 15.
                news.viewCount = NumberParser.parseInt(info.viewCount,0);
            }
        }
        notifyDataSetChanged();
    }
    @Override
    protected NewsHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout_ attributes on the row root are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(AppResources.Layout.item_new,null,false);
        return new NewsHolder(view);
    }

    @Override
    protected void onCreateData(NewsHolder holder,int pos) {
        DocNews n=list.get(pos);
        holder.titleTv.setText(n.title);
        holder.tagTv.setText(n.tagName);

        // INVISIBLE, rather than GONE, keeps the tag's space in the row when there is no tag name.
        int tagVis = TextUtils.isEmpty(n.tagName)  ? View.INVISIBLE : View.VISIBLE;
        holder.tagTv.setVisibility(tagVis);
        holder.readTv.setText(n.viewCount+"阅读");
        holder.msgTv.setText(n.getSourceName());

        // For example, with 5 items only pos 4 hides the divider.
        int lineVis = pos == list.size() - 1 ? View.GONE : View.VISIBLE;
        holder.lineView.setVisibility(lineVis);
    }

    //内部使用类
    class NewsHolder extends BaseHolder {
        private TextView tagTv;
        private TextView titleTv;
        private TextView msgTv;
        private TextView readTv;
        private View lineView;

        public NewsHolder(View view) {
            super(view);
            tagTv = (TextView) view.findViewById(AppResources.Id.new_tag_tv);
            titleTv = (TextView) view.findViewById(AppResources.Id.new_title_tv);
            msgTv = (TextView) view.findViewById(AppResources.Id.new_msg_tv);
            readTv = (TextView) view.findViewById(AppResources.Id.new_read_tv);
            lineView = view.findViewById(AppResources.Id.line);
        }
    }
}
