/*
 * Builds a Deployment draft for a scheduled task. It copies the task's identifiers, the merchant
 * and coordinate fields from its outlet and the outlet's own details into the draft, creating a
 * new draft id when the task has none.
 */
package com.pelvinex.pstr.task.draft;

import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.task.model.ScheduleTaskItem;

import java.util.UUID;

public final class TaskDraftMapper {

    /**
     * Requires getOutlt to return a non-null value; every merchant and outlet field below is read
     * through it.
     */
    public final Deployment createDraft(ScheduleTaskItem task, String hashedUserName) {
        Deployment result = new Deployment();
        result.setUserName(hashedUserName);
        // A null or empty draft id is replaced by a new random UUID, so the result always has a
        // draft id.
        result.setDraftId(task.getDraftId() == null || task.getDraftId().length() == 0 ? UUID.randomUUID().toString() : task.getDraftId());
        String dploymtId = task.getDploymtId();
        boolean hasDeploymentId = true;
        if (dploymtId == null || dploymtId.length() == 0) {
            hasDeploymentId = false;
        }
        // A null deployment id becomes an empty string, so the draft never stores null here.
        result.setDeploymentId(hasDeploymentId ? task.getDploymtId() : "");
        result.setLatitude(task.getOutlt().getLatitd());
        result.setLongitude(task.getOutlt().getLongitd());
        result.setMerchantId(task.getOutlt().getMrchId());
        result.setMerchantName(task.getOutlt().getMrchNm());
        result.setMerchantTypeId(task.getOutlt().getMrchTypId());
        result.setSubMerchantTypeId(task.getOutlt().getMrchSubTypId());
        // Outlet
        result.getOutlet().setOutletId(task.getOutlt().getOutltId());
        result.getOutlet().setOutletName(task.getOutlt().getOutltNm());
        result.getOutlet().setAddress(task.getOutlt().getAddr());
        result.getOutlet().setPostalCode(task.getOutlt().getPstlCd());
        result.getOutlet().setCountry(task.getOutlt().getCtryId());
        result.getOutlet().setZone(task.getOutlt().getZoneId());
        result.getOutlet().setLatitude(task.getOutlt().getLatitd());
        result.getOutlet().setLongitude(task.getOutlt().getLongitd());

        // The task id is set last and does not depend on the outlet.
        result.setTskId(task.getTskId());
        return result;
    }
}
