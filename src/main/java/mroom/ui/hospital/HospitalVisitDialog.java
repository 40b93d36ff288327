/*
 * Dialog that explains the in-hospital examination or in-hospital medicine pickup option. onCreate
 * inflates the layout and binds the icon, title and hint views. showOption shows the dialog and
 * then fills those views for type 1 or 2; any other type leaves them as laid out. The hos_tv view
 * closes the dialog through onClick.
 */
package mroom.ui.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import modulebase.ui.win.dialog.BaseDialog;

import mroom.AppResources;

/**
 * 到院检查 / 到院取药 说明
 */
public class HospitalVisitDialog extends BaseDialog {

    public HospitalVisitDialog(Context context) {
        super(context, AppResources.Style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layouts.dialog_go_hos);

        icon = (ImageView) findViewById(AppResources.Id.hos_iv);
        titleView = (TextView) findViewById(AppResources.Id.hos_title_tv);
        hintView = (TextView) findViewById(AppResources.Id.hos_hint_tv);

        // The dialog itself listens for the click, and onClick dismisses it when this id is
        // clicked.
        findViewById(AppResources.Id.hos_tv).setOnClickListener(this);
    }

    ImageView icon;
    TextView titleView, hintView;

    /**
     * @param type 1 到院检查
     *             2 到院取药
     */
    public void showOption(int type) {
        // The views are bound only in onCreate, which a Dialog runs on its first show, so show
        // must come before the fields are used.
        super.show();
        switch (type) {
            case 1:
                icon.setImageResource(AppResources.Layout.hos_examine);
                titleView.setText("到院检查");
                hintView.setText("您可以携带相关就医证件，前往示例医院(患者端)进行检查检验。");
                break;
            case 2:
                icon.setImageResource(AppResources.Layout.hos_drug);
                titleView.setText("到院取药");
                hintView.setText("您可以携带相关就医证件，前往示例医院(患者端)药房取药。或者您也可以选择“送药到家”");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Id.hos_tv) {
            dismiss();
        }
    }
}
