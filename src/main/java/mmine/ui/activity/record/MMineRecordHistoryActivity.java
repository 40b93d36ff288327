/*
 * Edits one history field of the patient record, chosen by the numeric "arg0" extra: 0 current
 * illness, 1 past history, 2 family history, 3 allergy history. The field is prefilled from the
 * "bean" extra and saved through RecordHistoryTask. On result id 300, a RecordEvent with code 4
 * and the new text is posted to MMineRecordsActivity, and the screen closes.
 */
package mmine.ui.activity.record;

import android.os.Bundle;
import android.widget.TextView;

import mmine.R;
import mmine.net.manager.illness.RecordHistoryTask;
import mmine.net.res.record.RecordHistoryRes;
import mmine.ui.event.RecordEvent;
import modulebase.ui.view.edit.MaxEditextLayout;

import modulebase.ui.action.MBaseNormalBar;

import org.greenrobot.eventbus.EventBus;

/**
 *病史 过敏史 编辑
 */

public class MMineRecordHistoryActivity extends MBaseNormalBar{
    private RecordHistoryTask manager;

    MaxEditextLayout etLayout;
    /**
     * Field selector from "arg0"; values outside 0 to 3 leave the title and text unset but are
     * still sent on save.
     */
    int type;
    TextView typeNameTv;
    private RecordHistoryRes recordResult;
    /**
     * Kept so onBack can put the saved text into the event.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_history);
        setBarBack();
        typeNameTv=findViewById(R.id.type_name_tv);
        etLayout=findViewById(R.id.max_editext_layout);

        type=Integer.valueOf(getStringExtra("arg0"));
        recordResult = (RecordHistoryRes) getObjectExtra("bean");
        setBarColor();
        // Input is capped at 200 characters, matching the hint text.
        etLayout.setMaxLength(200);
        etLayout.setHintText("请输入病历详情（200字内）");
        initview();
        setBarTvText(2,"保存");
    }



    @Override
    protected void option() {
        // The task is created on the first save and reused afterwards.
        if(manager==null){
            manager=new RecordHistoryTask(this);
        }
        content= etLayout.getText().toString();
        // The type number tells the task which field the content replaces.
        manager.setComplaintField(type,content);
        dialogShow();
        manager.request();
    }

    private void initview() {
        switch (type){
            case 0:
                setBarTvText(1,"所患疾病");
                typeNameTv.setText("请输入所患疾病");
                etLayout.setText(recordResult.getPresentingComplaint());
                break;
            case 1:
                setBarTvText(1,"既往史");
                typeNameTv.setText("请输入既往史");
                etLayout.setText(recordResult.getPastHistory());
                break;
            case 2:
                setBarTvText(1,"家族史");
                typeNameTv.setText("请输入家族史");
                etLayout.setText(recordResult.getFamilyHistory());
                break;
            case 3:
                setBarTvText(1,"过敏史");
                typeNameTv.setText("请输入过敏史");
                etLayout.setText(recordResult.getAllergyHistory());
                break;
        }
    }
    @Override
    public void onBack(int id, Object data, String flag, String error) {
        dialogDismiss();
        // Only result 300 posts the event and closes the screen; the loading dialog closes for
        // every result.
        if (id == 300) {

            RecordEvent event = new RecordEvent();
            event.targetClass = MMineRecordsActivity.class;
            event.code = 4;
            event.message = content;
            EventBus.getDefault().post(event);
            finish();
        }
        super.onBack(id, data, flag, error);
    }
}
