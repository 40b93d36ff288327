/*
 * Lists service modules, each row holding its title and a nested three-column grid of that
 * module's services. onCreateData gives the inner RecyclerView a new GridLayoutManager on every
 * bind. When the holder already has a ServiceTypeDetailsAdapter, it only swaps that adapter's
 * data. A divider separates the rows and is hidden after the last one.
 */
package dranodor.ui.adapter.nurse;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;
import com.list.library.listener.OnItemClickListener;

import modulebase.util.IntentHelper;

import dranodor.AppResources;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.ui.activity.nurse.ServiceIntroductionActivity;

public class ServiceTypeAdapter extends AbstractRecyclerAdapter<NurseServiceTypeRes, ServiceTypeAdapter.ServiceTypeHolder> {
    /**
     * Captured in onCreateHolder; the nested grid's layout manager needs it when rows are bound.
     */
    private Context context;

    @Override
    protected ServiceTypeHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(AppResources.Layout.mdoc_item_service_type, parent, false);
        return new ServiceTypeHolder(view);
    }

    @Override
    protected void onCreateData(ServiceTypeHolder holder, int position) {
        NurseServiceTypeRes res = list.get(position);
        holder.titleView.setText(res.moduleName);
        // A new manager is set on each bind, and auto-measure lets the nested grid size its height
        // to its content inside the outer list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setAutoMeasureEnabled(true);
        holder.servesView.setLayoutManager(layoutManager);
        // The inner adapter is created only once per holder; a recycled holder gets the services
        // of its current module on each bind.
        if (holder.servesView.getAdapter() == null) {
            // The click listener is registered only here, so it stays with this adapter for all
            // later binds of the holder.
            ServiceTypeDetailsAdapter adapter = new ServiceTypeDetailsAdapter();
            adapter.setData(res.serves);
            holder.servesView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    IntentHelper.startActivity(ServiceIntroductionActivity.class, new String[]{list.get(position).id});
                }
            });
        } else {
            ServiceTypeDetailsAdapter adapter = (ServiceTypeDetailsAdapter) holder.servesView.getAdapter();
            adapter.setData(res.serves);
        }
        // The last module has no divider below it; every other row shows it again because holders
        // are recycled.
        if (position == getItemCount() - 1) {
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    class ServiceTypeHolder extends BaseHolder {
        public TextView titleView;
        public RecyclerView servesView;
        public View dividerView;

        public ServiceTypeHolder(View itemView) {
            super(itemView);
            // The divider is looked up by the generic id view.
            dividerView = itemView.findViewById(AppResources.Id.view);
            titleView = (TextView) itemView.findViewById(AppResources.Id.service_title_tv);
            servesView = (RecyclerView) itemView.findViewById(AppResources.Id.service_rv);

        }
    }
}
