/*
 * Fetches a page of the user's prescription orders, filtered by status. initRequest creates the
 * body, applyStatusFilter turns a screen index and a take mode into a status, and doRequest posts
 * it. The callback records the page info on this request and returns the response's list.
 */
package evnelia.net.prescriptions.my;

import android.text.TextUtils;

import evnelia.net.prescriptions.PrescriptionApi;
import evnelia.net.req.prescriptions.my.PrescriptionsReq;
import evnelia.net.res.prescriptions.RecipeOrderRes;

import com.jalvalio.net.listener.ResultCallback;

import modulebase.net.manager.ObjectCallback;
import modulebase.net.manager.StringApiRequest;
import modulebase.net.res.MBaseResultObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PrescriptionsRequest extends StringApiRequest {

    /**
     * Created by initRequest; applyStatusFilter writes into it, so it must exist before that call.
     */
    private PrescriptionsReq request;

    public PrescriptionsRequest(ResultCallback resultCallback) {
        super(resultCallback);
    }

    @Override
    protected void initRequest() {
        request = new PrescriptionsReq();
        setRequest(request);
    }

    /**
     * mode must not be null, because it is split before the switch runs. A from value other than
     * 1, 2 or 3 leaves status as it was.
     */
    public void applyStatusFilter(int from, String mode) {
        //mode 为逗号分隔的取药方式（SELF、HOS、DELIVER、ALL），只看第一项
        String[] array = mode.split(",");

        // Example: from 2 with mode "SELF,DELIVER" looks only at "SELF" and gives "WAITTAKE"; from
        // 2 with "DELIVER,SELF" gives "WAITDELIVER".
        switch (from) {
            case 1:
                request.status = "NEEDHANDLE";
                break;
            case 2:
                // Under case 2, a first item other than the four listed modes, such as "" from an
                // empty mode, leaves status unchanged.
                if (array[0] != null) {
                    if (TextUtils.equals(array[0], "DELIVER")) {
                        request.status = "WAITDELIVER";
                    } else if (TextUtils.equals(array[0], "SELF") || TextUtils.equals(array[0], "HOS")) {
                        request.status = "WAITTAKE";
                    } else if (TextUtils.equals(array[0], "ALL")) {
                        // "ALL" is treated like "DELIVER" and maps to the same
                        // waiting-for-delivery status.
                        request.status = "WAITDELIVER";
                    }
                }
                break;
            case 3:
                request.status = "WAITTAKE";
                break;
        }
    }

    @Override
    protected void doRequest(Retrofit retrofit, String tag) {
        PrescriptionApi presApi = retrofit.create(PrescriptionApi.class);
        Call<MBaseResultObject<RecipeOrderRes>> call = presApi.fetchPrescriptions(getHeaders(), request);
        call.enqueue(new ObjectCallback<MBaseResultObject<RecipeOrderRes>>(this, request) {

            @Override
            public Object getResult(Response<MBaseResultObject<RecipeOrderRes>> response) {
                MBaseResultObject metaInfo = response.body();
                // The page info is stored on the enclosing request before the list is returned, so
                // paging state follows each response.
                PrescriptionsRequest.this.setPage(metaInfo.page);
                return metaInfo.list;
            }

            @Override
            public int getSuccessCode(int code) {
                // The code passed in is ignored in favour of 6300 for success and 6301 for
                // failure, which HistoricalPrescriptionsRequest also uses.
                return super.getSuccessCode(6300);
            }

            @Override
            public int onFailure(int what, String code) {
                return super.onFailure(6301, code);
            }
        });
    }

}
