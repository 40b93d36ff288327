/*
 * Serializable pairing of a photo response list with an int index that starts at 0.
 */
package dranodor.ui.bean;

import java.io.Serializable;
import java.util.List;

import dranodor.net.res.photos.MDocPhotosRes;

public class PhotoOptionBean implements Serializable {
    public List<MDocPhotosRes> photos;
    public int index=0;
}
