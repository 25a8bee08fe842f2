/*
 * Renders MessageCenterAdapter in a RecyclerView inside a Robolectric activity and checks each
 * row. Row 0 is a sharing header built from the MessageBean, followed by one row per
 * RobotMessageBean in list order. The test checks titles, contents, badges, times, images and the
 * share marker. It then checks click positions, an image that arrives after the first layout, and
 * that rebinding a holder clears its image.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.mycenter.adapter.MessageCenterAdapter;
import com.dalritro.blap.module.mycenter.bean.MessageBean;
import com.dalritro.blap.module.mycenter.bean.RobotMessageBean;
import com.dalritro.blap.tool.LanguageParserTool;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterAdapterTest {

    /**
     * badge is a View visibility constant compared with iv_new_message's visibility; the texts are
     * compared as strings.
     */
    private static void assertRow(View row, String title, String content, int badge, String time) {
        assertEquals(title, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(content, ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(badge, row.findViewById(R.id.iv_new_message).getVisibility());
        assertEquals(time, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void listShowsSharingHeaderThenOneRowPerRobotAndReportsClicks() throws Exception {
        // Times are formatted in the default zone, so the expected time strings hold only with
        // UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        YouRenPreferences.putLanguageData("en", LanguageTest.pack("CT_MSG_SharingMessage", "Sharing messages", "CT_MSG_NoMessageYet", "No message yet"));
        LanguageParserTool.getInstance().cleanLanguage();
        // Resolved against the working directory, so the test must run from the project root; the
        // file URI becomes the first robot's image.
        String image = new File("src/main/res/drawable/login_xxzx_gxxx.png").toURI().toString();
        Gson gson = new Gson();
        // An empty msg gives the header the pack's no-message text, while isHadNewMsg '1' still
        // shows its badge.
        MessageBean share = gson.fromJson("{msg:'',isHadNewMsg:'1',msgTime:'1600000000000'}", MessageBean.class);
        // The second robot has an empty deviceName and a message with only isHadNewMsg '0'. So its
        // title falls back to robotName, its content to the no-message text, its badge is hidden
        // and its time is empty.
        List<RobotMessageBean> robots = Arrays.asList(
                gson.fromJson("{deviceName:'Kitchen',robotName:'R1',robotImg:'" + image
                        + "',message:{msg:'Cleaning done',isHadNewMsg:'1',msgTime:'1600000060000'}}", RobotMessageBean.class),
                gson.fromJson("{deviceName:'',robotName:'R2',message:{isHadNewMsg:'0'}}", RobotMessageBean.class));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        MessageCenterAdapter adapter = new MessageCenterAdapter(activity, share, robots);
        final List<Integer> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((view, position) -> clicks.add(position));
        list.setAdapter(adapter);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        // Times show year-month-day hour:minute. The robot's 1600000060000 is 60000 ms after the
        // header's 1600000000000, so its minute is one later.
        assertRow(list.getChildAt(0), "Sharing messages", "No message yet", View.VISIBLE, "2020-09-13 12:26");
        assertRow(list.getChildAt(1), "Kitchen", "Cleaning done", View.VISIBLE, "2020-09-13 12:27");
        assertRow(list.getChildAt(2), "R2", "No message yet", View.GONE, "");
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.iv_robot)).getDrawable());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.vw_share).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.vw_share).getVisibility());
        assertNull(((ImageView) list.getChildAt(2).findViewById(R.id.iv_robot)).getDrawable());

        // The listener gets the adapter position, recorded in click order.
        list.getChildAt(2).performClick();
        list.getChildAt(0).performClick();
        assertEquals(Arrays.asList(2, 0), clicks);

        final ImageView robotImage = list.getChildAt(1).findViewById(R.id.iv_robot);
        // The file image appears only after later main-looper turns, so each check idles the
        // looper first.
        BackendStubProcess.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return robotImage.getDrawable() != null;
        });
        assertEquals(48, robotImage.getDrawable().getIntrinsicWidth());
        // Binding row 1's holder to position 2 (R2, no robotImg) clears the image, so the reused
        // holder does not keep the previous robot's picture.
        adapter.onBindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 2);
        assertNull(robotImage.getDrawable());
    }
}
