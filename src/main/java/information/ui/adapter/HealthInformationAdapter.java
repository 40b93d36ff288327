/*
 * Binds each InformationIntroRes in the adapter's list into a row inflated from the
 * health-information item layout. Each row shows the title, a text preview, the formatted creation
 * time, the source name and a cover image. The holder looks up every child view once, when the row
 * is created, so binding only has to set values. Tapping a row opens InformationDetailsActivity
 * and passes it a screen title and the item's id.
 */
package information.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.Resources;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import information.net.res.InformationIntroRes;
import information.ui.activity.InformationDetailsActivity;

import modulebase.image.ImageLoader;
import modulebase.util.IntentHelper;

public class HealthInformationAdapter extends AbstractRecyclerAdapter<InformationIntroRes, HealthInformationAdapter.InformationHolder> {
    /**
     * Kept for the image loader, which needs a Context for each bind.
     */
    private Context context;
    private boolean isSpace;

    public HealthInformationAdapter(Context context) {
        this.context = context;
    }

    public void setSpace(boolean space) {
        isSpace = space;
    }

    @Override
    protected InformationHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(Resources.Layout.item_health_information, parent, false);
        return new InformationHolder(view);
    }

    @Override
    protected void onCreateData(InformationHolder holder, int position) {
        // position indexes the inherited list, so the row and the item stay in step.
        InformationIntroRes information = list.get(position);
        String newsType = information.newsType;
        holder.titleView.setText(information.title);

        String content = information.content;
        // Null content becomes empty text, so an item with no body shows a blank preview instead
        // of passing null on.
        if (content == null) {
            content = "";
        }
        // The constant goes first, so a null newsType falls through to the HTML branch instead of
        // throwing. "URL" items get a fixed label in place of their body.
        if ("URL".equals(newsType)) {
            holder.msgView.setText("[外链文章]");
        } else {
            // Markup in the body is turned into styled spans; for example "<b>Tip</b>" shows a
            // bold "Tip" without the tags.
            Spanned spanned = Html.fromHtml(content);
            holder.msgView.setText(spanned);
        }

        holder.timeView.setText(DateUtil.formatDate(information.createTime, DateUtil.DEFAULT_FORMAT));
        holder.typeView.setText(information.sourceName);
        ImageLoader.loadWithPlaceholder(context, information.titleCoverImg, Resources.Drawable2.default_image, holder.imageView);

        // Hidden on every bind, so a recycled row never carries a visible spacer over from an
        // earlier item.
        holder.spaceView.setVisibility(View.GONE);
    }

    @Override
    public void onItemViewClick(View view, int i) {
        // i is the clicked row's position; the extras array holds the details title first and the
        // item id second.
        InformationIntroRes information = list.get(i);
        IntentHelper.startActivity(InformationDetailsActivity.class, new String[]{"资讯详情", information.id});
    }

    class InformationHolder extends BaseHolder {
        private ImageView imageView;
        private TextView titleView, msgView, typeView, timeView;
        private View spaceView;

        InformationHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(Resources.Id.information_iv);
            titleView = (TextView) itemView.findViewById(Resources.Id.information_title_tv);
            msgView = (TextView) itemView.findViewById(Resources.Id.information_msg_tv);
            typeView = (TextView) itemView.findViewById(Resources.Id.information_type_tv);
            timeView = (TextView) itemView.findViewById(Resources.Id.information_time_tv);
            spaceView = itemView.findViewById(Resources.Id.space_view);
        }
    }
}
