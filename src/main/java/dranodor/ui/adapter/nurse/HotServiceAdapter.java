/*
 * Binds nursing service records into cards that show an icon, name, intro, duration and booking
 * count, and opens the service introduction screen for a tapped card. onCreateHolder inflates the
 * item and keeps the parent's context, which onCreateData later uses for image loading; the holder
 * looks up its views once, so each bind only sets text and images.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import modulebase.util.IntentHelper;
import modulebase.image.ImageLoader;

import dranodor.AppResources;
import dranodor.net.res.nurse.NurseServiceRes;
import dranodor.ui.activity.nurse.ServiceIntroductionActivity;

public class HotServiceAdapter extends AbstractRecyclerAdapter<NurseServiceRes, HotServiceAdapter.HotServiceHolder> {
    private Context context;
    private Spanned spanned;

    @Override
    protected HotServiceHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Kept here because onCreateData needs a context for ImageLoader, and it only runs after
        // some holder has been created.
        context = parent.getContext();
        // Passing parent with attachToRoot false applies the item's XML layout params without
        // adding the view to the parent yet.
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_hot_service, parent, false);
        return new HotServiceAdapter.HotServiceHolder(view);
    }

    @Override
    public void onItemViewClick(View view, int position) {
        super.onItemViewClick(view, position);
        // The tapped record's id is the only value the introduction screen receives, wrapped in a
        // one-element string array.
        IntentHelper.startActivity(ServiceIntroductionActivity.class, new String[]{list.get(position).id});
    }

    @Override
    protected void onCreateData(HotServiceHolder holder, int position) {
        NurseServiceRes item = (NurseServiceRes) getItem(position);
        ImageLoader.loadRoundedCorners(context, item.serveIconUrl, AppResources.DrawableIds2.default_image, 5, holder.iconView);//图标
        holder.nameView.setText(item.serveName);//服务名
        holder.introView.setText(item.serveIntro);//简介
        // The color and text arrays are parallel and of equal length; for serveTime 2 the pieces
        // are "服务时长 " in #999999 and "2小时" in #FF0000.
        Spanned spanned = MoneyFormat.getColorSpanned(new String[]{"#999999", "#FF0000"},
                new String[]{"服务时长 ", item.serveTime + "小时"});
        holder.timeView.setText(spanned);//服务时长
        // Three pieces, with the booked count in the middle; appointmentNum + "" makes the number
        // text, so 12 gives "已有12人预约".
        spanned = MoneyFormat.getColorSpanned(new String[]{"#333333", "#FA3131", "#333333"},
                new String[]{"已有", item.appointmentNum + "", "人预约"});
        holder.appointmentView.setText(spanned);
    }

    class HotServiceHolder extends BaseHolder {
        public TextView nameView;
        public TextView introView;
        public TextView timeView;
        public TextView appointmentView;
        private ImageView iconView;

        public HotServiceHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(AppResources.Id.service_name_tv);
            introView = (TextView) itemView.findViewById(AppResources.Id.service_context_tv);
            appointmentView = (TextView) itemView.findViewById(AppResources.Id.appointment_num_tv);
            iconView = (ImageView) itemView.findViewById(AppResources.Id.service_iv);
            timeView = (TextView) itemView.findViewById(AppResources.Id.service_time_tv);
        }
    }
}
