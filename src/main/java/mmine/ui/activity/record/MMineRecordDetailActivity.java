/*
 * Shows one medical-record entry in one of three modes chosen by the "arg0" extra. In "add" the
 * form starts empty with today's date; in "check" the record from the "bean" extra is read-only;
 * in "modify" the same record can be edited. Saving and deleting go through RecordDetailsTask with
 * a string tag. onBack turns a result with id 700 into a RecordEvent for MMineRecordsActivity and
 * closes the screen. The date text set by the picker is what gets sent as the record date.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.baseui.activity.BaseCompatActivity;
import com.library.baseui.util.date.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mmine.R;
import mmine.net.manager.illness.RecordDetailsTask;
import mmine.net.res.record.RecordVoRes;
import mmine.ui.event.RecordEvent;

import modulebase.net.upload.FileUploadTask;
import modulebase.ui.activity.MBasePhotoMoreActivity;
import modulebase.ui.win.dialog.DateTimeDialog;
import modulebase.ui.win.dialog.HintDialog;
import modulebase.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加/编辑/详情 诊疗档案
 */
public class MMineRecordDetailActivity extends MBasePhotoMoreActivity {

    /**
     * Mode string "add", "check" or "modify"; any other value skips the mode-specific setup and
     * makes option() send nothing.
     */
    private String type;

    private RecordDetailsTask recordsAddManager; //添加诊疗档案

    TextView recordDataTv, dataDocInfoTv;
    Button delRecordBtn;//删除按钮
    LinearLayout recordDelLl;
    EditText recordContextEt;
    private HintDialog dialogHint;
    private RecordVoRes bean;
    private DateTimeDialog dateTimeDialog;
    /**
     * Millisecond form of the last picked date; option() sends the text in recordDataTv instead.
     */
    long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmine_activity_record_detail);
        setBarColor();
        setBarBack();
        type = getStringExtra("arg0");
        dateTimeDialog = new DateTimeDialog(this);
        dateTimeDialog.setCallback(this);
        dateTimeDialog.setOnDateSelectListener( new DateSetListener());
        // One task handles add, modify and delete; the tag passed to request() tells onBack which
        // one finished.
        recordsAddManager = new RecordDetailsTask(this);

        initview();
        setView();
    }

    /**
     * 初始化view
     */
    private void initview() {
        recordDataTv = findViewById(R.id.record_data_tv);
        recordDataTv.setOnClickListener(this);
        dataDocInfoTv = findViewById(R.id.data_doc_info_tv);
        delRecordBtn = findViewById(R.id.del_record_btn);
        delRecordBtn.setOnClickListener(this);
        recordDelLl = findViewById(R.id.record_del_ll);
        recordContextEt = findViewById(R.id.record_context_et);
    }


    @Override
    protected void onImageUpRest(FileUploadTask upload) {
        upload.useMedicalImage();
    }

    private void setView() {
        switch (type) {
            case "add":
                recordDelLl.setVisibility(View.GONE);
                recordContextEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
                // INVISIBLE keeps the button's space in the layout, unlike GONE in check mode.
                delRecordBtn.setVisibility(View.INVISIBLE);
                setBarTvText(2, "保存");
                setBarTvText(1, "添加病历");
                recordDataTv.setText(
                        DateUtil.formatDate(
                                new Date(System.currentTimeMillis()),
                                DateUtil.DATE_PATTERN));//时间
                // The picker starts on the current time.
                dateTimeDialog.setTime(System.currentTimeMillis());
                setImags(false);
                break;
            case "check":
                bean = (RecordVoRes) getObjectExtra("bean");
                setBarTvText(1, "病历详情");
                delRecordBtn.setVisibility(View.GONE);
                // Read-only mode: the text cannot gain focus and the date cannot be tapped.
                recordContextEt.setFocusable(false);//不可编辑
                recordDataTv.setEnabled(false);
                setImags(true);
                break;
            case "modify":
                recordContextEt.addTextChangedListener(new BaseCompatActivity.TextChangeWatcher());
                dateTimeDialog.setTime(System.currentTimeMillis());
                bean = (RecordVoRes) getObjectExtra("bean");
                setBarTvText(2, "保存");
                setBarTvText(1, "病历详情");
                setImags(false);
                break;
        }
        // Only check and modify load a bean; add stops here and keeps today's date.
        if (bean == null) return;
        // 设置时间
        recordDataTv.setText(DateUtil.formatDate(bean.medicalHistory.medicalTime, DateUtil.DATE_PATTERN));
        // 设置病历详情
        recordContextEt.setText(bean.medicalHistory.medContent);
        // The footer reads the creation date followed by the creator's name.
        dataDocInfoTv.setText(DateUtil.formatDate(bean.medicalHistory.createTime, DateUtil.DATE_PATTERN) + "  由  " + bean.creatorName + "添加");

        setImageShow(bean.attaList);
    }


    @Override
    protected void option() {
        // Saving waits until photo uploads finish so getIds() contains them all.
        if (getLoadingCount() > 0) {
            ToastUtils.showToast("请稍等,图片正在上传...");
            return;
        }
        String data = recordDataTv.getText().toString(); // 时间
        String record_context = recordContextEt.getText().toString();//病历
        ArrayList<String> imageList;

        // Check mode has no case, so saving there sends nothing.
        switch (type) {
            case "add":
                String patID = application.getUserInfo().id;
                imageList = getIds();
                // A record needs text or at least one image; either one alone is enough.
                if (TextUtils.isEmpty(record_context) && imageList.size() == 0) {
                    ToastUtils.showToast("请输入病历详情");
                    return;
                }
                dialogShow();
                // New records are filed under the logged-in user's id.
                recordsAddManager.addRecord(patID, data, record_context, imageList);
                recordsAddManager.request("add");
                break;
            case "modify":
                imageList = getIds();
                if (TextUtils.isEmpty(record_context) && imageList.size() == 0) {
                    ToastUtils.showToast("请输入病历详情");
                    return;
                }
                dialogShow();
                // Modify updates the existing record by the id held in bean.
                recordsAddManager.modifyRecord(bean.getId(), data, record_context, imageList);
                recordsAddManager.request("change");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.del_record_btn) {
            // The dialog is built once and reports to onDialogBack.
            if (dialogHint == null) {
                dialogHint = new HintDialog(this);
                dialogHint.setMsgGravity(Gravity.CENTER);
                dialogHint.setCallback(this);
                dialogHint.setContent("提示", "确认要删除诊疗档案？", "取消", "确认");
            }
            dialogHint.show();
        } else if (id == R.id.record_data_tv) {
            // The picked date arrives in DateSetListener.
            dateTimeDialog.showDatePicker();
        }
    }

    @Override
    public void onBack(int id, Object data, String flag, String error) {
        // Only id 700 posts an event and finishes; other ids just close the loading dialog and
        // pass to super.onBack.
        if (id == 700) {
            RecordEvent event = new RecordEvent();
            event.targetClass = MMineRecordsActivity.class;
            // The tag given to request() is compared with the error argument: "delete" gives code
            // 2, "add" code 1 with the new record, and "change" code 3 with the updated one.
            if ("delete".equals(error)) {
                event.code = 2;
                ToastUtils.showToast("删除成功");
            }
            if ("add".equals(error)) {
                RecordVoRes re = (RecordVoRes) data;
                event.record = re;
                event.code = 1;
                ToastUtils.showToast("添加成功");
            }
            if ("change".equals(error)) {
                RecordVoRes re = (RecordVoRes) data;
                event.record = re;
                event.code = 3;
                ToastUtils.showToast("修改成功");
            }
            EventBus.getDefault().post(event);
            finish();
        }
        dialogDismiss();
        super.onBack(id, data, flag, error);
    }

    @Override
    public void onDialogBack(int id, int sure, String... value) {
        // Value 2 from the hint dialog starts deleting the record held in bean.
        if (sure == 2) {
            dialogHint.dismiss();
            recordsAddManager.deleteRecord(bean.getId());
            dialogShow();
            recordsAddManager.request("delete");
        }
    }

    @Override
    protected void onInputHide() {
        // Hiding input targets the record text field.
        setInputMethod(false, recordContextEt);
    }

    class DateSetListener implements DateTimeDialog.DateSelectListener {

        @Override
        public void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
            // Pads month and day by prepending the int 0: month 3 and day 5 give "-03-05", while
            // 12 and 25 are used as they are.
            recordDataTv.setText(year + "-" +
                    (monthOfYear < 10 ? 0 : "") + monthOfYear + "-" +
                    (dayOfMonth < 10 ? 0 : "") + dayOfMonth);

            Calendar calendar = Calendar.getInstance();
            // The same year, month and day go into time; hour and minute stay those of the current
            // moment.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            time = calendar.getTime().getTime();
        }

        @Override
        public void onTimeSelected(int hourOfDay, int minute) {
        }
    }
}
