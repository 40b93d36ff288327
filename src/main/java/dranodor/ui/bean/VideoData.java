/*
 * Serializable holder for a video's image path, file path, name, length and size, all stored as
 * strings.
 */
package dranodor.ui.bean;

import java.io.Serializable;

public class VideoData implements Serializable {
    public String videoImagePath;
    public String videoPath;
    public String videoName;
    public String videoLength;
    public String videSize;
}
