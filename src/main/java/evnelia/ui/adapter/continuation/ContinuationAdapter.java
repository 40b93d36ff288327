/*
 * Fills the continuation request list: each row shows its state, reply time, patient name, gender
 * and age, either attached photos or the previous prescription's doctor, department and diagnosis,
 * and a remark. Rows whose replyStatus is CONTINUATION also show a count of issued prescriptions
 * and a button. Tapping that button either opens the single prescription directly or lists several
 * in a bottom popup. Views are recycled through a tag-held ContinuationHolder, so every bind
 * resets the parts that vary between rows.
 */
package evnelia.ui.adapter.continuation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.list.library.adapter.basic.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import evnelia.R;
import evnelia.net.res.continuation.ContinuationsRes;
import evnelia.ui.activity.prescription.me.MePreDetailsActivity;
import evnelia.ui.view.popup.PrescriptionPopup;

import modulebase.ui.view.button.CommonButton;
import modulebase.ui.view.images.ImagesLayout;
import modulebase.util.GenderUtils;
import modulebase.util.IntentHelper;

/**
 * Describe:续方列表适配器
 */

public class ContinuationAdapter extends BaseListAdapter<ContinuationsRes> {

    /**
     * Rebuilt from the current row's attachments on every bind that has them, so it holds only the
     * most recently bound row's URLs.
     */
    private List<String> imageUrls;
    private Activity activity;
    /**
     * Created on the first click that needs it and then reused for every later row.
     */
    private PrescriptionPopup prescriptionDialog;

    public ContinuationAdapter(Activity activity) {
        this.activity = activity;
    }

    @SuppressLint("")
    @Override
    protected View createItemView(int position, View convertView, ViewGroup parent) {
        ContinuationHolder viewHolder;
        if (null == convertView) {
            // With a null parent the layout parameters on the item's root element are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continuation_main, null);
            viewHolder = new ContinuationHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ContinuationHolder) convertView.getTag();
        }
        // These two views are hidden on every bind and shown again only in the CONTINUATION branch
        // below, so a recycled row cannot keep them visible.
        viewHolder.prescriptionCountText.setVisibility(View.GONE);
        viewHolder.lookPrescriptionButton.setVisibility(View.GONE);
        // A new listener is set on each bind so the button always reports the row it currently
        // shows.
        viewHolder.lookPrescriptionButton.setOnClickListener(new PartClickListener(position));

        ContinuationsRes res = getItem(position);
        viewHolder.stateText.setText(res.continuationState());
        viewHolder.dateText.setText(DateUtil.formatDate(res.replyTime, DateUtil.REPLY_TIME_PATTERN));

        viewHolder.patientInfoText.setText(res.commpatName + " " + GenderUtils.genderToText(res.commpatGender)
                + " " + res.commpatAge + "");

        // An attachment list, even an empty one, picks the photo layout; only a null list shows
        // the previous prescription details instead.
        if (res.attaList != null) {
            imageUrls = new ArrayList<>();
            for (int i = 0; i < res.attaList.size(); i++) {
                imageUrls.add(res.attaList.get(i).getUrl());
            }
            viewHolder.imagesLayout.setImages(activity, imageUrls, 3, true);
            viewHolder.photoLayout.setVisibility(View.VISIBLE);
            viewHolder.historyLayout.setVisibility(View.GONE);
        } else {

            viewHolder.photoLayout.setVisibility(View.GONE);
            viewHolder.historyLayout.setVisibility(View.VISIBLE);

            viewHolder.doctorNameText.setText(res.previousPrescriptionDoc);
            viewHolder.doctorDeptText.setText(res.previousPrescriptionDept);
            viewHolder.diagnosisText.setText(res.previousPrescriptionDiagnosis);
        }

        // TextUtils.isEmpty treats null and a zero-length remark alike, so a null remark never
        // reaches setText.
        if (TextUtils.isEmpty(res.remark)) {
            viewHolder.remarksText.setText("");
        } else {
            viewHolder.remarksText.setText(res.remark);
        }

        // This branch reads recipeOrders.size(), so rows with this status need a non-null
        // recipeOrders list.
        if ("CONTINUATION".equals(res.replyStatus)) {
            String contents[] = new String[]{"", "", ""};
            String formats[] = new String[]{"医生已为您开具", res.recipeOrders.size() + "", ""};
            CharSequence charSequence = MoneyFormat.getColorSpanned(contents, formats);
            viewHolder.prescriptionCountText.setText(charSequence);
            viewHolder.prescriptionCountText.setVisibility(View.VISIBLE);
            viewHolder.lookPrescriptionButton.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    protected void dispatchPartClick(int position, int viewId) {
        // Only clicks on the look-prescription button are handled; other view ids are ignored.
        if (viewId == R.id.look_pre_cb) {
            ContinuationsRes res = getItem(position);

            // Exactly one order opens its details screen directly; any other count, zero included,
            // goes to the popup list.
            if (res.recipeOrders.size() == 1) {
                IntentHelper.startActivity(MePreDetailsActivity.class, new String[]{res.recipeOrders.get(0).id});
            } else {
                if (prescriptionDialog == null)
                    prescriptionDialog = new PrescriptionPopup(activity);
                // The shared popup is given the current row's orders before each showing, so it
                // never shows a previous row's list.
                prescriptionDialog.showPrescriptions(res.recipeOrders);
                prescriptionDialog.showInRoot(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Holds the view references of one inflated row; it is stored as the view's tag and read back
     * when the view is recycled.
     */
    static class ContinuationHolder {
        private CommonButton lookPrescriptionButton, detailsButton;
        private ImagesLayout imagesLayout;
        private TextView dateText, stateText, remarksText;
        private LinearLayout photoLayout;
        private TextView patientInfoText, doctorNameText, doctorDeptText, diagnosisText, prescriptionCountText;
        private RelativeLayout historyLayout;

        ContinuationHolder(View view) {
            imagesLayout = (ImagesLayout) view.findViewById(R.id.images_view);
            dateText = (TextView) view.findViewById(R.id.date_tv);
            stateText = (TextView) view.findViewById(R.id.tvState);
            remarksText = (TextView) view.findViewById(R.id.tvRemarks);

            photoLayout = (LinearLayout) view.findViewById(R.id.photot_ll);

            patientInfoText = (TextView) view.findViewById(R.id.pat_info_tv);
            historyLayout = (RelativeLayout) view.findViewById(R.id.history_Rl);
            doctorNameText = (TextView) view.findViewById(R.id.doc_name_tv);

            doctorDeptText = (TextView) view.findViewById(R.id.doc_dept_tv);
            diagnosisText = (TextView) view.findViewById(R.id.diagnosis_tv);
            prescriptionCountText = (TextView) view.findViewById(R.id.pre_count_tv);
            lookPrescriptionButton = (CommonButton) view.findViewById(R.id.look_pre_cb);
            detailsButton = (CommonButton) view.findViewById(R.id.details_cb);
        }
    }
}
