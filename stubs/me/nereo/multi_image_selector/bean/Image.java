// Stand-in for MultiImageSelector (me.nereo.multi_image_selector): one picked image or video.
package me.nereo.multi_image_selector.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Image implements Parcelable {
    public String path;
    public String name;
    public long time;
    public long size;
    public boolean isVideo;
    public long duration;
    public boolean isSelected;

    public Image(String path, String name, long time) {
        this.path = path;
        this.name = name;
        this.time = time;
    }

    public Image(String path, String name, long time, long size) {
        this(path, name, time);
        this.size = size;
    }

    public Image(String path, String name, long time, long size, boolean isVideo) {
        this(path, name, time, size);
        this.isVideo = isVideo;
    }

    protected Image(Parcel in) {
        path = in.readString();
        name = in.readString();
        time = in.readLong();
        size = in.readLong();
        isVideo = in.readByte() != 0;
        duration = in.readLong();
        isSelected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeLong(size);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeLong(duration);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        return o instanceof Image && TextUtils.equals(path, ((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
