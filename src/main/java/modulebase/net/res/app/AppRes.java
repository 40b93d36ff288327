/*
 * App version record from the server: build and version strings, release notes, size and download
 * URL, all kept as strings.
 */
package modulebase.net.res.app;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AppRes implements Serializable {

    public String appBuildVersion;

    public String releaseNotes;

    public String appSize;

    public String appVersion;

    public String appUrl;

}
