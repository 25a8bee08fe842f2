/*
 * Walks through one scenario and prints what it observes instead of asserting. It starts
 * BackendStubProcess, stores a session listing en and fr, asks LanguageParserTool for packs and
 * waits until both are stored, then switches to French. It then renders a MessageCenterAdapter
 * list in a Robolectric activity and prints each row. Last, it submits an error message and waits
 * for that text in BackendStubProcess.printed. The order matters because the French switch uses
 * the fetched fr pack.
 */
package com.dalritro.blap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.mycenter.adapter.MessageCenterAdapter;
import com.dalritro.blap.module.mycenter.bean.MessageBean;
import com.dalritro.blap.module.mycenter.bean.RobotMessageBean;
import com.dalritro.blap.tool.LanguageParserTool;
import com.dalritro.blap.tool.LanguageSetTool;
import com.dalritro.blap.utils.BoLoUtils;
import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, kept out of the normal test run: mvn -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void example() throws Exception {
        BackendStubProcess.start();
        DalriTroApplication app = DalriTroApplication.getInstance();
        System.out.println("started " + app.getClass().getName());

        // storeSession also nulls YouRenPreferences.lg and sl, so the next reads reflect this
        // session's soft.lg of 1 rather than an earlier value.
        YouRenPreferencesTest.storeSession("{\"soft\":{\"lg\":\"1\"},\"system\":{\"showLanguage\":\"en,fr\",\"defaultLanguage\":\"en\"}}");
        LanguageParserTool.getInstance().subStringLanguage();
        // The condition holds only when both packs are non-empty, so the sizes printed next never
        // come from the empty map getLanguageData gives for a missing pack.
        BackendStubProcess.await(() -> !YouRenPreferences.getLanguageData("en").isEmpty()
                && !YouRenPreferences.getLanguageData("fr").isEmpty());
        System.out.println("downloaded packs: en " + YouRenPreferences.getLanguageData("en").size()
                + " keys, fr " + YouRenPreferences.getLanguageData("fr").size() + " keys");

        LanguageSetTool.setLanguage(app, "fr", "1");
        System.out.println("language: " + YouRenPreferences.getCurrentLanguage()
                + ", locale " + app.getResources().getConfiguration().locale);

        Gson gson = new Gson();
        // Gson's fromJson reads leniently, which lets these single-quoted strings with unquoted
        // names parse.
        MessageBean share = gson.fromJson("{msg:'',isHadNewMsg:'0',msgTime:''}", MessageBean.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // R2 has no deviceName and no message, so its row shows robotName as title, the no-message
        // text and an empty time.
        list.setAdapter(new MessageCenterAdapter(activity, share, Arrays.asList(
                gson.fromJson("{deviceName:'Salon',message:{msg:'Nettoyage terminé',isHadNewMsg:'1',msgTime:'1765968000000'}}", RobotMessageBean.class),
                gson.fromJson("{robotName:'R2'}", RobotMessageBean.class))));
        activity.setContentView(list);
        // Idling the main looper runs the layout pass, so the loop below finds bound rows.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("row " + i + ": " + ((TextView) row.findViewById(R.id.tv_title)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.tv_content)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.tv_time)).getText());
        }

        BoLoUtils.submitErrorMsg("java.lang.IllegalStateException: example crash");
        BackendStubProcess.await(() -> BackendStubProcess.printed.indexOf("example crash") >= 0);
        System.out.print("the backend stand-in printed:\n" + BackendStubProcess.printed);
    }
}
