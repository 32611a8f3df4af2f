/*
 * Holds one server response for the next group of exam entries: a timestamp, an encrypted payload
 * string, an exam count and the VideoShowBean list, which fastjson fills from the JSON key
 * "exams". The same data can cross a Parcel, and the writer, the Parcel constructor and
 * readFromParcel share one field order.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {

    private long currTime;
    private String encryptedData;
    private int examNum;
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    /**
     * The empty constructor lets the JSON mapper create an instance before filling it through the
     * setters.
     */
    public NextGroupResp() {
    }

    public long getCurrTime() {
        return currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +  currTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedData + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoExamVos +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is the wire format: long, string, int, typed list; both readers must consume in
        // exactly this order or later fields are misread.
        dest.writeLong(this.currTime);
        dest.writeString(this.encryptedData);
        dest.writeInt(this.examNum);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // missing exam list survives the round trip.
        dest.writeTypedList(this.videoExamVos);
    }

    public void readFromParcel(Parcel source) {
        this.currTime = source.readLong();
        this.encryptedData = source.readString();
        this.examNum = source.readInt();
        this.videoExamVos = source.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public NextGroupResp(Parcel in) {
        this.currTime = in.readLong();
        this.encryptedData = in.readString();
        this.examNum = in.readInt();
        this.videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    public static final Parcelable.Creator<NextGroupResp> CREATOR = new Parcelable.Creator<NextGroupResp>() {
        @Override
        public NextGroupResp createFromParcel(Parcel source) {
            return new NextGroupResp(source);
        }

        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }
    };
}
