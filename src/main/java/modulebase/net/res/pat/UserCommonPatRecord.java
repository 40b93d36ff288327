/*
 * Links a patient archive to one hospital; IllPatRes finds, replaces and removes these records by
 * bookHosId.
 */
package modulebase.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 使用档案
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCommonPatRecord implements Serializable {

    public String id;
    public String compatId;
    public String patId;
    public String bookHosId;
    public String compatRecord;//病历号
    public String bookHosName;
    public String recordType;
}
