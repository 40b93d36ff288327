/*
 * Holds one knowledge item read from JSON plus two client-only fields, playProgress and proBit,
 * that Jackson skips; getDurationString and getProgress turn the seconds in duration into a
 * display label and a playback position.
 */
package dranodor.net.res.know;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 知识对象
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocKnowDateRes implements Serializable {

    /**
     * id : 1164d7f870004812be3ce6b16c17b92d
     * docId : 69514
     * creatorType : doc_doctor
     * creatorId : 008cf89447f64e0ba2fb023e8575a645
     * modifierType : doc_doctor
     * modifierId : 008cf89447f64e0ba2fb023e8575a645
     * moduleName : KNOWLEDGE
     * knowTitle : string
     * description : string
     * readNum : 0
     * likes : 0
     * duration : 9 时长 单位秒
     * isRecommend : false
     */

    public String id;
    public String docId;
    public String creatorType;
    public String creatorId;
    public String modifierType;
    public String modifierId;
    public Date createTime;
    public Date modifyTime;
    public String moduleName;
    public String knowUrl;
    public String knowTitle;
    public String description;
    public int readNum;
    public int likes;
    public int duration;
    public String isRecommend;

    @JsonIgnore
    public int playProgress;
    @JsonIgnore
    public Bitmap proBit;

    /**
     * Splits duration seconds into minutes and seconds without zero padding: 125 gives "2'5''",
     * while zero or negative gives "0'00''".
     */
    public String getDurationString(){
        return duration <= 0 ? "0'00''" : duration/60 + "'" + duration%60 + "''";
    }

    @JsonIgnore
    public double getProgress() {
        if(playProgress == 0){
            return 0;
        }
        // Treats playProgress as a percent of duration and scales to milliseconds: 50 with a
        // 9-second duration gives 0.5 * 9 * 1000 = 4500.
        return playProgress/100.0 * duration * 1000;
    }
}
