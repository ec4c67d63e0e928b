/*
 * Checks three Utils helpers under Robolectric. The first reads a binder interface back from a
 * parcel. The second builds a text description of a RecyclerView together with its adapter, layout
 * and context. The third logs an error together with its cause. Each test builds its own input and
 * compares the helper's output against that input.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.wallpaper.adapter.AssetAdapter;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void readInterfaceReadsTheWrapperWrittenToTheParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(ObjectWrapper.wrap("wallpaper").asBinder());
        // Rewinds the parcel so that the read starts at the binder just written; without this the
        // read would begin after the end of the data.
        parcel.setDataPosition(0);
        IObjectWrapper wrapper = Utils.readInterface(parcel);
        assertEquals("wallpaper", ObjectWrapper.unwrap(wrapper));
    }

    @Test
    public void appendViewInfoDescribesTheRecyclerView() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView recyclerView = new RecyclerView(context);
        AssetAdapter adapter = new AssetAdapter(context, new String[0]);
        GridLayoutManager layout = new GridLayoutManager(context, 2);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layout);
        String info = Utils.appendViewInfo(recyclerView, new StringBuilder("state:"));
        // Expected format: the given prefix, a space and the view, then the adapter, layout and
        // context, each after a comma and its label, all in their toString forms.
        assertEquals("state: " + recyclerView + ", adapter:" + adapter + ", layout:" + layout + ", context:" + context, info);
    }

    @Test
    public void remoteExceptionLogsTheMessageAndCause() {
        Throwable cause = new IllegalStateException("no binder");
        assertNotNull(Utils.remoteException("call failed", cause));
        // ShadowLog records log calls in order, so the newest entry is the one remoteException
        // just wrote.
        ShadowLog.LogItem item = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1);
        assertEquals(Log.ERROR, item.type);
        assertEquals("call failed", item.msg);
        assertSame(cause, item.throwable);
    }
}
