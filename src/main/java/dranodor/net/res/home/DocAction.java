/*
 * Describes one home-page slot with a title, text, image, address and phone; DocHomeRes parses it
 * from JSON strings.
 */
package dranodor.net.res.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class DocAction implements Serializable {
    public String synopsis;

    /**
     * 图片Id
     */
    public String attaId;

    public String title;

    /**
     * 地址
     */
    public String address;

    public String phone;

    public String picUrl;
}
