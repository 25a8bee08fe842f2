/*
 * Robolectric tests that run LoginApi, LanguageParserTool, BoLoUtils and IMLog against the stub
 * backend from BackendStubProcess. Callbacks arrive on RxJava io threads, so Results queues each
 * outcome and the test blocks on next, while stored effects are polled with await. One test stops
 * the stub to force unreachable errors and restarts it in finally so that later tests find it
 * running.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.AllData;
import com.dalritro.blap.tool.LanguageParserTool;
import com.dalritro.blap.utils.BoLoUtils;
import com.dalritro.blap.utils.IMLog;

import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    /** Each callback's result: the data on success, the YRErrorCode on error. */
    static class Results<T> extends LinkedBlockingQueue<Object> implements YRResultCallback<T> {
        @Override
        public void onSuccess(ResultCall<T> data) {
            add(data.getData() == null ? "no data" : data.getData());
        }

        @Override
        public void onError(YRErrorCode errorCode) {
            add(errorCode);
        }

        Object next() throws InterruptedException {
            // Gives null after 20 s without a result; the callers' cast and field access then fail
            // the test.
            return poll(20, TimeUnit.SECONDS);
        }
    }

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once for the class; start returns early if the stub is still alive from another
        // class.
        BackendStubProcess.start();
    }

    @Test
    public void backgroundDownloadStoresTheShownLanguagesPacks() throws Exception {
        // The session lists en, fr and nl; the test expects packs to be stored for en and fr, none
        // for nl, and none for es, which is not listed.
        YouRenPreferencesTest.storeSession("{\"system\":{\"showLanguage\":\"en,fr,nl\"}}");
        LanguageParserTool.getInstance().subStringLanguage();

        BackendStubProcess.await(() -> !YouRenPreferences.getLanguageData("fr").isEmpty()
                && !YouRenPreferences.getLanguageData("en").isEmpty());
        assertEquals("Pas encore de message", YouRenPreferences.getLanguageData("fr").get("CT_MSG_NoMessageYet"));
        // Expects version "3" to be recorded for the en pack.
        assertEquals("3", LanguageParserTool.getInstance().getLanguageVer("en"));
        assertTrue(YouRenPreferences.getLanguageData("nl").isEmpty());
        assertTrue(YouRenPreferences.getLanguageData("es").isEmpty());
    }

    @Test
    public void languagePackErrors() throws Exception {
        Results<Map<String, String>> results = new Results<>();
        // The stub answers the unknown code "xx" with an error whose code is 404; it reaches
        // onError, and putLanguageData is skipped because the result is not ok.
        LoginApi.getCompanyLanguagePacketContent("xx", "", results);
        assertEquals(404, ((YRErrorCode) results.next()).code);
        assertTrue(YouRenPreferences.getLanguageData("xx").isEmpty());

        // With the stub stopped, each post throws, so LoginApi calls onError with -1 and the
        // throwable's text.
        BackendStubProcess.stop();
        try {
            LoginApi.getCompanyLanguagePacketContent("pt", "", results);
            // This callback forwards its error into the same queue, so both failures are taken in
            // turn from one place; their order is not fixed, which is why both are checked for -1.
            LoginApi.uploadLog("unreachable", new Results<AllData>() {
                @Override
                public void onError(YRErrorCode errorCode) {
                    results.add(errorCode);
                }
            });
            assertEquals(-1, ((YRErrorCode) results.next()).code);
            assertEquals(-1, ((YRErrorCode) results.next()).code);
            assertTrue(YouRenPreferences.getLanguageData("pt").isEmpty());
        } finally {
            // Restarts the stub even when an assertion fails, so later tests still reach a
            // backend.
            BackendStubProcess.start();
        }
    }

    @Test
    public void crashLogAndErrorReportReachTheBackendOnlyWhenLgIsOne() throws Exception {
        // With lg "0" neither upload may happen; the last assertion checks that no "lg is 0" text
        // ever reached the stub.
        YouRenPreferencesTest.storeSession("{\"soft\":{\"lg\":\"0\"}}");
        BoLoUtils.submitErrorMsg("crash while lg is 0");
        IMLog.bugly_e("tag", "text", new IllegalStateException("report while lg is 0"));

        YouRenPreferencesTest.storeSession("{\"soft\":{\"lg\":\"1\"}}");
        // This IMEI is expected to appear in the report as "deveiceId".
        YouRenPreferences.saveImei(org.robolectric.RuntimeEnvironment.getApplication(), "imei-7");
        BoLoUtils.submitErrorMsg("java.lang.NullPointerException at Main.run");
        IMLog.bugly_e("tag", "text", new IllegalStateException("boom"));

        // Waits until the stub has printed both the crash log and the report's "boom".
        BackendStubProcess.await(() -> BackendStubProcess.printed.indexOf("crash log: java.lang.NullPointerException at Main.run") >= 0
                && BackendStubProcess.printed.indexOf("boom") >= 0);
        String printed = BackendStubProcess.printed.toString();
        // The report is cut from the stub's header line onward, so the checks below look only at
        // the report's JSON.
        String report = printed.substring(printed.indexOf("error report from imei-7 (app key YOUR_LOG_APP_KEY, type 3): "));
        assertTrue(report.contains("\"throwable\":\"java.lang.IllegalStateException: boom\""));
        assertTrue(report.contains("\"deveiceId\":\"imei-7\""));
        assertTrue(report.contains("\"url\":\"http://localhost:18765/\""));
        assertTrue(report.contains("\"phoneMsg\":{"));
        // false because no activity has been started in this test.
        assertTrue(report.contains("\"inForeground\":false"));
        assertTrue(report.contains("\"systemVersion\":\"35\""));
        assertFalse(printed.contains("lg is 0"));
    }
}
