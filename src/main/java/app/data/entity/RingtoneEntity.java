/*
 * Gson target for a ringtone list response: the JSON key "data" fills a list of RingToneModel, and
 * equality, hash and string form all derive from that one list.
 */
package app.data.entity;

import app.data.entity.ringtone.RingToneModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class RingtoneEntity {
    @SerializedName("data")
    private List<RingToneModel> data;


    public final List<RingToneModel> getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RingtoneEntity)) {
            return false;
        }
        RingtoneEntity other = (RingtoneEntity) o;
        return Objects.equals(this.data, other.data);
    }

    @Override
    public String toString() {
        return new StringBuilder("RingtoneEntity(data=").append(this.data).append(")").toString();
    }

    @Override
    public int hashCode() {
        List<RingToneModel> data = this.data;
        // A null list, which Gson leaves when the key is absent, hashes to 0; this matches equals,
        // where two null lists compare equal.
        return data != null ? data.hashCode() : 0;
    }
}
