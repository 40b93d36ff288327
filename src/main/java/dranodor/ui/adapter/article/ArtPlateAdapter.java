/*
 * Binds article summaries to rows of a RecyclerView list. onCreateHolder inflates the plate row
 * and caches its views in a PlateHolder, and onCreateData fills them from the DocArticleRes at
 * that position. A tap on a row opens the article detail screen with that item. The isDocCard flag
 * chooses between rows that show the author's head image and name and rows that hide them. It is
 * read on every bind, so a change only shows on rows bound after setIsDocCard is called.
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
import modulebase.net.res.doc.DocRes;

import dranodor.AppResources.Id;
import dranodor.AppResources.Layout;
import dranodor.net.res.article.DocArticle;
import dranodor.net.res.article.DocArticleRes;
import dranodor.ui.activity.article.MDocArtDetailActivity;

public class ArtPlateAdapter extends AbstractRecyclerAdapter<DocArticleRes,ArtPlateAdapter.PlateHolder> {

    private Context context;
    /**
     * When true, onCreateData hides the author's head image and name and does not read getDoc() at
     * all.
     */
    private boolean isDocCard;

    public void setIsDocCard(boolean isDocCard) {
        this.isDocCard = isDocCard;
    }

    public ArtPlateAdapter(Context context) {
        this.context=context;
    }


    @Override
    protected PlateHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout_* attributes of the row's top view; the list
        // supplies default layout params when it attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(Layout.item_art_plate, null, false);
        return new PlateHolder(view);
    }

    @Override
    protected void onCreateData(PlateHolder holder, int position) {
        DocArticleRes docArticleRes = list.get(position);
        // The article fields come from the nested docArticle, while the author comes from getDoc()
        // on the wrapper.
        DocArticle docArticle = docArticleRes.docArticle;
        holder.titleTv.setText(docArticle.title);
        holder.tagTv.setVisibility(docArticle.isGrade ?View.VISIBLE:View.GONE);
        holder.timeTv.setText(DateUtil.formatDate(docArticle.getTime(),DateUtil.DEFAULT_PATTERN));
        // Appending "" turns the count into a String, because setText given a bare int would look
        // it up as a string resource id instead.
        holder.readNumberTv.setText(docArticle.readTimes+"");

        // In doc-card mode the author views and the spacer are hidden. Otherwise the author's name
        // is set and the avatar is loaded, with a placeholder picked from the author's gender
        // code.
        if(isDocCard){
            holder.docHead.setVisibility(View.GONE);
            holder.docName.setVisibility(View.GONE);
            holder.spaceView.setVisibility(View.GONE);
        }else {
            DocRes doc = docArticleRes.getDoc();
            holder.docName.setText(doc.docName);
            ImageLoader.loadWithPlaceholder(context, doc.docAvatar, GenderUtils.genderToDocCode(doc.docGender), holder.docHead);
            holder.spaceView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemViewClick(View view, int position) {
        // Passes the whole DocArticleRes of the tapped row, not only its article, to
        // MDocArtDetailActivity.
        IntentHelper.startActivityWithBean(MDocArtDetailActivity.class, list.get(position));
    }

    /**
     * Looks up each row view once per inflated row, so binding only sets values.
     */
    class PlateHolder extends BaseHolder {
        private TextView titleTv;
        private TextView tagTv;
        private ImageView docHead;
        private TextView docName;
        private TextView timeTv;
        private TextView readNumberTv;
        private View spaceView;

        PlateHolder(View mItemView) {
            super(mItemView);
            titleTv = (TextView) mItemView.findViewById(Id.art_title_tv);
            tagTv = (TextView) mItemView.findViewById(Id.art_tag_tv);
            docHead = (ImageView) mItemView.findViewById(Id.doc_iv);
            docName = (TextView) mItemView.findViewById(Id.doc_name_tv);
            timeTv = (TextView) mItemView.findViewById(Id.art_time_tv);
            readNumberTv = (TextView) mItemView.findViewById(Id.art_read_number_tv);
            spaceView = mItemView.findViewById(Id.space_view);
        }

    }


}
