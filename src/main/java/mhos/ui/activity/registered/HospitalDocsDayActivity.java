/*
 * Shows a department's schedule for today by using a single RegisterSchemePage as the whole
 * screen. The page is built from the hospital and department extras and the current date as an
 * eight-digit yyyyMMdd string.
 */
package mhos.ui.activity.registered;

import android.os.Bundle;
import android.view.View;

import java.util.Date;

import com.library.baseui.util.date.DateUtil;

import mhos.ui.register.page.RegisterSchemePage;

import modulebase.ui.action.MBaseNormalBar;

/**
 * 按日期挂号医生列表
 */

public class HospitalDocsDayActivity extends MBaseNormalBar {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deptName=getStringExtra("arg0");
        String deptId=getStringExtra("arg1");
        String hosId=getStringExtra("arg2");
        String dateNow= DateUtil.formatDate(new Date(),"yyyyMMdd");
        RegisterSchemePage page = new RegisterSchemePage(this,hosId,deptName,deptId,dateNow,1);
        View v=page.getView();
        setContentView(v);

        // The bar is configured only after the page view has become the content.
        setBarColor();
        setBarBack();
        setBarTvText(1,deptId);
    }


}
