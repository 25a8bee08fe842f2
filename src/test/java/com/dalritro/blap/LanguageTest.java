/*
 * Checks that LanguageParserTool answers lookups from the current language's pack in
 * YouRenPreferences. It also checks that LanguageSetTool switches that language, the app locale
 * and the user-chosen mark, and picks the starting language. Before every test the en and fr packs
 * are stored and cleanLanguage is called; lookups made without a switch return en text.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.tool.LanguageParserTool;
import com.dalritro.blap.tool.LanguageSetTool;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    private final Context context = DalriTroApplication.getInstance();
    private final LanguageParserTool parser = LanguageParserTool.getInstance();

    /**
     * Pairs alternating arguments, so pack("a", "1", "b", "2") gives {a=1, b=2}. A repeated key
     * keeps its last value, and an odd count throws ArrayIndexOutOfBoundsException at i + 1.
     * MessageCenterAdapterTest reuses it.
     */
    static Map<String, String> pack(String... keysAndValues) {
        Map<String, String> pack = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            pack.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return pack;
    }

    @Before
    public void storePacks() {
        // CT_Two holds a backslash followed by n, not a newline; the lookup test expects a real
        // newline back.
        YouRenPreferences.putLanguageData("en", pack("languageVer", "3", "CT_MSG_NoMessageYet", "No message yet", "CT_Two", "one\\ntwo"));
        YouRenPreferences.putLanguageData("fr", pack("languageVer", "4", "CT_MSG_NoMessageYet", "Pas encore de message"));
        parser.cleanLanguage();
    }

    @Test
    public void lookupGivesCurrentLanguageText() {
        assertEquals("No message yet", parser.getStringValue("CT_MSG_NoMessageYet"));
        assertEquals("one\ntwo", parser.getStringValue("CT_Two"));
        // A key missing from the pack comes back as the key itself, and a language without a pack
        // reports its version as an empty string.
        assertEquals("CT_Missing", parser.getStringValue("CT_Missing"));
        assertEquals("4", parser.getLanguageVer("fr"));
        assertEquals("", parser.getLanguageVer("es"));

        // setLanguageDate both makes es the pack used for lookups and persists it, as the next two
        // assertions show.
        parser.setLanguageDate("es", pack("CT_MSG_NoMessageYet", "Aún no hay mensajes"));
        assertEquals("Aún no hay mensajes", parser.getStringValue("CT_MSG_NoMessageYet"));
        assertEquals("Aún no hay mensajes", YouRenPreferences.getLanguageData("es").get("CT_MSG_NoMessageYet"));
    }

    @Test
    public void setLanguageSwitchesPackLocaleAndUserMark() {
        LanguageSetTool.setLanguage(context, "fr", "1");
        assertEquals("fr", YouRenPreferences.getCurrentLanguage());
        assertEquals("fr", YouRenPreferences.getLanguage(context).getLanguageCode());
        assertEquals("Pas encore de message", parser.getStringValue("CT_MSG_NoMessageYet"));
        assertEquals(Locale.FRENCH, context.getResources().getConfiguration().locale);
        assertTrue(YouRenPreferences.getIsSetLanguage(context));

        // With code nl and mark "0", the current language becomes af while the locale follows nl.
        // Lookups fall back to the key because no af pack exists, and the user-set mark stays true
        // from the earlier call.
        LanguageSetTool.setLanguage(context, "nl", "0");
        assertEquals("af", YouRenPreferences.getCurrentLanguage());
        assertEquals("nl", context.getResources().getConfiguration().locale.getLanguage());
        assertEquals("CT_MSG_NoMessageYet", parser.getStringValue("CT_MSG_NoMessageYet"));
        assertTrue(YouRenPreferences.getIsSetLanguage(context));
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void startLanguageIsUsersChoiceElseDeviceElseSessionDefault() {
        Session session = new Gson().fromJson("{\"system\":{\"defaultLanguage\":\"es\"}}", Session.class);
        YouRenPreferences.saveSystemLanguage("pt");
        LanguageSetTool.setInitSoftLanguage(context, session);
        assertEquals("fr", YouRenPreferences.getCurrentLanguage());

        YouRenPreferences.saveSystemLanguage("de");
        LanguageSetTool.setInitSoftLanguage(context, session);
        assertEquals("es", YouRenPreferences.getCurrentLanguage());
        assertFalse(YouRenPreferences.getIsSetLanguage(context));

        Language chosen = new Language();
        chosen.setLanguageCode("en");
        // A stored language marked as set by the user beats both the device and the session
        // default.
        YouRenPreferences.storeLanguage(context, chosen);
        YouRenPreferences.saveIsSetLanguage(context, true);
        LanguageSetTool.setInitSoftLanguage(context, session);
        assertEquals("en", YouRenPreferences.getCurrentLanguage());
        assertEquals("No message yet", parser.getStringValue("CT_MSG_NoMessageYet"));
    }
}
