/*
 * Gson target for one ringtone entry, read from the keys "file_name", "link" and "title". It is
 * Serializable, so instances can go through Java serialization, and equality covers all three
 * fields.
 */
package app.data.entity.ringtone;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public final class RingToneModel implements Serializable {

    @SerializedName("file_name")
    private String fileName;

    @SerializedName("link")
    private String link;

    @SerializedName("title")
    private String title;


    public final String getFileName() {
        return fileName;
    }

    public final String getLink() {
        return link;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RingToneModel)) {
            return false;
        }
        RingToneModel other = (RingToneModel) o;
        // Title, file name and link must all match; any of them may be null, and two nulls count
        // as equal.
        return Objects.equals(this.title, other.title)
                && Objects.equals(this.fileName, other.fileName)
                && Objects.equals(this.link, other.link);
    }

    @Override
    public String toString() {
        // The string always reports isPlaying=false, since no such field is stored.
        return new StringBuilder("RingToneModel(title=").append(this.title).append(", fileName=").append(this.fileName).append(", link=").append(this.link).append(", isPlaying=").append(false).append(")").toString();
    }

    @Override
    public int hashCode() {
        String title = this.title;
        // Folds title, fileName and link with multiplier 31 and then multiplies once more. For
        // example, with all three null the result is ((0*31+0)*31+0)*31+0 = 0.
        int result = (title != null ? title.hashCode() : 0) * 31;
        String fileName = this.fileName;
        result = (result + (fileName != null ? fileName.hashCode() : 0)) * 31;
        String link = this.link;
        // isPlaying is always false and contributes 0
        return (result + (link != null ? link.hashCode() : 0)) * 31 + 0;
    }
}
