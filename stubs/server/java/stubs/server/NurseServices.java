package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the hospital list and the hospital's sites (院区) with their buildings
 * and floors (dranodor hos screens).
 */
public class NurseServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.system.hos.list", NurseServices::hospitals);
        services.put("smarthos.system.bookhos.list", NurseServices::sites);
        services.put("smarthos.yygh.ApiPlatBaseService.areaHosList", NurseServices::sites);
        services.put("smarthos.system.bookhos.expand", NurseServices::site);
        services.put("smarthos.system.bookhos.building.list", r -> Answer.list(
                r.store.items("hosBuildings", r.required("bookHosId", "缺少院区"))));
        services.put("smarthos.system.bookbuilding.floor.list", r -> Answer.list(
                r.store.items("hosRooms", r.required("buildingId", "缺少楼栋"))));
    }

    /** HospitalReq: the hospitals (YyghYyxx), each under its id and the hos- names the list shows. */
    static Answer hospitals(Request r) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode hos : r.store.items("hospitals")) {
            list.add(hos.deepCopy().put("id", hos.path("yyid").asText()).put("hosName", hos.path("yymc").asText())
                    .put("hosLevel", hos.path("yydj").asText()).put("hosAddress", hos.path("yydz").asText())
                    .put("hosTelphone", hos.path("gkdh").asText()));
        }
        return Answer.list(list);
    }

    /** HospitalReq: the bookable sites (YyghYyxx), of the city cityid when it is set. */
    static Answer sites(Request r) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode site : r.store.items("bookHospitals")) {
            if (r.text("cityid") == null || r.text("cityid").equals(site.path("cityAreaId").asText())) {
                list.add(site);
            }
        }
        return Answer.list(list);
    }

    /** HospitalDetailsReq: bookHosId; answers HosDetailsRes. */
    static Answer site(Request r) {
        String id = r.required("bookHosId", "缺少院区");
        for (ObjectNode site : r.store.items("bookHospitals")) {
            if (id.equals(site.path("id").asText())) {
                return Answer.obj(Store.JSON.createObjectNode().put("id", id).put("bookHosId", id)
                        .put("hosAddress", site.path("hosAddress").asText()).put("content", site.path("hosDescription").asText())
                        .put("image", site.path("hosImages").toString()));
            }
        }
        throw new Failure("没有该院区");
    }
}
