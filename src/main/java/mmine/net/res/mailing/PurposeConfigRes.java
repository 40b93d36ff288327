package mmine.net.res.mailing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 配置字典: the value of the configuration key asked for, a JSON text (for the copy purposes a
 * JSON object mapping each purpose to the array of its contents).
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class PurposeConfigRes {
    public String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
