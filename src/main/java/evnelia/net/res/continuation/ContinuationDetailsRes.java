package evnelia.net.res.continuation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 续方详情（包括处方详情，处方详情不会用）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContinuationDetailsRes extends ContinuationsRes {
}
