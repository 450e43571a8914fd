/*
 * Holds one chapter entry of a book's catalogue, with the viewer's role, charge and payment state,
 * and passes it between Android components as a Parcelable. writeToParcel writes sixteen values in
 * a fixed order. The Parcel constructor used by CREATOR and readFromParcel both read them back in
 * that same order, so all three must change together. Equality and hashing look only at userId,
 * chapterId and bookId, so two entries that differ only in charge, pay or name fields count as the
 * same item.
 */
package com.tordefen.team_book.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.almevan.team_common.bean.RequestLoadingBean;

import java.util.Objects;

public class BookChapterCatalogueBean extends RequestLoadingBean implements Parcelable {
    private int isLastChapter;//是否最新章节
    /**
     * Boxed so it can be null; it is written with writeValue rather than writeInt, so that null
     * survives a parcel round trip.
     */
    private Integer roleState;//1 是非组员/组长等  2是组长 3 组员
    private String chapterId;//章节id
    private String chapterName;//章节名称
    private int chapterNum;//目录序号 从 1 开始
    private String nickname;//用户昵称
    private int chargeAmount;//收费需要多少U票  幸运币
    private int isCharge; //是  0：免费  1：收费
    private int payState;//0未付费   1 已付费
    //"1" 表示自动购买
    private String autoPurchase;
    //作品标题
    private String title;
    //用户 id
    private long userId;
    //作品 id
    private String bookId;

    public int getIsLastChapter() {
        return isLastChapter;
    }

    public void setIsLastChapter(int isLastChapter) {
        this.isLastChapter = isLastChapter;
    }

    public Integer getRoleState() {
        return roleState;
    }

    public void setRoleState(Integer roleState) {
        this.roleState = roleState;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(int chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getAutoPurchase() {
        return autoPurchase;
    }

    /**
     * TextUtils.equals accepts null, so an unset value gives false instead of throwing; only the
     * exact string "1" gives true, so "01" or " 1" give false.
     */
    public boolean isAutoPurchase() {
        return TextUtils.equals(this.autoPurchase, "1");
    }

    public void setAutoPurchase(String autoPurchase) {
        this.autoPurchase = autoPurchase;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    /**
     * Only the user, chapter and book ids take part, so a copy with a different payState or
     * chapterName is still equal; this keeps lookups in lists and sets working after payment state
     * changes.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BookChapterCatalogueBean that = (BookChapterCatalogueBean) object;
        return userId == that.userId &&
                Objects.equals(chapterId, that.chapterId) &&
                Objects.equals(bookId, that.bookId);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects always get equal hash
     * codes; add any new field to both methods or neither.
     */
    @Override
    public int hashCode() {
        return Objects.hash(chapterId, userId, bookId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isLastChapter);
        // writeValue stores a type tag before the value, which lets a null Integer be written and
        // read back as null.
        dest.writeValue(this.roleState);
        dest.writeString(this.chapterId);
        dest.writeString(this.chapterName);
        dest.writeInt(this.chapterNum);
        dest.writeString(this.nickname);
        dest.writeInt(this.chargeAmount);
        dest.writeInt(this.isCharge);
        dest.writeInt(this.payState);
        dest.writeString(this.autoPurchase);
        dest.writeString(this.title);
        dest.writeLong(this.userId);
        dest.writeString(this.bookId);
        // The three inherited boolean flags are stored as single bytes, 1 for true and 0 for
        // false, after all of this class's own fields.
        dest.writeByte((byte) (this.requestLoading ? 1 : 0));
        dest.writeByte((byte) (this.requestPraiseLoading ? 1 : 0));
        dest.writeByte((byte) (this.flagState ? 1 : 0));
    }

    /**
     * Refills an existing instance from a parcel and must read in exactly the order writeToParcel
     * wrote; one read out of place shifts every later value.
     */
    public void readFromParcel(Parcel source) {
        this.isLastChapter = source.readInt();
        // Reads the tagged value written by writeValue; a null that was written comes back as
        // null, so roleState is not forced to 0.
        this.roleState = (Integer) source.readValue(Integer.class.getClassLoader());
        this.chapterId = source.readString();
        this.chapterName = source.readString();
        this.chapterNum = source.readInt();
        this.nickname = source.readString();
        this.chargeAmount = source.readInt();
        this.isCharge = source.readInt();
        this.payState = source.readInt();
        this.autoPurchase = source.readString();
        this.title = source.readString();
        this.userId = source.readLong();
        this.bookId = source.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        this.requestLoading = source.readByte() != 0;
        this.requestPraiseLoading = source.readByte() != 0;
        this.flagState = source.readByte() != 0;
    }

    public BookChapterCatalogueBean() {
    }

    /**
     * Used by CREATOR; it repeats the read order of readFromParcel, so both must track
     * writeToParcel.
     */
    protected BookChapterCatalogueBean(Parcel in) {
        this.isLastChapter = in.readInt();
        this.roleState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.chapterId = in.readString();
        this.chapterName = in.readString();
        this.chapterNum = in.readInt();
        this.nickname = in.readString();
        this.chargeAmount = in.readInt();
        this.isCharge = in.readInt();
        this.payState = in.readInt();
        this.autoPurchase = in.readString();
        this.title = in.readString();
        this.userId = in.readLong();
        this.bookId = in.readString();
        this.requestLoading = in.readByte() != 0;
        this.requestPraiseLoading = in.readByte() != 0;
        this.flagState = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BookChapterCatalogueBean> CREATOR = new Parcelable.Creator<BookChapterCatalogueBean>() {
        @Override
        public BookChapterCatalogueBean createFromParcel(Parcel source) {
            return new BookChapterCatalogueBean(source);
        }

        @Override
        public BookChapterCatalogueBean[] newArray(int size) {
            return new BookChapterCatalogueBean[size];
        }
    };
}
