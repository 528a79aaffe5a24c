/*
 * Pins the behaviour of UtilsFunctions' static helpers under Robolectric, which supplies the
 * application and a package manager whose version name the first test sets. One test covers the
 * update check, one the password, mobile and e-mail rules, and one the price texts and word
 * capitalizing. The asserted cases mark the boundaries each rule must keep.
 */
package com.misania.emetwafar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules behind the update prompt, the registration/profile checks and the price texts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsFunctionsTest {

    @Test
    public void updatePromptComparesVersionsPartByPartAsNumbers() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's mutable package info is edited before any helper call, so getAppVersion
        // and the key derived from it both read 2.5.0.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "2.5.0";

        assertEquals("2.5.0", UtilsFunctions.getAppVersion());
        assertEquals("2_5_0", UtilsFunctions.getVersionWiseKey());
        assertTrue(UtilsFunctions.isUsingLatestVersion("2.5.0"));
        assertTrue(UtilsFunctions.isUsingLatestVersion("2.5"));
        assertTrue(UtilsFunctions.isUsingLatestVersion("2.4.9"));
        assertTrue(UtilsFunctions.isUsingLatestVersion(""));
        // Parts compare as numbers: 10 is greater than 5 here, though as text "10" sorts before
        // "5".
        assertFalse(UtilsFunctions.isUsingLatestVersion("2.10.0"));
        assertFalse(UtilsFunctions.isUsingLatestVersion("2.5.0.1"));
        assertFalse(UtilsFunctions.isUsingLatestVersion("3"));
    }

    @Test
    public void passwordMobileAndMailRules() {
        // Passwords need at least 8 characters with an upper-case letter, a lower-case letter and
        // a digit; each false case breaks one rule, and null gives false instead of throwing.
        assertTrue(UtilsFunctions.isValidPassword("Abcdefg1"));
        assertFalse(UtilsFunctions.isValidPassword("Abcdef1"));
        assertFalse(UtilsFunctions.isValidPassword("abcdefg1"));
        assertFalse(UtilsFunctions.isValidPassword("ABCDEFG1"));
        assertFalse(UtilsFunctions.isValidPassword("Abcdefgh"));
        assertFalse(UtilsFunctions.isValidPassword(null));

        // Mobiles are nine digits (here starting with 5), alone or behind 0 or +966; short,
        // non-digit or empty input fails.
        assertTrue(UtilsFunctions.isValidMobile("512345678"));
        assertTrue(UtilsFunctions.isValidMobile("0512345678"));
        assertTrue(UtilsFunctions.isValidMobile("+966512345678"));
        assertFalse(UtilsFunctions.isValidMobile("12345"));
        assertFalse(UtilsFunctions.isValidMobile("51234a678"));
        assertFalse(UtilsFunctions.isValidMobile(""));

        assertTrue(UtilsFunctions.isValidEmail("buyer@acme.example"));
        assertFalse(UtilsFunctions.isValidEmail("buyer@"));
        assertTrue(UtilsFunctions.isNotCompanyEmail("buyer@gmail.com"));
        assertTrue(UtilsFunctions.isNotCompanyEmail("buyer@yahoo.co.uk"));
        assertFalse(UtilsFunctions.isNotCompanyEmail("buyer@acme.example"));
    }

    @Test
    public void priceTextsEndInSarWithOnlyTheMainPriceInRed() {
        CharSequence price = UtilsFunctions.convertPriceText("120.00");
        assertEquals("120.00 SAR", price.toString());
        ForegroundColorSpan[] red = ((Spanned) price).getSpans(0, price.length(), ForegroundColorSpan.class);
        assertEquals(1, red.length);
        assertEquals(0, ((Spanned) price).getSpanStart(red[0]));
        // The single colour span runs from 0 to 6, the six characters of "120.00", leaving " SAR"
        // uncoloured.
        assertEquals(6, ((Spanned) price).getSpanEnd(red[0]));

        CharSequence sub = UtilsFunctions.convertSubPriceText("15");
        assertEquals("15 SAR", sub.toString());
        assertEquals(0, ((Spanned) sub).getSpans(0, sub.length(), ForegroundColorSpan.class).length);
        // A null price gives an empty text instead of throwing.
        assertEquals("", UtilsFunctions.convertPriceText(null).toString());

        // Each word's first letter is raised; "Co" keeps its case.
        assertEquals("Acme Trading Co", UtilsFunctions.capitalizeString("acme trading Co"));
    }
}
