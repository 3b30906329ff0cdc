/*
 * Holds one practice question and passes it between Android components as a Parcelable. Option and
 * Answer are nested Parcelables with the same id and content shape. Each class writes its fields
 * in a fixed order in writeToParcel and reads them back in that order in its protected Parcel
 * constructor. Parcel uses the public CREATOR to call that constructor. The outer class writes its
 * four strings first, then the four options and the answer as nested parcelables.
 */
package com.sollevo.en.grammar.jetpack.grammar.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One grammar practice question as the questions JSON holds it: the sentence (title), its
 * translation, four options, the answer, the analysis and an optional audio text. Parcelable so
 * that a question list can travel in GraQuestionEntityList.
 */
public class GraQuestionEntity implements Parcelable {
    private String title;
    private String translate;
    private String analysis;
    private String audio;
    /**
     * Any option or the answer may be null: writeParcelable records a null, and readParcelable
     * gives null back.
     */
    private Option option1;
    private Option option2;
    private Option option3;
    private Option option4;
    private Answer answer;

    /**
     * Leaves all strings and nested objects null until the setters fill them.
     */
    public GraQuestionEntity() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Option getOption1() {
        return option1;
    }

    public void setOption1(Option option1) {
        this.option1 = option1;
    }

    public Option getOption2() {
        return option2;
    }

    public void setOption2(Option option2) {
        this.option2 = option2;
    }

    public Option getOption3() {
        return option3;
    }

    public void setOption3(Option option3) {
        this.option3 = option3;
    }

    public Option getOption4() {
        return option4;
    }

    public void setOption4(Option option4) {
        this.option4 = option4;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    /**
     * One choice: its id (1 to 4, compared with the answer's id) and its text.
     */
    public static class Option implements Parcelable {
        /**
         * Defaults to 0 when never set.
         */
        private int id;
        private String content;

        public Option() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Reads the int and then the string, the same order writeToParcel writes them; swapping
         * either side would misread every later field of the parcel.
         */
        protected Option(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.content);
        }

        @Override
        public int describeContents() {
            // 0 because the object holds no file descriptors.
            return 0;
        }

        /**
         * Parcel finds this public static CREATOR by name to rebuild an Option, including when the
         * outer question reads option1 to option4.
         */
        public static final Creator<Option> CREATOR = new Creator<Option>() {
            @Override
            public Option createFromParcel(Parcel source) {
                return new Option(source);
            }

            @Override
            public Option[] newArray(int size) {
                return new Option[size];
            }
        };
    }

    /**
     * The right choice: the id of the matching option and the text shown as the answer.
     */
    public static class Answer implements Parcelable {
        private int id;
        private String content;

        public Answer() {
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Same int-then-string layout as Option, kept in step with writeToParcel below.
         */
        protected Answer(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Answer> CREATOR = new Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel source) {
                return new Answer(source);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };
    }

    /**
     * Reads in writeToParcel's order: title, translate, analysis, audio, then the nested objects.
     * Each nested read passes its own class's loader so Parcel can find that class's CREATOR.
     */
    protected GraQuestionEntity(Parcel in) {
        this.title = in.readString();
        this.translate = in.readString();
        this.analysis = in.readString();
        this.audio = in.readString();
        this.option1 = in.readParcelable(Option.class.getClassLoader());
        this.option2 = in.readParcelable(Option.class.getClassLoader());
        this.option3 = in.readParcelable(Option.class.getClassLoader());
        this.option4 = in.readParcelable(Option.class.getClassLoader());
        // The answer comes last, so any field added to writeToParcel must be read here at the same
        // position.
        this.answer = in.readParcelable(Answer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(this.title);
        dest.writeString(this.translate);
        dest.writeString(this.analysis);
        dest.writeString(this.audio);
        // flags are passed on so the nested options are written under the same flags as the
        // question.
        dest.writeParcelable(this.option1, flags);
        dest.writeParcelable(this.option2, flags);
        dest.writeParcelable(this.option3, flags);
        dest.writeParcelable(this.option4, flags);
        dest.writeParcelable(this.answer, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds questions through the protected Parcel constructor; newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<GraQuestionEntity> CREATOR = new Creator<GraQuestionEntity>() {
        @Override
        public GraQuestionEntity createFromParcel(Parcel source) {
            return new GraQuestionEntity(source);
        }

        @Override
        public GraQuestionEntity[] newArray(int size) {
            return new GraQuestionEntity[size];
        }
    };
}
