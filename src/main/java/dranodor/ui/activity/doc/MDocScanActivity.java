/*
 * Scans a code, sends the scanned text to DocQrcodeTask and opens the matching doctor card,
 * restarting the scan if the request comes back with any other code.
 */
package dranodor.ui.activity.doc;

import modulebase.util.IntentHelper;
import modulebase.util.ToastUtils;
import modulebase.zxing.activity.MBaseCaptureActivity;

import dranodor.net.manager.docs.DocQrcodeTask;
import dranodor.ui.activity.card.MDocCardActivity;

/**
 * desc: 扫码一扫
 */
public class MDocScanActivity extends MBaseCaptureActivity {

    private DocQrcodeTask docIDManager;

    @Override
    protected void onInit() {
        barViewGone();
    }

    @Override
    protected void onScanResult(String sacnResult, String url, String scanType) {
        // The task is created on the first scan and reused for later scans.
        if (docIDManager == null) {
            docIDManager = new DocQrcodeTask(this);
        }
        dialogShow();
        docIDManager.setQrcode(sacnResult);
        docIDManager.request();
    }

    @Override
    public void onBack(int requestCode, Object object, String resultNote, String errorNo) {
        dialogDismiss();
        // Only request code 300 carries a result, and its object is turned into a string and
        // passed as the card id. A null object shows a toast and closes the screen.
        if (requestCode != 300) {
            onRestScan();
        } else {
            if (object == null) {
                ToastUtils.showToast("查询医生失败");
                finish();
                return;
            }
            IntentHelper.startActivity(MDocCardActivity.class, object.toString());
            finish();
        }
        super.onBack(requestCode, object, resultNote, errorNo);
    }
}
