/*
 * Describes a top banner with an image URL, a click type and an attached ClassInfoEntity. It
 * extends XmlBase, where only classInfoEntity carries a @Column name. The class implements
 * java.io.Serializable, so Java serialization needs ClassInfoEntity to be serializable too. A
 * Parcel constructor is also present.
 */
package com.sollevo.en.grammar.jetpack.main.entity;

import android.os.Parcel;

import com.sollevo.en.grammar.jetpack.courses.entity.ClassInfoEntity;
import com.sollevo.en.grammar.jetpack.utils.xml.annotation.Column;
import com.sollevo.en.grammar.jetpack.utils.xml.base.XmlBase;

import java.io.Serializable;

public class TopBannerEntity extends XmlBase implements Serializable {
    private String bannerImgUrl;
    private String clickType;
    @Column(name = "classInfoEntity")
    private ClassInfoEntity classInfoEntity;
    public TopBannerEntity() {
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public ClassInfoEntity  getClassInfoEntity() {
        return classInfoEntity;
    }

    public String getClickType() {
        return clickType;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    public void setClassInfoEntity(ClassInfoEntity classInfoEntity) {
        this.classInfoEntity = classInfoEntity;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    /**
     * Reads bannerImgUrl, then clickType, then classInfoEntity. Whatever wrote the Parcel must
     * have used that same order. The ClassInfoEntity class loader lets readParcelable find that
     * class's CREATOR.
     */
    public TopBannerEntity(Parcel in) {
        this.bannerImgUrl = in.readString();
        this.clickType = in.readString();
        this.classInfoEntity = in.readParcelable(ClassInfoEntity.class.getClassLoader());
    }
}
