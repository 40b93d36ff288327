/*
 * Response model carrying the waiting count and the list of waiting records.
 */
package mroom.net.res.waiting;

import java.util.List;

import modulebase.net.res.MBaseResult;

public class WaitingListRes extends MBaseResult {
    public int waitNum;//候诊人数
    public List<WaitingsRes> waitingsResList;
}
