/*
 * Gson target for one wallpaper entry whose JSON keys are the capitalised "Name" and "URL". Both
 * fields are only read after parsing, and together they drive equals, hashCode and toString.
 */
package app.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class Wallpaper {

    @SerializedName("Name")
    private String name;

    @SerializedName("URL")
    private String url;


    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Wallpaper)) {
            return false;
        }
        Wallpaper other = (Wallpaper) o;
        return Objects.equals(this.name, other.name) && Objects.equals(this.url, other.url);
    }

    @Override
    public String toString() {
        return new StringBuilder("Wallpaper(Name='").append(this.name).append("', URL='").append(this.url).append("')").toString();
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // Uses the usual 31-multiplier combination of name hash times 31 plus url hash, with a
        // null field counting as 0. An entry with both fields null therefore hashes to 0.
        int result = (name != null ? name.hashCode() : 0) * 31;
        String url = this.url;
        return result + (url != null ? url.hashCode() : 0);
    }
}
