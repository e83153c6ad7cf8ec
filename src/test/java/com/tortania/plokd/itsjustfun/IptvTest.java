/*
 * Drives the IPTV screen end to end: a one-channel list goes into an IptvAdapter on the activity's
 * own RecyclerView, a click on its button starts PlayerActivity, and the player built from that
 * same intent is checked for landscape live controls and for closing on back. The list only
 * produces view holders after MusicSearchTest.layout gives it a fixed size, so the order set
 * adapter, lay out, then look up position 0 is needed.
 */
package com.tortania.plokd.itsjustfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tortania.plokd.itsjustfun.activity.IptvActivity;
import com.tortania.plokd.itsjustfun.activity.PlayerActivity;
import com.tortania.plokd.itsjustfun.adapter.IptvAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch.GameIptvItemClickListener;
import components.LandscapeControlView;

@RunWith(RobolectricTestRunner.class)
public class IptvTest {

    @Test
    public void aChannelPlaysFullScreenAsALiveStreamAndBackClosesThePlayer() {
        IptvActivity activity = Robolectric.buildActivity(IptvActivity.class).setup().get();
        // one line of the channel list, as loadChannels turns it into an entry (name and url under the hidden key)
        HashMap<String, Object> channel = new HashMap<>();
        channel.put("", "CCTV-1,https://tv.example.invalid/1.m3u8");
        ArrayList<HashMap<String, Object>> channels = new ArrayList<>();
        channels.add(channel);
        IptvAdapter adapter = new IptvAdapter(channels);
        adapter.setOnItemClickListener(new GameIptvItemClickListener(activity, 5));
        RecyclerView rv = activity.binding.rv;
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)); // as the list's answer sets it
        rv.setAdapter(adapter);
        MusicSearchTest.layout(rv);
        // Position 0 only has a holder once the list has been laid out; its binding is reached
        // through the shared BaseAdapter.ViewHolder.
        ItemButtonBinding item = (ItemButtonBinding) ((BaseAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(0)).binding;
        assertEquals("CCTV-1,https://tv.example.invalid/1.m3u8", item.text.getText().toString());
        item.getRoot().performClick();

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // Building the player from the captured intent hands it exactly the extras the click put
        // in, so the checks below see what a real launch would.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
        // url, title and "live" share the hidden key: "live" (true) is what is left
        assertNotNull(VideoParseTest.find(player.getWindow().getDecorView(), LandscapeControlView.class));
        // isFinishing only turns true once finish has been called on the player, so back must
        // close the screen itself.
        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }
}
