/*
 * Shows one text section of a medical checkup detail, either the check results or the advice,
 * chosen by the type given to the constructor. The same doctor names and dates from the details
 * object are shown with it. The constructor only stores the type and details, and onViewCreated
 * binds the views and fills them.
 */
package mhos.ui.medical;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mhos.R;
import mhos.net.res.medical.MedicalDetailsRes;

import modulebase.ui.pages.MBaseViewPage;

/**
 * 体检异常结果页面
 */
public class AbnormalResultPage extends MBaseViewPage {
    private LinearLayout projectLayout;
    private LinearLayout msgLayout;

    private MedicalDetailsRes details;
    /**
     * 0 selects check results and 1 selects advice.
     */
    private int type;
    private View msgCard;

    public AbnormalResultPage(Context context, int type, MedicalDetailsRes details) {
        super(context, false);
        this.type = type;
        this.details = details;
    }

    private TextView dutyDoctor, checkDoctor, dutyDate, checkDate, hospital, resultText;

    @Override
    protected void onViewCreated() {
        setContentView(R.layout.hos_page_medical_details_abnormal);
        projectLayout = (LinearLayout) findViewById(R.id.medical_project_ll);
        msgLayout = (LinearLayout) findViewById(R.id.medical_msg_ll);
        dutyDoctor = (TextView) findViewById(R.id.medical_duty_doc_tv);
        checkDoctor = (TextView) findViewById(R.id.medical_check_doc_tv);
        dutyDate = (TextView) findViewById(R.id.medical_duty_date_tv);
        checkDate = (TextView) findViewById(R.id.medical_check_date_tv);
        hospital = (TextView) findViewById(R.id.medical_hosc_tv);
        resultText = (TextView) findViewById(R.id.medical_res_tv);
        msgCard = findViewById(R.id.medical_msg_card);

        // Any type other than 0 or 1 leaves every text view as the layout defines it.
        switch (type) {
            case 0:
                showCheckResults();
                break;
            case 1:
                showAdvises();
                break;
        }
    }

    private void showCheckResults() {
        resultText.setText(details.checkresults);
        showDoctors();
    }

    private void showAdvises() {
        resultText.setText(details.checkadvises);
        showDoctors();
    }

    /**
     * Shared by both modes, so results and advice show the same doctor and date fields.
     */
    private void showDoctors() {
        dutyDoctor.setText(details.checkdocname); // 值班医生
        checkDoctor.setText(details.auditdocname); // 体检医生
        dutyDate.setText(details.checkdate); // 值班时间
        checkDate.setText(details.auditdate); // 体检时间
        // The hospital field is always cleared to an empty string.
        hospital.setText("");
    }


}
