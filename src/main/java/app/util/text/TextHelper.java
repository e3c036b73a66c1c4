/*
 * Static string-building helpers used across the app, such as newBuilder for log and referrer
 * text. It also holds a few unrelated utilities: linear value mapping, a logging RemoteException
 * factory and a parcel binder reader. None of them keeps state.
 */
package app.util.text;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.lang.reflect.Type;

import org.xmlpull.v1.XmlPullParser;

public class TextHelper {

    /**
     * Subtracts x, then scales and offsets: mapRange(5, 2, 3, 1) gives (5 - 2) * 3 + 1 = 10.
     */
    public static float mapRange(float results, float x, float factor, float y) {
        return (results - x) * factor + y;
    }

    /**
     * Unlike mapRange, this multiplies before an integer division that truncates: mapRangeInt(7,
     * 3, 2, 1) gives 21 / 2 + 1 = 11. A zero factor throws ArithmeticException, and a large
     * product overflows int.
     */
    public static int mapRangeInt(int results, int x, int factor, int y) {
        return (results * x / factor) + y;
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    /**
     * Writes the class's simple name twice, around middle, then appends suffix.
     */
    public static String appendSimpleNames(Class receiver, StringBuilder builder, String middle, String suffix) {
        builder.append(receiver.getSimpleName());
        builder.append(middle);
        builder.append(receiver.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatFragment(String prefix, Fragment receiver, String suffix) {
        return prefix + receiver + suffix;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * Mutates the given builder and returns its whole content, including any text it already held.
     */
    public static String appendTwo(StringBuilder receiver, String first, String second) {
        receiver.append(first);
        receiver.append(second);
        return receiver.toString();
    }

    public static String appendThree(StringBuilder receiver, String first, String second, String third) {
        receiver.append(first);
        receiver.append(second);
        receiver.append(third);
        return receiver.toString();
    }

    public static String appendParserPosition(XmlPullParser receiver, StringBuilder builder, String suffix) {
        builder.append(receiver.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 2) returns 6 instead of throwing.
     */
    public static int lengthPlus(String receiver, int extra) {
        return String.valueOf(receiver).length() + extra;
    }

    /**
     * capacity only sizes the builder up front; longer text still fits.
     */
    public static StringBuilder newBuilderWithInts(int capacity, String prefix, int second, String separator, int third) {
        return new StringBuilder(capacity).append(prefix).append(second).append(separator).append(third);
    }

    public static StringBuilder newBuilderWithStrings(int capacity, String prefix, String second, String separator, String third) {
        return new StringBuilder(capacity).append(prefix).append(second).append(separator).append(third);
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static StringBuilder newBuilderWithPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * Logs under the "Ads" tag and returns a RemoteException with no message or cause instead of
     * throwing it, so the caller must throw it.
     */
    public static RemoteException remoteFailure(String message, Throwable receiver) {
        Log.e("Ads", message, receiver);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after one binder read, so the caller must not touch it afterwards; a
     * null binder yields null.
     */
    public static IObjectWrapper readCallbackBinder(Parcel receiver) {
        IObjectWrapper binder = IObjectWrapper.Stub.asInterface(receiver.readStrongBinder());
        receiver.recycle();
        return binder;
    }

    public static String buildInt(int capacity, String first, int second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String buildIntPair(int capacity, String first, int second, String third, int fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String buildPair(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String buildTriple(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    /**
     * Appends a leading space, then the view, its adapter, its layout manager and its context.
     */
    public static String appendViewState(RecyclerView receiver, StringBuilder builder) {
        builder.append(" " + receiver + ", adapter:" + receiver.getAdapter() + ", layout:" + receiver.getLayoutManager() + ", context:" + receiver.getContext());
        return builder.toString();
    }
}
