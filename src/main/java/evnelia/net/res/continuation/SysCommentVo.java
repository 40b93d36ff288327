/*
 * Wraps a single SysComment so that it nests under a sysComment key in JSON.
 */
package evnelia.net.res.continuation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysCommentVo implements Serializable {

    public SysComment sysComment;
}
