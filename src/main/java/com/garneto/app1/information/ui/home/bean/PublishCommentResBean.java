/*
 * Carries a saved comment between components as an Android Parcelable. The Parcel constructor and
 * writeToParcel move the thirteen fields in one fixed order, and CREATOR is how the platform
 * rebuilds the bean from a Parcel.
 */
package com.garneto.app1.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The comment the server saved, handed back to the detail screens as "return_data"; they turn it
 * into a CommitBean through JSON, so the field names are those of CommitBean.
 */
public class PublishCommentResBean implements Parcelable {
    private int id;
    private String newsId;
    private String userId;
    private String replyId;
    private String nickName;
    private String headImgUrl;
    private String content;
    private long createdTime;
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String videoUrl;
    private String videoCoverUrl;

    /**
     * Leaves every String field null and id and createdTime at 0.
     */
    public PublishCommentResBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A field added, removed or
     * moved in one method must be changed the same way in the other, or every value after it is
     * read from the wrong slot.
     */
    protected PublishCommentResBean(Parcel in) {
        id = in.readInt();
        newsId = in.readString();
        userId = in.readString();
        replyId = in.readString();
        nickName = in.readString();
        headImgUrl = in.readString();
        content = in.readString();
        createdTime = in.readLong();
        imgUrl1 = in.readString();
        imgUrl2 = in.readString();
        imgUrl3 = in.readString();
        videoUrl = in.readString();
        videoCoverUrl = in.readString();
    }

    /**
     * id goes first as an int and createdTime as a long. Every other field is a String, and null
     * is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(newsId);
        dest.writeString(userId);
        dest.writeString(replyId);
        dest.writeString(nickName);
        dest.writeString(headImgUrl);
        dest.writeString(content);
        dest.writeLong(createdTime);
        dest.writeString(imgUrl1);
        dest.writeString(imgUrl2);
        dest.writeString(imgUrl3);
        dest.writeString(videoUrl);
        dest.writeString(videoCoverUrl);
    }

    @Override
    public int describeContents() {
        // 0 means the bean holds no file descriptors, and none of its fields is one.
        return 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR. newArray only allocates a typed array,
     * with every slot null.
     */
    public static final Creator<PublishCommentResBean> CREATOR = new Creator<PublishCommentResBean>() {
        @Override
        public PublishCommentResBean createFromParcel(Parcel in) {
            return new PublishCommentResBean(in);
        }

        @Override
        public PublishCommentResBean[] newArray(int size) {
            return new PublishCommentResBean[size];
        }
    };
}
