/*
 * Describes one video as a bundle of public string fields plus an enabled flag and a position, so
 * it can be handed to another activity either as a Parcelable or as a Serializable. The parcel
 * constructor and writeToParcel form a pair that must list fields in the same order. Equality and
 * hashing depend on four fields only, so copies built from the same media row compare equal.
 */
package max.hdvideoplayer.timeline.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Track implements Parcelable, Serializable {

    public String source;
    public String title;
    public String mediaId;
    public String bucketId;
    public String bucketName;
    public String duration = "";
    public String uri;
    public String path;
    private boolean enabled = true;

    public String dateAdded;
    public String label = "";
    private int position;

    public Track() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later value into the wrong field.
     */
    public Track(Parcel in) {
        mediaId = in.readString();
        title = in.readString();
        bucketId = in.readString();
        bucketName = in.readString();
        source = in.readString();
        duration = in.readString();
        uri = in.readString();
        path = in.readString();
        // The flag travels as an int: 1 means enabled and any other value means disabled.
        enabled = in.readInt() == 1 ? true : false;
        position = in.readInt();
        dateAdded = in.readString();
        label = in.readString();

    }

    @Override
    public int describeContents() {

        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Track other = (Track) obj;
        if (mediaId == null) {
            if (other.mediaId != null)
                return false;
        } else if (!mediaId.equals(other.mediaId))
            return false;
        if (path == null) {
            if (other.path != null)
                return false;
        } else if (!path.equals(other.path))
            return false;
        if (uri == null) {
            if (other.uri != null)
                return false;
        } else if (!uri.equals(other.uri))
            return false;
        if (title == null) {
            if (other.title != null)
                return false;
        } else if (!title.equals(other.title))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal tracks always get equal hash codes.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((mediaId == null) ? 0 : mediaId.hashCode());
        result = prime * result + ((path == null) ? 0 : path.hashCode());
        result = prime * result + ((uri == null) ? 0 : uri.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(title);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeString(source);
        dest.writeString(duration);
        dest.writeString(uri);
        dest.writeString(path);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(position);
        dest.writeString(dateAdded);
        // Label is written through string concatenation rather than directly.
        dest.writeString("" + label);
    }

    /**
     * The Parcel framework looks up this static field to rebuild Track objects and arrays from a
     * parcel.
     */
    public static final Creator<Track> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return new Track(in);
        }

        public Object[] newArray(int size) {
            return new Track[size];
        }
    };

}
