/*
 * Shows a patient's medical history entries newest first. Each row has a formatted date, the
 * record text and a nested grid of attached images. addRecord and update keep the shared list
 * sorted by medical time, latest first. They scan for the first entry that is older than the
 * record, insert the record before it, and then refresh the whole list. Each row holder builds its
 * own image adapter the first time it binds and reuses it as rows are recycled.
 */
package mmine.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.list.library.adapter.recycler.AbstractRecyclerAdapter;
import com.list.library.adapter.recycler.BaseHolder;

import java.util.ArrayList;
import java.util.List;

import mmine.R;
import mmine.net.res.record.RecordDetailsRes;
import mmine.net.res.record.RecordVoRes;
import mmine.ui.view.UntouchRecycleView;

import modulebase.net.res.loading.AttaRes;

/**
 * 用户健康档案适配器
 */
public class HealthRecordAdapter extends AbstractRecyclerAdapter<RecordVoRes, HealthRecordAdapter.RecordHolder> {
    /**
     * Activity handed to each row's image adapter and grid layout manager.
     */
    private Activity context;


    public HealthRecordAdapter(Activity activity) {
        this.context = activity;
    }


    /**
     * 添加病历（按时间顺序从晚到早,较晚时间排在上方）
     */
    public void addRecord(RecordVoRes record) {
        // Set once the record has been placed, so the fallback append below runs only when the
        // list is empty.
        boolean flag = false;
        long createTime = record.medicalHistory.getMedicalTime().getTime();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            long time = list.get(i).medicalHistory.getMedicalTime().getTime();
            // Only strictly later times go first, so a record with the same time as an existing
            // one lands after it. Example: times [30, 20, 10] with a new 20 gives i=0 no, i=1 no,
            // i=2 yes, so the result is [30, 20, new, 10].
            if (createTime>time){
                list.add(i, record);//晚 排在前边
                flag = true;
                break;
            }

            // The final pass found no older entry, so the record is the oldest and goes at the
            // end.
            if (i==(length-1)){//最后一个
                list.add(record);
                flag = true;
            }
        }
        if (!flag) {
            list.add(record);
        }
        notifyDataSetChanged();
    }

    /**
     * 修改病历
     */
    public void update(int pos, RecordVoRes record) {
        // The old entry is removed first so the edited record is placed again by its possibly
        // changed time.
        list.remove(pos);
        long createTime = record.medicalHistory.getMedicalTime().getTime();
        boolean flag = false;
        int len = list.size();
        for (int i = 0; i < len; i++) {
            long time = list.get(i).medicalHistory.getMedicalTime().getTime();
            // Unlike addRecord, equal times count as a match here, so an edited record lands
            // before entries with the same time. Example: [30, 20, 10] with an edited time of 20
            // inserts at index 1, giving [30, new, 20, 10].
            if (createTime >= time) {
                list.add(i, record);
                flag = true;
                break;
            }
        }
        if (!flag) {
            list.add(record);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除病历
     */
    public void delete(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    protected RecordHolder onCreateHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_record, parent, false);
        return new RecordHolder(v);
    }

    @Override
    protected void onCreateData(RecordHolder holder, int position) {
        RecordVoRes res = list.get(position);
        RecordDetailsRes recordRes = res.medicalHistory;
        holder.dateView.setText(DateUtil.formatDate(recordRes.getMedicalTime(), DateUtil.DATE_FORMAT));
        holder.contentView.setText(recordRes.medContent);
        holder.bindImages(res.attaList);
    }

    class RecordHolder extends BaseHolder {
        private TextView dateView;
        private TextView contentView;
        private UntouchRecycleView imageList;
        private RecordImageApater imageAdapter;

        public RecordHolder(View itemView) {
            super(itemView);
            dateView = (TextView) itemView.findViewById(R.id.date_tv);
            contentView = (TextView) itemView.findViewById(R.id.record_context_tv);
            imageList = (UntouchRecycleView) itemView.findViewById(R.id.rv);
        }

        /**
         * 绑定当前图片
         */
        public void bindImages( List<AttaRes> imgList) {
            // Built once per holder and reused on later binds. The grid has 4 columns and its
            // vertical scrolling is turned off, so the inner grid does not scroll inside the outer
            // list.
            if (imageAdapter == null) {

                imageAdapter = new RecordImageApater(context);
                imageList.setLayoutManager(new GridLayoutManager(context, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                imageAdapter.setOnItemClickListener(true);
                imageList.setAdapter(imageAdapter);
            }
            // A null attachment list is treated as empty.
            if (imgList == null) {
                imgList = new ArrayList<>();
            }

            // When the list is empty the grid is only hidden. The adapter keeps the images of the
            // row this holder showed before until the next non-empty bind replaces them.
            if (imgList.size() == 0) {
                imageList.setVisibility(View.GONE);
            } else {
                imageAdapter.setData(imgList);
                imageList.setVisibility(View.VISIBLE);
            }
        }
    }
}
