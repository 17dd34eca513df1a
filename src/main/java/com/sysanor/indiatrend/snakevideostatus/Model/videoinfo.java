/*
 * A mutable holder of five strings for one video entry, exposed both as public fields and through
 * getters and setters.
 */
package com.sysanor.indiatrend.snakevideostatus.Model;

public class videoinfo {

    /**
     * Each field starts as the empty string, so a getter returns "" rather than null until set; a
     * setter or direct write can still store null.
     */
    public  String videourl = "";
    public String thumbnail = "";
    public String thumbnail_original = "";
    public String user = "";
    public String userimage = "";


    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getThumbnail_original() {
        return thumbnail_original;
    }

    public void setThumbnail_original(String thumbnail_original) {
        this.thumbnail_original = thumbnail_original;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }
}
