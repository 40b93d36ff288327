/*
 * Holds one grid picture's local path, upload url and server id; getShowUrl prefers the url
 * whenever it is non-empty and otherwise falls back to the local path.
 */
package modulebase.ui.view.images;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One picture of an image grid: the local file it came from and, once uploaded, its url and the
 * server's id for it.
 */
public class ImagePath implements Serializable {
    public String path;
    public String url;
    public String urlId;

    /** The uploaded url when there is one, else the local file. */
    public String getShowUrl() {
        return TextUtils.isEmpty(url) ? path : url;
    }
}
