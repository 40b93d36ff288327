package mhos.net.res.queues;

import modulebase.net.res.MBaseResult;

/**
 * 功能:叫号科室信息
 */

public class QueuesDeptsRes extends MBaseResult{

}
