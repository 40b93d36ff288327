/*
 * Edits one medical-history field for the registration data screens. The field type index comes
 * from extra "arg0" and the current text from "arg1". The index picks the title and prompt: 0 for
 * disease, 1 for past history, 2 for family history and 3 for allergy history. The save action
 * posts the edited text back as a VisitNotice and then closes.
 */
package mroom.ui.activity.registered;

import android.os.Bundle;
import android.widget.TextView;

import com.library.baseui.util.number.NumberParser;

import modulebase.ui.action.MBaseNormalBar;
import modulebase.ui.view.edit.MaxEditextLayout;
import mroom.R;
import mroom.ui.visit.VisitNotice;

import org.greenrobot.eventbus.EventBus;

public class MRoomHistoryActivity extends MBaseNormalBar {
    int type;
    String value;

    TextView typeNameTv;
    MaxEditextLayout etLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mroom_activity_history);
        setBarColor();
        setBarBack();
        setBarTvText(2,"保存");

        // This index is shown as the title and returned unchanged as notice.position, so the
        // sender can map the text back to the row that opened the editor.
        type = NumberParser.parseInt(getStringExtra("arg0"));
        value = getStringExtra("arg1");

        typeNameTv = findViewById(R.id.type_name_tv);
        etLayout = findViewById(R.id.max_editext_layout);
        etLayout.setMaxLength(200);
        etLayout.setHintText("请输入病历详情（200字内）");
        initview();
    }

    @Override
    protected void option() {
        VisitNotice notice = new VisitNotice();
        // Both data screens are targets, and each checks isAllowed, so the same editor serves the
        // fast and normal registration forms.
        notice.addClasses(MRoomFastDataActivity.class, MRoomRegisterDataActivity.class);
        // Echoing the received type is what lets MRoomFastDataActivity put the text into the
        // matching TextView.
        notice.position = type;
        notice.message = etLayout.getText();
        EventBus.getDefault().post(notice);

        finish();
    }

    /**
     * For a type outside 0 to 3 no title is set and the editor starts empty. Saving still posts
     * that position, which MRoomFastDataActivity's switch ignores.
     */
    private void initview(){
        switch (type){
            case 0:
                setBarTvText(1,"所患疾病");
                typeNameTv.setText("请输入所患疾病");
                etLayout.setText(value);
                break;
            case 1:
                setBarTvText(1,"既往史");
                typeNameTv.setText("请输入既往史");
                etLayout.setText(value);
                break;
            case 2:
                setBarTvText(1,"家族史");
                typeNameTv.setText("请输入家族史");
                etLayout.setText(value);
                break;
            case 3:
                setBarTvText(1,"过敏史");
                typeNameTv.setText("请输入过敏史");
                etLayout.setText(value);
                break;
        }
    }
}
