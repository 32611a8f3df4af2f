/*
 * Carries one feed item across Intents and Bundles as a Parcelable, with a nested Parcelable for
 * each answer. writeToParcel and the Parcel constructor must write and read the fields in the same
 * order with matching calls, because a Parcel holds values by position only; adding a field means
 * changing both. AnswerVosBean keeps the same rule for its two fields, and the answers are written
 * as a typed list rebuilt through its CREATOR.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One item of the short-video feed (NextGroupResp.exams): a video with its question and answers.
 */
@Keep
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    /**
     * A boxed Boolean, so it may be null; writeValue records the null and readValue gives it back.
     */
    private Boolean hasAd;
    /**
     * Stored in the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean alreadyAnswer;
    /**
     * May be null; writeTypedList writes a null list as a marker, and createTypedArrayList returns
     * null for it.
     */
    private List<AnswerVosBean> answerVos;

    public VideoShowBean() {
    }

    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        type = in.readInt();
        playUrl = in.readString();
        // Cast back to Boolean; a null written by writeValue comes back as null.
        hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any non-zero byte counts as true.
        alreadyAnswer = in.readByte() != 0;
        answerVos = in.createTypedArrayList(AnswerVosBean.CREATOR);
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public List<AnswerVosBean> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVosBean> answerVos) {
        this.answerVos = answerVos;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeInt(type);
        dest.writeString(playUrl);
        dest.writeValue(hasAd);
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeTypedList(answerVos);
    }

    /**
     * Parcel and Bundle use this to rebuild beans; Parcelable requires the field to be named
     * CREATOR.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    /**
     * One answer of the video's question.
     */
    @Keep
    public static class AnswerVosBean implements Parcelable {
        private boolean right;
        private String optionValue;

        public AnswerVosBean() {
        }

        protected AnswerVosBean(Parcel in) {
            // Same one-byte form as alreadyAnswer: any non-zero byte reads as true.
            right = in.readByte() != 0;
            optionValue = in.readString();
        }

        public boolean isRight() {
            return right;
        }

        public void setRight(boolean right) {
            this.right = right;
        }

        public String getOptionValue() {
            return optionValue;
        }

        public void setOptionValue(String optionValue) {
            this.optionValue = optionValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (right ? 1 : 0));
            dest.writeString(optionValue);
        }

        public static final Creator<AnswerVosBean> CREATOR = new Creator<AnswerVosBean>() {
            @Override
            public AnswerVosBean createFromParcel(Parcel source) {
                return new AnswerVosBean(source);
            }

            @Override
            public AnswerVosBean[] newArray(int size) {
                return new AnswerVosBean[size];
            }
        };
    }
}
