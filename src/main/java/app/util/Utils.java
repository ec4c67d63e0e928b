/*
 * Static helpers with no state: mostly string building, plus a linear mapping, a binder read from
 * a parcel and a logged RemoteException.
 */
package app.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.dynamic.IObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class Utils {

    /**
     * Scales the distance of {@code value} from {@code origin} by {@code scale} and adds {@code offset}.
     */
    public static float lerp(float value, float origin, float scale, float offset) {
        // Example: value 5, origin 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
        return (value - origin) * scale + offset;
    }

    public static int lengthWithOffset(String str, int offset) {
        // String.valueOf turns null into "null", so a null string counts as 4. "abc" with offset 2
        // gives 5.
        return String.valueOf(str).length() + offset;
    }

    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        // The fragment appears through its toString, and any null piece appears as "null".
        return prefix + fragment + suffix;
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendPositionDescription(XmlPullParser xpp, StringBuilder builder, String suffix) {
        // The builder is changed in place, and its whole contents, including any earlier text, are
        // returned.
        builder.append(xpp.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildWithFour(int capacity, String a, String b, String c, String d) {
        // capacity only sizes the first buffer, and longer text still fits because the builder
        // grows.
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String initial) {
        return new StringBuilder().append(initial);
    }

    public static RemoteException remoteException(String message, Throwable cause) {
        // Logs under the tag "Ads" and returns an exception with no message, which the caller must
        // throw.
        Log.e("Ads", message, cause);
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper obj = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not use it after this call.
        parcel.recycle();
        return obj;
    }

    public static String concatWithInt(int capacity, String str, int n) {
        // Example: capacity 16, "item" and 3 give "item3".
        return new StringBuilder(capacity).append(str).append(n).toString();
    }

    public static String concatWithInts(int capacity, String str, int n, String n2, int n3) {
        return new StringBuilder(capacity).append(str).append(n).append(n2).append(n3).toString();
    }

    public static String concatTwo(int capacity, String str, String n) {
        return new StringBuilder(capacity).append(str).append(n).toString();
    }

    public static String concatThreeSized(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder builder) {
        // Appends a leading space, then the toString of the view, its adapter, its layout manager
        // and its context.
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }
}
